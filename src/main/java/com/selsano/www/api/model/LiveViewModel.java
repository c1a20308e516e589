/*
 * Wraps live-room requests to LiveService: the online-user list, a user's wish information,
 * switching wishes on or off, updating the wish gift list, drawing random wish gifts and a user's
 * wish ranking. Each method calls onStart, wraps a parameter object in BaseParam, observes the
 * returned LiveData with the given LifecycleOwner and hands every response to resultSuccess with
 * the same callback. liveOnlineUserList calls onStart without a null check, so its callback must
 * be non-null.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.LiveOnlineUserListParam;
import com.selsano.www.api.params.LiveWishInfoParam;
import com.selsano.www.api.params.LiveWishSwitchParam;
import com.selsano.www.api.params.LiveWishUpdateParam;
import com.selsano.www.api.service.LiveService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.live.bean.LiveUserOnlineBean;
import com.selsano.www.live.bean.LiveWishInfoBean;
import com.selsano.www.live.bean.LiveWishUserBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * 直播相关接口
 */
public class LiveViewModel extends BaseViewModel {

    /**
     * 直播间在线人员接口，每页20条
     * @param owner 绑定生命周期的类
     * @param page 页码
     * @param liveId 直播间ID
     * @param source 来源
     * @param callBack 请求回调
     */
    public void liveOnlineUserList(LifecycleOwner owner, int page, long liveId, String source, ResultCallBack callBack) {
        callBack.onStart();
        // The page number becomes a fixed size of 20 and a start of page * 20. Page 0 starts at 0
        // and page 3 starts at 60, so pages count from zero.
        LiveOnlineUserListParam liveOnlineUserListParam = new LiveOnlineUserListParam(20, page * 20, liveId, source);
        BaseParam<LiveOnlineUserListParam> test = new BaseParam<>(liveOnlineUserListParam);
        LiveData<BaseResponse<LiveUserOnlineBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LiveService.class).liveOnlineUserList(test);
        // Observation ends with the owner's lifecycle, so a response that arrives after the owner
        // is destroyed is not delivered.
        liveData.observe(owner, new Observer<BaseResponse<LiveUserOnlineBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<LiveUserOnlineBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 许愿信息
     * @param owner 绑定生命周期的类
     * @param userId 用户ID
     * @param callBack 请求回调
     */
    public void liveWishInfo(LifecycleOwner owner, long userId, ResultCallBack callBack) {
        // Unlike liveOnlineUserList, this method and the ones after it accept a null callback.
        // onStart is skipped, and the null is still passed on to resultSuccess.
        if(callBack != null) {
            callBack.onStart();
        }
        LiveWishInfoParam liveWishInfoParam = new LiveWishInfoParam(userId);
        BaseParam<LiveWishInfoParam> test = new BaseParam<>(liveWishInfoParam);
        LiveData<BaseResponse<LiveWishInfoBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LiveService.class).liveWishInfo(test);
        liveData.observe(owner, new Observer<BaseResponse<LiveWishInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<LiveWishInfoBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 直播内许愿开关
     * @param owner 绑定生命周期的类
     * @param switchOpen 开关
     * @param goodsIds 许愿礼物ID
     * @param callBack 请求回调
     */
    public void liveWishSwitch(LifecycleOwner owner, boolean switchOpen, List<Integer> goodsIds, ResultCallBack callBack) {
        if(callBack != null) {
            callBack.onStart();
        }
        LiveWishSwitchParam liveWishSwitchParam = new LiveWishSwitchParam(switchOpen, goodsIds);
        BaseParam<LiveWishSwitchParam> test = new BaseParam<>(liveWishSwitchParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LiveService.class).liveWishSwitch(test);
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                // The second argument carries the requested switch state, 1 for on and 0 for off,
                // where the other calls pass 0. The value comes from the method parameter, not
                // from the response.
                resultSuccess(0, switchOpen ? 1 : 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 直播内许愿更新
     * @param owner 绑定生命周期的类
     * @param auto 自动补充
     * @param goodsIds 许愿礼物ID
     * @param callBack 请求回调
     */
    public void liveWishUpdate(LifecycleOwner owner, boolean auto, List<Integer> goodsIds, ResultCallBack callBack) {
        if(callBack != null) {
            callBack.onStart();
        }
        // auto and goodsIds are sent together in one parameter object, so every update carries
        // both.
        LiveWishUpdateParam liveWishUpdateParam = new LiveWishUpdateParam(auto, goodsIds);
        BaseParam<LiveWishUpdateParam> test = new BaseParam<>(liveWishUpdateParam);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LiveService.class).liveWishUpdate(test);
        liveData.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 随机获取许愿礼物
     * @param owner 绑定生命周期的类
     * @param callBack 请求回调
     */
    public void liveWishRandomGift(LifecycleOwner owner, ResultCallBack callBack) {
        if(callBack != null) {
            callBack.onStart();
        }
        // The random-gift endpoint takes no input, so an EmptyParam is wrapped to keep the request
        // body in the same BaseParam shape as the other calls.
        EmptyParam liveWishRandomGiftParam = new EmptyParam();
        BaseParam<EmptyParam> test = new BaseParam<>(liveWishRandomGiftParam);
        // The data here is a list of LiveWishInfoBean.LiveWishGiftBean, not a single bean, so the
        // callback receives a list.
        LiveData<BaseResponse<List<LiveWishInfoBean.LiveWishGiftBean>, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LiveService.class).liveWishRandomGift(test);
        liveData.observe(owner, new Observer<BaseResponse<List<LiveWishInfoBean.LiveWishGiftBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<LiveWishInfoBean.LiveWishGiftBean>, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }

    /**
     * 许愿用户信息
     * @param owner 绑定生命周期的类
     * @param userId 用户ID
     * @param callBack 请求回调
     */
    public void liveWishUserRank(LifecycleOwner owner, long userId, ResultCallBack callBack) {
        if(callBack != null) {
            callBack.onStart();
        }
        // This reuses LiveWishInfoParam, the same user-ID parameter as liveWishInfo. Only the
        // endpoint and the LiveWishUserBean response type differ.
        LiveWishInfoParam liveWishInfoParam = new LiveWishInfoParam(userId);
        BaseParam<LiveWishInfoParam> test = new BaseParam<>(liveWishInfoParam);
        LiveData<BaseResponse<LiveWishUserBean, EmptyBean>> liveData =
                RetrofitClient.getInstance().getService(LiveService.class).liveWishUserRank(test);
        liveData.observe(owner, new Observer<BaseResponse<LiveWishUserBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<LiveWishUserBean, EmptyBean> tBaseResponse) {
                resultSuccess(0, 0, 0, tBaseResponse, callBack);
            }
        });
    }
}
