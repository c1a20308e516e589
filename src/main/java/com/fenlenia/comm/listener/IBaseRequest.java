/*
 * Declares success and failure callbacks for a request, each carrying a code, URL, message, JSON
 * and extra arguments.
 */
package com.fenlenia.comm.listener;

public interface IBaseRequest {

    <T, K> void onSuccess(int code, String requestUrl, String msg, T data, K json, Object... objects);

    <K> void onFailed(int code, String requestUrl, String msg, K json, Object... objects);

}
