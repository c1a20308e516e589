package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 匹配状态
 */
@IntDef(value = {MatchStateType.TYPE_MATCH_NORMAL, MatchStateType.TYPE_MATCH_START, MatchStateType.TYPE_MATCH_STOP})
@Retention(RetentionPolicy.SOURCE)
public @interface MatchStateType {
    //默认
    public static final int TYPE_MATCH_NORMAL = 0;
    //开始匹配
    public static final int TYPE_MATCH_START = 1;
    //结束匹配
    public static final int TYPE_MATCH_STOP = 2;
    
}
