/*
 * Stores a boolean result, an avatar string and a reason string, each with a plain getter and
 * setter.
 */
package com.selsano.www.bean;

public class YiDunCheckBean {
    /**
     * Reads false when never set.
     */
    private boolean isStatus;
    private String avatar;
    private String reason;

    public boolean isStatus() {
        return isStatus;
    }

    public void setStatus(boolean isStatus) {
        this.isStatus = isStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
