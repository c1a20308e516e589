/*
 * Declares the Retrofit endpoints for the matching flow: start, read the match index, cancel and
 * accept. Each sends a BaseParam body as a POST with the shared BaseUrlName header. Each returns a
 * BaseResponse that has EmptyBean as its second type argument.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.MatchCancelParam;
import com.selsano.www.api.params.MatchStartParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.home.bean.MatchIndexBean;
import com.selsano.www.home.bean.MatchStartBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * matchStart and matchIndex share MatchStartParam, and matchCancel and matchAccept share
 * MatchCancelParam. matchAccept and matchAccept2 hit one path, but the second returns a raw Call
 * that the caller runs and can execute only once.
 */
public interface MatchService {

    //开始匹配
    @Headers("BaseUrlName:url")
    @POST("/mate/start")
    LiveData<BaseResponse<MatchStartBean, EmptyBean>> matchStart(@Body BaseParam<MatchStartParam> baseParam);

    //获取匹配首页信息
    @Headers("BaseUrlName:url")
    @POST("/mate/index")
    LiveData<BaseResponse<MatchIndexBean, EmptyBean>> matchIndex(@Body BaseParam<MatchStartParam> baseParam);

    //取消匹配
    @Headers("BaseUrlName:url")
    @POST("/mate/cancel")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> matchCancel(@Body BaseParam<MatchCancelParam> baseParam);

    //接受匹配
    @Headers("BaseUrlName:url")
    @POST("/mate/accept")
    LiveData<BaseResponse<CallDialBean, EmptyBean>> matchAccept(@Body BaseParam<MatchCancelParam> baseParam);

    //接受匹配
    @Headers("BaseUrlName:url")
    @POST("/mate/accept")
    Call<BaseResponse<CallDialBean, EmptyBean>> matchAccept2(@Body BaseParam<MatchCancelParam> baseParam);
}
