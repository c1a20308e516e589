/*
 * Upper-case String codes for the media kind of a published dynamic post: picture or video.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This check happens at compile time only.
 */
@StringDef(value = {DynamicPublishType.TYPE_PICTURE, DynamicPublishType.TYPE_VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface DynamicPublishType {
    //图片
    public static final String TYPE_PICTURE = "IMG";
    //视频
    public static final String TYPE_VIDEO = "VIDEO";
}
