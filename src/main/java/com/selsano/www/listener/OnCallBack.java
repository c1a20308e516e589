/*
 * Generic single-method callback that delivers one value of type T.
 */
package com.selsano.www.listener;

/**
 * Desp: Callback
 */
public interface OnCallBack<T> {

    void onCallBack(T data);

}
