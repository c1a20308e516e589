/*
 * Wraps a mutable, initially empty list of youth-mode entries in one serializable object.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class YouthModeDataBundle(
        var data: MutableList<YouthModeDataBean> = mutableListOf()
) : Serializable
