// Stand-in for Agora RtcEngine (io.agora.rtc:full-sdk:3.4.0 loads Android-only native libraries): written from this app's calls.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/** A media engine without media: joining and leaving a channel report to the handler; no remote user ever appears. */
public class RtcEngine {
    private static RtcEngine sInstance;

    private IRtcEngineEventHandler handler;
    private long joinTime = -1;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sInstance == null) sInstance = new RtcEngine(handler); else sInstance.handler = handler;
        return sInstance;
    }

    public static synchronized void destroy() {
        sInstance = null;
    }

    public static String getSdkVersion() {
        return "3.4.0";
    }

    /**
     * Always gives an empty string in this stub, unlike Agora's engine, which returns a text
     * describing the error code.
     */
    public static String getErrorDescription(int error) {
        return "";
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        final IRtcEngineEventHandler h = handler;
        final long start = SystemClock.elapsedRealtime();
        joinTime = start;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (h != null) h.onJoinChannelSuccess(channelName, uid, (int) Math.max(1, SystemClock.elapsedRealtime() - start));
        });
        return 0;
    }

    public int leaveChannel() {
        if (joinTime < 0) return 0;
        final IRtcEngineEventHandler h = handler;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinTime) / 1000);
        joinTime = -1;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (h != null) h.onLeaveChannel(stats);
        });
        return 0;
    }

    /**
     * Each setter below ignores its argument and returns 0 here; Agora's engine applies the
     * setting and can return a negative error code.
     */
    public int setChannelProfile(int profile) { return 0; }
    public int setClientRole(int role) { return 0; }
    public int enableAudio() { return 0; }
    public int disableAudio() { return 0; }
    public int enableVideo() { return 0; }
    public int disableVideo() { return 0; }
    public int muteLocalAudioStream(boolean muted) { return 0; }
    public int muteLocalVideoStream(boolean muted) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int setVideoSource(IVideoSource source) { return 0; }
    public int setupRemoteVideo(VideoCanvas remote) { return 0; }
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) { return 0; }
    public int setEnableSpeakerphone(boolean enabled) { return 0; }
    public int switchCamera() { return 0; }
}
