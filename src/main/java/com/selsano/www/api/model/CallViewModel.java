/*
 * Wraps call and match endpoints in three styles. Some methods return LiveData straight from the
 * service given by getService. Others enqueue on the service from getService2 and report through
 * listener interfaces, and the rest return an unexecuted Call for the caller to run. Every request
 * wraps its parameter object in BaseParam. The enqueueing methods read the body's code themselves:
 * "S_OK" goes to the success callback, any other code shows a toast and goes to the failure
 * callback, and a missing body reports the HTTP status as the code.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selsano.www.R;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.CallAnswerParam;
import com.selsano.www.api.params.CallHangUpParam;
import com.selsano.www.api.params.MatchCancelParam;
import com.selsano.www.api.service.CallService;
import com.selsano.www.api.service.MatchService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.bean.CallHangBean;
import com.selsano.www.call.bean.HbBean;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.utils.ToastUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：通话相关接口
 */
public class CallViewModel extends ViewModel {
    private final MutableLiveData<BaseResponse<EmptyBean, EmptyBean>> mMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<EmptyBean, EmptyBean>> getMutableLiveData() {
        return mMutableLiveData;
    }

    /**
     * 挂断电话
     */
    public LiveData<BaseResponse<CallHangBean, EmptyBean>> hangUp(long callId) {
        // The service hands back LiveData directly. Unlike callHangUp2, this path does not touch
        // the call ids held by LoveApplication.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callHangUp(baseParam);
    }

    /**
     * 男生接听电话
     */
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyAnswer(long callId, boolean isVoiceCall) {
        // Same request shape as callGirlAnswer; only the endpoint differs.
        CallAnswerParam param = new CallAnswerParam(callId, isVoiceCall);
        BaseParam<CallAnswerParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callBoyAnswer(baseParam);
    }

    /**
     * 女生接听电话
     */
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlAnswer(long callId, boolean isVoiceCall) {
        CallAnswerParam param = new CallAnswerParam(callId, isVoiceCall);
        BaseParam<CallAnswerParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callGirlAnswer(baseParam);
    }

    /**
     * 挂断电话
     */
    public void callHangUp2(long callId) {
        // Fire-and-forget hang-up through the getService2 client; the caller gets no result.
        CallHangUpParam callHangUpParam = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> param = new BaseParam<>(callHangUpParam);

        Callback<BaseResponse<CallHangBean, EmptyBean>> callback = new Callback<BaseResponse<CallHangBean, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<CallHangBean, EmptyBean>> call, Response<BaseResponse<CallHangBean, EmptyBean>> response) {
                // Runs for any HTTP response, including error statuses and non-"S_OK" codes. The
                // hung-up id is recorded and the current id reset to 0. On a transport failure
                // neither is changed, so the current call id stays set.
                LoveApplication.getInstance().setCloseCallId(callId);
                LoveApplication.getInstance().setCallId(0L);
            }

