/*
 * Wraps one ExoPlayer, built from the given Context in the constructor, behind AlphaPlayer's
 * IMediaPlayer interface.
 */
package com.selsano.www.listener;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

/**
 * The AlphaPlayer decoder, backed by an ExoPlayer.
 */
public class ExoPlayerImpl implements IMediaPlayer {

    private final ExoPlayer mExoPlayer;

    public ExoPlayerImpl(Context context) {
        mExoPlayer = new ExoPlayer.Builder(context).build();
    }

    @Override
    public void release() {
        // A released ExoPlayer cannot be used again, so this object is spent once this runs.
        mExoPlayer.release();
    }
}
