/*
 * Integer constants 0 to 3 named NORMAL, SYSTEM_BAR, STATUS_BAR and NAVIGATION_BAR. The
 * source-retained IntDef lets lint limit annotated ints to these four values.
 */
package com.fenlenia.comm.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        TranslucentBar.NORMAL,
        TranslucentBar.SYSTEM_BAR,
        TranslucentBar.STATUS_BAR,
        TranslucentBar.NAVIGATION_BAR
})
@Retention(RetentionPolicy.SOURCE)
public @interface TranslucentBar {
    int NORMAL = 0;
    int SYSTEM_BAR = 1;
    int STATUS_BAR = 2;
    int NAVIGATION_BAR = 3;
}
