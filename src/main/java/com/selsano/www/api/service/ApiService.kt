package com.selsano.www.api.service

import com.selsano.www.api.BaseResponse
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.VersionBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用协程请求统一 Api
 */
interface ApiService {

    // 版本更新 使用协程
    @Headers("BaseUrlName:url")
    @POST("/misc/version/new")
    suspend fun getVersionInfoV2(
            @Body param: BaseParam<EmptyParam>
    ): BaseResponse<VersionBean, EmptyBean>

}
