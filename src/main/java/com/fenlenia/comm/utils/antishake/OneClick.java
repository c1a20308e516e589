package com.fenlenia.comm.utils.antishake;

/**
 * The clicks of one key: check() is true for a click within CLICK_DELAY of the last one let
 * through.
 */
public class OneClick {
    private static final long CLICK_DELAY = 1000;
    private final String mMethodName;
    private long mLastTime;

    public OneClick(String methodName) {
        mMethodName = methodName;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - mLastTime < CLICK_DELAY) {
            return true;
        }
        mLastTime = now;
        return false;
    }
}
