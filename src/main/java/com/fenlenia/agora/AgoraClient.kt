/*
 * Wraps one Agora RtcEngine: the constructor creates the engine with an event-handler proxy that
 * forwards callbacks to an optional listener, and the public methods mostly forward one call each
 * to that engine. Each call writes a Logcat line (only when mLog is set) and, for most methods, a
 * CallLogTool entry. The engine reference is the shared state. It is null if creation threw or
 * after destroy(), and then each wrapper logs the null case and returns -999, false or nothing
 * instead of calling the SDK. No method here creates the engine again, so destroy() ends the
 * instance.
 */
package com.fenlenia.agora

import android.content.Context
import android.util.Log
import android.view.View
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.centerStar
import com.fenlenia.comm.utils.timeStr
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.mediaio.IVideoSource
import io.agora.rtc.video.VideoCanvas
import io.agora.rtc.video.VideoEncoderConfiguration

/**
 * mAppId is passed to RtcEngine.create and appears in logs only through centerStar(). mLog gates
 * only the Logcat output, not the CallLogTool entries. mListener, if given, is registered on the
 * handler proxy before the engine is created.
 */
class AgoraClient(private val mContext: Context, private val mAppId: String, private val mLog: Boolean = false, private val mListener: OnAgoraListener? = null) {

    companion object {
        private const val TAG = "AgoraClient"
    }

    /**
     * Set once in init and cleared only by destroy(); each wrapper below checks it with ?. before
     * touching the SDK.
     */
    private var mRtcEngine: RtcEngine? = null
    /**
     * Kept so destroy() can detach every registered listener through clearEventHandler().
     */
    private var mRtcEventHandler: RtcEngineEventHandlerProxy? = null

    /**
     * If RtcEngine.create throws, the exception is only logged and mRtcEngine stays null, so
     * construction never fails; the elapsed time is logged in both cases.
     */
    init {
        val startTime = System.currentTimeMillis()
        try {
            log("init", "初始化RtcEngine", "AppId：${mAppId.centerStar()}")
            CallLogTool.addLog("AgoraClient => init：AppId：${mAppId.centerStar()}")
            // The listener is added to the proxy before the proxy is handed to create(), so it is
            // in place before the engine can raise any callback.
            mRtcEventHandler = RtcEngineEventHandlerProxy(mLog).also {
                // A null listener registers nothing.
                mListener?.let { listener -> it.addEventHandler(listener) }
                mRtcEngine = RtcEngine.create(mContext.applicationContext, mAppId, it)
            }
        } catch (e: Exception) {
            log("RtcEngine.create", "Exception", e.message)
            CallLogTool.addLog("AgoraClient => init：Exception：${e.message}")
        }
        log("init", "创建RtcEngine", "耗时：${timeStr(System.currentTimeMillis() - startTime)}")
    }

    /**
     * Writes to Logcat under TAG only when mLog is true; otherwise the message is dropped.
     */
    private fun log(msg: String) {
        if (mLog) Log.d(TAG, msg)
    }

    /**
     * Produces "tag1 => tag2：msg"; a null msg is printed as the text null by the string template.
     */
    private fun log(tag1: String, tag2: String, msg: String? = null) {
        if (mLog) Log.d(TAG, "$tag1 => $tag2：$msg")
    }

    /**
     * Static SDK query that does not depend on mRtcEngine, so it can be called after failed
     * creation or destroy().
     */
    fun getSdkVersion(): String = RtcEngine.getSdkVersion()

