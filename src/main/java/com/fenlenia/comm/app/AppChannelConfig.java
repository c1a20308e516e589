/*
 * Tells which distribution channel the app is running under. Each check builds an expected name by
 * putting "yl" in front of a suffix, then compares it with the channel held by AppChannelManager.
 * isPromotion groups five of these checks.
 */
package com.fenlenia.comm.app;

import com.fenlenia.comm.manager.AppChannelManager;

public class AppChannelConfig {
    /**
     * 是否是推广渠道
     */
    public static boolean isPromotion() {
        // The Huawei, OPPO and KS_G checks are not part of this group.
        return isTT()||isBD_B()||isTX_B()||isKS_B()||isWhite();
    }
    /**
     * 是否是 TT 渠道
     */
    public static boolean isTT() {
        // The format gives "yl_tt". Calling equals on that string returns false instead of
        // throwing when the current channel is null.
        return String.format("%s_tt", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }
    /**
     * 是否是 BD_B 渠道
     */
    public static boolean isBD_B() {
        return String.format("%s_bd_b", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }
    /**
     * 是否是 TX_B 渠道
     */
    public static boolean isTX_B() {
        return String.format("%s_tx_b", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }
    /**
     * 是否是 KS_B 渠道
     */
    public static boolean isKS_B() {
        // Matches "yl_ks", not "yl_ks_b", and so never matches the "yl_ks_g" name that isKS_G
        // checks.
        return String.format("%s_ks", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }
    /**
     * 是否是 KS_G 渠道
     */
    public static boolean isKS_G() {
        return String.format("%s_ks_g", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }
    /**
     * 是否是 白包 渠道
     */
    public static boolean isWhite() {
        return String.format("%s_white", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }

    /**
     * 是否是 华为 渠道
     */
    public static boolean isHuawei() {
        return String.format("%s_hw", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }


    /**
     * 是否是 oppo 渠道
     */
    public static boolean isOppo() {
        return String.format("%s_oppo", "yl").equals(AppChannelManager.getInstance().getAppChannel());
    }
}
