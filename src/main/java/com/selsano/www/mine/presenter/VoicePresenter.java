/*
 * Runs the voice requests (add, list and remove) and turns each server reply into view callbacks.
 * Each request method shows the loading state, asks the VoiceModel for an observable result and,
 * on each emission, passes the response to resultData with a request code that identifies the
 * call. resultData hides the loading state on every branch, then routes the reply to success, to
 * the login screen for account-level codes, or to failure. No request is made while no view is
 * attached.
 */
package com.selsano.www.mine.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.mine.bean.VoiceListBean;
import com.selsano.www.mine.contract.VoiceContract;
import com.selsano.www.mine.model.VoiceModel;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.List;

public class VoicePresenter extends BasePresenter<IBaseView> implements VoiceContract.IVoicePresenter {

    /**
     * One model, created in the constructor and shared by all three requests.
     */
    private final VoiceContract.IVoiceModel mModel;
    /**
     * Passed to every observe call, so replies are delivered according to this owner's lifecycle
     * rather than the presenter's.
     */
    private final LifecycleOwner mLifecycleOwner;

    public VoicePresenter(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        this.mModel = new VoiceModel();
    }

    /**
     * Dispatches one reply by its code string. S_OK passes the data to onSuccess. F_AUTH, F_BAN,
     * F_BAN_DEVICE and F_LOGOUT show the message and hand the code, message and error data to the
     * application's login entry. Any other code shows the message and reports onFailed with the
     * error data. method, status and position are forwarded to the view callbacks unchanged.
     */
    private <T, K> void resultData(int method, int status, int position, BaseResponse<T, K> response) {
        String code = response.getCode();
        String message = response.getMessage();
        if (code.equals("S_OK")) {
            getView().hideLoading();
            getView().onSuccess(method, status, position, code, message, response.getData(), null);
        } else if ("F_AUTH".equals(code) || "F_BAN".equals(code) || "F_BAN_DEVICE".equals(code) || "F_LOGOUT".equals(code)) {
            ToastUtils.show(message);
            getView().hideLoading();
            // The error data is cast to EmptyBean, which matches the error type of all three
            // requests below.
            LoveApplication.getInstance().enterLoginActivity(code, message, (EmptyBean) response.getErrdata());
        } else {
            ToastUtils.show(message);
            getView().hideLoading();
            getView().onFailed(method, status, position, code, message, response.getErrdata());
        }
    }

    /**
     * The reply is reported under CODE_VOICE_ADD with status and position fixed at 0.
     */
    @Override
    public void addVoice(String type, String remark, int seconds, String value) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.addVoice(type, remark, seconds, value)
                    .observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                        @Override
                        public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                            resultData(RequestCode.CODE_VOICE_ADD, 0, 0, response);
                        }
                    });
        }

    }

    /**
     * A successful reply carries the List of VoiceListBean to onSuccess under CODE_VOICE_LIST.
     */
    @Override
    public void getVoice(String type) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.getVoice(type).observe(mLifecycleOwner, new Observer<BaseResponse<List<VoiceListBean>, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<List<VoiceListBean>, EmptyBean> listEmptyBaseResponse) {
                    resultData(RequestCode.CODE_VOICE_LIST, 0, 0, listEmptyBaseResponse);
                }
            });
        }
    }

    /**
     * position is the only caller value carried into the result, so onSuccess or onFailed can tell
     * which row the removal was for.
     */
    @Override
    public void removeVoice(long id, String type, int position) {
        if (getView() != null) {
            getView().showLoading(true);
            mModel.removeVoice(id, type).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                    resultData(RequestCode.CODE_VOICE_REMOVE, 0, position, response);
                }
            });
        }
    }
}
