/*
 * Handles the remote peer entering the room. Only the expected user (mUserId) sets
 * mRemoteUserRoom, and in video calls it also triggers showSmallVideoLayout.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.timeStr

internal fun handleRemoteUserEnterRoom(userId: String?, elapsed: Int, activity: BaseCallAgoraActivity<*>) {
    // This runs before the user check, so mismatched users still reach the debug log.
    LogUtils.debug("OnAgoraListener", "onRemoteUserEnterRoom: 用户[$userId]进房：${elapsed.toLong().timeStr()}")
    if (activity.mUserId.toString() != userId) {
        CallLogTool.addLog("OnAgoraListener => onRemoteUserEnterRoom：用户不一致：$userId，${activity.mUserId}")
        return
    }
    CallLogTool.addLog("OnAgoraListener => onRemoteUserEnterRoom：用户[$userId]进房：${elapsed.toLong().timeStr()}")
    activity.mRemoteUserRoom = true

    if (activity.mVideoCall) {
        activity.showSmallVideoLayout()
    }
}
