/*
 * Wraps an AliPlayer that plays a video URL onto a SurfaceView, with a local disk cache and
 * pause/resume bookkeeping. One of the initPlayer overloads must run first: it creates the player,
 * sets cache and display modes, registers event listeners and hooks the view's SurfaceHolder so
 * the player's surface follows the view's lifecycle. play(url) then sets the data source and
 * prepares it, while seekTo, mute, start, pause, resume and stop do nothing when no player exists.
 * destroy() detaches the surface callback and releases the player, after which initPlayer is
 * needed again.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.comm.utils.LogUtils;

import java.io.File;

public class AliPlayerHelper {
    private static final String TAG = "AliPlayerHelper";
    private AliPlayer mAliPlayer;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Set by pause() and cleared by resume() and destroy(); resume only restarts the player while
     * this is true.
     */
    private boolean isPause;
    /**
     * Assigned only by the overload that takes a PlayerListener; the relay listeners below read it
     * at event time and skip forwarding while it is null.
     */
    private PlayerListener playerListener;

    /**
     * Relay listeners: each one logs under one debug tag and forwards the event to playerListener.
     * They are registered only by the PlayerListener overload of initPlayer.
     */
    private final IPlayer.OnPreparedListener mOnPreparedListener = new IPlayer.OnPreparedListener() {
        @Override
        public void onPrepared() {
            LogUtils.debug("==video==", "onPrepared：");
            if (playerListener != null) playerListener.onPrepared();
        }
    };

    private final IPlayer.OnCompletionListener mOnCompletionListener = new IPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            LogUtils.debug("==video==", "onCompletion：");
            if (playerListener != null) playerListener.onCompletion();
        }
    };

    private final IPlayer.OnErrorListener mOnErrorListener = new IPlayer.OnErrorListener() {
        @Override
        public void onError(ErrorInfo errorInfo) {
            errorInfo.getCode();
            String msg = errorInfo.getMsg();
            LogUtils.debug("==video==", "onError：" + msg);
            if (playerListener != null) playerListener.onError(errorInfo);
        }
    };

    private final IPlayer.OnInfoListener mOnInfoListener = new IPlayer.OnInfoListener() {
        @Override
        public void onInfo(InfoBean infoBean) {
            infoBean.getCode();
            String massage = infoBean.getExtraMsg();
            infoBean.getExtraValue();
            LogUtils.debug("==video==", "onInfo：" + massage);
            if (playerListener != null) playerListener.onInfo(infoBean);
        }
    };

    /**
     * Loading events are forwarded unchanged, with percent and netSpeed passed straight through
     * and nothing logged.
     */
    private final IPlayer.OnLoadingStatusListener mOnLoadingStatusListener = new IPlayer.OnLoadingStatusListener() {
        @Override
        public void onLoadingBegin() {
            if (playerListener != null) playerListener.onLoadingBegin();
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            if (playerListener != null) playerListener.onLoadingProgress(percent, netSpeed);
        }

        @Override
        public void onLoadingEnd() {
            if (playerListener != null) playerListener.onLoadingEnd();
        }
    };

    /**
     * Define the area where the video is rendered
     */
    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        // The player gets its output surface only here, and surfaceDestroyed clears it, so video
        // is drawn only while the view's surface exists.
        public void surfaceCreated(SurfaceHolder holder) {
            mAliPlayer.setSurface(holder.getSurface());
        }

        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            // Size or format changes are reported to the player so it can re-lay out the picture
            // for the new dimensions.
            mAliPlayer.surfaceChanged();
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            mAliPlayer.setSurface(null);
        }
    };


    /**
     * The parameter names shadow the relay fields, so the caller's own listeners are registered on
     * the player directly and playerListener is left untouched. The display uses aspect-fit
     * scaling, which fits the whole frame inside the view.
     */
    public void initPlayer(Context context, boolean isLoop, final SurfaceView surfaceView, final IPlayer.OnPreparedListener mOnPreparedListener, final IPlayer.OnCompletionListener mOnCompletionListener, final IPlayer.OnErrorListener mOnErrorListener, final IPlayer.OnInfoListener mOnInfoListener, final IPlayer.OnLoadingStatusListener mOnLoadingStatusListener) {
        // The application context is used rather than the caller's context. Each call creates a
        // new player and assigns it to mAliPlayer.
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // The trace id is the current user's uid, converted to a string.
        mAliPlayer.setTraceId(String.valueOf(AppUserManager.getInstance().getMyUid()));
        //设置镜像、旋转、缩放、循环播放类型等
        mAliPlayer.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE);
        mAliPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        //设置开启本地缓存功能
        CacheConfig mCacheConfig = new CacheConfig();
        mCacheConfig.mEnable = true;
        //设置缓存目录
        String path = LoveApplication.getInstance().getCacheDir().getAbsolutePath();
        // The cache lives in a "videos" subfolder of the app's cache directory.
        mCacheConfig.mDir = path + File.separator + "videos";
        //单个视频最大时长，单位秒
        mCacheConfig.mMaxDurationS = 100;
        //缓存最大大小，单位MB
        mCacheConfig.mMaxSizeMB = 500;
        //设置缓存配置
        mAliPlayer.setCacheConfig(mCacheConfig);
        // With isLoop true, the player restarts the clip when it finishes.
        mAliPlayer.setLoop(isLoop);
        //设置准备成功监听
        //设置播放错误监听
        //设置播放信息事件监听
        //设置播放加载状态变化监听
        mAliPlayer.setOnPreparedListener(mOnPreparedListener);
        //设置播放完成监听
        mAliPlayer.setOnCompletionListener(mOnCompletionListener);
        mAliPlayer.setOnErrorListener(mOnErrorListener);
        mAliPlayer.setOnInfoListener(mOnInfoListener);
        mAliPlayer.setOnLoadingStatusListener(mOnLoadingStatusListener);
        //进行surfaceview初始化及surface生命周期的管理
        mSurfaceHolder = surfaceView.getHolder();
        // This only registers the callback. The player receives a surface when the holder next
        // reports surfaceCreated.
        mSurfaceHolder.addCallback(mSurfaceCallback);
    }

    /**
     * Same setup as the other overload, except that scaling is aspect-fill and events pass through
     * the relay fields to playerListener.
     */
    public void initPlayer(Context context, boolean isLoop, final SurfaceView surfaceView, PlayerListener playerListener) {
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        mAliPlayer.setTraceId(String.valueOf(AppUserManager.getInstance().getMyUid()));
        //设置镜像、旋转、缩放、循环播放类型等
        mAliPlayer.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE);
        mAliPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
        mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        //设置开启本地缓存功能
        CacheConfig mCacheConfig = new CacheConfig();
        mCacheConfig.mEnable = true;
        //设置缓存目录
        String path = LoveApplication.getInstance().getCacheDir().getAbsolutePath();
        mCacheConfig.mDir = path + File.separator + "videos";
        //单个视频最大时长，单位秒
        mCacheConfig.mMaxDurationS = 100;
        //缓存最大大小，单位MB
        mCacheConfig.mMaxSizeMB = 500;
        //设置缓存配置
        mAliPlayer.setCacheConfig(mCacheConfig);
        mAliPlayer.setLoop(isLoop);
        // Stored before the relays are registered, so every event from this player reaches the
        // given listener.
        this.playerListener = playerListener;
        //设置准备成功监听
        //设置播放错误监听
        //设置播放信息事件监听
        //设置播放加载状态变化监听
        mAliPlayer.setOnPreparedListener(mOnPreparedListener);
        //设置播放完成监听
        mAliPlayer.setOnCompletionListener(mOnCompletionListener);
        mAliPlayer.setOnErrorListener(mOnErrorListener);
        mAliPlayer.setOnInfoListener(mOnInfoListener);
        mAliPlayer.setOnLoadingStatusListener(mOnLoadingStatusListener);
        //进行surfaceview初始化及surface生命周期的管理
        mSurfaceHolder = surfaceView.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);
    }

    /**
     * Builds a new UrlSource on each call and prepares it; readiness is reported through the
     * prepared listener. Nothing happens before initPlayer or after destroy.
     */
    public void play(String url) {
        if (mAliPlayer != null) {
            UrlSource mAliPlayerSource = new UrlSource();
            mAliPlayerSource.setUri(url);
            mAliPlayer.setDataSource(mAliPlayerSource);
            //调用准备函数进行准备
            mAliPlayer.prepare();
        }
    }


    public void seekTo(long pos) {
        if (null != mAliPlayer) {
            // Accurate mode targets the exact position given.
            mAliPlayer.seekTo(pos, IPlayer.SeekMode.Accurate);
        }
    }

    public void mute(boolean mute) {
        if (null != mAliPlayer) {
            mAliPlayer.setMute(mute);
        }
    }

    /**
     * Returns false when there is no player, so callers cannot tell "no player" apart from "not
     * muted".
     */
    public boolean isMute() {
        if (null != mAliPlayer) {
            return mAliPlayer.isMute();
        }
        return false;
    }

    /**
     * The flag is cleared even without a player, so a second resume, or one without an earlier
     * pause, does not call start.
     */
    public void resume() {
        if (null != mAliPlayer && isPause) {
            LogUtils.debug(TAG, "resume");
            mAliPlayer.start();
        }
        isPause = false;
    }

    /**
     * Leaves isPause unchanged, so after pause then start, a later resume still calls start again.
     */
    public void start() {
        if (null != mAliPlayer) {
            LogUtils.debug(TAG, "start");
            mAliPlayer.start();
        }
    }

    /**
     * The flag is set before the null check, so a pause with no player still marks the helper as
     * paused.
     */
    public void pause() {
        isPause = true;
        if (null != mAliPlayer) {
            LogUtils.debug(TAG, "pause");
            mAliPlayer.pause();
        }
    }

    /**
     * Stops playback but keeps the player and the surface callback, so play can load a new URL
     * afterwards.
     */
    public void stop() {
        if (null != mAliPlayer) {
            LogUtils.debug(TAG, "stop");
            mAliPlayer.stop();
        }
    }

    /**
     * The surface callback is detached first so that no surface events reach the player during
     * teardown. The player is then stopped, reset, released and nulled, which turns the guarded
     * methods into no-ops.
     */
    public void destroy() {
        isPause = false;
        if (null != mSurfaceHolder) {
            mSurfaceHolder.removeCallback(mSurfaceCallback);
            mSurfaceHolder = null;
        }
        if (null != mAliPlayer) {
            LogUtils.debug(TAG, "destroy");
            mAliPlayer.stop();
            mAliPlayer.reset();
            mAliPlayer.release();
            mAliPlayer = null;
        }
    }
}
