/*
 * Int constants used as the chat row view types. The IntDef check works only at compile time
 * because the annotation is not kept at runtime.
 */
package com.fenlenia.live.chat.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LiveChatType.SYSTEM, LiveChatType.MESSAGE, LiveChatType.GIFT})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveChatType {

    /**
     * 系统
     */
    int SYSTEM = 0x01;

    /**
     * 消息
     */
    int MESSAGE = 0x02;

    /**
     * 礼物
     */
    int GIFT = 0x03;

}
