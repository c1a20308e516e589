/*
 * When the dialog is confirmed, sets the call volume to the level given at construction.
 */
package com.selsano.www.call.activity

import androidx.appcompat.app.AppCompatDialog

import com.selsano.www.utils.VolumeUtils
import com.fenlenia.comm.listener.OnDialogListener

class CallVolumeConfirmListener(private val callMaxVolume: Int):OnDialogListener() {

    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        VolumeUtils.getInstance().setCallVolume(callMaxVolume);
        // The confirm result comes from the base listener's handling.
        return super.onConfirm(dialog, *strings)
    }

}
