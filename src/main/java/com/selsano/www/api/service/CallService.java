/*
 * Declares the Retrofit endpoints the call feature uses to dial, answer, send heartbeats during a
 * call and hang up, with separate boy and girl paths for dialing, answering and heartbeats, plus
 * lookups for batch online status, end-of-call info and intimacy. Every method is a POST whose
 * body is a BaseParam wrapping that endpoint's own parameter type, and every request carries the
 * header BaseUrlName with value url. LiveData methods deliver the parsed BaseResponse to
 * observers, while methods returning Call leave execution to the caller, which may run them
 * synchronously. The boy answer, girl answer and hang-up paths are each declared in both forms,
 * sharing the same path and body type.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BlackListParam;
import com.selsano.www.api.params.CallAnswerParam;
import com.selsano.www.api.params.CallDialParam;
import com.selsano.www.api.params.CallHangUpParam;
import com.selsano.www.api.params.UpdateOnlineParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.bean.CallHangBean;
import com.selsano.www.call.bean.HbBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Responses are typed BaseResponse<data, EmptyBean>: the boy and girl dial and answer calls return
 * CallDialBean, heartbeats return HbBean, and hang-up and end-info return CallHangBean, so code
 * reading call state must match each endpoint to its bean.
 */
public interface CallService {
    /**
     *Agora接听
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/ehlo")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> callAgoraAnswer(@Body BaseParam<CallHangUpParam> param);

    /**
     * Agora呼叫
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/helo")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> callAgoraDial(@Body BaseParam<CallHangUpParam> param);

    /**
     * 用户接听(boy)接口，同步调用
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/boy/idal")
    Call<BaseResponse<CallDialBean, EmptyBean>> callBoyAnswer2(@Body BaseParam<CallAnswerParam> param);


    /**
     *用户接听(boy)接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/boy/idal")
    LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyAnswer(@Body BaseParam<CallAnswerParam> param);


    /**
     *通话心跳(boy)接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/boy/hb")
    Call<BaseResponse<HbBean, EmptyBean>> callBoyCalling(@Body BaseParam<CallHangUpParam> param);


    /**
     *用户呼叫(boy)接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/boy/dial")
    LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyDial(@Body BaseParam<CallDialParam> param);

    /**
     * 用户接听(girl)接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/girl/idal")
    Call<BaseResponse<CallDialBean, EmptyBean>> callGirlAnswer2(@Body BaseParam<CallAnswerParam> param);
    /**
     * 用户接听(girl)接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/girl/idal")
    LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlAnswer(@Body BaseParam<CallAnswerParam> param);

    /**
     * Girl-side heartbeat, mirroring callBoyCalling with the same CallHangUpParam body and HbBean
     * result; it returns a Call, so nothing is sent until the caller executes or enqueues it.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/girl/hb")
    Call<BaseResponse<HbBean, EmptyBean>> callGirlCalling(@Body BaseParam<CallHangUpParam> param);
    /**
     * 用户呼叫(girl)接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/girl/dial")
    LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlDial(@Body BaseParam<CallDialParam> param);

    /**
     * 用户主动挂断接口
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/hang")
    LiveData<BaseResponse<CallHangBean, EmptyBean>> callHangUp(@Body BaseParam<CallHangUpParam> param);

    /**
     * Posts to the same /call/hang path with the same body as callHangUp, but as a Call the caller
     * runs itself, for example with execute() when the result is needed in place rather than
     * through a LiveData observer.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/hang")
    Call<BaseResponse<CallHangBean, EmptyBean>> callHangUp2(@Body BaseParam<CallHangUpParam> param);
    /**
     * 批量获取用户在线状态
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/user/list/online/batch")
    LiveData<BaseResponse<List<UserInfoBean.UserBean.OnlineBean>, EmptyBean>> updateOnline(@Body BaseParam<UpdateOnlineParam> param);

    /**
     * 通话结束信息
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/end/index")
    LiveData<BaseResponse<CallHangBean, EmptyBean>> callEndInfo(@Body BaseParam<CallHangUpParam> param);

    /**
     * 获取用户亲密度
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/relation/list/intimacy")
    LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> intimacyList(@Body BaseParam<BlackListParam> param);


}
