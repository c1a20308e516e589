/*
 * Plays the in-app message reminder sound and a short vibration for new messages, each only when
 * NoticeManager's switches allow it. It also offers the system default notification sound and
 * vibration, which skip those switches. A single instance is created with double-checked locking.
 * init must run before the start and stop methods do anything, because until then the sound helper
 * and vibrator are null and every check against them fails.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.selsano.www.R;
import com.selsano.www.manager.NoticeManager;

/**
 * 通知-声音播放工具类
 */
public class NoticeMediaPlayerUtils {
    /**
     * volatile makes the double-checked read in getInstance see a fully constructed object.
     */
    private static volatile NoticeMediaPlayerUtils instance;
    private Vibrator mVibrator;
    //播放声音帮助类
    private SoundPlayUtils mSoundPlayUtils;

    public static NoticeMediaPlayerUtils getInstance() {
        if (instance == null) {
            synchronized (NoticeMediaPlayerUtils.class) {
                if (instance == null) {
                    instance = new NoticeMediaPlayerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param context 上下文
     */
    public void init(Context context) {
        // Calling init again replaces both helpers with ones built from the new context.
        initMediaPlayer(context);
        initVibrator(context);
    }

    /**
     * 初始化音频播放器
     * @param context 上下文
     */
    private void initMediaPlayer(Context context) {
        mSoundPlayUtils = new SoundPlayUtils(context);
    }

    /**
     * 初始化震动器
     * @param context 上下文
     */
    private void initVibrator(Context context) {
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * 开始播放声音
     */
    public void startSound() {
        // The global message switch and the sound switch must both be on. If either is off,
        // nothing plays.
        if (!NoticeManager.getInstance().isNoticeMsg()) {
            return;
        }
        if (!NoticeManager.getInstance().isNoticeSound()) {
            return;
        }

        // Builds an android.resource URI from the package name and the raw resource id of the
        // reminder sound.
        Uri uri = Uri.parse("android.resource://com.selsano.www/" + R.raw.im_msg_remind);
        //播放声音
        if (mSoundPlayUtils != null) {
            mSoundPlayUtils.startPlay(false, uri);
        }
    }

    /**
     * 停止播放声音
     */
    public void stopSound() {
        if (mSoundPlayUtils != null) {
            mSoundPlayUtils.stopPlay();
        }
    }

    /**
     * 开启震动
     */
    public void startVibrator() {
        // Needs the global message switch and the vibration switch to both be on.
        if (!NoticeManager.getInstance().isNoticeMsg()) {
            return;
        }
        if (!NoticeManager.getInstance().isNoticeVibrator()) {
            return;
        }
        if (mVibrator != null && mVibrator.hasVibrator()) {
            // A single 200 ms pulse, sent only when the device reports vibration hardware.
            mVibrator.vibrate(200);
        }
    }

    /**
     * 停止震动
     */
    public void stopVibrator() {
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.cancel();
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Stops sound, then vibration. The helpers are kept, so later start calls still work
        // without a new init.
        stopSound();
        stopVibrator();
    }


    /**
     * 系统播放声音
     * @param context 上下文
     */
    public void startSystemSound(Context context) {
        // Uses the user's default notification sound and ignores NoticeManager's switches. Any
        // exception is caught and printed, so a failure never reaches the caller.
        try {
            //获取系统默认通知音的Uri
            Uri defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
            //获取Ringtone对象
            Ringtone defaultRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), defaultRingtoneUri);
            defaultRingtone.play();              //播放系统通知音
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 系统震动
     */
    public void startSystemVibrator() {
        if (mVibrator != null) {
            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // [0, 200]按照等待0毫秒，震动200毫秒的节奏来震动
            long[] pattern = {0, 200};
            // A repeat index of -1 plays the pattern once without looping.
            mVibrator.vibrate(pattern, -1, audioAttributes);
        }
    }
}
