/*
 * Serializable holder for a live session's channel token, living id, refresh interval, rule text,
 * publish URL and two keydown texts.
 */
package com.selsano.www.live.bean

import com.selsano.www.bean.ChannelTokenBean

import java.io.Serializable

class LiveDataBean : Serializable {
    var channelToken: ChannelTokenBean? = null
    var livingId: Long = 0
    var refreshSpanTime = 0
    var liveRule: String = ""
    var publishStreamUrl = ""
    var keydownText = ""
    var keydownInnerText = ""
}
