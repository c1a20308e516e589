/*
 * Stores and reads the app distribution channel in MMKV app storage through a lazily created
 * singleton that uses double-checked locking. Writes keep only channels that start with "yl", and
 * reads fall back to a default that depends on the build type when nothing usable is stored.
 */
package com.fenlenia.comm.manager;

import com.fenlenia.comm.mmkv.AppMMKVCode;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * AppChannel管理类
 */
public class AppChannelManager {

    private static volatile AppChannelManager mInstance;

    public static AppChannelManager getInstance() {
        if (mInstance == null) {
            synchronized (AppChannelManager.class) {
                if (mInstance == null) {
                    mInstance = new AppChannelManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * The prefix test is case-sensitive: "yl_vivo" is stored, while "YL_vivo", "oppo" or a blank
     * string each store an empty string instead.
     */
    public void setAppChannel(String channel){
        // 渠道需以yl开头，否则清空
        if(StringUtils.isNotBlank(channel)&&channel.startsWith("yl")){
            MMKVUtils.encodeApp(AppMMKVCode.APP_CHANNEL, channel);
        }else {
            MMKVUtils.encodeApp(AppMMKVCode.APP_CHANNEL, "");
        }
    }

    public String getAppChannel() {
        String appChannel = MMKVUtils.decodeAppString(AppMMKVCode.APP_CHANNEL, "");
        // Covers both a key that was never written and the empty string stored after a rejected
        // channel.
        if (StringUtils.isBlank(appChannel)) {
            if (AppUtils.isDebug()) {
                appChannel = "yl_oppo";
            } else {
                // gw是官网：官方的简称
                appChannel = "yl_gw";
            }
        }
        return appChannel;
    }
}
