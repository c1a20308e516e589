package com.selsano.www.mine.bean;

/**
 * One greeting or quick reply of the user: a voice (audio, seconds, remark), a text or a picture
 * (imageUrl). valid marks a reviewed item, status -1/0/1 a rejected/pending/approved picture;
 * delete, top and gif are display states of the list.
 */
public class VoiceListBean {

    private long id;
    private String text;
    private String audio;
    private int seconds;
    private String remark;
    private String imageUrl;
    private int status;
    private String auditReason;
    private boolean valid;
    private boolean system;
    private boolean delete;
    private boolean top;
    private boolean gif;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAudio() {
        return audio;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getRemark() {
        return remark;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }
}
