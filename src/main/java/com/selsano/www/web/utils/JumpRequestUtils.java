/*
 * Static helpers that each start a server request through a ViewModel taken from the given
 * FragmentActivity, then open a screen, dialog or toast from the callback. Because
 * ViewModelProvider is keyed on the activity, repeated calls from one activity reuse the same
 * ViewModel instance; the class itself holds no fields or shared state. Many flows share one
 * pattern: onStart shows a loading dialog fragment and onComplete hides it. Video calls take two
 * requests: the public callVideo fetches the target's profile, then the private callVideo dials as
 * girl or boy, and only the dial's onComplete hides the loading dialog opened by the profile
 * request.
 */
package com.selsano.www.web.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.CallViewModel2;
import com.selsano.www.api.model.GiftViewModel;
import com.selsano.www.api.model.PayViewModel;
import com.selsano.www.api.model.SettingViewModel;
import com.selsano.www.api.model.UserViewModel;
import com.selsano.www.api.model.VideoMatchViewModel;
import com.selsano.www.api.code.RequestCode;
import com.selsano.www.app.AnalysisValue;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.RandomLiveBean;
import com.selsano.www.bean.ShareInfoBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.tools.CallEnterTool;
import com.selsano.www.call.tools.CallInfoConverter;
import com.selsano.www.dialog.ExplodeLampDialog;
import com.selsano.www.dialog.GreetBoyDialog;
import com.selsano.www.dialog.RechargeAuthDialog;
import com.selsano.www.dialog.ShareInviteDialog;
import com.selsano.www.dialog.SharePosterDialog;
import com.selsano.www.dialog.VideoCall2Dialog;
import com.selsano.www.dialog.bean.VideoQualityBean;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.mine.activity.UserInfoEditActivity;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.utils.PayWebUtils;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

import org.greenrobot.eventbus.EventBus;

public class JumpRequestUtils {


    /**
     * Opens the chat screen with another user after their profile loads. The tid string is parsed
     * with Long.parseLong before any request, so a null or non-numeric tid throws
     * NumberFormatException in the caller. A null result bean ends the flow silently with no
     * navigation.
     */
    public static void enterChatActivity(FragmentActivity activity, String tid) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        UserViewModel vm = provider.get(UserViewModel.class);
        vm.getUserInfo(activity, Long.parseLong(tid), false, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                UserInfoBean bean = (UserInfoBean) data;
                if (bean == null) {
                    return;
                }
                // Set on the application singleton before startActivity, so the value 4 is already
                // in place when the chat screen starts.
                LoveApplication.getInstance().setChatSource(4);
                Intent intent = new Intent(activity, MsgChatActivity.class);
                Bundle bundle = new Bundle();
                // Only the nested user object goes into the bundle, not the whole UserInfoBean,
                // unlike enterUserEditActivity which passes the full bean.
                bundle.putSerializable("key_user_info", bean.getUser());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }



