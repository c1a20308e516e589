// Stand-in for FaceUnity nama module FaceBeautyBean (not served by any registry): written from this app's calls.
package com.faceunity.nama.entity;

public class FaceBeautyBean {
    private final String key;
    private final int desRes;
    private int openRes;

    public FaceBeautyBean(String key, int desRes) {
        this.key = key;
        this.desRes = desRes;
    }

    public String getKey() {
        return key;
    }

    public int getDesRes() {
        return desRes;
    }

    public int getOpenRes() {
        return openRes;
    }

    public void setOpenRes(int openRes) {
        this.openRes = openRes;
    }
}
