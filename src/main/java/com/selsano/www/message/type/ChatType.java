package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatType {
    // 左边：文字
    int LEFT_TEXT = 1;
    // 左边：图片
    int LEFT_PICTURE = 2;
    // 左边：语音
    int LEFT_VOICE = 3;
    // 左边：通话记录
    int LEFT_CALL = 4;

    //    右边：文字
    int RIGHT_TEXT = 5;
    // 右边：图片
    int RIGHT_PICTURE = 6;
    // 右边：语音
    int RIGHT_VOICE = 7;
    // 右边：通话记录
    int RIGHT_CALL = 8;

    // 礼物
    int GIFT = 9;

    // 文字提示
    int USER_TIP = 10;

    // 守护
    int GUARD = 11;

    // 未知提醒
    int UNKNOWN = 12;

    // 情书：左边
    int LEFT_LOVE_LETTER = 13;

    // 情书：右边
    int RIGHT_LOVE_LETTER = 14;

    // 聊天主消息内容（文本整合）
    int USER_TALK = 15;

    // 接收礼物：左边
    int LEFT_GIFT = 16;

    // 发出礼物：右边
    int RIGHT_GIFT = 17;

    // 情话：右边
    int RIGHT_STORY = 18;

    // 情话：左边
    int LEFT_STORY = 19;

    // 评分：左边
    int LEFT_EVALUATE = 20;

    // 评分：右边
    int RIGHT_EVALUATE = 21;

    // 语音通话申请，修改状态
    int INVITE_CALL = 22;

    // 情书tips
    int LOVE_LETTER_TIPS = 23;

    // 礼物+邀请
    int INVITE_SEND_GIFT = 24;

    // 名片提醒
    int CARD_REMIND = 25;

    // 动态用户布局
    int SHARE_DYNAMIC_LEFT = 26;
    // 动态用户布局
    int SHARE_DYNAMIC_RIGHT = 27;

    // 动态+邀请
    int INVITE_SEND_DYNAMIC = 28;

    // 动态tips
    int DYNAMIC_TIPS = 29;

}
