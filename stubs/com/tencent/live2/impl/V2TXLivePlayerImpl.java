// Stand-in for V2TXLivePlayerImpl (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** A player without media: play and stop change its state; it reports nothing from the stream. */
public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private boolean playing;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override public void setObserver(V2TXLivePlayerObserver observer) {}
    @Override public int setRenderView(TXCloudVideoView view) { return 0; }
    @Override public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) { return 0; }
    @Override public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) { return 0; }
    @Override public int startLivePlay(String url) { playing = true; return 0; }
    @Override public int stopPlay() { playing = false; return 0; }
    @Override public int isPlaying() { return playing ? 1 : 0; }
    @Override public int pauseAudio() { return 0; }
    @Override public int resumeAudio() { return 0; }
    @Override public int pauseVideo() { return 0; }
    @Override public int resumeVideo() { return 0; }
}
