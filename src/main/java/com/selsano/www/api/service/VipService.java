/*
 * Declares the Retrofit endpoints under /vip for a daily popup, the VIP home, headwear listing and
 * selection, recharge options and best-meet data. Each method posts a BaseParam body to a
 * root-relative path and yields LiveData of a BaseResponse, so the Retrofit instance needs a
 * LiveData call adapter.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BestMeetParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.VipSetWearParam;
import com.selsano.www.api.params.VipWearParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.dialog.bean.BestMeetBean;
import com.selsano.www.dialog.bean.VipReChargeListBean;
import com.selsano.www.message.bean.VipDailyBean;
import com.selsano.www.mine.bean.VipBean;
import com.selsano.www.mine.bean.VipHeadWearBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Calls that take no input send EmptyParam. getDressUpList takes VipWearParam while setDressUp
 * takes VipSetWearParam, so listing headwear and choosing it use separate request types.
 * setDressUp's reply is typed with EmptyBean for both BaseResponse arguments, so it carries no
 * typed headwear data back.
 */
public interface VipService {
    /**
     * VIP每日弹窗信息
     */
    @Headers("BaseUrlName:url")
    @POST("/vip/popup")
    LiveData<BaseResponse<VipDailyBean, EmptyBean>> getVipPop(@Body BaseParam<EmptyParam> param);

    /**
     * VIP首页
     */
    @Headers("BaseUrlName:url")
    @POST("/vip/index")
    LiveData<BaseResponse<VipBean, EmptyBean>> getVipIndex(@Body BaseParam<EmptyParam> param);

    /**
     * VIP头饰列表
     */
    @Headers("BaseUrlName:url")
    @POST("/vip/dressUpList")
    LiveData<BaseResponse<List<VipHeadWearBean>, EmptyBean>> getDressUpList(@Body BaseParam<VipWearParam> param);

    /**
     * VIP充值列表
     */
    @Headers("BaseUrlName:url")
    @POST("/vip/chargeList")
    LiveData<BaseResponse<VipReChargeListBean, EmptyBean>> getChargeList(@Body BaseParam<EmptyParam> param);

    /**
     * VIP设置头饰
     */
    @Headers("BaseUrlName:url")
    @POST("/vip/setDressUp")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> setDressUp(@Body BaseParam<VipSetWearParam> param);

    /**
     * VIP最佳相遇
     */
    @Headers("BaseUrlName:url")
    @POST("/vip/bestMeet")
    LiveData<BaseResponse<BestMeetBean, EmptyBean>> getBestMeet(@Body BaseParam<BestMeetParam> param);


}
