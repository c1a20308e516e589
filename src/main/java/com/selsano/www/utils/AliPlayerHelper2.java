/*
 * Wraps one AliPlayer so a screen can play network video into a FrameLayout. initPlayer must run
 * first: it creates and configures the player, installs logging listeners wherever the caller
 * passes none, and adds a SurfaceView or TextureView whose surface callbacks attach and detach the
 * player's output. Methods that use the player check it for null, so before initPlayer or after
 * destroy they do nothing or return a fixed default. Playback goes through play(url), or setUrl
 * then prepare, and then start. The isStarted and isPause flags let the Lifecycle callbacks pause
 * only a started video and resume only one this helper paused.
 */
package com.selsano.www.utils;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.selsano.www.manager.AppUserManager;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.apache.commons.lang3.StringUtils;

public class AliPlayerHelper2 implements DefaultLifecycleObserver {
    public static final String TAG = "AliPlayerHelper2";
    /**
     * Values for the view-type argument of initPlayer; any value other than VIEW_TEXTURE ends up
     * with a SurfaceView.
     */
    public static final int VIEW_SURFACE = 0;
    public static final int VIEW_TEXTURE = 1;

    /**
     * Source-only marker on the view-type parameter; it declares no allowed values, so the
     * compiler accepts any int there.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ViewType {

    }

    /**
     * Created in initPlayer and set back to null by destroy; the null checks throughout the class
     * depend on this.
     */
    private AliPlayer mAliPlayer;
    /**
     * Set only in SurfaceView mode, and kept so destroy can remove the callback it registered.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * In TextureView mode this is the Surface wrapping the current SurfaceTexture; this class
     * creates it, so it also releases it when replacing it or when the texture is destroyed.
     */
    private Surface mSurface;
    private String mTag;
    /**
     * Set by pause and cleared by start or resume; resume restarts playback only while it is true.
     */
    private boolean isPause;
    /**
     * True while playback has been started and not stopped, so pause() acts only on a started video.
     */
    private boolean isStarted;

    /**
     * Container that receives the video view; kept so destroy can empty it.
     */
    private FrameLayout mFrameLayout;

    /**
     * Same as the full overload with every listener null: the default logging listeners are
     * installed and no first-frame listener is set.
     */
    public void initPlayer(FragmentActivity activity, Lifecycle lifecycle, FrameLayout frameLayout, @ViewType int type) {
        this.initPlayer(activity, lifecycle, frameLayout, type, null, null, null, null, null, null);
    }

    /**
     * With a null lifecycle nothing is observed, so the caller has to call pause, resume and
     * destroy itself. The listeners are installed before the view is added, so the player already
     * has them when the surface callbacks start arriving.
     */
    public void initPlayer(FragmentActivity activity,
                           Lifecycle lifecycle,
                           FrameLayout frameLayout,
                           @ViewType int type,
                           IPlayer.OnPreparedListener onPreparedListener,
                           IPlayer.OnCompletionListener onCompletionListener,
                           IPlayer.OnErrorListener onErrorListener,
                           IPlayer.OnInfoListener onInfoListener,
                           IPlayer.OnLoadingStatusListener onLoadingStatusListener,
                           IPlayer.OnVideoRenderedListener onVideoRenderedListener
    ) {
        this.mFrameLayout = frameLayout;

        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }

        //创建播放器
        mAliPlayer = AliPlayerFactory.createAliPlayer(activity);

        //设置TraceId
        mAliPlayer.setTraceId(String.valueOf(AppUserManager.getInstance().getMyUid()));

        //循环播放
        mAliPlayer.setLoop(false);
        // With auto-play off, preparing does not start playback, so start must be called once
        // prepared; prepare and play then leave isStarted false.
        mAliPlayer.setAutoPlay(false);

