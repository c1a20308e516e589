/*
 * Layout that, while its intercept flag is on, asks its ancestors not to intercept the touch
 * events it receives; the flag comes from an XML attribute or from setIntercept.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsano.www.R;

/**
 * desc: 拦截触摸事件 防止事件冲突
 */
public class InterceptConstraintLayout extends ConstraintLayout {
    private boolean intercept;

    public InterceptConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public InterceptConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterceptConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InterceptConstraintLayout);
            // Index 0 is the first attribute of the InterceptConstraintLayout styleable; the flag
            // stays false when the attribute is absent.
            intercept = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (intercept) {
            // The request is renewed on every event before dispatch, because parents clear it when
            // a new gesture begins with ACTION_DOWN.
            requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Takes effect from the next dispatched touch event.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
