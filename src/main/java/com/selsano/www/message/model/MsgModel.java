/*
 * Sends the message screen's network requests. Each method packs its arguments into a
 * request-specific param object and wraps that in a BaseParam envelope. It then passes the
 * envelope to a Retrofit service interface fetched from the RetrofitClient singleton and returns
 * the LiveData that service call yields. No state is kept between calls, and each method calls
 * getService anew, so the methods may be called in any order. Every response is a BaseResponse
 * whose second type argument is EmptyBean.
 */
package com.selsano.www.message.model;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.BlackListParam;
import com.selsano.www.api.params.CallAnswerParam;
import com.selsano.www.api.params.CallDialParam;
import com.selsano.www.api.params.CallHangUpParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.FriendParam;
import com.selsano.www.api.params.GetUserInfoParam;
import com.selsano.www.api.params.IntimacyInfoParam;
import com.selsano.www.api.params.LikeBlackParam;
import com.selsano.www.api.params.ReBackParam;
import com.selsano.www.api.params.SendGiftParam;
import com.selsano.www.api.params.UpdateOnlineParam;
import com.selsano.www.api.params.WallInviteParam;
import com.selsano.www.api.params.WallListParam;
import com.selsano.www.api.params.WallSendParam;
import com.selsano.www.api.service.CallService;
import com.selsano.www.api.service.GiftService;
import com.selsano.www.api.service.UserService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.bean.CallHangBean;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.message.bean.GiftWallListBean;
import com.selsano.www.message.bean.IntimacyBean;
import com.selsano.www.message.bean.SpecialTipsBean;
import com.selsano.www.message.bean.StarChallengeBean;
import com.selsano.www.message.bean.SuperLikeGiftBean;
import com.selsano.www.message.bean.WallSendBean;
import com.selsano.www.message.contract.MsgContract;
import com.selsano.www.api.BaseResponse;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no fields, so one instance can serve any number of presenters. The work lives in the
 * service interfaces: user data goes to UserService, gifts and the gift wall to GiftService, and
 * calls, intimacy lists and online status to CallService.
 */
