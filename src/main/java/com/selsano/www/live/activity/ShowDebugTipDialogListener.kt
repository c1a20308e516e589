/*
 * A dialog confirm listener that closes the live activity when built with finishOnConfirm set,
 * then returns the base listener's default result.
 */
package com.selsano.www.live.activity

import androidx.appcompat.app.AppCompatDialog

import com.fenlenia.comm.listener.OnDialogListener

class ShowDebugTipDialogListener(private val finishOnConfirm: Boolean, private val activity: BaseLiveActivity<*>) :
    OnDialogListener() {
    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
        if (finishOnConfirm) {
            activity.finish()
        }
        return super.onConfirm(dialog, *strings)
    }
}