        //镜像
        mAliPlayer.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE);
        mAliPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // 设置缓存配置，并开启缓存功能
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长，单位秒
        cacheConfig.mMaxDurationS = 100;
        //缓存目录的位置
        cacheConfig.mDir = activity.getCacheDir().getAbsolutePath() + File.separator + "videos";
        //设置缓存大小，单位是MB
        cacheConfig.mMaxSizeMB = 1024;
        mAliPlayer.setCacheConfig(cacheConfig);

        // 准备事件
        mAliPlayer.setOnPreparedListener(onPreparedListener == null ? mOnPreparedListener : onPreparedListener);

        // 播放完成事件
        mAliPlayer.setOnCompletionListener(onCompletionListener == null ? mOnCompletionListener : onCompletionListener);

        // 播放出错事件，回调中携带错误码和错误信息
        mAliPlayer.setOnErrorListener(onErrorListener == null ? mOnErrorListener : onErrorListener);

        // 播放信息事件，包括：播放器状态/视频当前播放位置/视频当前缓存位置。具体参见 InfoBean 类型
        mAliPlayer.setOnInfoListener(onInfoListener == null ? mOnInfoListener : onInfoListener);

        //加载状态
        mAliPlayer.setOnLoadingStatusListener(onLoadingStatusListener == null ? mOnLoadingStatusListener: onLoadingStatusListener);

        // 首帧显示
        if (onVideoRenderedListener != null) {
            mAliPlayer.setOnVideoRenderedListener(onVideoRenderedListener);
        }

        // Any type other than VIEW_TEXTURE, including VIEW_SURFACE, takes the SurfaceView branch.
        if (type == VIEW_TEXTURE) {
            addTextureView(activity, frameLayout);
        } else {
            addSurfaceView(activity, frameLayout);
        }
    }

    private void addTextureView(FragmentActivity activity, FrameLayout frameLayout) {
        //创建显示画面的 Texture View
        TextureView mTextureView = new TextureView(activity);
        mTextureView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Clearing the container first leaves this view as its only child, even when the helper is
        // set up again on the same layout.
        frameLayout.removeAllViews();
        frameLayout.addView(mTextureView);

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mAliPlayer != null) {
                    // A repeated availability callback would otherwise leave the previous wrapper
                    // unreleased before a new one replaces it.
                    if (mSurface != null) {
                        mSurface.release();
                    }
                    mSurface = new Surface(surface);
                    mAliPlayer.setSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (mAliPlayer != null) {
                    mAliPlayer.surfaceChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The player is detached before the Surface it draws into is released.
                if (mAliPlayer != null) {
                    mAliPlayer.setSurface(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                // Returning true means the TextureView releases the SurfaceTexture itself at this
                // point.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void addSurfaceView(FragmentActivity activity, FrameLayout frameLayout) {
        //创建显示画面的 Surface View
        SurfaceView mSurfaceView = new SurfaceView(activity);
        mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.removeAllViews();
        frameLayout.addView(mSurfaceView);
        // The holder is kept so destroy can remove the callback that is added next.
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);
    }

    /**
     * Held in a field so that destroy can remove the very instance that was added. The Surface
     * here belongs to the SurfaceView, so unlike the texture path nothing is released.
     */
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mAliPlayer != null) {
                mAliPlayer.setSurface(holder.getSurface());
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (mAliPlayer != null) {
                mAliPlayer.surfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mAliPlayer != null) {
                mAliPlayer.setSurface(null);
            }
        }
    };

    public AliPlayer getAliPlayer() {
        return mAliPlayer;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    /**
     * Each getter returns a default when there is no player: 0 for size and duration, false for
     * the flags, and 1.0 for volume and speed.
     */
    public int getVideoWidth() {
        if (mAliPlayer != null) {
            return mAliPlayer.getVideoWidth();
        }
        return 0;
    }

    public int getVideoHeight() {
        if (mAliPlayer != null) {
            return mAliPlayer.getVideoHeight();
        }
        return 0;
    }

    public boolean isLoop() {
        if (mAliPlayer != null) {
            return mAliPlayer.isLoop();
        }
        return false;
    }

    public boolean isAutoPlay() {
        if (mAliPlayer != null) {
            return mAliPlayer.isAutoPlay();
        }
        return false;
    }

    public boolean isMute() {
        if (mAliPlayer != null) {
            return mAliPlayer.isMute();
        }
        return false;
    }

    public long getDuration() {
        if (mAliPlayer != null) {
            return mAliPlayer.getDuration();
        }
        return 0L;
    }

    public float getVolume() {
        if (mAliPlayer != null) {
            return mAliPlayer.getVolume();
        }
        return 1.0f;
    }

    public float getSpeed() {
        if (mAliPlayer != null) {
            return mAliPlayer.getSpeed();
        }
        return 1.0f;
    }

    /**
     * Each setter does nothing when there is no player, so settings made before initPlayer or
     * after destroy are lost.
     */
    public void setLoop(boolean loop) {
        if (mAliPlayer != null) {
            mAliPlayer.setLoop(loop);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        if (mAliPlayer != null) {
            mAliPlayer.setAutoPlay(autoPlay);
        }
    }

    public void setMute(boolean isMute) {
        if (mAliPlayer != null) {
            mAliPlayer.setMute(isMute);
        }
    }

    public void setVolume(float volume) {
        if (mAliPlayer != null) {
            mAliPlayer.setVolume(volume);
        }
    }

    public void setSpeed(float speed) {
        if (mAliPlayer != null) {
            mAliPlayer.setSpeed(speed);
        }
    }

    public void setMirrorMode(IPlayer.MirrorMode mode) {
        if (mAliPlayer != null) {
            mAliPlayer.setMirrorMode(mode);
        }
    }

    public void setRotateMode(IPlayer.RotateMode rotateMode) {
        if (mAliPlayer != null) {
            mAliPlayer.setRotateMode(rotateMode);
        }
    }

    public void setScaleMode(IPlayer.ScaleMode scaleMode) {
        if (mAliPlayer != null) {
            mAliPlayer.setScaleMode(scaleMode);
        }
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        if (mAliPlayer != null) {
            mAliPlayer.setCacheConfig(cacheConfig);
        }
    }

    public void seekTo(long position) {
        if (mAliPlayer != null) {
            mAliPlayer.seekTo(position);
        }
    }

    public void seekTo(long position, IPlayer.SeekMode mode) {
        if (mAliPlayer != null) {
            mAliPlayer.seekTo(position, mode);
        }
    }

    /**
     * Each setter replaces whatever listener the player held, defaults included; replacing the
     * completion or error listener, for example, also drops the default stop() call.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnPreparedListener(listener);
        }
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnRenderingStartListener(listener);
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnStateChangedListener(listener);
        }
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnCompletionListener(listener);
        }
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnLoadingStatusListener(listener);
        }
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnErrorListener(listener);
        }
    }

    public void setOnChooseTrackIndexListener(IPlayer.OnChooseTrackIndexListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnChooseTrackIndexListener(listener);
        }
    }

    public void setOnTrackReadyListener(IPlayer.OnTrackReadyListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnTrackReadyListener(listener);
        }
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnTrackChangedListener(listener);
        }
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnInfoListener(listener);
        }
    }

    public void setOnVideoSizeChangedListener(IPlayer.OnVideoSizeChangedListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnVideoSizeChangedListener(listener);
        }
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSeekCompleteListener(listener);
        }
    }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSeiDataListener(listener);
        }
    }

    public void setOnSubtitleDisplayListener(IPlayer.OnSubtitleDisplayListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSubtitleDisplayListener(listener);
        }
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSnapShotListener(listener);
        }
    }

    public void setOnVideoRenderedListener(IPlayer.OnVideoRenderedListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnVideoRenderedListener(listener);
        }
    }

    public void setOnReportEventListener(IPlayer.OnReportEventListener listener) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnReportEventListener(listener);
        }
    }

    /**
     * Sets the source without preparing it and without recording it in mUrl, so play() keeps
     * comparing against the last URL it was given.
     */
    public void setUrl(String url) {
        if (mAliPlayer == null) {
            return;
        }
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        mAliPlayer.setDataSource(urlSource);
    }

    public void prepare() {
        if (mAliPlayer == null) {
            return;
        }
        // With auto-play on, prepare also starts playback, so isStarted must be true for pause to
        // act; with auto-play off it stays false until start.
        isStarted = mAliPlayer.isAutoPlay();
        mAliPlayer.prepare();
    }

    /**
     * Last URL accepted by play; empty until then and after resetUrl.
     */
    private String mUrl = "";

    public void play(String url) {
        // Blank URLs and a repeat of the last URL return early; for example, play("a") twice
        // prepares once, and resetUrl lets "a" be played again.
        if (StringUtils.isBlank(url) || StringUtils.equals(url, mUrl)) {
            Log.d(TAG, "[" + mTag + "]：play url null：" + url);
            return;
        }
        Log.d(TAG, "[" + mTag + "]：play：" + url);
        // The URL is recorded before the player check, so without a player it is still remembered
        // and a later play with the same URL is skipped.
        mUrl = url;
        if (mAliPlayer != null) {
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            mAliPlayer.setDataSource(urlSource);
            isStarted = mAliPlayer.isAutoPlay();
            mAliPlayer.prepare();
        }
    }

    public void start() {
        if (mAliPlayer == null) {
            return;
        }

        Log.d(TAG, "[" + mTag + "]：start");
        // Marks playback as begun and not paused, so the next pause takes effect.
        isPause = false;
        isStarted = true;
        mAliPlayer.start();
    }

    public void resume() {
        if (mAliPlayer == null) {
            return;
        }
        // Playback restarts only if pause() paused it; a video that was never started or was
        // stopped is left alone.
        if (isPause) {
            Log.d(TAG, "[" + mTag + "]：resume");
            isPause = false;
            mAliPlayer.start();
        }
    }

    public void pause() {
        if (mAliPlayer == null) {
            return;
        }

        // Nothing happens before playback has begun or when already paused, so repeated onPause
        // calls pause only once.
        if (!isPause && isStarted) {
            Log.d(TAG, "[" + mTag + "]：pause");
            isPause = true;
            mAliPlayer.pause();
        }
    }

    public void stop() {
        if (mAliPlayer == null) {
            return;
        }

        Log.d(TAG, "[" + mTag + "]：stop");
        // Clearing isStarted makes later pause calls do nothing.
        isStarted = false;
        mAliPlayer.stop();
    }

    public void resetUrl() {
        mUrl = "";
    }

    /**
     * Resets only the player; mUrl and the pause and start flags are left unchanged.
     */
    public void reset() {
        if (mAliPlayer == null) {
            return;
        }

        Log.d(TAG, "[" + mTag + "]：reset");
        mAliPlayer.reset();
    }

    /**
     * Removes the surface callback and the view, then detaches the surface, stops, resets and
     * releases the player and nulls it, after which every player method does nothing. Using the
     * helper again needs another initPlayer.
     */
    public void destroy() {
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(mSurfaceCallback);
            mSurfaceHolder = null;
        }

        if (mFrameLayout != null) {
            mFrameLayout.removeAllViews();
            mFrameLayout = null;
        }

        if (mAliPlayer != null) {
            Log.d(TAG, "[" + mTag + "]：destroy");
            mAliPlayer.setSurface(null);
            mAliPlayer.stop();
            mAliPlayer.reset();
            mAliPlayer.release();
            mAliPlayer = null;
        }
    }

    /**
     * These three hooks run only when initPlayer was given a Lifecycle, and they map its resume,
     * pause and destroy events onto resume(), pause() and destroy().
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        resume();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        destroy();
    }

    //准备事件
    private final IPlayer.OnPreparedListener mOnPreparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            //可以调用start()方法开始播放
            Log.d(TAG, "[" + mTag + "]：onPrepared：");
        }
    };
    // 播放完成事件
    private final IPlayer.OnCompletionListener mOnCompletionListener = new IPlayer.OnCompletionListener() {
        // Stopping on completion clears isStarted, so a later lifecycle pause does nothing.
        @Override
        public void onCompletion() {
            Log.d(TAG, "[" + mTag + "]：onCompletion：");
            stop();
        }
    };
    // 播放出错事件，回调中携带错误码和错误信息
    private final IPlayer.OnErrorListener mOnErrorListener = new IPlayer.OnErrorListener() {
        // Logs the error message and stops playback, which also clears isStarted.
        @Override
        public void onError(ErrorInfo errorInfo) {
            errorInfo.getCode();
            String info = errorInfo.getMsg();
            Log.d(TAG, "[" + mTag + "]：onError：" + info);
            stop();
        }
    };
    // 播放信息事件，包括：播放器状态/视频当前播放位置/视频当前缓存位置。具体参见 InfoBean 类型
    private final IPlayer.OnInfoListener mOnInfoListener = new IPlayer.OnInfoListener() {
        @Override
        public void onInfo(InfoBean infoBean) {
            infoBean.getCode();// 获取事件类型
            infoBean.getExtraMsg();// 获取事件信息
            infoBean.getExtraValue();// 获取事件需要的参数extra

            if (infoBean.getCode() == InfoCode.LoopingStart) {
                // 循环播放开始
            } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                // 获取当前播放位置时间。从开始播放起计时
                infoBean.getExtraValue();
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                // 获取当前缓冲位置
                infoBean.getExtraValue();
            }
        }
    };

    //加载状态
    private final IPlayer.OnLoadingStatusListener mOnLoadingStatusListener = new IPlayer.OnLoadingStatusListener() {
        // Only logs the buffering start, the progress percent with network speed, and the end.
        @Override
        public void onLoadingBegin() {
            //开始缓冲
            Log.d(TAG, "[" + mTag + "]：onLoadingBegin：");
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            //缓冲中的进度百分比和当前网络下载速度
            Log.d(TAG, "[" + mTag + "]：onLoadingProgress percent：" + percent + "，netSpeed：" + netSpeed);
        }

        @Override
        public void onLoadingEnd() {
            //缓冲完成
            Log.d(TAG, "[" + mTag + "]：onLoadingEnd：");
        }
    };
}