public class MsgModel implements MsgContract.IMsgModel {

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> getUserInfo(long uid, boolean isVisit) {
        // uid and isVisit are forwarded unchanged; any checking of them happens on the server side
        // or in GetUserInfoParam.
        GetUserInfoParam param = new GetUserInfoParam(uid, isVisit);
        BaseParam<GetUserInfoParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class)
                .getUserInfo(llparam);
    }

    @Override
    public LiveData<BaseResponse<List<SuperLikeGiftBean>, EmptyBean>> getGiftSuperLikeList() {
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).getGiftSuperLikeList(llparam);
    }

    @Override
    public LiveData<BaseResponse<GiftBean, EmptyBean>> sendSuperGift(long cid, long theirId, int gid, int count) {
        // Goes to the same sendGift endpoint as other gift sends, but the last constructor
        // argument is fixed to true here, so callers of this method cannot choose it.
        SendGiftParam param = new SendGiftParam(cid, theirId, gid, count,
                true);
        BaseParam<SendGiftParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).sendGift(llparam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyDial(long tid, boolean voiceOnly, String type) {
        CallDialParam param = new CallDialParam(tid, voiceOnly);
        // A null, empty or whitespace-only type skips setCardType, leaving the param's default
        // card type. For example, "  " sends no card type, while "abc" is set as given.
        if (StringUtils.isNotBlank(type)) {
            param.setCardType(type);
        }
        BaseParam<CallDialParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callBoyDial(llparam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlDial(long tid, boolean voiceOnly, String type) {
        // Built the same way as callBoyDial, including the blank-type rule; only the CallService
        // endpoint differs.
        CallDialParam param = new CallDialParam(tid, voiceOnly);
        if (StringUtils.isNotBlank(type)) {
            param.setCardType(type);
        }
        BaseParam<CallDialParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callGirlDial(llparam);
    }

    @Override
    public LiveData<BaseResponse<CallHangBean, EmptyBean>> callHangUp(long callId) {

        // The call is identified only by callId, so the id from the earlier dial or answer
        // response must be passed here.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callHangUp(llparam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyAnswer(long callId, boolean voiceOnly) {

        // Answering needs the callId of the incoming call plus the voiceOnly choice, and returns
        // the same CallDialBean shape as dialing.
        CallAnswerParam param = new CallAnswerParam(callId, voiceOnly);
        BaseParam<CallAnswerParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callBoyAnswer(llparam);
    }

    @Override
    public LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlAnswer(long callId, boolean voiceOnly) {
        // Same param as callBoyAnswer; only the endpoint differs.
        CallAnswerParam param = new CallAnswerParam(callId, voiceOnly);
        BaseParam<CallAnswerParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callGirlAnswer(llparam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> callAgoraDial(long callId) {
        // CallHangUpParam is reused here only as a carrier for callId; this request does not hang
        // up anything by itself.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callAgoraDial(llparam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> callAgoraAnswer(long callId) {
        // Same single-callId param as callAgoraDial, sent to the answer-side endpoint.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callAgoraAnswer(llparam);
    }

    @Override
    public LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> intimacyList(int page) {

        // Page size is fixed at 20, and the second value is page times 20. Page 0 sends 0, page 2
        // sends 40, so pages are zero-based here.
        BlackListParam param = new BlackListParam(20, page * 20);
        BaseParam<BlackListParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).intimacyList(llparam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addLike(boolean onoff, long uid, String source) {

        // Like and block share LikeBlackParam. onoff, uid and source are passed through as given,
        // and only the UserService endpoint tells the two apart.
        LikeBlackParam param = new LikeBlackParam(onoff, uid, source);
        BaseParam<LikeBlackParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).addLike(llparam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> addBlack(boolean onoff, long uid, String source) {

        // Built exactly like addLike, so the same onoff flag and source string apply to the block
        // list.
        LikeBlackParam param = new LikeBlackParam(onoff, uid, source);
        BaseParam<LikeBlackParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).addBlack(llparam);
    }

    @Override
    public LiveData<BaseResponse<IntimacyBean, EmptyBean>> getIntimacyInfo(long uid) {

        // Only the other user's uid is sent; the response carries the intimacy data for that user.
        IntimacyInfoParam param = new IntimacyInfoParam(uid);
        BaseParam<IntimacyInfoParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getIntimacyInfo(llparam);
    }


    @Override
    public LiveData<BaseResponse<List<UserInfoBean.UserBean.OnlineBean>, EmptyBean>> updateOnline(List<Long> uid) {

        // The whole uid list goes in one request, and the reply is a list of online-status
        // entries. An empty list is still sent.
        UpdateOnlineParam param = new UpdateOnlineParam(uid);
        BaseParam<UpdateOnlineParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).updateOnline(llparam);
    }

    @Override
    public LiveData<BaseResponse<CallHangBean, EmptyBean>> callEndInfo(long callId) {

        // Looks up a finished call's summary by the same callId used for callHangUp, returning the
        // same CallHangBean type.
        CallHangUpParam param = new CallHangUpParam(callId);
        BaseParam<CallHangUpParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(CallService.class).callEndInfo(llparam);
    }

    @Override
    public LiveData<BaseResponse<List<StarChallengeBean>, EmptyBean>> getStarChallengeList() {
        // Takes no arguments, so an EmptyParam fills the envelope's payload slot.
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getStarChallengeList(llparam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> reBack(String msgId, long sendTime, long theirId) {
        // A message is named by msgId together with its sendTime and the other user's theirId, and
        // all three go to the server.
        ReBackParam param = new ReBackParam(msgId, sendTime, theirId);
        BaseParam<ReBackParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).reBack(llparam);
    }

    @Override
    public LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getFriend(int page) {
        FriendParam param;
        // A page of -1 is a special case that sends 1 and 1 instead of a page and a size of 20.
        // Any other page is sent as is: page 3 sends 3 and 20. Unlike intimacyList, no offset is
        // computed here.
        if (page == -1) {
            param = new FriendParam(1,1);
        } else {
            param = new FriendParam(page,20);
        }

        BaseParam<FriendParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getFriend(llparam);
    }


    @Override
    public LiveData<BaseResponse<GiftWallListBean, EmptyBean>> wallList(long theirId) {
        // The gift wall is fetched for the user given by theirId.
        WallListParam param = new WallListParam(theirId);
        BaseParam<WallListParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).wallList(llparam);
    }

    @Override
    public LiveData<BaseResponse<WallSendBean, EmptyBean>> wallSend(int giftCode) {
        // Only the gift code is sent; no recipient is part of this request.
        WallSendParam param = new WallSendParam(giftCode);
        BaseParam<WallSendParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).wallSend(llparam);
    }

    @Override
    public LiveData<BaseResponse<GiftBean.GiftsBean, EmptyBean>> wallRandomGift() {

        // Takes no arguments; the server picks the gift, which comes back as a single GiftsBean.
        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).wallRandomGift(llparam);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> wallInviteSendGift(int gid, long tid) {

        // Invite and reject both use WallInviteParam with the same gift id and target id, so they
        // differ only in the endpoint called.
        WallInviteParam param = new WallInviteParam(gid, tid);
        BaseParam<WallInviteParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).wallInviteSendGift(llparam);
    }


    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> wallRejectSendGift(int gid, long tid) {

        // Mirrors wallInviteSendGift with the same gid and tid, sent to the reject endpoint.
        WallInviteParam param = new WallInviteParam(gid, tid);
        BaseParam<WallInviteParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(GiftService.class).wallRejectSendGift(llparam);
    }

    @Override
    public LiveData<BaseResponse<List<SpecialTipsBean>, EmptyBean>> getSpecialTips(long theirId) {

        // WallListParam is reused here only to carry theirId, but the request goes to UserService
        // rather than GiftService.
        WallListParam param = new WallListParam(theirId);
        BaseParam<WallListParam> llparam = new BaseParam<>(param);
        return RetrofitClient.getInstance().getService(UserService.class).getSpecialTips(llparam);
    }

}
