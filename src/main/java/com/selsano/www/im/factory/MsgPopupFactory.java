/*
 * Handles popup-style messages by deserializing data into a BasePayLoadBean typed for the case and
 * posting its body on the default EventBus inside a ChatMessageEvent with that case's event code.
 * RED_PACKET and USER_WARN also return a MsgChatBean holding only their payload type. ACCOST_POPUP
 * posts its event but returns null, the same as an unknown type.
 */
package com.selsano.www.im.factory;

import com.google.gson.reflect.TypeToken;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.im.bean.BasePayLoadBean;
import com.selsano.www.message.bean.MsgInviteAuthBean;
import com.selsano.www.message.bean.MsgRedPacketBean;
import com.selsano.www.message.bean.MsgUserWarnBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.fenlenia.comm.utils.GsonUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:弹出消息
 */
public class MsgPopupFactory implements IMsgFactory {

    /**
     * A null payLoadType throws NullPointerException from the String switch; any type without a
     * case posts nothing and returns null.
     */
    @Override
    public MsgChatBean parseChatMsg(String data, String payLoadType) {
        // Declared once and assigned inside each case that uses it, since each of those cases
        // returns right after.
        MsgChatBean chatBean;
        switch (payLoadType) {
            case "RED_PACKET":
                BasePayLoadBean<MsgRedPacketBean> basePayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgRedPacketBean>>() {
                }.getType());
                // A null parse result returns null before any event is posted; the other two cases
                // check the same way.
                if (basePayLoadBean == null) {
                    return null;
                }
                chatBean = new MsgChatBean();
                chatBean.setPayLoadType("RED_PACKET");
                ChatMessageEvent<MsgRedPacketBean> redPacketBeanChatMessageEvent = new ChatMessageEvent<MsgRedPacketBean>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_RED_PACKET, basePayLoadBean.getBody());
                EventBus.getDefault().post(redPacketBeanChatMessageEvent);
                return chatBean;
            case "USER_WARN":
                BasePayLoadBean<MsgUserWarnBean> userWarnBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgUserWarnBean>>() {
                }.getType());
                if (userWarnBean == null) {
                    return null;
                }

                chatBean = new MsgChatBean();
                chatBean.setPayLoadType("USER_WARN");
                ChatMessageEvent<MsgUserWarnBean> userWarnBeanChatMessageEvent = new ChatMessageEvent<MsgUserWarnBean>(ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_WARN, userWarnBean.getBody());
                EventBus.getDefault().post(userWarnBeanChatMessageEvent);
                return chatBean;
            case "ACCOST_POPUP":
                //邀请实名认证弹窗
                BasePayLoadBean<MsgInviteAuthBean> msgInviteAuthBeanBasePayLoadBean = GsonUtils.fromJson(data, new TypeToken<BasePayLoadBean<MsgInviteAuthBean>>() {
                }.getType());
                if (msgInviteAuthBeanBasePayLoadBean == null) {
                    return null;
                }
                ChatMessageEvent<MsgInviteAuthBean> msgInviteAuthBeanChatMessageEvent = new ChatMessageEvent<MsgInviteAuthBean>(ChatMessageEvent.INVITE_REAL_AUTH, msgInviteAuthBeanBasePayLoadBean.getBody());
                EventBus.getDefault().post(msgInviteAuthBeanChatMessageEvent);
                // Falls to the shared return null even though the event has already been posted.
                break;
            default:
                break;
        }

        return null;
    }
}
