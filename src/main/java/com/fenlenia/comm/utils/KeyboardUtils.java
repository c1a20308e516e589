package com.fenlenia.comm.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class KeyboardUtils {

    /**
     * Android bug 5497: with a full-screen (translucent) window, adjustResize does not shrink the
     * content when the keyboard shows. This sets the content height to the visible area whenever
     * it changes.
     */
    public static void fixAndroidBug5497(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        int[] usedHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            child.getWindowVisibleDisplayFrame(rect);
            int height = rect.bottom;
            if (height != usedHeight[0]) {
                child.getLayoutParams().height = height;
                child.requestLayout();
                usedHeight[0] = height;
            }
        });
    }
}
