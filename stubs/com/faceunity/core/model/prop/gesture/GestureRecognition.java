// Stand-in for FaceUnity core GestureRecognition (not served by any registry): written from this app's calls.
package com.faceunity.core.model.prop.gesture;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class GestureRecognition extends Prop {
    public GestureRecognition(FUBundleData controlBundle) {
        super(controlBundle);
    }
}
