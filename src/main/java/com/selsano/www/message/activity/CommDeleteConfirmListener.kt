/*
 * Dialog listener that, on confirm, deletes the records for the given user through RoomTool2,
 * empties the chat adapter and resets paging before the base confirm handling runs and supplies
 * the return value.
 */
package com.selsano.www.message.activity

import androidx.appcompat.app.AppCompatDialog

import com.selsano.www.bean.UserInfoBean
import com.selsano.www.message.room.RoomTool2
import com.fenlenia.comm.listener.OnDialogListener

//通用删除确认监听器
class CommDeleteConfirmListener(
    private val userBean: UserInfoBean.UserBean,
    private val activity: MsgChatActivity
) : OnDialogListener() {
    /**
     * 确认事件
     */
    override fun onConfirm(dialog: AppCompatDialog?, vararg content: String?): Boolean {
        RoomTool2.instance().deleteByUid(0, userBean.userId)
        activity.mAdapter?.clear(true)
        // Resetting to page 0 makes the next load start from the first page again, matching the
        // now empty list.
        activity.mPage = 0
        return super.onConfirm(dialog, *content)
    }

}
