package com.fenlenia.comm.proxy;

import android.content.DialogInterface;

/**
 * Hands a dialog's listeners on through a wrapper of their own; null stays null.
 */
public class DialogInterfaceProxy {

    public static DialogInterface.OnCancelListener proxy(DialogInterface.OnCancelListener listener) {
        return listener == null ? null : listener::onCancel;
    }

    public static DialogInterface.OnDismissListener proxy(DialogInterface.OnDismissListener listener) {
        return listener == null ? null : listener::onDismiss;
    }

    public static DialogInterface.OnShowListener proxy(DialogInterface.OnShowListener listener) {
        return listener == null ? null : listener::onShow;
    }
}
