/*
 * Result callback for sending a talk. It shows the activity's loading dialog at start only when
 * loading is true, and it hides the dialog on completion whether the request succeeded or failed.
 * A returned TalkBean goes to the activity. An F_BALANCE failure marks the recharge source as talk
 * sending and opens the recharge dialog.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.message.bean.TalkBean

class SendTalkCallBack(private var loading: Boolean, var activity: MsgChatActivity) :
    ResultCallBack() {
    override fun onStart() {
        super.onStart()
        if (loading) activity.showLoadingDialog()
    }

    override fun onComplete(isSuccess: Boolean) {
        super.onComplete(isSuccess)
        // Called even when loading was false and no dialog was shown here.
        activity.hideLoadingDialog()
    }

    override fun <T, K> onSuccess(
        requestCode: Int, requestType: Int, position: Int, resCode: String,
        resMessage: String, resData: T?, errData: K?
    ) {
        super.onSuccess(requestCode, requestType, position, resCode, resMessage, resData, errData)
        if (resData is TalkBean) {
            activity.onSendTalk(resData)
        }
    }

    override fun <T, K> onFailed(
        requestCode: Int, requestType: Int, position: Int, resCode: String,
        resMessage: String, resData: T?, errData: K?
    ) {
        super.onFailed(requestCode, requestType, position, resCode, resMessage, resData, errData)
        // Only F_BALANCE leads to recharge; other failure codes get just the base handling.
        if ("F_BALANCE" == resCode) {
            LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_SEND_TALK
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }
}
