package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.ListTacitSubjectUserRecordParam
import com.selsano.www.api.params.SelectTalkParam
import com.selsano.www.api.params.SendTacitSubjectParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.message.bean.TalkBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface TalkService {

    // 获取 默契成绩单列表
    @Headers("BaseUrlName:url")
    @POST("/tacitSubject/listTacitSubjectUserRecord")
    fun listTacitSubjectUserRecord(
        @Body param: BaseParam<ListTacitSubjectUserRecordParam>
    ): LiveData<BaseResponse<List<TalkBean>, EmptyBean>>

    // 获取 随机选择题目 接口
    @Headers("BaseUrlName:url")
    @POST("/tacitSubject/select")
    fun selectTalk(
        @Body param: BaseParam<SelectTalkParam>
    ): LiveData<BaseResponse<TalkBean, EmptyBean>>

    // 获取 默契题答案提交 接口
    @Headers("BaseUrlName:url")
    @POST("/tacitSubject/sendTacitSubject")
    fun sendTacitSubject(
        @Body param: BaseParam<SendTacitSubjectParam>
    ): LiveData<BaseResponse<TalkBean, EmptyBean>>
}
