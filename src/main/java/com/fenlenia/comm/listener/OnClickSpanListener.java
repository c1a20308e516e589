/*
 * Callback for a clicked text span that also receives a string, plus a hook to restyle the span's
 * TextPaint.
 */
package com.fenlenia.comm.listener;

import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;

public interface OnClickSpanListener {

    void onClick(View widget,String child);

    boolean updateDrawState(@NonNull TextPaint ds);
}
