/*
 * Gives all six AbstractCallBack methods empty bodies, so a subclass overrides only the callbacks
 * it needs and any other result is dropped silently.
 */
package com.selsano.www.api.callback;

public abstract class ResultCallBack implements AbstractCallBack {
    @Override
    public void onStart() {

    }

    @Override
    public <T, K> void onSuccess(int requestCode, int requestType, int pos, String code, String msg, T t, K k) {

    }

    @Override
    public <T, K> void onFailed(int requestCode, String code, String msg, T t, K k, Object... args) {

    }


    @Override
    public <T, K> void onFailed(int requestCode, int requestType, int pos, String code, String msg, T t, K k) {

    }

    @Override
    public void onComplete(boolean cancel) {

    }

    @Override
    public <T, K> void onSuccess(int requestCode, String code, String msg, T t, K k, Object... args) {

    }
}
