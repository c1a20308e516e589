// Stand-in for Toaster (not served by any registry): written from this app's calls.
package com.hjq.toast;

import com.hjq.toast.config.IToastInterceptor;
import com.hjq.toast.config.IToastStrategy;
import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** Toast.LENGTH_SHORT or LENGTH_LONG; -1 picks by text length. */
    public int duration = -1;
    public long delayMillis;
    public boolean crossPageShow;
    public IToastStyle<?> style;
    public IToastStrategy strategy;
    public IToastInterceptor interceptor;
}
