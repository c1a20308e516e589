package com.selsano.www.message.bean;

/**
 * A gift offered for a super like.
 */
public class SuperLikeGiftBean {
    private int gid;
    private String name = "";
    private String icon = "";
    private int price;
    private double intimacyScore;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public double getIntimacyScore() {
        return intimacyScore;
    }
}
