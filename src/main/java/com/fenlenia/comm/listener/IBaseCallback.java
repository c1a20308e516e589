/*
 * Supplies empty bodies for the loading and result callbacks of IBaseView and IBaseRequest, so a
 * subclass overrides only the ones it needs.
 */
package com.fenlenia.comm.listener;

public abstract class IBaseCallback implements IBaseView, IBaseRequest {

    @Override
    public void showLoading(boolean clickEmpty) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public <T, K> void onSuccess(int httpCode, int responseCode, int errCode, String requestUrl, String msg, T data, K json) {

    }

    @Override
    public <K> void onFailed(int httpCode, int responseCode, int errCode, String requestUrl, String msg, K json) {


    }

    /**
     * IBaseView and IBaseRequest both declare this varargs onSuccess with the same signature, so
     * this one body serves callers using either type.
     */
    @Override
    public <T, K> void onSuccess(int code, String requestUrl, String msg, T data, K json, Object... objects) {

    }

    @Override
    public <K> void onFailed(int code, String requestUrl, String msg, K json, Object... objects) {

    }
}
