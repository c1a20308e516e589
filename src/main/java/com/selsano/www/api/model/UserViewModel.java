/*
 * Sends the app's user-related requests to the server: online-status reports, profile and share
 * data, likes, blacklist, greetings, visitor and mailbox lists, intimacy data and app
 * configuration. There are three request styles. The online reporters build a Retrofit Call from
 * getService2 and handle the response inline. Most other methods get a LiveData from getService,
 * call the optional ResultCallBack's onStart first, then observe the LiveData with the given
 * LifecycleOwner and pass each response to the base class's resultSuccess. A few methods return
 * the LiveData for the caller to observe. Some handlers also write shared state before delivering
 * the result: app configuration goes into AppManager and GuardUtils, greeting counts into per-user
 * MMKV storage, and intimacy scores into the local room store.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.api.params.BaseListParam;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BlackListParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.GetUserInfoParam;
import com.selsano.www.api.params.GreetParam;
import com.selsano.www.api.params.IntimacyInfoParam;
import com.selsano.www.api.params.LikeBlackParam;
import com.selsano.www.api.params.LoginRecoverParam;
import com.selsano.www.api.params.MailboxSendParam;
import com.selsano.www.api.params.OtherInfoParam;
import com.selsano.www.api.params.PhotoZanParam;
import com.selsano.www.api.params.SendGreetBoyParam;
import com.selsano.www.api.params.ShareInfoParam;
import com.selsano.www.api.params.TheirIdParam;
import com.selsano.www.api.params.UserOnlineParam;
import com.selsano.www.api.params.VideoLikeParam;
import com.selsano.www.api.params.VisitListParam;
import com.selsano.www.api.params.getIntimacyListParam;
import com.selsano.www.api.service.DynamicService;
import com.selsano.www.api.service.UserService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.AppConfigBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.FriendAimBean;
import com.selsano.www.bean.FriendAimTitleBean;
import com.selsano.www.bean.GreetGiftBean;
import com.selsano.www.bean.ShareInfoBean;
import com.selsano.www.bean.SimpleUserInfoBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.bean.HighQualityRecommendBean;
import com.selsano.www.dynamic.bean.DynamicLikeBean;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.home.bean.WallBean;
import com.selsano.www.home.bean.WallListBean;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.IntimacyBean;
import com.selsano.www.message.bean.IntimacySimpleBean;
import com.selsano.www.message.bean.VisitListBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.mine.bean.MailboxFetchBean;
import com.selsano.www.mine.bean.MailboxListBean;
import com.selsano.www.mine.bean.Visit2Bean;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each callback-style call creates a new request LiveData and attaches a new anonymous observer,
 * so two calls give two separate deliveries to their callbacks. The only field is the
 * online-report counter.
 */
public class UserViewModel extends BaseViewModel {
    /**
     * This counter is shared by the boy and girl online reporters. It starts at 1, is sent with
     * each report, and goes up by one only when a response arrives, whatever its content; network
     * failures leave it unchanged.
     */
    private int mUpdateOnlineCount = 1;

