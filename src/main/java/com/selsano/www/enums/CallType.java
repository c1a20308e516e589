package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通话类型
 */
@IntDef(value = {CallType.AUDIO_NORMAL, CallType.VIDEO_NORMAL, CallType.AUDIO_MATCH, CallType.VIDEO_MATCH})
@Retention(RetentionPolicy.SOURCE)
public @interface CallType {
    //正常语音
    public static final int AUDIO_NORMAL = 1;
    //正常视频
    public static final int VIDEO_NORMAL = 2;
    //匹配语音
    public static final int AUDIO_MATCH = 3;
    //匹配视频
    public static final int VIDEO_MATCH = 4;
}
