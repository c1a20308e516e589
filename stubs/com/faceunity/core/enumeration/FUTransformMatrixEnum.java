// Stand-in for FaceUnity core FUTransformMatrixEnum (not served by any registry): written from this app's calls.
package com.faceunity.core.enumeration;

public enum FUTransformMatrixEnum {
    CCROT90, CCROT270, CCROT90_FLIPHORIZONTAL, CCROT90_FLIPVERTICAL
}
