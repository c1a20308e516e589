/*
 * Declares the broadcast action strings as String constants inside an annotation type. Each value
 * is the prefix android.action.app.test. followed by the constant's own name, so a name and its
 * string always match. TestReceiverManager adds every one of these constants to its IntentFilter,
 * so a broadcast carrying any of them reaches TestBroadcastReceiver. A new constant added here
 * receives nothing until it is also added to that filter. The values are compile-time constants,
 * so they are inlined wherever they are used.
 */
package com.selsano.www.test.receiver;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from the class files, but the constants stay usable from
 * code because they are compile-time String constants.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TestBroadcastAction {

    /**
     * UNKNOWN is registered in the receiver's filter like every other action, so a broadcast with
     * this string is delivered too.
     */
    String UNKNOWN = "android.action.app.test.UNKNOWN";
    /**
     * 删除所有
     */
    String DELETE_ALL_MSG = "android.action.app.test.DELETE_ALL_MSG";
    /**
     * 删除所有通知
     */
    String DELETE_NOTICE_ALL = "android.action.app.test.DELETE_NOTICE_ALL";
    /**
     * This action has no doc comment; it is registered in the filter directly after
     * DELETE_NOTICE_ALL and follows the same naming pattern.
     */
    String DELETE_NOTICE_REMOTE = "android.action.app.test.DELETE_NOTICE_REMOTE";
    /**
     * 删除指定通知
     */
    String DELETE_BY_ID = "android.action.app.test.DELETE_BY_ID";
    /**
     * 通知
     */
    String NOTICE = "android.action.app.test.NOTICE";


    /**
     * 特殊弹窗
     */
    String USER_TIPS = "android.action.app.test.USER_TIPS";
    /**
     * 动态点赞通知
     */
    String USER_MOMENT_LIKE = "android.action.app.test.USER_MOMENT_LIKE";
    /**
     * 访客
     */
    String USER_VISIT = "android.action.app.test.USER_VISIT";
    /**
     * 系统警告
     */
    String USER_WARN = "android.action.app.test.USER_WARN";
    /**
     * 头像审核通过
     */
    String USER_UPGRADE_1 = "android.action.app.test.USER_UPGRADE_1";
    /**
     * 头像审核拒绝
     */
    String USER_UPGRADE_2 = "android.action.app.test.USER_UPGRADE_2";
    /**
     * 点赞记录
     */
    String LIKE_RECORD = "android.action.app.test.LIKE_RECORD";
    /**
     * 分发消息提示
     */
    String MSG_DIST_TIPS = "android.action.app.test.MSG_DIST_TIPS";
    /**
     * 弹图片
     */
    String TOAST_IMG = "android.action.app.test.TOAST_IMG";
    /**
     * 充值成功
     */
    String CHARGE_SUCCESS = "android.action.app.test.CHARGE_SUCCESS";
    /**
     * 拒接
     */
    String REFUSE_TIPS = "android.action.app.test.REFUSE_TIPS";
    /**
     * 在线状态
     */
    String CHAT_ONLINE_NOTIFY = "android.action.app.test.CHAT_ONLINE_NOTIFY";
    /**
     * 情书剩余次数
     */
    String LOVE_LETTER = "android.action.app.test.LOVE_LETTER";
    /**
     * 情书提示
     */
    String LOVE_LETTER_TIPS = "android.action.app.test.LOVE_LETTER_TIPS";
    /**
     * 向我送礼
     */
    String INVITE_SEND_GIFT = "android.action.app.test.INVITE_SEND_GIFT";
    /**
     * 向我送礼
     */
    String CHAT_GUIDE_GIFT = "android.action.app.test.CHAT_GUIDE_GIFT";
    /**
     * 主播引导
     */
    String LIVING_GUIDE_POPUP = "android.action.app.test.LIVING_GUIDE_POPUP";


    /**
     * 开通Vip
     */
    String VIP_CHARGE_OPEN = "android.action.app.test.VIP_CHARGE_OPEN";
    /**
     * 续费Vip
     */
    String VIP_CHARGE_RENEW = "android.action.app.test.VIP_CHARGE_RENEW";
    /**
     * 收到的喜欢
     */
    String VIP_CHARGE_1_0_4 = "android.action.app.test.VIP_CHARGE_1_0_4";
    /**
     * 无限互动
     */
    String VIP_CHARGE_1_1_4 = "android.action.app.test.VIP_CHARGE_1_1_4";
    /**
     * 好友隐身
     */
    String VIP_CHARGE_1_2_4 = "android.action.app.test.VIP_CHARGE_1_2_4";
    /**
     * 不发信息看对方
     */
    String VIP_CHARGE_1_1_5 = "android.action.app.test.VIP_CHARGE_1_1_5";
    /**
     * 无限创建私密相册
     */
    String VIP_CHARGE_2_0_1 = "android.action.app.test.VIP_CHARGE_2_0_1";
    /**
     * 查看和下载他人私密相册
     */
    String VIP_CHARGE_2_1_1 = "android.action.app.test.VIP_CHARGE_2_1_1";
    /**
     * 每日更新优质用户
     */
    String VIP_CHARGE_2_1_2 = "android.action.app.test.VIP_CHARGE_2_1_2";
    /**
     * 无需高额用心币视频聊
     */
    String VIP_CHARGE_2_1_3 = "android.action.app.test.VIP_CHARGE_2_1_3";
    /**
     * 不限看去过我的人
     */
    String VIP_CHARGE_2_1_4 = "android.action.app.test.VIP_CHARGE_2_1_4";
    /**
     * 每日物业币免费送
     */
    String VIP_CHARGE_3_0_3 = "android.action.app.test.VIP_CHARGE_3_0_3";
    /**
     * 买礼物有折扣
     */
    String VIP_CHARGE_3_1_3 = "android.action.app.test.VIP_CHARGE_3_1_3";
    /**
     * 带出17种守护礼物
     */
    String VIP_CHARGE_3_2_3 = "android.action.app.test.VIP_CHARGE_3_2_3";
    /**
     * 不发信息看对方
     */
    String VIP_CHARGE_1_0_0 = "android.action.app.test.VIP_CHARGE_1_0_0";
    /**
     * 闪聊卡 点击相遇
     */
    String USER_PROP_OBTAIN_2 = "android.action.app.test.USER_PROP_OBTAIN_2";
    /**
     * 表白券 点击相遇
     */
    String USER_PROP_OBTAIN_6 = "android.action.app.test.USER_PROP_OBTAIN_6";
    /**
     * 闪聊卡 广告弹窗
     */
    String USER_PROP_TIPS_MATCH_0 = "android.action.app.test.USER_PROP_TIPS_MATCH_0";
    /**
     * 闪聊卡 相遇弹窗
     */
    String USER_PROP_TIPS_MATCH_1 = "android.action.app.test.USER_PROP_TIPS_MATCH_1";
    /**
     * 表白券 广告弹窗
     */
    String USER_PROP_TIPS_QUALITY_0 = "android.action.app.test.USER_PROP_TIPS_QUALITY_0";
    /**
     * 表白券 相遇弹窗
     */
    String USER_PROP_TIPS_QUALITY_1 = "android.action.app.test.USER_PROP_TIPS_QUALITY_1";
    /**
     * 优惠券
     */
    String USER_COUPON_TIPS = "android.action.app.test.USER_COUPON_TIPS";


    /**
     * 卡片提醒
     */
    String CARD_REMIND = "android.action.app.test.CARD_REMIND";
    /**
     * 卡片提醒
     */
    String CARD_REMIND_BOY = "android.action.app.test.CARD_REMIND_BOY";
    /**
     * 卡片提醒
     */
    String CARD_REMIND_GIRL = "android.action.app.test.CARD_REMIND_GIRL";
    /**
     * 通话评价
     */
    String CALL_EVALUATE = "android.action.app.test.CALL_EVALUATE";
    /**
     * 弹窗
     */
    String COMM_POP = "android.action.app.test.COMM_POP";
    /**
     * 送礼消息
     */
    String USER_SEND_GIFT = "android.action.app.test.USER_SEND_GIFT";
    /**
     * 说说
     */
    String USER_TALK = "android.action.app.test.USER_TALK";
    /**
     * 模拟发送数据
     */
    String MSG_DIST_IMITATE = "android.action.app.test.MSG_DIST_IMITATE";
    /**
     * 表白
     */
    String USER_PRETEND = "android.action.app.test.USER_PRETEND";
    /**
     * 情感问答
     */
    String LOVE_STORY = "android.action.app.test.LOVE_STORY";
    /**
     * 邀请聊天
     */
    String USER_CHAT_INVITE = "android.action.app.test.USER_CHAT_INVITE";
    /**
     * 评价
     */
    String EVAL_MSG = "android.action.app.test.EVAL_MSG";
    /**
     * 静音
     */
    String CALL_MUTE = "android.action.app.test.CALL_MUTE";
    /**
     * 文本消息
     */
    String USER_TEXT = "android.action.app.test.USER_TEXT";
    /**
     * 图片消息
     */
    String USER_IMAGE = "android.action.app.test.USER_IMAGE";
    /**
     * 语音消息
     */
    String USER_AUDIO = "android.action.app.test.USER_AUDIO";
    /**
     * 限赠礼物消息
     */
    String USER_GIFT = "android.action.app.test.USER_GIFT";
    /**
     * 通知读取状态
     */
    String READ_STATUS = "android.action.app.test.READ_STATUS";
    /**
     * 动态分享
     */
    String SHARE_DYNAMIC = "android.action.app.test.SHARE_DYNAMIC";
    /**
     * 邀请动态
     */
    String INVITE_SEND_DYNAMIC = "android.action.app.test.INVITE_SEND_DYNAMIC";
    /**
     * 更新动态
     */
    String DYNAMIC_TIPS = "android.action.app.test.DYNAMIC_TIPS";
    /**
     * 会员续费
     */
    String POPUP_VIP_RENEW = "android.action.app.test.POPUP_VIP_RENEW";
    /**
     * 实名认证
     */
    String INVITE_REAL_AUTH = "android.action.app.test.INVITE_REAL_AUTH";
    /**
     * 红包
     */
    String RED_PACKET = "android.action.app.test.RED_PACKET";
    /**
     * 秒回
     */
    String TARGET_NOT_REPLY = "android.action.app.test.TARGET_NOT_REPLY";
    /**
     * 刷新列表
     */
    String GUARD_REFRESH = "android.action.app.test.GUARD_REFRESH";
    /**
     * 更新任务
     */
    String CALL_TASK = "android.action.app.test.CALL_TASK";
    /**
     * 获取优惠券
     */
    String USER_COUPON_OBTAIN = "android.action.app.test.USER_COUPON_OBTAIN";
    /**
     * 打开网页
     */
    String OPEN_H5 = "android.action.app.test.OPEN_H5";

}
