/*
 * Integer download states that run from the default state, through in progress, to success or
 * failure, with 0 as the default.
 */
package com.selsano.www.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lint flags any int other than 0 to 3 where this annotation marks a field, parameter or return
 * value.
 */
@IntDef(value = {DownloadType.CODE_DOWNLOAD_NORMAL, DownloadType.CODE_DOWNLOAD_PROGRESS, DownloadType.CODE_DOWNLOAD_SUCCESS, DownloadType.CODE_DOWNLOAD_FAIL})
@Retention(RetentionPolicy.SOURCE)
public @interface DownloadType {
    //正常
    public static final int CODE_DOWNLOAD_NORMAL = 0;
    //下载中
    public static final int CODE_DOWNLOAD_PROGRESS = 1;
    //下载成功
    public static final int CODE_DOWNLOAD_SUCCESS = 2;
    //下载失败
    public static final int CODE_DOWNLOAD_FAIL = 3;
}
