/*
 * Takes horizontal swipes away from its children and, when the finger lifts, slides every child
 * sideways with a translation animation. onInterceptTouchEvent records the down point and claims
 * the gesture, and onTouchEvent measures from that same point on release.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The live room's overlay: a swipe to the right slides its content off the screen, a swipe to the
 * left brings it back.
 */
public class ClearScreenLayout extends FrameLayout {
    private final int mTouchSlop;
    private float mDownX, mDownY;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX;
            // Claims the gesture only once the finger has moved further than the touch slop and
            // more sideways than up or down, so vertical scrolls and taps stay with the children.
            return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            // A right swipe moves the children by the full width, off screen, and a left swipe
            // returns them to 0. With slop 8 and a down at x=100, an up at x=300 gives dx 200, so
            // the width; an up at x=50 gives -50, so 0.
            float cleared = ev.getX() - mDownX > 0 ? getWidth() : 0;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).animate().translationX(cleared).start();
            }
        }
        // Returning true, even for ACTION_DOWN, keeps the rest of the gesture coming here,
        // including the ACTION_UP that moves the children.
        return true;
    }
}
