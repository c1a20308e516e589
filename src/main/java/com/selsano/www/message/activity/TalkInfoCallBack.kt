/*
 * When a TalkBean arrives, the callback stores it in the held talk record and redraws the whole
 * chat list. It then saves the record as JSON through RoomTool2 under the message's local id.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.message.bean.MsgTalkBean
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.message.entity.MsgChatBean
import com.fenlenia.comm.utils.GsonUtils2

import com.selsano.www.message.room.RoomTool2

class TalkInfoCallBack(private var msgTalkBean: MsgTalkBean?, var activity: MsgChatActivity, private var msgChatBean: MsgChatBean?) : ResultCallBack() {
    override fun <T, K> onSuccess(
        requestCode: Int, requestType: Int, position: Int, resCode: String,
        resMessage: String, resData: T?, errData: K?
    ) {
        super.onSuccess(requestCode, requestType, position, resCode, resMessage, resData, errData)
        if (resData is TalkBean)  {
            msgTalkBean?.tacitSubjectUserRecordVO=resData
            activity.mAdapter?.notifyDataSetChanged()
            // Without a chat message the list is still updated and redrawn, but nothing is written
            // to storage.
            msgChatBean?.let {
                RoomTool2.instance().updateTalk(it.localMsgId, GsonUtils2.toJson(msgTalkBean))
            }
        }
    }
}
