/*
 * Integers for the message tabs: messages, friends and calls.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

/**
 * No Retention is given, so the annotation keeps the default CLASS retention.
 */
@IntDef(value = {MsgTabType.TYPE_MSG, MsgTabType.TYPE_FRIEND, MsgTabType.TYPE_CALL})
public @interface MsgTabType {
    //消息
    public static final int TYPE_MSG = 0;
    //朋友
    public static final int TYPE_FRIEND = 1;
    //通话
    public static final int TYPE_CALL = 2;
}
