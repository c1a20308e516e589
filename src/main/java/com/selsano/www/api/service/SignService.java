/*
 * Declares the Retrofit endpoints for the daily sign-in list and its award, and for the new-user
 * sign-in popup and its sign action. Each POSTs a BaseParam body with the BaseUrlName header and
 * returns LiveData of a BaseResponse.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.NewUserSignParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.SignBean;
import com.selsano.www.bean.SignReceiveBean;
import com.selsano.www.dialog.bean.NewUserSignBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * signList and signReceive send only an EmptyParam wrapper. signNewUserList and signNewUserReceive
 * share NewUserSignParam, so the popup request and the sign request carry the same kind of body.
 */
public interface SignService {

    //获取签到列表
    @Headers("BaseUrlName:url")
    @POST("/event/signIn/list")
    LiveData<BaseResponse<SignBean, EmptyBean>> signList(@Body BaseParam<EmptyParam> baseParam);

    //获取签到领取
    @Headers("BaseUrlName:url")
    @POST("/event/signIn/receiveAward")
    LiveData<BaseResponse<SignReceiveBean, EmptyBean>> signReceive(@Body BaseParam<EmptyParam> baseParam);

    //获取新人签到
    @Headers("BaseUrlName:url")
    @POST("/sign-in/popup")
    LiveData<BaseResponse<NewUserSignBean, EmptyBean>> signNewUserList(@Body BaseParam<NewUserSignParam> baseParam);

    //获取新人签到领取
    @Headers("BaseUrlName:url")
    @POST("/sign-in/sign")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> signNewUserReceive(@Body BaseParam<NewUserSignParam> baseParam);

}
