// Stand-in for Aliyun player AliPlayer (not served by any registry): written from this app's calls.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;

/** Plays nothing: prepare() reports an "unavailable" error on the main thread. */
public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnErrorListener errorListener;
    private UrlSource source;
    private boolean released;
    private boolean loop;
    private boolean autoPlay;
    private boolean mute;
    private float volume = 1f;
    private float speed = 1f;

    AliPlayer() {
    }

    public void setTraceId(String traceId) {
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setMirrorMode(MirrorMode mode) {
    }

    public void setRotateMode(RotateMode mode) {
    }

    public void setScaleMode(ScaleMode mode) {
    }

    public void setCacheConfig(CacheConfig config) {
    }

    /**
     * Always 0 here because nothing is ever loaded, whereas the Aliyun player returns the loaded
     * media's duration.
     */
    public long getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void seekTo(long position) {
    }

    public void seekTo(long position, SeekMode mode) {
    }

    public void setSurface(Surface surface) {
    }

    public void surfaceChanged() {
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    /**
     * The Aliyun player loads the source and reports through the prepared listener, but this stub
     * never plays. It only posts an error with code -1 and message "unavailable" to the main
     * thread, and it does nothing once released or when no source is set.
     */
    public void prepare() {
        if (released || source == null) {
            return;
        }
        handler.post(() -> {
            OnErrorListener l = errorListener;
            if (!released && l != null) {
                l.onError(new ErrorInfo(-1, "unavailable"));
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void reset() {
        source = null;
    }

    public void release() {
        released = true;
        errorListener = null;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
    }

    public void setOnChooseTrackIndexListener(OnChooseTrackIndexListener listener) {
    }

    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnSeiDataListener(OnSeiDataListener listener) {
    }

    public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
    }

    public void setOnSnapShotListener(OnSnapShotListener listener) {
    }

    public void setOnVideoRenderedListener(OnVideoRenderedListener listener) {
    }

    public void setOnReportEventListener(OnReportEventListener listener) {
    }
}
