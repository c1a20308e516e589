/*
 * RecyclerView that stops intercepting touches once a second finger goes down, leaving the gesture
 * to its children until it ends. dispatchTouchEvent and onInterceptTouchEvent both update the
 * shared isLock flag. dispatchTouchEvent sees every event first and also clears the flag when a
 * gesture starts or is cancelled.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：继承自RecyclerView的自定义View
 * 多指触控时不拦截触摸事件，直到手指抬起
 */
public class PreviewRecyclerView extends RecyclerView {

    /**
     * True from a second pointer's down until the gesture's up, down or cancel.
     */
    private boolean isLock = false;

    public PreviewRecyclerView(Context context) {
        super(context);
    }

    public PreviewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                isLock = true;
                break;
            case MotionEvent.ACTION_UP:
                isLock = false;
                break;
        }
        // While locked, returning false leaves the multi-touch events to the child views instead
        // of RecyclerView taking them to scroll.
        return isLock ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The state is also tracked here because onInterceptTouchEvent is not called once a child
        // has taken the gesture. A new or cancelled gesture also clears it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                isLock = true;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isLock = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
