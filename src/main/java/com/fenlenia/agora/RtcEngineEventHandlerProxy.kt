/*
 * Forwards the RTC engine's callbacks to a list of registered RtcEngineEventHandler listeners,
 * renaming channel events as room events and turning most int uids into strings, and it also
 * collects remote video statistics to average them over time. Listeners come and go through
 * addEventHandler, removeEventHandler and clearEventHandler. Each engine callback loops over the
 * list, builds a message, logs it only when logging is on, and calls the matching listener method.
 * onRemoteVideoStats adds to running sums under the instance lock, and retrieveStatsInfo reads
 * averages and resets those sums under the same lock, so each retrieval covers only the samples
 * since the one before.
 */
package com.fenlenia.agora

import android.util.Log
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passed to the engine as its event handler; mLog decides whether every dispatch and every caught
 * exception is written to the debug log, and nothing else depends on it.
 */
class RtcEngineEventHandlerProxy(private val mLog: Boolean) : IRtcEngineEventHandler() {
    /**
     * A CopyOnWriteArrayList is used so add and remove are safe against the engine callbacks.
     * Iterating in the callbacks walks a snapshot, so changing the list during a dispatch does not
     * disturb the handlers still to be called.
     */
    private val mEventHandlers = CopyOnWriteArrayList<RtcEngineEventHandler>()

    /**
     * Number of onRemoteVideoStats samples since the last retrieveStatsInfo, used as the divisor
     * for the averages; read and written only inside synchronized(this).
     */
    private var mCallbackCount: Int = 0
    /**
     * Running total of renderer output frame rates; divided by mCallbackCount on retrieval and
     * then reset to 0.
     */
    private var mSumRenderFps: Int = 0
    private var mSumDecoderFps: Int = 0
    /**
     * Running total of received bitrate, averaged and reset the same way as the frame rate sums.
     */
    private var mSumReceivedBitrate: Int = 0
    /**
     * Width and height hold only the latest sample, not an average, and retrieveStatsInfo does not
     * reset them, so they keep the last reported size.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    /**
     * Every message in this class goes through here, so turning mLog off silences both dispatch
     * logs and exception logs.
     */
    private fun log(msg: String) {
        if (mLog)
            Log.d(TAG, msg)
    }

    /**
     * A handler already in the list, compared by equals, is skipped without a log line, so adding
     * it twice still delivers each event to it once.
     */
    fun addEventHandler(handler: RtcEngineEventHandler) {
        if (!mEventHandlers.contains(handler)) {
            log("addEventHandler：$handler")
            this.mEventHandlers.add(handler)
        }
    }

    /**
     * Removing a handler that is not in the list changes nothing but is still logged; a removal
     * made during a dispatch applies from the next callback on.
     */
    fun removeEventHandler(handler: RtcEngineEventHandler) {
        log("removeEventHandler：$handler")
        this.mEventHandlers.remove(handler)
    }

    /**
     * Logs how many handlers were dropped; afterwards callbacks still run but reach no listener
     * and log nothing.
     */
    fun clearEventHandler() {
        log("clearEventHandler：${mEventHandlers.size}")
        this.mEventHandlers.clear()
    }

    /**
     * 房间状态
     */

