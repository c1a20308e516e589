// Stand-in for FaceUnity core CameraFacingEnum (not served by any registry): written from this app's calls.
package com.faceunity.core.enumeration;

public enum CameraFacingEnum {
    CAMERA_FRONT,
    CAMERA_BACK
}
