/*
 * Sends the call-evaluation requests: a rating of a call from each of the two sides, the list of
 * evaluation words and an evaluation submission. Each method calls onStart, wraps its parameter in
 * a BaseParam and calls EvaluateService from the RetrofitClient singleton. An Observer registered
 * on the LifecycleOwner then forwards the response to the inherited resultSuccess.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.CallEvaluateBoyParam;
import com.selsano.www.api.params.CallEvaluateGirlParam;
import com.selsano.www.api.params.CallEvaluateParam;
import com.selsano.www.api.params.EvaluateWordParam;
import com.selsano.www.api.service.EvaluateService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.message.bean.MsgEvaluateBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * @describe 评价
 */
public class EvaluateViewModel extends BaseViewModel {

    /**
     * 男生通话评价
     * @param callBack
     */
    public void callEvaluateBoy(LifecycleOwner lifecycleOwner, long tid, boolean evaluateResult, ResultCallBack callBack) {
        // callBack must not be null in this method and the next two, because onStart is called
        // without a check. Only callEvaluateSubmit accepts a null callback.
        callBack.onStart();
        // This side sends a boolean result and gets an EmptyBean back. callEvaluateGirl sends a
        // string result plus a message id and receives a MsgEvaluateBean.
        CallEvaluateBoyParam callEvaluateBoyParam = new CallEvaluateBoyParam(tid, evaluateResult);
        BaseParam baseParam = new BaseParam(callEvaluateBoyParam);
        RetrofitClient.getInstance().getService(EvaluateService.class).callEvaluateBoy(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> baseResponse) {
                        resultSuccess(0, 0, 0, baseResponse, callBack);
                    }
                });
    }

    /**
     * 女用户通话评价
     * @param lifecycleOwner
     * @param tid
     * @param messageId
     * @param evaluateResult
     * @param callBack
     */
    public void callEvaluateGirl(LifecycleOwner lifecycleOwner, long tid, long messageId,String evaluateResult, ResultCallBack callBack) {
        callBack.onStart();
        CallEvaluateGirlParam callEvaluateBoyParam = new CallEvaluateGirlParam(tid, messageId, evaluateResult);
        BaseParam baseParam = new BaseParam(callEvaluateBoyParam);
        RetrofitClient.getInstance().getService(EvaluateService.class).callEvaluateGirl(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<MsgEvaluateBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<MsgEvaluateBean, EmptyBean> response) {
                        // Uses the overload with three leading zeros, so no extras accompany the
                        // result.
                        resultSuccess(0, 0, 0, response, callBack);
                    }
                });
    }

    /**
     * @describe 评价词语列表
     */
    public void getEvaluateWordList(LifecycleOwner lifecycleOwner, long callId, long hostId, boolean isHosted, ResultCallBack callBack) {
        callBack.onStart();
        EvaluateWordParam baseParam;
        // isHosted only selects the third constructor argument: true sends 2 and false sends 1.
        // callId and hostId are sent unchanged in both cases.
        if (isHosted)
        {
            baseParam = new EvaluateWordParam(callId, hostId, 2);
        } else {
            baseParam = new EvaluateWordParam(callId, hostId, 1);
        }
        BaseParam param = new BaseParam(baseParam);
        RetrofitClient.getInstance().getService(EvaluateService.class).getEvaluateWordList(param)
                .observe(lifecycleOwner, new Observer<BaseResponse<List<String>, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<List<String>, EmptyBean> response) {
                        // The data is a plain list of strings, passed on without filtering.
                        resultSuccess(0, 0, 0, response, callBack);
                    }
                });
    }

    /**
     * 评价提交
     * @param lifecycleOwner
     * @param id
     * @param type
     * @param option
     * @param resultCallBack
     * @param extras
     */
    public void callEvaluateSubmit(LifecycleOwner lifecycleOwner, long id,String type,String option, final ResultCallBack resultCallBack, final Object... extras){
        if(resultCallBack != null){
            resultCallBack.onStart();
        }

        // id, type and option are sent as given, with no blank or null check on the two strings.
        CallEvaluateParam callEvaluateParam = new CallEvaluateParam(id,type,option);
        BaseParam baseParam = new BaseParam(callEvaluateParam);
        RetrofitClient.getInstance().getService(EvaluateService.class).callEvaluateSubmit(baseParam).observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                // Unlike the three methods above, this one uses the overload that forwards the
                // caller's extras.
                resultSuccess(0,emptyBeanEmptyBeanBaseResponse,resultCallBack,extras);
            }
        });
    }

}
