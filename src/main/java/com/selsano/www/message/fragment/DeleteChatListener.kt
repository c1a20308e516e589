/*
 * When the dialog's confirm action fires, this calls RoomTool2's deleteByUid with 0 and the chat's
 * uid, then returns whatever the base listener's onConfirm returns.
 */
package com.selsano.www.message.fragment

import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.fenlenia.comm.listener.OnDialogListener

/**
 * @Description: 删除会话弹窗
 */
internal class DeleteChatListener(private val chatBean: MsgChatBean) : OnDialogListener() {

    override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
        RoomTool2.instance().deleteByUid(0, chatBean.uid)
        return super.onConfirm(dialog, *strings)
    }

}
