/*
 * Holds the remaining IM detail type strings: toasts, an in-app web page, reply and online
 * notices, charge and renewal prompts, a general popup, and prop, coupon and read-status events.
 * As with the other payload sets, checking is done only by lint at compile time.
 */
package com.selsano.www.im.payload;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * IM消息type（消息detail中的type字段）；其他类型。
 */
@StringDef({PayloadOtherType.TARGET_NOT_REPLY, PayloadOtherType.FIRST_CHARGE, PayloadOtherType.CHAT_ONLINE_NOTIFY,
        PayloadOtherType.POPUP_VIP_RENEW, PayloadOtherType.VIDEO_SUBSIDY_END,
        PayloadOtherType.COMM_POP, PayloadOtherType.USER_PROP_TIPS,
        PayloadOtherType.USER_PROP_OBTAIN, PayloadOtherType.USER_COUPON_TIPS, PayloadOtherType.USER_COUPON_OBTAIN,
        PayloadOtherType.READ_STATUS, PayloadOtherType.TOAST_TEXT,
        PayloadOtherType.TOAST_IMG, PayloadOtherType.TOAST_WEB})
@Retention(RetentionPolicy.SOURCE)
public @interface PayloadOtherType {
    String TOAST_TEXT = "TOAST_TEXT";
    String TOAST_IMG = "TOAST_IMG";
    // The payload carries "OPEN_H5" for this case, so the name alone does not reveal the value to
    // match.
    String TOAST_WEB = "OPEN_H5";
    String TARGET_NOT_REPLY = "TARGET_NOT_REPLY"; //目标不回复
    String FIRST_CHARGE = "FIRST_CHARGE"; //首冲
    String CHAT_ONLINE_NOTIFY = "CHAT_ONLINE_NOTIFY"; //目标在线
    String POPUP_VIP_RENEW = "VIP_RENEWAL_GUIDE"; //会员续费
    String VIDEO_SUBSIDY_END = "VIDEO_SUBSIDY_END";

    // Sent as "TOP_POPUP", a value that differs from the constant's name.
    String COMM_POP = "TOP_POPUP"; //通用弹窗

    String USER_PROP_TIPS = "USER_PROP_TIPS";
    String READ_STATUS = "READ_STATUS";
    // Here the value is "GIVE_LIGHTNING_VIDEO_CARD", and the coupon constant below also uses its
    // own "NEW_COUPON_DOT".
    String USER_PROP_OBTAIN = "GIVE_LIGHTNING_VIDEO_CARD";
    String USER_COUPON_TIPS = "USER_COUPON_TIPS";
    String USER_COUPON_OBTAIN = "NEW_COUPON_DOT";
}
