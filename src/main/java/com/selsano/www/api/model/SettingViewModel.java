/*
 * Wraps the settings, banner, pricing, youth-mode, chat, live and notification endpoints of
 * SettingService behind lifecycle-aware calls. Most methods follow the same steps. They signal
 * onStart on the ResultCallBack, wrap a request object in a BaseParam, get SettingService from the
 * RetrofitClient singleton, and observe the returned LiveData under the given LifecycleOwner. Each
 * emission goes to one of two inherited resultSuccess overloads: one takes three integer slots
 * (often a RequestCode constant first), the other takes one integer plus the caller's extra Object
 * arguments. getVersionInfo is the exception: it returns the LiveData itself and leaves observing
 * to the caller.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.params.BannerParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.ChatCloseGiftGuideParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.GradeParam;
import com.selsano.www.api.params.InChatParam;
import com.selsano.www.api.params.OtherSetParam;
import com.selsano.www.api.params.PriceParam;
import com.selsano.www.api.params.TargetIdParam;
import com.selsano.www.api.params.YouthModeParam;
import com.selsano.www.api.service.SettingService;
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

/**
 * Holds no fields, so calls may come in any order. Each call registers its own new observer on the
 * LiveData it gets, so repeated calls add separate observers.
 */
public class SettingViewModel extends BaseViewModel {

