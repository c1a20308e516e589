/*
 * On a successful nickname update, shows the returned message as a toast and reloads the user
 * info.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.fenlenia.comm.utils.ToastUtils

class NickNameUpdateCallback( private val activity: MsgChatActivity
) : ResultCallBack() {

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int,
        position: Int, code: String, message: String, data: T, errData: K) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        ToastUtils.show(message)
        // Refetches the profile for the activity's mUserId so the screen picks up the changed
        // name.
        activity.presenter.getUserInfo(false, activity.mUserId, false)
    }
}
