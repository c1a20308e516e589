// Stand-in for Toaster (not served by any registry): written from this app's calls.
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

public interface IToastInterceptor {
    /** Returns true to drop the toast. */
    boolean intercept(ToastParams params);
}
