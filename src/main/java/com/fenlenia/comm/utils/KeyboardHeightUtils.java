/*
 * Estimates the soft keyboard height from changes in the activity's visible window frame. The
 * constructor registers the object as a global layout listener on the decor view, and destroy must
 * be called to remove it. The first frame height seen becomes the baseline, and each later change
 * reports the baseline minus the current height.
 */
package com.fenlenia.comm.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

public class KeyboardHeightUtils implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "LOG_KEYBOARD";
    private final Activity mActivity;
    private final OnKeyboardHeightListener mOnKeyboardHeightListener;

    private int mWindowHeight = 0;//保存原始的窗口高度
    private int mLastHeight = 0;//最后一次窗口的高度
    public KeyboardHeightUtils(Activity activity, OnKeyboardHeightListener onKeyboardHeightListener) {
        mActivity=activity;
        mOnKeyboardHeightListener=onKeyboardHeightListener;
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public interface OnKeyboardHeightListener{
        void onKeyboardHeight(final int heightDifference);
    }

    public void destroy(){
        if (mActivity==null)return;
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        if (mActivity==null)return;

        final Rect rect = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int height = rect.height();

        if (mWindowHeight == 0) {
            mWindowHeight = height;
            mLastHeight = height;
            return;
        }

        // Global layout fires on every layout pass, so only a height change is reported: a
        // baseline of 1920 and a visible height of 1100 report 820, and returning to 1920 reports
        // 0.
        if (mLastHeight != height) {
            mLastHeight = height;
            final int heightDifference = mWindowHeight - height;
            Log.d(TAG, mWindowHeight + "==" + height + "==" + heightDifference);//heightDifference有差别才是键盘显示的高度(不包括状态栏部分)
            if (null != mOnKeyboardHeightListener)
                mOnKeyboardHeightListener.onKeyboardHeight(heightDifference);
        }
    }
}
