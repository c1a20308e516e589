/*
 * Exposes five read-only strings, each starting empty, so a notice missing any of them reads as ""
 * rather than null.
 */
package com.selsano.www.message.bean;

/**
 * Body of a system NOTICE message.
 */
public class MsgNoticeBean {
    private String title = "";
    private String content = "";
    private String image = "";
    private String deeplink = "";
    private String btnText = "";

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getBtnText() {
        return btnText;
    }
}
