/*
 * Wraps a single title string; if never set, getTitle returns null.
 */
package com.selsano.www.bean;

public class FriendAimTitleBean {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
