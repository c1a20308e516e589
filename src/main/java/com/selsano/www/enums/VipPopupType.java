package com.selsano.www.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @des VIP 弹窗
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VipPopupType {
    /**
     * 首页-开通会员
     */
    int TYPE1 = 1;
    /**
     * 动态详情
     */
    int TYPE2 = 2;
    /**
     * 聊天列表
     */
    int TYPE3 = 3;
    /**
     * 浏览量满足，开通会员
     */
    int TYPE4 = 4;

}
