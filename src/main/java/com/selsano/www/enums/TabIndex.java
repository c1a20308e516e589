package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：tab标记
 */
@Retention(RetentionPolicy.SOURCE)
public @interface TabIndex {
    /**
     * 首页
     */
    int TAB_0 = 0;
    /**
     * 聊天
     */
    int TAB_1 = 1;
    /**
     * 动态
     */
    int TAB_2 = 2;
    /**
     * 转播
     */
    int TAB_3 = 3;

    /**
     * 我的
     */
    int TAB_4 = 4;

    /**
     * 分享
     */
    int TAB_900 = 900;
}
