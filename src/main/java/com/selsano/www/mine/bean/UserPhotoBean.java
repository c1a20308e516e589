package com.selsano.www.mine.bean;

/**
 * One tile of the photo editor: type 0 a photo at url, type 1 the add-photo placeholder; delete
 * shows the delete mark.
 */
public class UserPhotoBean {

    private int type;
    private String url;
    private boolean delete;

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

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
