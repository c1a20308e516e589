/*
 * Implements BaseOnDialogListener with lifecycle callbacks that do nothing and confirm and cancel
 * handlers that just return true, so a subclass overrides only the events it cares about.
 */
package com.fenlenia.comm.listener;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwner;

public abstract  class OnDialogListener implements BaseOnDialogListener {

    @Override
    public void onCreate(AppCompatDialog dialog, LifecycleOwner owner) {

    }

    @Override
    public void onResume(AppCompatDialog dialog, LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(AppCompatDialog dialog, LifecycleOwner owner) {

    }

    /**
     * Returns true without reading the dialog or details; the other three handlers below behave
     * the same way.
     */
    @Override
    public boolean onConfirm(AppCompatDialog dialog, String... details) {
        return true;
    }

    @Override
    public boolean onCancel(AppCompatDialog dialog, String... details) {
        return true;
    }

    @Override
    public boolean onConfirmNew(AppCompatDialog dialog, Object... details) {
        return true;
    }

    @Override
    public boolean onCancelNew(AppCompatDialog dialog, Object... details) {
        return true;
    }

}
