/*
 * Read-only data for the match index: price and description texts, three card counts, a video
 * string and a list of girl strings. Only getters exist. The text fields default to empty strings,
 * but getVideo and getGirls return null when never filled.
 */
package com.selsano.www.home.bean;

import java.util.List;

public class MatchIndexBean {

    private String priceText = "";
    private String descPage = "";
    private int cardNums;
    private int vipVideoCardCount;
    private int dvvcCount;
    private String video;
    private List<String> girls;

    public List<String> getGirls() {
        return girls;
    }

    public int getCardNums() {
        return cardNums;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getDescPage() {
        return descPage;
    }

    public int getVipVideoCardCount() {
        return vipVideoCardCount;
    }

    public int getDvvcCount() {
        return dvvcCount;
    }

    public String getVideo() {
        return video;
    }
}
