/*
 * Exposes the sign-in list and reward requests of SignService in two styles. The no-argument
 * methods return the service LiveData for the caller to observe. Their overloads taking a
 * LifecycleOwner call onStart, observe that LiveData, and pass each emission to an inherited
 * resultSuccess along with a RequestCode constant. The new-user list and receive calls instead use
 * the varargs resultSuccess overload, and they skip onStart when the callback is null.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.NewUserSignParam;
import com.selsano.www.api.service.SignService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.SignBean;
import com.selsano.www.bean.SignReceiveBean;
import com.selsano.www.dialog.bean.NewUserSignBean;
import com.selsano.www.api.BaseResponse;

public class SignViewModel extends BaseViewModel {


    /**
     * Returns the LiveData without observing it or calling onStart. The caller must observe it and
     * handle the loading state itself.
     */
    public LiveData<BaseResponse<SignBean, EmptyBean>> signList() {
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        return RetrofitClient.getInstance().getService(SignService.class).signList(baseParam);
    }


    /**
     * 10065
     * 签到列表
     */
    public void signList(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        // A null callback throws a NullPointerException here, before any request is sent;
        // signNewUserList does not.
        resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SignService.class).signList(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<SignBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<SignBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_SIGN_LIST, 0, 0, result, resultCallBack);
                    }
                });
    }

    /**
     * Same pattern as signList(): the caller observes the reward response itself.
     */
    public LiveData<BaseResponse<SignReceiveBean, EmptyBean>> signReceive() {
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        return RetrofitClient.getInstance().getService(SignService.class).signReceive(baseParam);
    }

    /**
     * 10066
     * 签到领取奖励
     */
    public void signReceive(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SignService.class).signReceive(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<SignReceiveBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<SignReceiveBean, EmptyBean> result) {
                        // Reports CODE_SIGN_RECEIVE with both remaining integer slots at 0.
                        resultSuccess(RequestCode.CODE_SIGN_RECEIVE, 0, 0, result, resultCallBack);
                    }
                });
    }


    /**
     *   新人福利列表
     * */
    public void signNewUserList(LifecycleOwner lifecycleOwner, String appType, ResultCallBack resultCallBack, Object... obj) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        // appType is the only request field, and signNewUserReceive builds the same
        // NewUserSignParam from it.
        NewUserSignParam params = new NewUserSignParam(appType);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SignService.class).signNewUserList(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<NewUserSignBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<NewUserSignBean, EmptyBean> response) {
                // obj, the caller's extra arguments, is forwarded unchanged with the response.
                resultSuccess(0, response, resultCallBack, obj);
            }
        });
    }

    /**
     *   新人福利领取
     * */
    public void signNewUserReceive(LifecycleOwner lifecycleOwner, String appType, ResultCallBack resultCallBack, Object... obj) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        NewUserSignParam params = new NewUserSignParam(appType);
        BaseParam baseParam = new BaseParam(params);
        // The response is typed with EmptyBean data, unlike the list call's NewUserSignBean.
        RetrofitClient.getInstance().getService(SignService.class).signNewUserReceive(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0, response, resultCallBack, obj);
            }
        });
    }

}
