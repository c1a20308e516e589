/*
 * Upper-case String codes named INVITE, ACCEPT, REFUSE and GUARD for the guard feature.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Each value equals its constant name, but the string stays the same if a constant is renamed.
 */
@StringDef(value = {GuardType.INVITE, GuardType.ACCEPT, GuardType.REFUSE, GuardType.GUARD})
@Retention(RetentionPolicy.SOURCE)
public @interface GuardType {
    public static final String INVITE = "INVITE";
    public static final String ACCEPT = "ACCEPT";
    public static final String REFUSE = "REFUSE";
    public static final String GUARD = "GUARD";
}
