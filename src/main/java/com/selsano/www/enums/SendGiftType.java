package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物Dialog, 主要用于送礼物UI交互逻辑区分
 */
@IntDef(value = {SendGiftType.NORMAL, SendGiftType.LIVE, SendGiftType.WISH, SendGiftType.CALL, SendGiftType.CHAT_GUIDE,
        SendGiftType.LIVE_GUIDE, SendGiftType.GIFT_WALL, SendGiftType.EXPLODE_LAMP})
@Retention(RetentionPolicy.SOURCE)
public @interface SendGiftType {
    //消息送礼物
    public static final int NORMAL = 0;
    //直播间送礼物
    public static final int LIVE = 1;
    //礼物愿望单
    public static final int WISH = 2;
    //通话送礼物
    public static final int CALL = 3;
    //引导送礼物 聊天
    public static final int CHAT_GUIDE = 4;

    //引导送礼物 直播间
    public static final int LIVE_GUIDE = 5;
    //礼物墙
    public static final int GIFT_WALL = 6;
    //PopDialog 爆灯卡
    public static final int EXPLODE_LAMP = 7;
}
