package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.IdCardOcrParam
import com.selsano.www.api.params.RechargeAuthSetParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.mine.bean.IdCardInfoBean
import com.selsano.www.mine.bean.RechargeAuthInfoBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface AuthService {

    // 实名认证信息
    @Headers("BaseUrlName:url")
    @POST("/chargeAuth/idCardOcr")
    fun getIdCardInfo(
            @Body param: BaseParam<IdCardOcrParam>
    ): LiveData<BaseResponse<IdCardInfoBean, EmptyBean>>

    // 获取 实名认证信息 是否支付认证信息
    @Headers("BaseUrlName:url")
    @POST("/chargeAuth/getChargeAuthInfo")
    fun getRechargeAuthInfo(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<RechargeAuthInfoBean, EmptyBean>>

    // 设置 实名认证信息 是否支付认证信息
    @Headers("BaseUrlName:url")
    @POST("/chargeAuth/chargeAuth")
    fun setRechargeAuth(
            @Body param: BaseParam<RechargeAuthSetParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>
}
