/*
 * Presenter for the message screens that turns actions on profiles, gifts, the gift wall, calls,
 * likes, blocks, intimacy, online status, message recall and friends into model requests, and
 * routes each reply back through resultData. Every public method first checks that a view is
 * attached, usually shows loading, calls one MsgModel method, and observes the LiveData it returns
 * with the owner given at construction, so replies are delivered only while that owner is active.
 * Each reply goes to resultData with a RequestCode constant and two ints that echo caller values
 * such as a gift id or a list position. Two methods do more: the boy dial path sets the app-wide
 * call type and can show an invite instead, and the intimacy lookup can push its score and labels
 * into RoomTool2.
 */
package com.selsano.www.message.presenter;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseSimplePresenter;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.bean.CallHangBean;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.message.bean.GiftWallListBean;
import com.selsano.www.message.bean.IntimacyBean;
import com.selsano.www.message.bean.SpecialTipsBean;
import com.selsano.www.message.bean.StarChallengeBean;
import com.selsano.www.message.bean.SuperLikeGiftBean;
import com.selsano.www.message.bean.WallSendBean;
import com.selsano.www.message.contract.MsgContract;
import com.selsano.www.message.model.MsgModel;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.utils.CommTool;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.enums.CallType;

import java.util.List;

/**
 * 处理消息公共信息
 *
 */
public class MsgPresenter extends BaseSimplePresenter implements MsgContract.IMsgPresenter {
    /**
     * Every observe call is bound to this owner, so a reply is not delivered once the owner is
     * destroyed, and it waits while the owner is inactive.
     */
    private final LifecycleOwner mLifecycleOwner;
    /**
     * Created once in the constructor and shared by all requests; this presenter never replaces
     * it.
     */
    private final MsgContract.IMsgModel mModel;

    /**
     * The owner must be the screen whose lifecycle should bound the requests, usually the activity
     * or fragment that also acts as the view.
     */
    public MsgPresenter(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
        mModel = new MsgModel();
    }


