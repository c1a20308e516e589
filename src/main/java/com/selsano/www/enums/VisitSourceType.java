package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：访问来源类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VisitSourceType {
    /**
     * 详情
     */
    String DETAILS = "DETAILS";
    /**
     * 消息列表
     */
    String MSG_LIST = "MSG_LIST";
}
