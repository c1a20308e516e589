package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils

internal class MsgChatActivityUpdateTalkSelect2(
    private val temp: MutableList<MsgChatBean>,
    private val chatActivity: MsgChatActivity
) : ResultCallBack() {
    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        // Put each returned talk record into the matching chat item and store it locally
        (data as List<TalkBean>).forEach {
            // This skips only the record with a negative index; the remaining records are still
            // applied.
            if (it.mySelectIndex < 0) return@forEach
            temp.forEachIndexed { i, _temp ->
                if (_temp.payLoadType == "USER_TALK") {
                    val talkBean = _temp.talkBean
                    val _page = talkBean?.tacitSubjectUserRecordVO
                    LogUtils.debug("updateTalkSelect", "id===>>" + _page?.id + "\t" + it.id)
                    // A missing record id becomes -1, so it matches only a returned id of -1.
                    if ((_page?.id ?: -1) == it.id) {
                        talkBean?.tacitSubjectUserRecordVO = it
                        // The list row is refreshed first, then the same bean is saved as JSON by
                        // its local message id.
                        chatActivity.mAdapter?.notifyItemChanged(i)
                        RoomTool2.instance().updateTalk(_temp.localMsgId, GsonUtils2.toJson(talkBean))
                    }
                }
            }
        }
    }
}
