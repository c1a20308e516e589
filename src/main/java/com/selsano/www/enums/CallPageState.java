package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 拨打页面状态
 */
@IntDef(value = {CallPageState.CALL_DIAL_NO, CallPageState.CALL_DIAL_YES, CallPageState.CALL_ANSWER_NO, CallPageState.CALL_ANSWER_YES,
        CallPageState.MATCH_DIAL, CallPageState.MATCH_ANSWER})
@Retention(RetentionPolicy.SOURCE)
public @interface CallPageState {
    //用户详情拨打
    public static final int CALL_DIAL_NO = 1;
    //列表视频拨打
    public static final int CALL_DIAL_YES = 2;
    //用户详情接听
    public static final int CALL_ANSWER_NO = 3;
    //列表视频接听
    public static final int CALL_ANSWER_YES = 4;
    //缘分匹配拨打界面
    public static final int MATCH_DIAL = 5;
    //缘分匹配接听界面
    public static final int MATCH_ANSWER = 6;
}
