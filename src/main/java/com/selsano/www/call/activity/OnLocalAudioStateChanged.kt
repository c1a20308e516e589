/*
 * Reports local audio capture problems: it logs the state, the error and the SDK's error
 * description, then shows a Chinese toast chosen by error code.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import io.agora.rtc.RtcEngine

internal fun handleLocalAudioStateChanged(state: Int, error: Int) {
    // Logging needs state of at least 3 or a positive error, so state 3 with error 0 is logged,
    // while state 1 with error 0 is not.
    if (state >= 3 || error >= 1) {
        LogUtils.debug(
            "OnAgoraListener",
            "onLocalAudioStateChanged(本地音频错误): " + "state：$state，" +
                    "error：$error，" +
                    "msg：${RtcEngine.getErrorDescription(error)}"
        )
        ("OnAgoraListener => onLocalAudioStateChanged(本地音频错误)：" + "state：$state，" +
                "error：$error，" +
                "msg：${RtcEngine.getErrorDescription(error)}").also {
                    CallLogTool.addLog(it)
                }
    }

    // The toast runs whether or not the logging condition held; error 0 or an unlisted code such
    // as 6 or 7 passes an empty string to the toast helper.
    val msg = when (error) {
        2 -> {
            "没有权限启动本地音频采集设备"
        }
        3 -> {
            "本地音频采集设备正在使用中"
        }
        1 -> {
            "出错原因不明确"
        }
        4 -> {
            "本地音频采集失败"
        }
        8 -> {
            "本地音频采集被系统来电、闹钟中断"
        }
        5 -> {
            "本地音频编码失败"
        }
        else -> ""
    }
    ToastUtils.show(msg)
}
