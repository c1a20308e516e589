/*
 * Serializable data class whose expireTime and usableCoupons both default to zero.
 */
package com.selsano.www.mine.bean

import java.io.Serializable

data class CouponExpireBean(
    val expireTime: Long = 0L,
    val usableCoupons: Int = 0,
) : Serializable
