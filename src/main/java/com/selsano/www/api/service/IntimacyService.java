/*
 * Declares the Retrofit POST endpoints that set a friend's chat nickname and chat background; each
 * carries the header BaseUrlName set to url and returns only an EmptyBean result through LiveData.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.ChatBgParam;
import com.selsano.www.api.params.NickNameParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * addChatBg and deleteChatBg share one path and the ChatBgParam body, so the two calls differ only
 * in the values the caller puts into ChatBgParam.
 */
public interface IntimacyService {

    /**
     * 添加昵称
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/friend/chat/setNickname")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addNickName(@Body BaseParam<NickNameParam> param);

    /**
     * 添加聊天背景
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/friend/chat/setChatBackGroundImage")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addChatBg(@Body BaseParam<ChatBgParam> param);

    /**
     * 删除聊天背景
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/friend/chat/setChatBackGroundImage")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> deleteChatBg(@Body BaseParam<ChatBgParam> param);

}
