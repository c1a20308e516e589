package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatStateType {
    // 发送状态：发送中
    int CHAT_STATE_PROGRESS = 0;

    // 发送状态：对方收到
    int CHAT_STATE_SUCCESS = 1;

    // 发送状态：发送失败
    int CHAT_STATE_FAILED = 2;

    // 发送状态：成功，有TIPS
    int CHAT_STATE_SUCCESS_TIP = 3;

}
