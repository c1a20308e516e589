/*
 * Handles the result of a request whose data fills UserInfoEditActivity's mFriendAimList,
 * optionally wrapping it in a loading dialog and then opening a picker.
 */
package com.selsano.www.mine.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.bean.FriendAimBean

class FriendAimListCallBack internal constructor(val loading: Boolean, val activity: UserInfoEditActivity, val click: Boolean) : ResultCallBack() {
    override fun onStart() {
        super.onStart()
        if (loading) {
            activity.showLoadingDialog()
        }

    }

    override fun onComplete(success: Boolean) {
        super.onComplete(success)
        // Hides the dialog whatever success is, including when loading was false and none was
        // shown.
        activity.hideLoadingDialog()
    }

    override fun <T, K> onSuccess(type: Int, code: String, message: String, data: T?, errData: K?, vararg objects: Any) {
        super.onSuccess(type, code, message, data, errData, *objects)
        // Non-list data leaves the previous list untouched, while list data fully replaces its
        // contents.
        if (data is List<*>) {
            activity.mFriendAimList.clear()
            activity.mFriendAimList.addAll(data as List<FriendAimBean>)
            // The picker, called with 5, opens only for a non-empty list with click set, so calls
            // with click false only refresh the list.
            if (activity.mFriendAimList.isNotEmpty() && click) {
                activity.showPickerDialog(5)
            }
        }
    }
}
