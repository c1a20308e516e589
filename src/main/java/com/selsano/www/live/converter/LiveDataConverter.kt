/*
 * Converts live-room messages (gift messages, user or system text payloads and history records)
 * into the beans used for the gift display and the chat list. Each function builds a new target
 * bean and copies user and gift fields one by one. A nested user or gift bean is attached only
 * when its source part is non-null, so a missing part leaves that field at the bean's default. The
 * functions keep no shared state and can be called in any order.
 */
package com.selsano.www.live.converter

import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.live.bean.LiveHistoryMsgBean
import com.selsano.www.message.bean.GiftBean
import com.selsano.www.message.bean.MsgLiveGiftBean
import com.fenlenia.live.chat.bean.LiveChatBean
import com.fenlenia.live.gift.bean.LiveGiftBean
import org.apache.commons.lang3.StringUtils

/**
 * 数据转换器
 */
object LiveDataConverter {


    /**
     * 礼物消息转换为礼物展示数据
     */
    fun getLiveGiftData(msgLiveGiftBean: MsgLiveGiftBean): LiveGiftBean {

        // A new bean is built on each call, so callers never share output instances.
        val liveGiftBean = LiveGiftBean()

        val userBean = LiveGiftBean.UserBean()
        val giftBean = LiveGiftBean.GiftBean()

        val fromUser: MsgLiveGiftBean.UserBean? = msgLiveGiftBean.user
        // When the message has no sender, userBean is simply dropped and liveGiftBean.user keeps
        // its default.
        if (fromUser != null) {
            userBean.userId = fromUser.userId
            userBean.shortId = fromUser.shortId
            userBean.head = fromUser.head
            userBean.name = fromUser.name
            userBean.gender = fromUser.gender
            userBean.wealthLevel = fromUser.wealthLevel
            userBean.charmLevel = fromUser.charmLevel
            userBean.isHideLevel = fromUser.isHideLevel
            liveGiftBean.user = userBean
        }

        // Gift data is read from the message's nested GiftBean.GiftsBean, and count is copied from
        // it as is.
        val liveGiftInfo: GiftBean.GiftsBean? = msgLiveGiftBean.liveGiftInfo
        if (liveGiftInfo != null) {
            giftBean.gid = liveGiftInfo.gid
            giftBean.icon = liveGiftInfo.icon
            giftBean.name = liveGiftInfo.name
            giftBean.mp4Url = liveGiftInfo.mp4Url
            giftBean.count = liveGiftInfo.count
            liveGiftBean.gift = giftBean
        }

        // loopCount is copied even when user or gift is null, so it is always set from the
        // message.
        liveGiftBean.loopCount = msgLiveGiftBean.loopCount

        return liveGiftBean
    }

