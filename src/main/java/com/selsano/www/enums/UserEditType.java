package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：修改用户信息类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface UserEditType {

    /**
     * 昵称
     */
    String TYPE_NAME = "NICK_NAME";

    /**
     * 签名
     */
    String TYPE_BIO = "BIO";

    /**
     * 头像
     */
    String TYPE_HEAD = "HEAD";

    /**
     * 相册
     */
    String TYPE_PHOTO = "PHOTO";

}
