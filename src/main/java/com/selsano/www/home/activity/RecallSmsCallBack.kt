/*
 * After a successful recall SMS request, writes false to the app-wide MMKV key "mmkv_recall_sms";
 * this class never writes it on failure.
 */
package com.selsano.www.home.activity

import com.selsano.www.api.callback.ResultCallBack
import com.fenlenia.comm.mmkv.MMKVUtils

class RecallSmsCallBack : ResultCallBack() {
    override fun <T, K> onSuccess(
        requestId: Int,
        requestCode: Int,
        position: Int,
        code: String,
        message: String,
        content: T,
        error: K?
    ) {
        super.onSuccess(requestId, requestCode, position, code, message, content, error)
        MMKVUtils.encodeApp("mmkv_recall_sms", false)
    }
}
