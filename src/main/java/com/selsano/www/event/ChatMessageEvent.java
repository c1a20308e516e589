/*
 * Wraps one chat-related event for passing between components: an int type code says what kind of
 * event it is, and the payload sits in a chat message, a generic data object, a call flag or a
 * user record, depending on which constructor built it. Fields a constructor leaves out keep their
 * defaults of null or false, so a reader should pick the getter that matches the type code.
 */
package com.selsano.www.event;

import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.entity.MsgChatBean;

import java.io.Serializable;

/**
 * T types only the data payload; the chat message and user record keep their fixed types whatever
 * T is.
 */
public class ChatMessageEvent<T> implements Serializable {


    /**
     * These codes are static but not final, so they are not compile-time constants and cannot be
     * used as switch case labels; their values are read at run time. The values are distinct, with
     * gaps at 3, 4 and 6.
     */
    public static int EVENT_TYPE_RECEIVE_MSG_IN_CHAT = 1;
    public static int EVENT_TYPE_RECEIVE_MSG_OUT_CHAT = 2;
    public static int EVENT_TYPE_UPDATE_IN_CHAT = 5;
    public static int EVENT_TYPE_RECEIVE_MSG_WARN = 7;
    /**
     * 喜欢礼物
     */
    public static int EVENT_TYPE_RECEIVE_MSG_LIKE = 8;

    public static int EVENT_TYPE_RECEIVE_MSG_RED_PACKET = 9;
    /**
     * 获得首充
     */
    public static int EVENT_TYPE_RECEIVE_MSG_FIRST_CHARGE = 10;
    /**
     * 偏好未匹配到 上限模仿礼物
     */
    public static int EVENT_TYPE_RECEIVE_MSG_UPPER_LIMIT = 11;
    /**
     * 偏好匹配到 模仿礼物
     */
    public static int EVENT_TYPE_RECEIVE_MSG_DIST_IMITATE = 12;
    /**
     * 用户升级
     */
    public static int EVENT_TYPE_RECEIVE_MSG_USER_UPGRADE = 13;
    /**
     * 获取打赏礼物
     */
    public static int EVENT_TYPE_RECEIVE_MSG_CHAT_REWARD_GIFT = 14;
    public static int EVENT_TYPE_RECEIVE_VIP_DAILY_REWARD = 15;

    /**
     * 充值成功
     */
    public static int EVENT_TYPE_RECHARGE_SUCCESS = 16;
    public static int EVENT_TYPE_GUARD = 17;

    /**
     * 开通VIP成功
     */
    public static int EVENT_TYPE_RECHARGE_VIP_SUCCESS = 18;
    public static int EVENT_TYPE_TOAST_IMG = 19;

    /**
     * 复聊被动
     */
    public static int EVENT_TYPE_RE_BACK_IN = 20;
    /**
     * 复聊主动
     */
    public static int EVENT_TYPE_RE_BACK_OUT = 21;
    /**
     * 好友上线
     */
    public static int EVENT_TYPE_FRIEND_ONLINE = 22;

    /**
     * 通话静音实时事件
     */
    public static int EVENT_TYPE_CALL_MUTE = 23;

    public static int EVENT_TYPE_USER_STEER = 24;

    /**
     * 发起会话成功（柠檬先聊，自己的消息不自己接受）
     */
    public static int EVENT_TYPE_SEND_LOVE_LETTER_SUCCESS = 25;
    /**
     * 选择聊聊
     */
    public static int EVENT_TYPE_SELECT_TALK = 26;
    /**
     * 发起聊聊的消息
     */
    public static int EVENT_TYPE_SEND_TALK = 27;

    /**
     * 用户属性 获取
     */
    public static int USER_PROP_OBTAIN = 28;
    /**
     * 用户属性 提示
     */
    public static int USER_PROP_TIPS = 29;

    /**
     * 用户奖励 提示
     */
    public static int USER_COUPON_TIPS = 30;

    /**
     * 刷新会员页
     */
    public static int REFRESH_VIP_PAGE = 31;

    /**
     * 显示会员续费
     */
    public static int POPUP_VIP_RENEW = 34;
    /**
     * 显示实名认证弹窗
     */
    public static int INVITE_REAL_AUTH = 35;
    /**
     * 消息免打扰
     */
    public static int READ_STATUS = 33;

    /**
     * 目标多少分钟无回复继承任意消息的均是前端数据不需要后端协助其消息类型为LONG_TARGET_NO_REPLY_CONTINUE_SEND_EVENT
     */
    public static int TARGET_NOT_REPLY = 36;

    public static int EVENT_TYPE_TOAST_WEB = 37;

    /**
     * 缓冲消息
     */
    public static int COMM_POP = 32;

    /**
     * Serializing the event works only if the message, data and user objects held here are
     * themselves serializable.
     */
    private MsgChatBean mMsgChatBean;
    private T data;
    private int type;
    private boolean call;

    public ChatMessageEvent(int type) {
        this.type = type;
    }

    /**
     * Sets only type and data; data has no setter, so it stays fixed after construction.
     */
    public ChatMessageEvent(int type, T t) {
        this.type = type;
        this.data = t;
    }

    private UserInfoBean.UserBean userBean;

    /**
     * Sets only type and message; data, the call flag and the user record stay at their defaults.
     */
    public ChatMessageEvent(int type, MsgChatBean msg) {
        this.type = type;
        this.mMsgChatBean = msg;
    }

    /**
     * The only constructor that sets the call flag and the user record together with the message.
     */
    public ChatMessageEvent(int type, MsgChatBean msg, boolean isCall, UserInfoBean.UserBean userBean) {
        this.type = type;
        mMsgChatBean = msg;
        this.call = isCall;
        this.userBean = userBean;
    }

    public T getData() {
        return data;
    }


    public MsgChatBean getMsgChatBean() {
        return mMsgChatBean;
    }

    public void setMsgChatBean(MsgChatBean msgChatBean) {
        mMsgChatBean = msgChatBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    public UserInfoBean.UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserInfoBean.UserBean userBean) {
        this.userBean = userBean;
    }
}
