/*
 * Declares the Retrofit endpoints for the recharge list, charging, score exchange and first-charge
 * information. Every method POSTs a BaseParam body with the BaseUrlName header set to url. Every
 * method returns LiveData, so all of them depend on a LiveData call adapter registered with
 * Retrofit.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.PayParam;
import com.selsano.www.api.params.RechargeParam;
import com.selsano.www.api.params.ScoreExchangeParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.FirstChargeInfoBean;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.mine.bean.RechargeBean;
import com.selsano.www.mine.bean.RechargeRetainBean;
import com.selsano.www.mine.bean.ScoreExchangeBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PayService {

    //查询支付列表
    @Headers("BaseUrlName:url")
    @POST("/c/index")
    LiveData<BaseResponse<RechargeBean, EmptyBean>> payList(@Body BaseParam<RechargeParam> baseParam);

    //充值
    @Headers("BaseUrlName:url")
    @POST("/c/doCharge")
    LiveData<BaseResponse<PayBean, EmptyBean>> payCharge(@Body BaseParam<PayParam> baseParam);

    //积分兑换
    @Headers("BaseUrlName:url")
    @POST("/scoreExchange/exchange")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> scoreExchange(@Body BaseParam<ScoreExchangeParam> baseParam);

    //积分兑换列表
    @Headers("BaseUrlName:url")
    @POST("/scoreExchange/listScoreExchangeCatalog")
    LiveData<BaseResponse<ScoreExchangeBean, EmptyBean>> scoreExchangeList(@Body BaseParam<EmptyParam> baseParam);

    //获取充值挽留
    @Headers("BaseUrlName:url")
    @POST("/firstcharge/firstChargeNextDayPrizeExitPopupInfo")
    LiveData<BaseResponse<RechargeRetainBean, EmptyBean>> getRechargeRetain(@Body BaseParam<EmptyParam> baseParam);

    //获取首充信息
    @Headers("BaseUrlName:url")
    @POST("/firstcharge/app-first-charge")
    LiveData<BaseResponse<FirstChargeInfoBean, EmptyBean>> getFirstChargeInfo(@Body BaseParam<EmptyParam> baseParam);
}
