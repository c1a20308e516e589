/*
 * Implements the alpha player's action callbacks by only logging each one under a single tag;
 * being open, subclasses can override just the actions they need.
 */
package com.selsano.www.listener

import com.ss.ugc.android.alpha_player.IPlayerAction
import com.ss.ugc.android.alpha_player.model.ScaleType
import com.fenlenia.comm.utils.LogUtils

open class OnByteAlphaPlayerListener : IPlayerAction {
    companion object {
        private const val TAG = "OnByteAlphaPlayer"
    }

    override fun startAction() {
        LogUtils.debug(TAG, "startAction")
    }

    override fun endAction() {
        LogUtils.debug(TAG, "endAction")
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: ScaleType) {
        LogUtils.debug(TAG, "宽高：$videoWidth${"x"}$videoHeight，ScaleType：$scaleType")
    }

}
