package com.selsano.www.home.bean;

/**
 * One message of the gift wall: sender head, html content, gift icon, and how long it stays.
 */
public class WallBean {

    private String head;
    private String content;
    private String giftIcon;
    private int seconds;
    private boolean lockScreen;

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getSeconds() {
        return seconds;
    }

    public boolean isLockScreen() {
        return lockScreen;
    }
}
