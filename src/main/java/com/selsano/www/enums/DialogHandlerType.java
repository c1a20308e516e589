/*
 * Integer identifiers for kinds of pop-up dialog: version, new user, sign-in, greeting, notice,
 * youth mode, ad, VIP daily gift, newcomer tips and recommendation.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The numbers are not contiguous, because no constant has the value 5 or 6, so code must not treat
 * a value as a list position. Lint rejects any int outside this list, including 5 and 6, wherever
 * the annotation is applied. The trailing comma inside the array is legal Java.
 */
@IntDef(value = {DialogHandlerType.TYPE_VERSION, DialogHandlerType.TYPE_NEW_USER, DialogHandlerType.TYPE_NEW_USER_SIGN, DialogHandlerType.TYPE_GREET,
        DialogHandlerType.TYPE_NOTICE, DialogHandlerType.TYPE_SIGN, DialogHandlerType.TYPE_SIGN_AWARD, DialogHandlerType.TYPE_YOUTH_MODE, DialogHandlerType.TYPE_AD,DialogHandlerType.TYPE_VIP_DAILY,
        DialogHandlerType.TYPE_NEWER_TIPS,DialogHandlerType.TYPE_UPLOAD_HEAD_TIPS,DialogHandlerType.TYPE_NEWER_MINE_TIPS,DialogHandlerType.TYPE_PRIVACY_RECOMMEND,})
@Retention(RetentionPolicy.SOURCE)
public @interface DialogHandlerType {
    //版本
    public static final int TYPE_VERSION = 1;
    //新人
    public static final int TYPE_NEW_USER = 2;
    //新人签到
    public static final int TYPE_NEW_USER_SIGN = 3;
    //招呼
    public static final int TYPE_GREET = 4;
    //小喇叭
    public static final int TYPE_NOTICE = 7;
    //签到
    public static final int TYPE_SIGN = 8;
    //签到奖励
    public static final int TYPE_SIGN_AWARD = 9;
    //青少年模式
    public static final int TYPE_YOUTH_MODE = 10;
    //广告
    public static final int TYPE_AD = 11;
    //VIP每日赠送
    public static final int TYPE_VIP_DAILY = 12;
    //新手任务
    public static final int TYPE_NEWER_TIPS = 13;
    //上传头像提示
    public static final int TYPE_UPLOAD_HEAD_TIPS =14;
    //新手任务引导到我的
    public static final int TYPE_NEWER_MINE_TIPS = 15;
    //个性化推荐
    public static final int TYPE_PRIVACY_RECOMMEND =16;

}
