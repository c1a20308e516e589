package com.selsano.www.base

/**
 * The user fields that the list beans share; they extend it.
 */
open class BaseUserBean {
    var userId: Long = 0
    var shortId: Long = 0
    var head: String? = null
    var name: String? = null
    var nickname: String? = null
    var gender: String? = null
    var age: Int = 0
}
