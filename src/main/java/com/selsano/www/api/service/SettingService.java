/*
 * Declares the Retrofit endpoints for app settings and related reads. These cover version checks,
 * privacy and common settings, banners, price configuration, youth mode, chat presence, random
 * live start, the save-money card entrance and push confirmation. Each method POSTs a BaseParam
 * body to a fixed path with the BaseUrlName header set to url, and the result is wrapped in a
 * BaseResponse with EmptyBean as its second type argument. All methods except pushConfirm return
 * LiveData, which needs a matching call adapter on the Retrofit instance. pushConfirm returns a
 * Call, so it can be executed synchronously or enqueued outside any observer.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.params.BannerParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.ChatCloseGiftGuideParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.GradeParam;
import com.selsano.www.api.params.InChatParam;
import com.selsano.www.api.params.OtherSetParam;
import com.selsano.www.api.params.PriceParam;
import com.selsano.www.api.params.PushExtraParam;
import com.selsano.www.api.params.TargetIdParam;
import com.selsano.www.api.params.YouthModeParam;
import com.selsano.www.bean.BannerSplashBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.RandomLiveBean;
import com.selsano.www.bean.SaveMoneyCardBean;
import com.selsano.www.bean.VersionBean;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.home.bean.HomeGuideBean;
import com.selsano.www.home.bean.LiveGuideBean;
import com.selsano.www.mine.bean.PriceBean;
import com.selsano.www.mine.bean.SettingCommBean;
import com.selsano.www.mine.bean.YouthModeDataBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * getVersionInfo and getVersionInfoV2 call different paths but parse into the same VersionBean, so
 * a field added for one affects both. getYouthModeList is the only method here whose payload is a
 * List, so the converter must read a JSON array in the data position. inChat and outChat form a
 * pair on the chat paths, but they take different body types: InChatParam and TargetIdParam.
 * pushConfirm returns a Retrofit Call, which can run only once, so reporting a second confirmation
 * needs a new call or clone().
 */
public interface SettingService {

    //获取版本信息
    @Headers("BaseUrlName:url")
    @POST("/misc/version")
    LiveData<BaseResponse<VersionBean, EmptyBean>> getVersionInfo(@Body BaseParam<EmptyParam> baseParam);

    //获取版本信息
    @Headers("BaseUrlName:url")
    @POST("/misc/version/new")
    LiveData<BaseResponse<VersionBean, EmptyBean>> getVersionInfoV2(@Body BaseParam<EmptyParam> baseParam);

    //获取公共设置
    @Headers("BaseUrlName:url")
    @POST("/privacy/get/setting")
    LiveData<BaseResponse<SettingCommBean, EmptyBean>> getSettingComm(@Body BaseParam<EmptyParam> baseParam);

    //获取bannel列表
    @Headers("BaseUrlName:url")
    @POST("/banner/list")
    LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getBannerList(@Body BaseParam<BannerParam> baseParam);

    //获取bannel引导
    @Headers("BaseUrlName:url")
    @POST("/banner/index/guide")
    LiveData<BaseResponse<HomeGuideBean, EmptyBean>> getBannerGuide(@Body BaseParam<EmptyParam> baseParam);

    //获取直播引导banner
    @Headers("BaseUrlName:url")
    @POST("/live/getLiveBanner")
    LiveData<BaseResponse<LiveGuideBean, EmptyBean>> getLiveGuideBanner(@Body BaseParam<EmptyParam> baseParam);

    //获取启动页banner
    @Headers("BaseUrlName:url")
    @POST("/banner/app/start")
    LiveData<BaseResponse<BannerSplashBean, EmptyBean>> getBannerSplash(@Body BaseParam<EmptyParam> baseParam);

    //打开应用通知
    @Headers("BaseUrlName:url")
    @POST("/job/openAppNotification")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> openAppNotification(@Body BaseParam<EmptyParam> baseParam);

    //设置价格
    @Headers("BaseUrlName:url")
    @POST("/priceconf/set")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> setPriceInfo(@Body BaseParam<PriceParam> baseParam);

    //获取价格
    @Headers("BaseUrlName:url")
    @POST("/priceconf/index")
    LiveData<BaseResponse<PriceBean, EmptyBean>> getPriceInfo(@Body BaseParam<EmptyParam> baseParam);

    //其他设置
    @Headers("BaseUrlName:url")
    @POST("/priceconf/otherSet")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> otherSet(@Body BaseParam<OtherSetParam> baseParam);

    //设置年龄分级
    @Headers("BaseUrlName:url")
    @POST("/privacy/set")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> setGradeMode(@Body BaseParam<GradeParam> baseParam);

    //获取青少年模式列表
    @Headers("BaseUrlName:url")
    @POST("/youth/youthModeIndex")
    LiveData<BaseResponse<List<YouthModeDataBean>, EmptyBean>> getYouthModeList(@Body BaseParam<EmptyParam> baseParam);

    //设置青少年模式
    @Headers("BaseUrlName:url")
    @POST("/youth/set")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> setYouthMode(@Body BaseParam<YouthModeParam> baseParam);

    //进入聊天
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/inChat")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> inChat(@Body BaseParam<InChatParam> baseParam);

    //离开聊天
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/leaveChat")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> outChat(@Body BaseParam<TargetIdParam> baseParam);

    //关闭送礼引导
    @Headers("BaseUrlName:url")
    @POST("/friend/chat/closeGiftGuide")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> chatCloseGiftGuide(@Body BaseParam<ChatCloseGiftGuideParam> baseParam);

    //随机开播
    @Headers("BaseUrlName:url")
    @POST("/live/randomLive")
    LiveData<BaseResponse<RandomLiveBean, EmptyBean>> randomOpenLive(@Body BaseParam<EmptyParam> baseParam);

    //获取节省卡入口图标
    @Headers("BaseUrlName:url")
    @POST("/moneySaveCard/entrance")
    LiveData<BaseResponse<SaveMoneyCardBean, EmptyBean>> getSaveMoneyCardInfo(@Body BaseParam<EmptyParam> baseParam);

    //推送确认上报
    @Headers("BaseUrlName:url")
    @POST("/recall/push/confirm")
    Call<BaseResponse<EmptyBean, EmptyBean>> pushConfirm(@Body BaseParam<PushExtraParam> baseParam);
}
