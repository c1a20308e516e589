/*
 * Handles the remote peer leaving. For the expected user only, it clears mRemoteUserRoom and
 * passes a leave message to updateTips, while other users are only logged.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils

internal fun handleRemoteUserLeaveRoom(userId: String?, reason: Int, activity: BaseCallAgoraActivity<*>) {
    LogUtils.debug("OnAgoraListener", "onRemoteUserLeaveRoom: 用户[$userId]退房，原因：$reason")
    if (activity.mUserId.toString() != userId) {
        CallLogTool.addLog("OnAgoraListener => onRemoteUserLeaveRoom：用户不一致：$userId，${activity.mUserId}")
        return
    }

    CallLogTool.addLog("OnAgoraListener => onRemoteUserLeaveRoom：用户[$userId]退房，原因：$reason")
    activity.mRemoteUserRoom = false

    activity.updateTips("对方离开")
}
