/*
 * Wraps one MediaPlayer that plays a URI or a path asynchronously. startPlay stops and resets the
 * current player, sets looping and the listeners, loads the source and calls prepareAsync;
 * onPrepared then starts playback. An error reported by the player resets it to idle, and stopPlay
 * always ends with reset so a new source can be set. destroy releases the player and clears the
 * field, so the next startPlay creates a new one.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.fenlenia.comm.utils.LogUtils;

import java.util.Locale;

public class SoundPlayUtils implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "SoundPlayUtils";

    private final Context mContext;
    private MediaPlayer mMediaPlayer;

    public SoundPlayUtils(Context context) {
        // Keeps the application context, so a short-lived Activity passed in is not held by this
        // object.
        this.mContext = context.getApplicationContext();

        // 创建 MediaPlayer 对象
        mMediaPlayer = new MediaPlayer();
    }


    /*准备完成后开始播放*/
    @Override
    public void onPrepared(MediaPlayer mp) {
        // MediaPlayer calls this once prepareAsync finishes, so playback starts only after the
        // source is ready.
        if (mp != null) {
            try {
                mp.start();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /*播放错误的监听*/
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.debug(TAG, String.format(Locale.getDefault(), "onError(MediaPlayer mp, int what, int extra) what：%d，extra：%d", what, extra));
        // Reset returns the player to the idle state, so the next startPlay can set a new data
        // source.
        reset();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener for it.
        return true;
    }

    /*开始播放，播放 Uri 指定的音频*/
    public void startPlay(boolean isRepeat, Uri uri) {
        try {
            // A player cleared by destroy is recreated here. An existing player is stopped and
            // reset, because setDataSource is only allowed in the idle state.
            if (mMediaPlayer == null) {
                // 创建 MediaPlayer 对象
                mMediaPlayer = new MediaPlayer();
            } else {
                // 首先停止播放
                stopPlay();
            }
            mMediaPlayer.setLooping(isRepeat);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);

            // The URI is resolved through the application context.
            mMediaPlayer.setDataSource(mContext, uri);

            // 播放器进行缓冲处理（准备工作）
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures from setDataSource or prepareAsync are logged and not rethrown, so the
            // caller gets no sign that nothing will play.
            LogUtils.debug(TAG, "startPlay(boolean loop, Uri uri) Exception：" + e.getMessage());
        }
    }

    /*开始播放，播放路径指定的音频*/
    public void startPlay(boolean isRepeat, String path) {
        try {
            if (mMediaPlayer == null) {
                // 创建 MediaPlayer 对象
                mMediaPlayer = new MediaPlayer();
            } else {
                // 首先停止播放
                stopPlay();
            }

            mMediaPlayer.setLooping(isRepeat);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);

            // The path string is passed straight to the player, without the context.
            mMediaPlayer.setDataSource(path);

            // 播放器进行缓冲处理（准备工作）
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug(TAG, "startPlay(boolean loop, String path) Exception：" + e.getMessage());
        }
    }


    /*暂停播放*/
    public void pausePlay() {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug(TAG, "pausePlay() Exception：" + e.getMessage());
        }
    }

    /*停止播放*/
    public void stopPlay() {
        try {
            if (mMediaPlayer != null) {
                // stop throws when the player is in a state that cannot be stopped, such as idle;
                // the exception is caught so the reset below still runs.
                mMediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug(TAG, "stopPlay() Exception：" + e.getMessage());
        }

        reset();
    }

    /*重置资源*/
    public void reset() {
        if (mMediaPlayer != null) {
            // Reset puts the player back to idle and drops its data source.
            mMediaPlayer.reset();
        }
    }

    /*释放播放器*/
    public void destroy() {
        try {
            if (mMediaPlayer != null) {
                //释放 MediaPlayer 对象
                mMediaPlayer.release();
                // Set to null so isPlaying returns false and the next startPlay creates a new
                // player instead of reusing the released one.
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying(){
        // Returns false when the player has been destroyed or is still preparing.
        return  mMediaPlayer != null && mMediaPlayer.isPlaying();
    }
}
