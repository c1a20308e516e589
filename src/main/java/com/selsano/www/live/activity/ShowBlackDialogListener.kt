/*
 * When the dialog is confirmed, it runs the moderation action chosen by type against userId in the
 * current live room, then returns the base listener's result.
 */
package com.selsano.www.live.activity

import androidx.appcompat.app.AppCompatDialog

import com.fenlenia.comm.listener.OnDialogListener

class ShowBlackDialogListener(private val type: Int, private val activity: BaseLiveActivity<*>, private val userId: Long) :
    OnDialogListener() {
    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
        // Type 3 sends "kick" and type 1 sends "banChat" through the presenter, type 4 blacklists
        // the user, and any other type does nothing beyond the base call.
        when (type) {
            3 -> {
                activity.presenter?.liveAnchorManage(
                    activity.mLiveId,
                    userId,
                    "kick", true
                );
            }
            4 -> {
                activity.addBlack(true, userId)
            }
            1 -> {
                activity.presenter?.liveAnchorManage(
                    activity.mLiveId,
                    userId,
                    "banChat", true
                );
            }
        }
        return super.onConfirm(dialog, *strings)
    }
}
