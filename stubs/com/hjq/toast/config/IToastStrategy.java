// Stand-in for Toaster (not served by any registry): written from this app's calls.
package com.hjq.toast.config;

import com.hjq.toast.ToastParams;

/** Replaces the default way Toaster shows and cancels toasts. */
public interface IToastStrategy {
    void showToast(ToastParams params);

    void cancelToast();
}
