/*
 * Holds one banner record as six string properties. Its getters and setters do no checks, so any
 * field may be null. Being Serializable lets the bean be put into an Intent or Bundle as a
 * serializable extra.
 */
package com.selsano.www.home.bean;

import java.io.Serializable;

/**
 * One banner from the backend: its image, title, link and activity code.
 */
public class BannersBean implements Serializable {

    private String image;
    private String title;
    /**
     * HomeGirlFragment URL-decodes this value before passing it to PageRouter. A null value
     * reaches the decoder unchanged.
     */
    private String deeplink;
    private String h5Url;
    private String code;
    private String description;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
