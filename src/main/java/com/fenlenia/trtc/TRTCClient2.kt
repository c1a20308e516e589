/*
 * Wraps one TRTCCloud call session: construction takes the process-wide shared SDK instance,
 * attaches the optional cloud listener and, unless a debug build has FU beauty turned off in
 * TestManager, the local video-frame processing listener. Most public methods forward to TRTCCloud
 * or its TXDeviceManager only while those references are non-null, and otherwise report the miss
 * through logNull. Steps are mirrored to logcat when enableLog(true) was called, to AnalysisHelper
 * under a module name derived from the call type, and in many methods to CallLogTool. exitRoom
 * tears the session down in a fixed order and clears both references. The muted-video placeholder
 * bitmap is owned here and recycled when it is replaced or on exit.
 */
package com.fenlenia.trtc

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.capacityStr
import com.fenlenia.comm.utils.centerStar
import com.fenlenia.comm.utils.timeStr
import java.nio.charset.Charset

/**
 * 腾讯云 TRTCCloud SDK 管理类
 */
class TRTCClient2(
    private val mContext: Context,
    private val mCallType: Int,
    private val mCloudListener: TRTCCloudListener? = null,
    private val mVideoFrameListener: TRTCCloudListener.TRTCVideoFrameListener? = null,
) {

    /**
     * TAG is the logcat tag used by the one-argument log helper.
     */
    companion object {
        private const val TAG = "TRTCClient2"

        /**
         * Public constant for callers; nothing in this class reads it.
         */
        const val SDK_VERSION = "12.7.0.19083"
    }

    /**TRTCCloud实例*/
    private var mTRTCCloud: TRTCCloud? = null
    /**设备管理（摄像头）*/
    private var mTXDeviceManager: TXDeviceManager? = null
    /**占位图*/
    private var mMuteImage: Bitmap? = null

    /**是否显示日志*/
    private var mEnableLog = false

    /**
     * Runs after the property initializers above, so mEnableLog is still false here. Any logDebug
     * call made during construction therefore reaches AnalysisHelper and CallLogTool but never
     * logcat.
     */
    init {
        //-------------------- 初始化组件 --------------------//
        mTRTCCloud = TRTCCloud.sharedInstance(mContext.applicationContext)
        // This listener is paired with the removeListener call in exitRoom, which removes it again
        // only if the instance still exists at that point.
        mCloudListener?.let { mTRTCCloud?.addListener(it) }
        // The device manager is taken from the SDK instance, so it is null whenever the SDK
        // instance is null, and camera calls fall back to logNull with the "mTXDeviceManager is
        // null" text.
        mTXDeviceManager = mTRTCCloud?.deviceManager

        //-------------------- 设置第三方美颜的视频数据回调 --------------------//
        mVideoFrameListener?.also {
            // The same debug-build gate appears in exitRoom, so the listener is removed there
            // under exactly the condition it was set under here.
            if (AppUtils.isDebug()) {
                // 调试包下，未关闭FU美颜时才设置视频帧回调
                if (!TestManager.getInstance().isNoUseFU) {
                    // mTRTCCloud is already assigned at this point; calling this before the
                    // assignment would return -20 and register nothing.
                    setLocalVideoProcessListener(it)
                }
            } else {
                setLocalVideoProcessListener(it)
            }
        }
    }

    /**
     * Only controls logcat output; AnalysisHelper events from logDebug and logNull are sent
     * regardless of this flag.
     */
    fun enableLog(enable: Boolean) {
        mEnableLog = enable
    }

    /**
     * Shortcut that writes under TAG.
     */
    private fun log(msg: String) {
        log(TAG, msg)
    }

    /**
     * Drops the message entirely when logging is disabled, so string building is the only cost.
     */
    private fun log(tag: String, msg: String) {
        if (mEnableLog) {
            Log.d(tag, msg)
        }
    }

    /**
     * 进入房间
     *
     * @param data
     */
    fun enterRoom(data: EnterRoomBean) {
        // Builds the multi-line logcat entry here, so the analysis event below passes logcat =
        // false to avoid logging the same data twice. The token is always passed through
        // centerStar before it reaches any sink.
        mTRTCCloud?.let { trtc ->
            log("""
                enterRoom：进入房间
                scene：${getSceneDesc(data.scene)}
                appId：${data.appId}
                userId：${data.userId}
                roomId：${data.roomId}
                token：${centerStar(data.token)}
                """.trimIndent())
            logDebug("enterRoom", "进入房间", "scene：${getSceneDesc(data.scene)}，" +
                    "appId：${data.appId}，userId：${data.userId}，roomId：${data.roomId}，" +
                    "token：${centerStar(data.token)}", false)
            CallLogTool.addLog("""
            TRTCClient2 => enterRoom(进房)
              scene：${getSceneDesc(data.scene)}
              appId：${data.appId}
              userId：${data.userId}
              roomId：${data.roomId}
              token：${centerStar(data.token)}
            """.trimIndent())

            // All four room fields are copied straight from the bean; the room id goes into the
            // string room id field.
            val params = TRTCCloudDef.TRTCParams()
            params.sdkAppId = data.appId
            params.userId = data.userId
            params.strRoomId = data.roomId
            params.userSig = data.token
            // The anchor/audience role is set only for the live and voice chat-room scenes; for
            // video or audio calls the role keeps whatever default TRTCParams carries.
            if (data.scene == TRTCCloudDef.TRTC_APP_SCENE_LIVE || data.scene == TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM) {
                params.role = if (data.anchor) TRTCCloudDef.TRTCRoleAnchor else TRTCCloudDef.TRTCRoleAudience
            }

            // The scene is passed both here and separately to exitRoom by the caller, so the
            // caller must supply the same value to both for teardown to match.
            trtc.enterRoom(params, data.scene)
        } ?: run {
            // With no SDK instance, the room is not entered and the failure is recorded in
            // analysis and in CallLogTool.
            logNull("enterRoom", "进入房间")
            CallLogTool.addLog("TRTCClient2 => enterRoom(进房)：mTRTCCloud is null")
        }
    }

    /**
     * 退出房间
     */
    fun exitRoom(scene: Int) {
        // Teardown order: stop audio, detach the frame listener, stop preview, leave the room,
        // remove the cloud listener, clear references, then recycle the placeholder bitmap.
        logDebug("exitRoom", "退出房间", "start：${getSceneDesc(scene)}")
        // The start time covers all the SDK calls below, so the logged duration is the full
        // teardown cost. For example, 1,000 ms at start and 1,250 ms at the end gives 250 ms.
        val currentTimeMillis = System.currentTimeMillis()
        // Audio is stopped for every scene, but video-specific teardown only happens for the video
        // call and live scenes.
        mTRTCCloud?.let { trtc ->
            // 创建过房间
            stopLocalAudio()
            // Audio call and voice chat-room scenes skip this block, so neither the frame listener
            // nor the preview is touched for them.
            if (scene == TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL || scene == TRTCCloudDef.TRTC_APP_SCENE_LIVE) {
                // 视频通话/视频互动直播
                if (AppUtils.isDebug()) {
                    // 调试包下，未关闭FU美颜时才取消视频帧回调
                    if (!TestManager.getInstance().isNoUseFU) {
                        setLocalVideoProcessListener(null)
                    }
                } else {
                    setLocalVideoProcessListener(null)
                }
                // This runs while mTRTCCloud is still set; after the nulling below, the same call
                // would only log a null instance.
                stopLocalPreview()
            }
            CallLogTool.addLog("TRTCClient2 => exitRoom(退房)：exitRoom")
            // Leaving the room comes before removing the listener, so the cloud listener can still
            // receive callbacks raised during exit.
            trtc.exitRoom()
            mCloudListener?.let {
                logDebug("exitRoom", "退出房间", "removeListener")
                CallLogTool.addLog("TRTCClient2 => exitRoom(退房)：removeListener")
                trtc.removeListener(it)
            }
        } ?: run {
            logNull("exitRoom", "退出房间")
            CallLogTool.addLog("TRTCClient2 => exitRoom(退房)：mTRTCCloud is null")
        }
        // These are assigned only in init, so after this point every SDK-backed method here takes
        // its null branch. Entering a room again requires a new TRTCClient2.
        mTXDeviceManager = null
        mTRTCCloud = null
        // The duration is reported whether or not an SDK instance existed.
        val duration = System.currentTimeMillis() - currentTimeMillis
        logDebug("exitRoom", "退出房间", "end：${timeStr(duration)}")
        CallLogTool.addLog("TRTCClient2 => exitRoom(退房)，耗时：${timeStr(duration)}")

        // Frees the placeholder bitmap last, after the SDK instance has been dropped.
        recycle()
    }

    /**
     * 设置视频编码参数
     */
    fun setVideoEncoderParam() {
        // 360x640、竖屏模式、15fps、550kbps
        setVideoEncoderParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360, TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT, 15, 550)
    }

    /**
     * 设置视频编码参数
     *
     * [videoResolution] 分辨率
     *
     * [videoResolutionMode] 分辨率模式，竖屏:{@link TRTCCloudDef#TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT} 和 横屏:{@link TRTCCloudDef#TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE}
     *
     * [videoFps] 帧率
     *
     * [videoBitrate] 码率（kbps）
     */
    fun setVideoEncoderParam(videoResolution: Int, videoResolutionMode: Int, videoFps: Int, videoBitrate: Int) {
        // The resolution and orientation are converted to labels only for logging; the raw
        // integers go to the SDK unchanged.
        mTRTCCloud?.let { trtc ->
            val videoResolutionStr = when (videoResolution) {
                // 方形分辨率
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120 -> "120x120"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160 -> "160x160"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270 -> "270x270"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480 -> "480x480"
                // 常规分辨率（4:3）
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120 -> "120x160"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180 -> "180x240"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210 -> "210x280"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240 -> "240x320"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300 -> "300x400"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360 -> "360x480"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480 -> "480x640"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720 -> "720x960"
                // 宽屏分辨率（16:9）
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90 -> "90x160"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144 -> "144x256"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180 -> "180x320"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270 -> "270x480"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360 -> "360x640"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540 -> "540x960"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720 -> "720x1280"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080 -> "1080x1920"
                else -> videoResolution.toString()
            }
            // Unknown modes are logged as their number but still applied.
            val videoResolutionModeStr = when (videoResolutionMode) {
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE -> "横屏"
                TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT -> "竖屏"
                else -> videoResolutionMode.toString()
            }
            // Multi-line entry for logcat; the analysis call below passes logcat = false so the
            // same text is not printed twice.
            log("""
                setVideoEncoderParam：设置视频编码参数
                视频分辨率：${videoResolutionStr}
                分辨率模式：${videoResolutionModeStr}
                视频帧率：${videoFps}fps
                视频码率：${videoBitrate}kbps
                """.trimIndent())
            logDebug("setVideoEncoderParam", "设置视频编码参数", "[视频分辨率：${videoResolutionStr}]，" +
                    "[分辨率模式：${videoResolutionModeStr}]，[视频帧率：${videoFps}fps]，[视频码率：${videoBitrate}kbps]", false)

            CallLogTool.addLog("""
            TRTCClient2 => setVideoEncoderParam(设置视频编码参数)
              视频分辨率：${videoResolutionStr}
              分辨率模式：${videoResolutionModeStr}
              视频帧率：${videoFps}fps
              视频码率：${videoBitrate}kbps
            """.trimIndent())

            // The four fields are set one-to-one from the arguments with no validation or
            // clamping. The no-argument overload supplies 640_360 portrait, 15 fps and 550 kbps.
            val videoParam = TRTCCloudDef.TRTCVideoEncParam()

            // 视频分辨率
            videoParam.videoResolution = videoResolution
            // 分辨率模式：横屏/竖屏
            videoParam.videoResolutionMode = videoResolutionMode
            // 视频帧率
            videoParam.videoFps = videoFps
            // 视频码率
            videoParam.videoBitrate = videoBitrate

            // With no SDK instance, nothing is applied and the miss goes to analysis and
            // CallLogTool.
            trtc.setVideoEncoderParam(videoParam)
        } ?: run {
            logNull("setVideoEncoderParam", "设置视频编码参数")
            CallLogTool.addLog("TRTCClient2 => setVideoEncoderParam(设置视频编码参数)：mTRTCCloud is null")
        }
    }

    /**
     * 设置摄像头采集参数
     */
    fun setCameraCapturerParam() {
        // Needs the device manager, which is cleared by exitRoom, so this only works between
        // construction and exit.
        mTXDeviceManager?.let { deviceManager ->
            // 手动采集模式，固定 360 x 640
            val param = TXDeviceManager.TXCameraCaptureParam()
            // The manual capture size of 360×640 matches the portrait 640_360 resolution used by
            // the default encoder overload.
            param.mode = TXDeviceManager.TXCameraCaptureMode.TXCameraCaptureManual
            param.width = 360
            param.height = 640
            deviceManager.setCameraCapturerParam(param)
        } ?: run {
            logNull("setCameraCapturerParam", "摄像头采集参数", "mTXDeviceManager is null")
        }
    }

    /**
     * 设置网络流控相关参数
     *
     * @param preference {@link TRTCCloudDef#TRTC_VIDEO_QOS_PREFERENCE_SMOOTH}  1.流畅；{@link TRTCCloudDef#TRTC_VIDEO_QOS_PREFERENCE_CLEAR}  2.清晰
     */
    fun setNetworkQosParam(preference: Int) {
        // Only the preference comes from the caller; the control mode is fixed at 1.
        mTRTCCloud?.let {
            val qosParam = TRTCCloudDef.TRTCNetworkQosParam()
            // 流控模式
            qosParam.controlMode = 1
            // 偏好{@link TRTCCloudDef#TRTC_VIDEO_QOS_PREFERENCE_SMOOTH}和{@link TRTCCloudDef#TRTC_VIDEO_QOS_PREFERENCE_CLEAR}
            qosParam.preference = preference
            it.setNetworkQosParam(qosParam)
        } ?: run {
            logNull("setNetworkQosParam", "设置网络调控策略")
        }
    }

    /**
     * 网络测速
     */
    fun startSpeedTest(appId: Int, userId: String?, token: String?) {
        // The app id, user id and signature come from the arguments; both expected bandwidth
        // fields are fixed at -1.
        mTRTCCloud?.let {
            val testParams = TRTCCloudDef.TRTCSpeedTestParams()
            testParams.sdkAppId = appId
            testParams.userId = userId
            testParams.userSig = token
            // 需要测试的期望上行带宽
            testParams.expectedUpBandwidth = -1
            // 需要测试的期望下行带宽
            testParams.expectedDownBandwidth = -1
            it.startSpeedTest(testParams)
        } ?: run {
            logNull("startSpeedTest", "测试网络质量")
        }
    }

    /* 2、音频相关 */
    /**
     * 暂停/恢复发布本地的音频流
     *
     * @param mute
     */
    fun muteLocalAudio(mute: Boolean) {
        // Muting affects what is published; the local capture is not stopped here.
        mTRTCCloud?.let {
            if (mute) {
                logDebug("muteLocalAudio", "暂停发布本地音频流")
            } else {
                logDebug("muteLocalAudio", "恢复发布本地音频流")
            }
            CallLogTool.addLog("TRTCClient2 => muteLocalAudio(取消发布本地音频流)：$mute")
            it.muteLocalAudio(mute)
        } ?: run {
            logNull("muteLocalAudio", "暂停/恢复发布本地音频流")
            CallLogTool.addLog("TRTCClient2 => muteLocalAudio(取消发布本地音频流)：mTRTCCloud is null")
        }
    }

    /**
     * 暂停/恢复播放远端的音频流
     *
     * @param mute
     */
    fun muteRemoteAudio(userId: String?, mute: Boolean) {
        // Applies to one remote user; a null userId is passed through to the SDK as is.
        mTRTCCloud?.let {
            if (mute) {
                logDebug("muteRemoteAudio", "暂停播放远端音频流", userId)
            } else {
                logDebug("muteRemoteAudio", "恢复播放远端音频流", userId)
            }
            it.muteRemoteAudio(userId, mute)
        } ?: run {
            logNull("muteRemoteAudio", "暂停/恢复播放远端音频流")
        }
    }

    /**
     * 设置远端播放音量0或者100
     *
     * @param userId
     * @param mute
     */
    fun setRemoteAudioVolume(userId: String?, mute: Boolean) {
        // This is a two-state volume switch: mute maps to 0 and unmute to 100, with no value in
        // between.
        mTRTCCloud?.let {
            if (mute) {
                logDebug("setRemoteAudioVolume", "设置远端播放音量0", userId)
            } else {
                logDebug("setRemoteAudioVolume", "设置远端播放音量100", userId)
            }
            // For example, mute = true sends 0, and mute = false restores 100.
            it.setRemoteAudioVolume(userId, if ( mute) 0 else 100);
        } ?: run {
            logNull("setRemoteAudioVolume", "设置远端播放音量")
        }
    }

    /* 3、视频相关 */
    /**
     * 暂停/恢复发布本地的视频流
     */
    fun muteLocalVideo(mute: Boolean) {
        // Only the big (main) stream type is muted or unmuted.
        mTRTCCloud?.let {
            if (mute) {
                logDebug("muteLocalVideo", "暂停发布本地视频流")
            } else {
                logDebug("muteLocalVideo", "恢复发布本地视频流")
            }
            CallLogTool.addLog("TRTCClient2 => muteLocalVideo(取消发布本地视频流)：$mute")
            it.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute)
        } ?: run {
            logNull("muteLocalVideo", "暂停/恢复发布本地视频流")
            CallLogTool.addLog("TRTCClient2 => muteLocalVideo(取消发布本地视频流)：mTRTCCloud is null")
        }
    }

    /**
     * 释放占位图资源
     */
    fun recycle() {
        // Called from exitRoom. A bitmap recycled here must not still be in use by the SDK or by a
        // caller.
        mMuteImage?.recycle()
        mMuteImage = null
    }

    /**
     * 设置本地视频被暂停期间的占位图
     *
     * 本地视频被暂停期间，远端用户看到替换的图片
     *
     * @param image
     */
    fun setVideoMuteImage(image: Bitmap?) {
        // Uses a default of 5 fps for the placeholder.
        setVideoMuteImage(image, 5)
    }

    /**
     * The class takes ownership of the passed bitmap; the previous one is recycled at the end of
     * this method.
     */
    fun setVideoMuteImage(image: Bitmap?, fps: Int) {
        // The old reference is captured before it is overwritten, so it can be recycled after the
        // SDK has been given the new image.
        val oldImage = mMuteImage
        // Stored even when mTRTCCloud is null, so a later recycle() still frees it.
        mMuteImage = image
        // A null image clears the placeholder in the SDK rather than being ignored.
        mTRTCCloud?.let {
            if (image != null) {
                logDebug("setVideoMuteImage", "设置本地画面被暂停期间的替代图片",
                    "bitmap：${image.width} x ${image.height} = ${image.byteCount.toLong().capacityStr()}")
                CallLogTool.addLog("TRTCClient2 => setVideoMuteImage(设置占位图)：设置图片")
                it.setVideoMuteImage(image, fps)
            } else {
                logDebug("setVideoMuteImage", "设置本地画面被暂停期间的替代图片", "bitmap is null")
                CallLogTool.addLog("TRTCClient2 => setVideoMuteImage(设置占位图)：清空图片")
                it.setVideoMuteImage(null, fps)
            }
        } ?: run {
            logNull("setVideoMuteImage", "设置本地画面被暂停期间的替代图片")
            CallLogTool.addLog("TRTCClient2 => setVideoMuteImage(设置占位图)：mTRTCCloud is null")
        }
        // The previously stored bitmap is recycled once the SDK no longer holds it.
        if (oldImage !== image) oldImage?.recycle()
    }

    /**
     * 设置本地视频被暂停期间的占位图
     *
     * 本地视频被暂停期间，远端用户看到替换的图片
     *
     * @param res
     * @param resId
     */
    fun setVideoMuteImage(res: Resources, resId: Int) {
        setVideoMuteImage(res, resId, 5)
    }

    /**
     * Decode failures are caught and logged, and the current placeholder is left unchanged.
     */
    fun setVideoMuteImage(res: Resources, resId: Int, fps: Int) {
        try {
            // The options reduce memory use for what is only a still placeholder frame.
            val opts = BitmapFactory.Options()
            // RGB_565 uses 2 bytes per pixel and has no alpha channel.
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            // Halves each dimension compared with an unsampled decode. For example, 720×1280
            // becomes 360×640, which at 2 bytes per pixel is 460,800 bytes.
            opts.inSampleSize = 2
            // decodeResource can return null for an undecodable resource; that null then flows on
            // and clears the placeholder.
            val bitmap = BitmapFactory.decodeResource(res, resId, opts)
            setVideoMuteImage(bitmap, fps)
        } catch (e: Exception) {
            logDebug("setVideoMuteImage", "设置本地画面被暂停期间的替代图片", "Exception：${e.message}")
            CallLogTool.addLog("TRTCClient2 => setVideoMuteImage(设置占位图) Exception：${e.message}")
        }
    }

    /**
     * 暂停/恢复订阅远端用户的视频流
     *
     * @param mute
     * @param userId
     */
    fun muteRemoteVideoStream(userId: String?, mute: Boolean) {
        mTRTCCloud?.let {
            if (mute) {
                logDebug("muteRemoteVideoStream", "暂停订阅远端用户视频流", userId)
            } else {
                logDebug("muteRemoteVideoStream", "恢复订阅远端用户视频流", userId)
            }
            it.muteRemoteVideoStream(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute)
        } ?: run {
            logNull("muteRemoteVideoStream", "暂停/恢复订阅远端用户视频流")
        }
    }

    /* 音视频操作 */
    /**
     * 设置音频路由是否使用扬声器
     *
     * @param enable     是否使用扬声器 扬声器播放 TRTCCloudDef#TRTC_AUDIO_ROUTE_SPEAKER，听筒播放：TRTCCloudDef#TRTC_AUDIO_ROUTE_EARPIECE
     */
    fun enableSpeaker(enable: Boolean) {
        // false selects the earpiece and true selects the speaker.
        setAudioRoute(if (!enable) TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE else TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
    }

    /**
     * 设置音频路由
     *
     * @param route     TRTCCloudDef#TRTC_AUDIO_ROUTE_SPEAKER、TRTCCloudDef#TRTC_AUDIO_ROUTE_EARPIECE
     */
    fun setAudioRoute(route: Int) {
        // Values 2 to 4 and any others only change the log label; the route integer is always
        // passed to the SDK as given.
        mTRTCCloud?.let {
            // This is a label for the logs only.
            val routeStr = when (route) {
                    TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER -> "扬声器"
                    TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE -> "听筒"
                    2 -> "使用有线耳机播放"
                    3 -> "使用蓝牙耳机播放"
                    4 -> "使用USB声卡播放"
                else -> "默认的路由设备"
            }
            logDebug("setAudioRoute", "设置音频路由", routeStr)
            CallLogTool.addLog("TRTCClient2 => setAudioRoute(设置音频路由)：$routeStr")
            it.setAudioRoute(route)
        } ?: run {
            logNull("setAudioRoute", "设置音频路由")
            CallLogTool.addLog("TRTCClient2 => setAudioRoute(设置音频路由)：mTRTCCloud is null")
        }
    }

    /**
     * 显示远端用户视频
     *
     * @param userId
     * @param view
     */
    fun startRemoteView(userId: String?, view: TXCloudVideoView?) {
        // Defaults to the big stream.
        startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    }

    /**
     * 显示远端用户视频
     *
     * @param userId
     * @param streamType
     * @param view
     */
    fun startRemoteView(userId: String?, streamType: Int, view: TXCloudVideoView?) {
        // The `return` statements below exit the whole method, because let is inline, so the elvis
        // branch is not run when an argument is null.
        mTRTCCloud?.let {
            // A null user id or view is logged and the SDK is never called.
            if (userId == null) {
                logDebug("startRemoteView", "订阅远端用户视频流", "userId is null")
                return
            }
            if (view == null) {
                logDebug("startRemoteView", "订阅远端用户视频流", "TXCloudVideoView is null")
                return
            }
            logDebug("startRemoteView", "订阅远端用户视频流", userId)
            it.startRemoteView(userId, streamType, view)
        } ?: run {
            logNull("startRemoteView", "订阅远端用户视频流")
        }
    }

    /**
     * 隐藏远端用户视频
     *
     * @param userId
     */
    fun stopRemoteView(userId: String?) {
        stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
    }

    /**
     * 隐藏远端用户视频
     *
     * @param userId
     */
    fun stopRemoteView(userId: String?, streamType: Int) {
        // A null userId returns early without touching the SDK.
        mTRTCCloud?.let {
            if (userId == null) {
                logDebug("stopRemoteView", "停止订阅远端用户视频流", "userId is null")
                return
            }
            logDebug("stopRemoteView", "停止订阅远端用户视频流", userId)
            it.stopRemoteView(userId, streamType)
        } ?: run {
            logNull("stopRemoteView", "停止订阅远端用户视频流")
        }
    }

    /**
     * 隐藏全部远端用户视频
     *
     */
    fun stopAllRemoteView() {
        // Stops all remote video at once, regardless of stream type.
        mTRTCCloud?.let {
            logDebug("stopAllRemoteView", "停止订阅所有远端用户视频流")
            it.stopAllRemoteView()
        } ?: run {
            logNull("stopAllRemoteView", "停止订阅所有远端用户视频流")
        }
    }

    /**
     * 设置本地画面渲染模式（填充、自动镜像、不旋转）
     */
    fun setLocalRenderParams() {
        // Default settings: fill mode, automatic mirroring and no rotation.
        setLocalRenderParams(
            TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL,
            TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO,
            TRTCCloudDef.TRTC_VIDEO_ROTATION_0,
        )
    }

    /**
     * 设置本地画面渲染模式
     *
     * @param fillMode
     * @param mirrorType
     * @param rotation
     */
    fun setLocalRenderParams(fillMode: Int, mirrorType: Int, rotation: Int) {
        // The three when blocks only build readable log text; unmatched values show as "UNKNOWN"
        // but are still passed to the SDK unchanged.
        mTRTCCloud?.let {
            val clockwise = when (rotation) {
                TRTCCloudDef.TRTC_VIDEO_ROTATION_0 -> "0"
                TRTCCloudDef.TRTC_VIDEO_ROTATION_90 -> "90"
                TRTCCloudDef.TRTC_VIDEO_ROTATION_180 -> "180"
                TRTCCloudDef.TRTC_VIDEO_ROTATION_270 -> "270"
                else -> "UNKNOWN"
            }
            val fillModeStr = when (fillMode) {
                TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL -> "填充模式"
                TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT -> "适应模式"
                2 -> "缩放填充模式"
                else -> "UNKNOWN"
            }
            val mirrorTypeStr = when (mirrorType) {
                TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO -> "自动模式"
                TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE -> "强制开启镜像"
                TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE -> "强制关闭镜像"
                else -> "UNKNOWN"
            }
            logDebug("setLocalRenderParams", "设置本地画面渲染参数",
                "画面填充模式：$fillModeStr" +
                        "，画面镜像模式：$mirrorTypeStr" +
                        "，图像的顺时针旋转角度：$clockwise")
            // A fresh params object is built on each call, so every field is overwritten, not
            // merged with earlier settings.
            val rendererParams = TRTCCloudDef.TRTCRenderParams()
            rendererParams.fillMode = fillMode
            rendererParams.mirrorType = mirrorType
            rendererParams.rotation = rotation
            it.setLocalRenderParams(rendererParams)
        } ?: run {
            logNull("setLocalRenderParams", "设置本地画面渲染参数")
        }
    }

    /**
     * 更新远端用户视频渲染控件
     *
     * @param userId
     * @param view
     */
    fun updateRemoteView(userId: String?, view: TXCloudVideoView?) {
        // Defaults to the big stream.
        updateRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    }

    /**
     * 更新远端用户视频渲染控件
     *
     * @param userId
     * @param streamType
     * @param view
     */
    fun updateRemoteView(userId: String?, streamType: Int, view: TXCloudVideoView?) {
        // Same early-return guards as startRemoteView: a null userId or view exits the method
        // before the SDK call.
        mTRTCCloud?.let {
            if (userId == null) {
                logDebug("updateRemoteView", "更新远端用户视频渲染控件", "userId is null")
                return
            }
            if (view == null) {
                logDebug("updateRemoteView", "更新远端用户视频渲染控件", "TXCloudVideoView is null")
                return
            }
            logDebug("updateRemoteView", "更新远端用户视频渲染控件", userId)
            it.updateRemoteView(userId, streamType, view)
        } ?: run {
            logNull("updateRemoteView", "更新远端用户视频渲染控件")
        }
    }

    /**
     * 设置远端画面渲染模式
     *
     * @param userId
     */
    fun setRemoteRenderParams(userId: String?) {
        // Defaults to the big stream with fill mode, automatic mirroring and no rotation.
        setRemoteRenderParams(
            userId,
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG,
            TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL,
            TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO,
            TRTCCloudDef.TRTC_VIDEO_ROTATION_0,
        )
    }

    /**
     * 设置远端画面渲染模式
     *
     * 画面填充模式：填充/适应/缩放填充
     * 画面旋转角度：0/90/180/270
     * 画面镜像模式：自动/强制开启/强制关闭
     *
     * @param userId
     * @param streamType
     * @param fillMode
     * @param mirrorType
     * @param rotation
     */
    fun setRemoteRenderParams(userId: String?, streamType: Int, fillMode: Int, mirrorType: Int, rotation: Int) {
        // As with the local version, the labels are only for logging. userId is not null-checked
        // here and is forwarded as is.
        mTRTCCloud?.let {
            val clockwise = when (rotation) {
                TRTCCloudDef.TRTC_VIDEO_ROTATION_0 -> "0"
                TRTCCloudDef.TRTC_VIDEO_ROTATION_90 -> "90"
                TRTCCloudDef.TRTC_VIDEO_ROTATION_180 -> "180"
                TRTCCloudDef.TRTC_VIDEO_ROTATION_270 -> "270"
                else -> "UNKNOWN"
            }
            val fillModeStr = when (fillMode) {
                TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL -> "填充模式"
                TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT -> "适应模式"
                2 -> "缩放填充模式"
                else -> "UNKNOWN"
            }
            val mirrorTypeStr = when (mirrorType) {
                TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO -> "自动模式"
                TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE -> "强制开启镜像"
                TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE -> "强制关闭镜像"
                else -> "UNKNOWN"
            }
            logDebug("setRemoteRenderParams", "设置远端画面渲染参数",
                "画面填充模式：$fillModeStr" +
                        "，画面镜像模式：$mirrorTypeStr" +
                        "，图像的顺时针旋转角度：$clockwise")
            val rendererParams = TRTCCloudDef.TRTCRenderParams()
            rendererParams.fillMode = fillMode
            rendererParams.mirrorType = mirrorType
            rendererParams.rotation = rotation
            it.setRemoteRenderParams(userId, streamType, rendererParams)
        } ?: run {
            logNull("setRemoteRenderParams", "设置远端画面渲染参数")
        }
    }

    /**
     * 开启本地摄像头预览画面
     *
     * @param front false:后置; true:前置
     * @param view
     */
    fun startLocalPreview(front: Boolean, view: TXCloudVideoView?) {
        // A null view logs and returns from the method without starting the camera.
        mTRTCCloud?.let {
            if (view == null) {
                logDebug("startLocalPreview", "开启本地摄像头预览画面", "TXCloudVideoView is null")
                return
            }
            logDebug("startLocalPreview", "开启本地摄像头预览画面", if (front) "前置摄像头" else "后置摄像头")
            CallLogTool.addLog("TRTCClient2 => startLocalPreview(开启本地摄像头预览画面)：前置：$front")
            it.startLocalPreview(front, view)
        } ?: run {
            logNull("startLocalPreview", "开启本地摄像头预览画面")
            CallLogTool.addLog("TRTCClient2 => startLocalPreview(开启本地摄像头预览画面)：mTRTCCloud is null")
        }
    }

    /**
     * 更新本地用户视频渲染控件
     *
     * @param view
     */
    fun updateLocalView(view: TXCloudVideoView?) {
        // Swaps the render view for the already running preview; a null view is ignored after
        // logging.
        mTRTCCloud?.let {
            if (view == null) {
                logDebug("updateLocalView", "更新本地摄像头预览画面", "TXCloudVideoView is null")
                return
            }
            logDebug("updateLocalView", "更新本地摄像头预览画面")
            CallLogTool.addLog("TRTCClient2 => updateLocalView(更新本地摄像头预览画面)")
            it.updateLocalView(view)
        } ?: run {
            logNull("updateLocalView", "更新本地摄像头预览画面")
            CallLogTool.addLog("TRTCClient2 => updateLocalView(更新本地摄像头预览画面)：mTRTCCloud is null")
        }
    }

    /**
     * 关闭摄像头预览画面
     */
    fun stopLocalPreview() {
        // Also called from exitRoom for the video scenes, before the SDK instance is cleared.
        mTRTCCloud?.let {
            logDebug("stopLocalPreview", "停止摄像头预览画面")
            CallLogTool.addLog("TRTCClient2 => stopLocalPreview(停止摄像头预览画面)")
            it.stopLocalPreview()
        } ?: run {
            logNull("stopLocalPreview", "停止摄像头预览画面")
            CallLogTool.addLog("TRTCClient2 => stopLocalPreview(停止摄像头预览画面)：mTRTCCloud is null")
        }
    }

    /**
     * 开启自动对焦功能
     *
     * @param enable true:自动对焦；false:不使用自动对焦功能
     */
    fun enableCameraAutoFocus(enable: Boolean) {
        // Depends on mTXDeviceManager, so it is a no-op after exitRoom.
        mTXDeviceManager?.let {
            logDebug("enableCameraAutoFocus", "开启自动对焦功能", "$enable")
            it.enableCameraAutoFocus(enable)
        } ?: run {
            logNull("enableCameraAutoFocus", "开启自动对焦功能", "mTXDeviceManager is null")
        }
    }

    /**
     * 开启闪光灯
     *
     * @param enable true 开启闪光灯；false 不打开闪光灯
     */
    fun enableCameraTorch(enable: Boolean) {
        // Depends on mTXDeviceManager, so it is a no-op after exitRoom.
        mTXDeviceManager?.let {
            logDebug("enableCameraTorch", "开启闪光灯", "$enable")
            it.enableCameraTorch(enable)
        } ?: run {
            logNull("enableCameraTorch", "开启闪光灯", "mTXDeviceManager is null")
        }
    }

    /**
     * 切换摄像头
     *
     * @return 是否切换成功
     */
    fun switchCamera(): Boolean {
        // Toggles the camera: when isFrontCamera is true it requests the rear camera, and
        // otherwise the front one.
        return if (mTXDeviceManager != null) {
            // Success means the SDK returned exactly 0; any other code becomes false.
            val ret = mTXDeviceManager!!.switchCamera(!isFrontCamera) == 0
            logDebug("switchCamera", "切换摄像头", "$ret")
            ret
        } else {
            logNull("switchCamera", "切换摄像头", "mTXDeviceManager is null")
            false
        }
    }

    /**
     * 切换摄像头
     *
     * @return 是否切换成功
     */
    fun switchCamera(front: Boolean): Boolean {
        // Requests a specific camera rather than toggling; it returns false with no device manager
        // or on a non-zero SDK code.
        return if (mTXDeviceManager != null) {
            val ret = mTXDeviceManager!!.switchCamera(front) == 0
            logDebug("switchCamera", "切换摄像头", "$ret")
            ret
        } else {
            logNull("switchCamera", "切换摄像头", "mTXDeviceManager is null")
            false
        }
    }

    /**
     * 是否自动对焦
     */
    fun isAutoFocusEnabled(): Boolean {
        // Reports false when there is no device manager, which cannot be told apart from autofocus
        // being off.
        return if (mTXDeviceManager != null) {
            val isAutoFocusEnabled = mTXDeviceManager!!.isAutoFocusEnabled
            logDebug("isAutoFocusEnabled", "是否自动对焦", "$isAutoFocusEnabled")
            isAutoFocusEnabled
        } else {
            logNull("isAutoFocusEnabled", "是否自动对焦", "mTXDeviceManager is null")
            false
        }
    }

    /**
     * 摄像头是否为前置
     *
     * @return
     */
    val isFrontCamera: Boolean get() = mTXDeviceManager?.isFrontCamera ?: false

    /**
     * 设置本地音频
     */
    fun startLocalAudio() {
        // Defaults to the speech quality level.
        startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
    }

    /**
     * 设置本地音频
     *
     * @param quality      SDK 有三种音频质量可选：
     *                     TRTC_AUDIO_QUALITY_SPEECH - 语音模式
     *                     TRTC_AUDIO_QUALITY_DEFAULT - 默认模式
     *                     TRTC_AUDIO_QUALITY_MUSIC - 音乐模式
     */
    fun startLocalAudio(quality: Int) {
        // The quality label is only for the logs; unknown values are still sent to the SDK.
        mTRTCCloud?.let {
            val qualityStr = when (quality) {
                TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC -> "音乐模式"
                TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT -> "默认模式"
                TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH -> "语音模式"
                else -> "UNKNOWN"
            }
            logDebug("startLocalAudio","开启本地音频采集和发布", qualityStr)
            CallLogTool.addLog("TRTCClient2 => startLocalAudio(开启本地音频采集和发布)：$qualityStr")
            it.startLocalAudio(quality)
        } ?: run {
            logNull("startLocalAudio", "开启本地音频采集和发布")
            CallLogTool.addLog("TRTCClient2 => startLocalAudio(开启本地音频采集和发布)：mTRTCCloud is null")
        }
    }

    /**
     * 关闭本地音频
     */
    fun stopLocalAudio() {
        // Called by exitRoom for every scene, before the SDK instance is dropped.
        mTRTCCloud?.let {
            logDebug("stopLocalAudio", "停止本地音频采集和发布")
            CallLogTool.addLog("TRTCClient2 => stopLocalAudio(停止本地音频采集和发布)")
            it.stopLocalAudio()
        } ?: run {
            logNull("stopLocalAudio", "停止本地音频采集和发布")
            CallLogTool.addLog("TRTCClient2 => stopLocalAudio(停止本地音频采集和发布)：mTRTCCloud is null")
        }
    }

    /**
     * 启用视频自定义采集模式
     */
    fun enableCustomVideoCapture() {
        // Enables custom capture on the big stream.
        enableCustomVideoCapture(true)
    }

    /**
     * 启用视频自定义采集模式
     *
     * @param enable true:启动自定义视频采集；false:关闭自定义视频采集
     */
    fun enableCustomVideoCapture(enable: Boolean) {
        // The big stream type is hard-coded; true hands frame supply to sendCustomVideoData.
        mTRTCCloud?.let {
            if (enable) {
                logDebug("enableCustomVideoCapture", "启用视频自定义采集模式")
            } else {
                logDebug("enableCustomVideoCapture", "关闭视频自定义采集模式")
            }
            it.enableCustomVideoCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, enable)
        } ?: run {
            logNull("enableCustomVideoCapture", "启用/关闭视频自定义采集模式")
        }
    }

    /**
     * 生成时间戳
     *
     * @return
     */
    fun generateCustomPTS(): Long {
        // This is a static SDK call, so it works even when this wrapper's instance is null.
        return TRTCCloud.generateCustomPTS()
    }

    /**
     * 发送自定义采集的视频数据到sdk
     *
     * @param videoFrame
     */
    fun sendCustomVideoData(videoFrame: TRTCCloudDef.TRTCVideoFrame) {
        // With no SDK instance the frame is dropped without any log or analysis event.
        mTRTCCloud?.let { it.sendCustomVideoData(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoFrame) }
    }

    /**
     * 设置第三方美颜的视频数据回调
     *
     * @param listener 为 null 时移除回调
     */
    fun setLocalVideoProcessListener(listener: TRTCCloudListener.TRTCVideoFrameListener?): Int {
        // Default form: 2D texture pixels delivered as a texture buffer, the formats used for the
        // beauty-processing listener in init and exitRoom.
        return setLocalVideoProcessListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE, listener)
    }

    /**
     * 设置第三方美颜的视频数据回调
     *
     * @return SDK 返回值，mTRTCCloud 为空时返回 -20
     */
    fun setLocalVideoProcessListener(pixelFormat: Int, bufferType: Int, listener: TRTCCloudListener.TRTCVideoFrameListener?): Int {
        // The `return ret` inside let leaves the method directly, so the -20 fallback below is
        // reached only when mTRTCCloud is null.
        mTRTCCloud?.let {
            // A null listener asks the SDK to remove processing; the log wording changes to match.
            val ret = it.setLocalVideoProcessListener(pixelFormat, bufferType, listener)
            val msg = if(ret == 0) "调用成功" else "调用失败：$ret"
            if (listener == null) {
                logDebug("setLocalVideoProcessListener", "移除第三方美颜的视频数据回调", msg)
                CallLogTool.addLog("TRTCClient2 => setLocalVideoProcessListener(移除第三方美颜的视频数据回调)：$msg")
            } else {
                logDebug("setLocalVideoProcessListener", "设置第三方美颜的视频数据回调", msg)
                CallLogTool.addLog("TRTCClient2 => setLocalVideoProcessListener(设置第三方美颜的视频数据回调)：$msg")
            }
            return ret
        } ?: run {
            logNull("setLocalVideoProcessListener", "设置第三方美颜的视频数据回调")
            CallLogTool.addLog("TRTCClient2 => setLocalVideoProcessListener(设置第三方美颜的视频数据回调)：mTRTCCloud is null")
        }

        // -20 is this wrapper's own code for having no SDK instance.
        return -20
    }

    /**
     * 发送自定义消息给房间内所有用户
     *
     * @param cmdID 消息类型【AUDIO_MUTE="1", VIDEO_MUTE="5"】
     * @return
     */
    fun sendCustomCmdMsg(cmdID: Int): Boolean {
        // Sends an empty payload, ordered and reliable; only the command id carries meaning.
        return sendCustomCmdMsg(cmdID, ByteArray(0), true, true);
    }

    /**
     * 发送自定义消息给房间内所有用户
     *
     * @param cmdID 消息类型【AUDIO_MUTE="1", VIDEO_MUTE="5"】
     * @param data  消息内容
     * @return
     */
    fun sendCustomCmdMsg(cmdID: Int, data: String?): Boolean {
        // A null or blank string becomes an empty array; for example, "  " sends 0 bytes. Any
        // other text is encoded as UTF-8.
        val bytes = if (data.isNullOrBlank()) {
            ByteArray(0)
        } else {
            data.toByteArray(Charset.forName("UTF-8"))
        }
        return sendCustomCmdMsg(cmdID, bytes, true, true)
    }

    /**
     * 发送自定义消息给房间内所有用户
     *
     * @param cmdID    消息类型【AUDIO_MUTE="1", VIDEO_MUTE="5"】
     * @param data     消息内容
     * @param ordered  是否有序
     * @param reliable 是否可靠
     * @return
     */
    fun sendCustomCmdMsg(cmdID: Int, data: ByteArray, ordered: Boolean, reliable: Boolean): Boolean {
        // Returns the SDK's boolean result, or false when there is no instance.
        mTRTCCloud?.let {
            // This decodes the payload only for the logs; arbitrary binary data can show as
            // replacement characters here.
            val dataStr = data.toString(Charset.forName("UTF-8"))
            // The numeric byte view complements the decoded text; for example, "Y" appears as
            // [89].
            val dataArray = data.contentToString()
            log("""
                sendCustomCmdMsg：发送自定义消息给房间内所有用户
                cmdID：$cmdID
                data：$dataArray
                data：$dataStr
                """.trimIndent())
            CallLogTool.addLog("TRTCClient2 => sendCustomCmdMsg(发送自定义消息)：" +
                    "cmdID：$cmdID，" +
                    "data：$dataStr"
            )
            // The label is only for the analysis event. Command 1 is read as audio mute with "Y"
            // or "N", while 5 and 6 are labelled as video pause and resume whatever the payload
            // is.
            val cmdStr = when (cmdID) {
                // 音频静音消息，内容 Y/N
                1 -> {
                    when (dataStr) {
                        "Y" -> "暂停发布本地音频流"
                        "N" -> "恢复发布本地音频流"
                        else -> "AUDIO_MUTE $dataStr"
                    }
                }
                5 -> {
                    "暂停发布本地视频流"
                }
                6 -> {
                    "恢复发布本地视频流"
                }
                else -> "UNKNOWN"
            }
            // ordered and reliable are passed through unchanged; the overloads above always set
            // both to true.
            val ret = it.sendCustomCmdMsg(cmdID, data, ordered, reliable)
            val dataStr2 = data.contentToString()
            logDebug("sendCustomCmdMsg", "发送自定义消息给房间内所有用户", "$ret，$cmdStr，$dataStr2", false)
            CallLogTool.addLog("TRTCClient2 => sendCustomCmdMsg(发送自定义消息)：" +
                    "cmdID：$cmdID，" +
                    "发送成功：$ret"
            )
            // The non-local return skips the null branch and the final false.
            return ret
        } ?: run {
            logNull("sendCustomCmdMsg", "发送自定义消息给房间内所有用户")
            CallLogTool.addLog("TRTCClient2 => sendCustomCmdMsg(发送自定义消息)：mTRTCCloud is null")
        }
        // Reached only when there is no SDK instance.
        return false
    }

    /**
     * 重力感应适配模式
     * 
     * @param mode
     *         0 不适配重力感应，用户发布出去的视频画面不受重力感应方向变化的影响
     *         1 适配重力感应，本地预览画面保持方向不变，远端上下旋转
     *         2 适配重力感应，本地预览画面进行相应的旋转，远端上下旋转
     */
    fun setGSensorMode(mode: Int) {
        // Modes 0 to 2 get descriptive labels; any other value is logged as "UNKNOWN" but still
        // forwarded.
        mTRTCCloud?.let {
            val modeStr = when (mode) {
                0 ->
                    "不适配重力感应，用户发布出去的视频画面不受重力感应方向变化的影响"
                1 ->
                    "适配重力感应，本地预览画面保持方向不变，远端上下旋转"
                2 ->
                    "适配重力感应，本地预览画面进行相应的旋转，远端上下旋转"
                else -> "UNKNOWN"
            }
            logDebug("setGSensorMode", "重力感应适配模式", modeStr)
            it.setGSensorMode(mode)
        } ?: run {
            logNull("setGSensorMode", "重力感应适配模式")
        }
    }

    /**
     * 设置重力感应适配的模式
     *
     * @param mode
     * 0 关闭重力感应
     * 1 开启重力感应，分辨率不一致时采用居中裁剪模式
     * 2 开启重力感应，分辨率不一致时采用叠加黑边模式
     */
    fun setGravitySensorAdaptiveMode(mode: Int) {
        // The label is only for the logs; the mode integer is forwarded as given.
        mTRTCCloud?.let {
            val modeStr = when (mode) {
                0 ->
                    "关闭重力感应，根据当前采集分辨率与设置的编码分辨率决策，如果两者不一致，则通过旋转90度，保证最大画幅。"
                1 ->
                    "开启重力感应，始终保证远端画面图像为正，中间过程需要处理分辨率不一致时，采用居中裁剪模式。"
                2 ->
                    "开启重力感应，始终保证远端画面图像为正，中间过程需要处理分辨率不一致时，采用叠加黑边模式。"
                else -> "UNKNOWN"
            }
            logDebug("setGravitySensorAdaptiveMode", "重力感应适配模式", modeStr)
            it.setGravitySensorAdaptiveMode(mode)
        } ?: run {
            logNull("setGravitySensorAdaptiveMode", "重力感应适配模式")
        }
    }

    /**
     * 显示调试仪表盘视图
     *
     * @param type 仪表盘类型
     */
    fun showDebugView(type: Int) {
        // The type is forwarded without checking.
        mTRTCCloud?.let {
            logDebug("showDebugView", "调试仪表盘", "$type")
            it.showDebugView(type)
        } ?: run {
            logNull("showDebugView", "调试仪表盘")
        }
    }

    /**
     * The analysis module name comes from the constructor's call type: 1 gives "call_audio", 2
     * gives "call_video", and for example 7 gives "7".
     */
    private val module: String get() {
        return when(mCallType) {
            1 -> "call_audio"
            2 -> "call_video"
            else -> mCallType.toString()
        }
    }

    /**
     * 打印Log、统计埋点
     *
     * @param tag1
     * @param tag2
     * @param msg
     */
    fun logDebug(tag1: String, tag2: String, msg: String? = null, logcat: Boolean = true) {
        // Builds "tag1 => tag2：msg". A null or blank msg leaves just the trailing colon, for
        // example "stopAllRemoteView => 停止订阅所有远端用户视频流：".
        val log = "$tag1 => $tag2：${if (msg.isNullOrBlank()) "" else msg}"
        // Callers that already wrote a multi-line logcat entry pass false here to avoid duplicate
        // output.
        if (logcat) {
            log(log)
        }
        // Sent for every call whatever the logcat flag says, including routine successes, not only
        // errors.
        AnalysisHelper.onExceptionEvent(module, log)
    }

    /**
     * 打印Log、统计埋点
     *
     * @param tag1
     * @param tag2
     * @param msg
     */
    fun logNull(tag1: String, tag2: String, msg: String? = null) {
        // Without a msg the text names the missing mTRTCCloud. Device-manager callers pass their
        // own "mTXDeviceManager is null" text instead.
        if (msg.isNullOrBlank()) {
            val log = "$tag1 => $tag2：mTRTCCloud is null"
            log(log)
            AnalysisHelper.onExceptionEvent(module, log)
        } else {
            val log = "$tag1 => $tag2：${msg}"
            log(log)
            AnalysisHelper.onExceptionEvent(module, log)
        }
    }

    /**
     * Used only to label scenes in logs. Unlisted scene values read "UNKNOWN" but are still passed
     * to enterRoom unchanged.
     */
    private fun getSceneDesc(scene: Int): String {
        return when (scene) {
            TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL -> "视频通话"
            TRTCCloudDef.TRTC_APP_SCENE_LIVE -> "视频互动直播"
            TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL -> "语音通话"
            TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM -> "语音互动直播"
            else -> "UNKNOWN"
        }
    }
}
