// Stand-in for FaceUnity nama module FuDeviceUtils (not served by any registry): written from this app's calls.
package com.faceunity.nama.utils;

/** The device cannot be graded here: always -1 (unknown). */
public class FuDeviceUtils {
    public static int judgeDeviceLevel() {
        return -1;
    }

    public static int judgeDeviceLevel(boolean useCache) {
        return -1;
    }
}
