/*
 * Wraps the gift endpoints of GiftService for screens. Each public method calls the callback's
 * onStart if a callback is given, builds a parameter object and wraps it in BaseParam. It then
 * observes the LiveData that the shared RetrofitClient's service returns, bound to the given
 * LifecycleOwner. Every response goes to BaseViewModel's resultSuccess in one of two forms: one
 * carries three ints (gid and count for the single-gift sends, zeros elsewhere), the other carries
 * the caller's extra objects. getGiftList and getGiftBagList also read the app-wide gift source at
 * call time to tag the request as LIVE or CHAT.
 */
package com.selsano.www.api.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.GiftBagParam;
import com.selsano.www.api.params.GiftHotParam;
import com.selsano.www.api.params.GiftWishListParam;
import com.selsano.www.api.params.SendGiftParam;
import com.selsano.www.api.params.TargetUserIdParam;
import com.selsano.www.api.params.TheirIdParam;
import com.selsano.www.api.params.WallInviteParam;
import com.selsano.www.api.params.WallListParam;
import com.selsano.www.api.service.GiftService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.HasWishGiftBean;
import com.selsano.www.enums.GiftSourceType;
import com.selsano.www.dialog.bean.GiftWishBean;
import com.selsano.www.message.bean.CommemorativeMedalBean;
import com.selsano.www.message.bean.GiftBagDotBean;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.message.bean.GiftWallListBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * Declares no fields of its own; every call builds its own parameter object and observer, so
 * several requests can be in flight from one instance.
 */
public class GiftViewModel extends BaseViewModel {

