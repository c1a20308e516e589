/*
 * String codes for the share parameter: optional, live or none.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint limits annotated Strings to these three, and OTHER marks the case with no share type.
 */
@StringDef(value = {ShareParamType.OPTIONAL, ShareParamType.LIVE, ShareParamType.OTHER})
@Retention(RetentionPolicy.SOURCE)
public @interface ShareParamType {
    //自选
    public static final String OPTIONAL = "OPTIONAL";
    //直播
    public static final String LIVE = "LIVE";
    //暂无
    public static final String OTHER = "";
}
