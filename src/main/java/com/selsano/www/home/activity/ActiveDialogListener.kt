/*
 * Dialog listener whose cancel handler dismisses the WebFullDialog2 it was built with and then
 * returns the base listener's cancel result.
 */
package com.selsano.www.home.activity

import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.dialog.WebFullDialog2
import com.fenlenia.comm.listener.OnDialogListener

class ActiveDialogListener internal constructor(private val webFullDialog2: WebFullDialog2) :
    OnDialogListener() {
    override fun onCancel(dialog: AppCompatDialog?, vararg args: String): Boolean {
        webFullDialog2.dismiss()
        return super.onCancel(dialog, *args)
    }
}
