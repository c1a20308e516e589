/*
 * Wraps the TRTC SDK's shared TRTCCloud object behind one instance. The constructor takes the
 * shared instance and installs the caller's listener. Each public method then builds the SDK
 * parameter object it needs and forwards the call, or does nothing or returns a fixed fallback
 * once the cloud reference is null. The expected order is: construct, configure encoder, render
 * and audio settings, enterRoom, media calls, then exitRoom. exitRoom stops the microphone, leaves
 * the room, detaches the listener, nulls the reference and destroys the shared instance. Local
 * render settings are kept in one field so rotation and mirror changes can build on the last
 * values.
 */
package com.selsano.www.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Arrays;

/**
 * An instance is single-use: mTRTCCloud is assigned only in the constructor, so after exitRoom
 * every method on this object stays a no-op and a new TRTCClient is needed for another session.
 */
public class TRTCClient {

    /**
     * Log tag used both by showLog and by the unconditional timing log in release.
     */
    private static final String TAG = "TRTCClient";

    /**
     * Set only in the constructor and nulled in exitRoom; every method checks it before touching
     * the SDK, which is what turns calls after exit into silent no-ops.
     */
    private TRTCCloud mTRTCCloud; //腾讯实时音视频SDK类
    /**
     * Starts false, so showLog prints nothing until enableLog(true) is called.
     */
    private boolean mEnableLog;

    /**
     * Stays null until setLocalRenderParams or setLocalRenderRotation runs; getMirrorType and
     * getRotation return defaults while it is null.
     */
    private TRTCCloudDef.TRTCRenderParams mLocalRenderParams;

    /**
     * Takes the shared instance rather than creating a private one, so the listener passed here is
     * set on that process-wide object.
     */
    public TRTCClient(Context context, TRTCCloudListener listener) {
        super();
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(listener);
    }

    /**
     * 设置是否输出日志
     * 注意：此日志为本类封装的日志，并不是腾讯实时音视频sdk的日志输出接口
     */
    public void enableLog(boolean enable) {
        // Affects only showLog output; the timing line in release is written whatever this flag
        // holds.
        mEnableLog = enable;
    }

    /**
     * Central gate for this class's debug output; messages are built by callers even when logging
     * is off.
     */
    private void showLog(String msg) {
        if (mEnableLog) {
            Log.d(TAG, msg);
        }
    }


    /**
     * 进房
     */

    public void enterRoom(int sdkAppId, String userId, String roomId, String sign, int scene, boolean anchor) {
        // The signature is printed as a fixed mask so it never reaches logcat; an unknown scene
        // yields an empty description from getSceneDesc.
        showLog("enterRoom：" + getSceneDesc(scene) + "\nanchor：" + anchor + "\nappId：" + sdkAppId +
                "\nuserId：" + userId + "\nroomId：" + roomId + "\ntoken：***");
        // Role is set only for the live and voice-chatroom scenes; for call scenes it keeps the
        // TRTCParams default and the anchor flag is ignored.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        //用户身份，仅适用于直播场景：主播或观众
        if (scene == TRTCCloudDef.TRTC_APP_SCENE_LIVE || scene == TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM) {
            params.role = anchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        }
        params.sdkAppId = sdkAppId;
        params.userId = userId;
        params.strRoomId = roomId;
        params.userSig = sign;

        // After exitRoom this skips the SDK call without any error, so callers get no signal that
        // entry was not attempted.
        if (mTRTCCloud != null) {
            mTRTCCloud.enterRoom(params, scene);
        }
    }

    /**
     * 退出房间
     */
    public void exitRoom(int scene) {
        // The microphone is stopped before leaving the room, and the listener is detached only
        // after the exit request is issued.
        showLog("exitRoom：" + getSceneDesc(scene));
        if (mTRTCCloud != null) {
            stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
            showLog("exitRoom：true");
        }
        // Nulled whether or not a cloud was present, so a second exitRoom just logs and calls
        // release again.
        mTRTCCloud = null;

        // Destroys the shared instance, so any other holder of TRTCCloud.sharedInstance in the
        // process loses it as well.
        release();
    }

    /**
     * Static so it can be called without a client; the elapsed milliseconds around
     * destroySharedInstance are logged regardless of enableLog.
     */
    public static void release() {
        long time = System.currentTimeMillis();
        TRTCCloud.destroySharedInstance();
        Log.d(TAG, "release time：" + (System.currentTimeMillis() - time) + "ms");
    }

