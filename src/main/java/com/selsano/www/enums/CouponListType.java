/*
 * Coupon list status codes as one-letter Strings; lint limits annotated values to these four.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Letter case is part of each value, so the codes must be matched exactly.
 */
@StringDef(value = {CouponListType.N, CouponListType.Y, CouponListType.S, CouponListType.F})
@Retention(RetentionPolicy.SOURCE)
public @interface CouponListType {
    //使用中
    public static final String N = "N";
    //已使用
    public static final String Y = "Y";
    //已过期
    public static final String S = "S";
    //已失效
    public static final String F = "F";
}
