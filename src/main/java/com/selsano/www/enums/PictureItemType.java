/*
 * Integer kinds of picture list item: 0 is a picture and 1 is the add-picture slot.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint flags any other int where the annotation is applied.
 */
@IntDef(value = {PictureItemType.TYPE_PICTURE, PictureItemType.TYPE_PICTURE_ADD})
@Retention(RetentionPolicy.SOURCE)
public @interface PictureItemType {
    //正常
    public static final int TYPE_PICTURE = 0;
    //新增
    public static final int TYPE_PICTURE_ADD = 1;
}
