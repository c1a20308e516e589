/*
 * Wraps Android's CountDownTimer, taking durations in seconds and reporting the remaining time to
 * one listener. Each tick rounds the remaining milliseconds to a whole number of intervals, and
 * ticks up to the delay count after start are not reported. On finish the listener gets 0 with
 * isFinish true. The stop method cancels but allows a later start, while release also drops the
 * timer, so later start and stop calls do nothing.
 */
package com.selsano.www.widget;

import android.os.CountDownTimer;

import com.fenlenia.comm.utils.LogUtils;

/**
 * 倒计时
 */

public class CustomCountDownTimer {
    private static final int TIMER_TIME = 60;
    private CountDownTimer mCountDownTimer;
    private OnCountDownTimerListener mOnCountDownTimerListener;
    private int mDelayCount;

    public CustomCountDownTimer() {
        init(TIMER_TIME * 1000, 1000, 0);
    }

    public CustomCountDownTimer(long seconds, long secondsInterval) {
        init(seconds * 1000, secondsInterval * 1000, 0);
    }

    public CustomCountDownTimer(long seconds, long secondsInterval, int delayCount) {
        init(seconds * 1000, secondsInterval * 1000, delayCount);
    }

    private void init(long millisInFuture, long countDownInterval, final int delayCount) {
        final long count = countDownInterval;
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining time is counted in intervals, not seconds: 59980 ms left with a 1000
                // ms interval gives 60, and 10000 ms with a 2000 ms interval gives 5.
                int seconds = (int) Math.round(millisUntilFinished / (double) count);
                LogUtils.debug("==timer==", seconds + "");
                // The count is raised before the check, so with delayCount 2 the first two ticks
                // are skipped and the third is delivered.
                mDelayCount++;
                if (mDelayCount <= delayCount) {
                    return;
                }
                if (mOnCountDownTimerListener != null) {
                    mOnCountDownTimerListener.onTick(seconds, false);
                }
            }

            @Override
            public void onFinish() {
                LogUtils.debug("==timer==", "finish");
                if (mOnCountDownTimerListener != null) {
                    // The delay count does not apply here, so finish is reported even if every
                    // tick was skipped.
                    mOnCountDownTimerListener.onTick(0, true);
                }
            }
        };
    }

    public void start() {
        // Resetting the counter lets a restarted timer skip its delay ticks again.
        mDelayCount = 0;
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    public void stop() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void release() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener onCountDownTimerListener) {
        this.mOnCountDownTimerListener = onCountDownTimerListener;
    }


    public interface OnCountDownTimerListener {
        void onTick(int seconds, boolean isFinish);
    }
}
