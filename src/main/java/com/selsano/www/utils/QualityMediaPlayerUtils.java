/*
 * Plays notification audio and vibration through one shared instance, and checks the user's notice
 * settings in NoticeManager before each start. getInstance returns the lazily created singleton.
 * init must run before any start call, because it creates the SoundPlayUtils player and fetches
 * the Vibrator; until then both fields are null, so the start and stop calls do nothing and isPlay
 * returns false. Sound and vibration are started and stopped separately, and release stops both
 * together.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.selsano.www.manager.NoticeManager;
import com.fenlenia.comm.utils.AppUtils;

public class QualityMediaPlayerUtils {

    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * constructed object.
     */
    private static volatile QualityMediaPlayerUtils instance = null;
    /**
     * Vibration timings in milliseconds, alternating wait and vibrate and starting with a wait: 1
     * s off, 1 s on, 1 s off, 1 s on. With repeat index 0 in startVibrator, the cycle loops until
     * stopVibrator cancels it.
     */
    private static final long[] PATTER_RING = {1000L, 1000L, 1000L, 1000L};

    private Vibrator mVibrator;
    private SoundPlayUtils mSoundPlayUtils;

    public static QualityMediaPlayerUtils getInstance() {
        if (instance == null) {
            synchronized (QualityMediaPlayerUtils.class) {
                if (instance == null) {
                    instance = new QualityMediaPlayerUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Must be called with a Context before playback; calling it again replaces both the player and
     * the vibrator fields.
     */
    public void init(Context context) {
        initMediaPlayer(context);
        initVibrator(context);
    }


    private void initMediaPlayer(Context context) {
        mSoundPlayUtils = new SoundPlayUtils(context);
    }

    private void initVibrator(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 播放通知声音
     */
    public void startSound(String path) {

        // Both the general message switch and the sound switch must be on; if either is off, the
        // call does nothing.
        if (!NoticeManager.getInstance().isNoticeMsg()) {
            return;
        }

        if (!NoticeManager.getInstance().isNoticeSound()) {
            return;
        }

        if (mSoundPlayUtils != null) {
            // The first argument turns on looping, so the sound keeps playing until stopSound or
            // release is called.
            mSoundPlayUtils.startPlay(true, path);
        }
    }

    /**
     * Reports the underlying player's state, and returns false before init.
     */
    public boolean isPlay() {
        if (mSoundPlayUtils != null) {
            return mSoundPlayUtils.isPlaying();
        }
        return false;
    }

    /**
     * 播放通知声音
     */
    public void startSound(Uri uri) {

        if (!NoticeManager.getInstance().isNoticeMsg()) {
            return;
        }

        if (!NoticeManager.getInstance().isNoticeSound()) {
            return;
        }

        if (mSoundPlayUtils != null) {
            mSoundPlayUtils.startPlay(true, uri);
        }
    }

    /**
     * 停止播放通知声音
     */
    public void stopSound() {
        if (mSoundPlayUtils != null) {
            mSoundPlayUtils.stopPlay();
        }
    }

    /**
     * 开始震动
     */
    public void startVibrator() {
        // Three gates apply: message notices, vibration notices and, only in debug builds, the
        // video vibration switch; release builds skip the third check.
        if (!NoticeManager.getInstance().isNoticeMsg()) {
            return;
        }

        if (!NoticeManager.getInstance().isNoticeVibrator()) {
            return;
        }

        if (AppUtils.isDebug() && !NoticeManager.getInstance().isVideoVibrator()) {
            return;
        }

        // hasVibrator skips devices without vibration hardware instead of calling vibrate on them.
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.vibrate(PATTER_RING, 0);
        }
    }


    /**
     * 停止震动
     */
    public void stopVibrator() {
        // Uses the same guard as startVibrator, so cancel is only sent when hardware exists.
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.cancel();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        stopSound();
        stopVibrator();
    }


    /**
     * Plays the device's chosen notification sound once. It ignores the notice settings and does
     * not depend on init, since it only needs the passed Context. Any failure while resolving or
     * playing the ringtone is printed, not thrown.
     */
    public void startSystemSound(Context context) {
        try {
            Uri systemRingUri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), systemRingUri);
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始系统默认震动（单次 200ms）
     */
    public void startSystemVibrator() {
        // The pattern {0, 200} with repeat -1 vibrates at once for 200 ms, one time only. Unlike
        // startVibrator, it checks neither hasVibrator nor the notice settings. The attributes tag
        // the vibration as notification sonification.
        if (mVibrator != null) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mVibrator.vibrate(new long[]{0, 200}, -1, attributes);
        }
    }
}
