// Stand-in for FaceUnity core CameraRenderer (not served by any registry): written from this app's calls.
package com.faceunity.core.renderer;

import android.opengl.GLSurfaceView;

import com.faceunity.core.entity.FUCameraConfig;
import com.faceunity.core.listener.OnGlRendererListener;

/** No camera and no GL work: the listener gets no surface or frame callbacks. */
public class CameraRenderer {
    public CameraRenderer(GLSurfaceView glSurfaceView, FUCameraConfig cameraConfig, OnGlRendererListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void switchCamera() {
    }

    public void reopenCamera() {
    }
}
