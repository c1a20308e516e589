/*
 * Handles the two buttons of a dialog shown on MainActivity. Confirm switches the main navigation
 * to item 1, and cancel finishes the activity. Both then return whatever the base listener
 * returns.
 */
package com.selsano.www.home.activity

import androidx.appcompat.app.AppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class RetentionDialogListener(private val activity: MainActivity)  : OnDialogListener() {

    override fun onConfirm(dialog: AppCompatDialog, vararg strings: String?): Boolean {
        // If mViewBinding is null, confirm only runs the base handler.
        activity.mViewBinding?.mainNavigation?.setCurrentItem(1)
        return super.onConfirm(dialog, *strings)
    }

    override fun onCancel(dialog: AppCompatDialog, vararg strings: String?): Boolean {
        activity.finish()
        return super.onCancel(dialog, *strings)
    }

}
