/*
 * Keeps app-wide UI values: status bar height, navigation bar height and a live-tab hide flag are
 * written to and read from app-scoped MMKVUtils storage on every call, so a setter's value is seen
 * by the next getter and survives a restart. The AppConfigBean is held only in a static field, so
 * it starts as a fresh default bean in each process.
 */
package com.selsano.www.manager;

import com.selsano.www.bean.AppConfigBean;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.SizeUtils;

public class AppManager {

    /**
     * Volatile so the instance built inside the lock is fully visible to threads reading it
     * without the lock.
     */
    private static volatile AppManager mInstance;

    /**
     * Starts as a non-null default bean, so getAppConfigBean returns a usable object until a
     * caller replaces it.
     */
    private static AppConfigBean appConfigBean = new AppConfigBean();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two waiting threads from each creating an instance.
     */
    public static AppManager getInstance() {
        if (mInstance == null) {
            synchronized (AppManager.class) {
                if (mInstance == null) {
                    mInstance = new AppManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置状态栏高度
     */
    public void setStatusBarHeight(int statusBarHeight) {
        MMKVUtils.encodeApp("mmkv_status_bar_height", statusBarHeight);
    }

    /**
     * 设置导航栏高度
     */
    public void setNavigationBarHeight(int navigationBarHeight) {
        MMKVUtils.encodeApp("mmkv_navigation_bar_height", navigationBarHeight);
    }

    public int getStatusBarHeight() {
        int statusBarHeight = MMKVUtils.decodeAppInt("mmkv_status_bar_height");
        // A stored value of 0 or less counts as unset and falls back to 35 dp in pixels, for
        // example 105 px at a display density of 3.0.
        if (statusBarHeight <= 0) {
            statusBarHeight = SizeUtils.dp2px(35);
        }
        return statusBarHeight;
    }

    public int getNavigationBarHeight() {
        // Unlike the status bar height, this has no fallback and returns the stored value as is.
        return MMKVUtils.decodeAppInt("mmkv_navigation_bar_height");
    }

    /**
     * 隐藏直播tab
     */
    public void setHideLiveTab(boolean isHide) {
        MMKVUtils.encodeApp("mmkv_hide_live_tab", isHide);
    }

    public boolean isHideLiveTab() {
        return MMKVUtils.decodeAppBoolean("mmkv_hide_live_tab");
    }

    public AppConfigBean getAppConfigBean() {
        return appConfigBean;
    }

    public void setAppConfigBean(AppConfigBean appConfigBean) {
        // Writes the static field, so every caller of getAppConfigBean sees the new bean, and
        // passing null makes that getter return null.
        AppManager.appConfigBean = appConfigBean;
    }
}
