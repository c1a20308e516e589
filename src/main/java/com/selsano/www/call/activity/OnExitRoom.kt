/*
 * Writes the statistics of the room being left to both the debug log and the call log.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import io.agora.rtc.IRtcEngineEventHandler

internal fun handleExitRoom(stats: IRtcEngineEventHandler.RtcStats?) {
    // stats may be null; each safe call then renders its field as the text null instead of
    // throwing.
    LogUtils.debug(
        "OnAgoraListener",
        "onExitRoom(退房)：${stats?.totalDuration}，${stats?.users}，${stats?.lastmileDelay}，${stats?.gatewayRtt}，${stats?.txPacketLossRate}，${stats?.rxPacketLossRate}"
    )
    "OnAgoraListener => onExitRoom(退房)：${stats?.totalDuration}，${stats?.users}，${stats?.lastmileDelay}，${stats?.gatewayRtt}，${stats?.txPacketLossRate}，${stats?.rxPacketLossRate}".also {
        CallLogTool.addLog(
            it
        )
    }
}
