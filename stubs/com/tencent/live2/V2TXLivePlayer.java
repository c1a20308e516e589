// Stand-in for V2TXLivePlayer (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);
    public abstract int setRenderView(TXCloudVideoView view);
    public abstract int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation);
    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);
    public abstract int startLivePlay(String url);
    public abstract int stopPlay();
    public abstract int isPlaying();
    public abstract int pauseAudio();
    public abstract int resumeAudio();
    public abstract int pauseVideo();
    public abstract int resumeVideo();
}
