/*
 * Defines the type strings of live-room payloads, such as speech, gifts, guidance, moderation and
 * the end of a broadcast. The StringDef annotation lets lint check annotated String values against
 * this set, but only at compile time.
 */
package com.selsano.www.im.payload;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Any constant declared below must also be listed here, or lint flags it where the annotation is
 * applied.
 */
@StringDef({PayloadLiveType.LIVE_USER_TEXT, PayloadLiveType.LIVE_SYSTEM_TEXT,
        PayloadLiveType.LIVE_LIKE_GUIDE, PayloadLiveType.LIVE_GIFT,
        PayloadLiveType.LIVE_GIFT_GUIDE, PayloadLiveType.LIVE_KICK,
        PayloadLiveType.LIVE_BAN_CHAT, PayloadLiveType.LIVE_OFF,
        PayloadLiveType.USER_VIOLATION, PayloadLiveType.LIVE_BLACK
})
@Retention(RetentionPolicy.SOURCE)
public @interface PayloadLiveType {
    String LIVE_KICK = "LIVE_KICK"; //直播踢人
    String LIVE_BAN_CHAT = "LIVE_BAN_CHAT"; //禁言
    String LIVE_OFF = "LIVE_OFF"; //直播结束
    String LIVE_LIKE_GUIDE = "LIVE_LIKE_GUIDE"; //点赞引导

    String LIVE_USER_TEXT = "LIVE_USER_TEXT"; //用户发言
    String LIVE_SYSTEM_TEXT = "LIVE_SYSTEM_TEXT"; //系统公告
    String LIVE_GIFT_GUIDE = "LIVE_GIFT_GUIDE"; //送礼引导
    String LIVE_GIFT = "LIVE_GIFT"; //送礼

    String USER_VIOLATION = "USER_VIOLATION"; //违规处理
    String LIVE_BLACK = "LIVE_BLACK"; //拉黑
}
