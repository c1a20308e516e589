/*
 * Holds first-charge offer data: a title image URL, a subtitle, two catalog codes, an integer
 * price and a list of item entries. Every value is read through getters, and this class sets none
 * of them.
 */
package com.selsano.www.bean;

import java.util.List;

public class FirstChargeInfoBean {

    private String chargeTitleUrl;

    public String getChargeTitleUrl() {
        return chargeTitleUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getWechatCatalogCode() {
        return wechatCatalogCode;
    }

    public String getAlipayCatalogCode() {
        return alipayCatalogCode;
    }

    public int getChargePrice() {
        return chargePrice;
    }

    private String subTitle;
    private String wechatCatalogCode;
    private String alipayCatalogCode;
    private int chargePrice;

    private List<FirstRechargeProBean> itemList;

    /**
     * Returns itemList under a different name, and it may be null.
     */
    public List<FirstRechargeProBean> getList() {
        return itemList;
    }

    /**
     * Package-private fields with getters only; nothing here assigns them.
     */
    public static class FirstRechargeProBean {
        String url;

        public String getUrl() {
            return url;
        }

        public String getPriceTitle() {
            return priceTitle;
        }

        public String getCountTitle() {
            return countTitle;
        }

        String priceTitle;
        String countTitle;
    }

}
