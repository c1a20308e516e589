package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 性别类型
 */
@IntDef(value = {SexType.TYPE_BOY, SexType.TYPE_GIRL})
@Retention(RetentionPolicy.SOURCE)
public @interface SexType {
    //男生
    public static final int TYPE_BOY = 1;
    //女生
    public static final int TYPE_GIRL = 2;
}
