package com.selsano.www.dynamic.bean;

/**
 * One cell of the publish picture grid: type 0 is a picked picture at url, type 1 the add button.
 */
public class DynamicPhotoBean {

    private int type;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