    /**
     * 默认图像质量
     */

    public void setVideoEncoderParam() {
        // Preset used when no custom values are given: portrait, 15 fps and 550 kbps, as the log
        // text states.
        showLog("setVideoEncoderParam：\n视频分辨率：360x640\n分辨率模式：竖屏\n视频帧率：15\n视频码率：550kbps");
        TRTCCloudDef.TRTCVideoEncParam encConfig = new TRTCCloudDef.TRTCVideoEncParam();
        //视频采集分辨率
        encConfig.videoResolution = 108;
        //视频分辨率方向
        //横屏：代表画面宽>高
        //竖屏：代表画面高>宽
        encConfig.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        //视频帧率
        encConfig.videoFps = 15;
        //视频码率
        encConfig.videoBitrate = 550;

        // Like the other setters, the configuration is dropped silently once the client has
        // exited.
        if (mTRTCCloud != null) {
            mTRTCCloud.setVideoEncoderParam(encConfig);
        }

    }


    /**
     * 设置视频编码参数
     * 该设置决定了远端用户看到的画面质量
     *
     * @param videoResolution     视频采集分辨率
     * @param videoResolutionMode 分辨率模式
     * @param videoFps            视频帧率
     * @param videoBitrate        视频码率
     */
    public void setVideoEncoderParam(int videoResolution, int videoResolutionMode, int videoFps, int videoBitrate) {
        // Values are logged and forwarded as given, with no range checks.
        showLog("setVideoEncoderParam：" + "\n视频分辨率：" + videoResolution + "\n分辨率模式：" + videoResolutionMode
                + "\n视频帧率：" + videoFps + "\n视频码率：" + videoBitrate + "kbps");
        TRTCCloudDef.TRTCVideoEncParam encConfig = new TRTCCloudDef.TRTCVideoEncParam();
        //视频采集分辨率
        encConfig.videoResolution = videoResolution;
        //视频分辨率方向
        //横屏：代表画面宽>高
        //竖屏：代表画面高>宽
        encConfig.videoResolutionMode = videoResolutionMode;
        //视频帧率
        encConfig.videoFps = videoFps;
        //视频码率
        encConfig.videoBitrate = videoBitrate;

        if (mTRTCCloud != null) {
            mTRTCCloud.setVideoEncoderParam(encConfig);
        }
    }

    /**
     * 设置本地编码画面是否镜像
     *
     * @param enable true：镜像；false：非镜像。
     */
    public void setVideoEncoderMirror(boolean enable) {
        // Logs only when a cloud exists, unlike most methods here, which log before the null
        // check.
        if (mTRTCCloud != null) {
            showLog("setVideoEncoderMirror：" + enable);
            mTRTCCloud.setVideoEncoderMirror(enable);
        }
    }

    /**
     * 设置本地编码画面方向
     *
     * @param rotation 0：不旋转；1：顺时针旋转 90 度；2：顺时针旋转 180 度；3：顺时针旋转 270 度
     */
    public void setVideoEncoderRotation(int rotation) {
        // Codes 0 to 3 are logged as 0, 90, 180 and 270 degrees; any other value is not logged but
        // is still forwarded to the SDK.
        if (rotation == 0) {
            showLog("setVideoEncoderRotation：画面方向：" + 0);
        } else if (rotation == 1) {
            showLog("setVideoEncoderRotation：画面方向：" + 90);
        } else if (rotation == 2) {
            showLog("setVideoEncoderRotation：画面方向：" + 180);
        } else if (rotation == 3) {
            showLog("setVideoEncoderRotation：画面方向：" + 270);
        }

        if (mTRTCCloud != null) {
            mTRTCCloud.setVideoEncoderRotation(rotation);
        }
    }

    /*
     * @see TRTC_VIDEO_QOS_PREFERENCE_SMOOTH = 1; //流畅优先
     * @see TRTC_VIDEO_QOS_PREFERENCE_CLEAR = 2;    //画质优先
     */
    public void setNetworkQosParam(int vQosPreference) {
        // The preference argument is passed through unchanged, while the control mode is fixed.
        TRTCCloudDef.TRTCNetworkQosParam param = new TRTCCloudDef.TRTCNetworkQosParam();
        // 流控模式：0-客户端模式；1-云端控制模式
        param.controlMode = 1;
        //弱网下的控制策略，TRTC_VIDEO_QOS_PREFERENCE_SMOOTH-流畅优先，TRTC_VIDEO_QOS_PREFERENCE_CLEAR-清晰优先
        param.preference = vQosPreference;

        if (mTRTCCloud != null) {
            mTRTCCloud.setNetworkQosParam(param);

        }
    }


