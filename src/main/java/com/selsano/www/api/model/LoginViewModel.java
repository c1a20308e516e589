/*
 * Performs one-click login by sending the app ID, the login token and a device ID to LoginService,
 * and reports the result through a ResultCallBack. Unlike the LiveData-based models, it enqueues a
 * Retrofit Call obtained from getService2, so delivery is not tied to any lifecycle owner. Each
 * outcome ends in exactly one of resultSuccess or resultFailed.
 */
package com.selsano.www.api.model;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.LoginOneKeyParam;
import com.selsano.www.api.service.LoginService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录相关接口调用
 */
public class LoginViewModel extends BaseViewModel {

    /**
     * 一键登录（异步请求）
     * @param appId 应用ID
     * @param token 一键登录token
     * @param smDeviceId 设备ID
     * @param callBack 请求回调
     */
    public void loginOneKey(String appId, String token, String smDeviceId, ResultCallBack callBack) {
        // callBack must be non-null, because onStart is called on it directly.
        callBack.onStart();
        LoginOneKeyParam loginOneKeyParam = new LoginOneKeyParam(appId, token, smDeviceId);
        BaseParam<LoginOneKeyParam> test = new BaseParam<>(loginOneKeyParam);
        RetrofitClient.getInstance().getService2(LoginService.class).loginOneKey2(test)
                .enqueue(new Callback<BaseResponse<UserInfoBean, EmptyBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UserInfoBean, EmptyBean>> call, Response<BaseResponse<UserInfoBean, EmptyBean>> response) {
                        // A response with no body, such as an error status, ends as a failure.
                        if (response.body() != null) {
                            resultSuccess(0, 0, 0, response.body(), callBack);
                        } else {
                            resultFailed(new Throwable("body is null"), callBack);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UserInfoBean, EmptyBean>> call, Throwable t) {
                        // Retrofit calls this when the request cannot be made or its response
                        // cannot be processed, for example when there is no network. The throwable
                        // is passed on unchanged.
                        resultFailed(t, callBack);
                    }
                });
    }
}
