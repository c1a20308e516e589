package com.fenlenia.comm.widget.divider;

import android.content.Context;

import com.ixmeza.custom.widget.LinearDividerItemDecoration;

/**
 * Drawable divider below each item but the last, skipping the first skipCount items (headers).
 */
public class CustomDividerItemDecoration extends LinearDividerItemDecoration {

    public CustomDividerItemDecoration(Context context) {
        super(context);
    }

    public CustomDividerItemDecoration(Context context, int orientation, int skipCount) {
        super(context, orientation);
        setSkipCount(skipCount);
    }
}
