package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：打开info class 类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserInfoOpenType {
    /**
     * 详情
     */
    int INFO = 0;
    /**
     * 动态
     */
    int DYNAMIC = 1;

}
