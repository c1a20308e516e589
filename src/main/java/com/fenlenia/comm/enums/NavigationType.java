/*
 * Integer constants for five navigation types, from TYPE_HOME as 1 to TYPE_MINE as 5. The
 * source-retained IntDef lets lint restrict annotated ints to these values.
 */
package com.fenlenia.comm.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        NavigationType.TYPE_HOME,
        NavigationType.TYPE_DYNAMIC,
        NavigationType.TYPE_VIDEO_DATA,
        NavigationType.TYPE_MSG,
        NavigationType.TYPE_MINE
})
@Retention(RetentionPolicy.SOURCE)
public @interface NavigationType {

    int TYPE_HOME = 1;
    int TYPE_DYNAMIC = 2;
    int TYPE_VIDEO_DATA = 3;
    int TYPE_MSG = 4;
    int TYPE_MINE = 5;
}
