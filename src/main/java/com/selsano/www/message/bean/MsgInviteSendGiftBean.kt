/*
 * Serializable gift invitation; isAgree is 0 until one of its three listed states is set.
 */
package com.selsano.www.message.bean

import java.io.Serializable

class MsgInviteSendGiftBean : Serializable {
    var gift: GiftBean.GiftsBean? = null
    var title: String = ""
    var textInList: String = ""
    var isAgree: Int = 0// 1. 点击发送 2. 点击取消 3. 已经主动赠送
    var msgId: String = ""
}
