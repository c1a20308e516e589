/*
 * Maps a BaseResponse result code onto ResultCallBack calls, toasts and application-wide actions,
 * and resultFailed covers transport errors. The three resultSuccess overloads differ only in which
 * callback signature they use and which request code they pass. In each branch that uses the
 * callback, onComplete follows onSuccess or onFailed with a matching flag. The session codes are
 * the exception: they route to the login screen without touching the callback.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.ViewModel;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * 描述：ViewModel基类
 */
public class BaseViewModel extends ViewModel {
    private static final String TAG = "okhttp.resultData";

    /**
     * Positional variant that forwards requestCode, requestType and position to the callback. code
     * must be non-null, since equals is called on it directly.
     */
    public <K, V> void resultSuccess(int requestCode, int requestType, int position,
                                        BaseResponse<V, K> result,ResultCallBack resultCallBack) {
        String code = result.getCode();
        String message = result.getMessage();
        V data = result.getData();
        K errdata = result.getErrdata();
        
        if (code.equals("S_OK")) {//成功处理
            LogUtils.debug(TAG, requestCode + "==onSuccess==" + data);
            if (resultCallBack != null){
                resultCallBack.onSuccess(requestCode, requestType, position,code, message, data,null);
                resultCallBack.onComplete(true);
            }
        } else if ("F_AUTH".equals(code) ||
                "F_BAN".equals(code)||
                "F_BAN_DEVICE".equals(code) ||
                "F_LOGOUT".equals(code)) {
            LogUtils.debug(TAG, requestCode + "==onFailed==" + data);
            ToastUtils.show(message);
            LoveApplication.getInstance().enterLoginActivity(code, message, (EmptyBean) errdata);
        } else if ("F_NUMBER_EMPTY".equals(code)) {
            if (resultCallBack != null){
                resultCallBack.onFailed(requestCode, requestType, position, code, message, data,null);
                resultCallBack.onComplete(false);
            }
            LoveApplication.getInstance().showPhoneAuthDialog(message);
        } else {
            LogUtils.debug(TAG, requestCode + "==onFailed==" + data);
            ToastUtils.show(message);
            if (resultCallBack != null){
                resultCallBack.onFailed(requestCode, requestType, position, code, message, data,errdata);
                resultCallBack.onComplete(false);
            }
        }
    }

    /**
     * Variadic variant: args pass unchanged to onSuccess or onFailed, so callers can carry their
     * own context back with the result.
     */
    public <K, V> void resultSuccess(int requestCode, BaseResponse<V, K> result,ResultCallBack resultCallBack,Object... args) {
        String code = result.getCode();
        String message = result.getMessage();
        V data = result.getData();
        K errdata = result.getErrdata();

        if (code.equals("S_OK")) {//成功处理
            LogUtils.debug(TAG, requestCode + "==onSuccess==" + data);
            if (resultCallBack != null){
                resultCallBack.onSuccess(requestCode, code, message, data,null,args);
                resultCallBack.onComplete(true);
            }
        } else if ("F_AUTH".equals(code) ||
                "F_BAN".equals(code)||
                "F_BAN_DEVICE".equals(code) ||
                "F_LOGOUT".equals(code)) {
            LogUtils.debug(TAG, requestCode + "==onFailed==" + data);
            ToastUtils.show(message);
            LoveApplication.getInstance().enterLoginActivity(code, message, (EmptyBean) errdata);
        } else if ("F_NUMBER_EMPTY".equals(code)) {
            if (resultCallBack != null){
                resultCallBack.onFailed(requestCode, code, message, data,null,args);
                resultCallBack.onComplete(false);
            }
            LoveApplication.getInstance().showPhoneAuthDialog(message);
        } else {
            LogUtils.debug(TAG, requestCode + "==onFailed==" + data);
            ToastUtils.show(message);
            if (resultCallBack != null){
                resultCallBack.onFailed(requestCode, code, message, data,errdata,args);
                resultCallBack.onComplete(false);
            }
        }
    }
    
    /**
     * Same as the overload above, but the request code is fixed at 0.
     */
    public <K, V> void resultSuccess(BaseResponse<V, K> result,ResultCallBack resultCallBack,Object... args) {
        String code = result.getCode();
        String message = result.getMessage();
        V data = result.getData();
        K errdata = result.getErrdata();

        if (code.equals("S_OK")) {//成功处理
            LogUtils.debug(TAG, "==onSuccess==" + data);
            if (resultCallBack != null){
                resultCallBack.onSuccess(0, code, message, data,null,args);
                resultCallBack.onComplete(true);
            }
        } else if ("F_AUTH".equals(code) ||
                "F_BAN".equals(code)||
                "F_BAN_DEVICE".equals(code) ||
                "F_LOGOUT".equals(code)) {
            LogUtils.debug(TAG, "==onFailed==" + data);
            ToastUtils.show(message);
            LoveApplication.getInstance().enterLoginActivity(code, message, (EmptyBean) errdata);
        } else if ("F_NUMBER_EMPTY".equals(code)) {
            if (resultCallBack != null){
                resultCallBack.onFailed(0, code, message, data,null,args);
                resultCallBack.onComplete(false);
            }
            LoveApplication.getInstance().showPhoneAuthDialog(message);
        } else {
            LogUtils.debug(TAG, "==onFailed==" + data);
            ToastUtils.show(message);
            if (resultCallBack != null){
                resultCallBack.onFailed(0, code, message, data,errdata,args);
                resultCallBack.onComplete(false);
            }
        }
    }

    /**
     * Network-level failure path. For IOException the generic message is kept and the exception
     * text is only logged. For other throwables a non-blank message replaces it, so a parse
     * error's text is what the callback receives. The callback gets code "ERROR", request code 0
     * and null data, and no toast is shown.
     */
    public void resultFailed(Throwable t,ResultCallBack resultCallBack, Object... args) {
        String message = "网络错误，请稍后再试...";
        if (t instanceof IOException) {
            LogUtils.error("==onFailure==", "IOException：" + t.getMessage());
        } else {
            if (StringUtils.isNotBlank(t.getMessage())){
                message = t.getMessage();
                LogUtils.error("==onFailure==", message);
            }else {
                LogUtils.error("==onFailure==", "网络错误，请稍后再试...");
            }
        }
        if (resultCallBack != null){
            resultCallBack.onFailed(0, "ERROR", message, null,null,args);
            resultCallBack.onComplete(false);
        }
    }
}
