package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文件描述：用户相册的类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserPhotoType {
    /**
     * 普通的
     */
    int NORMAL = 0;
    /**
     * 添加
     */
    int ADD = 1;
    /**
     * 删除
     */
    int DELETE = 2;

}
