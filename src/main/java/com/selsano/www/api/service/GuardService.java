/*
 * Declares the Retrofit POST endpoints for guard features: the guard list, the invite discount
 * tip, the guard info popup, guard submission and entrance info. Each request wraps its parameter
 * in BaseParam and carries the header BaseUrlName set to url.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.GuardInfo2Param;
import com.selsano.www.api.params.GuardInfoParam;
import com.selsano.www.api.params.GuardListParam;
import com.selsano.www.api.params.GuardSubmitParam;
import com.selsano.www.api.params.GuardTipsParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.mine.bean.GuardListBean;
import com.selsano.www.mine.bean.GuardPopBean;
import com.selsano.www.mine.bean.GuardTipsBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GuardService {

    /**
     * 守护列表
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/guard/list")
    LiveData<BaseResponse<GuardListBean, EmptyBean>> getGuardList(@Body BaseParam<GuardListParam> param);

    @Headers({"BaseUrlName:url"})
    @POST("/guard/inviteDiscountTip")
    LiveData<BaseResponse<GuardTipsBean, EmptyBean>> guardTips(@Body BaseParam<GuardTipsParam> param);

    @Headers({"BaseUrlName:url"})
    @POST("/guard/get/info")
    LiveData<BaseResponse<GuardPopBean, EmptyBean>> getGuardInfoPop(@Body BaseParam<GuardInfo2Param> param);

    /**
     * Unlike the other endpoints here, the data part of the response is a plain String rather than
     * a bean.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/guard/submit")
    LiveData<BaseResponse<String, EmptyBean>> guardSubmit(@Body BaseParam<GuardSubmitParam> param);

    @Headers({"BaseUrlName:url"})
    @POST("/guard/entrance/info")
    LiveData<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>> getGuardInfo(@Body BaseParam<GuardInfoParam> param);

    /**
     * Same path and body as getGuardInfo, but returns a Call that sends nothing until the caller
     * executes or enqueues it, for use outside a LiveData observer.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/guard/entrance/info")
    Call<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>> getGuardInfoMain(@Body BaseParam<GuardInfoParam> param);


}
