// Stand-in for V2TXLiveDef (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill
    }

    public enum V2TXLiveRotation {
        V2TXLiveRotation0
    }

    public static final class V2TXLivePlayerStatistics {
    }

    public static final class V2TXLiveVideoFrame {
    }

    public static final class V2TXLiveAudioFrame {
    }
}
