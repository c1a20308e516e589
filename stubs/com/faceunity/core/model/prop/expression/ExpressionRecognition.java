// Stand-in for FaceUnity core ExpressionRecognition (not served by any registry): written from this app's calls.
package com.faceunity.core.model.prop.expression;

import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.prop.Prop;

public class ExpressionRecognition extends Prop {
    public ExpressionRecognition(FUBundleData controlBundle) {
        super(controlBundle);
    }
}
