/*
 * Zero-based integers for the gift panel tabs: hot, intimacy and bag.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint flags any int outside 0 to 2.
 */
@IntDef(value = {GiftTabType.HOT, GiftTabType.INTIMACY, GiftTabType.BAG})
@Retention(RetentionPolicy.SOURCE)
public @interface GiftTabType {
    //热销
    public static final int HOT = 0;
    //亲密度
    public static final int INTIMACY = 1;
    //背包
    public static final int BAG = 2;
}
