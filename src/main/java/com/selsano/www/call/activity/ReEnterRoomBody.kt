/*
 * Logs a successful room re-entry to both logs, formatting elapsed with timeStr.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.timeStr

internal fun handleReEnterRoom(elapsed: Int) {
    LogUtils.debug("OnAgoraListener", "onReEnterRoom(重新进房成功)：${elapsed.toLong().timeStr()}")
    CallLogTool.addLog("OnAgoraListener => onReEnterRoom(重新进房成功)：${elapsed.toLong().timeStr()}")
}
