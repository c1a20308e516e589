/*
 * Result callback for sending a love letter. On success it passes the first extra argument to the
 * activity if that argument is a LoveLettersBean. On an F_BALANCE failure it marks the recharge
 * source as love letter sending and opens the recharge dialog.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.enums.RechargeSourceType

open class LoveLetterSendCallBack(var activity: MsgChatActivity) : ResultCallBack() {
    override fun <T, K> onSuccess(
        type: Int, resCode: String?, resMessage: String?, resData: T?, errData: K?,
        vararg objects: Any?
    ) {
        super.onSuccess(type, resCode, resMessage, resData, errData, *objects)
        // The caller must pass at least one extra argument, because index 0 is read directly; a
        // value of any other type is ignored.
        val letter = objects[0]
        if (letter is LoveLetterListBean.LoveLettersBean) activity.onSendLoveLetter(letter)
    }

    override fun <T, K> onFailed(
        type: Int, resCode: String?, resMessage: String?, resData: T?, errData: K?,
        vararg objects: Any?
    ) {
        super.onFailed(type, resCode, resMessage, resData, errData, *objects)
        if ("F_BALANCE" == resCode) {
            LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_SEND_LOVE_LETTER
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }
}
