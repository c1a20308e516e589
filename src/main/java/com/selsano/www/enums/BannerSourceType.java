package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Banner来源
 */
@StringDef(value = {BannerSourceType.TYPE_INDEX, BannerSourceType.TYPE_INDEX_ADVERT, BannerSourceType.TYPE_INDEX_SMALL, BannerSourceType.TYPE_INDEX_VIP,
        BannerSourceType.TYPE_LIVE_SMALL, BannerSourceType.TYPE_TASK, BannerSourceType.TYPE_CHAT_TAB, BannerSourceType.TYPE_CHAT_INPUT_BOX, BannerSourceType.TYPE_CHAT_SMALL,
        BannerSourceType.TYPE_ROOM_SMALL, BannerSourceType.TYPE_MINE})
@Retention(RetentionPolicy.SOURCE)
public @interface BannerSourceType {
    //首页
    public static final String TYPE_INDEX = "index";
    //首页广告Banner
    public static final String TYPE_INDEX_ADVERT = "index_advert";
    //首页小Banner
    public static final String TYPE_INDEX_SMALL = "index_small";
    //首页VipBanner
    public static final String TYPE_INDEX_VIP = "vip";
    //列表直播间小Banner
    public static final String TYPE_LIVE_SMALL = "live_small";
    //任务
    public static final String TYPE_TASK = "job";
    //消息tab下方
    public static final String TYPE_CHAT_TAB = "chat_tab";
    //聊天界面输入框上方
    public static final String TYPE_CHAT_INPUT_BOX = "chat_input_box";
    //聊天列表小Banner
    public static final String TYPE_CHAT_SMALL = "chat_small";
    //直播间底部
    public static final String TYPE_ROOM_SMALL = "room_small";
    //我的tab下方
    public static final String TYPE_MINE = "mine";
}
