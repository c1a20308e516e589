/*
 * Serializable live room entry data: the chat ban flag, the host, the optional message history,
 * the refresh interval, and the rule and keydown texts.
 */
package com.selsano.www.live.bean

import java.io.Serializable

class LiveEntryBean : Serializable {
    var banChat = false
    var liveUser: UserLiveBean? = null
    var msgList: List<LiveHistoryMsgBean>? = null
    var refreshSpanTime = 0
    var liveRule = ""
    var keydownText = ""
    var keydownInnerText = ""
}
