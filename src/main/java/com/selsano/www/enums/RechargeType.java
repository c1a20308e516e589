/*
 * Lower-case String codes named full and half.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint limits annotated Strings to these two values.
 */
@StringDef(value = {RechargeType.TYPE_FULL, RechargeType.TYPE_HALF})
@Retention(RetentionPolicy.SOURCE)
public @interface RechargeType {
    public static final String TYPE_FULL = "full";
    public static final String TYPE_HALF = "half";
}
