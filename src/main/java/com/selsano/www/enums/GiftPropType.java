/*
 * Upper-case String codes for gift and prop items: red-packet coupon, lightning video card, video
 * card, voice card and plain gift.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * VIDEO_COUPON and LIGHTNING_VIDEO_CARD are separate codes from VIDEO, and lint rejects any other
 * String where the annotation is applied.
 */
@StringDef(value = {GiftPropType.VIDEO_COUPON, GiftPropType.LIGHTNING_VIDEO_CARD, GiftPropType.VIDEO, GiftPropType.VOICE, GiftPropType.GIFT})
@Retention(RetentionPolicy.SOURCE)
public @interface GiftPropType {
    //红包卡
    public static final String VIDEO_COUPON = "VIDEO_COUPON";
    //闪电卡
    public static final String LIGHTNING_VIDEO_CARD = "LIGHTNING_VIDEO_CARD";
    //视频卡
    public static final String VIDEO = "VIDEO";
    //语音卡
    public static final String VOICE = "VOICE";
    //礼物
    public static final String GIFT = "GIFT";
}
