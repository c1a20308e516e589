// Stand-in for ByteDance AlphaPlayer (not served by any registry): written from this app's calls; it plays nothing.
package com.ss.ugc.android.alpha_player.player;

/** The decoder a PlayerController drives; the stand-in controller only releases it. */
public interface IMediaPlayer {
    void release();
}
