/*
 * Turns incoming payload JSON for share-dynamic, invite-send-dynamic and dynamic-tips messages
 * into MsgChatBean chat rows and announces them on the default EventBus. Each handler parses a
 * generic BasePayLoadBean through TypeTokenUtils and fills common fields from the payload and its
 * sendUser. It then attaches the typed body through MsgCommInfoBean and posts an in-chat or
 * out-of-chat event, depending on whether the sender matches the chat screen now open.
 */
package com.selsano.www.message.tools

import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.im.bean.BasePayLoadBean
import com.selsano.www.message.bean.MsgCommInfoBean
import com.selsano.www.message.bean.MsgDynamicTipsBean
import com.selsano.www.message.bean.MsgInviteSendDynamicBean
import com.selsano.www.message.bean.MsgShareDynamicBean
import com.selsano.www.message.entity.MsgChatBean
import com.fenlenia.comm.utils.GsonUtils2
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.TypeTokenUtils
import org.greenrobot.eventbus.EventBus

object MsgChatTool2 {

    private const val TAG = "MsgChatTool2"

    /**
     * 是否在聊天页面
     */
    fun isInChat(uid: Long?): Boolean {
        val chatUid = LoveApplication.getInstance().getChatUid();
        // A null uid never matches, so messages without a sender always count as outside the open
        // chat.
        return uid != null && chatUid == uid;
    }

    /**
     * Copies the sender's profile fields into a new UserBean and always sets its online status to
     * ONLINE; returns null when there is no sender.
     */
    fun getUserData(sendUserBean: BasePayLoadBean.SendUserBean?): UserInfoBean.UserBean? {
        if (sendUserBean != null) {
            val userBean = UserInfoBean.UserBean()
            userBean.userId = sendUserBean.userId
            userBean.shortId = sendUserBean.shortId
            userBean.head = sendUserBean.head
            userBean.name = sendUserBean.name
            userBean.nickname = sendUserBean.nickname
            userBean.relationLabels = sendUserBean.relationLabels
            userBean.labelUrl = sendUserBean.labelUrl
            userBean.gender = sendUserBean.gender
            userBean.age = sendUserBean.age
            userBean.city = sendUserBean.city
            userBean.intimacyScore = sendUserBean.intimacyScore
            userBean.livingId = sendUserBean.livingId

            val online = UserInfoBean.UserBean.OnlineBean()
            online.userId = sendUserBean.userId
            online.status = "ONLINE";
            userBean.online = online;

            return userBean
        }
        return null
    }

