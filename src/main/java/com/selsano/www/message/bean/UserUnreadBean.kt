/*
 * Pairs an unread count with an optional user bean.
 */
package com.selsano.www.message.bean

import com.selsano.www.base.BaseUserBean

data class UserUnreadBean(
    val unReadCount: Int,
    val userBean: BaseUserBean?
)
