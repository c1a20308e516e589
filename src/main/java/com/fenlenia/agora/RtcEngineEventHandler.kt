package com.fenlenia.agora

import io.agora.rtc.IRtcEngineEventHandler

/**
 * Room callbacks in the style of the Agora SDK, with string user IDs. Adding a method here breaks
 * every implementer until it adds the method, and OnAgoraListener must add an empty body to stay a
 * complete adapter.
 */
interface RtcEngineEventHandler {
    /** 网络质量回调

    @param uid 用户 ID。
    @param txQuality 发送质量。
    @param rxQuality 接收质量。 */
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int);

    /** 本地用户加入频道回调事件

    @param channel 频道名称。
    @param userId 用户 ID。
    @param elapsed 加入频道耗时（毫秒）。  */
    fun onEnterRoom(channel: String?, userId: String?, elapsed: Int);

    /** 重新加入频道回调事件
     *
     * @param channel 频道名称
     * @param userId 用户 ID
     * @param elapsed 重新加入频道耗时（毫秒）
     */
    fun onReEnterRoom(channel: String?, userId: String?, elapsed: Int);


    /** 远端用户加入当前频道回调
     *
     * @param userId 用户 ID
     * @param elapsed 用户加入频道的延时（毫秒）
     */
    fun onRemoteUserEnterRoom(userId: String?, elapsed: Int);

    /** 远端用户离开当前频道回调

    @param userId 用户 ID。
    @param reason 离线原因。 */
    fun onRemoteUserLeaveRoom(userId: String?, reason: Int);

    /** 本地用户离开频道回调。

    @param stats 通话的统计数据 RtcStats 。 */
    fun onExitRoom(stats: IRtcEngineEventHandler.RtcStats?);

    /** 连接状态改变回调

    @param state 当前的网络连接状态。
    @param reason 引起当前网络连接状态改变的原因。 */
    fun onConnectionStateChanged(state: Int, reason: Int);

    /** 连接中断回调。 */
    fun onConnectionLost();

    /** 错误回调

    @param errCode 错误代码。
    @param errMsg 错误信息。  */
    fun onError(errCode: Int, errMsg: String?);

    /** 远端用户停止/恢复发送音频流回调

    @param userId 用户 ID。
    @param muted true：用户静音。 false：用户取消静音。
     */
    fun onUserMuteAudio(userId: String?, muted: Boolean);

    /** 远端用户停止/恢复发送视频流回调

    @param userId 用户 ID。
    @param muted true：用户关闭视频。 false：用户打开视频。
    */
    fun onUserMuteVideo(userId: String?, muted: Boolean);

    /** token 即将过期回调 */
    fun onTokenPrivilegeWillExpire();

    /** token 已过期，需要重新获取 token 回调 */
    fun onRequestToken();

    /** 本地视频首帧回调

    @param width 视频流宽（像素）
    @param height 视频流高（像素）
    @param elapsed 耗时（毫秒）。 */
    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int);

    /** 本地视频状态改变回调

    @param state 本地视频状态。
    @param error 错误码。 */
    fun onLocalVideoStateChanged(state: Int, error: Int);

    /** 本地音频状态改变回调

    @param state 本地音频状态。
    @param error 错误码。 */
    fun onLocalAudioStateChanged(state: Int, error: Int);

    /** 远端视频首帧回调

    @param userId 用户 ID。
    @param width 视频流宽（像素）
    @param height 视频流高（像素）
    @param elapsed 耗时（毫秒） */
    fun onFirstRemoteVideoFrame(userId: String?, width: Int, height: Int, elapsed: Int);


    /** 远端视频状态改变回调 */
    fun onRemoteVideoStateChanged(userId: String?, state: Int, reason: Int, elapsed: Int);

    /** 远端音频状态改变回调 */
    fun onRemoteAudioStateChanged(userId: String?, state: Int, reason: Int, elapsed: Int);

    /** 开始发送本地语音流回调 */
    fun onFirstLocalAudioFramePublished(elapsed: Int);

    /** 开始发送本地视频流回调 */
    fun onFirstLocalVideoFramePublished(elapsed: Int);

    /** 网络连接类型改变回调

    @param type 改变后的网络连接类型。
     */
    fun onNetworkTypeChanged(type: Int);
}
