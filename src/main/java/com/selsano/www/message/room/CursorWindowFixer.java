package com.selsano.www.message.room;

import android.database.CursorWindow;

import com.fenlenia.comm.utils.LogUtils;

import java.lang.reflect.Field;

/**
 * Chat rows keep their beans as JSON text, so one row can outgrow the default 2 MB cursor window;
 * fix() raises the window size once at start-up.
 */
public class CursorWindowFixer {

    private static final int CURSOR_WINDOW_SIZE = 20 * 1024 * 1024;

    public static void fix() {
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            field.set(null, CURSOR_WINDOW_SIZE);
        } catch (Exception e) {
            LogUtils.debug("CursorWindowFixer", "fix failed: " + e);
        }
    }
}
