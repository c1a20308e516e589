/*
 * Opens the call screen that matches the call's media type and calling platform, passing the same
 * six arguments unchanged to one of four activities. A type other than AUDIO or VIDEO, or a
 * platform other than "TRTC" or "AGORA", opens nothing and reports no error.
 */
package com.selsano.www.call.tools

import androidx.fragment.app.FragmentActivity

import com.selsano.www.bean.CallUserBean
import com.selsano.www.call.activity.AgoraCallAudioActivity
import com.selsano.www.call.activity.AgoraCallVideoActivity
import com.selsano.www.call.activity.TRTCCallAudioActivity
import com.selsano.www.call.activity.TRTCCallVideoActivity
import com.selsano.www.call.bean.CallInfoBean2

object CallEnterTool {

    /**
     * Values accepted in openActivity's type argument; AUDIO and VIDEO are the only branches of
     * its when.
     */
    const val AUDIO = 1
    const val VIDEO = 2

    /**
     * 打开activity
     */
    @JvmStatic
    fun openActivity(
        activity: FragmentActivity?, type: Int, platform: String?,
        sourceType: Int, callType: Int, pageState: Int,
        callUserBean: CallUserBean, callInfoBean2: CallInfoBean2
    ) {
        // The media type is checked first and the platform second, so audio on "AGORA" reaches
        // AgoraCallAudioActivity.
        when (type) {
            // The literal is on the left, so a null platform matches no branch and the method
            // simply returns.
            AUDIO -> if ("TRTC" == platform) {
                TRTCCallAudioActivity.openActivity(
                    activity, sourceType, callType,
                    pageState, callUserBean, callInfoBean2
                )
            } else if ("AGORA" == platform) {
                AgoraCallAudioActivity.openActivity(
                    activity, sourceType, callType,
                    pageState, callUserBean, callInfoBean2
                )
            }
            VIDEO -> if ("TRTC" == platform) {
                TRTCCallVideoActivity.openActivity(
                    activity, sourceType, callType,
                    pageState, callUserBean, callInfoBean2
                )
            } else if ("AGORA" == platform) {
                AgoraCallVideoActivity.openActivity(
                    activity, sourceType, callType,
                    pageState, callUserBean, callInfoBean2
                )
            }
        }
    }

}
