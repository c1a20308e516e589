/*
 * Declares the Retrofit endpoints under /sayhi that list, randomly send, submit, pin and remove
 * greeting entries. It also covers a shortcut list for male users and the user's own entry info.
 * Every method posts a BaseParam body and returns LiveData of a BaseResponse, which requires a
 * LiveData call adapter on the Retrofit instance.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.AddTopParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.VoiceAddParam;
import com.selsano.www.api.params.VoiceListMaleParam;
import com.selsano.www.api.params.VoiceListParam;
import com.selsano.www.api.params.VoiceRemoveParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.mine.bean.VoiceListBean;
import com.selsano.www.mine.bean.VoiceMaleBean;
import com.selsano.www.mine.bean.VoiceMsgListBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * getVoice and getRandomVoice both parse a List of VoiceListBean, so one item type serves both the
 * parameterised list and the random send. getRandomVoice posts an EmptyParam body, while getVoice
 * needs a VoiceListParam. The mutating calls addVoice, addTop and removeVoice are typed with
 * EmptyBean only, so they return no list items.
 */
public interface VoiceService {
    /**
     * 音频信息列表
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/list")
    LiveData<BaseResponse<List<VoiceListBean>, EmptyBean>> getVoice(@Body BaseParam<VoiceListParam> param);

    /**
     * 随机音频信息
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/random/send")
    LiveData<BaseResponse<List<VoiceListBean>, EmptyBean>> getRandomVoice(@Body BaseParam<EmptyParam> param);

    /**
     * 音频信息增加
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/set/submit")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addVoice(@Body BaseParam<VoiceAddParam> param);

    /**
     * 音频信息置顶
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/topping")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> addTop(@Body BaseParam<AddTopParam> param);

    /**
     * 音频信息删除
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/remove")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> removeVoice(@Body BaseParam<VoiceRemoveParam> param);

    /**
     * 音频男神信息发送音频
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/boyShortcutTextList")
    LiveData<BaseResponse<List<VoiceMaleBean>, EmptyBean>> getVoiceMale(@Body BaseParam<VoiceListMaleParam> param);

    /**
     * 我的音频
     */
    @Headers("BaseUrlName:url")
    @POST("/sayhi/info")
    LiveData<BaseResponse<VoiceMsgListBean, EmptyBean>> getMsgVoice(@Body BaseParam<EmptyParam> param);
}
