/*
 * Serializable coupon record whose fields default to zero or empty strings; two helpers work out
 * usability from canUse and money.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

class CouponBean : Serializable {
    var expireTime: Long = 0
    var money: Int = 0
    var id: Long = 0
    var canUse: Int = 0
    var name: String = ""
    var scopeDesc: String = ""
    var timeDesc: String = ""
    var minxDesc: String = ""

    var select: Boolean = false
    var deepLink: String = ""
    var content: String = ""
    var couponContent: String = ""
    var type: String = ""

    /**
     * Only canUse == 1 counts as usable; 0 or any other value gives false.
     */
    fun isCanUse(): Boolean = canUse == 1

    /**
     * Needs both usability and a positive money, so canUse 1 with money 0 still gives false.
     */
    fun hasCoupon(): Boolean = isCanUse() && money > 0
}
