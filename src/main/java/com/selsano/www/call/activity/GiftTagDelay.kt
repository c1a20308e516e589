/*
 * Shows the gift tag icon on the call screen's bottom bar five seconds after the call, unless the
 * activity is destroyed by then.
 */
package com.selsano.www.call.activity

import android.view.View
import com.selsano.www.databinding.ActivityCallVideoTrtcBinding
import com.fenlenia.comm.utils.AppUtils
import kotlinx.coroutines.delay

/**
 * 礼物Tag显示延迟处理
 * @param binding 获取当前页面的ViewBinding
 */
suspend fun TRTCCallVideoActivity.showGiftTagAfterDelay(binding: () -> ActivityCallVideoTrtcBinding?) {
    // Cancelling the calling coroutine during this wait stops it before any view change.
    delay(5000)
    if (AppUtils.isDestroy(this)) {
        return
    }
    // The binding is fetched after the wait, so a null binding skips the update.
    binding()?.includeCallBottom?.apply {
        ivGiftTag.visibility = View.VISIBLE
        ivGiftTag.tag = "1"
    }
}
