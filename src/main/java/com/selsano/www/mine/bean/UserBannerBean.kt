/*
 * Serializable, mutable pairing of an integer type with a url string.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class UserBannerBean(var type: Int, var url: String) : Serializable
