/*
 * Immutable data class whose five fields are all nullable and default to null.
 */
package com.selsano.www.message.bean

data class MsgInviteAuthBean(
    val title: String? = null,
    val content: String? = null,
    val btnText: String? = null,
    val deeplink: String? = null,
    val cancelBtnText: String? = null
)