    /**
     * 处理动态分享消息
     * @param data String
     * @return MsgChatBean?
     */
    fun handlerShareDynamic(data: String?): MsgChatBean? {
        // Null or blank input, a null parse result and a missing body all return null, and no
        // event is posted.
        if (data.isNullOrBlank()) {
            return null
        }
        LogUtils.debug(TAG, "handlerShareDynamic ==> $data")

        val payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgShareDynamicBean>>(
            data,
            TypeTokenUtils.instance().getType(
                BasePayLoadBean::class.java,
                MsgShareDynamicBean::class.java
            )
        )
            ?: return null

        val sendUserBean = payLoadBean.sendUser

        val bean = MsgChatBean().apply {
            msgId = payLoadBean.msgId
            // The payload's sendTime serves as both the local id and the sort time, so this row
            // orders by when the sender sent it.
            localMsgId = payLoadBean.sendTime
            msgTime = payLoadBean.sendTime
            payLoadType = "SHARE_DYNAMIC"
        }

        bean.unReadCount = 0;
        bean.direction = 0
        bean.msgState = 1
        // A missing sender gives intimacy 0.0 and therefore isInteractive false; any positive
        // score, such as 0.5, makes it true.
        bean.intimacyValue = sendUserBean?.intimacyScore ?: 0.0
        bean.isInteractive = bean.intimacyValue > 0
        // With no sender, uid falls back to 0 and the event below goes out as out-of-chat.
        bean.uid = sendUserBean?.userId ?: 0L
        bean.userBean = getUserData(sendUserBean)

        // The fields above are set before this check, but a null body still drops the whole bean
        // and skips the event.
        val body = payLoadBean.body ?: return null

        bean.content = body.textInList;
        // 自己分享的动态显示在右侧
        if (body.owner) {
            bean.replyState = 1;
            bean.direction = 1;
        } else {
            bean.direction = 0;
        }

        // The full body travels in commInfoBean, while content holds only the body's textInList.
        val commBean = MsgCommInfoBean()
        commBean.shareDynamicBean = body
        bean.commInfoBean = commBean;

        val isInChat = isInChat(sendUserBean?.userId)
        LogUtils.debug(TAG, "handlerShareDynamic ==> $isInChat ${bean.uid}")
        // IN_CHAT is used when the sender's userId equals the uid of the chat screen open now, and
        // OUT_CHAT otherwise. The posted event and the returned value share one bean instance.
        val event = if (isInChat) {
            ChatMessageEvent<Any>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, bean);
        } else {
            ChatMessageEvent<Any>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, bean);
        }
        EventBus.getDefault().post(event)
        return bean
    }

    /**
     * 处理邀请消息
     * @param data String
     * @return MsgChatBean?
     */
    fun handlerInviteSendDynamic(data: String?): MsgChatBean? {
        if (data.isNullOrBlank()) {
            return null
        }
        LogUtils.debug(TAG, "handlerInviteSendDynamic ==> $data")

        val payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgInviteSendDynamicBean>>(
            data,
            TypeTokenUtils.instance().getType(
                BasePayLoadBean::class.java,
                MsgInviteSendDynamicBean::class.java
            )
        )
            ?: return null

        val sendUserBean = payLoadBean.sendUser

        val bean = MsgChatBean().apply {
            msgId = payLoadBean.msgId
            localMsgId = payLoadBean.sendTime
            msgTime = payLoadBean.sendTime
            payLoadType = "INVITE_SEND_DYNAMIC"
        }

        bean.unReadCount = 0;
        bean.direction = 0
        bean.msgState = 1
        bean.intimacyValue = sendUserBean?.intimacyScore ?: 0.0
        bean.isInteractive = bean.intimacyValue > 0
        bean.uid = sendUserBean?.userId ?: 0L
        bean.userBean = getUserData(sendUserBean)

        val body = payLoadBean.body ?: return null

        bean.content = body.textInList;

        val commBean = MsgCommInfoBean()
        commBean.inviteSendDynamicBean = body
        bean.commInfoBean = commBean;

        val isInChat = isInChat(sendUserBean?.userId)
        LogUtils.debug(TAG, "handlerInviteSendDynamic ==> $isInChat ${bean.uid}")
        val event = if (isInChat) {
            ChatMessageEvent<Any>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, bean);
        } else {
            ChatMessageEvent<Any>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, bean);
        }
        EventBus.getDefault().post(event)
        return bean
    }

    /**
     * 处理发送动态提示消息
     * @param data String
     * @return MsgChatBean?
     */
    fun handlerDynamicTips(data: String?): MsgChatBean? {
        if (data.isNullOrBlank()) {
            return null
        }
        LogUtils.debug(TAG, "handlerDynamicTips ==> $data")

        val payLoadBean = GsonUtils2.fromJson<BasePayLoadBean<MsgDynamicTipsBean>>(
            data,
            TypeTokenUtils.instance().getType(
                BasePayLoadBean::class.java,
                MsgDynamicTipsBean::class.java
            )
        )
            ?: return null

        val sendUserBean = payLoadBean.sendUser

        val bean = MsgChatBean().apply {
            msgId = payLoadBean.msgId
            localMsgId = payLoadBean.sendTime
            msgTime = payLoadBean.sendTime
            payLoadType = "DYNAMIC_TIPS"
        }

        bean.unReadCount = 0;
        bean.direction = 0
        bean.msgState = 1
        bean.intimacyValue = sendUserBean?.intimacyScore ?: 0.0
        bean.isInteractive = bean.intimacyValue > 0
        bean.uid = sendUserBean?.userId ?: 0L
        bean.userBean = getUserData(sendUserBean)

        val body = payLoadBean.body ?: return null

        bean.content = body.textInList;

        val commBean = MsgCommInfoBean()
        commBean.dynamicTipsBean = body
        bean.commInfoBean = commBean;

        val isInChat = isInChat(sendUserBean?.userId)
        LogUtils.debug(TAG, "handlerDynamicTips ==> $isInChat ${bean.uid}")
        val event = if (isInChat) {
            ChatMessageEvent<Any>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, bean);
        } else {
            ChatMessageEvent<Any>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, bean);
        }
        EventBus.getDefault().post(event)
        return bean
    }
}
