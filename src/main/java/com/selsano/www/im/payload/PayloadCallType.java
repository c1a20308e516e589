/*
 * Defines the string values that mark call-related IM payloads: in-call events, ringing outcomes
 * and pairing states. The StringDef annotation lets lint limit annotated String values to this
 * set, and source retention means no check remains at runtime.
 */
package com.selsano.www.im.payload;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PayloadCallType.CALL_TASK, PayloadCallType.CALL_BULLET_SCREEN, PayloadCallType.CALL_GIFT,
        PayloadCallType.CALL_EVALUATE, PayloadCallType.CALL_OFF, PayloadCallType.USER_RING_TO,
        PayloadCallType.USER_RING_ACCEPT, PayloadCallType.USER_RING_REJECT, PayloadCallType.USER_RING_CANCEL,
        PayloadCallType.USER_RING_TIMEOUT, PayloadCallType.USER_MATE_TO, PayloadCallType.USER_MATE_ACCEPT,
        PayloadCallType.USER_MATE_CANCEL})
@Retention(RetentionPolicy.SOURCE)
public @interface PayloadCallType {
    String CALL_TASK = "CALL_TASK";
    String CALL_BULLET_SCREEN = "CALL_BULLET_SCREEN";
    String CALL_GIFT = "CALL_GIFT";
    // The wire value is "ASSESS_POPUP", not the constant's name, so incoming payloads must be
    // matched against the value.
    String CALL_EVALUATE = "ASSESS_POPUP";
    String CALL_OFF = "CALL_OFF";

    String USER_RING_TO = "USER_RING_TO"; //用户 拨打
    String USER_RING_ACCEPT = "USER_RING_ACCEPT"; //用户 接受
    String USER_RING_REJECT = "USER_RING_REJECT"; //用户 拒绝
    String USER_RING_CANCEL = "USER_RING_CANCEL"; //用户 挂断
    String USER_RING_TIMEOUT = "USER_RING_TIMEOUT"; //用户 超时

    String USER_MATE_TO = "USER_MATE_TO"; //用户 正在寻找配对（对方）
    String USER_MATE_ACCEPT = "USER_MATE_ACCEPT"; //配对成功
    String USER_MATE_CANCEL = "USER_MATE_CANCEL"; //用户 取消配对(放弃)
}
