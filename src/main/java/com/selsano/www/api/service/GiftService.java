/*
 * Declares the Retrofit endpoints for gifts: the gift, super-like, bag and wish-list lists,
 * sending from the normal list or the bag, gift wall invitations, sends and random gifts, the bag
 * dot state, commemorative medals and the explosion light gift. Every method is a POST whose body
 * is a BaseParam around its parameter type, carries the header BaseUrlName set to url, and returns
 * LiveData.
 */
package com.selsano.www.api.service;

import androidx.lifecycle.LiveData;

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
import com.selsano.www.api.params.WallSendParam;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.HasWishGiftBean;
import com.selsano.www.dialog.bean.GiftWishBean;
import com.selsano.www.message.bean.CommemorativeMedalBean;
import com.selsano.www.message.bean.GiftBagDotBean;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.message.bean.GiftWallListBean;
import com.selsano.www.message.bean.SuperLikeGiftBean;
import com.selsano.www.message.bean.WallSendBean;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * getGiftList, getGiftBagList, sendGift and sendGiftBag all return the same GiftBean, and
 * getExplodeLampInfo and wallRandomGift both return the nested GiftBean.GiftsBean, so changes to
 * those beans reach every one of these endpoints.
 */
public interface GiftService {

    /**
     * 获取爆灯礼物信息
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/explosionLight/explosionLightInfo")
    LiveData<BaseResponse<GiftBean.GiftsBean, EmptyBean>> getExplodeLampInfo(@Body BaseParam<EmptyParam> param);

    /**
     * 获取礼物列表
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/list")
    LiveData<BaseResponse<GiftBean, EmptyBean>> getGiftList(@Body BaseParam<GiftHotParam> param);

    /**
     * Takes no input, so it sends EmptyParam, and returns a plain list of SuperLikeGiftBean.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/superLikeGifts")
    LiveData<BaseResponse<List<SuperLikeGiftBean>, EmptyBean>> getGiftSuperLikeList(@Body BaseParam<EmptyParam> param);

    @Headers({"BaseUrlName:url"})
    @POST("/wishListGift/wishList")
    LiveData<BaseResponse<List<GiftWishBean>, EmptyBean>> getGiftWishList(@Body BaseParam<GiftWishListParam> param);


    /**
     * 罗列背包礼物
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/list/bag")
    LiveData<BaseResponse<GiftBean, EmptyBean>> getGiftBagList(@Body BaseParam<GiftBagParam> param);

    /**
     * Posts under the /call path rather than /gift, takes a TargetUserIdParam and returns a
     * GiftBagDotBean.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/call/red/point")
    LiveData<BaseResponse<GiftBagDotBean, EmptyBean>> getGiftBagDot(@Body BaseParam<TargetUserIdParam> param);

    @Headers({"BaseUrlName:url"})
    @POST("/commemorativeBadge/info")
    LiveData<BaseResponse<CommemorativeMedalBean, EmptyBean>> getCommemorativeMedalList(@Body BaseParam<TheirIdParam> param);

    /**
     * 是否有心愿单礼物
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/wishListGift/hasWishListGift")
    LiveData<BaseResponse<HasWishGiftBean, EmptyBean>> hasWishListGift(@Body BaseParam<EmptyParam> param);

    /**
     * 发送礼物
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/send")
    LiveData<BaseResponse<GiftBean, EmptyBean>> sendGift(@Body BaseParam<SendGiftParam> param);

    /**
     * Shares SendGiftParam and the GiftBean result with sendGift and differs only in path, so the
     * same body sends a gift through the bag endpoint.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/send/bag")
    LiveData<BaseResponse<GiftBean, EmptyBean>> sendGiftBag(@Body BaseParam<SendGiftParam> param);

    /**
     * wallInviteSendGift and wallRejectSendGift both send WallInviteParam and return EmptyBean, so
     * the same invite data serves both inviting and refusing.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/wall/invite")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> wallInviteSendGift(@Body BaseParam<WallInviteParam> param);

    /**
     * Posts the same WallInviteParam as wallInviteSendGift to the refuse path, and only the
     * BaseResponse outcome comes back.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/wall/refuseInvite")
    LiveData<BaseResponse<EmptyBean, EmptyBean>> wallRejectSendGift(@Body BaseParam<WallInviteParam> param);

    /**
     * Unlike the two invite calls, this gift wall send returns data, as a WallSendBean.
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/wall/send")
    LiveData<BaseResponse<WallSendBean, EmptyBean>> wallSend(@Body BaseParam<WallSendParam> param);

    /**
     * 礼物墙
     *
     * @param param
     * @return
     */
    @Headers({"BaseUrlName:url"})
    @POST("/gift/wallList")
    LiveData<BaseResponse<GiftWallListBean, EmptyBean>> wallList(@Body BaseParam<WallListParam> param);

    @Headers({"BaseUrlName:url"})
    @POST("/gift/wall/randomGift")
    LiveData<BaseResponse<GiftBean.GiftsBean, EmptyBean>> wallRandomGift(@Body BaseParam<EmptyParam> param);
}
