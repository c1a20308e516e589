/*
 * Result callback that stores the returned user info through AppUserManager after the base success
 * handling.
 */
package com.selsano.www.message.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.manager.AppUserManager

class SelfUserInfoCallBack : ResultCallBack(){
    override fun <T, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        resCode: String,
        resMessage: String,
        resData: T,
        errData: K?
    ) {
        super.onSuccess(requestCode, requestType, position, resCode, resMessage, resData, errData)
        // resData must be a UserInfoBean; null or any other type makes this cast throw.
        AppUserManager.getInstance().saveUserInfo(resData as UserInfoBean)
    }
}
