// Stand-in for FaceUnity core FaceWarp (not served by any registry): written from this app's calls.
package com.faceunity.core.model.prop.faceWarp;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class FaceWarp extends Prop {
    public FaceWarp(FUBundleData controlBundle) {
        super(controlBundle);
    }
}
