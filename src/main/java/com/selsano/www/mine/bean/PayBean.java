/*
 * Holds what is needed to start one payment: a transaction id, pay URL and referer as strings, a
 * numeric charge id, a pay-way string, and two nested groups of fields read through getters. The
 * constructor fills the three strings with empty text, while mpOrder, appWxPay and payWay start
 * null and have no setter in this class.
 */
package com.selsano.www.mine.bean;

public class PayBean {
    private String transId;
    private String payUrl;
    private String referer;

    private MpOrder mpOrder;
    private long chargeId;
    /**
     * Read through getWxPayInfo, so the getter name and the field name differ; anything that maps
     * data by field name must use appWxPay.
     */
    private WxPayInfo appWxPay;
    private String payWay;


    public String getPayWay() {
        return payWay;
    }

    public PayBean(){
        transId = "";
        payUrl = "";
        referer = "";
    }

    public MpOrder getMpOrder() {
        return mpOrder;
    }

    public WxPayInfo getWxPayInfo() {
        return appWxPay;
    }

    public long getChargeId() {
        return chargeId;
    }

    public void setChargeId(long chargeId) {
        this.chargeId = chargeId;
    }

    public String getTransId() {
        return transId;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public static class MpOrder {
        public String appid;
        public int miniProgramType;
        public String path;
    }

    public static class WxPayInfo {
        /**
         * The leading underscore is required because package is a reserved word in Java.
         */
        public String _package;
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
        public String userName;
        public int miniptogramType;
        public String path;
    }
}
