/*
 * Integer modes for the login input: 0 is an SMS code and 1 is a phone number.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint rejects any int other than 0 and 1.
 */
@IntDef(value = {LoginEditType.TYPE_SMS, LoginEditType.TYPE_PHONE})
@Retention(RetentionPolicy.SOURCE)
public @interface LoginEditType {
    //短信
    public static final int TYPE_SMS = 0;
    //手机号
    public static final int TYPE_PHONE = 1;
}
