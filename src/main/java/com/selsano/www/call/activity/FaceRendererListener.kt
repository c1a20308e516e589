/*
 * Receives beauty-renderer lifecycle callbacks for a call activity. Preparation is only logged.
 * Release is logged to the debug log and the call log, then sets the activity's mFURelease flag to
 * true. The FPS and tracking callbacks are empty.
 */
package com.selsano.www.call.activity

import com.faceunity.core.enumeration.FUAIProcessorEnum
import com.faceunity.nama.listener.FURendererListener
import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils

internal class FaceRendererListener(val activity: BaseCallAgoraActivity<*>) : FURendererListener {
    override fun onPrepare() {
        LogUtils.debug("tag_fu", "prepareRenderer onPrepare")
    }

    override fun onRelease() {
        LogUtils.debug("tag_fu", "prepareRenderer onRelease")
        CallLogTool.addLog("FURendererListener => onRelease：美颜释放完成")
        activity.mFURelease = true
    }

    override fun onFpsChanged(fps: Double, callTime: Double) {

    }

    override fun onTrackStatusChanged(type: FUAIProcessorEnum?, status: Int) {
    }

}
