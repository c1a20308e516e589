package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 录音类型
 */
@IntDef(value = {AudioRecordType.TYPE_AUDIO_RECORD_NORMAL, AudioRecordType.TYPE_AUDIO_RECORD_START, AudioRecordType.TYPE_AUDIO_RECORD_STOP})
@Retention(RetentionPolicy.SOURCE)
public @interface AudioRecordType {
    //默认
    public static final int TYPE_AUDIO_RECORD_NORMAL = 0;
    //开始录音
    public static final int TYPE_AUDIO_RECORD_START = 1;
    //结束录音
    public static final int TYPE_AUDIO_RECORD_STOP = 2;
}
