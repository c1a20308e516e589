// Stand-in for Toaster (not served by any registry): written from this app's calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.CustomToastStyle;

/** Shows texts as android.widget.Toast, on the main thread, with an optional custom view. */
public final class Toaster {
    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static IToastStrategy sStrategy;
    private static IToastInterceptor sInterceptor;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static boolean isInit() {
        return sApplication != null;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void showShort(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_SHORT;
        show(params);
    }

    public static void showLong(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_LONG;
        show(params);
    }

    public static void delayedShow(CharSequence text, long delayMillis) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.delayMillis = delayMillis;
        show(params);
    }

    @SuppressWarnings("deprecation")
    public static void show(final ToastParams params) {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (params == null || TextUtils.isEmpty(params.text)) {
            return;
        }
        IToastInterceptor interceptor = params.interceptor != null ? params.interceptor : sInterceptor;
        if (interceptor != null && interceptor.intercept(params)) {
            return;
        }
        final IToastStrategy strategy = params.strategy != null ? params.strategy : sStrategy;
        final IToastStyle<?> style = params.style != null ? params.style : sStyle;
        final CharSequence text = params.text;
        // A style passed with the toast brings its own position; otherwise the global one is used.
        final int gravity = params.style != null ? params.style.getGravity() : sGravity;
        final int xOffset = params.style != null ? params.style.getXOffset() : sXOffset;
        final int yOffset = params.style != null ? params.style.getYOffset() : sYOffset;
        final int duration = params.duration == Toast.LENGTH_SHORT || params.duration == Toast.LENGTH_LONG
                ? params.duration : (text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        // crossPageShow is ignored: every toast goes through android.widget.Toast, whereas the
        // library shows a window toast bound to the foreground activity unless cross-page showing
        // is asked for.
        Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                if (strategy != null) {
                    strategy.showToast(params);
                    return;
                }
                if (sToast != null) {
                    sToast.cancel();
                }
                if (style == null) {
                    sToast = Toast.makeText(sApplication, text, duration);
                } else {
                    View view = style.createView(sApplication);
                    TextView message = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.message);
                    if (message != null) {
                        message.setText(text);
                    }
                    // From Android 11 (API 30), a Toast with a custom view is not shown while the
                    // app is in the background, so styled toasts can vanish there; toasts built by
                    // makeText still appear.
                    sToast = new Toast(sApplication);
                    sToast.setView(view);
                    sToast.setDuration(duration);
                }
                sToast.setGravity(gravity, xOffset, yOffset);
                sToast.show();
            }
        };
        if (params.delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            showRunnable.run();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(showRunnable, Math.max(0, params.delayMillis));
        }
    }

    public static void cancel() {
        IToastStrategy strategy = sStrategy;
        if (strategy != null) {
            strategy.cancelToast();
        }
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    public static void setView(int layoutId) {
        setStyle(new CustomToastStyle(layoutId, sGravity, sXOffset, sYOffset));
    }

    public static void setStyle(IToastStyle<?> style) {
        sStyle = style;
        if (style != null) {
            sGravity = style.getGravity();
            sXOffset = style.getXOffset();
            sYOffset = style.getYOffset();
        }
    }

    public static IToastStyle<?> getStyle() {
        return sStyle;
    }

    public static void setStrategy(IToastStrategy strategy) {
        sStrategy = strategy;
    }

    public static IToastStrategy getStrategy() {
        return sStrategy;
    }

    public static void setInterceptor(IToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static IToastInterceptor getInterceptor() {
        return sInterceptor;
    }

    public static void setGravity(int gravity) {
        setGravity(gravity, 0, 0);
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }
}