    /**
     * 开启测速
     */
    public void startSpeedTest(int appId, String userId, String sign) {
        // Takes the same app id, user id and signature as enterRoom; the bandwidth fields are set
        // to fixed values.
        TRTCCloudDef.TRTCSpeedTestParams params = new TRTCCloudDef.TRTCSpeedTestParams();
        params.sdkAppId = appId;
        params.userId = userId;
        params.userSig = sign;
        params.expectedUpBandwidth = -1;
        params.expectedDownBandwidth = -1;

        if (mTRTCCloud != null) {
            mTRTCCloud.startSpeedTest(params);
        }
    }


    /**
     * 本地静音
     */
    public void muteLocalAudio(boolean enable) {
        // Logs even when the client has exited, then forwards only if the cloud still exists.
        showLog("muteLocalAudio：本地静音：" + enable);
        if (mTRTCCloud != null) {
            mTRTCCloud.muteLocalAudio(enable);
        }
    }

    /**
     * 远端静音
     */
    public void muteRemoteAudio(String userId, boolean mute) {
        // Acts per user id, so each remote user has to be muted separately.
        showLog("muteRemoteAudio：用户：" + userId + "，远端静音：" + mute);
        if (mTRTCCloud != null) {
            mTRTCCloud.muteRemoteAudio(userId, mute);
        }
    }

    /**
     * 设置音量
     */
    public void setRemoteAudioVolume(String userId, boolean mute) {
        // The log text reports the flag as mute, because the boolean is mapped to a volume below.
        showLog("setRemoteAudioVolume：用户：" + userId + "，远端静音：" + mute);

        if (mTRTCCloud != null) {
            // Only two volumes are possible here: mute true gives 0 and false gives 100.
            mTRTCCloud.setRemoteAudioVolume(userId, mute ? 0 : 100);
        }
    }


    /**
     * 暂停/恢复发布本地视频流
     */
    public void muteLocalVideo(boolean mute) {
        showLog("muteLocalVideo：暂停发布本地的视频流：" + mute);
        // mute为true时，表示暂停发布本地的视频流，反之，表示恢复发布本地的视频流。
        if (mTRTCCloud != null) {
            // Acts only on the big video stream type.
            mTRTCCloud.muteLocalVideo(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute);
        }
    }

    /**
     * 订阅远端视频
     */
    public void muteRemoteVideoStream(String userId, boolean mute) {
        showLog("muteRemoteVideoStream：暂停订阅远端的视频流：" + mute);
        // mute为true时，表示暂停接收远端视频流，反之，表示恢复接收远端视频流。
        if (mTRTCCloud != null) {
            // Pauses or resumes only the big stream of the given user.
            mTRTCCloud.muteRemoteVideoStream(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, mute);
        }
    }

    /**
     * 扬声器
     */
    public void enableAudioSpeaker(boolean enable) {
        // true selects the speaker route and false the earpiece route; logging and the cloud check
        // happen in setAudioRoute.
        setAudioRoute(enable ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER :
                TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);

    }

    /**
     * 设置音频路由
     *
     * @param audioRoute 0：扬声器；1：听筒
     */
    public void setAudioRoute(int audioRoute) {
        // Logs true only for route 0, which the javadoc above calls the speaker.
        showLog("enableAudioSpeaker：扬声器：" + (audioRoute == 0));
        if (mTRTCCloud != null) {
            mTRTCCloud.setAudioRoute(audioRoute);
        }
    }