    @Override
    public void getUserInfo(boolean loading, long uid, boolean isVisit) {
        // The same guard opens every method: with no view attached nothing is requested, so no
        // observer is registered and resultData is never reached for that call.
        if (getView() == null) {
            return;
        }
        // Unlike most methods here, the caller decides whether a loading indicator appears, so a
        // silent refresh can pass false.
        getView().showLoading(loading);
        // The reply is handed on unchanged; the two zero ints mean this request code carries no
        // extra caller data.
        mModel.getUserInfo(uid,isVisit).observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> userInfoBeanEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_USER_INFO, 0, 0, userInfoBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void getGiftSuperLikeList() {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.getGiftSuperLikeList().observe(mLifecycleOwner, new Observer<BaseResponse<List<SuperLikeGiftBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<SuperLikeGiftBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_GIFT_SUPER_LIKE_LIST, 0, 0, listEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void wallList(long theirId) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.wallList(theirId).observe(mLifecycleOwner, new Observer<BaseResponse<GiftWallListBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftWallListBean, EmptyBean> giftWallListBeanEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_GIFT_WALL_LIST, 0, 0, giftWallListBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void wallSend(int giftCode) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.wallSend(giftCode).observe(mLifecycleOwner, new Observer<BaseResponse<WallSendBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<WallSendBean, EmptyBean> giftWallListBeanEmptyBeanBaseResponse) {
                // The gift code is echoed as the first int so the result handler knows which gift
                // was sent, for example giftCode 7 yields resultData(CODE_GIFT_WALL_SEND, 7, 0,
                // response).
                resultData(RequestCode.CODE_GIFT_WALL_SEND, giftCode, 0, giftWallListBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void wallRandomGift() {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.wallRandomGift().observe(mLifecycleOwner, new Observer<BaseResponse<GiftBean.GiftsBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean.GiftsBean, EmptyBean> giftWallListBeanEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_WALL_RANDOM_GIFT, 0, 0, giftWallListBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void wallInviteSendGift(int gid, long tid) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.wallInviteSendGift(gid, tid).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_WALL_INVITE_SEND_GIFT, 0, 0, emptyBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void wallRejectSendGift(int gid, long tid) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.wallRejectSendGift(gid, tid).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_WALL_REJECT_SEND_GIFT, 0, 0, emptyBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void getSpecialTips(long userId) {
        if (getView() == null) {
            return;
        }
        // No loading indicator is shown before this request, unlike its neighbours, so the tips
        // load in the background.
        mModel.getSpecialTips(userId).observe(mLifecycleOwner, new Observer<BaseResponse<List<SpecialTipsBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<SpecialTipsBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_SPECIAL_TIPS, 0, 0, listEmptyBeanBaseResponse);
            }
        });
    }

    /**
     * 超级礼物
     * @param tid 接收者ID
     * @param gid 礼物id
     * @param num 礼物数量
     */
    @Override
    public void sendSuperGift(long cid, long tid, int gid, int num) {
        // cid is passed to the model with the receiver, gift and count, but only gid and num are
        // echoed back in the result.
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.sendSuperGift(cid, tid, gid, num).observe(mLifecycleOwner, new Observer<BaseResponse<GiftBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<GiftBean, EmptyBean> giftBeanEmptyBeanBaseResponse) {
                // Gift id and count travel as the two ints, so sending 3 of gift 12 reaches
                // resultData as (CODE_SEND_GIFT_SUPER_LIKE, 12, 3, response).
                resultData(RequestCode.CODE_SEND_GIFT_SUPER_LIKE, gid, num, giftBeanEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void callBoyDial(long tid, boolean voiceOnly, String type) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callBoyDial(tid, voiceOnly, type).observe(mLifecycleOwner, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> callDialBeanEmptyBeanBaseResponse) {
                // The call type is set on every reply, before the code is checked, so it changes
                // even when the dial fails or an invite is shown.
                if (voiceOnly){
                    LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL);
                }else{
                    LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL);
                }
                // When the reply code is F_CALL_LIVING, resultData is skipped: loading is hidden
                // here and CommTool.showInvite gets the target, the mode and the whole reply.
                if ("F_CALL_LIVING".equals(callDialBeanEmptyBeanBaseResponse.getCode())){
                    getView().hideLoading();
                    CommTool.showInvite(tid, voiceOnly, callDialBeanEmptyBeanBaseResponse);
                }else{
                    // voiceOnly picks the request code, so a video dial whose code is not
                    // F_CALL_LIVING reaches resultData as CODE_CALL_VIDEO_DIAL_BOY.
                    resultData(voiceOnly ? RequestCode.CODE_CALL_DIAL_BOY : RequestCode.CODE_CALL_VIDEO_DIAL_BOY, 0, 0, callDialBeanEmptyBeanBaseResponse);
                }
            }
        });
    }

    @Override
    public void callGirlDial(long tid, boolean voiceOnly, String type) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callGirlDial(tid, voiceOnly, type).observe(mLifecycleOwner, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> callDialBeanEmptyBeanBaseResponse) {
                // Unlike the boy path, this one never sets the call type and has no F_CALL_LIVING
                // branch; voiceOnly only picks between the audio and video girl codes.
                resultData(voiceOnly ? RequestCode.CODE_CALL_DIAL_GIRL : RequestCode.CODE_CALL_VIDEO_DIAL_GIRL, 0, 0, callDialBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void callHangUp(long callId) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callHangUp(callId).observe(mLifecycleOwner, new Observer<BaseResponse<CallHangBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallHangBean, EmptyBean> objectEmptyBeanBaseResponse) {
                // Hang-up replies carry CallHangBean data, the same type that callEndInfo returns.
                resultData(RequestCode.CODE_CALL_HANG_UP, 0, 0, objectEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void callBoyAnswer(long callId, boolean voiceOnly) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callBoyAnswer(callId,voiceOnly).observe(mLifecycleOwner, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> dialBeanEmptyBeanBaseResponse) {
                // voiceOnly goes to the model only; both modes report under the same
                // CODE_CALL_ANSWER_BOY, so the handler cannot tell them apart from the code.
                resultData(RequestCode.CODE_CALL_ANSWER_BOY, 0, 0, dialBeanEmptyBeanBaseResponse);
            }
        });

    }

    @Override
    public void callGirlAnswer(long callId, boolean voiceOnly) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callGirlAnswer(callId,voiceOnly).observe(mLifecycleOwner, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallDialBean, EmptyBean> objectEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_CALL_ANSWER_GIRL, 0, 0, objectEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void callAgoraDial(long callId) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callAgoraDial(callId).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                // Only the call id is sent, and the reply has no data type, so the handler can
                // rely on the response code alone.
                resultData(RequestCode.CODE_CALL_AGORA_DIAL, 0, 0, emptyBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void callAgoraAnswer(long callId) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callAgoraAnswer(callId).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_CALL_AGORA_ANSWER, 0, 0, emptyBeanEmptyBeanBaseResponse);
            }
        });
    }

    @Override
    public void intimacyList(int page) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        // The page number goes to the model as given; the result carries no page, so the handler
        // must track which page it asked for.
        mModel.intimacyList(page).observe(mLifecycleOwner, new Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<UserInfoBean.UserBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_INTIMACY_LIST, 0, 0, listEmptyBeanBaseResponse);

            }
        });
    }

    /**
     * type and position are not sent to the model; they only ride along to the result so the
     * handler can update the right list row.
     */
    @Override
    public void addLike(boolean onOff, long uid, int type, int position, String source) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.addLike(onOff, uid, source).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                // For example, addLike with type 2 and position 5 ends in
                // resultData(CODE_ADD_LIKE, 2, 5, response).
                resultData(RequestCode.CODE_ADD_LIKE, type, position, emptyBeanEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void addBlack(boolean onOff, long uid, int type, String source) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.addBlack(onOff, uid, source).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                // Only type is echoed here; the second int is always 0 because addBlack takes no
                // position.
                resultData(RequestCode.CODE_ADD_BLACK, type, 0, emptyBeanEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void getIntimacyInfo(long uid, boolean isSave) {
        if (getView() == null) {
            return;
        }
        // Loading is requested with false, so this lookup is meant to run without a visible
        // indicator.
        getView().showLoading(false);
        mModel.getIntimacyInfo(uid).observe(mLifecycleOwner, new Observer<BaseResponse<IntimacyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<IntimacyBean, EmptyBean> intimacyBeanEmptyBeanBaseResponse) {
                // The view gets the reply before anything is saved, so the handler runs even when
                // the save step below is skipped.
                resultData(RequestCode.CODE_INTIMACY_INFO, 0, 0, intimacyBeanEmptyBeanBaseResponse);
                // Saving needs all three: the caller asked for it, the reply code is S_OK, and
                // data is present, so a failed or empty reply never touches stored values.
                if (isSave && "S_OK".equals(intimacyBeanEmptyBeanBaseResponse.getCode()) && intimacyBeanEmptyBeanBaseResponse.getData() != null) {
                    // The new intimacy score is stored for this uid, followed by its relation
                    // labels from the same reply.
                    RoomTool2.Companion.instance()
                            .updateIntimacy(uid, intimacyBeanEmptyBeanBaseResponse.getData().getIntimacyScore());
                    RoomTool2.Companion.instance()
                            .updateUserLabels(uid, intimacyBeanEmptyBeanBaseResponse.getData().getRelationLabels());
                }
            }
        });
    }


    @Override
    public void updateOnline(List<Long> uids) {
        if (getView() == null) {
            return;
        }
        // The whole uid list is sent in one request, and the reply is a list of online entries
        // reported under one code.
        getView().showLoading(true);
        mModel.updateOnline(uids).observe(mLifecycleOwner, new Observer<BaseResponse<List<UserInfoBean.UserBean.OnlineBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<UserInfoBean.UserBean.OnlineBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_UPDATE_ONLINE, 0, 0, listEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void callEndInfo(long callId) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.callEndInfo(callId).observe(mLifecycleOwner, new Observer<BaseResponse<CallHangBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<CallHangBean, EmptyBean> callEndBeanEmptyBeanBaseResponse) {
                // The end-of-call reply shares the CallHangBean type with hang-up but reports
                // under its own code, so the handler can tell the two apart.
                resultData(RequestCode.CODE_CALL_END_INFO, 0, 0, callEndBeanEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void getStarChallengeList() {
        if (getView() == null) {
            return;
        }
        // Men get no star challenge list at all: the method returns before loading is shown or any
        // request is made.
        if (AppUserManager.getInstance().isMan()) {
            return;
        }
        getView().showLoading(true);
        mModel.getStarChallengeList().observe(mLifecycleOwner, new Observer<BaseResponse<List<StarChallengeBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<StarChallengeBean>, EmptyBean> listEmptyBeanBaseResponse) {
                resultData(RequestCode.CODE_STAR_CHALLENGE, 0, 0, listEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void reBack(String msgId, long serverTime, long toId, int position) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        // msgId, serverTime and toId go to the model; position is kept back for the result.
        mModel.reBack(msgId, serverTime, toId).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> emptyBeanEmptyBeanBaseResponse) {
                // The list position is echoed as the second int so the recalled message row can be
                // found, for example position 4 gives (CODE_RE_BACK, 0, 4, response).
                resultData(RequestCode.CODE_RE_BACK, 0, position, emptyBeanEmptyBeanBaseResponse);

            }
        });
    }

    @Override
    public void getFriend(int page) {
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        mModel.getFriend(page).observe(mLifecycleOwner, new Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<UserInfoBean.UserBean>, EmptyBean> listEmptyBeanBaseResponse) {
                // The friend list reports under CODE_FRIEND_ONLINE, and as with intimacyList the
                // page number is not echoed back.
                resultData(RequestCode.CODE_FRIEND_ONLINE, 0, 0, listEmptyBeanBaseResponse);
            }
        });
    }
}
