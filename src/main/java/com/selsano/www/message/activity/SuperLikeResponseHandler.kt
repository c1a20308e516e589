/*
 * Handles the super-like response. On S_OK it sets the relation's super-like flag to the opposite
 * of isSuperLike, so a call made with true clears the flag. Every code shows the server message as
 * a toast.
 */
package com.selsano.www.message.activity

import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.api.BaseResponse
import com.fenlenia.comm.utils.ToastUtils

// 超级喜欢
class SuperLikeResponseHandler(private val activity: MsgChatActivity, private val isSuperLike: Boolean) :
    Function1<BaseResponse<EmptyBean, EmptyBean>, Unit> {
    override fun invoke(responseBean: BaseResponse<EmptyBean, EmptyBean>) {
        val code = responseBean.code
        val message = responseBean.message
        when (code) {
            "S_OK" -> {
                val relationBean: UserInfoBean.RelationBean? = activity.mUserInfoBean?.relation
                relationBean?.isSuperLike = !isSuperLike
                ToastUtils.show(message)
            }
            "F_AUTH", "F_BAN", "F_BAN_DEVICE", "F_LOGOUT" -> {
                ToastUtils.show(message)
                // For the auth and ban codes the user is also sent to login with the code and
                // message. errdata must be an EmptyBean, or the cast throws.
                LoveApplication.getInstance()
                    .enterLoginActivity(code, message, responseBean.errdata as EmptyBean)
            }
            else -> ToastUtils.show(message)
        }
    }
}
