/*
 * Defines the popup payload types, checked by lint only.
 */
package com.selsano.www.im.payload;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({PayloadPopupType.RED_PACKET, PayloadPopupType.INVITE_REAL_AUTH, PayloadPopupType.USER_WARN})
@Retention(RetentionPolicy.SOURCE)
public @interface PayloadPopupType {
    String RED_PACKET = "RED_PACKET";//分享红包
    // Sent as "ACCOST_POPUP", not as its constant name.
    String INVITE_REAL_AUTH = "ACCOST_POPUP";//邀请实名认证
    String USER_WARN = "USER_WARN";//用户警告
}
