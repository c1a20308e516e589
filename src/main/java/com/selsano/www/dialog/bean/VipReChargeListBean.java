/*
 * Carries banner strings and VIP price entries, and has getters only.
 */
package com.selsano.www.dialog.bean;

import com.selsano.www.mine.bean.VipPriceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * vip充值包
 */
public class VipReChargeListBean {

    private String[] bannerList;
    private List<VipPriceBean> chargeList;

    public String[] getBannerList() {
        return bannerList;
    }

    /**
     * Returns a new empty list when chargeList is null; bannerList has no such guard.
     */
    public List<VipPriceBean> getChargeList() {
        return chargeList == null ? new ArrayList<>() : chargeList;
    }
}
