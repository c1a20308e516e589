/*
 * Wraps the guard endpoints of GuardService. Most methods call onStart, build a parameter object
 * and wrap it in BaseParam. They then observe the LiveData from the shared RetrofitClient with the
 * given LifecycleOwner and pass each response to resultSuccess. getGuardInfoMain instead enqueues
 * a Retrofit Call. Both submit and guardSubmit open the app's recharge dialog when the server
 * answers with the code F_BALANCE. getGuardInfo and submit call onStart without a null check, so
 * they need a callback; the other methods accept null.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.GuardInfo2Param;
import com.selsano.www.api.params.GuardInfoParam;
import com.selsano.www.api.params.GuardListParam;
import com.selsano.www.api.params.GuardSubmitParam;
import com.selsano.www.api.params.GuardTipsParam;
import com.selsano.www.api.service.GuardService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.enums.RechargeSourceType;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.mine.bean.GuardListBean;
import com.selsano.www.mine.bean.GuardPopBean;
import com.selsano.www.mine.bean.GuardTipsBean;
import com.selsano.www.api.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuardModel extends BaseViewModel {

    /**
     * 查询守护信息
     */
    public void getGuardInfo(LifecycleOwner owner, boolean isRegisterUser, long theirId, ResultCallBack callBack) {
        // A null callBack throws here, before the request is built.
        callBack.onStart();

        GuardInfoParam param = new GuardInfoParam(isRegisterUser, theirId);

        BaseParam<GuardInfoParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GuardService.class).getGuardInfo(baseParam).observe(owner, new Observer<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean> guardInfoVOEmptyBeanBaseResponse) {
                resultSuccess(0, 0,0, guardInfoVOEmptyBeanBaseResponse, callBack);
            }
        });
    }

    /**
     * Uses getService2 and a plain Retrofit Callback instead of LiveData, so it can be called with
     * no LifecycleOwner. A response with a null body, or a network failure, reaches the callback
     * through resultFailed.
     */
    public void getGuardInfoMain(boolean isRegisterUser, long theirId, ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }

        GuardInfoParam param = new GuardInfoParam(isRegisterUser, theirId);

        BaseParam<GuardInfoParam> baseParam = new BaseParam<>(param);

        // Since no owner is involved, the callback is not removed when a screen closes and may run
        // after it is gone.
        RetrofitClient.getInstance().getService2(GuardService.class).getGuardInfoMain(baseParam).enqueue(new Callback<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>> call, Response<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>> response) {
                // Error responses from Retrofit have a null body, so they end as a failure.
                if (response.body() != null) {
                    resultSuccess(0, 0, 0, response.body(), callBack);
                } else {
                    resultFailed(new Throwable("body is null"), callBack);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UserInfoBean.GuardInfoVO, EmptyBean>> call, Throwable t) {
                // Retrofit calls onFailure when no HTTP response was obtained, for example a
                // network error or a cancelled call.
                resultFailed(t, callBack);
            }
        });
    }

    /**
     * 获取守护列表
     */
    public void getGuardList(LifecycleOwner owner, int guardType, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        GuardListParam param = new GuardListParam(guardType);

        BaseParam<GuardListParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GuardService.class).getGuardList(baseParam).observe(owner, new Observer<BaseResponse<GuardListBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GuardListBean, EmptyBean> guardListBeanEmptyBeanBaseResponse) {
                // The response goes to the objects form of resultSuccess, so the caller's extra
                // objects come back with it.
                resultSuccess(0, guardListBeanEmptyBeanBaseResponse, callBack, objects);
            }
        });
    }

    /**
     * 拉新提交
     */
    public void submit(LifecycleOwner owner, int guardAmount, long guardId, String guardType, ResultCallBack callBack) {
        callBack.onStart();

        // Argument order differs between the two submit paths: submit takes (guardAmount, guardId,
        // guardType), guardSubmit takes (guardType, guardId, guardAmount), but both build
        // GuardSubmitParam as (guardAmount, guardId, guardType).
        GuardSubmitParam param = new GuardSubmitParam(guardAmount, guardId, guardType);

        BaseParam<GuardSubmitParam> baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService(GuardService.class).guardSubmit(baseParam).observe(owner, new Observer<BaseResponse<String, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<String, EmptyBean> stringEmptyBeanBaseResponse) {
                // resultSuccess runs first, so the callback sees an F_BALANCE response before the
                // recharge dialog is requested.
                resultSuccess(0, 0, 0, stringEmptyBeanBaseResponse, callBack);
                // The constant-first equals means a null code is simply not F_BALANCE. The
                // recharge source is set to TYPE_GUARD before showRechargeDialog(false) runs, so
                // it is in place when the dialog opens.
                if ("F_BALANCE".equals(stringEmptyBeanBaseResponse.getCode())) {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_GUARD);
                    LoveApplication.getInstance().showRechargeDialog(false);
                }
            }
        });
    }

    /**
     * 查询守护及拉新详情---弹框
     */
    public void getGuardInfoPop(LifecycleOwner owner, String guardType, long tid, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // guardType and tid travel in GuardInfo2Param, not the GuardInfoParam used by
        // getGuardInfo.
        GuardInfo2Param param = new GuardInfo2Param(guardType, tid);

        BaseParam<GuardInfo2Param> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GuardService.class).getGuardInfoPop(baseParam).observe(owner, new Observer<BaseResponse<GuardPopBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GuardPopBean, EmptyBean> guardPopBeanEmptyBeanBaseResponse) {
                resultSuccess(0, guardPopBeanEmptyBeanBaseResponse, callBack, objects);
            }
        });
    }

    /**
     * 提交守护
     */
    public void guardSubmit(LifecycleOwner owner, String guardType, long guardId, int guardAmount, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        GuardSubmitParam param = new GuardSubmitParam(guardAmount, guardId, guardType);

        BaseParam<GuardSubmitParam> baseParam = new BaseParam<>(param);

        // Same endpoint and F_BALANCE handling as submit, but the callback is optional and the
        // caller's extra objects are forwarded to resultSuccess.
        RetrofitClient.getInstance().getService(GuardService.class).guardSubmit(baseParam).observe(owner, new Observer<BaseResponse<String, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<String, EmptyBean> stringEmptyBeanBaseResponse) {
                resultSuccess(0, stringEmptyBeanBaseResponse, callBack, objects);
                if ("F_BALANCE".equals(stringEmptyBeanBaseResponse.getCode())) {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_GUARD);
                    LoveApplication.getInstance().showRechargeDialog(false);
                }
            }
        });
    }

    public void guardTips(LifecycleOwner owner, int guardAmount,int flag, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // guardAmount and flag are sent unchanged; nothing here checks their range.
        GuardTipsParam param = new GuardTipsParam(guardAmount,flag);

        BaseParam<GuardTipsParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GuardService.class).guardTips(baseParam).observe(owner, new Observer<BaseResponse<GuardTipsBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GuardTipsBean, EmptyBean> response) {
                resultSuccess(0, response, callBack, objects);
            }
        });
    }
}
