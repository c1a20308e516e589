package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通话入口
 */
@IntDef(value = {CallSourceType.TYPE_USER_INFO, CallSourceType.TYPE_CHAT, CallSourceType.TYPE_MATCH, CallSourceType.TYPE_CALL_LIST,
        CallSourceType.TYPE_FLOAT, CallSourceType.TYPE_DIALOG_MATCH, CallSourceType.TYPE_DIALOG_QUALITY, CallSourceType.TYPE_VIDEO_DATA_LIST,
        CallSourceType.TYPE_VIDEO_DATA_WATCH, CallSourceType.TYPE_JUMP_LINK, CallSourceType.TYPE_USER_PROP_OBTAIN, CallSourceType.TYPE_USER_PROP_TIPS, CallSourceType.TYPE_DIALOG_HOME_QUIT})
@Retention(RetentionPolicy.SOURCE)
public @interface CallSourceType {
    //个人档案
    public static final int TYPE_USER_INFO = 1;
    //私信列表
    public static final int TYPE_CHAT = 2;
    //缘分速配
    public static final int TYPE_MATCH = 3;
    //通话列表
    public static final int TYPE_CALL_LIST = 4;
    //首页悬浮
    public static final int TYPE_FLOAT = 5;
    //弹窗缘分匹配
    public static final int TYPE_DIALOG_MATCH = 6;
    //弹窗高质量女生
    public static final int TYPE_DIALOG_QUALITY = 7;
    //视频列表
    public static final int TYPE_VIDEO_DATA_LIST = 8;
    //观看视频弹窗
    public static final int TYPE_VIDEO_DATA_WATCH = 9;
    //外链入口
    public static final int TYPE_JUMP_LINK = 10;
    //获取道具挽回 视频充值入口，去获得
    public static final int TYPE_USER_PROP_OBTAIN = 11;
    //获取道具挽回 视频充值入口，弹窗收益tips
    public static final int TYPE_USER_PROP_TIPS = 12;
    //首页弹窗 视频+挽回
    public static final int TYPE_DIALOG_HOME_QUIT=13;


}
