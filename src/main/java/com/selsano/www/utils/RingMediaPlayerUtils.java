/*
 * Plays the app's bundled notification tone and a repeating vibration through a lazily created
 * singleton. It works like the notice player but does not check the message and sound switches.
 * init must run first to create the SoundPlayUtils player and fetch the Vibrator; otherwise the
 * start and stop calls do nothing. startSound and startVibrator both loop until stopSound,
 * stopVibrator or release ends them.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.selsano.www.BuildConfig;
import com.selsano.www.R;
import com.selsano.www.manager.NoticeManager;
import com.fenlenia.comm.utils.AppUtils;

public class RingMediaPlayerUtils {


    private static volatile RingMediaPlayerUtils instance = null;
    /**
     * Wait/vibrate timings in milliseconds with no initial delay: vibrate 1 s, pause 1 s, vibrate
     * 1 s. Repeat index 0 in startVibrator restarts the pattern from the beginning.
     */
    private static final long[] PATTER_RING = {0, 1000, 1000, 1000};

    private Vibrator mVibrator;
    private SoundPlayUtils mSoundPlayUtils;

    public static RingMediaPlayerUtils getInstance() {
        if (instance == null) {
            synchronized (RingMediaPlayerUtils.class) {
                if (instance == null) {
                    instance = new RingMediaPlayerUtils();
                }
            }
        }
        return instance;
    }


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
     * 播放应用内置铃声
     *
     */
    public void startSound() {

        // Builds an android.resource URI from the application id and the raw resource id, so the
        // tone is loaded from the app package itself.
        Uri uri = Uri.parse("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.raw.notification);

        if (mSoundPlayUtils != null) {
            // Looping is on, and no notice setting is checked before playing.
            mSoundPlayUtils.startPlay(true, uri);
        }
    }

    /**
     * 停止播放铃声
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

        // Only debug builds check the video vibration switch; release builds always vibrate when
        // the hardware exists.
        if (AppUtils.isDebug() && !NoticeManager.getInstance().isVideoVibrator()) {
            return;
        }

        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.vibrate(PATTER_RING, 0);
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
     * 释放资源
     */
    public void release() {
        stopSound();
        stopVibrator();
    }


    /**
     * Plays the system notification ringtone once; exceptions are printed and not rethrown.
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
        // {0, 200} with repeat -1 gives a single 200 ms buzz right away, tagged with notification
        // audio attributes.
        if (mVibrator != null) {
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
                mVibrator.vibrate(new long[]{0, 200}, -1, attributes);
        }
    }
}
