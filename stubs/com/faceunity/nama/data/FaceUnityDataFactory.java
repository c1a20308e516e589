// Stand-in for FaceUnity nama module FaceUnityDataFactory (not served by any registry): written from this app's calls.
package com.faceunity.nama.data;

import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.nama.infe.AbstractFaceBeautyDataFactory;

public class FaceUnityDataFactory {
    private final FaceBeauty defaultFaceBeauty = new FaceBeauty();
    public AbstractFaceBeautyDataFactory mFaceBeautyAndFilterDataFactory = new FaceBeautyDataFactory(defaultFaceBeauty);

    public FaceUnityDataFactory(int index) {
    }

    public FaceBeauty getDefaultFaceBeauty() {
        return defaultFaceBeauty;
    }
}
