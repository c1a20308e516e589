/*
 * Converts between dp and px with the system display density.
 */
package com.fenlenia.comm.utils;

import android.content.res.Resources;

/**
 * dp/px conversion with the system display density.
 */
public class SizeUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 makes the cast round: 10 dp at density 2.75 is 27.5 px, giving 28.
        return (int) (dpToPx(dp) + 0.5f);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int px2dp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
