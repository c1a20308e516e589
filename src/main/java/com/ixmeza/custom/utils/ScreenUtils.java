/*
 * Static helpers that report the full physical display width or height in pixels, returning -1
 * when the context yields no WindowManager.
 */
package com.ixmeza.custom.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * 获取屏幕的宽度
     * @param context 上下文
     * @return 屏幕的宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return -1;
        } else {
            Point size = new Point();
            // getRealSize fills the point with the whole display size, without subtracting the
            // area taken by system decorations such as the navigation bar.
            manager.getDefaultDisplay().getRealSize(size);
            return size.x;
        }
    }

    /**
     * 获取屏幕的高度
     * @param context 上下文
     * @return 屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) {
            return -1;
        } else {
            Point size = new Point();
            manager.getDefaultDisplay().getRealSize(size);
            return size.y;
        }
    }
}
