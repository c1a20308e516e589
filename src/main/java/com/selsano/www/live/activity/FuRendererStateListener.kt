/*
 * Listens to beauty renderer lifecycle events for LiveAnchorActivity, logging prepare and release
 * and recording the release on that activity.
 */
package com.selsano.www.live.activity

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.listener.FURendererListener
import com.fenlenia.comm.utils.LogUtils

/**
 * 事件监听
 */
class FuRendererStateListener(private val activity: LiveAnchorActivity) : FURendererListener {

    override fun onPrepare() {
        LogUtils.debug("tag_fu", "prepareRenderer onPrepare")
    }

    override fun onRelease() {
        LogUtils.debug("tag_fu", "prepareRenderer onRelease")
        // Tells the activity the renderer is already released, so its surface-destroy and
        // onDestroyed paths skip a second release.
        activity.mFURelease = true
    }

    override fun onFpsChanged(fps: Double, callTime: Double) {
    }

    override fun onTrackStatusChanged(type: FUAIProcessorEnum?, status: Int) {
    }

}
