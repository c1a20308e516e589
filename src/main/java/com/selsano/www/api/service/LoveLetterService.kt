package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.LoveLetterRecordDetailParam
import com.selsano.www.api.params.LoveLetterRecordParam
import com.selsano.www.api.params.RandomTemplateParam
import com.selsano.www.api.params.SendLoveLetterParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.LoveLetterListBean
import com.selsano.www.bean.LoveLetterRecordBean
import com.selsano.www.bean.LoveLetterRecordDetailBean
import com.selsano.www.bean.RandomTemplateBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface LoveLetterService {

    // 情书详情
    @Headers("BaseUrlName:url")
    @POST("/loveLetter/getLoveLetterRecordDetailVO")
    fun getLoveLetterRecordDetail(
            @Body param: BaseParam<LoveLetterRecordDetailParam>
    ): LiveData<BaseResponse<LoveLetterRecordDetailBean, EmptyBean>>

    // 情书列表
    @Headers("BaseUrlName:url")
    @POST("/loveLetter/loveLetterList")
    fun loveLetterList(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<LoveLetterListBean, EmptyBean>>

    // 情书收发记录
    @Headers("BaseUrlName:url")
    @POST("/loveLetter/loveLetterRecord")
    fun loveLetterRecord(
            @Body param: BaseParam<LoveLetterRecordParam>
    ): LiveData<BaseResponse<LoveLetterRecordBean, EmptyBean>>

    // 取一条情书库
    @Headers("BaseUrlName:url")
    @POST("/loveLetter/randomTemplate")
    fun randomTemplate(
            @Body param: BaseParam<RandomTemplateParam>
    ): LiveData<BaseResponse<RandomTemplateBean, EmptyBean>>

    // 发情书
    @Headers("BaseUrlName:url")
    @POST("/loveLetter/sendLoveLetter")
    fun sendLoveLetter(
            @Body param: BaseParam<SendLoveLetterParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>
}
