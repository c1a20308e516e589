// Stand-in for FaceUnity core FURenderOutputData (not served by any registry): written from this app's calls.
package com.faceunity.core.entity;

public class FURenderOutputData {
    public FUTexture texture;

    public static class FUTexture {
        public int texId;
        public int width;
        public int height;
    }
}
