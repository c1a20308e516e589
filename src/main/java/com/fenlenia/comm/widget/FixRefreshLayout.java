/*
 * Extends SmartRefreshLayout with only its two constructors and overrides nothing, so it behaves
 * as the library layout under this app's class name.
 */
package com.fenlenia.comm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh / load-more layout.
 */
public class FixRefreshLayout extends SmartRefreshLayout {

    public FixRefreshLayout(Context context) {
        super(context);
    }

    public FixRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
