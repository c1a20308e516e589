package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 私信聊天入口
 */
@IntDef(value = {ChatPageSourceType.TYPE_PUSH, ChatPageSourceType.TYPE_USER_INFO, ChatPageSourceType.TYPE_MESSAGE, ChatPageSourceType.TYPE_H5,
        ChatPageSourceType.TYPE_HOME,ChatPageSourceType.TYPE_VIDEO_DATA, ChatPageSourceType.TYPE_RETENTION, ChatPageSourceType.TYPE_NEWER_TIPS, ChatPageSourceType.TYPE_NEXT_UNREAD,
        ChatPageSourceType.TYPE_GUARD, ChatPageSourceType.TYPE_DY_PERSONAL, ChatPageSourceType.TYPE_DY_RECOMMEND, ChatPageSourceType.TYPE_DY_FOLLOW, ChatPageSourceType.TYPE_DY_DETAILS, ChatPageSourceType.TYPE_STORY_DETAILS,
        ChatPageSourceType.TYPE_LIVE, ChatPageSourceType.TYPE_MAILBOX,ChatPageSourceType.TYPE_HIGH_QUALITY})
@Retention(RetentionPolicy.SOURCE)
public @interface ChatPageSourceType {
    //推送
    public static final int TYPE_PUSH = 1;
    //个人档案
    public static final int TYPE_USER_INFO = 2;
    //私信列表
    public static final int TYPE_MESSAGE = 3;
    //H5入口
    public static final int TYPE_H5 = 4;
    //首页未读气泡入口
    public static final int TYPE_HOME = 5;
    //列表视频挽回入口
    public static final int TYPE_VIDEO_DATA = 6;
    //挽回
    public static final int TYPE_RETENTION = 7;
    //新人任务
    public static final int TYPE_NEWER_TIPS = 8;
    //首页下一个未读入口
    public static final int TYPE_NEXT_UNREAD = 9;
    //守护入口
    public static final int TYPE_GUARD = 10;
    //动态个人入口
    public static final int TYPE_DY_PERSONAL = 11;
    //动态个推荐卡片入口
    public static final int TYPE_DY_RECOMMEND = 12;
    //动态迷之关注入口
    public static final int TYPE_DY_FOLLOW = 13;
    //动态详情入口
    public static final int TYPE_DY_DETAILS = 14;
    //故事详情
    public static final int TYPE_STORY_DETAILS = 15;
    //定妆照直播间
    public static final int TYPE_LIVE = 16;
    //信箱
    public static final int TYPE_MAILBOX = 17;
    //高质量女生
    public static final int TYPE_HIGH_QUALITY =18;
}
