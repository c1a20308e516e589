/*
 * Upper-case String keys for privacy switches: level visibility, anonymity, match calls, like
 * notification and personal recommendation.
 */
package com.selsano.www.enums;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * FATE_RECOMMEND maps to RECOMMEND, not to its constant name, unlike the other four; lint rejects
 * any other String.
 */
@StringDef(value = {PrivacyType.LEVEL, PrivacyType.ANONYMITY, PrivacyType.FATE_MATCHING, PrivacyType.ACTIVE_LIKE_NOTIFY, PrivacyType.FATE_RECOMMEND})
@Retention(RetentionPolicy.SOURCE)
public @interface PrivacyType {
    //等级可见
    public static final String LEVEL = "LEVEL";
    //匿名模式
    public static final String ANONYMITY = "ANONYMITY";
    //缘分速配，是否接受视频和语音通话
    public static final String FATE_MATCHING = "FATE_MATCHING";
    //用户详情点击爱心用于通知用户
    public static final String ACTIVE_LIKE_NOTIFY = "ACTIVE_LIKE_NOTIFY";
    //个性化推荐
    public static final String FATE_RECOMMEND = "RECOMMEND";
}
