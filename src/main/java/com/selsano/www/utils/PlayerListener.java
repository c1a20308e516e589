/*
 * Callbacks for player events: prepared, error, buffering begin, progress and end, completion, and
 * info updates.
 */
package com.selsano.www.utils;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface PlayerListener {
    void onPrepared();
    void onError(ErrorInfo errorInfo);

    void onLoadingBegin();

    void onLoadingProgress(int percent, float netSpeed);

    void onLoadingEnd();

    void onCompletion();

    void onInfo(InfoBean infoBean);
}
