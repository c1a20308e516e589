package com.fenlenia.comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a ViewPager2 and shows every touch to the listener before dispatching it; a listener that
 * returns true consumes the event.
 */
public class ViewPager2Container extends FrameLayout {

    public interface OnDispatchTouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    private OnDispatchTouchListener mOnDispatchTouchListener;

    public ViewPager2Container(Context context) {
        super(context);
    }

    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDispatchTouchEvent(OnDispatchTouchListener listener) {
        mOnDispatchTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mOnDispatchTouchListener != null && mOnDispatchTouchListener.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
