/*
 * Handles a dialog's confirm button by routing through PageRouter to the target passed as the
 * first string argument. The base listener's result is then returned.
 */
package com.selsano.www.home.activity

import android.app.Activity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.listener.OnDialogListener

class UpperLimitDialogListener(private val activity: Activity) : OnDialogListener() {

    override fun onConfirm(dialog: AppCompatDialog, vararg strings: String?): Boolean {
        // Nothing is routed when no strings are passed or the first one is null or blank.
        if (!strings.isNullOrEmpty() && !strings[0].isNullOrBlank()) {
            // The activity must be a FragmentActivity for this cast to succeed.
            PageRouter.jump(activity as FragmentActivity, strings[0], 0)
        }
        return super.onConfirm(dialog, *strings)
    }

}
