/*
 * Holds a call acceptance: the call id, price text, type, a ChannelTokenBean and a call price
 * string, as a Serializable bean. Strings start as "", and callPrice has a getter but no setter in
 * this class.
 */
package com.selsano.www.message.bean;

import com.selsano.www.bean.ChannelTokenBean;

import java.io.Serializable;

public class MsgMatchAcceptBean implements Serializable {
   private long callId;
   private String priceText= "";
   private String type= "";
   private ChannelTokenBean channelToken;
   private String callPrice= "";

    public long getCallId() {
        return callId;
    }

    public void setCallId(long callId) {
        this.callId = callId;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ChannelTokenBean getChannelToken() {
        // The substitute ChannelTokenBean is made on each call and not stored, so changes to it
        // are lost while channelToken stays null; use setChannelToken to keep one.
        if (channelToken == null) {
            return new ChannelTokenBean();
        }
        return channelToken;
    }

    public void setChannelToken(ChannelTokenBean channelToken) {
        this.channelToken = channelToken;
    }

    public String getCallPrice() {
        return callPrice;
    }

}
