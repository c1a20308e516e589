/*
 * Serializable, mutable pair of nullable name and card number strings.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

data class IdCardInfoBean(
    var name:String?=null,
    var cardNo:String?=null):Serializable
