/*
 * TextView that always reports itself focused, so marquee scrolling of its text can run even when
 * another view holds focus.
 */
package com.ixmeza.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 功能描述：自定义TextView支持跑马灯效果
 */
public class MarqueeAppCompatTextView extends AppCompatTextView {

    public MarqueeAppCompatTextView(Context context) {
        super(context);
    }

    public MarqueeAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 重写isFocused方法,在控件没有获取焦点的情况下欺骗系统
     * 让其认为当前控件获取到焦点
     */
    @Override
    public boolean isFocused() {
        // TextView checks focus or selection before running a marquee, so returning true keeps it
        // scrolling.
        return true;
    }
}
