/*
 * Reads and sets the voice-call stream volume through the AudioManager kept by one shared
 * instance.
 */
package com.selsano.www.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The in-call (voice call stream) volume.
 */
public class VolumeUtils {
    private static final VolumeUtils INSTANCE = new VolumeUtils();
    private AudioManager mAudioManager;

    public static VolumeUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before the other methods, which use mAudioManager without a null check.
     */
    public void init(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public int getCallMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    }

    public int getCallVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    public void setCallVolume(int volume) {
        // Flags 0 sets the level without showing the system volume panel. Levels run from 0 to
        // getCallMaxVolume.
        mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
    }
}
