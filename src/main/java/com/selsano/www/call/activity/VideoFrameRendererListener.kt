/*
 * Renderer listener that only logs lifecycle events: preparation goes to the debug log, and
 * release goes to the debug log and the call log. Tracking and frame-rate callbacks have empty
 * bodies.
 */
package com.selsano.www.call.activity

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.listener.FURendererListener
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils

class VideoFrameRendererListener : FURendererListener {

    override fun onPrepare() {
        LogUtils.debug(TAG, "FURendererListener => onPrepare")
    }

    override fun onTrackStatusChanged(type: FUAIProcessorEnum?, status: Int) {
    }

    override fun onFpsChanged(fps: Double, callTime: Double) {
    }

    override fun onRelease() {
        LogUtils.debug(TAG, "FURendererListener => onRelease：美颜释放完成")
        // Release is the only event also written to the call log.
        CallLogTool.addLog("FURendererListener => onRelease：美颜释放完成")
    }


    companion object {
        private val TAG = "TRTCVideoFrameListener"
    }

}
