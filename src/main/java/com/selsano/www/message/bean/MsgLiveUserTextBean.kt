/*
 * Serializable holder for one text line in a live room, with an optional sender and a
 * bottom-display flag.
 */
package com.selsano.www.message.bean

import com.selsano.www.im.bean.BasePayLoadBean

import java.io.Serializable

class MsgLiveUserTextBean : Serializable {
    var text: String = ""
    var user: BasePayLoadBean.SendUserBean? = null
    var isBottom: Boolean = false           //是否显示到底部
}
