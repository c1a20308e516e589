/*
 * Lists the type strings carried in the detail of an IM message. They cover user content such as
 * text, media and gifts, guide and tip messages, feed and love-letter events, call records, and
 * account or charge notices. The StringDef annotation lets lint check that annotated String values
 * come from this set. Source retention leaves nothing at runtime, so strings arriving from the
 * server are not checked by it.
 */
package com.selsano.www.im.payload;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every constant declared below appears in this list and every value is distinct, so a switch over
 * them has no clashing case labels.
 */
@StringDef({PayloadMsgType.USER_TEXT, PayloadMsgType.USER_IMAGE, PayloadMsgType.USER_VIDEO,
        PayloadMsgType.USER_AUDIO, PayloadMsgType.USER_GIFT, PayloadMsgType.USER_TALK,
        PayloadMsgType.USER_TALK_OPTION,
        PayloadMsgType.MSG_GUARD, PayloadMsgType.MSG_DIST_IMITATE, PayloadMsgType.LOVE_STORY,
        PayloadMsgType.USER_GUIDE, PayloadMsgType.USER_SEND_GIFT, PayloadMsgType.CHAT_GUIDE_GIFT,
        PayloadMsgType.USER_TIPS, PayloadMsgType.USER_NO_REPLY, PayloadMsgType.MSG_DIST_TIPS,
        PayloadMsgType.NOTICE, PayloadMsgType.VIP_CHARGE,
        PayloadMsgType.USER_VISIT, PayloadMsgType.MSG_USER_UPGRADE, PayloadMsgType.MSG_VIP_DAILY_REWARD,
        PayloadMsgType.DYNAMIC_TIPS, PayloadMsgType.SHARE_DYNAMIC, PayloadMsgType.USER_MOMENT_LIKE,
        PayloadMsgType.LOVE_LETTER, PayloadMsgType.LOVE_LETTER_TIPS, PayloadMsgType.RETRACT_MSG,
        PayloadMsgType.USER_RING_RECORD, PayloadMsgType.EVAL_MSG,
        PayloadMsgType.MSG_CHAT_REWARD_GIFT, PayloadMsgType.GUARD_REFRESH, PayloadMsgType.CHARGE_SUCCESS,
        PayloadMsgType.CALL_MUTE, PayloadMsgType.CARD_REMIND, PayloadMsgType.LIVING_GUIDE_POPUP,
        PayloadMsgType.INVITE_SEND_GIFT, PayloadMsgType.INVITE_SEND_DYNAMIC, PayloadMsgType.LIKE_RECORD,
        PayloadMsgType.USER_CHAT_INVITE, PayloadMsgType.USER_PRETEND, PayloadMsgType.UNKNOWN})
@Retention(RetentionPolicy.SOURCE)
public @interface PayloadMsgType {
    //IM消息类型（消息detail中的type字段）
    String USER_TEXT = "USER_TEXT"; //用户发送文字
    String USER_IMAGE = "USER_IMAGE"; //用户发送图片
    String USER_VIDEO = "USER_VIDEO"; //用户发送视频
    String USER_AUDIO = "USER_AUDIO"; //用户发送语音
    String USER_GIFT = "USER_GIFT"; //用户发送礼物
    String USER_TALK = "USER_TALK"; //用户打招呼
    String USER_TALK_OPTION = "USER_TALK_OPTION"; //用户选择话术
    String USER_SEND_GIFT = "USER_SEND_GIFT"; //UI点击会员看聊天
    String LOVE_STORY = "LOVE_STORY"; //树洞
    // The wire value drops the MSG_ prefix and is "USER_UPGRADE", so it must be compared by value,
    // not by the constant's name.
    String MSG_USER_UPGRADE = "USER_UPGRADE"; //用户升级消息

    // The value sent is "GUARD_INVITE", which does not match the constant's name.
    String MSG_GUARD = "GUARD_INVITE"; //砖石守护引导消息
    String MSG_DIST_IMITATE = "MSG_DIST_IMITATE"; //对方返回聊天页面时插入的消息

    String USER_GUIDE = "USER_GUIDE"; //用户引导 消息
    String CHAT_GUIDE_GIFT = "CHAT_GUIDE_GIFT"; //高价送礼引导
    String USER_TIPS = "USER_TIPS"; //用户小提示消息
    String USER_NO_REPLY = "USER_NO_REPLY"; //对方不回复消息
    String MSG_DIST_TIPS = "MSG_DIST_TIPS"; //对方发送了距离远的信息
    String NOTICE = "NOTICE"; //通知消息

    String VIP_CHARGE = "VIP_CHARGE"; //会员购招呼消息

    String USER_VISIT = "USER_VISIT"; //用户回访查看
    // The value on the wire is "VIP_GIFT_CARD", not a string derived from the constant's name.
    String MSG_VIP_DAILY_REWARD = "VIP_GIFT_CARD"; //VIP每日奖励
    String SHARE_DYNAMIC = "SHARE_DYNAMIC"; //分享动态
    String USER_MOMENT_LIKE = "USER_MOMENT_LIKE"; //点赞动态
    String DYNAMIC_TIPS = "DYNAMIC_TIPS"; //无配对动态

    String LOVE_LETTER = "LOVE_LETTER"; //情书
    String LOVE_LETTER_TIPS = "LOVE_LETTER_TIPS"; //无发现匹配
    String RETRACT_MSG = "RETRACT_MSG"; //撤回消息

    String USER_RING_RECORD = "USER_RING_RECORD";  //视频通话共享片段
    String EVAL_MSG = "EVAL_MSG";  //通话评价 调用
    // The MSG_ prefix is not part of the value; the payload carries "CHAT_REWARD_GIFT".
    String MSG_CHAT_REWARD_GIFT = "CHAT_REWARD_GIFT";  //聊天奖励礼物
    String GUARD_REFRESH = "GUARD_REFRESH";  //守护资料刷新
    String CHARGE_SUCCESS = "CHARGE_SUCCESS";  //充值成功
    String CALL_MUTE = "CALL_MUTE";  //通话为MUTE状态
    String CARD_REMIND = "CARD_REMIND";  //守护即将到期

    String LIVING_GUIDE_POPUP = "LIVING_GUIDE_POPUP";  //直播中给出通话的引导
    String INVITE_SEND_GIFT = "INVITE_SEND_GIFT";  //向他们显示您刚刚给您付费的礼物（显示的时候需要替换昵称）
    String INVITE_SEND_DYNAMIC = "INVITE_SEND_DYNAMIC";  //情侣算法邀请不匹配的用户，需要给他们弹出动态页面

    String LIKE_RECORD = "LIKE_RECORD";  //点赞记录

    String USER_CHAT_INVITE = "USER_CHAT_INVITE";  //情侣算法邀请的用户信息，需要点击展示用户详情
    String USER_PRETEND = "USER_PRETEND";  //换钱呼叫的时候，随机给用户发送的文字信息(可用语音呼叫玩法)
    // Because it is in the allowed set, it can be assigned to an annotated field without a lint
    // warning.
    String UNKNOWN = "UNKNOWN";  //未知消息类型
}
