/*
 * Holds app-wide configuration: youth-mode settings, video rule lists, display flags, text and URL
 * strings, and two reward lists. Most values are read through getters only, and a few fields also
 * have setters. The list getters treat null in three ways: the two rule lists are created and
 * stored on first access, aniInfos gives a new empty list that is not stored, and welcomeRewards
 * is returned as is. WelcomeRewardsBean is a small mutable holder of three strings, used for both
 * reward lists.
 */
package com.selsano.www.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppConfigBean {
    // 童锁开关
    private boolean isYouth;
    // 童锁模式
    private String youthType;
    // 视频匹配倍率
    private List<Integer> videoMatchRule;
    // 视频清晰度
    private List<Integer> videoQualityRule;
    // 精准视频匹配
    private boolean rvStatus;
    private boolean isGray;
    // 挽留弹窗文案内容
    private String retractTitle = "";
    /**
     * Defaults to true, unlike every other boolean flag here, which starts false.
     */
    private boolean showGiftWall = true;
    // 单位：秒
    private int fateSeconds = 0;

    private String userSteer = "";

    public int getFateSeconds() {
        return fateSeconds;
    }

    public boolean isShowGiftWall() {
        return showGiftWall;
    }

    public String getRetractTitle() {
        return retractTitle;
    }

    private List<WelcomeRewardsBean> aniInfos;

    private List<WelcomeRewardsBean> welcomeRewards;

    private double guardIntimacyLimit;

    public List<WelcomeRewardsBean> getAniInfos() {
        // A null field yields a new empty list each call without storing it, so items added to
        // that result never reach this bean.
        return aniInfos == null ? new ArrayList<>() : aniInfos;
    }

    public double getGuardIntimacyLimit() {
        return guardIntimacyLimit;
    }

    public boolean isDefYouthType() {
        // TextUtils.equals accepts null, so a null youthType gives false instead of throwing.
        return TextUtils.equals(youthType, "def");
    }

    public String getUserSteer() {
        return userSteer;
    }

    public void setUserSteer(String userSteer) {
        this.userSteer = userSteer;
    }

    public boolean isGray() {
        return isGray;
    }

    public boolean isRvStatus() {
        return rvStatus;
    }

    public void setRvStatus(boolean rvStatus) {
        this.rvStatus = rvStatus;
    }

    public List<WelcomeRewardsBean> getWelcomeRewards() {
        // Unlike getAniInfos, this returns the field directly, so callers may receive null.
        return welcomeRewards;
    }

    public List<Integer> getVideoMatchRule() {
        // The created list is stored, so later calls return the same instance and items callers
        // add to it stay. A null passed to the setter is replaced again on the next get.
        if (videoMatchRule == null) {
            videoMatchRule = new ArrayList<>();
        }
        return videoMatchRule;
    }

    public void setVideoMatchRule(List<Integer> videoMatchRule) {
        this.videoMatchRule = videoMatchRule;
    }

    public List<Integer> getVideoQualityRule() {
        // Same lazy create-and-store as getVideoMatchRule.
        if (videoQualityRule == null) {
            videoQualityRule = new ArrayList<>();
        }
        return videoQualityRule;
    }

    public void setVideoQualityRule(List<Integer> videoQualityRule) {
        this.videoQualityRule = videoQualityRule;
    }

    public boolean isYouth() {
        return isYouth;
    }

    public void setYouth(boolean youth) {
        isYouth = youth;
    }

    public String getYouthType() {
        return youthType;
    }

    public String getWechatServiceUrl() {
        return wechatServiceUrl;
    }

    public void setWechatServiceUrl(String wechatServiceUrl) {
        this.wechatServiceUrl = wechatServiceUrl;
    }

    private String wechatServiceUrl = "";

    public boolean isHideBoyPriceSet() {
        return hideBoyPriceSet;
    }

    public String getPriceIllustrateUrl() {
        return priceIllustrateUrl;
    }

    private boolean hideBoyPriceSet;

    private String priceIllustrateUrl = "";

    private boolean hideLiveTab;

    public boolean isHideLiveTab() {
        return hideLiveTab;
    }

    public void setHideLiveTab(boolean hideLiveTab) {
        this.hideLiveTab = hideLiveTab;
    }

    /**
     * Its strings start as "", but the setters accept null, so a getter can return null after a
     * null is set.
     */
    public static class WelcomeRewardsBean {

        private String icon = "";
        private String remark = "";
        private String useDesc = "";

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUseDesc() {
            return useDesc;
        }

        public void setUseDesc(String useDesc) {
            this.useDesc = useDesc;
        }
    }

}
