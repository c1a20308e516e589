/*
 * Read-only toast data: a content text and a deeplink string, both starting as "".
 */
package com.selsano.www.message.bean;

public class MsgToastBean {
    private String content= "";
    private String deeplink= "";
    public String getContent() {
        return content;
    }

    public String getDeeplink() {
        return deeplink;
    }
}
