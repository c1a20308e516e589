// Stand-in for TRTCCloudListener (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Only the callbacks declared here can be overridden, unlike the SDK's TRTCCloudListener, which
 * also declares others such as onStatistics and onUserVoiceVolume.
 */
public abstract class TRTCCloudListener {
    public void onError(int errCode, String errMsg, Bundle extraInfo) {}
    public void onEnterRoom(long result) {}
    public void onExitRoom(int reason) {}
    public void onRemoteUserEnterRoom(String userId) {}
    public void onRemoteUserLeaveRoom(String userId, int reason) {}
    public void onUserVideoAvailable(String userId, boolean available) {}
    public void onUserAudioAvailable(String userId, boolean available) {}
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {}
    public void onFirstAudioFrame(String userId) {}
    public void onSendFirstLocalVideoFrame(int streamType) {}
    public void onSendFirstLocalAudioFrame() {}
    public void onRemoteVideoStatusUpdated(String userId, int streamType, int status, int reason, Bundle extraInfo) {}
    public void onRemoteAudioStatusUpdated(String userId, int status, int reason, Bundle extraInfo) {}
    public void onUserVideoSizeChanged(String userId, int streamType, int newWidth, int newHeight) {}
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {}
    public void onConnectionLost() {}
    public void onTryToReconnect() {}
    public void onConnectionRecovery() {}
    public void onCameraDidReady() {}
    public void onMicDidReady() {}
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {}
    public void onStartPublishMediaStream(String taskId, int code, String message, Bundle extraInfo) {}
    public void onCdnStreamStateChanged(String cdnUrl, int status, int code, String msg, Bundle extraInfo) {}

    public interface TRTCVideoFrameListener {
        void onGLContextCreated();

        int onProcessVideoFrame(TRTCCloudDef.TRTCVideoFrame srcFrame, TRTCCloudDef.TRTCVideoFrame dstFrame);

        void onGLContextDestory();
    }
}
