/*
 * Implements every RtcEngineEventHandler callback with an empty body, so a listener can subclass
 * it and override only the events it cares about. The class is open and Kotlin overrides stay open
 * unless marked final, so each method can be replaced; events left unoverridden are silently
 * ignored.
 */
package com.fenlenia.agora

import io.agora.rtc.IRtcEngineEventHandler

open class OnAgoraListener : RtcEngineEventHandler {
    /**
     * Room, reconnection and remote-user callbacks take the user ID as a nullable String.
     */
    override fun onEnterRoom(channel: String?, userId: String?, elapsed: Int) {

    }

    override fun onReEnterRoom(channel: String?, userId: String?, elapsed: Int) {

    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {

    }

    override fun onRequestToken() {

    }

    override fun onLocalVideoStateChanged(state: Int, error: Int) {

    }

    override fun onLocalAudioStateChanged(state: Int, error: Int) {

    }

    override fun onFirstRemoteVideoFrame(
        userId: String?,
        width: Int,
        height: Int,
        elapsed: Int
    ) {

    }

    override fun onRemoteVideoStateChanged(
        userId: String?,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {

    }

    override fun onRemoteAudioStateChanged(
        userId: String?,
        state: Int,
        reason: Int,
        elapsed: Int
    ) {

    }

    override fun onFirstLocalAudioFramePublished(elapsed: Int) {

    }

    override fun onFirstLocalVideoFramePublished(elapsed: Int) {

    }

    override fun onError(errCode: Int, errMsg: String?) {

    }

    /**
     * The stats argument may be null; this default body never reads it.
     */
    override fun onExitRoom(stats: IRtcEngineEventHandler.RtcStats?) {

    }

    /**
     * Unlike the other user callbacks, this one identifies the user by an Int uid.
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {

    }

    override fun onNetworkTypeChanged(type: Int) {

    }

    /**
     * Like onRequestToken, this does nothing unless a subclass overrides it.
     */
    override fun onTokenPrivilegeWillExpire() {

    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {

    }

    override fun onConnectionLost() {

    }

    override fun onRemoteUserEnterRoom(userId: String?, elapsed: Int) {

    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {

    }

    override fun onUserMuteAudio(userId: String?, muted: Boolean) {

    }

    override fun onUserMuteVideo(userId: String?, muted: Boolean) {

    }
}
