package com.selsano.www.api.params

/**
 * videoTime is in seconds.
 */
class LiveApplyParam(
    var videoTime: Int, //视频长度 秒
    var videoUrl: String //视频url
)
