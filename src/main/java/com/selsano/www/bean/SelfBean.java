/*
 * Holds text, a media list, a video length and two int codes, which the boolean helpers decode
 * into pass, reject, audit and video checks.
 */
package com.selsano.www.bean;

import java.io.Serializable;
import java.util.List;

public class SelfBean implements Serializable {
    private String text;
    private int status;
    private int mediaType;
    private long videoTime;
    private List<MediaInfoBean> mediaInfoList;

    // status: 1 passed, 2 rejected, 3 under review; mediaType 1 is a video

    public boolean isPass() {
        // The three status helpers compare against distinct values, so at most one is true. An
        // unset status of 0, or any other code, makes all three false.
        return status == 1;
    }

    public boolean isReject() {
        return status == 2;
    }

    public boolean isAudit() {
        return status == 3;
    }

    public boolean isVideo() {
        // Any mediaType other than 1, including an unset 0, reads as not video; nothing here
        // checks videoTime or mediaInfoList against it.
        return mediaType == 1;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public List<MediaInfoBean> getMediaInfoList() {
        return mediaInfoList;
    }

    public void setMediaInfoList(List<MediaInfoBean> mediaInfoList) {
        this.mediaInfoList = mediaInfoList;
    }
}
