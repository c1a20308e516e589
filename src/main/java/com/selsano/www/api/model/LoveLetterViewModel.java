/*
 * Fetches a love-letter template by its code and sends a love letter to a recipient through
 * LoveLetterService. Both methods skip onStart on a null callback and observe the returned
 * LiveData under the given LifecycleOwner. They pass each response to the resultSuccess form that
 * takes the caller's extra params.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.RandomTemplateParam;
import com.selsano.www.api.params.SendLoveLetterParam;
import com.selsano.www.api.service.LoveLetterService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.RandomTemplateBean;
import com.selsano.www.api.BaseResponse;

/**
 * 情书相关接口
 */
public class LoveLetterViewModel extends BaseViewModel {

    /**
     * 获取情书模板
     * @param owner 绑定生命周期的类
     * @param code 模板编码
     * @param callBack 请求回调
     */
    public void randomContent(LifecycleOwner owner, int code, ResultCallBack callBack, Object... params) {
        if(callBack != null) {
            callBack.onStart();
        }
        // Only the template code goes into the request, and the same code is used again when
        // sending.
        RandomTemplateParam randomTemplateParam = new RandomTemplateParam(code);
        BaseParam<RandomTemplateParam> test = new BaseParam<>(randomTemplateParam);
        LiveData<BaseResponse<RandomTemplateBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LoveLetterService.class).randomTemplate(test);
        liveData.observe(owner, new Observer<BaseResponse<RandomTemplateBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<RandomTemplateBean, EmptyBean> tBaseResponse) {
                // params is the varargs array from this call. The observer captures it and
                // forwards it unchanged with each response.
                resultSuccess(0, tBaseResponse, callBack, params);
            }
        });
    }

    /**
     * 发送情书
     * @param owner 绑定生命周期的类
     * @param code 模板编码
     * @param content 自定义内容
     * @param tid 接收方ID
     * @param position 位置（未使用）
     * @param callBack 请求回调
     */
    public void sendLoveLetter(LifecycleOwner owner, int code, String content, long tid, int position, ResultCallBack callBack, Object... params) {
        if(callBack != null) {
            callBack.onStart();
        }
        // position is not part of the request. Only the template code, the custom content and the
        // recipient ID are sent.
        SendLoveLetterParam sendLoveLetterParam = new SendLoveLetterParam(code, content, tid);
        BaseParam<SendLoveLetterParam> test = new BaseParam<>(sendLoveLetterParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LoveLetterService.class).sendLoveLetter(test);
        // Observation follows owner's lifecycle, so no response is delivered after the owner is
        // destroyed. A second emission would call resultSuccess again.
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, tBaseResponse, callBack, params);
            }
        });
    }
}
