package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付方式
 */
@IntDef(value = {PayType.TYPE_PAY_ALIPAY, PayType.TYPE_PAY_WECHAT})
@Retention(RetentionPolicy.SOURCE)
public @interface PayType {
    //支付宝
    public static final int TYPE_PAY_ALIPAY = 0;
    //微信
    public static final int TYPE_PAY_WECHAT = 1;
}
