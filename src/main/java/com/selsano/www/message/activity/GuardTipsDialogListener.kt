/*
 * Sends the buttons of a guard dialog to the chat activity, with the type deciding which button
 * acts on the GuardBean.
 */
package com.selsano.www.message.activity

import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.message.bean.GuardBean
import com.fenlenia.comm.listener.OnDialogListener

class GuardTipsDialogListener(
    private val type: Int,
    private val activity: MsgChatActivity,
    private val guardBean: GuardBean
) : OnDialogListener() {
    override fun onCancel(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        // With type 1, cancel rejects the guard and returns false without calling the base
        // onCancel.
        if (type == 1) {
            activity.rejectGuard(guardBean)
            return false
        }
        return super.onCancel(dialog, *strings)
    }

    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        // With type 2, confirm accepts instead; any other type leaves both buttons to the base
        // listener.
        if (type == 2) {
            activity.agreeGuard(guardBean)
            return false
        }
        return super.onConfirm(dialog, *strings)
    }
}
