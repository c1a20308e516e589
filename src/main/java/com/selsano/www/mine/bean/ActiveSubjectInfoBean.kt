/*
 * Pairs an Int id with a syncDesc string; it implements Serializable so Java object serialization
 * can write it.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class ActiveSubjectInfoBean(var id: Int, var syncDesc: String) : Serializable {
}
