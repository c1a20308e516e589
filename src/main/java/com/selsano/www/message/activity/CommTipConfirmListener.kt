/*
 * Dialog listener whose confirm adds nothing to the base OnDialogListener handling and returns its
 * result unchanged.
 */
package com.selsano.www.message.activity

import androidx.appcompat.app.AppCompatDialog

import com.fenlenia.comm.listener.OnDialogListener

//通用提示确认监听器
class CommTipConfirmListener() : OnDialogListener() {
    /**
     * 确认事件
     */
    override fun onConfirm(dialog: AppCompatDialog?, vararg content: String?): Boolean {
        return super.onConfirm(dialog, *content)
    }

}
