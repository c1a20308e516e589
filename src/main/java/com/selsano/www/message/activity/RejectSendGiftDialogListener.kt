/*
 * Handles confirm in a gift-invitation dialog: type 1 rejects the invitation, while type 2 accepts
 * it and passes the agree flag through.
 */
package com.selsano.www.message.activity

import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.message.bean.MsgInviteSendGiftBean
import com.fenlenia.comm.listener.OnDialogListener

class RejectSendGiftDialogListener(
    private val type: Int,
    private val activity: MsgChatActivity,
    private val body: MsgInviteSendGiftBean,
    private val agree: Boolean
) : OnDialogListener() {
    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        if (type == 1) {
            activity.rejectSendGift(body)
        }else if (type == 2) {
            activity.agreeSendGift(body,
                agree)
        }
        // False is returned for every type; with neither 1 nor 2, confirm does nothing and the
        // base onConfirm is never called.
        return false
    }
}
