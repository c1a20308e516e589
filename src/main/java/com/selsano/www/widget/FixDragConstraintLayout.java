/*
 * Moves itself by changing its translation while a finger drags it, through both the intercept
 * path and the touch path, so a drag that starts on a child also works. handle tracks the gesture
 * in shared fields. ACTION_DOWN records the raw start point and the current translation; once the
 * finger has moved past the touch slop, each ACTION_MOVE sets a new translation, clamped so the
 * view stays inside its parent.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A floating window that the finger drags around, kept inside its parent; a touch that does not
 * move stays a click.
 */
public class FixDragConstraintLayout extends ConstraintLayout {
    private final int mTouchSlop;
    private float mDownX, mDownY, mStartTx, mStartTy;
    private boolean mDragging;

    public FixDragConstraintLayout(Context context) {
        this(context, null);
    }

    public FixDragConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixDragConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dragging starts, returning true takes the gesture from the child, which receives
        // ACTION_CANCEL, and later events go straight to onTouchEvent.
        return handle(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handle(ev);
        // mDragging stays true through ACTION_UP, so super.onTouchEvent is skipped and a drag
        // never ends in a click. Returning true on ACTION_DOWN keeps the gesture here even when
        // the layout is not clickable.
        return mDragging || super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean handle(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view's own coordinates shift along
                // with its translation.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mStartTx = getTranslationX();
                mStartTy = getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX, dy = ev.getRawY() - mDownY;
                // Movement in any direction counts: with slop 8, dx 6 and dy 6 give about 8.5,
                // which starts the drag.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    View parent = (View) getParent();
                    // The bounds keep the view inside its parent: left 100 and right 300 in a
                    // parent 1080 wide allow a translation from -100 to 780.
                    setTranslationX(clamp(mStartTx + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(mStartTy + dy, -getTop(), parent.getHeight() - getBottom()));
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
