/*
 * Decides whether to float one of three notices over the current top activity: a general message
 * popup, a visitor notice, or an intimate-friend-online notice. It keeps the view that is
 * currently shown for each kind. Callers report other screens and popups through the boolean
 * flags. Each show method returns early when a flag, a notice setting, youth mode, an excluded top
 * activity, or a positive call or match id blocks it. Otherwise it hides competing views and
 * attaches a new one, whose onRelease callback clears the matching field. Tapping chat on the
 * intimacy notice sends a greeting, fetches intimacy data, stores a gift message locally and opens
 * the chat screen.
 */
package com.selsano.www.manager;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.UserViewModel;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.GreetGiftBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.activity.AgoraCallAudioActivity;
import com.selsano.www.call.activity.AgoraCallVideoActivity;
import com.selsano.www.call.activity.MatchVideoActivity;
import com.selsano.www.call.activity.TRTCCallAudioActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.listener.OnSimpleFloatListener;
import com.selsano.www.live.activity.LiveAnchorActivity;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.message.bean.MsgCommPopBean;
import com.selsano.www.message.bean.MsgOnlineBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.RoomTool2;
import com.selsano.www.message.tools.MsgChatTool;
import com.selsano.www.mine.activity.VisitActivity;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.widget.FloatCommView;
import com.selsano.www.widget.FloatIntimacyFriendView;
import com.selsano.www.widget.FloatVisitView;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.yalantis.ucrop.UCropActivity;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TopFloatManager {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that a thread never
     * sees a reference to a half-built instance.
     */
    private static volatile TopFloatManager mInstance; //单例
    /**
     * These flags are written only by callers through the setters. The show methods only read
     * them, and no locking guards them.
     */
    private boolean showAudio;
    private boolean showMatch;
    private boolean showChat; //是否聊天中
    private boolean showComm; //是否展示通用浮窗
    private boolean showVisit; //是否展示来访
    private boolean showIntimacy; //是否展示亲密好友上线通知

    /**
     * Reused request buffer for getIntimacy. It is cleared on every call, so each request carries
     * exactly one user id.
     */
    private final List<Long> mUserIds = new ArrayList<>();
    /**
     * Each view field holds the currently attached view, or null once that view's onRelease
     * callback has run. The hide methods act only on a non-null field.
     */
    private FloatCommView mFloatCommView;
    private FloatVisitView mFloatVisitView;
    private FloatIntimacyFriendView mFloatIntimacyView;


    /**
     * The first check skips locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static TopFloatManager getInstance() {
        if (mInstance == null) {
            synchronized (TopFloatManager.class) {
                if (mInstance == null) {
                    mInstance = new TopFloatManager();
                }
            }
        }
        return mInstance;
    }

    public boolean isShowAudio() {
        return showAudio;
    }

    public void setShowAudio(boolean showAudio) {
        this.showAudio = showAudio;
    }

    public boolean isShowMatch() {
        return showMatch;
    }

    public void setShowMatch(boolean showMatch) {
        this.showMatch = showMatch;
    }

    public boolean isShowChat() {
        return showChat;
    }

    public void setShowChat(boolean showChat) {
        this.showChat = showChat;
    }

    public boolean isShowComm() {
        return showComm;
    }

    public void setShowComm(boolean showComm) {
        this.showComm = showComm;
    }

    public boolean isShowVisit() {
        return showVisit;
    }

    public void setShowVisit(boolean showVisit) {
        this.showVisit = showVisit;
    }

    public boolean isShowIntimacy() {
        return showIntimacy;
    }

    public void setShowIntimacy(boolean showIntimacy) {
        this.showIntimacy = showIntimacy;
    }

    /**
     * The field is not cleared here. Only the onRelease listener set in showCommView sets it to
     * null.
     */
    public void hideCommView() {
        if (mFloatCommView != null) {
            mFloatCommView.hide(false);
        }
    }

    /**
     * The general popup yields only to the audio, match and chat flags, not to the comm or
     * intimacy flags. It takes precedence over the other views: it hides the visit and intimacy
     * views and replaces any earlier comm view. A null bean does nothing.
     */
    public void showCommView(MsgCommPopBean msgCommPopBean) {
        if (msgCommPopBean == null) {
            return;
        }
        if (isShowAudio()
                || isShowMatch()
                || isShowChat()) {
            return;
        }
        if (ignoreComm()) {
            return;
        }
        hideVisitView();
        hideIntimacyView();
        hideCommView();
        // If the top activity is null or not a FragmentActivity, nothing is shown, but the views
        // hidden just above stay hidden.
        Activity app = LoveApplication.getInstance().getTopActivity();
        if (app instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) app;
            mFloatCommView = new FloatCommView(fragmentActivity);
            mFloatCommView.setOnFloatListener(new OnSimpleFloatListener() {
                @Override
                public void onRelease() {
                    super.onRelease();
                    // Clearing the field means a later hideCommView call skips a view that has
                    // already been released.
                    mFloatCommView = null;
                }
            });

            mFloatCommView.show(msgCommPopBean);
        }
    }

    /**
     * Returns true when message notices or top-tip notices are off, when youth mode is on, or when
     * the top activity is a picture picker, crop, customer-service, live-anchor, match or call
     * screen. It also returns true when a call or match id is above 0, even if another activity is
     * on top.
     */
    private boolean ignoreComm() {
        Activity app = LoveApplication.getInstance().getTopActivity();
        return !NoticeManager.getInstance().isNoticeMsg()
                || !NoticeManager.getInstance().isNoticeTopTip()
                || AppUserManager.getInstance().isYouthMode()
                || app instanceof PictureSelectorSupporterActivity
                || app instanceof UCropActivity
                || app instanceof ServiceMessageActivity
                || app instanceof LiveAnchorActivity
                || app instanceof MatchVideoActivity
                || app instanceof AgoraCallAudioActivity
                || app instanceof AgoraCallVideoActivity
                || app instanceof TRTCCallAudioActivity
                || app instanceof TRTCCallVideoActivity
                || LoveApplication.getInstance().getCallId() > 0
                || LoveApplication.getInstance().getMatchId() > 0;
    }

    public void hideVisitView() {
        if (mFloatVisitView != null) {
            mFloatVisitView.hide(false);
        }
    }

    /**
     * The visitor notice yields to every other popup state, including the comm and intimacy flags.
     * It replaces only an earlier visitor view and leaves the other views alone.
     */
    public void showVisitView(MsgChatBean msgChatBean) {
        if (msgChatBean == null) {
            return;
        }
        if (isShowAudio()
                || isShowMatch()
                || isShowChat()
                || isShowComm()
                || isShowIntimacy()) {
            return;
        }
        if (ignoreVisit()) {
            return;
        }
        hideVisitView();
        Activity app = LoveApplication.getInstance().getTopActivity();
        if (app instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) app;
            mFloatVisitView = new FloatVisitView(fragmentActivity);
            mFloatVisitView.setOnFloatListener(new OnSimpleFloatListener() {
                @Override
                public void onRelease() {
                    super.onRelease();
                    mFloatVisitView = null;
                }

                @Override
                public void onChat(MsgChatBean chatBean, boolean isExit) {
                    super.onChat(chatBean, isExit);
                    VisitActivity.Companion.openActivity(fragmentActivity, 0);
                }
            });
            mFloatVisitView.show(msgChatBean);
        }
    }

    /**
     * Uses the same conditions as ignoreComm, plus a skip when VisitActivity is already on top.
     */
    private boolean ignoreVisit() {
        Activity app = LoveApplication.getInstance().getTopActivity();
        return !NoticeManager.getInstance().isNoticeMsg()
                || !NoticeManager.getInstance().isNoticeTopTip()
                || AppUserManager.getInstance().isYouthMode()
                || app instanceof VisitActivity
                || app instanceof PictureSelectorSupporterActivity
                || app instanceof UCropActivity
                || app instanceof ServiceMessageActivity
                || app instanceof LiveAnchorActivity
                || app instanceof MatchVideoActivity
                || app instanceof AgoraCallAudioActivity
                || app instanceof AgoraCallVideoActivity
                || app instanceof TRTCCallAudioActivity
                || app instanceof TRTCCallVideoActivity
                || LoveApplication.getInstance().getCallId() > 0
                || LoveApplication.getInstance().getMatchId() > 0;
    }

    public void hideIntimacyView() {
        if (mFloatIntimacyView != null) {
            mFloatIntimacyView.hide(false);
        }
    }

    /**
     * The friend-online setting is checked before the null check, so a disabled setting shows the
     * debug toast even for a null bean.
     */
    public void showIntimacyView(MsgOnlineBean msgOnlineBean) {
        if (!NoticeManager.getInstance().isFriendOnline()) {
            ToastUtils.debugShow("亲密好友上线通知被关闭");
            return;
        }
        if (msgOnlineBean == null) {
            return;
        }
        // This check does not test the intimacy flag itself, so a second notice can replace the
        // first.
        if (isShowAudio()
                || isShowMatch()
                || isShowChat()
                || isShowComm()) {
            return;
        }
        if (ignoreIntimacy()) {
            return;
        }
        // Reads a per-user timestamp stored under this key. If TimeUtils finds that it falls on
        // the current day, the notice is suppressed for the rest of that day.
        long time = MMKVUtils.decodeLongToUid(AppUserManager.getInstance().getMyUid(), "mmkv_intimacy_friend_not_tip");
        if (TimeUtils.isToday(time)) {
            ToastUtils.debugShow("亲密好友上线浮窗->今日不再提示");
            return;
        }
        // Hides the visitor view and any earlier intimacy view, but not the comm view. The comm
        // view is only guarded by the showComm flag above.
        hideVisitView();
        hideIntimacyView();
        Activity app = LoveApplication.getInstance().getTopActivity();
        if (app instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) app;
            mFloatIntimacyView = new FloatIntimacyFriendView(fragmentActivity);
            mFloatIntimacyView.setOnFloatListener(new OnSimpleFloatListener() {
                @Override
                public void onRelease() {
                    super.onRelease();
                    mFloatIntimacyView = null;
                }

                @Override
                public void onChat(MsgOnlineBean item) {
                    super.onChat(item);
                    // A user id of 0 or below stops the tap before any request is made.
                    if (item.getUserId() <= 0) {
                        return;
                    }
                    // A minimal user bean built from the online notice. It is carried into
                    // getIntimacy and also into the low-balance chat path.
                    UserInfoBean.UserBean info = new UserInfoBean.UserBean();
                    info.setUserId(item.getUserId());
                    info.setHead(item.getHead());
                    info.setName(item.getName());
                    info.setIntimacyScore(item.getIntimacyScore());

                    // The provider is scoped to the activity, so repeated taps on the same
                    // activity reuse one UserViewModel.
                    UserViewModel userViewModel = new ViewModelProvider(fragmentActivity).get(UserViewModel.class);
                    // Passes a fixed source string with the greeting. On success, the flow
                    // continues only when data is a GreetGiftBean; any other data type ends
                    // silently.
                    userViewModel.sendGreet(fragmentActivity,
                            item.getUserId(),
                            "INTIMACY_FRIEND_FLOAT",
                            new ResultCallBack() {
                                @Override
                                public <T, K> void onSuccess(int code, int type, int position, String resultCode, String message, T data, K errData) {
                                    super.onSuccess(code, type, position, resultCode, message, data, errData);
                                    if (data instanceof GreetGiftBean) {
                                        GreetGiftBean greetGiftBean = (GreetGiftBean) data;
                                        getIntimacy(fragmentActivity, userViewModel, info, greetGiftBean);
                                    }
                                }

                                @Override
                                public <T, K> void onFailed(int code, int type, int position, String resultCode, String message, T data, K errData) {
                                    super.onFailed(code, type, position, resultCode, message, data, errData);
                                    // Only F_BALANCE leads anywhere: it opens the chat screen with
                                    // the trailing true argument instead of a greeting gift. Other
                                    // failure codes do nothing beyond the superclass handling.
                                    if ("F_BALANCE".equals(resultCode)) {
                                        MsgChatActivity.Companion.openActivity(fragmentActivity, 5, info, true);
                                    }
                                }
                            });
                }
            });

            mFloatIntimacyView.show(msgOnlineBean);
        }
    }

    /**
     * Notice settings are not checked here, because showIntimacyView tests the friend-online
     * setting itself. This method skips when MsgChatActivity is on top, where ignoreVisit skips on
     * VisitActivity instead.
     */
    private boolean ignoreIntimacy() {
        Activity app = LoveApplication.getInstance().getTopActivity();
        return AppUserManager.getInstance().isYouthMode()
                || app instanceof MsgChatActivity
                || app instanceof PictureSelectorSupporterActivity
                || app instanceof UCropActivity
                || app instanceof ServiceMessageActivity
                || app instanceof LiveAnchorActivity
                || app instanceof MatchVideoActivity
                || app instanceof AgoraCallAudioActivity
                || app instanceof AgoraCallVideoActivity
                || app instanceof TRTCCallAudioActivity
                || app instanceof TRTCCallVideoActivity
                || LoveApplication.getInstance().getCallId() > 0
                || LoveApplication.getInstance().getMatchId() > 0;
    }

    /**
     * Observes the returned LiveData with the activity as lifecycle owner, so the callback stops
     * once the activity is destroyed. On S_OK it saves the gift message and then opens chat. Auth,
     * ban and logout codes send the user to login with the server message. Any other code only
     * shows a toast.
     */
    private void getIntimacy(FragmentActivity fragmentActivity, UserViewModel userViewModel, UserInfoBean.UserBean item, GreetGiftBean greetGiftBean) {
        mUserIds.clear();
        mUserIds.add(item.getUserId());
        userViewModel.getIntimacyList(mUserIds).observe(fragmentActivity, new Observer<BaseResponse<List<UserInfoBean.UserBean>, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<List<UserInfoBean.UserBean>, EmptyBean> response) {
                String responseCode = response.getCode();
                String message = response.getMessage();
                if ("S_OK".equals(responseCode)) {
                    List<UserInfoBean.UserBean> data = response.getData();
                    // The chat screen opens after saveRoom even when saveRoom stored nothing
                    // because the list was null or empty.
                    saveRoom(item, greetGiftBean, data);
                    MsgChatActivity.Companion.openActivity(fragmentActivity, 5, item, greetGiftBean);
                } else if ("F_AUTH".equals(responseCode)
                        || "F_BAN".equals(responseCode)
                        || "F_BAN_DEVICE".equals(responseCode)
                        || "F_LOGOUT".equals(responseCode)) {
                    ToastUtils.show(message);
                    LoveApplication.getInstance().enterLoginActivity(responseCode, message, response.getErrdata());
                } else {
                    ToastUtils.show(message);
                }
            }
        });
    }

    /**
     * Uses only the first fetched user, and takes the intimacy score from the server data rather
     * than from the online notice. The gift fields are copied from the greeting's giftMsg. The
     * message is stamped with the current time, reply state is set to 1, and it is written both as
     * a local chat under type 5 and as a remote-chat record.
     */
    private void saveRoom(UserInfoBean.UserBean item, GreetGiftBean greetGiftBean, List<UserInfoBean.UserBean> itemData) {
        if (itemData == null) {
            return;
        }
        if (itemData.isEmpty()) {
            return;
        }
        UserInfoBean.UserBean newData = itemData.get(0);
        GiftBean.GiftsBean giftBean = new GiftBean.GiftsBean();
        giftBean.setGid(greetGiftBean.getGiftMsg().getGid());
        giftBean.setName(greetGiftBean.getGiftMsg().getGiftName());
        giftBean.setIcon(greetGiftBean.getGiftMsg().getGiftIcon());
        giftBean.setCount(greetGiftBean.getGiftMsg().getCount());
        giftBean.setIntimacyScore(greetGiftBean.getGiftMsg().getIntimacyScore());
        MsgChatBean msgChatBean = MsgChatTool.buildMsgGift(System.currentTimeMillis(),
                giftBean,
                AppUserManager.getInstance().getUserInfo(),
                newData,
                newData.getIntimacyScore());
        msgChatBean.setReplyState(1);
        // Debug-only toast that shows the fetched intimacy score.
        ToastUtils.debugShow(newData.getIntimacyScore() + "");
        RoomTool2.Companion.instance().insertChat(5, msgChatBean);
        RoomTool2.Companion.instance().insertRemoteChat(msgChatBean, newData);
    }
}
