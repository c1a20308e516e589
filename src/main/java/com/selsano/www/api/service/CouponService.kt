package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.CouponCenterListParam
import com.selsano.www.api.params.CouponUseListParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.mine.bean.CouponBean
import com.selsano.www.mine.bean.CouponExpireBean
import com.selsano.www.mine.bean.CouponUseBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface CouponService {

    // 获取（请求）卡券中心列表
    @Headers("BaseUrlName:url")
    @POST("/coupon/center/list")
    fun getCouponCenterList(
            @Body param: BaseParam<CouponCenterListParam>
    ): LiveData<BaseResponse<List<CouponBean>, EmptyBean>>

    // 获取：已领取过期时间
    @Headers("BaseUrlName:url")
    @POST("/coupon/countdown")
    fun getCouponExpireTime(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<CouponExpireBean, EmptyBean>>

    // 获取：使用列表
    @Headers("BaseUrlName:url")
    @POST("/coupon/use/list")
    fun getCouponUseList(
            @Body param: BaseParam<CouponUseListParam>
    ): LiveData<BaseResponse<CouponUseBean, EmptyBean>>
}