    /**
     * Uses the communication profile as the default; the overload's result is returned unchanged.
     */
    fun setChannelProfile(): Int = setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION)

    /**
     * Inside run the engine is the innermost receiver, so setChannelProfile(profile) resolves to
     * RtcEngine's method, not this overload, and its return code becomes the result. If mRtcEngine
     * is null, for example after destroy(), the result is -999.
     */
    fun setChannelProfile(profile: Int): Int = mRtcEngine?.run {
        log("setChannelProfile", "设置频道场景", getSceneDesc(profile))
        CallLogTool.addLog("AgoraClient => setChannelProfile(设置频道场景)：${getSceneDesc(profile)}")
        setChannelProfile(profile)
    } ?: run {
        log("setChannelProfile", "设置频道场景", "mRtcEngine is null")
        CallLogTool.addLog("AgoraClient => setChannelProfile(设置频道场景)：mRtcEngine is null")
        -999
    }

    /**
     * Uses the broadcaster role as the default.
     */
    fun setClientRole(): Int = setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

    /**
     * Unlike the other setters, this writes only the Logcat line and no CallLogTool entry. The
     * result is the SDK code, or -999 without an engine.
     */
    fun setClientRole(role: Int): Int = mRtcEngine?.run {
        log("setClientRole", "设置直播场景下的用户角色", getRoleDesc(role))
        setClientRole(role)
    } ?: run {
        log("setClientRole", "设置直播场景下的用户角色", "mRtcEngine is null")
        -999
    }

    /**
     * true calls enableAudio() and false calls disableAudio(). The no-argument calls reach the
     * engine, since this class only has the Boolean overload.
     */
    fun enableAudio(enable: Boolean): Int = mRtcEngine?.run {
        log("enableAudio", "启用音频模块", enable.toString())
        CallLogTool.addLog("AgoraClient => enableAudio(启用音频模块)：$enable")
        if (enable) enableAudio() else disableAudio()
    } ?: run {
        log("enableAudio", "启用音频模块", "mRtcEngine is null")
        CallLogTool.addLog("AgoraClient => enableAudio(启用音频模块)：mRtcEngine is null")
        -999
    }

    /**
     * Same toggle scheme as enableAudio, applied to the video module.
     */
    fun enableVideo(enable: Boolean): Int = mRtcEngine?.run {
        log("enableVideo", "启用视频模块", enable.toString())
        CallLogTool.addLog("AgoraClient => enableVideo(启用视频模块)：$enable")
        if (enable) enableVideo() else disableVideo()
    } ?: run {
        log("enableVideo", "启用视频模块", "mRtcEngine is null")
        CallLogTool.addLog("AgoraClient => enableVideo(启用视频模块)：mRtcEngine is null")
        -999
    }

    /**
     * The token is logged only through centerStar(), while the channel name, user name and id are
     * logged as given. userName fills joinChannel's third argument. The SDK's return code is
     * discarded, so this method does not report a rejected join.
     */
    fun enterRoom(data: EnterRoomBean) {
        mRtcEngine?.apply {
            log(
                "enterRoom", "进入房间", """
                profile：${getSceneDesc(data.profile)}
                token：${data.token.centerStar()}
                channelName：${data.channelName}
                userName：${data.userName}
                userId：${data.userId}
                """.trimIndent()
            )
            CallLogTool.addLog(
                """
            AgoraClient => enterRoom(进房)
              profile：${getSceneDesc(data.profile)}
              token：${data.token.centerStar()}
              channelName：${data.channelName}
              userName：${data.userName}
              userId：${data.userId}
            """.trimIndent()
            )
            joinChannel(data.token, data.channelName, data.userName, data.userId)
        } ?: run {
            log("enterRoom", "进入房间", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => enterRoom(进房)：mRtcEngine is null")
        }
    }

    /**
     * The elapsed time is measured around leaveChannel() and logged even when the engine is
     * missing, in which case the step is skipped.
     */
    fun exitRoom() {
        val startTime = System.currentTimeMillis()
        mRtcEngine?.apply {
            log("exitRoom", "退出房间", "leaveChannel")
            CallLogTool.addLog("AgoraClient => exitRoom(退房)：leaveChannel")
            // Listeners stay attached: the engine reports the finished leave, and a later
            // enterRoom, to mListener; destroy() detaches them.
            leaveChannel()
        } ?: run {
            log("exitRoom", "退出房间", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => exitRoom(退房)：mRtcEngine is null")
        }
        val elapsed = System.currentTimeMillis() - startTime
        log("exitRoom", "退出房间", "耗时：${timeStr(elapsed)}")
        CallLogTool.addLog("AgoraClient => exitRoom(退房)，耗时：${timeStr(elapsed)}")
    }

    /**
     * Order matters. mRtcEngine is nulled first so that any later call takes the null branch. The
     * listeners are then cleared, and the static RtcEngine.destroy() releases the SDK; it runs
     * even if creation had failed.
     */
    fun destroy() {
        val startTime = System.currentTimeMillis()
        log("destroy", "销毁RtcEngine", "RtcEngine.destroy")
        CallLogTool.addLog("AgoraClient => destroy(销毁释放RtcEngine)")
        mRtcEngine = null
        mRtcEventHandler?.clearEventHandler()
        mRtcEventHandler = null
        RtcEngine.destroy()
        val elapsed = System.currentTimeMillis() - startTime
        log("destroy", "销毁RtcEngine", "耗时：${timeStr(elapsed)}")
        CallLogTool.addLog("AgoraClient => destroy(销毁释放RtcEngine)，耗时：${timeStr(elapsed)}")
    }

    /**
     * The settings are fixed: VideoDimensions(1280, 720), 24 fps, 0 as the third argument and a
     * portrait-locked orientation. The caller cannot change any of them.
     */
    fun setVideoEncoderConfiguration() {
        mRtcEngine?.apply {
            log("setVideoEncoderConfiguration", "设置视频编码属性", "size：720x1280，fps：24")
            CallLogTool.addLog("AgoraClient => setVideoEncoderConfiguration(设置视频编码属性)：size：720x1280，fps：24")
            setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VideoDimensions(
                        1280, 720
                    ), VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24, 0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
                )
            )
        } ?: run {
            log("setVideoEncoderConfiguration", "设置视频编码属性", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => setVideoEncoderConfiguration(设置视频编码属性)：mRtcEngine is null")
        }
    }

    /**
     * Hands frame capture to a caller-supplied source. Its bufferType and captureType are read for
     * logging, and the same-signature call inside apply targets the engine, not this method.
     */
    fun setVideoSource(videoSource: IVideoSource) {
        mRtcEngine?.apply {
            log(
                "setVideoSource",
                "设置自定义的视频源",
                "bufferType：${videoSource.bufferType}，captureType：${videoSource.captureType}"
            )
            CallLogTool.addLog("AgoraClient => setVideoSource(设置自定义视频源)：bufferType：${videoSource.bufferType}，captureType：${videoSource.captureType}")
            setVideoSource(videoSource)
        } ?: run {
            log("setVideoSource", "设置自定义的视频源", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => setVideoSource(设置自定义视频源)：mRtcEngine is null")
        }
    }

    /**
     * RENDER_MODE_HIDDEN fills remoteView and crops whatever overflows; the canvas binds the view
     * to userId.
     */
    fun setupRemoteVideo(userId: Int, remoteView: View) {
        mRtcEngine?.apply {
            log("setupRemoteVideo", "设置远端用户视图", "userId：$userId")
            CallLogTool.addLog("AgoraClient => setupRemoteVideo(设置远端用户视图)：userId：$userId")
            setupRemoteVideo(VideoCanvas(remoteView, VideoCanvas.RENDER_MODE_HIDDEN, userId))
        } ?: run {
            log("setupRemoteVideo", "设置远端用户视图", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => setupRemoteVideo(设置远端用户视图)：mRtcEngine is null")
        }
    }

    /**
     * The SDK spells its method with a lowercase "to", so the call below cannot resolve to this
     * wrapper. true makes the speaker the default route and false the earpiece, as the CallLogTool
     * text records.
     */
    fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean) {
        mRtcEngine?.apply {
            log("setDefaultAudioRouteToSpeakerphone", "设置默认的音频路由", "音频路由为扬声器：$defaultToSpeaker")
            CallLogTool.addLog("AgoraClient => setDefaultAudioRouteToSpeakerphone(设置默认的音频路由)：${if (defaultToSpeaker) "扬声器" else "听筒"}")
            setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker)
        } ?: run {
            log("setDefaultAudioRouteToSpeakerphone", "设置默认的音频路由", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => setDefaultAudioRouteToSpeakerphone(设置默认的音频路由)：mRtcEngine is null")
        }
    }

    /**
     * Switches the current output between speaker and earpiece, whereas
     * setDefaultAudioRouteToSpeakerphone only sets the default route.
     */
    fun setEnableSpeakerphone(enabled: Boolean) {
        mRtcEngine?.apply {
            log("setEnableSpeakerphone", "开启/关闭扬声器", "开启扬声器：$enabled")
            CallLogTool.addLog("AgoraClient => setEnableSpeakerphone(开启/关闭扬声器播放)：${if (enabled) "扬声器" else "听筒"}")
            setEnableSpeakerphone(enabled)
        } ?: run {
            log("setEnableSpeakerphone", "开启/关闭扬声器", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => setEnableSpeakerphone(开启/关闭扬声器播放)：mRtcEngine is null")
        }
    }

    /**
     * Returns true only when the SDK returns 0; a missing engine also yields false.
     */
    fun switchCamera(): Boolean = mRtcEngine?.run {
        (switchCamera() == 0).also {
            log("switchCamera", "切换摄像头", it.toString())
        }
    } ?: run {
        log("switchCamera", "切换摄像头", "mRtcEngine is null")
        false
    }

    /**
     * mute = true stops publishing the local audio stream and false resumes it; no return code is
     * passed back.
     */
    fun muteLocalAudio(mute: Boolean) {
        mRtcEngine?.apply {
            log("muteLocalAudio", "取消/恢复发布本地音频流", "mute：$mute")
            CallLogTool.addLog("AgoraClient => muteLocalAudio(取消发布本地音频流)：$mute")
            muteLocalAudioStream(mute)
        } ?: run {
            log("muteLocalAudio", "取消/恢复发布本地音频流", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => muteLocalAudio(取消发布本地音频流)：mRtcEngine is null")
        }
    }

    /**
     * Same publish toggle for the local video stream, again without a return code.
     */
    fun muteLocalVideo(mute: Boolean) {
        mRtcEngine?.apply {
            log("muteLocalVideo", "取消/恢复发布本地视频流", "mute：$mute")
            CallLogTool.addLog("AgoraClient => muteLocalVideo(取消发布本地视频流)：$mute")
            muteLocalVideoStream(mute)
        } ?: run {
            log("muteLocalVideo", "取消/恢复发布本地视频流", "mRtcEngine is null")
            CallLogTool.addLog("AgoraClient => muteLocalVideo(取消发布本地视频流)：mRtcEngine is null")
        }
    }

    /**
     * Maps role constants to log text; any other value logs as UNKNOWN but is still passed to the
     * SDK unchanged.
     */
    private fun getRoleDesc(role: Int): String = when (role) {
        Constants.CLIENT_ROLE_BROADCASTER -> "主播"
        Constants.CLIENT_ROLE_AUDIENCE -> "用户"
        else -> "UNKNOWN"
    }

    /**
     * Same mapping for channel profiles, used only to build log lines.
     */
    private fun getSceneDesc(scene: Int): String = when (scene) {
        Constants.CHANNEL_PROFILE_COMMUNICATION -> "语音/视频通话"
        Constants.CHANNEL_PROFILE_LIVE_BROADCASTING -> "直播场景"
        else -> "UNKNOWN"
    }
}
