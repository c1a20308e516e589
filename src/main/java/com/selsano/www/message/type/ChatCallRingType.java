package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatCallRingType {

    // 接通状态：挂断
    String CHAT_CALL_FINISH = "FINISH";
    // 主动：拒绝
    String CHAT_CALL_REJECT = "REJECT";
    // 被叫方正忙
    String CHAT_CALL_BUSY = "BUSY";
    // 主叫方提前挂断
    String CHAT_CALL_CANCEL = "CANCEL";
    // 超时无人接听
    String CHAT_CALL_TIMEOUT = "TIMEOUT";
    // 超时断开
    String CHAT_CALL_TIMEOUT_DISCONNECT = "TIMEOUT_DISCONNECT";

}
