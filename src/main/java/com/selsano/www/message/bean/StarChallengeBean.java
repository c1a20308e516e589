package com.selsano.www.message.bean;

/**
 * One star challenge banner of the message list; both texts are HTML.
 */
public class StarChallengeBean {
    private String title = "";
    private String desc = "";

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
