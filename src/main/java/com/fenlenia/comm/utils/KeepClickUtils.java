/*
 * Notifies a listener once twelve calls arrive within DURATION, keeping the last twelve uptimes in
 * an array that each call shifts left before appending the current one.
 */
package com.fenlenia.comm.utils;

import android.os.SystemClock;

public class KeepClickUtils {

    private final static long DURATION = 3600L;
    private final static int CLICK_COUNT = 12;
    public final static int TYPE1 = 1;
    public final static int TYPE2 = 2;

    private long[] mClickArray = new long[CLICK_COUNT];
    private final OnKeepClickListener mOnKeepClickListener;

    public KeepClickUtils(OnKeepClickListener onKeepClickListener) {
        mOnKeepClickListener = onKeepClickListener;
    }

    public interface OnKeepClickListener {
        void onKeepClick(int type, boolean isOpen);
    }

    public void keepClick(int type, boolean isOpen) {
        // left shift by 1
        System.arraycopy(mClickArray, 1, mClickArray, 0, mClickArray.length - 1);
        // set the last item to the new value
        mClickArray[mClickArray.length - 1] = SystemClock.uptimeMillis();

        // check if 12 times clicked
        if ((mClickArray[0]) >= SystemClock.uptimeMillis() - DURATION) {
            // Reached when the oldest stored time is within DURATION of now, for example calls
            // every 300 ms from 10000 to 13300 give 10000 ≥ 9700; clearing the array makes the
            // next trigger need twelve new calls.
            mClickArray = new long[CLICK_COUNT];
            LogUtils.debug("KeepClickUtils", "连续点击完成");
            if (null != mOnKeepClickListener)
                mOnKeepClickListener.onKeepClick(type, isOpen);
        }

    }

}
