package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付类型
 */
@IntDef(value = {PayGoodsType.TYPE_PAY_COIN, PayGoodsType.TYPE_PAY_VIP, PayGoodsType.TYPE_PAY_FIRST})
@Retention(RetentionPolicy.SOURCE)
public @interface PayGoodsType {
    //充值金币
    public static final int TYPE_PAY_COIN = 1;
    //充值VIP
    public static final int TYPE_PAY_VIP = 2;
    //首充
    public static final int TYPE_PAY_FIRST = 3;
}
