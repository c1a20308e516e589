/*
 * Integer sort keys for lists.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint accepts 0 for TYPE_TIME and 1 for TYPE_VALUE, and nothing else.
 */
@IntDef(value = {ListSortType.TYPE_TIME, ListSortType.TYPE_VALUE})
@Retention(RetentionPolicy.SOURCE)
public @interface ListSortType {
    public static final int TYPE_TIME = 0;
    public static final int TYPE_VALUE = 1;
}
