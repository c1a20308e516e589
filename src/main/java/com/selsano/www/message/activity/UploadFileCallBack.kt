/*
 * Result callback that, once an upload succeeds, has the chat activity's presenter reload user
 * info for mUserId.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack

class UploadFileCallBack(var activity: MsgChatActivity) : ResultCallBack() {
    override fun <T, K> onSuccess(
        requestCode: Int, requestType: Int, position: Int, resCode: String,
        resMessage: String, resData: T?, errData: K?
    ) {
        super.onSuccess(requestCode, requestType, position, resCode, resMessage, resData, errData)
        activity.presenter.getUserInfo(false, activity.mUserId, false)
    }
}
