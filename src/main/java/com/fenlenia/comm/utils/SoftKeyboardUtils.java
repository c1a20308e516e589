/*
 * Shows or hides the on-screen keyboard through the window's androidx insets controller, which
 * addresses the IME by inset type rather than through InputMethodManager and a focused view's
 * token.
 */
package com.fenlenia.comm.utils;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows and hides the keyboard of a window.
 */
public class SoftKeyboardUtils {

    public static void showKeyboard(Window window, View view) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        // Type.ime() limits the call to the keyboard, so system bars are left as they are.
        if (controller != null) controller.show(WindowInsetsCompat.Type.ime());
    }

    public static void hideKeyboard(Window window, View view) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, view);
        if (controller != null) controller.hide(WindowInsetsCompat.Type.ime());
    }
}
