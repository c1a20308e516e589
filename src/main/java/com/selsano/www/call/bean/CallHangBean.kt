/*
 * Call-end values, each defaulting to zero, empty or false; Serializable.
 */
package com.selsano.www.call.bean

import java.io.Serializable

open class CallHangBean(
        val totalScore: Long = 0,
        val seconds: Long = 0,
        val remark: String = "",
        val isUseCard: Boolean = false,
) : Serializable
