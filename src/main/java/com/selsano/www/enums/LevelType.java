/*
 * Integer selectors for the two level kinds, charm and wealth, starting at 1.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint does not accept 0, because numbering starts at 1.
 */
@IntDef(value = {LevelType.TYPE_CHARM, LevelType.TYPE_WEALTH})
@Retention(RetentionPolicy.SOURCE)
public @interface LevelType {
    //魅力等级
    public static final int TYPE_CHARM = 1;
    //财富等级
    public static final int TYPE_WEALTH = 2;
}
