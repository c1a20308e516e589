/*
 * Declares the Retrofit endpoints for sign-in, registration, SMS codes, account recovery and login
 * authorisation. Each method POSTs one BaseParam wrapper to a fixed path and gets back a
 * BaseResponse whose first type argument is the payload and whose second is always EmptyBean.
 * Every method carries the same BaseUrlName header with value url, so anything that reads that
 * header treats all of these calls alike. Most methods return LiveData, which works only if the
 * Retrofit instance has a call adapter for LiveData. loginOneKey2 returns a plain Call, which the
 * caller must execute or enqueue itself.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.LoginOneKeyParam;
import com.selsano.www.api.params.LoginPhoneParam;
import com.selsano.www.api.params.LoginRecoverParam;
import com.selsano.www.api.params.LoginRegisterParam;
import com.selsano.www.api.params.LoginWechatParam;
import com.selsano.www.api.params.LoginYiDunParam;
import com.selsano.www.api.params.SmsParam;
import com.selsano.www.api.params.UploadPictureParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.LoginResultBean;
import com.selsano.www.bean.SmsBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.YiDunCheckBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginService {

    //注销恢复
    @Headers("BaseUrlName:url")
    @POST("/user/logout/recover")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> logoutRecover(@Body BaseParam<LoginRecoverParam> baseParam);

    //发送验证码
    @Headers("BaseUrlName:url")
    @POST("/tour/sms")
    LiveData<BaseResponse<SmsBean, EmptyBean>> getSmsCode(@Body BaseParam<SmsParam> baseParam);


    //手机号一键登录
    @Headers("BaseUrlName:url")
    @POST("/tour/login/phone/quickCL")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginOneKey(@Body BaseParam<LoginOneKeyParam> baseParam);

    //手机号一键登录
    @Headers("BaseUrlName:url")
    @POST("/tour/login/phone/quickCL")
    Call<BaseResponse<UserInfoBean, EmptyBean>> loginOneKey2(@Body BaseParam<LoginOneKeyParam> baseParam);

    //手机号登录
    @Headers("BaseUrlName:url")
    @POST("/tour/login/smscode")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginPhone(@Body BaseParam<LoginPhoneParam> baseParam);

    //微信登录
    @Headers("BaseUrlName:url")
    @POST("/tour/login/wechat")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginWechat(@Body BaseParam<LoginWechatParam> baseParam);

    //登录检测
    @Headers("BaseUrlName:url")
    @POST("/tour/check")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginCheck(@Body BaseParam<EmptyParam> baseParam);

    //易盾验证
    @Headers("BaseUrlName:url")
    @POST("/user/yidun/check")
    LiveData<BaseResponse<YiDunCheckBean, EmptyBean>> yiDunCheck(@Body BaseParam<LoginYiDunParam> baseParam);

    //注册
    @Headers("BaseUrlName:url")
    @POST("/tour/register")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginRegister(@Body BaseParam<LoginRegisterParam> baseParam);

    //绑定手机号
    @Headers("BaseUrlName:url")
    @POST("/tour/bind/phone")
    LiveData<BaseResponse<UserInfoBean, EmptyBean>> bindPhone(@Body BaseParam<LoginPhoneParam> baseParam);

    //变成男号
    @Headers("BaseUrlName:url")
    @POST("/user/change/boy")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> updateSexMan(@Body BaseParam<EmptyParam> baseParam);

    //登录授权
    @Headers("BaseUrlName:url")
    @POST("/user/auth")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> loginAuth(@Body BaseParam<UploadPictureParam> baseParam);

    //获取登录授权信息
    @Headers("BaseUrlName:url")
    @POST("/user/auth/get")
    LiveData<BaseResponse<LoginResultBean, EmptyBean>> getLoginAuthResult(@Body BaseParam<EmptyParam> baseParam);

}
