/*
 * Integer kinds of message list: 0 is the normal message list and 1 is the report list.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention keeps this a lint-only check.
 */
@IntDef(value = {MsgListType.TYPE_LIST_MSG, MsgListType.TYPE_LIST_REPORT})
@Retention(RetentionPolicy.SOURCE)
public @interface MsgListType {
    //消息列表
    public static final int TYPE_LIST_MSG = 0;
    //举报列表
    public static final int TYPE_LIST_REPORT = 1;
}
