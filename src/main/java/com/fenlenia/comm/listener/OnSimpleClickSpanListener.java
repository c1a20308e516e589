/*
 * Default OnClickSpanListener: its click does nothing, and updateDrawState returns false without
 * touching the TextPaint, so subclasses override only what they need.
 */
package com.fenlenia.comm.listener;

import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class OnSimpleClickSpanListener implements OnClickSpanListener{
    @Override
    public void onClick(View widget, String child) {

    }

    @Override
    public boolean updateDrawState(@NonNull TextPaint ds) {
        return false;
    }
}
