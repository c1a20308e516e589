/*
 * Carries prices for chat, voice and video: for each, one current int price and a list of
 * PriceList options, plus an int systemMateVideo and a description string. All values are set and
 * read through plain accessors with no checks.
 */
package com.selsano.www.mine.bean;

import java.util.List;

public class PriceBean {

    /**
     * These three lists start null and their getters return them unchanged, so callers must handle
     * null as well as empty lists.
     */
    private List<PriceList> chatPriceList;
    private List<PriceList> videoPriceList;
    private List<PriceList> voicePriceList;
    private int chatPrice;
    private int voicePrice;
    private int videoPrice;
    private int systemMateVideo;

    /**
     * Starts as empty text rather than null, though setDesc can still store null.
     */
    private String desc = "";

    public int getSystemMateVideo() {
        return systemMateVideo;
    }

    public void setSystemMateVideo(int systemMateVideo) {
        this.systemMateVideo = systemMateVideo;
    }

    public int getChatPrice() {
        return chatPrice;
    }

    public void setChatPrice(int chatPrice) {
        this.chatPrice = chatPrice;
    }

    public int getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(int voicePrice) {
        this.voicePrice = voicePrice;
    }

    public int getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(int videoPrice) {
        this.videoPrice = videoPrice;
    }

    public List<PriceList> getChatPriceList() {
        return chatPriceList;
    }

    public void setChatPriceList(List<PriceList> chatPriceList) {
        this.chatPriceList = chatPriceList;
    }

    public List<PriceList> getVideoPriceList() {
        return videoPriceList;
    }

    public void setVideoPriceList(List<PriceList> videoPriceList) {
        this.videoPriceList = videoPriceList;
    }

    public List<PriceList> getVoicePriceList() {
        return voicePriceList;
    }

    public void setVoicePriceList(List<PriceList> voicePriceList) {
        this.voicePriceList = voicePriceList;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * One option with a description and an int price; both fields are private with getters only,
     * so they keep null and 0 unless written directly into the fields.
     */
    public static class PriceList {
        private String desc;
        private int   price;

        public String getDesc() {
            return desc;
        }

        public int getPrice() {
            return price;
        }
    }
}