    /**
     * Loads the signed-in user's own profile by their uid, then opens the edit screen. The open
     * value is forwarded unchanged as the edit source extra. A null bean stops the flow without
     * feedback.
     */
    public static void enterUserEditActivity(FragmentActivity activity, String open) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        UserViewModel vm = provider.get(UserViewModel.class);
        vm.getUserInfo(activity, AppUserManager.getInstance().getMyUid(), false, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                UserInfoBean bean = (UserInfoBean) data;
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(activity, UserInfoEditActivity.class);
                intent.putExtra("key_user_edit_source", open);
                intent.putExtra("key_user_edit_info", bean);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Fetches share data and shows a dialog chosen by type. For example, type "poster" opens
     * SharePosterDialog, "share" or "OPTIONAL" opens ShareInviteDialog with the two sources as its
     * kind and channel, and any other type shows nothing. A loading dialog covers the request from
     * onStart to onComplete.
     */
    public static void showShareDialog(FragmentActivity activity, String type, String shareUrl, long livingId) {
        // When type is "OPTIONAL", the caller's shareUrl is discarded and replaced by the same
        // literal, so both the request and the trailing arguments carry "OPTIONAL".
        shareUrl = "OPTIONAL".equals(type) ? "OPTIONAL" : shareUrl;
        ViewModelProvider provider = new ViewModelProvider(activity);
        UserViewModel vm = provider.get(UserViewModel.class);
        vm.getShareInfo(activity, shareUrl, livingId, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(activity, null);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                ViewUnitsKt.hideLoadingDialogFragment(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, String code, String msg, T data, K errData, Object... sources) {
                super.onSuccess(requestCode, code, msg, data, errData, sources);
                if (!(data instanceof ShareInfoBean)) {
                    return;
                }
                ShareInfoBean bean = (ShareInfoBean) data;
                // The callback needs exactly two sources; any other count, or none, drops the
                // result without showing a dialog.
                if (sources == null || sources.length != 2) {
                    return;
                }
                Object source = sources[0];
                Object sourceChannel = sources[1];
                if ("share".equals(source) || "OPTIONAL".equals(source)) {
                    ShareInviteDialog shareInviteDialog = new ShareInviteDialog(activity, source.toString(), sourceChannel.toString());
                    shareInviteDialog.show();
                    shareInviteDialog.setData(bean);
                } else if ("poster".equals(source)) {
                    SharePosterDialog sharePosterDialog = new SharePosterDialog(activity);
                    sharePosterDialog.show();
                    sharePosterDialog.setData(bean);
                }
            }
        }, type, shareUrl);
    }


