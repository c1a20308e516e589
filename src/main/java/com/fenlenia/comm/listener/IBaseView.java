/*
 * Extends BaseView with success and failure callbacks in two shapes: one takes separate HTTP,
 * response and error codes, the other takes a single code plus extra varargs.
 */
package com.fenlenia.comm.listener;

import com.fenlenia.comm.mvp.BaseView;

public interface IBaseView extends BaseView {

    <T, K> void onSuccess(int httpCode, int responseCode, int errCode, String requestUrl, String msg, T data, K json);

    <K> void onFailed(int httpCode, int responseCode, int errCode, String requestUrl, String msg, K json);

    <T, K> void onSuccess(int code, String requestUrl, String msg, T data, K json, Object... objects);

    <K> void onFailed(int code, String requestUrl, String msg, K json, Object... objects);

}
