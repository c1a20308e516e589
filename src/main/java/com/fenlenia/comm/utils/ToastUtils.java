/*
 * Wraps the Toaster library's static API so callers can pass text, string resource ids or
 * arbitrary objects. init must run first. It keeps the Application for resource lookups, records
 * whether the app is debuggable and initializes Toaster. Each overload turns its argument into a
 * CharSequence and forwards it to the matching Toaster call. debugShow also fills one reused
 * static ToastParams with a debug layout at the bottom of the screen, and shows it only in
 * debuggable builds.
 */
package com.fenlenia.comm.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.Gravity;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.CustomToastStyle;
import com.fenlenia.comm.R;

public class ToastUtils {

    private static Application sApplication;

    /**
     * Stays false until init reads the flag. Release builds and a failed read both leave debug
     * toasts suppressed.
     */
    private static boolean isDebug;

    private static ToastParams sToastParams = new ToastParams();

    public static void init(Application application) {
        ToastUtils.sApplication = application;
        try {
            // Masking with FLAG_DEBUGGABLE gives a nonzero result exactly when the app is marked
            // debuggable.
            isDebug = ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)
                    != 0);
        } catch (Exception ignored) {
        }
        Toaster.init(application);
    }

    public static boolean isInit() {
        return Toaster.isInit();
    }

    public static int dp2px(float dp) {
        // Uses the system display density rather than the app's resources, and adds 0.5 before
        // truncating so the value rounds. Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which becomes 28.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private static CharSequence stringIdToCharSequence(@StringRes int stringId) {
        // Before init there is no context, so any resource id becomes empty text.
        if (sApplication == null) {
            return "";
        }

        try {
            return sApplication.getResources().getText(stringId);
        } catch (Exception e) {
            // If the lookup fails, the toast shows the id's digits instead; id 42 shows "42".
            return String.valueOf(stringId);
        }
    }

    private static CharSequence objectToCharSequence(Object object) {
        if (object != null) {
            return object.toString();
        }

        // Null becomes the four-character text "null" and is never passed on as null.
        return "null";
    }

    public static void show(CharSequence text) {
        Toaster.show(text);
    }

    /**
     * An int argument binds to this overload, so show(5) looks up resource 5. A boxed Integer
     * binds to the Object overload and shows its digits.
     */
    public static void show(@StringRes int stringId) {
        show(stringIdToCharSequence(stringId));
    }

    public static void show(Object object) {
        show(objectToCharSequence(object));
    }

    public static void debugShow(CharSequence text) {
        // Does nothing in non-debuggable builds or before init.
        if (isDebug) {
            show(createToastParamsDebug(text, R.layout.toast_view_debug));
        }
    }

    public static void debugShow(@StringRes int stringId) {
        debugShow(stringIdToCharSequence(stringId));
    }

    public static void debugShow(Object object) {
        debugShow(objectToCharSequence(object));
    }

    public static void delayedShow(final CharSequence text, long delayMillis) {
        Toaster.delayedShow(text, delayMillis);
    }

    public static void delayedShow(@StringRes int stringId, long delayMillis) {
        delayedShow(stringIdToCharSequence(stringId), delayMillis);
    }

    public static void delayedShow(Object object, long delayMillis) {
        delayedShow(objectToCharSequence(object), delayMillis);
    }

    public static void showShort(final CharSequence text) {
        Toaster.showShort(text);
    }

    public static void showShort(@StringRes int stringId) {
        showShort(stringIdToCharSequence(stringId));
    }

    public static void showShort(Object object) {
        showShort(objectToCharSequence(object));
    }

    public static void showLong(final CharSequence text) {
        Toaster.showLong(text);
    }

    public static void showLong(@StringRes int stringId) {
        showLong(stringIdToCharSequence(stringId));
    }

    public static void showLong(Object object) {
        showLong(objectToCharSequence(object));
    }

    public static void show(ToastParams params) {
        Toaster.show(params);
    }

    private static ToastParams createToastParamsDebug(CharSequence text, @LayoutRes int layoutId) {
        // sToastParams starts out non-null, so the usual path resets the fields left from the
        // previous debug toast before reusing the object.
        if (sToastParams == null) {
            sToastParams = new ToastParams();
        } else {
            resetToastParams();
        }
        sToastParams.text = text;
        // The toast sits at the bottom of the screen with no x offset and a 10dp y offset
        // converted through dp2px.
        sToastParams.style = new CustomToastStyle(
                layoutId, Gravity.BOTTOM, 0, dp2px(10f));
        return sToastParams;
    }

    /**
     * Sets every field back to these fixed values, so duration, delay, page, strategy and
     * interceptor settings from an earlier use do not carry into the next debug toast.
     */
    private static void resetToastParams() {
        if (sToastParams != null) {
            sToastParams.text = null;
            sToastParams.duration = -1;
            sToastParams.delayMillis = 0;
            sToastParams.crossPageShow = false;
            sToastParams.style = null;
            sToastParams.strategy = null;
            sToastParams.interceptor = null;
        }
    }

    /**
     * This and the remaining methods pass their arguments straight to the Toaster static methods
     * of the same name.
     */
    public static void cancel() {
        Toaster.cancel();
    }

    public static void setView(@LayoutRes int layoutId) {
        Toaster.setView(layoutId);
    }

    public static void setStyle(IToastStyle<?> style) {
        Toaster.setStyle(style);
    }

    public static IToastStyle<?> getStyle() {
        return Toaster.getStyle();
    }

    public static void setStrategy(IToastStrategy strategy) {
        Toaster.setStrategy(strategy);
    }

    public static IToastStrategy getStrategy() {
        return Toaster.getStrategy();
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        Toaster.setInterceptor(interceptor);
    }

    public static IToastInterceptor getInterceptor() {
        return Toaster.getInterceptor();
    }

    public static void setGravity(int gravity) {
        Toaster.setGravity(gravity);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        Toaster.setGravity(gravity, xOffset, yOffset);
    }
}
