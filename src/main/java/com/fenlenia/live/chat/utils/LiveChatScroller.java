/*
 * Smooth scroller for the chat list with a tunable pace and vertical-only movement. The pace comes
 * from duration, and onTargetFound scrolls just far enough to bring the target into view, with
 * deceleration.
 */
package com.fenlenia.live.chat.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LiveChatScroller extends LinearSmoothScroller {

    public float duration = 300.0f;

    public LiveChatScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: 300 on a 480 dpi screen gives 0.625 ms/px, so a larger duration
        // means slower scrolling.
        return duration / displayMetrics.densityDpi;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
        final int time = calculateTimeForDeceleration(dy);
        // Only the vertical offset is applied; a time of zero means there is nothing to scroll, so
        // the action is left unchanged.
        if (time > 0) {
            action.update(0, -dy, time, mDecelerateInterpolator);
        }
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
