/*
 * Handles a successful like or unlike request from a live screen by showing the server message,
 * then either closing the activity or syncing the new like state into it.
 */
package com.selsano.www.live.activity

import android.view.View

import com.selsano.www.api.callback.ResultCallBack
import com.fenlenia.comm.utils.ToastUtils

class AddLikeCallback(
    private val finishOnSuccess: Boolean,
    private val activity: BaseLiveActivity<*>
) : ResultCallBack() {
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?
    ) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        ToastUtils.show(message)
        if (finishOnSuccess) {
            activity.finish()
        } else {
            // A requestType of 1 is read as liked; any other value is read as not liked.
            val isLike = requestType == 1
            activity.mLiveUserBean?.like = isLike
            // The attention button is toggled only outside anchor mode, and is hidden once the
            // user is liked.
            if (!activity.mAnchor) {
                activity.mAudienceBinding?.liveUserAttention?.visibility = if (isLike) View.GONE else View.VISIBLE
            }
            activity.updateAttention(isLike)
        }
    }
}
