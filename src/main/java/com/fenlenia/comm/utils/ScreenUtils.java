package com.fenlenia.comm.utils;

import com.fenlenia.comm.app.BaseApp;

/**
 * Screen sizes of the running app, through com.ixmeza.custom.utils.ScreenUtils.
 */
public class ScreenUtils {

    /** Full width of the screen, system bars included. */
    public static int getScreenWidth() {
        return com.ixmeza.custom.utils.ScreenUtils.getScreenWidth(BaseApp.getInstance());
    }

    /** Full height of the screen, system bars included. */
    public static int getScreenHeight() {
        return com.ixmeza.custom.utils.ScreenUtils.getScreenHeight(BaseApp.getInstance());
    }

    /** Height the app's windows get, without the bars the system keeps for itself. */
    public static int getAppScreenHeight() {
        return BaseApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }
}
