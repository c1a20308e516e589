package com.selsano.www.api.service

import androidx.lifecycle.LiveData
import com.selsano.www.api.params.AgreeOrDisagreeParam
import com.selsano.www.api.params.BaseParam
import com.selsano.www.api.params.BlessParam
import com.selsano.www.api.params.EmptyParam
import com.selsano.www.api.params.GetLoveStoryParam
import com.selsano.www.api.params.GetUserBaseParam
import com.selsano.www.api.params.ListLoveStoryBlessParam
import com.selsano.www.api.params.ListLoveStoryParam
import com.selsano.www.api.params.SaveLoveStoryParam
import com.selsano.www.api.params.StoryCheckParam
import com.selsano.www.bean.EmptyBean
import com.selsano.www.dynamic.bean.BuffBean
import com.selsano.www.dynamic.bean.StoryBean
import com.selsano.www.dynamic.bean.StoryListInfoBean
import com.selsano.www.dynamic.bean.UserBaseBean
import com.selsano.www.message.bean.MsgStoryBean
import com.selsano.www.api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Desc: 使用原生 LiveData 请求统一 Api
 */
interface StoryService {

    // 同意/不同意
    @Headers("BaseUrlName:url")
    @POST("/loveStory/agreeOrDisagree")
    fun agreeOrDisagree(
            @Body param: BaseParam<AgreeOrDisagreeParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 祝福他们
    @Headers("BaseUrlName:url")
    @POST("/loveStoryBless/bless")
    fun bless(
            @Body param: BaseParam<BlessParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 同意/不同意前确认双方邀请卡
    @Headers("BaseUrlName:url")
    @POST("/loveStory/check")
    fun check(
            @Body param: BaseParam<StoryCheckParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 获取上一次情书接口
    @Headers("BaseUrlName:url")
    @POST("/loveStory/getLoveStory")
    fun getLoveStory(
            @Body param: BaseParam<GetLoveStoryParam>
    ): LiveData<BaseResponse<StoryBean, EmptyBean>>

    // 获取用户基础信息接口
    @Headers("BaseUrlName:url")
    @POST("/user/getUserBase")
    fun getUserBase(
            @Body param: BaseParam<GetUserBaseParam>
    ): LiveData<BaseResponse<UserBaseBean, EmptyBean>>

    // 获取用户历史情书榜单
    @Headers("BaseUrlName:url")
    @POST("/loveStory/listLoveStory")
    fun listLoveStory(
            @Body param: BaseParam<ListLoveStoryParam>
    ): LiveData<BaseResponse<List<StoryBean>, EmptyBean>>

    // 获取用户祝福榜单
    @Headers("BaseUrlName:url")
    @POST("/loveStoryBless/listLoveStoryBless")
    fun listLoveStoryBless(
            @Body param: BaseParam<ListLoveStoryBlessParam>
    ): LiveData<BaseResponse<List<BuffBean>, EmptyBean>>

    // 获情书列表接口
    @Headers("BaseUrlName:url")
    @POST("/loveStory/loveStoryListInfo")
    fun loveStoryListInfo(
            @Body param: BaseParam<EmptyParam>
    ): LiveData<BaseResponse<StoryListInfoBean, EmptyBean>>

    // 删除情书
    @Headers("BaseUrlName:url")
    @POST("/loveStory/removeLoveStory")
    fun removeLoveStory(
            @Body param: BaseParam<GetLoveStoryParam>
    ): LiveData<BaseResponse<EmptyBean, EmptyBean>>

    // 保存生成情书
    @Headers("BaseUrlName:url")
    @POST("/loveStory/saveLoveStory")
    fun saveLoveStory(
            @Body param: BaseParam<SaveLoveStoryParam>
    ): LiveData<BaseResponse<MsgStoryBean, EmptyBean>>

    // 情书再次提醒接口
    @Headers("BaseUrlName:url")
    @POST("/loveStory/sendReminder")
    fun sendReminder(
            @Body param: BaseParam<GetLoveStoryParam>
    ): LiveData<BaseResponse<MsgStoryBean, EmptyBean>>
}
