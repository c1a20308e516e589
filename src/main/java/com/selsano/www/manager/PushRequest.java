/*
 * Reports a push extra string to the server's push confirmation endpoint without waiting. Blank
 * input is dropped; otherwise the string is wrapped in PushExtraParam inside BaseParam and the
 * call is enqueued. Both callbacks are empty, so the response and any failure are not used.
 */
package com.selsano.www.manager;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.PushExtraParam;
import com.selsano.www.api.service.SettingService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.api.BaseResponse;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushRequest {

    public static void pushExtra(String extra) {
        // isBlank is true for null, empty and whitespace-only strings, so none of them reaches the
        // network.
        if (StringUtils.isBlank(extra)) {
            return;
        }
        PushExtraParam obj = new PushExtraParam(extra);
        BaseParam<PushExtraParam> param = new BaseParam<>(obj);
        // enqueue returns at once and Retrofit runs the request in the background, so the caller
        // never sees the outcome.
        RetrofitClient.getInstance().getService2(SettingService.class)
                .pushConfirm(param)
                .enqueue(new Callback<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<EmptyBean, EmptyBean>> call, Response<BaseResponse<EmptyBean, EmptyBean>> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseResponse<EmptyBean, EmptyBean>> call, Throwable t) {

                    }
                });
    }
}
