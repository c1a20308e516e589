/*
 * When a dialog is confirmed, sets the call volume to the level given at construction, then
 * returns whatever the base onConfirm returns.
 */
package com.selsano.www.call.activity

import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.utils.VolumeUtils
import com.fenlenia.comm.listener.OnDialogListener

//确认时设置通话音量
class CallVolumeDialogListener(private val callMaxVolume: Int):OnDialogListener() {
    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        VolumeUtils.getInstance().setCallVolume(callMaxVolume)
        return super.onConfirm(dialog, *strings)
    }
}
