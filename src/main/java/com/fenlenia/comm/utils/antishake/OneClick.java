package com.fenlenia.comm.utils.antishake;

import android.os.SystemClock;

/**
 * The clicks of one key: check() is true for a click within CLICK_DELAY ms of the last one let
 * through.
 */
public class OneClick {
    private static final long CLICK_DELAY = 1000;
    private final String mMethodName;
    private long mLastTime = -CLICK_DELAY;

    public OneClick(String methodName) {
        mMethodName = methodName;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public boolean check() {
        long now = SystemClock.uptimeMillis();
        if (now - mLastTime < CLICK_DELAY) {
            return true;
        }
        mLastTime = now;
        return false;
    }
}
