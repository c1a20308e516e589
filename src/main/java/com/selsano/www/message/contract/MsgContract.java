/*
 * Declares the two interfaces that a chat screen's presenter and model are written against. The
 * presenter side offers void calls for user info, friend and block state, message recall, the
 * dial, answer and hang-up steps of a call, and gift and gift-wall actions. The model side offers
 * the matching requests, and each one returns LiveData wrapping a BaseResponse whose second type
 * argument is always EmptyBean. Several presenter methods take extra arguments, such as count,
 * page, send or isWall, that the model method of the same name does not take, so those values stay
 * on the presenter side. Results come back only to whoever observes the LiveData that the model
 * returns.
 */
package com.selsano.www.message.contract;

import androidx.lifecycle.LiveData;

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
import com.selsano.www.api.BaseResponse;

import java.util.List;

/**
 * 会话
 */
public interface MsgContract {
    /**
     * Every method here returns void, so an implementation has to report outcomes some other way
     * than a return value. Some of these signatures add a count or page argument that is not part
     * of the request with the same name on the model side.
     */
    interface IMsgPresenter {
        //查询会话的用户信息
        void getUserInfo(boolean send, long uid, boolean detail);

        //检查是否互相加好友
        void addLike(boolean isLike, long uid, int count, int page, String mid);

        //拉黑或解除拉黑
        void addBlack(boolean isBlack, long uid, int count, String mid);

        //查询好友列表
        void getFriend(int page);

        //查询更新在线状态
        void updateOnline(List<Long> uid);

        //回撤消息
        void reBack(String msgId, long uid, long localId, int count);

        //查询roomId
        void callAgoraDial(long uid);

        //查询callId
        void callBoyDial(long uid, boolean audio, String callRingType);

        //女生拨打电话
        void callGirlDial(long callId, boolean audio, String callRingType);

        //接听电话
        void callGirlAnswer(long callId, boolean audio);

        //接听电话
        void callAgoraAnswer(long callId);

        //接听电话
        void callBoyAnswer(long callId, boolean audio);

        //挂断电话
        void callHangUp(long callId);

        //获取通话记录
        void callEndInfo(long callId);

        //帮助指引文字信息
        void getSpecialTips(long uid);

        //查询礼物超级喜欢列表
        void getGiftSuperLikeList();

        //查询开场礼物挑战
        void getStarChallengeList();

        //发送超级喜欢礼物
        void sendSuperGift(long uid, long gid, int count, int scene);

        //礼物墙列表
        void wallList(long uid);

        //发出交换
        void wallSend(int count);

        //每日随机送礼
        void wallRandomGift();

        //回复交换 同意
        void wallInviteSendGift(int gId, long uid);

        //拒绝交换
        void wallRejectSendGift(int gId, long uid);

        /**
         * The model's getIntimacyInfo accepts only uid, so isWall cannot reach that request and
         * can only be used on the presenter side.
         */
        void getIntimacyInfo(long uid, boolean isWall);

        /**
         * This is a paged query. Its model counterpart yields a list of UserInfoBean.UserBean for
         * the given page, which is the same element type that getFriend returns.
         */
        void intimacyList(int page);
    }


    /**
     * Each request returns LiveData instead of a plain value, so its result arrives asynchronously
     * to an observer. Calls that bring back no useful payload use EmptyBean as the data type.
     */
    interface IMsgModel {
        //查询亲密度信息
        LiveData<BaseResponse<IntimacyBean, EmptyBean>> getIntimacyInfo(long uid);
        //查询会话的用户信息 详情
        LiveData<BaseResponse<UserInfoBean, EmptyBean>> getUserInfo(long uid, boolean detail);

        //检查是否互相加好友
        LiveData<BaseResponse<EmptyBean, EmptyBean>> addLike(boolean isLike, long uid, String mid);

        //拉黑或解除拉黑
        LiveData<BaseResponse<EmptyBean, EmptyBean>> addBlack(boolean isBlack, long uid, String mid);

        //查询好友列表
        LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> getFriend(int page);

        //帮助指引文字信息
        LiveData<BaseResponse<List<SpecialTipsBean>, EmptyBean>> getSpecialTips(long uid);

        //查询更新在线状态
        LiveData<BaseResponse<List<UserInfoBean.UserBean.OnlineBean>, EmptyBean>> updateOnline(List<Long> uid);

        //回撤消息
        LiveData<BaseResponse<EmptyBean, EmptyBean>> reBack(String msgId, long uid, long localId);

        //查询roomId
        LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyDial(long uid, boolean serverMsg, String callRingType);

        //查询roomId
        LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlDial(long uid, boolean serverMsg, String callRingType);

        //查询callId
        LiveData<BaseResponse<EmptyBean, EmptyBean>> callAgoraDial(long uid);

        //接听电话
        LiveData<BaseResponse<CallDialBean, EmptyBean>> callGirlAnswer(long callId, boolean serverMsg);

        //接听电话
        LiveData<BaseResponse<EmptyBean, EmptyBean>> callAgoraAnswer(long callId);

        //接听电话
        LiveData<BaseResponse<CallDialBean, EmptyBean>> callBoyAnswer(long callId, boolean serverMsg);

        //挂断电话
        LiveData<BaseResponse<CallHangBean, EmptyBean>> callHangUp(long callId);

        //获取通话记录
        LiveData<BaseResponse<CallHangBean, EmptyBean>> callEndInfo(long callId);

        //查询礼物超级喜欢列表
        LiveData<BaseResponse<List<SuperLikeGiftBean>, EmptyBean>> getGiftSuperLikeList();

        //查询开场礼物挑战
        LiveData<BaseResponse<List<StarChallengeBean>, EmptyBean>> getStarChallengeList();

        //发送超级喜欢礼物
        LiveData<BaseResponse<GiftBean, EmptyBean>> sendSuperGift(long uid, long gid, int count, int scene);

        /**
         * The gift wall for one user comes back as a single GiftWallListBean, not as a list.
         */
        LiveData<BaseResponse<GiftWallListBean, EmptyBean>> wallList(long uid);

        /**
         * Unlike most requests here, this one takes no user id, only a count, and it answers with
         * a WallSendBean.
         */
        LiveData<BaseResponse<WallSendBean, EmptyBean>> wallSend(int count);


        /**
         * Takes no arguments and yields one GiftBean.GiftsBean, not a list.
         */
        LiveData<BaseResponse<GiftBean.GiftsBean, EmptyBean>> wallRandomGift();


        /**
         * Both wall reply requests take the gift id as an int, while sendSuperGift takes it as a
         * long. The response carries no data, so the caller can only judge success from
         * BaseResponse itself.
         */
        LiveData<BaseResponse<EmptyBean, EmptyBean>> wallInviteSendGift(int gId, long uid);

        /**
         * Takes the same arguments and returns the same EmptyBean payload as wallInviteSendGift;
         * only the request it stands for differs.
         */
        LiveData<BaseResponse<EmptyBean, EmptyBean>> wallRejectSendGift(int gId, long uid);

        /**
         * Paged by page number like getFriend, and it returns the same list of
         * UserInfoBean.UserBean.
         */
        LiveData<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>> intimacyList(int page);
    }
}
