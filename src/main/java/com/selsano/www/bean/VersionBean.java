/*
 * Stores a version name, tip text, a download url and two flags, each with a plain getter and
 * setter.
 */
package com.selsano.www.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String versionName;
    private String updateTips;
    private String downloadUrl;
    /**
     * Both flags default to false, and nothing links them. isForce can be true while isUpdate is
     * false, so callers decide what that pair means.
     */
    private boolean isUpdate;
    private boolean isForce;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    public void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isForce() {
        return isForce;
    }

    public void setForce(boolean isForce) {
        this.isForce = isForce;
    }
}
