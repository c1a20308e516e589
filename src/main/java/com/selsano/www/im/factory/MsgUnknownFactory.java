/*
 * Builds a chat entry for messages that reach this factory, whatever their payload type. It parses
 * data as a BasePayLoadBean<MsgUnknownBean>, drops input with no sender, and fills a MsgChatBean
 * typed UNKNOWN from the sender and message fields. It stores the raw data on the bean and posts
 * it on the default EventBus. The event code depends on whether the sender's chat is open.
 */
package com.selsano.www.im.factory;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.message.bean.MsgUnknownBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.tools.MsgChatTool;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:未知消息
 */
public class MsgUnknownFactory implements IMsgFactory {

    private static final String TAG = "MsgUnknownFactory";

    @Override
    public MsgChatBean parseChatMsg(String data, String payLoadType) {
        //解析基本数据
        BasePayLoadBean<MsgUnknownBean> basePayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgUnknownBean>>() {
        }.getType());
        // Data that parses to null, or has no sender, returns null and posts nothing.
        if (basePayLoadBean == null) {
            return null;
        }

        LogUtils.debug(TAG, "未知消息：" + data);
        BasePayLoadBean.SendUserBean sendUser = basePayLoadBean.getSendUser();
        if (sendUser == null) {
            return null;
        }

        //发送者是10000但类型不是NOTICE：不是系统消息（如弹窗），不生成聊天消息
        if (!"NOTICE".equals(basePayLoadBean.getType()) && sendUser.getUserId() == 10000) {
            // For example, type NOTICE from sender 10000 goes on to build a message, any other
            // type from 10000 is dropped here, and any type from another sender goes on.
            LogUtils.debug(TAG, "未知消息：非系统消息，如弹窗");
            ToastUtils.debugShow("未知消息：" + basePayLoadBean.getType());
            return null;
        }

        // The send time fills both the local message id and the message time, so two messages with
        // the same send time share a local id.
        MsgChatBean chatBean = new MsgChatBean();
        chatBean.setPayLoadType("UNKNOWN");
        //用户信息
        chatBean.setUserBean(MsgChatTool.getUserData(sendUser));
        //当前联系人 id
        chatBean.setUid(sendUser.getUserId());
        //消息 id
        chatBean.setMsgId(basePayLoadBean.getMsgId());
        //本地消息标识
        chatBean.setLocalMsgId(basePayLoadBean.getSendTime());

        //消息的发送时间
        chatBean.setMsgTime(basePayLoadBean.getSendTime());

        //未读消息的数量
        chatBean.setUnReadCount(0);
        chatBean.setDirection(0);
        //发送消息成功的标志（所有消息都是成功-收到消息的标志）
        chatBean.setMsgState(1);
        //本地保存的聊天信息
        chatBean.setData(data);

        // When MsgChatTool.isInChat is true for the sender, the event code is IN_CHAT, otherwise
        // OUT_CHAT; both events carry the same bean.
        boolean inChat = MsgChatTool.isInChat(sendUser.getUserId());
        LogUtils.debug(TAG, "未知消息：" + inChat + "==" + chatBean.getUid() + "==" + chatBean.getUserBean().getUserId());
        ChatMessageEvent<MsgChatBean> chatBeanChatMessageEvent = null;
        if (inChat) {
            chatBeanChatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_IN_CHAT, chatBean);
        } else {
            chatBeanChatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_OUT_CHAT, chatBean);
        }

        EventBus.getDefault().post(chatBeanChatMessageEvent);
        // Returns the same bean instance that was just posted, so changes made by the caller are
        // visible through the event as well.
        return chatBean;
    }
}
