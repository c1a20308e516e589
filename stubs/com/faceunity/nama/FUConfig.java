// Stand-in for FaceUnity nama module FUConfig (not served by any registry): written from this app's calls.
package com.faceunity.nama;

public class FUConfig {
    public static int DEVICE_LEVEL = -1;
}
