/*
 * Clickable text span that forwards clicks to an OnLinkClickListener. It styles the link in a
 * default blue without underline, or in a caller-chosen colour with the underline kept.
 */
package com.selsano.www.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class MyClickSpan extends ClickableSpan {
    boolean removeUnderLine = true;
    int color;
    boolean resetColor = false;
    private MyClickSpan.OnLinkClickListener listener = null;


    public MyClickSpan(MyClickSpan.OnLinkClickListener listener) {
        this.listener = listener;
    }

    public MyClickSpan(MyClickSpan.OnLinkClickListener listener, int color) {
        this.color = color;
        resetColor = true;
        this.listener = listener;
        removeUnderLine = false;
    }

    @Override
    public void onClick(View widget) {
        // The listener must be non-null, since it is called without a check.
        listener.onLinkClick(widget);

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super sets the link colour and underline first; the lines below override the colour and,
        // for the one-argument constructor, turn the underline off.
        super.updateDrawState(ds);
        // 设置颜色
        ds.setColor(resetColor ? color : Color.argb(255, 0, 122, 255));
        if (removeUnderLine) {
            ds.setUnderlineText(false);
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(View mView);
    }
}
