// Stand-in for FaceUnity core FUBundleData (not served by any registry): written from this app's calls.
package com.faceunity.core.entity;

public class FUBundleData {
    public final String path;

    public FUBundleData(String path) {
        this.path = path;
    }
}
