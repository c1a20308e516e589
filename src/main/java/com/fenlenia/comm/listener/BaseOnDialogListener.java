/*
 * Declares what a dialog host can call during the dialog's lifecycle, each call passing the
 * LifecycleOwner, plus confirm and cancel callbacks that return a boolean, in String-varargs and
 * Object-varargs forms.
 */
package com.fenlenia.comm.listener;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.LifecycleOwner;

public interface BaseOnDialogListener {

    //Dialog开始显示
    void onCreate(AppCompatDialog dialog, LifecycleOwner owner);

    void onResume(AppCompatDialog dialog, LifecycleOwner owner);

    void onDestroy(AppCompatDialog dialog, LifecycleOwner owner);

    boolean onConfirm(AppCompatDialog dialog, String... details);

    boolean onCancel(AppCompatDialog dialog, String... details);

    boolean onConfirmNew(AppCompatDialog dialog, Object... details);

    boolean onCancelNew(AppCompatDialog dialog, Object... details);

}
