/*
 * Carries one gift event as a Serializable bean: the text for list and dialogue views, gift name,
 * icon and animation URL, the count, a revenue score and an intimacy value. Plain getters and
 * setters with no checks; strings start empty except textInList.
 */
package com.selsano.www.message.bean;

import java.io.Serializable;

/**
 * 礼物信息
 * */
public class MsgCallGiftBean implements Serializable {
    /**
     * Starts as "[礼物]", so a list preview shows that text even when no other field is filled;
     * every other string starts as "".
     */
    private String textInList="[礼物]";//礼物列表上显示
    private String text= "";//对话页属显示
    private String giftName= "";
    private String giftIcon= "";
    private String mp4Url= "";
    /**
     * Defaults to 0 and setCount takes any int, so a zero or negative count is kept as is.
     */
    private int count;    //礼物个数
    /**
     * revenueScore and intimacyScore are independent doubles; nothing here derives one from the
     * other.
     */
    private double revenueScore;
    private double intimacyScore;//亲密值

    public String getTextInList() {
        return textInList;
    }

    public void setTextInList(String textInList) {
        this.textInList = textInList;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getMp4Url() {
        return mp4Url;
    }

    public void setMp4Url(String mp4Url) {
        this.mp4Url = mp4Url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getRevenueScore() {
        return revenueScore;
    }

    public void setRevenueScore(double revenueScore) {
        this.revenueScore = revenueScore;
    }

    public double getIntimacyScore() {
        return intimacyScore;
    }

    public void setIntimacyScore(double intimacyScore) {
        this.intimacyScore = intimacyScore;
    }
}
