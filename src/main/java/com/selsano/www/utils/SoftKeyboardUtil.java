/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager, for either the
 * activity's focused view or a given EditText. The helpers that take only a Context require an
 * Activity, because they look up its focused view. Any exception, including a failed cast when the
 * context is not an Activity, is caught, so the call simply has no effect.
 */
package com.selsano.www.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtil {


    /**
     * 隐藏软件盘
     *
     * @param mContext 上下文用 Activity 的
     */
    public static void hideSoftKeyboard(Context mContext) {
        try {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            if (((Activity) mContext).getCurrentFocus() == null) {
                return;
            }
            IBinder windowToken = ((Activity) mContext).getCurrentFocus().getWindowToken();
            if (inputmanger != null && windowToken != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open.
                inputmanger.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示软件盘
     *
     * @param context  context
     * @param editText 指定 EditText 可以获取焦点，也是输入数据的地方
     */
    public static void showSoftKeyboard(Context context, EditText editText) {
        if (editText == null) {
            return;
        }

        try {
            // The view is made focusable and asked for focus first, because showSoftInput only
            // acts on the view that holds input focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flags 0 asks for a plain explicit show.
                imm.showSoftInput(editText, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏软件盘
     *
     * @param mContext 上下文用 Activity 的
     */
    public static void hideSoftKeyboard(Context mContext, EditText editText) {
        try {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            if (((Activity) mContext).getCurrentFocus() == null) {
                return;
            }
            // The token comes from editText, so editText must be attached to a window; a detached
            // view gives a null token and nothing is hidden.
            IBinder windowToken = editText.getWindowToken();
            if (inputmanger != null && windowToken != null) {
                inputmanger.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示软件盘
     *
     * @param mContext 上下文用 Activity 的
     */
    public static void showSoftKeyboard(Context mContext) {
        try {
            InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 显示软键盘
            if (((Activity) mContext).getCurrentFocus() == null) {
                return;
            }
            // The token is used only to check that the focused view is attached to a window; the
            // show request goes to the focused view itself.
            IBinder windowToken = ((Activity) mContext).getCurrentFocus().getWindowToken();
            if (inputmanger != null && windowToken != null) {
                // Uses showSoftInput, which takes the focused view itself.
                inputmanger.showSoftInput(((Activity) mContext).getCurrentFocus(), 0);
            }
        } catch (Exception e) {
        }
    }

}
