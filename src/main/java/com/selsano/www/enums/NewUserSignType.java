/*
 * A single String code for new-user sign-in.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint accepts only NEW_REG for annotated Strings.
 */
@StringDef(value = {NewUserSignType.NEW_REG})
@Retention(RetentionPolicy.SOURCE)
public @interface NewUserSignType {
    //新人签到
    public static final String NEW_REG = "NEW_REG";
}
