/*
 * Records whether a red packet should show when a task-details request succeeds. It stores true in
 * the user's MMKV store only when the bean's userInfoReward holds non-blank text.
 */
package com.selsano.www.home.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.task.bean.TaskDetailsBean
import com.fenlenia.comm.mmkv.MMKVUtils

class MainActivityTaskDetailsCallback internal constructor() : ResultCallBack() {

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
        // The base class handles the result first, and only then does the task-details check run.
        super.onSuccess(requestCode, requestType, position, code, message, data, errData)
        if (requestCode == RequestCode.CODE_TASK_DETAILS) {
            val bean = data as TaskDetailsBean
            // A null, empty or whitespace-only reward counts as absent, so the flag is written as
            // false.
            if (bean.userInfoReward.isNullOrBlank()) {
                MMKVUtils.encodeUser("mmkv_show_red_packet", false)
            } else {
                MMKVUtils.encodeUser("mmkv_show_red_packet", true)
            }
        }
    }

}
