/*
 * Wraps a nullable map in one Serializable holder; its keys and values must be serializable too.
 */
package com.fenlenia.comm.bean

import java.io.Serializable

class BundleMapData<T1, T2> : Serializable {
    var map: Map<T1, T2>? = null
}
