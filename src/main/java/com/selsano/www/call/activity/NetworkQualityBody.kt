/*
 * Turns a network quality report into user feedback. The worse of the uplink and downlink values
 * drives a throttled warning toast and, for the local user only, the background of the quality
 * indicator. Uid 0 is treated as local and any other uid as remote, and each side keeps its own
 * last-toast time on the activity.
 */
package com.selsano.www.call.activity

import com.selsano.www.R
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.visible

internal fun handleNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int, activity: BaseCallAgoraActivity<*>) {
    LogUtils.debug("onNetworkQuality", "onNetworkQuality: 用户：$uid，上行网络质量：$txQuality，下行网络质量：$rxQuality")
    // The larger value wins, so tx 1 and rx 4 give quality 4.
    val quality = maxOf(txQuality, rxQuality)
    when (uid) {
        0 -> {//本地
            if (quality == 4 || quality == 5 || quality == 6) {
                // At most one toast every 10 seconds, and the timestamp is reset only when a toast
                // is actually shown.
                if (System.currentTimeMillis() - activity.mQualityLocalTime >= 10 * 1000) {
                    activity.mQualityLocalTime = System.currentTimeMillis()
                    ToastUtils.show("当前网络状态不佳")
                }
            }

            //质量等级对应的背景
            val res = when (quality) {
                1, 2 -> R.drawable.bg_call_quality_01
                3 -> R.drawable.bg_call_quality_02
                // Values not listed, such as 0 or 6, fall through to bg_call_quality_04.
                4, 5 -> R.drawable.bg_call_quality_03
                else -> R.drawable.bg_call_quality_04
            }

            // In audio calls the indicator changes only in debug builds.
            if (activity.mVideoCall) {
                activity.mVideoBinding?.includeCallTop?.tvQuality?.visible()
                activity.mVideoBinding?.includeCallTop?.tvQuality?.setBackgroundResource(res)

            } else if (AppUtils.isDebug()) {
                activity.mAudioBinding?.includeCallTitle?.networkQuality?.setBackgroundResource(res)
            }
        }

        else -> {//远端
            if (quality == 4 || quality == 5 || quality == 6) {
                if (System.currentTimeMillis() - activity.mQualityRemoteTime >= 10 * 1000) {
                    activity.mQualityRemoteTime = System.currentTimeMillis()
                    ToastUtils.show("对方网络状态不佳")
                }
            }
        }
    }
}
