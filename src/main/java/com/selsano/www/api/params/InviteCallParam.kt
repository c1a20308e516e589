package com.selsano.www.api.params

// 拨打
class InviteCallParam(
        var targetUserId: Long,
        var voiceOnly: Boolean // 语音通话为 true，视频通话 false
)
