package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.IdListParam
import com.selsano.www.api.params.TheirIdParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.home.bean.VideoSpecialsInfoBean
import com.selsano.www.home.bean.VideoSpecialsListBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface VideoSpecialsService {

    // 退出特价排期
    @Headers("BaseUrlName:url")
    @POST("/videoSpecialOffer/exitVideoSpecialOffer")
    fun exitVideoSpecials(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 获取 视频通话特价 头部轮播图
    @Headers("BaseUrlName:url")
    @POST("/videoSpecialOffer/carouseList")
    fun getVideoSpecialsHeadBanner(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<List<String>, EmptyBean>>

    // 视频特价信息
    @Headers("BaseUrlName:url")
    @POST("/videoSpecialOffer/videoSpecialOfferInfo")
    fun getVideoSpecialsInfo(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<VideoSpecialsInfoBean, EmptyBean>>

    // 视频特价本期女生
    @Headers("BaseUrlName:url")
    @POST("/videoSpecialOffer/videoSpecialOfferUserList")
    fun getVideoSpecialsList(
            @Body param: BaseParam<IdListParam>
    ): LiveData<BaseResponse<List<VideoSpecialsListBean>, EmptyBean>>

    // 获取 单个 视频通话特价
    @Headers("BaseUrlName:url")
    @POST("/videoSpecialOffer/videoSpecialOfferUser")
    fun getVideoSpecialsPrice(
            @Body param: BaseParam<TheirIdParam>
    ): LiveData<BaseResponse<VideoSpecialsListBean, EmptyBean>>

    // 加入特价排期
    @Headers("BaseUrlName:url")
    @POST("/videoSpecialOffer/joinVideoSpecialOffer")
    fun joinVideoSpecials(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>
}
