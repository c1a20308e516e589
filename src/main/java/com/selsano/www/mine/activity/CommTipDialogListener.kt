/*
 * Acts as an OnDialogListener whose confirm handler defers entirely to the base class, passing the
 * dialog and strings through unchanged.
 */
package com.selsano.www.mine.activity

import androidx.appcompat.app.AppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class CommTipDialogListener internal constructor() : OnDialogListener() {
    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        return super.onConfirm(dialog, *strings)
    }

}
