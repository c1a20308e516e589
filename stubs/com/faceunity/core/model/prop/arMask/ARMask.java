// Stand-in for FaceUnity core ARMask (not served by any registry): written from this app's calls.
package com.faceunity.core.model.prop.arMask;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class ARMask extends Prop {
    public ARMask(FUBundleData controlBundle) {
        super(controlBundle);
    }
}
