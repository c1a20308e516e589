// Stand-in for FaceUnity nama module FURenderer (not served by any registry): written from this app's calls.
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUInputTextureEnum;
import com.faceunity.nama.listener.FURendererListener;

/** Renders nothing: frames pass through with their input texture id. */
public class FURenderer {
    private static final FURenderer INSTANCE = new FURenderer();
    private CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
    private FURendererListener listener;

    public static FURenderer getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, whereas the library's setup registers the SDK and loads its AI models.
     */
    public void setup(Context context) {
    }

    /**
     * A fixed text here; the library returns the SDK's version string.
     */
    public String getVersion() {
        return "stand-in";
    }

    public void prepareRenderer(FURendererListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onPrepare();
        }
    }

    public void release() {
        FURendererListener l = listener;
        listener = null;
        if (l != null) {
            l.onRelease();
        }
    }

    public int onDrawFrameDualInput(byte[] img, int texId, int width, int height) {
        return texId;
    }

    public int onDrawFrameSingleInput(int texId, int width, int height) {
        return texId;
    }

    public CameraFacingEnum getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setInputInfo(CameraFacingEnum cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public void setDeviceOrientation(int orientation) {
    }

    public void setInputOrientation(int orientation, boolean isFront) {
    }

    public void setInputTextureType(FUInputTextureEnum type) {
    }

    public void setAIProcessTrackType(FUAIProcessorEnum type) {
    }
}
