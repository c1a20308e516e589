package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 充值入口
 */
@IntDef(value = {RechargeSourceType.TYPE_RECHARGE, RechargeSourceType.TYPE_GIFT, RechargeSourceType.TYPE_CALLING_VOICE, RechargeSourceType.TYPE_CALLING_VIDEO,
        RechargeSourceType.TYPE_CALL_VOICE, RechargeSourceType.TYPE_CALL_VIDEO, RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE, RechargeSourceType.TYPE_MESSAGE_RECEIPT_CHARGE,
        RechargeSourceType.TYPE_MESSAGE_RECEIPT_BALANCE, RechargeSourceType.TYPE_MATCH_AUDIO, RechargeSourceType.TYPE_MATCH_VIDEO, RechargeSourceType.TYPE_BANNER,
        RechargeSourceType.TYPE_GREET_BOY, RechargeSourceType.TYPE_VIP, RechargeSourceType.TYPE_GUARD, RechargeSourceType.TYPE_FIRST_RECHARGE,
        RechargeSourceType.TYPE_SEND_LOVE_LETTER, RechargeSourceType.TYPE_SEND_TALK, RechargeSourceType.TYPE_INVITE_SEND_GIFT, RechargeSourceType.TYPE_EXPLODE_LAMP,
        RechargeSourceType.TYPE_ACTIVITY_FIRST_RECHARGE, RechargeSourceType.TYPE_BANNER_FIRST_RECHARGE,RechargeSourceType.TYPE_H5_CHARGE})
@Retention(RetentionPolicy.SOURCE)
public @interface RechargeSourceType {
    //充值
    public static final int TYPE_RECHARGE = 1;
    //礼物
    public static final int TYPE_GIFT = 2;
    //招呼金币
    public static final int TYPE_CALLING_VOICE = 3;
    //招呼点数
    public static final int TYPE_CALLING_VIDEO = 4;
    //通话金币
    public static final int TYPE_CALL_VOICE = 5;
    //通话点数
    public static final int TYPE_CALL_VIDEO = 6;
    //通话时长不足 补充点数
    public static final int TYPE_CALL_VIDEO_RECHARGE = 7;
    //回执充值
    public static final int TYPE_MESSAGE_RECEIPT_CHARGE = 8;
    //回执余额
    public static final int TYPE_MESSAGE_RECEIPT_BALANCE = 9;
    //匹配等待音频点数充值
    public static final int TYPE_MATCH_AUDIO = 10;
    //匹配等点数充值
    public static final int TYPE_MATCH_VIDEO = 11;
    //新版Banner
    public static final int TYPE_BANNER = 12;
    //招呼界面弹窗引导充值
    public static final int TYPE_GREET_BOY = 13;
    //开通VIP
    public static final int TYPE_VIP = 14;
    //开通守护
    public static final int TYPE_GUARD = 15;
    //首充
    public static final int TYPE_FIRST_RECHARGE = 16;
    //发情书弹窗引导充值
    public static final int TYPE_SEND_LOVE_LETTER = 17;
    //发短信（图片、voice。视频、文字，对话框等）
    public static final int TYPE_SEND_TALK = 18;
    //邀请对方发礼物
    public static final int TYPE_INVITE_SEND_GIFT = 19;
    //爆灯卡
    public static final int TYPE_EXPLODE_LAMP = 20;
    //活动接口首冲
    public static final int TYPE_ACTIVITY_FIRST_RECHARGE = 101;
    //礼包奖励首充
    public static final int TYPE_BANNER_FIRST_RECHARGE = 102;
    //H5充值
    public static final int TYPE_H5_CHARGE = 103;

}
