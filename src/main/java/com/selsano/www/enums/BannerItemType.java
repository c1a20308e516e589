/*
 * Names the two banner item kinds by their string codes, which lint checks where the annotation is
 * applied.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention means the check exists only at compile time.
 */
@StringDef(value = {BannerItemType.FIRST_CHARGE, BannerItemType.WISH})
@Retention(RetentionPolicy.SOURCE)
public @interface BannerItemType {
    //首充
    public static final String FIRST_CHARGE = "limit_pack";
    //愿望单
    public static final String WISH = "wish_list";
}
