/*
 * Handles a local video state change: it logs the state and error when either crosses its
 * threshold, then maps the error code to a message and shows it as a toast.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

import io.agora.rtc.RtcEngine

internal fun handleLocalVideoStateChanged(state: Int, error: Int) {
    // Either condition alone triggers logging, so state 3 with error 0 is logged.
    if (state >= 3 || error >= 1) {
        LogUtils.debug("OnAgoraListener", "onLocalVideoStateChanged(本地视频错误): state：$state，error：$error，msg：${RtcEngine.getErrorDescription(error)}")
        CallLogTool.addLog("OnAgoraListener => onLocalVideoStateChanged(本地视频错误)：state：$state，error：$error，msg：${RtcEngine.getErrorDescription(error)}")
    }
    //错误码对应的提示
    val errorStr: String = when (error) {
        1 -> "出错原因不明确"
        2 -> "没有权限启动本地视频采集设备"
        3 -> "本地视频采集设备正在使用中"
        4 -> "本地视频采集失败"
        5 -> "本地视频编码失败"
        8 -> "找不到本地视频采集设备"
        16 -> "用户拒绝向应用授予屏幕采集权限"
        else -> ""
    }
    // Codes not listed, including 0, give an empty string that is still passed to ToastUtils.show.
    ToastUtils.show(errorStr)
}
