/*
 * Immutable and serializable; every field has a default, so it can be built with no arguments and
 * a null user.
 */
package com.selsano.www.mine.bean

import com.selsano.www.bean.UserInfoBean
import java.io.Serializable

data class PreviewDataBean(
    val user: UserInfoBean.UserBean? = null,
    val isZan: Boolean = false,
    val zanNum: Int = 0,
    val vipSayHi: Boolean = false,
) : Serializable
