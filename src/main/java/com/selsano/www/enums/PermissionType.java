/*
 * Integer codes for permission requests: audio, camera, or camera plus audio.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The values start at 30001 and rise by one, so each kind has its own code; lint limits annotated
 * ints to these three.
 */
@IntDef(value = {PermissionType.CODE_AUDIO, PermissionType.CODE_CAMERA, PermissionType.CODE_CAMERA_AUDIO})
@Retention(RetentionPolicy.SOURCE)
public @interface PermissionType {
    //音频
    public static final int CODE_AUDIO = 30001;
    //摄像头
    public static final int CODE_CAMERA = 30002;
    //摄像头+音频
    public static final int CODE_CAMERA_AUDIO = 30003;
}
