/*
 * Callback for the swap-template request. When a RandomTemplateBean arrives, it writes the new
 * template text into the message's love letter tips and refreshes that row with the
 * update_love_letter_content payload.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.bean.RandomTemplateBean
import com.selsano.www.message.entity.MsgChatBean

// 换一换
open class LoveLetterTemplateCallBack(var msgChatBean: MsgChatBean, var activity: MsgChatActivity) :
    ResultCallBack() {
    override fun <T, K> onSuccess(
        type: Int, resCode: String?, resMessage: String?, resData: T?, errData: K?,
        vararg objects: Any?
    ) {
        super.onSuccess(type, resCode, resMessage, resData, errData, *objects)
        if (resData is RandomTemplateBean) {
            val bean = resData
            val index = objects[0]
            // objects[0] carries the adapter position, and without an Int nothing is updated. A
            // null loveLetterTipsBean skips the write, but the row is still refreshed.
            if (index is Int) {
                msgChatBean.loveLetterTipsBean?.content = bean.template
                activity.mAdapter?.notifyItemChanged(index, "update_love_letter_content")
            }
        }
    }
}
