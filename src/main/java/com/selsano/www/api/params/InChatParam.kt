/*
 * Extends TargetIdParam, adding a source string and a chat-read notification flag.
 */
package com.selsano.www.api.params

class InChatParam(
    targetId: Long,
    val source: String,
    val chatNotifyRead: Boolean
) : TargetIdParam(targetId)
