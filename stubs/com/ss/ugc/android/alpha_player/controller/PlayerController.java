// Stand-in for ByteDance AlphaPlayer (not served by any registry): written from this app's calls.
// It has no video decoder: attachAlphaView adds an empty view, and start() reports a failed
// playback through IMonitor (result false, on the main thread); startAction/endAction never fire.
package com.ss.ugc.android.alpha_player.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.Configuration;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.player.IMediaPlayer;

public class PlayerController implements IPlayerController {
    private final Configuration mConfiguration;
    private final IMediaPlayer mMediaPlayer;
    private View mAlphaView;
    private IMonitor mMonitor;
    private boolean mReleased;

    private PlayerController(Configuration configuration, IMediaPlayer mediaPlayer) {
        mConfiguration = configuration;
        mMediaPlayer = mediaPlayer;
    }

    public static PlayerController get(Configuration configuration, IMediaPlayer mediaPlayer) {
        return new PlayerController(configuration, mediaPlayer);
    }

    /**
     * The action is dropped, whereas AlphaPlayer keeps it to report when playback begins and ends.
     */
    @Override
    public void setPlayerAction(IPlayerAction playerAction) {
    }

    @Override
    public void setMonitor(IMonitor monitor) {
        mMonitor = monitor;
    }

    @Override
    public void attachAlphaView(ViewGroup parentView) {
        if (mAlphaView == null) {
            mAlphaView = new View(mConfiguration.getContext());
        }
        if (mAlphaView.getParent() == null) {
            parentView.addView(mAlphaView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void detachAlphaView(ViewGroup parentView) {
        if (mAlphaView != null) {
            parentView.removeView(mAlphaView);
        }
    }

    @Override
    public void start(final DataSource dataSource) {
        final IMonitor monitor = mMonitor;
        // Without a monitor or after release, start reports nothing at all.
        if (mReleased || monitor == null) {
            return;
        }
        final String playType = mMediaPlayer == null ? "none" : mMediaPlayer.getClass().getSimpleName();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                monitor.monitor(false, playType, 0, 0,
                        "AlphaPlayer stand-in has no video decoder: " + dataSource.getPortraitPath());
            }
        });
    }

    /**
     * Resume, pause, reset and stop are empty here, while AlphaPlayer passes each to its media
     * player.
     */
    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        mReleased = true;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }
}