    /**
     * 10072
     * 获取轮播图
     */
    public void getBannerList(LifecycleOwner lifecycleOwner,String type, int requestCode, ResultCallBack resultCallBack) {
        // Runs before the request is built, so the caller sees the start even if a later step
        // throws. A null resultCallBack throws a NullPointerException here, before any request is
        // made.
        resultCallBack.onStart();
        BannerParam params = new BannerParam(type);
        BaseParam baseParam = new BaseParam(params);
        // Observing with lifecycleOwner ties delivery to its lifecycle. LiveData delivers only
        // while the owner is at least started and removes the observer once it is destroyed, so
        // results that arrive after that are not passed on.
        RetrofitClient.getInstance().getService(SettingService.class).getBannerList(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<HomeBoyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<HomeBoyBean, EmptyBean> result) {
                        // Passes the caller's requestCode in the second slot, which lets one
                        // callback tell apart banner requests made for different types. The third
                        // slot is fixed at 0.
                        resultSuccess(RequestCode.CODE_GET_BANNER_LIST,requestCode, 0, result, resultCallBack);
                    }
                });
    }


    /**
     * 10073
     * 获取无限推图
     */
    public void getBannerGuide(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        // Endpoints without inputs still send an EmptyParam inside BaseParam, so the service
        // method always gets a BaseParam argument.
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).getBannerGuide(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<HomeGuideBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<HomeGuideBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_GET_BANNER_GUIDE,0, 0, result, resultCallBack);
                    }
                });
    }


    /**
     * 10080
     * 获取闪屏页
     */
    public void getBannerSplash(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).getBannerSplash(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<BannerSplashBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<BannerSplashBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_GET_BANNER_SPLASH,0, 0, result, resultCallBack);
                    }
                });
    }


    /**
     * 10070
     * 获取价格配置
     */
    public void getPriceInfo(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).getPriceInfo(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<PriceBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<PriceBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_GET_PRICE_INFO,0, 0, result, resultCallBack);
                    }
                });
    }

    /**
     * 10071
     * 设置价格配置
     */
    public void setPriceInfo(LifecycleOwner lifecycleOwner, int price, String type, int id, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        // Only price and type go into the request; id is not sent to the server.
        PriceParam params = new PriceParam(price,type);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).setPriceInfo(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        // id reaches the callback only through the third slot. For example,
                        // setPriceInfo(owner, 30, type, 5, cb) reports CODE_SET_PRICE_INFO with
                        // slots 0 and 5, which lets the caller match the response to the item it
                        // changed.
                        resultSuccess(RequestCode.CODE_SET_PRICE_INFO,0, id, result, resultCallBack);
                    }
                });
    }

    public void setYouthMode(LifecycleOwner lifecycleOwner, int status, String psd, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        // status and psd travel together in one YouthModeParam.
        YouthModeParam params = new YouthModeParam(status, psd);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).setYouthMode(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        // status is put in the second slot. A call with status 1 reaches
                        // resultSuccess as (CODE_YOUTH_MODE, 1, 0, result, callback).
                        resultSuccess(RequestCode.CODE_YOUTH_MODE, status, 0, result, resultCallBack);
                    }
                });
    }

    //获取青少年模式数据
    public void getYouthModeList(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack, Object... obj) {
        // onStart is skipped when resultCallBack is null, but the callback is still passed to
        // resultSuccess as given.
        if (resultCallBack != null)
            resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).getYouthModeList(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<List<YouthModeDataBean>, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<List<YouthModeDataBean>, EmptyBean> result) {
                        // Uses the overload without a RequestCode constant. obj, the caller's
                        // varargs, is forwarded to resultSuccess unchanged along with the list
                        // response.
                        resultSuccess(0, result, resultCallBack, obj);
                    }
                });
    }


    //10086 设置等级隐身
    public void setGradeMode(LifecycleOwner lifecycleOwner, boolean hideLevel, String hideLevelLabels, List<String> singleHideLevel, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        GradeParam params;
        // A non-null, non-empty singleHideLevel wins and hideLevelLabels is then ignored. For
        // example, singleHideLevel = ["a"] builds the list form, while null or an empty list falls
        // back to the hideLevelLabels string.
        if (singleHideLevel != null && !singleHideLevel.isEmpty()) {
            params = new GradeParam(hideLevel, singleHideLevel);
        } else {
            params = new GradeParam(hideLevel, hideLevelLabels);
        }
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).setGradeMode(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_GRADE, 0, 0, result, resultCallBack);
                    }
                });
    }


    //10111 获取设置页通用配置
    public void getSettingComm(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).getSettingComm(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<SettingCommBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<SettingCommBean, EmptyBean> result) {
                        resultSuccess(RequestCode.CODE_MY_SETTING,0, 0, result, resultCallBack);
                    }
                });
    }


    //获取版本信息
    //liveData 方式
    public LiveData<BaseResponse<VersionBean, EmptyBean>> getVersionInfo() {
        // No onStart, observer or resultSuccess is involved here. The caller must observe the
        // returned LiveData and handle the response itself.
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        return RetrofitClient.getInstance().getService(SettingService.class).getVersionInfo(baseParam);
    }

    // 回调 方式
    public void getVersionInfoV2(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        // Calls getVersionInfoV2, a different service method from the one getVersionInfo uses.
        RetrofitClient.getInstance().getService(SettingService.class).getVersionInfoV2(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<VersionBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<VersionBean, EmptyBean> result) {
                        // All three integer slots are 0, so the callback gets no RequestCode
                        // constant to tell this response from others reported the same way.
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }

    // 其他设置操作
    public void otherSet(LifecycleOwner lifecycleOwner, String type, int status, ResultCallBack resultCallBack) {
        resultCallBack.onStart();
        // type and status are both sent in one OtherSetParam, and the response is typed with
        // EmptyBean data.
        OtherSetParam params = new OtherSetParam(type, status);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).otherSet(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }

    // 进入聊天
    public void inChat(LifecycleOwner lifecycleOwner, long targetId, String source, boolean chatRead, ResultCallBack resultCallBack) {
        // A null resultCallBack only skips onStart; the request is still sent and the null
        // callback is still passed on to resultSuccess.
        if (resultCallBack != null)
            resultCallBack.onStart();
        // targetId, source and chatRead all go into one InChatParam.
        InChatParam params = new InChatParam(targetId, source, chatRead);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).inChat(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }

    // 退出聊天
    public void outChat(LifecycleOwner lifecycleOwner, long targetId, ResultCallBack resultCallBack) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        // Only targetId is sent, wrapped in TargetIdParam.
        TargetIdParam params = new TargetIdParam(targetId);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).outChat(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }


    // 关闭礼物引导
    public void chatCloseGiftGuide(LifecycleOwner lifecycleOwner, long guideId, ResultCallBack resultCallBack) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        // guideId is the only request field. Like the other chat calls, it reports with all three
        // integer slots at 0.
        ChatCloseGiftGuideParam params = new ChatCloseGiftGuideParam(guideId);
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).chatCloseGiftGuide(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }

    // 随机开始一场直播
    public void randomOpenLive(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        // The response is typed as RandomLiveBean and reported through the three-slot overload
        // with every slot at 0.
        RetrofitClient.getInstance().getService(SettingService.class).randomOpenLive(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<RandomLiveBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<RandomLiveBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }

    // 获取直播引导条data
    public void getLiveGuideBanner(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        // The response is typed as LiveGuideBean. Like randomOpenLive, it tolerates a null
        // callback for onStart.
        RetrofitClient.getInstance().getService(SettingService.class).getLiveGuideBanner(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<LiveGuideBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<LiveGuideBean, EmptyBean> result) {
                        resultSuccess(0, 0, 0, result, resultCallBack);
                    }
                });
    }

    // 获取省钱卡 data
    public void getSaveMoneyCardInfo(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack, Object... obj) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).getSaveMoneyCardInfo(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<SaveMoneyCardBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<SaveMoneyCardBean, EmptyBean> result) {
                        // Uses the varargs overload like getYouthModeList, so obj is forwarded
                        // unchanged with the SaveMoneyCardBean response.
                        resultSuccess(0, result, resultCallBack, obj);
                    }
                });
    }

    /**
     * Sends an EmptyParam to openAppNotification. onStart is skipped for a null callback, and obj
     * goes with the EmptyBean-typed response to resultSuccess.
     */
    public void openAppNotification(LifecycleOwner lifecycleOwner, ResultCallBack resultCallBack, Object... obj) {
        if (resultCallBack != null)
            resultCallBack.onStart();
        EmptyParam params = new EmptyParam();
        BaseParam baseParam = new BaseParam(params);
        RetrofitClient.getInstance().getService(SettingService.class).openAppNotification(baseParam)
                .observe(lifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                        resultSuccess(0, response, resultCallBack, obj);
                    }
                });
    }
}