    /**
     * 开始渲染远端成员的视频画面
     */
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        // A null user id is ignored without logging; otherwise it defaults to the big stream.
        if (userId == null) {
            return;
        }
        startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, txCloudVideoView);
    }

    /**
     * Returns early on a null user id before logging or touching the SDK.
     */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView txCloudVideoView) {
        if (userId == null) {
            return;
        }
        showLog("startRemoteView：用户：" + userId + "，视频流类型：" + streamType);
        if (mTRTCCloud != null) {
            mTRTCCloud.startRemoteView(userId, streamType, txCloudVideoView);
        }
    }

    /**
     * 停止渲染远端视频画面
     *
     * @param userId 用户ID
     */
    public void stopRemoteView(String userId) {
        // Same null guard as startRemoteView; defaults to the big stream.
        if (userId == null) {
            return;
        }
        stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
    }

    /**
     * Stops the given stream type only, so a view started on another type keeps rendering.
     */
    public void stopRemoteView(String userId, int streamType) {
        if (userId == null) {
            return;
        }

        showLog("stopRemoteView：用户：" + userId + "，视频流类型：" + streamType);
        if (mTRTCCloud != null) {
            mTRTCCloud.stopRemoteView(userId, streamType);
        }
    }

    /**
     * 停止所有远端视频画面的渲染
     */

    public void stopAllRemoteView() {
        // Silently a no-op after exitRoom.
        if (mTRTCCloud != null) {
            mTRTCCloud.stopAllRemoteView();
        }
    }

    /**
     * 本地渲染参数
     */
    public void setLocalRenderParams() {
        // Defaults: fill mode, mirror enabled and rotation 0.
        setLocalRenderParams(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL, TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
    }

    public void setLocalRenderParams(int fillMode, int mirrorType, int rotation) {
        // A new object replaces the stored one on each call, so a reference obtained earlier from
        // getLocalRenderParams keeps the old values.
        mLocalRenderParams = new TRTCCloudDef.TRTCRenderParams();
        // setRenderMode 更改本地摄像头显示画面的等比or拉伸模式,fill填充时，画面可能会有被拉伸的风险，fit 自适应时可能会有黑边。
        mLocalRenderParams.fillMode = fillMode;
        //设置本地图像镜像模式 用于控制本地预览图像的镜像模式
        mLocalRenderParams.mirrorType = mirrorType;
        // 渲染顺时针旋转角度
        mLocalRenderParams.rotation = rotation;
        // The stored params are updated even when the cloud is gone, so the getters still report
        // them after exit.
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalRenderParams(mLocalRenderParams);
        }
    }

    /**
     * Does nothing at all after exit, not even storing the rotation.
     */
    public void setLocalRenderRotation(int rotation) {
        if (mTRTCCloud != null) {
            // When nothing is stored yet, it builds fill mode plus the default mirror; the
            // rotation is filled in next.
            if (mLocalRenderParams == null) {
                int mirrorType = getMirrorType();
                mLocalRenderParams = new TRTCCloudDef.TRTCRenderParams();
                mLocalRenderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                // getMirrorType() was read while mLocalRenderParams was still null, so it holds its
                // default, mirror enabled.
                mLocalRenderParams.mirrorType = mirrorType;
            }
            // Mutates the stored object in place, so a reference from getLocalRenderParams sees
            // the new rotation.
            mLocalRenderParams.rotation = rotation;
            showLog("setLocalRenderParams rotation：" + rotation);
            mTRTCCloud.setLocalRenderParams(mLocalRenderParams);
        }
    }

    /**
     * Returns the stored object itself, or null before any local render setup.
     */
    public TRTCCloudDef.TRTCRenderParams getLocalRenderParams() {
        return mLocalRenderParams;
    }

    /**
     * Falls back to mirror enabled when no local params are stored.
     */
    public int getMirrorType() {
        if (mLocalRenderParams != null) {
            return mLocalRenderParams.mirrorType;
        }
        return TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
    }

    /**
     * Falls back to rotation 0 when no local params are stored.
     */
    public int getRotation() {
        if (mLocalRenderParams != null) {
            return mLocalRenderParams.rotation;
        }

        return TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
    }

    /**
     * 本地镜像模式
     */
    public void switchMirrorType() {
        // No-op until local params exist. Any mode other than disabled (for example auto) becomes
        // disabled. Both branches reset fill mode and rotation: a stored rotation of 90 with
        // mirror enabled ends up as mirror disabled and rotation 0.
        if (mLocalRenderParams != null) {
            if (mLocalRenderParams.mirrorType == TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE) {
                setLocalRenderParams(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL,
                        TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE, TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
            } else {
                setLocalRenderParams(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL,
                        TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE,
                        TRTCCloudDef.TRTC_VIDEO_ROTATION_0);
            }
        }
    }

    /**
     * Defaults to the big stream type.
     */
    public void updateRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        updateRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, txCloudVideoView);
    }

    /**
     * Forwards without the null user id guard that startRemoteView applies.
     */
    public void updateRemoteView(String userId, int streamType, TXCloudVideoView txCloudVideoView) {
        if (mTRTCCloud != null) {
            mTRTCCloud.updateRemoteView(userId, streamType, txCloudVideoView);
        }
    }

    /**
     * Defaults: big stream, fill mode, automatic mirror and rotation 0.
     */
    public void setRemoteRenderParams(String userId) {
        setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL, TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO, 0);
    }

    /**
     * 远端设置渲染参数
     */
    public void setRemoteRenderParams(String userId, int streamType, int fillMode, int mirrorType, int rotation) {
        // Built fresh on each call and not stored, unlike the local render params.
        TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
        renderParams.fillMode = fillMode;
        renderParams.mirrorType = mirrorType;
        renderParams.rotation = rotation;

        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteRenderParams(userId, streamType, renderParams);
        }
    }

    /**
     * 开始本地画面预览
     */
    public void startLocalPreview(boolean enable, TXCloudVideoView txCloudVideoView) {
        if (mTRTCCloud != null) {
            // The log labels true as the front camera and false as the rear camera.
            showLog("startLocalPreview：开始本地画面预览：" + (enable ? "前置摄像头" : "后置摄像头"));
            mTRTCCloud.startLocalPreview(enable, txCloudVideoView);
        }
    }

    /**
     * Only rebinds the preview view; it does not start a preview.
     */
    public void updateLocalView(TXCloudVideoView txCloudVideoView) {
        if (mTRTCCloud != null) {
            showLog("updateLocalView：更新本地画面预览");
            mTRTCCloud.updateLocalView(txCloudVideoView);
        }
    }

    /**
     * Logs only when a cloud exists.
     */
    public void stopLocalPreview() {
        if (mTRTCCloud != null) {
            showLog("stopLocalPreview：停止本地画面预览");
            mTRTCCloud.stopLocalPreview();
        }
    }

    /**
     * 自动对焦
     */
    public void enableCameraAutoFocus(boolean isAutoFocus) {
        if (mTRTCCloud == null) {
            return;
        }
        showLog("enableCameraAutoFocus：自动对焦：" + isAutoFocus);
        // The device manager is fetched from the cloud on every call instead of being cached.
        mTRTCCloud.getDeviceManager().enableCameraAutoFocus(isAutoFocus);
    }

    /**
     * 打开闪光灯
     */
    public void enableCameraTorch(boolean isTorch) {
        if (mTRTCCloud == null) {
            return;
        }
        showLog("enableCameraTorch：闪光灯：" + isTorch);
        mTRTCCloud.getDeviceManager().enableCameraTorch(isTorch);
    }

    /**
     * 切换摄像头
     */
    public boolean switchCamera() {
        // Returns false after exit without touching the device manager.
        if (mTRTCCloud == null) {
            return false;
        }
        TXDeviceManager deviceManager = mTRTCCloud.getDeviceManager();
        // Asks for the opposite of the current facing, so repeated calls alternate front and back.
        boolean isFront = deviceManager.isFrontCamera();
        showLog("switchCamera：切换摄像头：" + !isFront);
        int result = deviceManager.switchCamera(!isFront);
        showLog("switchCamera：" + (result == 0));
        // true only when the SDK call returns 0; any other code is reported as false.
        return result == 0;
    }

    /**
     * 是否开启自动对焦
     */
    public boolean isAutoFocusEnabled() {
        // Reports false after exit rather than throwing.
        if (mTRTCCloud == null) {
            return false;
        }
        return mTRTCCloud.getDeviceManager().isAutoFocusEnabled();
    }

    /**
     * Reports the front camera after exit, as a fixed fallback.
     */
    public boolean isFrontCamera() {
        if (mTRTCCloud == null) {
            return true;
        }
        return mTRTCCloud.getDeviceManager().isFrontCamera();
    }

    /**
     * 开始本地音频采集
     */

    public void startLocalAudio() {
        // Defaults to the speech quality preset.
        startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
    }

    public void startLocalAudio(int quality) {
        // Only the default, speech and music presets are logged; other values are forwarded
        // without a log line.
        if (quality == TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT) {
            showLog("startLocalAudio：麦克风采集：默认模式");
        } else if (quality == TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH) {
            showLog("startLocalAudio：麦克风采集：语音模式");
        } else if (quality == TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC) {
            showLog("startLocalAudio：麦克风采集：音乐模式");
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.startLocalAudio(quality);
        }
    }

    /**
     * 停止本地音频采集
     */
    public void stopLocalAudio() {
        // Also called from exitRoom, before the room is left.
        if (mTRTCCloud != null) {
            showLog("stopLocalAudio：停止麦克风采集");
            mTRTCCloud.stopLocalAudio();
        }
    }

    /**
     * 以下接口属于已废弃的接口，已不建议使用。
     */


    @Deprecated
    public void setLocalViewFillMode(int mode) {
        // Plain passthroughs kept for older callers, each guarded by the same null check.
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalViewFillMode(mode);
        }
    }

    @Deprecated
    public void setLocalViewMirror(int localMirrorType) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalViewMirror(localMirrorType);
        }
    }

    @Deprecated
    public void setLocalViewRotation(int rotation) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setLocalViewRotation(rotation);
        }
    }

    @Deprecated
    public void setRemoteViewFillMode(String userId, int mode) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteViewFillMode(userId, mode);
        }
    }

    @Deprecated
    public void setRemoteViewRotation(String userId, int rotation) {
        if (mTRTCCloud != null) {
            mTRTCCloud.setRemoteViewRotation(userId, rotation);
        }
    }

    @Deprecated
    public void enableAudioVolumeEvaluation(int interval) {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableAudioVolumeEvaluation(interval);
        }
    }

    /**
     * The arguments are reordered to the SDK's interval-then-enable signature.
     */
    @Deprecated
    public void enableAudioVolumeEvaluation(boolean enable, int interval) {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableAudioVolumeEvaluation(interval, enable);
        }
    }

    /**
     * 自定义采集
     */

    public void enableCustomVideoCapture() {
        // Enables custom capture on the big stream.
        enableCustomVideoCapture(true);
    }

    /**
     * Both enabling and disabling act on the big stream only.
     */
    public void enableCustomVideoCapture(boolean enable) {
        if (mTRTCCloud != null) {
            mTRTCCloud.enableCustomVideoCapture(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, enable);
        }
    }

    /**
     * 生成自定义采集时使用的时间戳
     */
    public long generateCustomPTS() {
        if (mTRTCCloud != null) {
            // The static SDK call is still gated on the cloud reference, so 0 is returned after
            // exit.
            return TRTCCloud.generateCustomPTS();
        }
        return 0;
    }

    /**
     * 发送视频数据
     */
    public void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
        // Frames go to the big stream; after exit they are dropped silently.
        if (mTRTCCloud != null) {
            mTRTCCloud.sendCustomVideoData(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, frame);
        }
    }

    /**
     * 设置本地预览画面的自定义渲染回调
     */
    public int setLocalVideoProcessListener(TRTCCloudListener.TRTCVideoFrameListener listener) {
        // Uses fixed pixel format and buffer type codes.
        return setLocalVideoProcessListener(2, 3, listener);
    }

    public int setLocalVideoProcessListener(int pixelFormat, int buffType,
                                            TRTCCloudListener.TRTCVideoFrameListener listener) {
        if (mTRTCCloud != null) {
            return mTRTCCloud.setLocalVideoProcessListener(pixelFormat, buffType, listener);
        }
        // After exit, -20 is returned instead of an SDK result.
        return -20;
    }

    /**
     * 发送自定义消息
     * 注意：该功能可用于在房间里的所有用户之间广播自定义的数据。
     */
    public boolean sendCustomCmdMsg(int cmdID) {
        // Sends an empty payload, reliable and ordered.
        return sendCustomCmdMsg(cmdID, new byte[0], true, true);
    }

    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        // Stays false after exit, so callers cannot tell exit apart from a failed send.
        boolean isCompleted = false;
        if (mTRTCCloud != null) {
            // The whole payload is written to the log as a byte list.
            showLog("sendCustomCmdMsg：cmdID：" + cmdID + "，data：" + Arrays.toString(data));
            isCompleted = mTRTCCloud.sendCustomCmdMsg(cmdID, data, reliable, ordered);
        }
        return isCompleted;
    }

    /**
     * 开启/关闭视频重力感应模式
     *
     * @param mode 0：不适配；1：适配，本地预览不旋转；2：适配，本地预览随之旋转
     */
    public void setGSensorMode(int mode) {
        if (mTRTCCloud != null) {
            // Modes 0 to 2 get a log line; any other mode is forwarded without one.
            if (mode == 0) {
                showLog("不适配重力感应，用户发布出去的视频画面不受重力感应方向变化的影响");
            } else if (mode == 1) {
                showLog("适配重力感应，本地预览画面保持方向不变，远端上下旋转");
            } else if (mode == 2) {
                showLog("适配重力感应，本地预览画面进行相应的旋转，远端上下旋转");
            }
            mTRTCCloud.setGSensorMode(mode);
        }
    }


    /**
     * 启动 CDN 旁路推流
     *
     * @param streamId 流 ID
     */
    public void startPublishing(String streamId) {
        if (mTRTCCloud != null) {
            // Publishes the big stream under the given stream id.
            mTRTCCloud.startPublishing(streamId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }


    /**
     * Silently a no-op after exit.
     */
    public void stopPublishing() {
        if (mTRTCCloud != null) {
            mTRTCCloud.stopPublishing();
        }
    }

    /**
     * 发布媒体流到 CDN
     *
     * @param rtmpUrl 地址
     */
    public void startPublishMediaStream(String rtmpUrl) {
        // The URL is logged before validation; a blank or whitespace-only URL returns without
        // calling the SDK.
        showLog("startPublishMediaStream：rtmpUrl：" + rtmpUrl);
        if (TextUtils.isEmpty(rtmpUrl.trim())) {
            return;
        }
        if (mTRTCCloud != null) {
            //目标CDN 的地址及相关参数
            TRTCCloudDef.TRTCPublishTarget target = new TRTCCloudDef.TRTCPublishTarget();
            //发布模式
            target.mode = 1;
            //CDN 转推地址列表
            TRTCCloudDef.TRTCPublishCdnUrl urls = new TRTCCloudDef.TRTCPublishCdnUrl();
            // A single CDN entry is built, with the internal line flag set.
            urls.rtmpUrl = rtmpUrl;
            urls.isInternalLine = true;
            target.cdnUrlList.add(urls);
            // The two remaining arguments are passed as null.
            mTRTCCloud.startPublishMediaStream(target, null, null);
        }
    }

    /**
     * 更新发布的媒体流
     *
     * @param taskId  id
     * @param rtmpUrl 地址
     */
    public void updatePublishMediaStream(String taskId, String rtmpUrl) {
        // Both the task id and the URL must be non-blank, or the call returns early.
        showLog("updatePublishMediaStream：taskId：" + taskId + "，rtmpUrl：" + rtmpUrl);
        if (TextUtils.isEmpty(taskId.trim())) {
            return;
        }
        if (TextUtils.isEmpty(rtmpUrl.trim())) {
            return;
        }
        if (mTRTCCloud != null) {
            //目标CDN 的地址及相关参数
            TRTCCloudDef.TRTCPublishTarget target = new TRTCCloudDef.TRTCPublishTarget();
            //发布模式
            target.mode = 1;
            //CDN 转推地址列表
            TRTCCloudDef.TRTCPublishCdnUrl urls = new TRTCCloudDef.TRTCPublishCdnUrl();
            // Builds the same single-entry target as startPublishMediaStream.
            urls.rtmpUrl = rtmpUrl;
            urls.isInternalLine = true;
            target.cdnUrlList.add(urls);
            // The task id selects which running publish task gets the new target.
            mTRTCCloud.updatePublishMediaStream(taskId, target, null, null);
        }
    }

    /**
     * 停止发布媒体流
     *
     * @param taskId id
     */
    public void stopPublishMediaStream(String taskId) {
        showLog("stopPublishMediaStream：taskId：" + taskId);
        // A blank task id returns before the SDK is called.
        if (TextUtils.isEmpty(taskId.trim())) {
            return;
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.stopPublishMediaStream(taskId);
        }
    }

    // 空实现
    public void enableAudioVolumeEvaluation(boolean enable, int interval,
                                            boolean enableVadDetection, boolean enableSpectrumCalculation) {
    }

    /**
     * 获取版本号
     */

    public static String getVersion() {
        // A constant string, not queried from the SDK.
        return "12.7.0.19083";
    }

    public String getSceneDesc(int scene) {
        // Used only for log text; an unrecognised scene gives an empty string.
        String sceneDesc = "";
        if (TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL == scene) {
            sceneDesc = "视频通话";
        } else if (TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL == scene) {
            sceneDesc = "语音通话";
        } else if (TRTCCloudDef.TRTC_APP_SCENE_LIVE == scene) {
            sceneDesc = "视频互动直播";
        } else if (TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM == scene) {
            sceneDesc = "语音互动直播";
        }
        return sceneDesc;
    }

}
