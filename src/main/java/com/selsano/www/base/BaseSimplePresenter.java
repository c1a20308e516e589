/*
 * Takes one response and sorts it into exactly one of three outcomes. Success goes to the view's
 * onSuccess. Four account codes show a toast and go to the login screen. Any other code shows a
 * toast and goes to onFailed. The caller's code, requestType and position pass through unchanged.
 */
package com.selsano.www.base;

import com.selsano.www.api.BaseResponse;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.ToastUtils;

/**
 * Presenter base that hands a response on to its view under the caller's request code.
 */
public class BaseSimplePresenter extends BasePresenter<IBaseView> {

    public <K, V> void resultData(int code, int requestType, int position, BaseResponse<K, V> resultBase) {
        IBaseView view = getView();
        String resultCode = resultBase.getCode();
        String resultMsg = resultBase.getMessage();
        // The loading indicator is hidden before the branch, so it closes on every outcome.
        view.hideLoading();
        // The constant is compared first, so a null result code falls through to the failure
        // branch.
        if ("S_OK".equals(resultCode)) {
            view.onSuccess(code, requestType, position, resultCode, resultMsg, resultBase.getData(), null);
        } else if ("F_AUTH".equals(resultCode) || "F_BAN".equals(resultCode)
                || "F_BAN_DEVICE".equals(resultCode) || "F_LOGOUT".equals(resultCode)) {
            ToastUtils.show(resultMsg);
            // For these codes the view gets neither onSuccess nor onFailed. The error data is cast
            // to EmptyBean.
            LoveApplication.getInstance().enterLoginActivity(resultCode, resultMsg, (EmptyBean) resultBase.getErrdata());
        } else {
            ToastUtils.show(resultMsg);
            // The view receives the error data as it stands, after the toast.
            view.onFailed(code, requestType, position, resultCode, resultMsg, resultBase.getErrdata());
        }
    }
}
