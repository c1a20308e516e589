package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 匹配类型
 */
@IntDef(value = {MatchType.TYPE_MATCH_VIDEO, MatchType.TYPE_MATCH_AUDIO})
@Retention(RetentionPolicy.SOURCE)
public @interface MatchType {
    //视频
    public static final int TYPE_MATCH_VIDEO = 1;
    //语音
    public static final int TYPE_MATCH_AUDIO = 2;
}
