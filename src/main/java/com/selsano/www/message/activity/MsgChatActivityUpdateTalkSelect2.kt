/*
 * Handles a successful talk response by copying each returned TalkBean onto every USER_TALK chat
 * item whose record id matches, redrawing that row and passing the talk as JSON to
 * RoomTool2.updateTalk keyed by localMsgId. Records with a negative mySelectIndex are ignored.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils

internal class MsgChatActivityUpdateTalkSelect2(
    private val chatList: MutableList<MsgChatBean>,
    private val chatActivity: MsgChatActivity
) : ResultCallBack() {
    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        // Put each returned talk record into the matching chat item and store it locally
        (data as List<TalkBean>).forEach {
            // This skips only the record with a negative index; the remaining records are still
            // applied.
            if (it.mySelectIndex < 0) return@forEach
            // The whole chat list is scanned for each record, so a record matching several items
            // updates all of them.
            chatList.forEachIndexed { i, chatBean ->
                if (chatBean.payLoadType == "USER_TALK") {
                    val talkBean = chatBean.talkBean
                    val record = talkBean?.tacitSubjectUserRecordVO
                    LogUtils.debug("updateTalkSelect", "id===>>" + record?.id + "\t" + it.id)
                    // A null talkBean or record becomes -1 here, which only a returned id of -1
                    // matches.
                    if ((record?.id ?: -1) == it.id) {
                        talkBean?.tacitSubjectUserRecordVO = it
                        chatActivity.mAdapter?.notifyItemChanged(i)
                        RoomTool2.instance().updateTalk(chatBean.localMsgId, GsonUtils2.toJson(talkBean))
                    }
                }
            }
        }
    }
}
