/*
 * Holds two URL strings, one for full screen and one for half screen, with plain getters and
 * setters.
 */
package com.selsano.www.message.bean;

public class RechargeMsgBean {
    /**
     * Package-private with no defaults, so both getters return null until a setter is called or
     * code in this package assigns them.
     */
    String fullScreenUrl;
    String halfScreenUrl;

    public String getFullScreenUrl() {
        return fullScreenUrl;
    }

    public void setFullScreenUrl(String fullScreenUrl) {
        this.fullScreenUrl = fullScreenUrl;
    }

    public String getHalfScreenUrl() {
        return halfScreenUrl;
    }

    public void setHalfScreenUrl(String halfScreenUrl) {
        this.halfScreenUrl = halfScreenUrl;
    }
}
