package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：分享类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
    /**
     * 保存
     */
    int TYPE_SAVE = 7;
    /**
     * 微信
     */
    int TYPE_WECHAT = 1;
    /**
     * 朋友圈
     */
    int TYPE_PYQ = 2;
    /**
     * QQ
     */
    int TYPE_QQ = 3;
    /**
     * QQ 空间
     */
    int TYPE_QZONE = 4;
    /**
     * 抖音
     */
    int TYPE_DY = 5;
    /**
     * 复制
     */
    int TYPE_COPY = 6;

}
