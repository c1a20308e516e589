package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物横幅类型
 */
@IntDef(value = {GiftBannerType.IMAGE, GiftBannerType.WISH})
@Retention(RetentionPolicy.SOURCE)
public @interface GiftBannerType {
    //图片
    public static final int IMAGE = 0;
    //愿望单
    public static final int WISH = 1;
}
