package com.selsano.www.mine.bean;

import java.util.List;

/**
 * Holds a member info block, a list of VipPriceBean charge options and a list of VipPrivilegeBean
 * entries, all exposed through getters only; the lists are returned as stored and may be null.
 */
public class VipBean {
    private Info info;
    private List<VipPriceBean> chargeList;
    private List<VipPrivilegeBean> powerList;

    public Info getInfo() {
        return info;
    }

    public List<VipPriceBean> getChargeList() {
        return chargeList;
    }
    public List<VipPrivilegeBean> getPowerList() {
        return powerList;
    }

    public static class Info {
        String head;
        String name;
        String vipContent;
        long expiresTime;
        /**
         * Read as an int through getIsVip; no value meanings are defined here.
         */
        int isVip;

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public int getIsVip() {
            return isVip;
        }

        public long getExpiresTime() {
            return expiresTime;
        }

        public String getVipContent() {
            return vipContent;
        }
    }
}
