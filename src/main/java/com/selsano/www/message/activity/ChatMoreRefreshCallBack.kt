/*
 * Result callback that, after the base success handling, has the chat activity's presenter reload
 * user info for the chat partner in mUserId.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack

class ChatMoreRefreshCallBack(var activity: MsgChatActivity) : ResultCallBack() {
    override fun <T, K> onSuccess(
        requestCode: Int, requestType: Int, position: Int, resCode: String,
        resMessage: String, resData: T?, errData: K?
    ) {
        super.onSuccess(requestCode, requestType, position, resCode, resMessage, resData, errData)
        activity.presenter.getUserInfo(false, activity.mUserId, false)
    }
}
