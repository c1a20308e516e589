/*
 * Callback contract for a request: a start, a completion with a cancel flag, and success or
 * failure in two overload forms, one with requestType and pos, one with varargs.
 */
package com.selsano.www.api.callback;

public interface AbstractCallBack {

    void onStart();

    <T,K> void onSuccess(int requestCode, int requestType, int pos, String code, String msg, T t, K k);

    <T,K> void onFailed(int requestCode, int requestType, int pos, String code, String msg, T t, K k);

    void onComplete(boolean cancel);

    <T,K> void onSuccess(int requestCode, String code, String msg, T t, K k, Object... args);

    <T,K> void onFailed(int requestCode, String code, String msg, T t, K k, Object... args);
}
