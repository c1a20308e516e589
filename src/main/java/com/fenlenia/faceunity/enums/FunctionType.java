/*
 * Groups string constants that name face and gesture effect types inside an annotation, so fields
 * or parameters can be marked with it. SOURCE retention keeps it out of compiled classes.
 */
package com.fenlenia.faceunity.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FunctionType {
    //表情识别
    String EXPRESSION_RECOGNITION = "FACE_EXPRESSION";
    //哈哈镜
    String FACE_WARP = "FACE_DEFORMATION";
    //3D绘制
    String THREE_DIMENSIONAL_DECAL = "THREE_DIMENSIONAL_DECAL";
    //2D绘制
    String TWO_DIMENSIONAL_DECAL = "TWO_DIMENSIONAL_DECAL";
    //普通贴纸
    String AR_MASK = "AR_MASK";
    //高精度贴纸
    String HIGH_PRECISION_AR_MASK = "HIGH_PRECISION_AR_MASK";
    //手势识别
    String GESTURE_RECOGNITION = "GESTURE";
}
