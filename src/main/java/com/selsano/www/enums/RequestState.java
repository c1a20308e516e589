package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 请求状态
 */
@IntDef(value = {RequestState.NORMAL, RequestState.START, RequestState.SUCCESS, RequestState.FAILED, RequestState.COMPLETE})
@Retention(RetentionPolicy.SOURCE)
public @interface RequestState {
    //未开始 最底层刷新
    public static final int NORMAL = 0;

    //开始 最底层刷新 适配下拉加载更多
    public static final int START = 1;

    //成功 最底层刷新
    public static final int SUCCESS = 2;

    //失败 最底层刷新
    public static final int FAILED = 3;

    //完成 适配上拉加载更多使用 修改底部刷新状态
    public static final int COMPLETE = 4;
}
