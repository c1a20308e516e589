/*
 * Wraps recharge and points requests to PayService: the recharge package list, placing a charge
 * with a coupon, first-charge information, recharge retention information, the points-exchange
 * list and a points exchange. Each method calls onStart, wraps its input in BaseParam (an
 * EmptyParam when the endpoint needs none), observes the LiveData under the given LifecycleOwner
 * and passes responses to resultSuccess. The first three methods call onStart unguarded and use
 * the three-int form. The last three accept a null callback and forward their varargs params.
 * payCharge also reads the recharge source held by LoveApplication.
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
import com.selsano.www.api.params.PayParam;
import com.selsano.www.api.params.RechargeParam;
import com.selsano.www.api.params.ScoreExchangeParam;
import com.selsano.www.api.service.PayService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.FirstChargeInfoBean;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.mine.bean.RechargeBean;
import com.selsano.www.mine.bean.RechargeRetainBean;
import com.selsano.www.mine.bean.ScoreExchangeBean;
import com.selsano.www.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付相关接口调用
 */
public class PayViewModel extends BaseViewModel {

    /**
     * 获取充值列表
     * @param owner 绑定生命周期的类
     * @param type 充值类型
     * @param callBack 请求回调
     */
    public void payList(LifecycleOwner owner, String type, ResultCallBack callBack) {
        // callBack must be non-null here, as in payCharge and getFirstChargeInfo.
        callBack.onStart();
        RechargeParam rechargeParam = new RechargeParam(type);
        BaseParam<RechargeParam> test = new BaseParam<>(rechargeParam);
        LiveData<BaseResponse<RechargeBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(PayService.class).payList(test);
        liveData.observe(owner, new Observer<BaseResponse<RechargeBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<RechargeBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 支付接口调用，附带充值来源
     * @param owner 绑定生命周期的类
     * @param code 充值套餐编码
     * @param couponId 优惠券ID
     * @param callBack 请求回调
     */
    public void payCharge(LifecycleOwner owner, String code, long couponId, ResultCallBack callBack) {
        callBack.onStart();
        // The recharge source is packed into a JSON object and sent as its string form. A source
        // value v becomes the text {"source":v} inside PayParam.
        JSONObject jsonObject = new JSONObject();
        try {
            // The source is read at call time, so the server receives whatever the application
            // holds when payCharge runs.
            jsonObject.put("source", LoveApplication.getInstance().getRechargeSource());
        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out with the object's
            // current string form, which then lacks the source.
            e.printStackTrace();
        }
        // The package code, the JSON text and couponId travel together in one PayParam.
        PayParam payParam = new PayParam(code, jsonObject.toString(), couponId);
        BaseParam<PayParam> test = new BaseParam<>(payParam);
        LiveData<BaseResponse<PayBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(PayService.class).payCharge(test);
        liveData.observe(owner, new Observer<BaseResponse<PayBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<PayBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 获取首充信息
     * @param owner 绑定生命周期的类
     * @param callBack 请求回调
     */
    public void getFirstChargeInfo(LifecycleOwner owner, ResultCallBack callBack) {
        callBack.onStart();
        EmptyParam baseParam = new EmptyParam();
        BaseParam<EmptyParam> pushParam = new BaseParam<>(baseParam);
        LiveData<BaseResponse<FirstChargeInfoBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(PayService.class).getFirstChargeInfo(pushParam);
        liveData.observe(owner, new Observer<BaseResponse<FirstChargeInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<FirstChargeInfoBean, EmptyBean> tBaseResponse) {
                // Unlike the other calls, this result is tagged with
                // RequestCode.CODE_FIRST_CHARGE_INFO instead of 0 as the first argument.
                resultSuccess(RequestCode.CODE_FIRST_CHARGE_INFO, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 获取充值挽留信息
     * @param owner 绑定生命周期的类
     * @param callBack 请求回调
     */
    public void getRechargeRetain(LifecycleOwner owner, ResultCallBack callBack, Object... params) {
        // From here on a null callback is allowed. onStart is skipped, and both the callback and
        // params are still passed to resultSuccess.
        if(callBack != null){
            callBack.onStart();
        }
        EmptyParam baseParam = new EmptyParam();
        BaseParam<EmptyParam> pushParam = new BaseParam<>(baseParam);
        LiveData<BaseResponse<RechargeRetainBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(PayService.class).getRechargeRetain(pushParam);
        liveData.observe(owner, new Observer<BaseResponse<RechargeRetainBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<RechargeRetainBean, EmptyBean> tBaseResponse) {
                // The retention data is delivered together with the caller's params, which are
                // passed through unchanged.
                resultSuccess(0, tBaseResponse, callBack, params);
            }
        });
    }

    /**
     * 获取可兑换套餐列表
     * @param owner 绑定生命周期的类
     * @param callBack 请求回调
     */
    public void scoreExchangeList(LifecycleOwner owner, ResultCallBack callBack, Object... params) {
        if(callBack != null){
            callBack.onStart();
        }
        EmptyParam baseParam = new EmptyParam();
        BaseParam<EmptyParam> pushParam = new BaseParam<>(baseParam);
        LiveData<BaseResponse<ScoreExchangeBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(PayService.class).scoreExchangeList(pushParam);
        liveData.observe(owner, new Observer<BaseResponse<ScoreExchangeBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<ScoreExchangeBean, EmptyBean> tBaseResponse) {
                // params is forwarded unchanged with each response, as in getRechargeRetain and
                // scoreExchange.
                resultSuccess(0, tBaseResponse, callBack, params);
            }
        });
    }

    /**
     * 积分兑换
     * @param owner 绑定生命周期的类
     * @param code 积分兑换套餐编码
     * @param callBack 请求回调
     */
    public void scoreExchange(LifecycleOwner owner, String code, ResultCallBack callBack, Object... params) {
        if(callBack != null){
            callBack.onStart();
        }
        // Only the package code is sent. The response type is EmptyBean, so the callback receives
        // no data beyond the BaseResponse envelope.
        ScoreExchangeParam rechargeParam = new ScoreExchangeParam(code);
        BaseParam<ScoreExchangeParam> test = new BaseParam<>(rechargeParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(PayService.class).scoreExchange(test);
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, tBaseResponse, callBack, params);
            }
        });
    }
}
