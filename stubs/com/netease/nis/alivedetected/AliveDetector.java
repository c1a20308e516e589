// Stand-in for NetEase alive detection AliveDetector (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected;

import android.content.Context;

/** No camera and no detection service: startDetect reports an error, never a pass. */
public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();
    private DetectedListener listener;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void setDebugMode(boolean debug) {
    }

    public void startDetect() {
        if (listener != null) {
            listener.onError(-1, "unavailable", "");
        }
    }

    public void stopDetect() {
    }

    public void destroy() {
        listener = null;
    }
}
