package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 匹配来源
 */
@IntDef(value = {MatchSourceType.TYPE_HOME, MatchSourceType.TYPE_DIALOG, MatchSourceType.TYPE_HTML})
@Retention(RetentionPolicy.SOURCE)
public @interface MatchSourceType {
    //首页
    public static final int TYPE_HOME = 0;
    //弹窗
    public static final int TYPE_DIALOG = 1;
    //H5
    public static final int TYPE_HTML = 2;
}
