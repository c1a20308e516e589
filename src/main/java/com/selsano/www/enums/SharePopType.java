package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @des 分享弹窗类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SharePopType {
    /**
     * 海报
     */
    String POSTER = "poster";
    /**
     * 分享
     */
    String SHARE = "share";
    /**
     * 可选
     */
    String OPTIONAL = "OPTIONAL";
}
