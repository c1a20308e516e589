/*
 * Handles a remote video state change for the current call peer. Events for any other user are
 * logged and dropped. First-frame and stop-publishing events are written to both LogUtils and
 * CallLogTool, and set mRemoteOpenCamera before updateTips is called.
 */
package com.selsano.www.call.activity

import com.fenlenia.comm.utils.CallLogTool
import com.fenlenia.comm.utils.timeStr
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.invisible

//处理远端用户视频状态变化：记录日志并更新远端摄像头状态
fun BaseCallAgoraActivity<*>.logRemoteVideoStateChanged(userId:String?,state:Int,elapsed:Int,reason:Int){
    // mUserId.toString() never yields null, so a null userId always counts as a mismatch and is
    // only logged.
    if(mUserId.toString()!=userId){
        CallLogTool.addLog("OnAgoraListener => onRemoteVideoStateChanged：用户不一致：$userId，$mUserId")
        return
    }
    if(state== 1){
        LogUtils.debug("OnAgoraListener","onRemoteVideoStateChanged: 用户[$userId]首帧视频回调，耗时："+elapsed.toLong().timeStr())
        CallLogTool.addLog("OnAgoraListener => onRemoteVideoStateChanged：用户[$userId]首帧视频回调")
        mRemoteOpenCamera=true
        updateTips()
        if(mCallPageState== 2||mCallPageState== 4)mVideoBinding?.ivLocalCover?.invisible()
    }
    // This is checked separately from state, so a call with state 1 and reason 5 leaves
    // mRemoteOpenCamera false. Reason 6 only logs.
    if(reason== 5){
        LogUtils.debug("OnAgoraListener","onRemoteVideoStateChanged: 用户[$userId]发布视频流：false，耗时："+elapsed.toLong().timeStr())
        CallLogTool.addLog("OnAgoraListener => onRemoteVideoStateChanged：用户[$userId]发布视频流：false")
        mRemoteOpenCamera=false
        updateTips()
        if(mCallPageState== 2||mCallPageState== 4)mVideoBinding?.ivLocalCover?.invisible()
    }else if(reason== 6){
        LogUtils.debug("OnAgoraListener","onRemoteVideoStateChanged: 用户[$userId]发布视频流：ture，耗时："+elapsed.toLong().timeStr())
        CallLogTool.addLog("OnAgoraListener => onRemoteVideoStateChanged：用户[$userId]发布视频流：ture")
    }
}
