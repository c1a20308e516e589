package com.selsano.www.live.bean

import com.selsano.www.message.bean.MsgLiveUserTextBean
import java.io.Serializable

/**
 * A chat message sent before the audience entered; shown as user text.
 */
class LiveHistoryMsgBean : Serializable {
    var body: MsgLiveUserTextBean? = null
}
