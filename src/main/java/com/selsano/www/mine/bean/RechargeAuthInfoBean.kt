/*
 * Mutable serializable certification record; flags default false, id defaults to 0, and realName,
 * identityCard and phoneNum default to null.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

data class RechargeAuthInfoBean(
    var certification:Boolean=false,
    var hidePhoneNum:Boolean=false,
    var id:Long=0,
    var realName:String?=null,
    var identityCard:String?=null,
    var phoneNum:String?=null) :Serializable