    //上报男用户的在线状态
    public void updateBoyOnline(boolean isForeground) {
        // Reads the counter before any response has incremented it. Two reports sent before either
        // response arrives therefore carry the same count.
        UserOnlineParam userOnlineParam = new UserOnlineParam(isForeground, mUpdateOnlineCount);
        LogUtils.debug("UserOnlineBoy","param："+userOnlineParam);
        BaseParam<UserOnlineParam> baseParam = new BaseParam<>(userOnlineParam);
        // Unlike the other methods, this uses getService2 and enqueues a Retrofit Call directly,
        // so there is no LifecycleOwner and nothing is passed to resultSuccess.
        RetrofitClient.getInstance().getService2(UserService.class)
                .userBoyOnline(baseParam)
                .enqueue(new Callback<BaseResponse<EmptyBean, EmptyBean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<EmptyBean, EmptyBean>> call,
                                           Response<BaseResponse<EmptyBean, EmptyBean>> response) {
                        // Logs the count times 12 under a seconds label. With a count of 5, the
                        // log shows 60.
                        LogUtils.debug("UserOnlineBoy","时间s："+mUpdateOnlineCount*12);
                        mUpdateOnlineCount++;
                        // Retrofit gives a null body for non-2xx responses, so in that case no
                        // code is checked and the counter has already advanced.
                        if (response.body() != null) {
                            String code = response.body().getCode();
                            String message = response.body().getMessage();
                            //登录失效或被封禁时 直接返回登录页
                            if (!code.equals("S_OK")) {
                                // Only these four failure codes show the message and call
                                // enterLoginActivity with the code, message and errdata. Any other
                                // non-"S_OK" code is ignored without notice.
                                if ("F_AUTH".equals(code)
                                        || "F_BAN".equals(code)
                                        || "F_BAN_DEVICE".equals(code)
                                        || "F_LOGOUT".equals(code)) {
                                    ToastUtils.show(message);
                                    LoveApplication.getInstance().enterLoginActivity(code, message, response.body().getErrdata());
                                }
                            }
                        }
                    }

                    // The IOException branch is empty, so every failure, network or otherwise, is
                    // dropped without a log or retry.
                    @Override
                    public void onFailure(Call<BaseResponse<EmptyBean, EmptyBean>> call, Throwable t) {
                        //网络错误不做处理
                        if (t instanceof IOException) {
                        }
                    }
                });
    }

    //上报女用户的在线状态
    public void updateGirlOnline(boolean isForeground) {
        // Same steps as the boy report, but sent to userGirlOnline. It uses the same counter, so
        // calls to both reporters advance one shared sequence.
        UserOnlineParam userOnlineParam = new UserOnlineParam(isForeground, mUpdateOnlineCount);
        LogUtils.debug("UserOnlineGirl","param："+userOnlineParam);
        BaseParam<UserOnlineParam> baseParam = new BaseParam<>(userOnlineParam);
        RetrofitClient.getInstance().getService2(UserService.class).userGirlOnline(baseParam).enqueue(new Callback<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<EmptyBean, EmptyBean>> call,
                                   Response<BaseResponse<EmptyBean, EmptyBean>> response) {
                // The logged value is the shared counter times 12, as in the boy report.
                LogUtils.debug("UserOnlineGirl","时间s："+mUpdateOnlineCount*12);
                mUpdateOnlineCount++;
                if (response.body() != null) {
                    String code = response.body().getCode();
                    String message = response.body().getMessage();
                    //登录失效或被封禁时 直接返回登录页
                    if (!code.equals("S_OK")) {
                        // As in the boy report, only these four codes send the user to login,
                        // after showing the server's message.
                        if ("F_AUTH".equals(code)
                                || "F_BAN".equals(code)
                                || "F_BAN_DEVICE".equals(code)
                                || "F_LOGOUT".equals(code)) {
                            ToastUtils.show(message);
                            LoveApplication.getInstance().enterLoginActivity(code, message, response.body().getErrdata());
                        }
                    }
                }
            }

            // Failures are dropped without notice, and the counter is not advanced.
            @Override
            public void onFailure(Call<BaseResponse<EmptyBean, EmptyBean>> call, Throwable t) {
                //网络错误不做处理
                if (t instanceof IOException) {
                }
            }
        });
    }

    //获取分享内容数据Bean
    public void getShareInfo(final LifecycleOwner owner, String type, long targetId, final ResultCallBack callBack, final Object... objects) {
        // The callback is optional here. When it is present, onStart runs before the request is
        // built, so any start-of-request work happens before a response can arrive.
        if (callBack != null) {
            callBack.onStart();
        }
        ShareInfoParam param = new ShareInfoParam(type, targetId);
        BaseParam<ShareInfoParam> baseParam = new BaseParam<>(param);
        // The request is represented by the returned LiveData. Observing it with the owner means
        // delivery happens only while the owner is active, and the observer is removed when the
        // owner is destroyed.
        LiveData<BaseResponse<ShareInfoBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).shareInfo(baseParam);
        live.observe(owner, new Observer<BaseResponse<ShareInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<ShareInfoBean, EmptyBean> response) {
                // Uses the resultSuccess overload that takes a code, the response, the callback
                // and the extra objects. The objects reach resultSuccess unchanged, so callers can
                // tag which request the result belongs to.
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //获取用户信息
    public void getUserInfo(final LifecycleOwner owner, long targetId, boolean isVisit, final ResultCallBack callBack) {

        // The callback is required here, because onStart is called without a null check.
        callBack.onStart();
        GetUserInfoParam param = new GetUserInfoParam(targetId, isVisit);
        BaseParam<GetUserInfoParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<UserInfoBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getUserInfo(baseParam);
        live.observe(owner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> response) {
                // Uses the other resultSuccess overload, with a code and two integer slots all set
                // to 0 and no extra objects.
                resultSuccess(0, 0, 0, response, callBack);
            }
        });
    }

    //获取简单用户信息
    public void getOtherInfo(final LifecycleOwner owner, final ResultCallBack callBack) {
        // The no-argument OtherInfoParam carries no target id or entrance, unlike the overload
        // below.
        callBack.onStart();
        OtherInfoParam param = new OtherInfoParam();
        BaseParam<OtherInfoParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<SimpleUserInfoBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getOtherInfo(baseParam);
        live.observe(owner, new Observer<BaseResponse<SimpleUserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<SimpleUserInfoBean, EmptyBean> response) {
                resultSuccess(0, 0, 0, response, callBack);
            }
        });
    }

    //获取简单用户信息 --查看简单信息
    public void getOtherInfo(final LifecycleOwner owner, long theirId, String entrance, final ResultCallBack callBack) {
        callBack.onStart();
        // Puts the entrance string and target id into the request body. Otherwise the flow matches
        // the no-argument getOtherInfo, and the callback must be non-null.
        OtherInfoParam param = new OtherInfoParam(entrance, theirId);
        BaseParam<OtherInfoParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<SimpleUserInfoBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getOtherInfo(baseParam);
        live.observe(owner, new Observer<BaseResponse<SimpleUserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<SimpleUserInfoBean, EmptyBean> response) {
                resultSuccess(0, 0, 0, response, callBack);
            }
        });
    }

    //搭讪
    public LiveData<BaseResponse<GreetGiftBean, EmptyBean>> sendGreetBoy(List<Long> theirId) {
        // Returns the LiveData without observing it, so the request's result goes only to whoever
        // observes it; no callback or onStart is involved.
        SendGreetBoyParam param = new SendGreetBoyParam(theirId);
        BaseParam<SendGreetBoyParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).sendGreetBoy(baseParam);
    }

    //亲密度列表
    public LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getIntimacyList(List<Long> idList) {
        // Builds the body from the id list and returns the LiveData for the caller to observe. The
        // callback overload further down sends the same request.
        getIntimacyListParam param = new getIntimacyListParam(idList);
        BaseParam<getIntimacyListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getIntimacyList(baseParam);
    }

    //谁来看我 男端
    public void getVisit1List(LifecycleOwner owner, long userId, int page, String source, ResultCallBack callBack, Object... objects) {
        // The callback is optional. When it is present, onStart runs before the request starts.
        if (callBack != null) {
            callBack.onStart();
        }
        // Pages are fixed at 20 items, and the offset is page * 20. This makes page zero-based:
        // page 0 requests items 0 to 19, and page 3 starts at offset 60.
        VisitListParam param = new VisitListParam(20, page * 20, userId, source);
        BaseParam<VisitListParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<VisitListBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getVisit1List(baseParam);
        live.observe(owner, new Observer<BaseResponse<VisitListBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<VisitListBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //谁来看我 女端
    public void getVisit2List(LifecycleOwner owner, int page, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Uses the same 20-item, zero-based paging as the male visitor list. The third
        // BaseListParam argument is null, and no user id or source is sent.
        BaseListParam param = new BaseListParam(20, page * 20, null);
        BaseParam<BaseListParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<List<Visit2Bean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getVisit2List(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<Visit2Bean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<Visit2Bean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //申请好友列表(关注)
    public LiveData<BaseResponse<HomeBoyBean, EmptyBean>> getGreetGirlList(int offset, int lim) {
        // The parameter order differs from the method: BlackListParam takes the limit first and
        // the offset second, while this method takes the offset first.
        BlackListParam param = new BlackListParam(lim, offset);
        BaseParam<BlackListParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getGreetGirlList(baseParam);
    }

    //获取app 配置信息
    public void getAppConfig(final LifecycleOwner owner, final ResultCallBack callBack) {
        // The callback is required, because onStart is called without a null check.
        callBack.onStart();
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<AppConfigBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getAppConfig(baseParam);
        live.observe(owner, new Observer<BaseResponse<AppConfigBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<AppConfigBean, EmptyBean> response) {
                // Configuration is stored only when the code is "S_OK" and data is present.
                // Otherwise the previously stored values stay in place.
                if ("S_OK".equals(response.getCode())) {
                    if (response.getData() != null) {
                        // All three stores are written before resultSuccess runs, so callback code
                        // already reads the new config, intimacy limit and user steer.
                        AppManager.getInstance().setAppConfigBean(response.getData());
                        // Writes to a static field of GuardUtils, so the new limit applies across
                        // the whole app, not just this view model.
                        GuardUtils.intimacyLimit = response.getData().getGuardIntimacyLimit();
                        LoveApplication.getInstance().setUserSteer(response.getData().getUserSteer());
                    }
                }
                resultSuccess(0, 0, 0, response, callBack);
            }
        });
    }


    //recall sms
    public void recallSms(LifecycleOwner owner, ResultCallBack callBack) {
        // Sends an empty body. The callback must be non-null, and the result goes through
        // resultSuccess with all codes set to 0.
        callBack.onStart();
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).recallSms(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0, 0, 0, response, callBack);
            }
        });
    }

    //获取动态的未读数
    public LiveData<BaseResponse<DynamicLikeBean, EmptyBean>> dynamicUnread() {
        // This is the only request that uses DynamicService instead of UserService. It returns the
        // LiveData unobserved.
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(DynamicService.class).dynamicUnread(baseParam);
    }

    //点赞
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addLike(boolean onOff, long uid, String source) {
        // The same LikeBlackParam type is used for likes and for blacklist toggles. onOff, uid and
        // source go into the body as given.
        LikeBlackParam param = new LikeBlackParam(onOff, uid, source);
        BaseParam<LikeBlackParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).addLike(baseParam);
    }


    //超级点赞
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addSuperLike(boolean onOff, long uid, String source) {
        LikeBlackParam param = new LikeBlackParam(onOff, uid, source);
        // A super like differs from a plain like only in this type field. It is sent to the same
        // addLike endpoint.
        param.setType("SUPER_LIKE");
        BaseParam<LikeBlackParam> baseParam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).addLike(baseParam);
    }

    //申请好友列表(关注)  --带callback
    public void getGreetGirlList(final LifecycleOwner owner, int offset, int lim, final ResultCallBack callBack) {
        // This overload delivers through a callback instead of returning the LiveData. The
        // callback must be non-null.
        callBack.onStart();
        BlackListParam param = new BlackListParam(lim, offset);
        BaseParam<BlackListParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<HomeBoyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getGreetGirlList(baseParam);
        live.observe(owner, new Observer<BaseResponse<HomeBoyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<HomeBoyBean, EmptyBean> response) {
                // Passes RequestCode.CODE_GREET_BOY_LIST_DIALOG as the first argument to
                // resultSuccess, not 0.
                resultSuccess(RequestCode.CODE_GREET_BOY_LIST_DIALOG, 0, 0, response, callBack);
            }
        });
    }

    //打招呼，成功后记录当天的打招呼次数
    public void sendGreet(LifecycleOwner owner, long theirId, String module, ResultCallBack callBack) {
        // The callback must be non-null. Greeting counts are recorded only for an "S_OK" response,
        // and always before resultSuccess runs, so the callback sees the updated count.
        callBack.onStart();
        GreetParam param = new GreetParam(theirId, module);
        BaseParam<GreetParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<GreetGiftBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).sendGreet(baseParam);
        live.observe(owner, new Observer<BaseResponse<GreetGiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GreetGiftBean, EmptyBean> response) {
                if ("S_OK".equals(response.getCode())) {
                    // A male VIP user gets a separate counter for each target, scoped to the
                    // current uid. For target 42, the keys are "code_send_greet42" and
                    // "code_send_greet_time42".
                    if (AppUserManager.getInstance().isMan() && AppUserManager.getInstance().isVip()) {
                        // If the stored timestamp is today, the count is incremented and the
                        // timestamp is left alone. The timestamp therefore marks the first
                        // greeting of the day.
                        if (TimeUtils.isToday(MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_time" + theirId))) {
                            int count = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet" + theirId);
                            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet" + theirId, count + 1);
                        } else {
                            // On the first greeting of a new day, or when no timestamp is stored
                            // yet, the timestamp is set to now and the count restarts at 1. Counts
                            // from earlier days are discarded, not added to.
                            MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_time" + theirId, System.currentTimeMillis());
                            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet" + theirId, 1);
                        }
                    } else {
                        // Every other user records only greetings sent from the "INDEX" module.
                        // Any other module leaves the counters untouched.
                        if ("INDEX".equals(module)) {

                            // This uses one counter per current user across all targets, under the
                            // keys ending in an underscore. It follows the same rule: increment if
                            // the timestamp is today, otherwise reset it to now with a count of 1.
                            if (TimeUtils.isToday(MMKVUtils.decodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_time_"))) {
                                int count = MMKVUtils.decodeIntToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_");
                                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_", count + 1);
                            } else {
                                MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_time_", System.currentTimeMillis());
                                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_send_greet_", 1);
                            }
                        }
                    }

                }
                // The result is delivered with RequestCode.CODE_SEND_GREET for every response
                // code, including failures that recorded nothing.
                resultSuccess(RequestCode.CODE_SEND_GREET, 0, 0, response, callBack);
            }
        });
    }

    //请求交友目的列表
    public void getFriendAimList(final LifecycleOwner owner, ResultCallBack callBack, final Object... objects) {
        // The callback is optional here. The list response goes through resultSuccess together
        // with the caller's extra objects.
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam emptyParam = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(emptyParam);
        LiveData<BaseResponse<List<FriendAimBean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getFriendAimList(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<FriendAimBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<FriendAimBean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //获取交友目的称号
    public void getFriendAimTitle(final LifecycleOwner owner, long userId, final ResultCallBack callBack) {
        callBack.onStart();
        // The request body is built with LoginRecoverParam, which carries only the given userId.
        LoginRecoverParam param = new LoginRecoverParam(userId);
        BaseParam<LoginRecoverParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<FriendAimTitleBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getFriendAimTitle(baseParam);
        live.observe(owner, new Observer<BaseResponse<FriendAimTitleBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<FriendAimTitleBean, EmptyBean> response) {
                resultSuccess(0, 0, 0, response, callBack);
            }
        });
    }

    //加入/取消黑名单
    public void addBlack(final LifecycleOwner owner, long userId, final boolean on, String fromSource, final ResultCallBack callBack) {
        // The callback must be non-null. Passing on as true or false sends the same request with
        // opposite intent.
        callBack.onStart();
        LikeBlackParam param = new LikeBlackParam(on, userId, fromSource);
        BaseParam<LikeBlackParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).addBlack(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                // Passes the requested on flag to resultSuccess as 1 or 0 in the first integer
                // slot, so the result still carries which way the toggle went.
                resultSuccess(0, on ? 1 : 0, 0, response, callBack);
            }
        });
    }

    //点赞 --带callback
    public void addLike(final LifecycleOwner owner, final boolean on, long uid, String source, final ResultCallBack callBack) {
        // The callback is optional here, unlike addBlack, even though both use LikeBlackParam.
        if (callBack != null) {
            callBack.onStart();
        }
        LikeBlackParam param = new LikeBlackParam(on, uid, source);
        BaseParam<LikeBlackParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).addLike(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                // As with addBlack, the like direction travels as 1 or 0 in the first integer
                // slot.
                resultSuccess(0, on ? 1 : 0, 0, response, callBack);
            }
        });
    }

    //视频点赞
    public void addVideoLike(final LifecycleOwner owner, long uid, final boolean like, final ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        // VideoLikeParam takes the uid first and the flag second, the reverse of this method's
        // parameter order.
        VideoLikeParam param = new VideoLikeParam(uid, like);
        BaseParam<VideoLikeParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).addVideoLike(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                // The like flag becomes 1 or 0 in the first integer slot, matching the other
                // toggle methods.
                resultSuccess(0, like ? 1 : 0, 0, response, callBack);
            }
        });
    }

    //图片点赞
    public void addPhotoLike(final LifecycleOwner owner, long tid, final boolean on, final ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Unlike the other like toggles, the on flag is not passed to resultSuccess. A caller that
        // needs it must include it among the extra objects.
        PhotoZanParam param = new PhotoZanParam(tid, on);
        BaseParam<PhotoZanParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).addPhotoLike(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //获取亲密度，update为true时同步到本地数据库
    public void getIntimacyGet(LifecycleOwner owner, final long theirId, final boolean update, final ResultCallBack callBack) {
        // The callback is optional. theirId and update are final because the observer reads them
        // after the response arrives.
        if (callBack != null) {
            callBack.onStart();
        }
        IntimacyInfoParam param = new IntimacyInfoParam(theirId);
        BaseParam<IntimacyInfoParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<IntimacySimpleBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getIntimacyGet(baseParam);
        live.observe(owner, new Observer<BaseResponse<IntimacySimpleBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<IntimacySimpleBean, EmptyBean> success) {
                // The result is delivered before the local update, so callback code that reads the
                // room store immediately may still see the old score.
                resultSuccess(0, 0, 0, success, callBack);
                // The local store is written only when the caller asked for an update, the code is
                // "S_OK" and data is present. With update set to false, the score is only
                // reported.
                if (update && "S_OK".equals(success.getCode()) && success.getData() != null) {
                    // Stores the returned intimacyScore for theirId through the shared RoomTool2
                    // instance.
                    RoomTool2.Companion.instance().updateIntimacy(theirId,success.getData().getIntimacyScore());
                }
            }
        });
    }

    //获取墙列表V1
    public void getWallListV1(LifecycleOwner owner, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        // V1 returns a list of WallBean. The otherwise identical V2 below returns WallListBean
        // entries instead.
        LiveData<BaseResponse<List<WallBean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getWallListV1(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<WallBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<WallBean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //获取墙列表V2
    public void getWallListV2(LifecycleOwner owner, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        // Same empty request and delivery as V1, but the response type is a list of WallListBean.
        LiveData<BaseResponse<List<WallListBean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getWallListV2(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<WallListBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<WallListBean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //邀请认证
    public void inviteAuth(LifecycleOwner owner, long tid, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // The target id goes into a TheirIdParam. The response carries no data, so the result
        // depends on the code inside resultSuccess.
        TheirIdParam param = new TheirIdParam(tid);
        BaseParam<TheirIdParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).inviteAuth(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //搭讪
    public void sendGreetBoy(LifecycleOwner owner, List<Long> idList, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // This callback form sends the same request as the LiveData-returning sendGreetBoy. It
        // does not record greeting counts, unlike sendGreet.
        SendGreetBoyParam param = new SendGreetBoyParam(idList);
        BaseParam<SendGreetBoyParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<GreetGiftBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).sendGreetBoy(baseParam);
        live.observe(owner, new Observer<BaseResponse<GreetGiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GreetGiftBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //亲密度列表
    public void getIntimacyList(LifecycleOwner owner, List<Long> idList, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Matches the LiveData-returning getIntimacyList, but observes the result and hands it to
        // resultSuccess.
        getIntimacyListParam param = new getIntimacyListParam(idList);
        BaseParam<getIntimacyListParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getIntimacyList(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<UserInfoBean.UserBean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //领取邮件
    public void mailboxFetch(LifecycleOwner owner, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        // Sends an empty body. The mailbox item comes back as a MailboxFetchBean through the
        // shared result path.
        LiveData<BaseResponse<MailboxFetchBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).mailboxFetch(baseParam);
        live.observe(owner, new Observer<BaseResponse<MailboxFetchBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<MailboxFetchBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //发送邮件
    public void mailboxSend(LifecycleOwner owner, String content, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // The content string is sent as given. Empty or null content is not checked before the
        // request.
        MailboxSendParam param = new MailboxSendParam(content);
        BaseParam<MailboxSendParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<EmptyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).mailboxSend(baseParam);
        live.observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //发送的邮件列表
    public void mailboxSendList(LifecycleOwner owner, int page, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Sent mail is paged in blocks of 20 from a zero-based page. Page 2 starts at offset 40.
        BaseListParam param = new BaseListParam(20, page * 20, null);
        BaseParam<BaseListParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<List<MailboxListBean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).mailboxSendList(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<MailboxListBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<MailboxListBean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //领取的邮件列表
    public void mailboxFetchList(LifecycleOwner owner, int page, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Same paging as the sent list: a limit of 20 and an offset of page * 20.
        BaseListParam param = new BaseListParam(20, page * 20, null);
        BaseParam<BaseListParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<List<MailboxListBean>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).mailboxFetchList(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<MailboxListBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<MailboxListBean>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //获取高质量用户头像
    public void getBoyRecommendHeadList(LifecycleOwner owner, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        // The response data is a list of plain strings, not beans.
        LiveData<BaseResponse<List<String>, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getBoyRecommendHeadList(baseParam);
        live.observe(owner, new Observer<BaseResponse<List<String>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<String>, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //获取高质量用户推荐列表
    public void getBoyRecommendList(LifecycleOwner owner, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        // Returns one HighQualityRecommendBean, not a list. The flow matches the head-list
        // request.
        LiveData<BaseResponse<HighQualityRecommendBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getBoyRecommendList(baseParam);
        live.observe(owner, new Observer<BaseResponse<HighQualityRecommendBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<HighQualityRecommendBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

    //亲密度信息
    public void getIntimacyInfo(LifecycleOwner owner, long tid, ResultCallBack callBack, final Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Uses the same IntimacyInfoParam as getIntimacyGet, but asks getIntimacyInfo for the
        // fuller IntimacyBean and never writes to the local store.
        IntimacyInfoParam param = new IntimacyInfoParam(tid);
        BaseParam<IntimacyInfoParam> baseParam = new BaseParam<>(param);
        LiveData<BaseResponse<IntimacyBean, EmptyBean>> live = RetrofitClient.getInstance().getService(UserService.class).getIntimacyInfo(baseParam);
        live.observe(owner, new Observer<BaseResponse<IntimacyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<IntimacyBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }

}
