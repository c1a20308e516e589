/*
 * Tracks whether the remote peer publishes audio. Events for any user other than mUserId are only
 * logged; for that user, state 1 and reason 5 set mRemoteOpenMike and refresh the tips through
 * updateTips.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.timeStr

internal fun handleRemoteAudioStateChanged(
    activity: BaseCallAgoraActivity<*>,
    userId: String?,
    state: Int,
    elapsed: Int,
    reason: Int
) {
    // mUserId is compared as a string, so a null userId never matches.
    if (activity.mUserId.toString() != userId) {
        CallLogTool.addLog("OnAgoraListener => onRemoteAudioStateChanged：用户不一致：$userId，${activity.mUserId}")
        return
    }

    if (state == 1) {
        LogUtils.debug("OnAgoraListener", "onRemoteAudioStateChanged: 用户[$userId]首帧音频回调：${elapsed.toLong().timeStr()}")
        CallLogTool.addLog("OnAgoraListener => onRemoteAudioStateChanged：用户[$userId]首帧音频回调")
        activity.mRemoteOpenMike = true
        activity.updateTips()
    }

    // Reason is checked after state, so an event with state 1 and reason 5 leaves the flag false.
    if (reason == 5) {//对方停止发布音频流
        LogUtils.debug("OnAgoraListener", "onRemoteAudioStateChanged: 用户[$userId]发布音频流：false，耗时：${elapsed.toLong().timeStr()}")
        CallLogTool.addLog("OnAgoraListener => onRemoteAudioStateChanged：用户[$userId]发布音频流：false")
        activity.mRemoteOpenMike = false
        activity.updateTips()
    } else if (reason == 6) {//对方恢复发布音频流
        LogUtils.debug("OnAgoraListener", "onRemoteAudioStateChanged: 用户[$userId]发布音频流：true，耗时：${elapsed.toLong().timeStr()}")
        CallLogTool.addLog("OnAgoraListener => onRemoteAudioStateChanged：用户[$userId]发布音频流：true")
    }
}
