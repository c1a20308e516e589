/*
 * Wraps one command for a shared MediaPlayer so playback operations can be queued and run later
 * through runMessage. The cmd string picks the action: "start" resets the player and prepares and
 * plays a file path or content Uri, "pause" and "reStart" pause and resume, "stop" stops and
 * resets, and "release" frees the player. Any other cmd does nothing, and a null cmd makes the
 * switch throw NullPointerException. Every branch skips its work when the player is null, and
 * exceptions are caught inside runMessage instead of reaching the queue. The two queue callbacks
 * are empty.
 */
package com.selsano.www.utils.queue;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.selsano.www.app.LoveApplication;

/**
 * PlayerMessage 播放任务
 */
public class PlayerMessage implements Message {

    /**
     * Fixed at construction; only the five case labels in runMessage have any effect.
     */
    private final String cmd;
    private MediaPlayer mMediaPlayer;
    private String path;
    private int seekTo;
    private Uri uri;
    private MediaPlayer.OnPreparedListener mListener;

    public PlayerMessage(MediaPlayer mediaPlayer, String cmd) {
        this.mMediaPlayer = mediaPlayer;
        this.cmd = cmd;
        path = null;
        uri = null;
        mListener = null;
    }

    /**
     * Leaves uri null, so a "start" message plays from this path.
     */
    public PlayerMessage(MediaPlayer mediaPlayer, String cmd, String path, MediaPlayer.OnPreparedListener listener) {
        this.mMediaPlayer = mediaPlayer;
        this.cmd = cmd;
        this.path = path;
        this.mListener = listener;
    }

    /**
     * Leaves path null, so "start" takes the Uri branch.
     */
    public PlayerMessage(MediaPlayer mediaPlayer, String cmd, Uri uri, MediaPlayer.OnPreparedListener listener) {
        this.mMediaPlayer = mediaPlayer;
        this.cmd = cmd;
        this.uri = uri;
        this.mListener = listener;
    }

    @Override
    public void runMessage() {
        switch (cmd) {
            case "start":
                try {
                    if (mMediaPlayer != null) {
                        // Stop only when playing, but always reset: setDataSource is allowed only
                        // on an idle player, so a paused or completed one must go back to idle.
                        if (mMediaPlayer.isPlaying()) {
                            mMediaPlayer.stop();
                        }
                        mMediaPlayer.reset();
                        // The Uri wins whenever it is set, and path is used otherwise.
                        if (uri == null) {
                            mMediaPlayer.setDataSource(path);
                        } else {
                            // Resolves the Uri with the current top activity as its Context.
                            mMediaPlayer.setDataSource(LoveApplication.getInstance().getTopActivity(), uri);
                        }
                        // prepare() blocks the calling thread until the source is ready to play.
                        mMediaPlayer.prepare();
                        if (null != mListener) {
                            // The listener is called directly, not registered on the player, so it
                            // runs synchronously after prepare and before playback starts.
                            mListener.onPrepared(mMediaPlayer);
                        }
                        mMediaPlayer.start();
                    }
                } catch (Exception e) {
                    // For Uri messages path is null, so the log shows "null".
                    Log.e("PlayerMessage", e.getMessage() + " " + path);
                }

                break;
            case "pause":
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.pause();
                    }
                } catch (Exception e) {

                }
                break;

            case "stop":
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                    }
                } catch (Exception e) {

                }
                // Kept as a separate try so reset still runs when stop throws, for example on a
                // player that was never started.
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.reset();
                    }
                } catch (Exception e) {

                }
                break;
            case "reStart":
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.start();
                    }
                } catch (Exception e) {

                }
                break;
            case "release":
                // Drops the listener reference.
                mListener = null;
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                    }
                } catch (Exception e) {

                }

                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.release();
                        // Nulling the field makes later commands on this same message skip their
                        // work, but other messages built with the same player still hold it.
                        mMediaPlayer = null;
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void polledFromQueue() {

    }

    @Override
    public void messageFinished() {

    }

    @Override
    public String toString() {
        // Shows only the player and cmd; path and uri are left out.
        final StringBuilder sb = new StringBuilder("PlayerMessage{");
        sb.append("player=").append(mMediaPlayer);
        sb.append(", cmd='").append(cmd).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
