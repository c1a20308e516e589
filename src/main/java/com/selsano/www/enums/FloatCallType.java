/*
 * Integer styles for a floating call view: 0 is a notice call and 1 is the first retention style.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint checks annotated ints against these two values.
 */
@IntDef(value = {FloatCallType.NOTICE, FloatCallType.ACTIVE_1})
@Retention(RetentionPolicy.SOURCE)
public @interface FloatCallType {
    //消息通知音视频通话
    public static final int NOTICE = 0;
    //悬浮窗视频挽回样式1
    public static final int ACTIVE_1 = 1;
}
