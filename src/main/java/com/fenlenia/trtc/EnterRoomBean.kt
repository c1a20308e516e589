package com.fenlenia.trtc

import java.io.Serializable

/**
 * Room credentials for TRTCClient2.enterRoom; scene is a TRTCCloudDef app scene, and anchor is
 * used only by the live and voice-chatroom scenes.
 */
data class EnterRoomBean(
    val appId: Int,
    val userId: String,
    val roomId: String,
    val token: String,
    val scene: Int,
    val anchor: Boolean
) : Serializable