            @Override
            public void onFailure(Call<BaseResponse<CallHangBean, EmptyBean>> call, Throwable t) {
            }
        };

        RetrofitClient.getInstance().getService2(CallService.class).callHangUp2(param).enqueue(callback);
    }

    /**
     * 男生接听电话
     */
    public void callBoyAnswer2(long callId, boolean isVoiceCall, OnCallResponseListener listener) {
        CallAnswerParam param = new CallAnswerParam(callId, isVoiceCall);
        BaseParam<CallAnswerParam> baseParam = new BaseParam<>(param);

        Callback<BaseResponse<CallDialBean, EmptyBean>> callback = new Callback<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<CallDialBean, EmptyBean>> call, Response<BaseResponse<CallDialBean, EmptyBean>> response) {
                // When there is no parsed body, for example a 500 without a convertible body, the
                // listener gets the status as text such as "500" with its reason phrase. No toast
                // is shown.
                if (response.body() == null) {
                    if (listener != null) {
                        listener.onCallFailed(String.valueOf(response.code()), response.message());
                    }
                    return;
                }

                BaseResponse<CallDialBean, EmptyBean> body = response.body();
                String code = body.getCode();
                String message = body.getMessage();
                CallDialBean data = body.getData();

                // code must be non-null here, since equals is called on it directly.
                if (code.equals("S_OK")) {//成功处理
                    if (listener != null) {
                        listener.onCallResponse(data, code, message);
                    }
                } else {
                    ToastUtils.show(message);
                    if (listener != null) {
                        listener.onCallFailed(code, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CallDialBean, EmptyBean>> call, Throwable t) {
                // Only I/O failures get the network-error toast. The listener is told in both
                // cases with an empty code, which separates transport errors from server codes and
                // HTTP statuses.
                if (t instanceof IOException) {
                    ToastUtils.show(R.string.network_error);
                }
                if (listener != null) {
                    listener.onCallFailed("", t.getMessage());
                }
            }
        };

        RetrofitClient.getInstance().getService2(CallService.class).callBoyAnswer2(baseParam).enqueue(callback);
    }

    /**
     * 女生接听电话
     */
    public void callGirlAnswer2(long callId, boolean isVoiceCall, OnCallResponseListener listener) {
        // Mirrors callBoyAnswer2 against the girl-side endpoint, and its callback logic is
        // identical. A change to one callback belongs in the other too.
        CallAnswerParam param = new CallAnswerParam(callId, isVoiceCall);
        BaseParam<CallAnswerParam> baseParam = new BaseParam<>(param);

        Callback<BaseResponse<CallDialBean, EmptyBean>> callback = new Callback<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<CallDialBean, EmptyBean>> call, Response<BaseResponse<CallDialBean, EmptyBean>> response) {
                if (response.body() == null) {
                    if (listener != null) {
                        listener.onCallFailed(String.valueOf(response.code()), response.message());
                    }
                    return;
                }

                BaseResponse<CallDialBean, EmptyBean> body = response.body();
                String code = body.getCode();
                String message = body.getMessage();
                CallDialBean data = body.getData();

                if (code.equals("S_OK")) {//成功处理
                    if (listener != null) {
                        listener.onCallResponse(data, code, message);
                    }
                } else {
                    ToastUtils.show(message);
                    if (listener != null) {
                        listener.onCallFailed(code, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CallDialBean, EmptyBean>> call, Throwable t) {
                if (t instanceof IOException) {
                    ToastUtils.show(R.string.network_error);
                }
                if (listener != null) {
                    listener.onCallFailed("", t.getMessage());
                }
            }
        };

        RetrofitClient.getInstance().getService2(CallService.class).callGirlAnswer2(baseParam).enqueue(callback);
    }

    /**
     * 接受匹配
     */
    public void matchAccept2(long mateId, OnMatchResponseListener listener) {
        // The accept request carries mateId in a MatchCancelParam. The response is read the same
        // way as the answer calls but reported through OnMatchResponseListener.
        MatchCancelParam param = new MatchCancelParam(mateId);
        BaseParam<MatchCancelParam> baseParam = new BaseParam<>(param);

        Callback<BaseResponse<CallDialBean, EmptyBean>> callback = new Callback<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<CallDialBean, EmptyBean>> call, Response<BaseResponse<CallDialBean, EmptyBean>> response) {
                // Same no-body handling as the answer calls: HTTP status and reason phrase, no
                // toast.
                if (response.body() == null) {
                    if (listener != null) {
                        listener.onMatchFailed(String.valueOf(response.code()), response.message());
                    }
                    return;
                }

                BaseResponse<CallDialBean, EmptyBean> body = response.body();
                String code = body.getCode();
                String message = body.getMessage();
                CallDialBean data = body.getData();

                if (code.equals("S_OK")) {//成功处理
                    if (listener != null) {
                        listener.onMatchResponse(data, code, message);
                    }
                } else {
                    ToastUtils.show(message);
                    if (listener != null) {
                        listener.onMatchFailed(code, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CallDialBean, EmptyBean>> call, Throwable t) {
                if (t instanceof IOException) {
                    ToastUtils.show(R.string.network_error);
                }
                if (listener != null) {
                    listener.onMatchFailed("", t.getMessage());
                }
            }
        };

        RetrofitClient.getInstance().getService2(MatchService.class).matchAccept2(baseParam).enqueue(callback);
    }

    /**
     * 男生上传电话接听状态
     */
    public Call<BaseResponse<HbBean, EmptyBean>> callBoyCalling(long callId) {
        // Returns the Call without executing it. The caller must execute or enqueue it, and a
        // Retrofit Call can run only once.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService2(CallService.class).callBoyCalling(baseParam);
    }

    /**
     * 女生上传电话接听状态
     */
    public Call<BaseResponse<HbBean, EmptyBean>> callGirlCalling(long callId) {
        // Girl-side counterpart of callBoyCalling with the same parameter shape.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService2(CallService.class).callGirlCalling(baseParam);
    }

    /**
     * Results of callBoyAnswer2 and callGirlAnswer2. When a listener is given, exactly one of the
     * two methods is called per request.
     */
    public interface OnCallResponseListener {
        void onCallResponse(CallDialBean data, String code, String message);

        void onCallFailed(String code, String message);
    }

    /**
     * Results of matchAccept2 under the same code conventions: server code on failure, HTTP status
     * when the body is missing, empty code on transport errors.
     */
    public interface OnMatchResponseListener {
        void onMatchResponse(CallDialBean data, String code, String message);

        void onMatchFailed(String code, String message);
    }
}
