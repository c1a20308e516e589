/*
 * Lower-case file extension strings for animation resources, SVGA or MP4.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint limits annotated Strings to these two values.
 */
@StringDef(value = {FileType.SVGA, FileType.MP4})
@Retention(RetentionPolicy.SOURCE)
public @interface FileType {
    //svga
    public static final String SVGA = "svga";
    //mp4
    public static final String MP4 = "mp4";
}
