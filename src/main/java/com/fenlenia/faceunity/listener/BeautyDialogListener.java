/*
 * Callback contract a beauty dialog uses to report that it was dismissed.
 */
package com.fenlenia.faceunity.listener;

public interface BeautyDialogListener {

    /**
     * 美颜弹窗销毁
     */
    void onDismiss();
}
