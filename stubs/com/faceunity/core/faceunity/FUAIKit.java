// Stand-in for FaceUnity core FUAIKit (not served by any registry): written from this app's calls.
package com.faceunity.core.faceunity;

public class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void faceProcessorSetFaceLandmarkQuality(int quality) {
    }

    public void fuFaceProcessorSetFaceLandmarkHpOccu(int enable) {
    }

    public void fuFaceProcessorSetDetectSmallFace(boolean enable) {
    }
}
