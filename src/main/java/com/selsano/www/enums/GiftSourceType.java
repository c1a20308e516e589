package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物入口
 */
@IntDef(value = {GiftSourceType.TYPE_MESSAGE, GiftSourceType.TYPE_MESSAGE_RECEIPT, GiftSourceType.TYPE_CALLING_VOICE, GiftSourceType.TYPE_CALLING_VIDEO,
        GiftSourceType.TYPE_SUPER_LIKE, GiftSourceType.TYPE_LIVE, GiftSourceType.TYPE_GIFT_WALL})
@Retention(RetentionPolicy.SOURCE)
public @interface GiftSourceType {
    //私信聊天
    public static final int TYPE_MESSAGE = 1;
    //私信聊天回执
    public static final int TYPE_MESSAGE_RECEIPT = 2;
    //语音通话
    public static final int TYPE_CALLING_VOICE = 3;
    //视频通话
    public static final int TYPE_CALLING_VIDEO = 4;
    //超级喜欢
    public static final int TYPE_SUPER_LIKE = 5;
    //直播间
    public static final int TYPE_LIVE = 6;
    //礼物墙
    public static final int TYPE_GIFT_WALL = 7;
}
