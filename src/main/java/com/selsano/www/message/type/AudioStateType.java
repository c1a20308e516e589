package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudioStateType {
    // 播放状态：播放
    int AUDIO_STATE_PLAY = 1;
    // 播放状态：停止
    int AUDIO_STATE_STOP = 0;
}
