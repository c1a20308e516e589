/*
 * Immutable warning notice with optional title, content, button text and deeplink.
 */
package com.selsano.www.message.bean

data class MsgUserWarnBean(
    val title: String? = null,
    val content: String? = null,
    val btnText: String? = null,
    val deeplink: String? = null)
