/*
 * String actions for managing a live room: a chat ban or a kick.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {LiveManageType.BAN, LiveManageType.KICK})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveManageType {
    // The value is in camel case, unlike the constant name.
    public static final String BAN = "banChat";
    public static final String KICK = "kick";
}
