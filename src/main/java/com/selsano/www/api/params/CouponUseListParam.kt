/*
 * As a data class, it compares and copies by both amount and scope type.
 */
package com.selsano.www.api.params

import java.io.Serializable

data class CouponUseListParam(
    val amount:Int,//订单总金额
    val scopeType:String//作用域
) : Serializable
