// Stand-in for FaceUnity core FUCameraConfig (not served by any registry): written from this app's calls.
package com.faceunity.core.entity;

public class FUCameraConfig {
}
