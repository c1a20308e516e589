// Stand-in for TXDeviceManager (com.tencent.liteav:LiteAVSDK_TRTC:13.2.0.20058 loads Android-only native libraries): written from this app's calls.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    boolean isFrontCamera();

    int switchCamera(boolean frontCamera);

    boolean isAutoFocusEnabled();

    int enableCameraAutoFocus(boolean enabled);

    boolean enableCameraTorch(boolean enabled);

    void setCameraCapturerParam(TXCameraCaptureParam param);

    enum TXCameraCaptureMode {
        TXCameraCaptureManual
    }

    class TXCameraCaptureParam {
        public TXCameraCaptureMode mode;
        public int width;
        public int height;
    }
}