    /**
     * 礼物消息转换为聊天区域数据
     */
    fun getLiveChatData(msgLiveGiftBean: MsgLiveGiftBean): LiveChatBean {

        val chatBean = LiveChatBean()

        val fromUserBean = LiveChatBean.UserBean()
        val toUserBean = LiveChatBean.UserBean()
        val giftBean = LiveChatBean.GiftBean()

        // Fixed connecting text that is stored in the give field for every gift chat entry.
        val livePayloadBeanGive = "送给"

        // Type codes set in this object: 3 for gift entries, 2 for user text and history, 1 for
        // system text.
        chatBean.type = 3

        val fromUser: MsgLiveGiftBean.UserBean? = msgLiveGiftBean.user
        if (fromUser != null) {
            fromUserBean.userId = fromUser.userId
            fromUserBean.shortId = fromUser.shortId
            fromUserBean.head = fromUser.head
            fromUserBean.name = fromUser.name
            fromUserBean.gender = fromUser.gender
            fromUserBean.wealthLevel = fromUser.wealthLevel
            fromUserBean.charmLevel = fromUser.charmLevel
            fromUserBean.isHideLevel = fromUser.isHideLevel
            chatBean.fromUser = fromUserBean
        }

        // The receiver is optional; a null toUser leaves chatBean.toUser unset while fromUser and
        // gift are still filled.
        val toUser: MsgLiveGiftBean.UserBean? = msgLiveGiftBean.toUser
        if (toUser != null) {
            toUserBean.userId = toUser.userId
            toUserBean.shortId = toUser.shortId
            toUserBean.head = toUser.head
            toUserBean.name = toUser.name
            toUserBean.gender = toUser.gender
            toUserBean.wealthLevel = toUser.wealthLevel
            toUserBean.charmLevel = toUser.charmLevel
            toUserBean.isHideLevel = toUser.isHideLevel
            chatBean.toUser = toUserBean
        }

        val liveGiftInfo: GiftBean.GiftsBean? = msgLiveGiftBean.liveGiftInfo
        if (liveGiftInfo != null) {
            giftBean.gid = liveGiftInfo.gid
            giftBean.icon = liveGiftInfo.icon
            giftBean.name = liveGiftInfo.name
            giftBean.mp4Url = liveGiftInfo.mp4Url
            giftBean.count = liveGiftInfo.count
            chatBean.gift = giftBean
        }

        chatBean.give = livePayloadBeanGive
        // Content is built only when a gift was attached. For example, a non-blank icon, name
        // "Rose" and count 5 give "[img]Rose x5"; without an icon this becomes "Rose x5"; with
        // both blank it is an empty string.
        if (chatBean.gift != null) {
            chatBean.content = ""
            if (StringUtils.isNotBlank(chatBean.gift.icon)) {
                chatBean.content = chatBean.content + "[img]"
            }
            // The count is added only together with a non-blank name, so an icon-only gift yields
            // just "[img]".
            if (StringUtils.isNotBlank(chatBean.gift.name)) {
                chatBean.content =
                    chatBean.content + chatBean.gift.name + " x" + chatBean.gift.count
            }
        }
        return chatBean
    }

    /**
     * 用户文本或系统文本转换为聊天区域数据
     */
    fun getLiveChatData(
        payloadType: String,
        sendUserBean: BasePayLoadBean.SendUserBean?,
        content: String,
        isBottom: Boolean
    ): LiveChatBean {
        val chatBean = LiveChatBean()

        if (null != sendUserBean) {
            val liveUserBean = LiveChatBean.UserBean()
            liveUserBean.userId = sendUserBean.userId
            liveUserBean.shortId = sendUserBean.shortId
            liveUserBean.name = sendUserBean.name
            liveUserBean.head = sendUserBean.head
            liveUserBean.gender = sendUserBean.gender
            liveUserBean.wealthLevel = sendUserBean.wealthLevel
            liveUserBean.charmLevel = sendUserBean.charmLevel
            liveUserBean.isHideLevel = sendUserBean.isHideLevel
            chatBean.fromUser = liveUserBean
        }

        // Content is taken as passed for every payload type, before the type is chosen.
        chatBean.content = content

        // Only these two payload strings set a type; any other value leaves type at its default
        // and ignores isBottom.
        if ("LIVE_USER_TEXT" == payloadType) {
            chatBean.type = 2
        } else if ("LIVE_SYSTEM_TEXT" == payloadType) {
            chatBean.type = 1
            // isBottom is applied only to system text; user text never reads it.
            chatBean.isBottom = isBottom
        }

        return chatBean
    }

    /**
     * 历史消息转换为聊天区域数据
     */
    fun getLiveChatHistoryData(item: LiveHistoryMsgBean): LiveChatBean {
        val chatBean = LiveChatBean()

        val body = item.body

        // A null body leaves fromUser unset, and the safe call below then stores null content.
        if (null != body) {
            val sendUser = body.user
            if (null != sendUser) {
                val liveUserBean = LiveChatBean.UserBean()
                liveUserBean.userId = sendUser.userId
                liveUserBean.shortId = sendUser.shortId
                liveUserBean.name = sendUser.name
                liveUserBean.head = sendUser.head
                liveUserBean.gender = sendUser.gender
                liveUserBean.wealthLevel = sendUser.wealthLevel
                liveUserBean.charmLevel = sendUser.charmLevel
                liveUserBean.isHideLevel = sendUser.isHideLevel
                chatBean.fromUser = liveUserBean
            }
        }

        chatBean.content = body?.text
        // History records are always typed as user text, even when body or sender is missing.
        chatBean.type = 2

        return chatBean
    }
}
