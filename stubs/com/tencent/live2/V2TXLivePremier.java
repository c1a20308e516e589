// Stand-in for V2TXLivePremier (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.live2;

import android.content.Context;

/** Records the licence and observer; no licence server can be reached here, so every licence is refused. */
public class V2TXLivePremier {
    private static String licenceUrl;
    private static String licenceKey;
    private static V2TXLivePremierObserver observer;

    public static void setLicence(Context context, String url, String key) {
        licenceUrl = url;
        licenceKey = key;
        if (observer != null) observer.onLicenceLoaded(-1, "licence server unavailable");
    }

    public static void setObserver(V2TXLivePremierObserver premierObserver) {
        observer = premierObserver;
    }

    public abstract static class V2TXLivePremierObserver {
        public void onLicenceLoaded(int result, String reason) {}
    }
}
