package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.CallEvaluateBoyParam
import com.selsano.www.api.params.CallEvaluateGirlParam
import com.selsano.www.api.params.CallEvaluateParam
import com.selsano.www.api.params.EvaluateWordParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.message.bean.MsgEvaluateBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface EvaluateService {

    // 获取 男生评价好评弹窗 接口
    @Headers("BaseUrlName:url")
    @POST("/call/eval")
    fun callEvaluateBoy(
            @Body param: BaseParam<CallEvaluateBoyParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 获取 女生评价弹窗内容 接口
    @Headers("BaseUrlName:url")
    @POST("/call/eval/expand")
    fun callEvaluateGirl(
            @Body param: BaseParam<CallEvaluateGirlParam>
    ): LiveData<BaseResponse<MsgEvaluateBean, EmptyBean>>

    // 评价提交处理 接口
    @Headers("BaseUrlName:url")
    @POST("/call/assess/assess")
    fun callEvaluateSubmit(
            @Body param: BaseParam<CallEvaluateParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 获取 评价内容提示 接口
    @Headers("BaseUrlName:url")
    @POST("/call/evalList")
    fun getEvaluateWordList(
            @Body param: BaseParam<EvaluateWordParam>
    ): LiveData<BaseResponse<List<String>, EmptyBean>>
}
