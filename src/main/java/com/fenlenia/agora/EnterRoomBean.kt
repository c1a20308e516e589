/*
 * Carries room-entry parameters: profile, token, channel, optional user name and ID.
 */
package com.fenlenia.agora

import java.io.Serializable

data class EnterRoomBean constructor(
    val profile: Int,
    val token: String,
    val channelName: String,
    val userName: String? = null,
    val userId: Int = 0
) : Serializable