    /**
     * onJoinChannelSuccess 回调接口
     * @param channel   频道号
     * @param uid       用户id
     * @param elapsed   耗时
     */
    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        // The try wraps the whole loop, so an exception from one handler ends the dispatch and the
        // handlers after it do not get this event.
        try {
            for (handler in mEventHandlers) {
                // The message is built and logged inside the loop, once per handler: with three
                // handlers it is logged three times, and with none it is not logged.
                val msg = String.format("channel：%s，uid：%s，elapsed：%s ms", channel, uid, elapsed)
                log("onJoinChannelSuccess：$msg")
                // The int uid is passed as its decimal string, so uid 1234 reaches the handler as
                // "1234"; channel and elapsed are passed through unchanged.
                handler.onEnterRoom(channel, uid.toString(), elapsed)
            }
        } catch (e: Exception) {
            log("onJoinChannelSuccess Exception：${e.message}")
        }
    }

    /**
     * onRejoinChannelSuccess 回调接口
     * @param channel   频道号
     * @param uid       用户id
     * @param elapsed   耗时
     */
    override fun onRejoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("channel：%s，uid：%s，elapsed：%s ms", channel, uid, elapsed)
                log("onRejoinChannelSuccess：$msg")
                // Same shape as a first join, but it goes to onReEnterRoom so listeners can tell a
                // rejoin apart from a first entry.
                handler.onReEnterRoom(channel, uid.toString(), elapsed)
            }
        } catch (e: Exception) {
            log("onRejoinChannelSuccess Exception：${e.message}")
        }
    }

    /**
     * onLeaveChannel 回调接口
     */
    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats) {
        try {
            for (handler in mEventHandlers) {
                // These stats fields are read only for the log line; the handler gets the whole
                // RtcStats object.
                val msg = String.format("totalDuration：%s，users：%s，lastmileDelay：%s，txPacketLossRate：%s，rxPacketLossRate：%s，" +
                        "gatewayRtt：%s，memoryTotalUsageRatio：%s，memoryAppUsageRatio：%s，memoryAppUsageInKbytes：%s",
                        stats.totalDuration, stats.users, stats.lastmileDelay, stats.txPacketLossRate, stats.rxPacketLossRate,
                        stats.gatewayRtt, stats.memoryTotalUsageRatio, stats.memoryAppUsageRatio, stats.memoryAppUsageInKbytes)
                log("onLeaveChannel：$msg")
                // Leaving the channel is reported as onExitRoom with the same stats object the
                // engine supplied.
                handler.onExitRoom(stats)
            }
        } catch (e: Exception) {
            log("onLeaveChannel Exception：${e.message}")
        }
    }

    /**
     * 用户状态
     */

    /**
     * onUserJoined 回调接口
     * @param uid       用户id
     * @param elapsed   耗时
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，elapsed：%s ms", uid, elapsed)
                log("onUserJoined：$msg")
                // A remote user joining becomes onRemoteUserEnterRoom, with the uid as a string
                // and elapsed unchanged.
                handler.onRemoteUserEnterRoom(uid.toString(), elapsed)
            }
        } catch (e: Exception) {
            log("onUserJoined Exception：${e.message}")
        }
    }

    /**
     * onUserOffline 回调接口
     * @param uid       用户id
     * @param reason    原因
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，reason：%s", uid, reason)
                log("onUserOffline：$msg")
                // The engine's reason code is passed through as it is; this class does not
                // interpret it.
                handler.onRemoteUserLeaveRoom(uid.toString(), reason)
            }
        } catch (e: Exception) {
            log("onUserOffline Exception：${e.message}")
        }
    }

    /**
     * 音视频状态
     */

    /**
     * onLocalAudioStateChanged
     * @param state     状态
     * @param error     错误码
     */
    override fun onLocalAudioStateChanged(state: Int, error: Int) {
        try {
            for (handler in mEventHandlers) {
                // The error description is looked up only for the log; the handler gets only the
                // raw state and error codes.
                val msg = String.format("state：%s，error：%s，msg：%s", state, error, RtcEngine.getErrorDescription(error))
                log("onLocalAudioStateChanged：$msg")
                handler.onLocalAudioStateChanged(state, error)
            }
        } catch (e: Exception) {
            log("onLocalAudioStateChanged Exception：${e.message}")
        }
    }

    /**
     * onLocalVideoStateChanged
     * @param state     状态
     * @param error     错误码
     */
    override fun onLocalVideoStateChanged(state: Int, error: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("state：%s，error：%s，msg：%s", state, error, RtcEngine.getErrorDescription(error))
                log("onLocalVideoStateChanged：$msg")
                handler.onLocalVideoStateChanged(state, error)
            }
        } catch (e: Exception) {
            log("onLocalVideoStateChanged Exception：${e.message}")
        }
    }

    /**
     * onFirstLocalAudioFramePublished
     * @param elapsed   耗时
     */
    override fun onFirstLocalAudioFramePublished(elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("elapsed：%s ms", elapsed)
                log("onFirstLocalAudioFramePublished：$msg")
                handler.onFirstLocalAudioFramePublished(elapsed)
            }
        } catch (e: Exception) {
            log("onFirstLocalAudioFramePublished Exception：${e.message}")
        }
    }

    /**
     * onFirstLocalVideoFramePublished
     * @param elapsed   耗时
     */
    override fun onFirstLocalVideoFramePublished(elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("elapsed：%s ms", elapsed)
                log("onFirstLocalVideoFramePublished：$msg")
                handler.onFirstLocalVideoFramePublished(elapsed)
            }
        } catch (e: Exception) {
            log("onFirstLocalVideoFramePublished Exception：${e.message}")
        }
    }

    /**
     * onFirstLocalVideoFrame
     * @param width     宽
     * @param height    高
     * @param elapsed   耗时
     */
    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("size：%s x %s，elapsed：%s ms", width, height, elapsed)
                log("onFirstLocalVideoFrame：$msg")
                handler.onFirstLocalVideoFrame(width, height, elapsed)
            }
        } catch (e: Exception) {
            log("onFirstLocalVideoFrame Exception：${e.message}")
        }
    }

    /**
     * onRemoteAudioStateChanged
     * @param uid       用户id
     * @param state     状态
     * @param reason    原因
     * @param elapsed   耗时
     */
    override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，state：%s，reason：%s，elapsed：%s ms", uid, state, reason, elapsed)
                log("onRemoteAudioStateChanged：$msg")
                // The uid is a string here, as in the other remote-user callbacks; state, reason
                // and elapsed are forwarded unchanged.
                handler.onRemoteAudioStateChanged(uid.toString(), state, reason, elapsed)
            }
        } catch (e: Exception) {
            log("onRemoteAudioStateChanged Exception：${e.message}")
        }
    }

    /**
     * onRemoteVideoStateChanged
     * @param uid       用户ID
     * @param state     状态
     * @param reason    原因
     * @param elapsed   耗时
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，state：%s，reason：%s，elapsed：%s ms", uid, state, reason, elapsed)
                log("onRemoteVideoStateChanged：$msg")
                handler.onRemoteVideoStateChanged(uid.toString(), state, reason, elapsed)
            }
        } catch (e: Exception) {
            log("onRemoteVideoStateChanged Exception：${e.message}")
        }
    }

    /**
     * onFirstRemoteVideoFrame
     * @param uid       用户id
     * @param width     宽
     * @param height    高
     * @param elapsed   耗时
     */
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，size：%s x %s，elapsed：%s ms", uid, width, height, elapsed)
                log("onFirstRemoteVideoFrame：$msg")
                // Width and height are forwarded but not stored; the mWidth and mHeight fields are
                // filled only from onRemoteVideoStats.
                handler.onFirstRemoteVideoFrame(uid.toString(), width, height, elapsed)
            }
        } catch (e: Exception) {
            log("onFirstRemoteVideoFrame Exception：${e.message}")
        }
    }

    /**
     * 音视频交互
     */

    /**
     * onUserMuteAudio
     * @param uid    用户id
     * @param muted  true/false
     */
    override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，muted：%s", uid, muted)
                log("onUserMuteAudio：$msg")
                // Mute flags go to the handler with the uid as a string, and audio and video mute
                // stay on separate methods.
                handler.onUserMuteAudio(uid.toString(), muted)
            }
        } catch (e: Exception) {
            log("onUserMuteAudio Exception：${e.message}")
        }
    }

    /**
     * onUserMuteVideo
     * @param uid    用户id
     * @param muted  true/false
     */
    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，muted：%s", uid, muted)
                log("onUserMuteVideo：$msg")
                handler.onUserMuteVideo(uid.toString(), muted)
            }
        } catch (e: Exception) {
            log("onUserMuteVideo Exception：${e.message}")
        }
    }

    /**
     * 连接状态
     */

    /**
     * onNetworkTypeChanged
     * @param type 网络类型
     */
    override fun onNetworkTypeChanged(type: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("type：%s", type)
                log("onNetworkTypeChanged：$msg")
                // The network type code is passed unchanged; mapping it to a name is left to the
                // handler.
                handler.onNetworkTypeChanged(type)
            }
        } catch (e: Exception) {
            log("onNetworkTypeChanged Exception：${e.message}")
        }
    }

    /**
     * onNetworkQuality
     * @param uid       0代表当前用户，非0代表其他用户
     * @param txQuality 发送质量
     * @param rxQuality 接收质量
     */
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("uid：%s，txQuality：%s，rxQuality：%s", uid, txQuality, rxQuality)
                log("onNetworkQuality：$msg")
                // Unlike most callbacks here, the uid stays an Int, so handlers can test for 0
                // directly to spot the local user.
                handler.onNetworkQuality(uid, txQuality, rxQuality)
            }
        } catch (e: Exception) {
            log("onNetworkQuality Exception：${e.message}")
        }
    }

    /**
     * onConnectionStateChanged
     */
    override fun onConnectionStateChanged(state: Int, reason: Int) {
        try {
            for (handler in mEventHandlers) {
                val msg = String.format("state：%s，reason：%s", state, reason)
                log("onConnectionStateChanged：$msg")
                handler.onConnectionStateChanged(state, reason)
            }
        } catch (e: Exception) {
            log("onConnectionStateChanged Exception：${e.message}")
        }
    }

    /**
     * onConnectionLost
     */
    override fun onConnectionLost() {
        try {
            for (handler in mEventHandlers) {
                // These callbacks have no arguments, so the log line is just the callback name
                // followed by the separator.
                val msg = ""
                log("onConnectionLost：$msg")
                handler.onConnectionLost()
            }
        } catch (e: Exception) {
            log("onConnectionLost Exception：${e.message}")
        }
    }

    /**
     * onTokenPrivilegeWillExpire
     */
    override fun onTokenPrivilegeWillExpire(token: String) {
        try {
            for (handler in mEventHandlers) {
                // the token itself is kept out of the log
                val msg = String.format("token：%s", "***")
                log("onTokenPrivilegeWillExpire：$msg")
                // The handler gets no token argument, so it has to get any new token on its own.
                handler.onTokenPrivilegeWillExpire()
            }
        } catch (e: Exception) {
            log("onTokenPrivilegeWillExpire Exception：${e.message}")
        }
    }

    /**
     * onRequestToken
     */
    override fun onRequestToken() {
        try {
            for (handler in mEventHandlers) {
                val msg = ""
                log("onRequestToken：$msg")
                // The engine's token request is forwarded with no arguments, in the same way as
                // the expiry warning.
                handler.onRequestToken()
            }
        } catch (e: Exception) {
            log("onRequestToken Exception：${e.message}")
        }
    }

    /**
     * 其他
     */

    /**
     * onError
     * @param err 错误码
     */
    override fun onError(err: Int) {
        try {
            for (handler in mEventHandlers) {
                // Unlike onLocalAudioStateChanged, the description here is passed on together with
                // the code, so handlers get onError(err, description).
                val errorDescription = RtcEngine.getErrorDescription(err)
                val msg = String.format("err：%s，msg：%s", err, errorDescription)
                log("onError：$msg")
                handler.onError(err, errorDescription)
            }
        } catch (e: Exception) {
            log("onError Exception：${e.message}")
        }
    }

    override fun onRemoteVideoStats(remoteVideoStats: IRtcEngineEventHandler.RemoteVideoStats) {
        // The base implementation runs first, then the sample is stored; no listener is called
        // from this callback.
        super.onRemoteVideoStats(remoteVideoStats)
        try {
            // Holds the same lock as retrieveStatsInfo, so a retrieval never sees a sum that has
            // been updated while the count has not.
            synchronized(this) {
                mWidth = remoteVideoStats.width
                mHeight = remoteVideoStats.height
                // Each sample adds its rates and bitrate to the sums and raises the count by one,
                // so an average is the sum divided by the count.
                mSumRenderFps += remoteVideoStats.rendererOutputFrameRate
                mSumDecoderFps += remoteVideoStats.decoderOutputFrameRate
                mSumReceivedBitrate += remoteVideoStats.receivedBitrate
                mCallbackCount++
            }
        } catch (e: Exception) {
            log("onRemoteVideoStats Exception：${e.message}")
        }
    }

    /**
     * Returns averages since the last call and then starts a new window. Example: render rates 15,
     * 15 and 16 over three samples give 46 / 3 = 15, since integer division drops the fraction.
     * With no samples, the three averages stay 0 while width and height keep the last reported
     * size.
     */
    fun retrieveStatsInfo(): StatsInfo {
        val statsInfo = StatsInfo()

        synchronized(this) {
            statsInfo.width = mWidth
            statsInfo.height = mHeight
            // Skipping the division when no sample arrived avoids a division by zero.
            if (mCallbackCount > 0) {
                statsInfo.renderFps = mSumRenderFps / mCallbackCount
                statsInfo.decoderFps = mSumDecoderFps / mCallbackCount
                statsInfo.receivedBitrate = mSumReceivedBitrate / mCallbackCount
            }
            // Resetting inside the lock means a sample that arrives after the read goes into the
            // next window, not into this one.
            mCallbackCount = 0
            mSumRenderFps = 0
            mSumDecoderFps = 0
            mSumReceivedBitrate = 0
        }

        return statsInfo
    }

    /**
     * Mutable holder filled by retrieveStatsInfo; a fresh one is made on every call, so the caller
     * may keep or change it.
     */
    class StatsInfo {
        var width: Int = 0
        var height: Int = 0
        var renderFps: Int = 0
        var decoderFps: Int = 0
        var receivedBitrate: Int = 0
    }

    companion object {
        /**
         * Log tag used for all messages from this class.
         */
        private const val TAG = "ARtcEventHandlerProxy"
    }
}
