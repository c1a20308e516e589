/*
 * Serializable value holder for one call-dial request: a call id, a dial type, a log flag, a
 * channel token, price strings and a group of discount display strings. Every String field starts
 * as an empty string, so its getter returns "" until a setter stores something else. Passing null
 * to a setter stores null. The channel-token getter hands back a new blank token when none has
 * been set.
 */
package com.selsano.www.call.bean;

import com.selsano.www.bean.ChannelTokenBean;

import java.io.Serializable;

public class CallDialBean implements Serializable {

    private long callId;
    /**
     * Empty default, so text read before any setter call is "" rather than null.
     */
    private String priceText = "";
    private int dialType;
    /**
     * Can stay null. Callers should read it through getChannelToken, which replaces null with a
     * blank object.
     */
    private ChannelTokenBean channelToken;
    private boolean log;
    private String callPrice = "";

    //折扣参数
    private String discountedIcon = "";
    private String discountedExpenditureText = "";
    private String discountedIncomeText = "";
    private String discountedBubbleText = "";
    private String discountedPriceText = "";
    private String discountedUnderText = "";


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

    public int getDialType() {
        return dialType;
    }

    public void setDialType(int dialType) {
        this.dialType = dialType;
    }

    public ChannelTokenBean getChannelToken() {
        // The substitute token is not stored back into the field. Changes made to the returned
        // object are lost, and each call while the field is null returns a different instance.
        return channelToken==null?new ChannelTokenBean():channelToken;
    }

    public void setChannelToken(ChannelTokenBean channelToken) {
        this.channelToken = channelToken;
    }

    public boolean isLog() {
        return log;
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    public String getCallPrice() {
        return callPrice;
    }

    public void setCallPrice(String callPrice) {
        this.callPrice = callPrice;
    }

    public String getDiscountedIcon() {
        return discountedIcon;
    }

    public void setDiscountedIcon(String discountedIcon) {
        this.discountedIcon = discountedIcon;
    }

    public String getDiscountedIncomeText() {
        return discountedIncomeText;
    }

    public void setDiscountedIncomeText(String discountedIncomeText) {
        this.discountedIncomeText = discountedIncomeText;
    }

    public String getDiscountedBubbleText() {
        return discountedBubbleText;
    }

    public void setDiscountedBubbleText(String discountedBubbleText) {
        this.discountedBubbleText = discountedBubbleText;
    }

    public String getDiscountedPriceText() {
        return discountedPriceText;
    }

    public void setDiscountedPriceText(String discountedPriceText) {
        this.discountedPriceText = discountedPriceText;
    }

    public String getDiscountedUnderText() {
        return discountedUnderText;
    }

    public void setDiscountedUnderText(String discountedUnderText) {
        this.discountedUnderText = discountedUnderText;
    }

}
