package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：获取男神排行 类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface WhichType {
    /**
     * 推荐男神
     */
    int RECOMMEND_BOY = 0;
    /**
     * 推荐女神
     */
    int RECOMMEND_GIRL = 1;
    /**
     * 颜值男神
     */
    int FACE_VALUE = 2;
    /**
     * 在线
     */
    int NEAR = 3;

}
