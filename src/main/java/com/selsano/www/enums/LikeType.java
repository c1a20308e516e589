package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 点赞类型
 */
@IntDef(value = {LikeType.TYPE_MY_LIKE, LikeType.TYPE_MY_SUPER_LIKE, LikeType.TYPE_LIKE_ME, LikeType.TYPE_SUPER_LIKE_ME})
@Retention(RetentionPolicy.SOURCE)
public @interface LikeType {
    //我喜欢的
    public static final int TYPE_MY_LIKE = 0;
    //我超级喜欢的
    public static final int TYPE_MY_SUPER_LIKE = 1;
    //喜欢我的
    public static final int TYPE_LIKE_ME = 2;
    //超级喜欢我的
    public static final int TYPE_SUPER_LIKE_ME = 3;
}
