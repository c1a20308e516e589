/*
 * Handles a successful room join by logging the elapsed join time to both the debug log and the
 * call log, then reporting the connection for mCallId according to mCallPageState.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.timeStr

internal fun handleEnterRoom(elapsed: Int, activity: BaseCallAgoraActivity<*>) {
    LogUtils.debug("OnAgoraListener", "onEnterRoom(进房成功)：${elapsed.toLong().timeStr()}")

    "OnAgoraListener => onEnterRoom(进房成功)：${elapsed.toLong().timeStr()}".also { CallLogTool.addLog(it) }
    //按通话页面状态上报主叫或被叫接通
    when (activity.mCallPageState) {
        // States 1, 2 and 5 report through callDialRTC, and states 4 and 6 through callAnswerRTC;
        // any other state, such as 3, reports nothing because the when has no else branch.
        1 -> {
            activity.callDialRTC(activity.mCallId)
        }
        2 -> {
            activity.callDialRTC(activity.mCallId)
        }
        4 -> {
            activity.callAnswerRTC(activity.mCallId)
        }
        5 -> {
            activity.callDialRTC(activity.mCallId)
        }
        6 -> {
            activity.callAnswerRTC(activity.mCallId)
        }
    }
}
