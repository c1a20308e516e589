/*
 * Tests whether a touch event lands within a view's on-screen bounds. It compares the event's raw
 * screen coordinates with the view's screen position plus its width and height.
 */
package com.fenlenia.comm.utils;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class ViewUtils {
    /**
     * 是否点击在某view上
     * @param ev     MotionEvent
     * @param view   点击事件响应view
     */
    public static boolean isTouchView(MotionEvent ev, View view) {
        if (ev == null || view == null) return false;
        float touchX = ev.getRawX();
        float touchY = ev.getRawY();
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        RectF rect = new RectF(viewLocation[0], viewLocation[1], viewLocation[0] + view.getWidth(), viewLocation[1] + view.getHeight());
        // Edges count as inside. For a zero-size view, only its exact corner point matches.
        return touchX >= rect.left && touchX <= rect.right && touchY >= rect.top && touchY <= rect.bottom;
    }
}
