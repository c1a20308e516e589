/*
 * Holds the data for a call message: call id and type, platform, app id, price texts, bubble texts
 * and a set of discount display texts. Every string starts as "", so getters return "" rather than
 * null until a value is stored; only platform has a setter, the rest are read-only in this class.
 */
package com.selsano.www.message.bean;

import java.io.Serializable;

public class MsgCallBean implements Serializable {
    private String type= "";
    private long callId;
    private String priceText= "";
    private String appid= "";
    private String platform= "";
    private String bubbleText= "";
    private String bubbleTextHighlight= "";
    private String callPrice= "";
    private String discountedIcon= "";//折扣icon
    /**
     * This text and the other discount strings default to "" like the rest, so a missing discount
     * shows as empty rather than null.
     */
    private String discountedExpenditureText= "";//待折扣前消耗
    private String discountedIncomeText= "";//折扣后内容
    private String discountedBubbleText= "";//折扣标语
    private String discountedPriceText= "";//折扣金额
    private String discountedUnderText= "";//折扣下面内容

    public long getCallId() {
        return callId;
    }

    public String getType() {
        return type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getAppid() {
        return appid;
    }

    /**
     * The numbered names map onto fields: getBubbleText1 returns bubbleText and getBubbleText2
     * returns bubbleTextHighlight.
     */
    public String getBubbleText1() {
        return bubbleText;
    }

    public String getBubbleText2() {
        return bubbleTextHighlight;
    }

    public String getCallPrice() {
        return callPrice;
    }

    public String getDiscountedIcon() {
        return discountedIcon;
    }

    public String getDiscountedIncomeText() {
        return discountedIncomeText;
    }

    public String getDiscountedBubbleText() {
        return discountedBubbleText;
    }

    public String getDiscountedPriceText() {
        return discountedPriceText;
    }

    public String getDiscountedUnderText() {
        return discountedUnderText;
    }
}
