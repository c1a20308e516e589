// Stand-in for TRTCCloud (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** A media engine without media: entering and leaving a room and starting a publish report to the listeners; no remote user ever appears. */
public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final LinkedHashSet<TRTCCloudListener> listeners = new LinkedHashSet<>();
    private boolean inRoom;
    private boolean frontCamera = true;

    private final TXDeviceManager deviceManager = new TXDeviceManager() {
        public boolean isFrontCamera() { return frontCamera; }
        public int switchCamera(boolean front) { frontCamera = front; return 0; }
        public boolean isAutoFocusEnabled() { return false; }
        public int enableCameraAutoFocus(boolean enabled) { return 0; }
        public boolean enableCameraTorch(boolean enabled) { return false; }
        public void setCameraCapturerParam(TXDeviceManager.TXCameraCaptureParam param) {}
    };

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) sInstance = new TRTCCloud();
        return sInstance;
    }

    /**
     * This only drops the reference, while the SDK also frees the engine's resources.
     */
    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    public static long generateCustomPTS() {
        return SystemClock.elapsedRealtime();
    }

    public synchronized void setListener(TRTCCloudListener listener) {
        listeners.clear();
        if (listener != null) listeners.add(listener);
    }

    public synchronized void addListener(TRTCCloudListener listener) { listeners.add(listener); }
    public synchronized void removeListener(TRTCCloudListener listener) { listeners.remove(listener); }

    public synchronized void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final List<TRTCCloudListener> targets = new ArrayList<>(listeners);
        final long start = SystemClock.elapsedRealtime();
        inRoom = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            // onEnterRoom reads a positive value as the entry time in ms and a negative value as
            // an error; this stub always reports success, at least 1 ms, whatever the params.
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
            for (TRTCCloudListener l : targets) l.onEnterRoom(elapsed);
        });
    }

    public synchronized void exitRoom() {
        if (!inRoom) return;
        inRoom = false;
        final List<TRTCCloudListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TRTCCloudListener l : targets) l.onExitRoom(0);
        });
    }

    public TXDeviceManager getDeviceManager() { return deviceManager; }

    /**
     * This always fails in this stub, while the SDK sends the message to the other users in the
     * room.
     */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) { return false; }
    public int startSpeedTest(TRTCCloudDef.TRTCSpeedTestParams params) { return 0; }
    public int setLocalVideoProcessListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoFrameListener listener) { return 0; }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {}
    public void setVideoEncoderMirror(boolean mirror) {}
    public void setVideoEncoderRotation(int rotation) {}
    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {}
    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {}
    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {}
    public void setGSensorMode(int mode) {}
    public void setGravitySensorAdaptiveMode(int mode) {}
    public void setVideoMuteImage(Bitmap image, int fps) {}
    public void showDebugView(int showType) {}
    /**
     * This only records which camera was chosen and draws no preview into the view, unlike the
     * SDK.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) { this.frontCamera = frontCamera; }
    public void updateLocalView(TXCloudVideoView view) {}
    public void stopLocalPreview() {}
    public void muteLocalVideo(int streamType, boolean mute) {}
    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {}
    public void updateRemoteView(String userId, int streamType, TXCloudVideoView view) {}
    public void stopRemoteView(String userId, int streamType) {}
    public void stopAllRemoteView() {}
    public void muteRemoteVideoStream(String userId, int streamType, boolean mute) {}
    public void startLocalAudio(int quality) {}
    public void stopLocalAudio() {}
    public void muteLocalAudio(boolean mute) {}
    public void muteRemoteAudio(String userId, boolean mute) {}
    public void setRemoteAudioVolume(String userId, int volume) {}
    public void setAudioRoute(int route) {}
    public void enableAudioVolumeEvaluation(int interval) {}
    public void enableAudioVolumeEvaluation(int interval, boolean enableVad) {}
    public void enableCustomVideoCapture(int streamType, boolean enable) {}
    public void sendCustomVideoData(int streamType, TRTCCloudDef.TRTCVideoFrame frame) {}
    public void startPublishing(String streamId, int streamType) {}
    public void stopPublishing() {}
    /** The engine answers a publish request with the task id later calls name. */
    public synchronized void startPublishMediaStream(TRTCCloudDef.TRTCPublishTarget target, TRTCCloudDef.TRTCStreamEncoderParam params, TRTCCloudDef.TRTCStreamMixingConfig config) {
        final List<TRTCCloudListener> targets = new ArrayList<>(listeners);
        final String taskId = "task" + SystemClock.elapsedRealtimeNanos();
        new Handler(Looper.getMainLooper()).post(() -> {
            // Every publish is reported as a success (code 0) with an empty message, while the SDK
            // can report a nonzero error code.
            for (TRTCCloudListener l : targets) l.onStartPublishMediaStream(taskId, 0, "", null);
        });
    }
    public void updatePublishMediaStream(String taskId, TRTCCloudDef.TRTCPublishTarget target, TRTCCloudDef.TRTCStreamEncoderParam params, TRTCCloudDef.TRTCStreamMixingConfig config) {}
    public void stopPublishMediaStream(String taskId) {}
    public void setLocalViewFillMode(int mode) {}
    public void setLocalViewMirror(int mirrorType) {}
    public void setLocalViewRotation(int rotation) {}
    public void setRemoteViewFillMode(String userId, int mode) {}
    public void setRemoteViewRotation(String userId, int rotation) {}
}
