package com.fenlenia.comm.utils;

import android.content.res.Resources;

public class BarUtils {

    /**
     * Height of the navigation bar as the system defines it, 0 if it has none.
     */
    public static int getNavBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
