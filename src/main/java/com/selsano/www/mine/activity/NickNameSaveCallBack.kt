/*
 * After a successful save, shows the server message and asks the activity's presenter to reload
 * the user info.
 */
package com.selsano.www.mine.activity

import com.selsano.www.api.callback.ResultCallBack
import com.fenlenia.comm.utils.ToastUtils

class NickNameSaveCallBack internal constructor(val activity: UserInfoActivity) : ResultCallBack() {
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        ToastUtils.show(message)
        // Passes false first and the negation of mSelf last, alongside mUid.
        activity.presenter.getUserInfo(false, activity.mUid,
                !activity.mSelf)
    }
}
