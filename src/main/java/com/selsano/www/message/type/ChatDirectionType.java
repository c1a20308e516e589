package com.selsano.www.message.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChatDirectionType {
    // 向左
    int CHAT_DIRECTION_LEFT = 0;
    // 向右
    int CHAT_DIRECTION_RIGHT = 1;

}
