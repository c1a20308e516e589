/*
 * Holds a received gift with read-only fields; nothing in this class changes them once they are
 * filled.
 */
package com.selsano.www.message.bean;

/**
 * Body of a USER_GIFT / USER_SEND_GIFT message.
 */
public class MsgGiftBean {
    private int gid;
    /**
     * Every string field starts empty, so its getter returns "" rather than null when the value is
     * never filled; gid, count and intimacyScore default to 0.
     */
    private String giftIcon = "";
    private String giftName = "";
    private int count;
    private double intimacyScore;
    private String text = "";
    private String textInList = "";
    private String mp4Url = "";

    public int getGid() {
        return gid;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getCount() {
        return count;
    }

    public double getIntimacyScore() {
        return intimacyScore;
    }

    public String getText() {
        return text;
    }

    public String getTextInList() {
        return textInList;
    }

    public String getMp4Url() {
        return mp4Url;
    }
}
