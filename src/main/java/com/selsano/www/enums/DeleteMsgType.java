/*
 * Integer selectors for how messages are deleted.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint accepts only 0, 1 and 2 for values carrying this annotation.
 */
@IntDef(value = {DeleteMsgType.ALL, DeleteMsgType.INTIMACY, DeleteMsgType.TIME})
@Retention(RetentionPolicy.SOURCE)
public @interface DeleteMsgType {
    public static final int ALL = 0;
    public static final int INTIMACY = 1;
    public static final int TIME = 2;
}
