/*
 * Shows the gift tag icon in the call screen's bottom bar five seconds after run starts, and marks
 * it with tag "1".
 */
package com.selsano.www.call.activity

import android.view.View
import com.fenlenia.comm.utils.AppUtils
import kotlinx.coroutines.delay

internal class GiftTagDelayedUpdate(private val activity: AgoraCallVideoActivity) {
     suspend fun run() {
        delay(5000)
        // Skips touching views of a destroyed activity.
        if (AppUtils.isDestroy(activity)) {
            return
        }
        activity.mViewBinding?.includeCallBottom?.ivGiftTag?.visibility = View.VISIBLE
        activity.mViewBinding?.includeCallBottom?.ivGiftTag?.tag = "1"
    }
}
