// Stand-in for FaceUnity core FURenderInputData (not served by any registry): written from this app's calls.
package com.faceunity.core.entity;

import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;

public class FURenderInputData {
    public FURenderConfig renderConfig = new FURenderConfig();
    public FUImageBuffer imageBuffer;

    public static class FURenderConfig {
        public CameraFacingEnum cameraFacing = CameraFacingEnum.CAMERA_FRONT;
        public FUTransformMatrixEnum inputTextureMatrix;
        public FUTransformMatrixEnum inputBufferMatrix;
    }

    public static class FUImageBuffer {
    }
}
