/*
 * Holds lists of boy users, girl users and banners, plus an index string. AdHandler reads banners
 * from it and GreetHandler reads girls from it. Each list getter creates and keeps an empty list
 * when the field is null, so callers can call isEmpty or get without a null check. Setting a list
 * to null just yields a fresh empty list on the next read.
 */
package com.selsano.www.home.bean;

import com.selsano.www.bean.UserInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBoyBean implements Serializable {

    private List<UserInfoBean.UserBean> boys;
    private List<UserInfoBean.UserBean> girls;
    private List<BannersBean> banners;
    /**
     * Starts as an empty string rather than null.
     */
    private String index = "";

    public List<UserInfoBean.UserBean> getBoys() {
        if (boys == null) boys = new ArrayList<>();
        return boys;
    }

    public void setBoys(List<UserInfoBean.UserBean> boys) {
        this.boys = boys;
    }

    public List<UserInfoBean.UserBean> getGirls() {
        if (girls == null) girls = new ArrayList<>();
        return girls;
    }

    public void setGirls(List<UserInfoBean.UserBean> girls) {
        this.girls = girls;
    }

    public List<BannersBean> getBanners() {
        if (banners == null) banners = new ArrayList<>();
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
