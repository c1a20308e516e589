/*
 * String codes for where a coupon list is opened: the recharge page or the membership page.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This is a lint-only check; the annotation is dropped after compiling.
 */
@StringDef(value = {CouponSourceType.RECHARGE, CouponSourceType.VIP})
@Retention(RetentionPolicy.SOURCE)
public @interface CouponSourceType {
    //充值界面
    public static final String RECHARGE = "charge_coin";
    //会员界面
    public static final String VIP = "vip";
}
