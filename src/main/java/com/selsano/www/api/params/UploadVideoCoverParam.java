/*
 * Payload of an integer video time and a video URL string, fixed at construction.
 */
package com.selsano.www.api.params;

public class UploadVideoCoverParam {

    private int videoTime;// 视频时长
    private String videoUrl;

    public UploadVideoCoverParam(int videoTime, String videoUrl) {
        this.videoTime = videoTime;
        this.videoUrl = videoUrl;
    }
}
