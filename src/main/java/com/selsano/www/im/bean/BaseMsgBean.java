/*
 * Common serializable base for IM messages, holding id, type and send time; the strings start
 * empty and there are no setters.
 */
package com.selsano.www.im.bean;

import java.io.Serializable;

public class BaseMsgBean implements Serializable {
    private String msgId = "";
    private String type = "";
    private long sendTime;

    public String getMsgId() {
        return msgId;
    }

    public String getType() {
        return type;
    }

    public long getSendTime() {
        return sendTime;
    }
}
