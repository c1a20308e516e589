/*
 * Wraps one photo URL with an edit flag; the one-argument constructor leaves edit false, and
 * implementing Serializable lets it be written with Java serialization.
 */
package com.selsano.www.mine.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {
    private String url;
    private boolean edit;

    public PhotoBean(String url){
        this.url = url;
    }

    public PhotoBean(String url,boolean edit){
        this.url = url;
        this.edit = edit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
