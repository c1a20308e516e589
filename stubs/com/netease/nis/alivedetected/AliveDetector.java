// Stand-in for NetEase alive detection AliveDetector (not served by any registry): written from this app's calls.
package com.netease.nis.alivedetected;

import android.content.Context;

/**
 * No camera and no detection service: startDetect reports an error. Only a test's
 * {@link #passes} plays a passed check: the next startDetect hands NetEase's token to onPassed.
 */
public class AliveDetector {
    private static final AliveDetector INSTANCE = new AliveDetector();
    private static String sPassToken;
    private DetectedListener listener;

    public static AliveDetector getInstance() {
        return INSTANCE;
    }

    /** Test-only: the next detection passes, with this token for the server's check. */
    public static void passes(String token) {
        sPassToken = token;
    }

    public void init(Context context, NISCameraPreview preview, String businessId) {
    }

    public void setDetectedListener(DetectedListener listener) {
        this.listener = listener;
    }

    public void setDebugMode(boolean debug) {
    }

    public void startDetect() {
        if (listener == null) return;
        String token = sPassToken;
        sPassToken = null;
        if (token != null) listener.onPassed(true, token);
        else listener.onError(-1, "unavailable", "");
    }

    public void stopDetect() {
    }

    public void destroy() {
        listener = null;
    }
}
