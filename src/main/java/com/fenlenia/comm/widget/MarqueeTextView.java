package com.fenlenia.comm.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixmeza.custom.widget.MarqueeAppCompatTextView;

/**
 * Text that scrolls as a marquee without having the focus.
 */
public class MarqueeTextView extends MarqueeAppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
