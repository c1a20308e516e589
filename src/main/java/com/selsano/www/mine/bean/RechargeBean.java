/*
 * Groups the data for a recharge screen: a banner list, a list of catalog packages and an account.
 * Each CatalogsBean describes one package with two catalog codes, coin counts, a price, display
 * text and a ContextBean of titles, and carries a selected flag callers can toggle. Only
 * getBannerList guards against a missing value; catalogs and account come back as stored.
 */
package com.selsano.www.mine.bean;

import com.selsano.www.bean.AccountBean;
import com.selsano.www.home.bean.BannersBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeBean {
    private List<BannersBean> bannerList;
    //套餐组
    private List<CatalogsBean> catalogs;
    private AccountBean account;

    /**
     * Returns a new empty list on each call when the field is null, so items added to that
     * returned list are not kept in this object.
     */
    public List<BannersBean> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public List<CatalogsBean> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<CatalogsBean> catalogs) {
        this.catalogs = catalogs;
    }

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public static class CatalogsBean {
        /**
         * The four strings start as empty text, so their getters return "" rather than null unless
         * the two code setters are given null.
         */
        private String alipayCatalogCode = "";
        private String wechatCatalogCode = "";
        private String labelText = "";
        private String badge = "";
        private int coin;
        private int rewardFreeCoin;
        private int price;
        /**
         * Reachable only through the deprecated getter below; no setter exists for it.
         */
        @Deprecated
        private int isFirstCharge;
        private int hintCount;
        private ContextBean context;
        private long deadlineSecond;
        /**
         * Exposed as isSelect and setSelect, so the accessors and the field use different names;
         * mapping by field name must use isDefault.
         */
        private boolean isDefault;

        public String getBadge() {
            return badge;
        }

        public String getLabelText() {
            return labelText;
        }

        public int getHintCount() {
            return hintCount;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getRewardFreeCoin() {
            return rewardFreeCoin;
        }

        public void setRewardFreeCoin(int rewardFreeCoin) {
            this.rewardFreeCoin = rewardFreeCoin;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getAlipayCatalogCode() {
            return alipayCatalogCode;
        }

        public void setAlipayCatalogCode(String alipayCatalogCode) {
            this.alipayCatalogCode = alipayCatalogCode;
        }

        public String getWechatCatalogCode() {
            return wechatCatalogCode;
        }

        public void setWechatCatalogCode(String wechatCatalogCode) {
            this.wechatCatalogCode = wechatCatalogCode;
        }

        @Deprecated
        public int getIsFirstCharge() {
            return isFirstCharge;
        }

        public long getDeadlineSecond() {
            return deadlineSecond;
        }

        public void setDeadlineSecond(long deadlineSecond) {
            this.deadlineSecond = deadlineSecond;
        }

        public boolean isSelect() {
            return isDefault;
        }

        public void setSelect(boolean select) {
            isDefault = select;
        }


        public ContextBean getContext() {
            return context;
        }

    }

    /**
     * All three strings default to empty text and have getters only, so they stay "" unless
     * written directly into the fields.
     */
    public static class ContextBean {
        private String mainTitle = "";
        private String subTitle = "";
        private String desc = "";

        public String getMainTitle() {
            return mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDesc() {
            return desc;
        }
    }
}
