package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 招呼入口
 */
@StringDef(value = {GreetSourceType.TYPE_VIDEO_DATA, GreetSourceType.TYPE_USER_DETAIL, GreetSourceType.INTIMACY_FRIEND_FLOAT, GreetSourceType.TYPE_INDEX})
@Retention(RetentionPolicy.SOURCE)
public @interface GreetSourceType {
    //列表视频
    public static final String TYPE_VIDEO_DATA = "VIDEO_DATA";
    //用户详情
    public static final String TYPE_USER_DETAIL = "USER_DETAIL";
    //亲密度-好友列表悬浮框
    public static final String INTIMACY_FRIEND_FLOAT = "INTIMACY_FRIEND_FLOAT";
    //首页打招呼
    public static final String TYPE_INDEX = "INDEX";
}