    /**
     * Requests a page of the greet list using offset and limit, and opens the greeting dialog with
     * it. Results carrying any other request code are ignored.
     */
    public static void showGreetBoyDialog(FragmentActivity activity, int offset, int limit) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        UserViewModel vm = provider.get(UserViewModel.class);
        vm.getGreetGirlList(activity, offset, limit, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                // A null bean or a null list both show the network error toast; an empty but
                // non-null list still opens the dialog.
                if (requestCode == RequestCode.CODE_GREET_BOY_LIST_DIALOG) {
                    HomeBoyBean bean = (HomeBoyBean) data;
                    if (bean == null) {
                        ToastUtils.show(R.string.network_error);
                        return;
                    }
                    if (bean.getGirls() == null) {
                        ToastUtils.show(R.string.network_error);
                        return;
                    }
                    GreetBoyDialog greetBoyDialog = new GreetBoyDialog(activity, bean.getGirls());
                    greetBoyDialog.show();
                }
            }
        });
    }

    /**
     * 获取H5 支付相关信息
     */
    public static void getOrderInfo(FragmentActivity activity, int payType, String productId, int chargeFen, int coin,
                                    int rewardCoin, long couponId) {
        // PayWebUtils is built before the productId check, but with an empty or null productId the
        // method returns before any analytics call or charge request.
        ViewModelProvider provider = new ViewModelProvider(activity);
        PayViewModel payVM = provider.get(PayViewModel.class);
        PayWebUtils mPayWebUtils = new PayWebUtils(activity);
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        // Analytics data is stored on the helper before the request, so the pay views shown later
        // from this same instance can use it.
        mPayWebUtils.setAnalyticsData(payType, 1, chargeFen, coin, rewardCoin, couponId);
        // payType 1 is WeChat, 0 is Alipay
        if (payType == 1) {
            AnalysisHelper.onPayFirstCharge(AnalysisEvent.M_WECHAT, AnalysisValue.getRechargeSourceText());
        } else if (payType == 0) {
            AnalysisHelper.onPayFirstCharge(AnalysisEvent.M_ALIPAY, AnalysisValue.getRechargeSourceText());
        }
        // The callback captures payType, chargeFen and mPayWebUtils, so the success and failure
        // branches report and display for the same payment the caller asked for.
        payVM.payCharge(activity, productId, 0L, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);

            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                // A payType other than 1 or 0 opens no pay view and logs nothing, in both success
                // and failure.
                PayBean bean = (PayBean) data;
                // An empty or null pay URL or referer is only logged as a failure. The pay view
                // still opens with that bean.
                if (payType == 1) {
                    if (bean.getPayUrl() == null || TextUtils.isEmpty(bean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, chargeFen, "h5 pay url is null", 1);
                    }
                    if (bean.getReferer() == null || TextUtils.isEmpty(bean.getReferer().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, chargeFen, "h5 pay referer is null", 1);
                    }
                    // The WeChat path hands over the whole bean, because it also carries the
                    // referer, while the Alipay path below passes only the URL string.
                    mPayWebUtils.showPayWx(bean);
                } else if (payType == 0) {
                    if (bean.getPayUrl() == null || TextUtils.isEmpty(bean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, chargeFen, "h5 pay url is null", 1);
                    }
                    mPayWebUtils.showHtmlPayView(bean.getPayUrl());
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onFailed(requestCode, requestType, position, code, msg, data, errData);
                if (payType == 1) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, chargeFen, msg, 1);
                } else if (payType == 0) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, chargeFen, msg, 1);
                }
                if ("F_CHARGE_AUTH".equals(code) && errData instanceof EmptyBean) {
                    EmptyBean bean = (EmptyBean) errData;
                    RechargeAuthDialog dialog = new RechargeAuthDialog(activity);
                    dialog.show();
                    dialog.setData(bean.getErrMsg());
                }
            }
        });
    }

    /**
     * Asks the server for a random live room and joins it as an audience member. Data that is not
     * a RandomLiveBean does nothing.
     */
    public static void randomOpenLive(FragmentActivity activity) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        SettingViewModel vm = provider.get(SettingViewModel.class);
        vm.randomOpenLive(activity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                if (data instanceof RandomLiveBean) {
                    // The HOME_LIVE_MATCH event is posted on the default EventBus before the live
                    // screen opens, so subscribers hear of the match before navigation starts.
                    MessageEvent event = new MessageEvent();
                    event.setEventCode(MessageEventCode.HOME_LIVE_MATCH);
                    EventBus.getDefault().post(event);

                    RandomLiveBean bean = (RandomLiveBean) data;
                    LiveAudienceActivity.Companion.openActivity(activity, bean.getLivingId());
                }
            }
        });
    }


    /**
     * Fetches video quality popup data and shows the call dialog only when the server asks for it.
     * For example, isPopup true with userId 0 shows nothing, while userId 42 shows the dialog.
     */
    public static void showQualityDialog(FragmentActivity activity) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        VideoMatchViewModel vm = provider.get(VideoMatchViewModel.class);
        vm.getVideoQualityDialog(activity, 0, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(activity, null);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                ViewUnitsKt.hideLoadingDialogFragment(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                if (data instanceof VideoQualityBean) {
                    VideoQualityBean bean = (VideoQualityBean) data;
                    if (bean.isPopup() && bean.getUserId() > 0) {
                        VideoCall2Dialog dialog = new VideoCall2Dialog(activity);
                        dialog.show();
                        // The activity-scoped ViewModel is passed to the dialog, so the dialog's
                        // own requests go through the same instance.
                        dialog.setData(vm, bean);
                    }
                }
            }
        });
    }

    /**
     * Public entry for starting a video call to tid; all work is done by callUserInfo and the
     * private callVideo overload.
     */
    public static void callVideo(FragmentActivity activity, long tid) {
        callUserInfo(activity, tid);
    }

    /**
     * First step of a call: loads the target's profile, then dials. No onComplete hides the
     * loading dialog here on purpose; on success it stays up until the dial request's onComplete,
     * and it is hidden here only on failure or when the data is not a UserInfoBean.
     */
    private static void callUserInfo(FragmentActivity activity, long tid) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        UserViewModel vm = provider.get(UserViewModel.class);
        vm.getUserInfo(activity, tid, false, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(activity, null);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, msg, data, errData);
                // A successful response that is not a UserInfoBean does not dial and only closes
                // the loading dialog.
                if (data instanceof UserInfoBean) {
                    UserInfoBean bean = (UserInfoBean) data;
                    UserInfoBean.UserBean user = bean.getUser();
                    callVideo(activity, tid, user);
                } else {
                    ViewUnitsKt.hideLoadingDialogFragment(activity);
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {
                super.onFailed(requestCode, requestType, position, code, msg, data, errData);
                ViewUnitsKt.hideLoadingDialogFragment(activity);
            }
        });
    }

    /**
     * Second step of a call: dials as a girl or a boy depending on the signed-in user's role, then
     * opens the call screen built from the target's profile and the dial result. Both branches
     * pass the same fixed arguments to CallEnterTool, so a change to one branch usually needs the
     * same change in the other.
     */
    private static void callVideo(FragmentActivity activity, long tid, UserInfoBean.UserBean userBean) {
        CallViewModel2 vm = new ViewModelProvider(activity).get(CallViewModel2.class);
        if (AppUserManager.getInstance().isGirl()) {
            vm.callGirlDial(activity, tid, false, "", "", new ResultCallBack() {
                @Override
                public void onComplete(boolean isSuccess) {
                    super.onComplete(isSuccess);
                    // Hides the loading dialog shown by callUserInfo, closing it whether or not
                    // the dial succeeded.
                    ViewUnitsKt.hideLoadingDialogFragment(activity);
                }

                @Override
                public <T, K> void onSuccess(int requestCode, String code, String msg, T data, K errData, Object... sources) {
                    super.onSuccess(requestCode, code, msg, data, errData, sources);
                    if (data instanceof CallDialBean) {
                        CallDialBean bean = (CallDialBean) data;
                        CallEnterTool.openActivity(activity, 2,
                                bean.getChannelToken().getPlatform(),
                                10,
                                2, 1,
                                CallInfoConverter.getCallUser(userBean),
                                CallInfoConverter.getCallInfo(bean)
                        );
                    }
                }
            });
        } else {
            vm.callBoyDial(activity, tid, false, "", "", new ResultCallBack() {
                @Override
                public void onComplete(boolean isSuccess) {
                    super.onComplete(isSuccess);
                    ViewUnitsKt.hideLoadingDialogFragment(activity);
                }

                @Override
                public <T, K> void onSuccess(int requestCode, String code, String msg, T data, K errData, Object... sources) {
                    super.onSuccess(requestCode, code, msg, data, errData, sources);
                    // Data that is not a CallDialBean leaves the user on the current screen, with
                    // the loading dialog already hidden by onComplete.
                    if (data instanceof CallDialBean) {
                        CallDialBean bean = (CallDialBean) data;
                        CallEnterTool.openActivity(activity, 2,
                                bean.getChannelToken().getPlatform(),
                                10,
                                2, 1,
                                CallInfoConverter.getCallUser(userBean),
                                CallInfoConverter.getCallInfo(bean));
                    }
                }
            });
        }
    }

    /**
     * Fetches the explode lamp gift for roomId and shows its dialog. roomId travels as a trailing
     * argument after the callback, with a loading dialog shown from start to completion.
     */
    public static void getExplodeLampInfo(FragmentActivity activity, long roomId) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        GiftViewModel vm = provider.get(GiftViewModel.class);
        vm.getExplodeLampInfo(activity, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(activity, null);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                ViewUnitsKt.hideLoadingDialogFragment(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, String code, String msg, T data, K errData, Object... sources) {
                super.onSuccess(requestCode, code, msg, data, errData, sources);
                if (data instanceof GiftBean.GiftsBean) {
                    GiftBean.GiftsBean maxGift = (GiftBean.GiftsBean) data;
                    // Defaults to 0 unless the first source is a Long. For example, sources
                    // holding 5L give extraReal 5, and a missing, empty or non-Long source leaves
                    // 0.
                    long extraReal = 0;
                    if (sources != null && sources.length > 0) {
                        Object o = sources[0];
                        if (o instanceof Long) {
                            extraReal = (long) o;
                        }
                    }
                    ExplodeLampDialog dialog = new ExplodeLampDialog(activity);
                    dialog.show();
                    dialog.setData(maxGift, extraReal);
                }
            }
        }, roomId);
    }

    /**
     * Sends an authorization invite for uid. On success the server's message is shown as a toast.
     * A failure only hides the loading dialog, with no feedback to the user.
     */
    public static void inviteAuth(FragmentActivity activity, long uid) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        UserViewModel vm = provider.get(UserViewModel.class);
        vm.inviteAuth(activity, uid, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(activity, null);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                ViewUnitsKt.hideLoadingDialogFragment(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, String code, String msg, T data, K errData, Object... args) {
                super.onSuccess(requestCode, code, msg, data, errData, args);
                ToastUtils.show(msg);
            }
        });
    }

}
