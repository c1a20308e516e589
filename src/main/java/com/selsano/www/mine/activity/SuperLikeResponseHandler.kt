/*
 * Processes the response to a super-like request for UserInfoActivity, updating the cached
 * relation on success and routing failures by code.
 */
package com.selsano.www.mine.activity

import android.text.TextUtils
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.api.BaseResponse
import com.fenlenia.comm.utils.ToastUtils

internal class SuperLikeResponseHandler(val activity: UserInfoActivity, val isSuperLike: Boolean) :
        Function1<BaseResponse<EmptyBean, EmptyBean>, Unit> {
    override fun invoke(response: BaseResponse<EmptyBean, EmptyBean>) {
        val code = response.code
        val message = response.message
        if (TextUtils.equals("S_OK", code)) {
            // The relation becomes the opposite of isSuperLike; if mUserInfoBean or its relation
            // is null, only the toast is shown.
            activity.mUserInfoBean?.relation?.apply {
                setSuperLike(!this@SuperLikeResponseHandler.isSuperLike)
            }
            ToastUtils.show(message)
        } else {
            // The four listed codes also call enterLoginActivity with the code, message and
            // errdata cast to EmptyBean; any other code only shows the message.
            when (code) {
                "F_AUTH",
                "F_BAN",
                "F_BAN_DEVICE",
                "F_LOGOUT" -> {
                    ToastUtils.show(message)
                    LoveApplication.getInstance().enterLoginActivity(code, message, response.errdata as EmptyBean)
                }
                else -> ToastUtils.show(message)
            }
        }
    }
}