    /**
     * 客户端发送礼物操作
     */
    public void sendGift(LifecycleOwner owner, int source, long theirId, int gid, int count, long callId,long liveId,long giftItemId, ResultCallBack callBack) {
        // The null check lets callers pass no callback. onStart runs before the request is built,
        // so it fires even for a call whose result never arrives.
        if (callBack != null) {
            callBack.onStart();
        }
        // All seven values go into SendGiftParam as given; nothing here checks count or the ids,
        // so zero or negative values are sent unchanged.
        SendGiftParam param = new SendGiftParam(source, theirId, gid, count, callId,liveId,giftItemId);

        BaseParam<SendGiftParam> baseParam = new BaseParam<>(param);

        // observe ties the observer to owner, so by LiveData rules onChanged runs only while owner
        // is at least started, and the observer is removed when owner is destroyed.
        RetrofitClient.getInstance().getService(GiftService.class).sendGift(baseParam).observe(owner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> gift) {
                // gid and count come from the arguments, not from the response: sending gid 12
                // with count 3 calls resultSuccess(0, 12, 3, gift, callBack) whatever the server
                // returns.
                resultSuccess(0,gid,count,gift,callBack);
            }
        });
    }

    /**
     * Sends the same request as the overload above; only the result path differs. A call with
     * exactly nine arguments binds to the fixed-arity overload, so this one is picked only when
     * extra objects (or an explicit Object array) follow callBack.
     */
    public void sendGift(LifecycleOwner owner, int source, long theirId, int gid, int count, long callId, long liveId,long giftItemId,ResultCallBack callBack,Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        SendGiftParam param = new SendGiftParam(source, theirId, gid, count, callId,liveId,giftItemId);

        BaseParam<SendGiftParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).sendGift(baseParam).observe(owner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> response) {
                // Here gid and count do not reach resultSuccess; only the response and the
                // caller's objects do.
                resultSuccess(0,response,callBack,objects);
            }
        });
    }

    /**
     * 客户端礼包赠送操作
     */
    public void sendGiftBag(LifecycleOwner owner, int source, long theirId, int gid, int count, long callId,long liveId,long giftItemId ,ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        SendGiftParam param = new SendGiftParam(source, theirId, gid, count, callId,liveId,giftItemId);

        BaseParam<SendGiftParam> baseParam = new BaseParam<>(param);

        // Same request shape as sendGift, including giftItemId, but posted to the sendGiftBag
        // endpoint.
        RetrofitClient.getInstance().getService(GiftService.class).sendGiftBag(baseParam).observe(owner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> gift) {
                resultSuccess(0,gid,count,gift,callBack);
            }
        });
    }

    /**
     * Varargs counterpart of sendGiftBag, mirroring the sendGift pair; nine arguments still select
     * the fixed-arity overload.
     */
    public void sendGiftBag(LifecycleOwner owner, int source, long theirId, int gid, int count, long callId, long liveId,long giftItemId,ResultCallBack callBack,Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        SendGiftParam param = new SendGiftParam(source, theirId, gid, count, callId, liveId,giftItemId);

        BaseParam<SendGiftParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).sendGiftBag(baseParam).observe(owner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> response) {
                resultSuccess(0,response,callBack,objects);
            }
        });
    }

    /**
     * 获取礼物墙列表
     */
    public void getGiftWallList(LifecycleOwner owner, long userId, ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        WallListParam param = new WallListParam(userId);

        BaseParam<WallListParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).wallList(baseParam).observe(owner, new Observer<BaseResponse<GiftWallListBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftWallListBean, EmptyBean> giftWallListBeanEmptyBeanBaseResponse) {
                // This request has no values worth passing back in the int slots, so all three are
                // 0.
                resultSuccess(0,0,0,giftWallListBeanEmptyBeanBaseResponse,callBack);
            }
        });
    }

    /**
     * 获取礼物心愿列表
     */
    public void getGiftWishList(LifecycleOwner owner, long tid,long userId, ResultCallBack callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        GiftWishListParam param = new GiftWishListParam(tid, userId);

        BaseParam<GiftWishListParam> baseParam = new BaseParam<>(param);

        // The response data is a plain List of GiftWishBean, not a wrapper bean.
        RetrofitClient.getInstance().getService(GiftService.class).getGiftWishList(baseParam).observe(owner, new Observer<BaseResponse<List<GiftWishBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<GiftWishBean>, EmptyBean> giftWishListBeanEmptyBeanBaseResponse) {
                resultSuccess(0,0,0,giftWishListBeanEmptyBeanBaseResponse,callBack);
            }
        });
    }

    public void hasWishListGift(LifecycleOwner owner,ResultCallBack callBack){
        if(callBack != null){
            callBack.onStart();
        }
        // There is no request data, but an EmptyParam is still wrapped in BaseParam so the body
        // has the same envelope as every other call.
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService(GiftService.class).hasWishListGift(baseParam).observe(owner, new Observer<BaseResponse<HasWishGiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<HasWishGiftBean, EmptyBean> hasWishGiftBeanResponse) {
                resultSuccess(0,0,0,hasWishGiftBeanResponse,callBack);
            }
        });
    }

    public void wallRejectSendGift(LifecycleOwner owner, int gid,long tid,ResultCallBack callBack,Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // gid and tid go out in WallInviteParam. The response data is EmptyBean, so only the
        // response object itself and the caller's objects reach resultSuccess.
        WallInviteParam param = new WallInviteParam(gid,tid);

        BaseParam<WallInviteParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).wallRejectSendGift(baseParam).observe(owner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> response) {
                resultSuccess(0,response,callBack, objects);
            }
        });
    }

    /**
     * 获取礼物列表
     */
    public void getGiftList(LifecycleOwner owner, int tab,long tid,ResultCallBack callBack,Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // The source is read when the method runs, so changing the app's gift source affects only
        // later calls. TYPE_LIVE gives "LIVE"; every other source value gives "CHAT".
        String sourceType = LoveApplication.getInstance().getGiftSource() == GiftSourceType.TYPE_LIVE ? "LIVE":"CHAT";
        GiftHotParam param = new GiftHotParam(tab, sourceType,tid);

        BaseParam<GiftHotParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).getGiftList(baseParam).observe(owner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> response) {
                resultSuccess(0,response,callBack,objects);
            }
        });
    }

    /**
     * 获取背包礼物
     */
    public void getGiftBagList(LifecycleOwner owner, long tid,ResultCallBack callBack,Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // Same LIVE/CHAT rule as getGiftList; unlike that call, no tab is sent.
        String sourceType = LoveApplication.getInstance().getGiftSource() == GiftSourceType.TYPE_LIVE ? "LIVE":"CHAT";
        GiftBagParam param = new GiftBagParam(sourceType,tid);

        BaseParam<GiftBagParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).getGiftBagList(baseParam).observe(owner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> response) {
                resultSuccess(0,response,callBack,objects);
            }
        });
    }

    /**
     * 获取爆灯信息
     */
    public void getExplodeLampInfo(LifecycleOwner owner, ResultCallBack callBack,Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        EmptyParam param = new EmptyParam();

        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);

        // The response is typed as the nested GiftBean.GiftsBean, not GiftBean as in the list
        // calls.
        RetrofitClient.getInstance().getService(GiftService.class).getExplodeLampInfo(baseParam).observe(owner, new Observer<BaseResponse<GiftBean.GiftsBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean.GiftsBean, EmptyBean> response) {
                resultSuccess(0,response,callBack,objects);
            }
        });
    }

    /**
     * 获取背包红点
     */
    public void getGiftBagDot(LifecycleOwner owner, long tid, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        // tid is sent as a TargetUserIdParam here, while getCommemorativeMedalList sends its tid
        // in a TheirIdParam.
        TargetUserIdParam param = new TargetUserIdParam(tid);

        BaseParam<TargetUserIdParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).getGiftBagDot(baseParam).observe(owner, new Observer<BaseResponse<GiftBagDotBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBagDotBean, EmptyBean> response) {
                resultSuccess(0,response,callBack,objects);
            }
        });
    }

    /**
     * 获取和她的纪念章列表
     */
    public void getCommemorativeMedalList(LifecycleOwner owner, long tid, ResultCallBack callBack, Object... objects) {
        if (callBack != null) {
            callBack.onStart();
        }
        TheirIdParam param = new TheirIdParam(tid);

        BaseParam<TheirIdParam> baseParam = new BaseParam<>(param);

        RetrofitClient.getInstance().getService(GiftService.class).getCommemorativeMedalList(baseParam).observe(owner, new Observer<BaseResponse<CommemorativeMedalBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CommemorativeMedalBean, EmptyBean> baseResponse) {
                resultSuccess(0, baseResponse, callBack, objects);
            }
        });
    }

}
