/*
 * Defines integer event codes in the 20000 range for login, ringing, calls, moments, chat
 * matching, the main screen and live rooms, grouped under the banner comments. Each value is
 * distinct, but values are not sequential inside a group, so a new code has to be checked against
 * the whole list rather than only against the last code in its group.
 */
package com.selsano.www.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention keeps the annotation out of class files; its implicit static final ints are
 * inlined constants that can be used as switch labels.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MessageEventCode {
    /**
     * 微信登录
     */
    int CODE_LOGIN_WECHAT = 20000;
    /**
     * 呼吸灯
     */
    int USER_RING_TO = 20001;
    int USER_RING_TIMEOUT = 20002;
    int USER_RING_RECORD = 20003;
    int USER_RING_REJECT = 20004;
    int USER_RING_ACCEPT = 20005;
    int USER_RING_CANCEL = 20006;
    /**CALL */
    int CALL_OFF = 20007;
    int CALL_VAL = 20008;
    int CALL_GIFT = 20009;
    int CALL_CUT = 20010;
    int CALL_GIFT_WALL = 20011;
    int CALL_TASK = 20042;
    int CALL_FLOAT = 20041;

    int CHAT_CALL = 20057;
    /**
     * 通话时间过短的评价按钮点击
     */
    int CALL_EVALUATE = 20055;

    /** MOMENT */
    int USER_MOMENT_LIKE = 20018;
    int DYNAMIC_LOVE_COUNT = 20019;
    int DYNAMIC_LOVE_COUNT_GET = 20020;
    int DYNAMIC_DELETE = 20021;
    int DYNAMIC_UPDATE_ZAN = 20022;
    int CODE_DELETE_PICTURE = 20016;
    int CODE_DELETE_VIDEO = 20017;
    /** chat */
    int USER_MATE_TO = 20013;
    int USER_MATE_ACCEPT = 20014;
    int USER_MATE_CANCEL = 20015;
    /**
     * Has the same name as a field in ChatMessageEvent but a different value, 20012 here against 2
     * there, so the two are not interchangeable.
     */
    int EVENT_TYPE_RECEIVE_MSG_OUT_CHAT = 20012;
    /** MAIN */
    int CODE_GREET_BOY_SUCCESS = 20027;
    int CODE_HIDE_MSG_BUBBLE = 20026;
    int CODE_SIGN_DIALOG = 20030;
    int CODE_UPDATE_MSG_GREET = 20039;
    int CODE_UPDATE_MSG_LIST = 20040;
    int SEND_GIFT_SUCCESS = 20056;
    int CODE_OPEN_RED_PACKET = 20029;
    int CODE_REFRESH_WALL = 20035;
    int CODE_CLOSE_REPORT_V2 = 20034;
    int JUMP_H5 = 20043;
    /** LIVE */
    int LIVE_USER_TEXT = 20044;
    int LIVE_WARN = 20045;
    int LIVE_BAN_KICK_BLACK = 20046;
    int LIVE_GIFT = 20047;
    int LIVE_GIFT_GUIDE = 20048;
    int LIVE_LIKE_GUIDE = 20049;
    int LIVE_OFF = 20050;
    int LIVE_SHARE_SUCCESS = 20051;
    int LIVE_USER_INFO = 20052;
    int HOME_LIVE_MATCH = 20053;
    int TARGET_SEND_GIFT = 20054;
}
