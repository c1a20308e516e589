package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatCallType {

    // 语音
    String VOICE = "VOICE";
    // 视频
    String VIDEO = "VIDEO";

}
