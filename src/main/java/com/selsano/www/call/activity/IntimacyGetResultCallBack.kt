/*
 * Handles a request result by running the base ResultCallBack success handling first, then storing
 * the intimacy score on the application instance.
 */
package com.selsano.www.call.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.app.LoveApplication
import com.selsano.www.message.bean.IntimacySimpleBean

class IntimacyGetResultCallBack : ResultCallBack() {
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        // The is-check smart-casts data, so a null or differently typed payload leaves the stored
        // intimacy unchanged.
        if (data is IntimacySimpleBean) {
            LoveApplication.getInstance().setIntimacy(data.intimacyScore)
        }
    }

}
