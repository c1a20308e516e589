package com.selsano.www.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.LiveModel;
import com.selsano.www.api.model.PayViewModel;
import com.selsano.www.api.model.SettingViewModel;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.base.BaseViewBindingActivity;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.SelfBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.VersionBean;
import com.selsano.www.call.activity.AgoraCallVideoActivity;
import com.selsano.www.call.activity.MatchVideoActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.call.bean.CallDialBean;
import com.selsano.www.call.tools.CallEnterTool;
import com.selsano.www.call.tools.CallInfoConverter;
import com.selsano.www.dialog.LoveLetterDialog;
import com.selsano.www.dialog.PayDialog;
import com.selsano.www.dialog.RechargeAuthDialog;
import com.selsano.www.dialog.VersionDialog;
import com.selsano.www.dynamic.activity.DynamicListActivity;
import com.selsano.www.dynamic.activity.DynamicPublishActivity;
import com.selsano.www.dynamic.activity.DynamicTagActivity;
import com.selsano.www.dynamic.activity.StoryActivity;
import com.selsano.www.dynamic.activity.StoryDetailsActivity;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.event.MessageEvent;
import com.selsano.www.event.MessageEventCode;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.home.activity.VideoSpecialsActivity;
import com.selsano.www.live.activity.LiveAnchorActivity;
import com.selsano.www.live.activity.LiveApplyActivity;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.GiftWallActivity;
import com.selsano.www.message.activity.LoveLetterActivity;
import com.selsano.www.message.bean.TalkBean;
import com.selsano.www.mine.activity.AuthActivity;
import com.selsano.www.mine.activity.CommemorativeMedalActivity;
import com.selsano.www.mine.activity.GreetActivity;
import com.selsano.www.mine.activity.GuardListActivity;
import com.selsano.www.mine.activity.LikeActivity;
import com.selsano.www.mine.activity.MailboxActivity;
import com.selsano.www.mine.activity.MySelfEditActivity;
import com.selsano.www.mine.activity.PrivacyActivity;
import com.selsano.www.mine.activity.RechargeActivity;
import com.selsano.www.mine.activity.SettingPriceActivity;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.VideoCoverActivity;
import com.selsano.www.mine.activity.VipCenterActivity;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.mine.model.UserModel;
import com.selsano.www.report.activity.ReportActivity;
import com.selsano.www.task.activity.TaskCenterActivity;
import com.selsano.www.utils.CommTool;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.PayWebUtils;
import com.selsano.www.web.activity.WebViewActivity;
import com.selsano.www.web.activity.WebViewNoTitleActivity;
import com.selsano.www.web.utils.JumpRequestUtils;
import com.selsano.www.web.utils.WebExternalJumpUtils;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.utils.ActivityUnitsKt;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.NotificationUnitsKt;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;
import com.fenlenia.permission.listener.OnPermissionListener;
import com.fenlenia.permission.utils.PermissionAnyUtils;
import com.fenlenia.permission.utils.PermissionUnitsKt;
import com.fenlenia.qiyu.utils.QiYuServiceUtils;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * @desc： 跳转帮助类
 **/
public class PageRouter {

    /**
     * jump compares each host constant below with HttpUrl.host(), which OkHttp returns in
     * lowercase, so a constant that mixes cases (videoSpecials, userCommemorativeBadge) only
     * matches after toLowerCase. Adding a new host means adding a constant and an else-if branch
     * in jump; a host with no branch falls through to the upgrade toast.
     */
    public static final String TAG = "PageRouter";
    // deeplink 的 scheme
    public static final String URL_PRE = "friendto";
    // 首页
    public static final String INDEX = "index";
    // 用户信息页
    public static final String USER = "user";
    // 真人认证
    public static final String AUTH = "auth";
    // 自己信息页
    public static final String SELF = "self";
    // 私聊
    public static final String CHAT = "chat";
    // 分享
    public static final String SHARE = "share";
    // 视频通话
    public static final String VIDEO_CALL = "videocall";
    // 充值页面
    public static final String CHARGE = "charge";
    // 动态发布页面
    public static final String MOMENT_PUBLISH = "momentpublish";
    // 用户的动态列表
    public static final String MOMENT_BY_UID = "momentlist";
    // 打开web对话框
    public static final String WEB_DIALOG_SHOW = "webviewdialog";
    // 隐藏web对话框
    public static final String WEB_DIALOG_HIDE = "webviewclose";
    // 打开qq
    public static final String JUMP_QQ = "openqq";
    // 动态页面
    public static final String PAGE_MOMENT = "moment";
    // 向他打招呼管理页面
    public static final String PAGE_GREET = "sayhimanage";
    // 编辑个人信息
    public static final String PAGE_USER_EDIT = "userinfo";
    // 女生推荐
    public static final String PAGE_GIRL_RECOMMEND = "girlrecommend";
    // 工作
    public static final String PAGE_JOB = "job";
    // 签到
    public static final String SIGNIN = "signin";
    // 赠送礼物
    public static final String SEND_GIFT = "sendgift";
    // h5活动充值
    public static final String H5_EVENTCHARGE = "eventcharge";
    // 定价配置
    public static final String JUMP_PRICE = "priceconf";
    // 匹配聊天-语音匹配
    public static final String JUMP_MATCH_AUDIO = "voicemate";
    // 匹配聊天-视频匹配
    public static final String JUMP_MATCH_VIDEO = "videomate";
    // 视频封面页面
    public static final String JUMP_VIDEO_COVER = "uservideocover";
    // 弹窗，调整视频质量
    public static final String POPUP_QUALITY = "popupquality";
    // 七鱼客服
    public static final String QI_YU_SERVICE = "qiyuservice";
    // 隐私政策设置页面
    public static final String PRIVACY_INDEX = "privacyindex";
    // 邀请真人认证
    public static final String INVITE_AUTH = "invite_auth";
    // 会员中心
    public static final String VIP_CENTER = "vipcenter";
    // 获取守护菜单
    public static final String GUARD_MENU = "guardmenu";
    // 守护榜
    public static final String APP_GUARD_LIST = "guardlist";
    // 发起直播
    public static final String APP_BEGIN_LIVE = "beginlive";
    // 申请直播
    public static final String APP_LIVE_APPLY = "liveapply";
    // 礼物墙
    public static final String APP_GIFT_WALL = "giftwall";
    // 首充弹窗-嵌入H5按钮
    public static final String APP_FIRST_CHARGE = "appfirstcharge";
    // APPpay
    public static final String APP_PAY = "apppay";
    // 话题
    public static final String APP_SUBJECT = "subject";
    // 请求直播间
    public static final String APP_LIVE_ROOM = "liveroom";
    // 邀约视频/语音通话
    public static final String APP_USER_INVITE_CALL = "userinvitecall";
    // 故事
    public static final String APP_CONTRIBUTE = "contribute";
    // 爆灯
    public static final String EXPLODE_LAMP = "explosionlight";
    // 全屏打开webview
    public static final String APP_FULL_SCREEN_WEBVIEW = "fullscreenwebview";
    // 广告跳转
    public static final String APP_ADVERT = "advert";
    // 情书弹窗
    public static final String DIALOG_LOVE_LETTER = "dialogloveletter";
    // 更新版本
    public static final String CHECK_UPDATE = "checkupdate";
    // 跳转消息-私信
    public static final String TAB_TALK = "tabtalk";
    // 跳转消息-情书
    public static final String TAB_LOVE_LETTER = "tabloveletter";
    // 我喜欢的跳转
    public static final String APP_MY_LIKE = "mylike";
    // 跳转登录
    public static final String APP_LOGIN = "login";
    // 举报
    public static final String REPORT = "report";
    // 跳转视频专区
    public static final String VIDEO_SPECIALS = "videoSpecials";
    // 跳转通知
    public static final String APP_PERMISSION_NOTIFICATION = "app_permission_notification";
    // 跳转信箱
    public static final String LOVE_MAILBOX = "love_mailbox";
    // 纪念勋章（勋章）跳转
    public static final String COMMEMORATIVE_MEDAL = "userCommemorativeBadge";

    // 服务协议
    public static final String SERVICE_AGREEMENT = "service_agreement";
    // 隐私政策
    public static final String PRIVACY_POLICY = "privacy_policy";

    /**
     * 打开webview的界面
     */
    public static final String WEBVIEW = "webview";
    /**
     * 打开webview半屏对话框
     */
    public static final String WEB_HALF_DIALOG_SHOW = "webviewhalfdialog";

    public static String getHost(String myUrl) {
        if (StringUtils.isBlank(myUrl)) {
            return "";
        }
        // HttpUrl.parse only accepts http and https, so the custom scheme has to be rewritten
        // before parsing or the result would be null.
        myUrl = myUrl.replaceAll(URL_PRE, "http");
        HttpUrl httpUrl = HttpUrl.parse(myUrl);
        if (httpUrl == null || httpUrl.host() == null) {
            return "";
        }
        return httpUrl.host();
    }

    /**
     * Convenience overload with no listener; branches that try to close a hosting web dialog
     * through webviewclose then do nothing for that step.
     */
    public static void jump(FragmentActivity activity, String deeplink, long tid) {
        jump(activity, deeplink, tid, null);
    }

    /**
     * 格式 friendto://user?tid=123
     *
     * @param activity     fragmentActivity
     * @param deeplink     deeplink
     * @param onDialogListener  回调
     */
    public static void jump(final FragmentActivity activity, String deeplink, long tid, final OnDialogListener onDialogListener) {
        // Every branch below starts activities or shows dialogs on this activity, so routing stops
        // at once when AppUtils.isDestroy reports it.
        if (AppUtils.isDestroy(activity)) {
            LogUtils.debug(TAG, "activity is null");
            return;
        }
        if (StringUtils.isBlank(deeplink)) {
            LogUtils.debug(TAG, "deeplink is null");
            return;
        }
        LogUtils.debug(TAG, "before deeplink：" + deeplink + "，tid：" + tid);
        // deeplink是friendto,要转成http进行转析
        deeplink = deeplink.replaceFirst("^" + URL_PRE, "http");
        LogUtils.debug(TAG, "after deeplink：" + deeplink);
        // HttpUrl.parse returns null for a malformed link; in that case nothing is routed and only
        // a debug log is written.
        HttpUrl httpUrl = HttpUrl.parse(deeplink);
        if (httpUrl == null) {
            LogUtils.debug(TAG, "httpUrl is null");
            return;
        }
        // The host is the route name; query parameters are read per branch, and any one that is
        // absent comes back from queryParameter as null.
        String host = httpUrl.host();
        if (StringUtils.isBlank(host)) {
            LogUtils.debug(TAG, "host is null");
            return;
        }
        LogUtils.debug(TAG, "host：" + host);
        // Closes the hosting web dialog through the webviewclose branch, then opens url.
        // external=1 sends it to an outside browser through WebExternalJumpUtils; any other value,
        // or no value, opens WebViewNoTitleActivity with the caller's tid.
        if (APP_FULL_SCREEN_WEBVIEW.equals(host)) {
            jump(activity, URL_PRE + "://" + WEB_DIALOG_HIDE, 0L, onDialogListener);
            String param = httpUrl.queryParameter("url");
            String external = httpUrl.queryParameter("external");
            if ("1".equals(external)) {
                // 跳到外部浏览器
                WebExternalJumpUtils webExternalJumpUtils = new WebExternalJumpUtils();
                webExternalJumpUtils.showServerView(activity, param);
            } else {
                // 跳到内部浏览器
                WebViewNoTitleActivity.newIntent(activity, param, tid);
            }
        } else if (WEBVIEW.equals(host)) {
            // Same as the full-screen case above, but the internal path opens WebViewActivity
            // instead of WebViewNoTitleActivity.
            jump(activity, URL_PRE + "://" + WEB_DIALOG_HIDE, 0L, onDialogListener);
            String param = httpUrl.queryParameter("url");
            String external = httpUrl.queryParameter("external");
            if ("1".equals(external)) {
                // 跳到外部浏览器
                WebExternalJumpUtils webExternalJumpUtils = new WebExternalJumpUtils();
                webExternalJumpUtils.showServerView(activity, param);
            } else {
                // 跳到内部浏览器
                WebViewActivity.newIntent(activity, param, tid);
            }
        } else if (USER.equals(host)) {
            // The user id comes from the tid query parameter, not from the tid argument. A blank
            // value stops here; a value that is not a valid long, such as abc or one too large for
            // a long, throws in parseLong and is ignored by the catch.
            String _tid = httpUrl.queryParameter("tid");
            // 跳转到用户home页
            if (StringUtils.isBlank(_tid)) {
                return;
            }
            try {
                long tidLong = Long.parseLong(_tid);
                UserInfoActivity.Companion.openActivity(activity, tidLong, 0, false);
            } catch (Exception e) {
                // 参数错误时忽略
            }
        } else if (SHARE.equals(host)) {
            // 过滤参数type
            String type = httpUrl.queryParameter("type");
            // The share dialog is shown only when type is present; the other two arguments are
            // always an empty string and 0.
            if (StringUtils.isNotBlank(type)) {
                JumpRequestUtils.showShareDialog(activity, type, "", 0L);
            }
        } else if (VIDEO_CALL.equals(host)) {
            // isNumeric is false for null, empty, or signed values such as -5, so those only log.
            // A digit string too long for a long passes isNumeric but throws in parseLong; the
            // catch leaves userId at 0, and the check below then returns.
            String tid_str = httpUrl.queryParameter("tid");
            if (StringUtils.isNumeric(tid_str)) {
                long userId = 0;
                try {
                    userId = Long.parseLong(tid_str);
                } catch (Exception e) {
                    LogUtils.debug(TAG, "videocall parseLong Exception：" + e.getMessage());
                }
                // This also rejects tid=0, which passes isNumeric but is not a usable id.
                if (userId <= 0) {
                    LogUtils.debug(TAG, "videocall userId <= 0：" + userId);
                    return;
                }
                // Effectively final copy so the anonymous permission listener can capture the
                // parsed id.
                long finalUserId = userId;
                // The call starts only from onAgree, after the camera and microphone permissions
                // are granted; on refusal this code starts nothing.
                PermissionAnyUtils.requestPermissions(activity, PermissionUnitsKt.PERMISSION_CAMERA_AUDIO,
                        "你还没有开启相机和麦克风权限，开启后即可视频通话", new OnPermissionListener() {
                            @Override
                            public void onAgree(int requestCode, Map<String, Boolean> grant, List<String> allPermission, List<String> specialPermissions) {
                                super.onAgree(requestCode, grant, allPermission, specialPermissions);
                                // callVideo runs inside the permission callback, so it may run
                                // after jump has already returned.
                                JumpRequestUtils.callVideo(activity, finalUserId);
                            }
                        });

            } else {
                LogUtils.debug(TAG, "videocall no isNumeric");
            }


        } else if (CHARGE.equals(host)) {
            String source = httpUrl.queryParameter("source");
            String mode = httpUrl.queryParameter("mode");
            if (StringUtils.isNotBlank(source)) {
                LoveApplication.getInstance().setRechargeSource(Integer.parseInt(source));
            }
            // 跳转充值页面
            if ("1".equals(mode)) {
                RechargeActivity.Companion.openActivity(activity, source);
            } else {
                LoveApplication.getInstance().showRechargeDialog(true);
            }
        } else if (INDEX.equals(host)) {
            //检测是否正在直播
            boolean containsAnchor = LoveApplication.getInstance().containsActivity(LiveAnchorActivity.class);
            // Refuses to leave for the home screen while LiveAnchorActivity is anywhere in the
            // application's activity stack, and shows a toast instead.
            if (containsAnchor) {
                ToastUtils.show("正在直播中");
            } else {
                // 跳转到首页-act会话类
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity reads these extras to choose what to show; this route uses tab
                // index 1, while the moment route below sends the same message type with tab index
                // 2.
                intent.putExtra("key_msg_type", 4);
                intent.putExtra("key_tab_index", 1);
                activity.startActivity(intent);
            }

        } else if (AUTH.equals(host)) {
            // 跳转到真人认证页面
            activity.startActivity(new Intent(activity, AuthActivity.class));
        } else if (CHAT.equals(host)) {
            // The tid string is passed on unparsed and may be null; any check on it is left to
            // enterChatActivity.
            String _tid = httpUrl.queryParameter("tid");
            JumpRequestUtils.enterChatActivity(activity, _tid);

        } else if (MOMENT_PUBLISH.equals(host)) {
            // 动态发布页面
            Intent intent = new Intent(activity, DynamicPublishActivity.class);
            activity.startActivity(intent);
        } else if (MOMENT_BY_UID.equals(host)) {
            // The catch covers a tid that Long.valueOf cannot parse; a blank tid simply opens
            // nothing.
            try {
                String _tid = httpUrl.queryParameter("tid");
                if (StringUtils.isNotBlank(_tid)) {
                    Intent intent = new Intent(activity, DynamicListActivity.class);
                    // The user id for the list comes from the tid query parameter, not from the
                    // tid argument of jump.
                    intent.putExtra("key_uid", Long.valueOf(_tid));
                    activity.startActivity(intent);
                }
            } catch (Exception e) {
                // 参数错误时忽略
            }
        } else if (WEB_DIALOG_SHOW.equals(host)) {
            // 打开webview界面
            String param = httpUrl.queryParameter("url");
            // A missing url means there is nothing to load, so the dialog is not opened.
            if (StringUtils.isBlank(param)) {
                return;
            }
            // The dialog is hosted by the application's current top activity, not by the activity
            // passed in. Only the two base activity types offer showWebFullDialog; any other top
            // activity is silently skipped.
            Activity topActivity = LoveApplication.getInstance().getTopActivity();
            if (topActivity instanceof BaseAppCompatActivity) {
                BaseAppCompatActivity baseActivity = (BaseAppCompatActivity) topActivity;
                baseActivity.showWebFullDialog(param, tid);
            } else if (topActivity instanceof BaseViewBindingActivity) {
                BaseViewBindingActivity baseViewBindingActivity = (BaseViewBindingActivity) topActivity;
                baseViewBindingActivity.showWebFullDialog(param, tid);
            }
        } else if (WEB_HALF_DIALOG_SHOW.equals(host)) {
            // 打开webview Half半界面
            String param = httpUrl.queryParameter("url");
            // Same as the full-screen dialog route, but through showWebHalfDialog, with the same
            // two supported base activity types.
            if (StringUtils.isBlank(param)) {
                return;
            }
            Activity topActivity = LoveApplication.getInstance().getTopActivity();
            if (topActivity instanceof BaseAppCompatActivity) {
                BaseAppCompatActivity baseActivity = (BaseAppCompatActivity) topActivity;
                baseActivity.showWebHalfDialog(param, tid);

            } else if (topActivity instanceof BaseViewBindingActivity) {
                BaseViewBindingActivity baseViewBindingActivity = (BaseViewBindingActivity) topActivity;
                baseViewBindingActivity.showWebHalfDialog(param, tid);
            }
        } else if (WEB_DIALOG_HIDE.equals(host)) {
            if (onDialogListener != null) {
                onDialogListener.onCancel(null);
            }
        } else if (JUMP_QQ.equals(host)) {
            // The qq parameter is passed to AppUtils.startQQ as is and may be null.
            String param = httpUrl.queryParameter("qq");
            AppUtils.startQQ(activity, param);
        } else if (PAGE_MOMENT.equals(host)) {
            //检测是否正在直播
            boolean containsAnchor = LoveApplication.getInstance().containsActivity(LiveAnchorActivity.class);
            // Same live-broadcast guard as the index route; otherwise MainActivity opens on tab
            // index 2.
            if (containsAnchor) {
                ToastUtils.show("正在直播中");
            } else {
                //跳转动态
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("key_msg_type", 4);
                intent.putExtra("key_tab_index", 2);
                activity.startActivity(intent);
            }
        } else if (PAGE_GREET.equals(host)) {
            // 向他打招呼管理页面
            activity.startActivity(new Intent(activity, GreetActivity.class));
        } else if (PAGE_USER_EDIT.equals(host)) {
            // The open query parameter is forwarded raw to enterUserEditActivity and may be null.
            JumpRequestUtils.enterUserEditActivity(activity, httpUrl.queryParameter("open"));
        } else if (PAGE_GIRL_RECOMMEND.equals(host)) {
            // Both numeric arguments are fixed here and do not come from the link.
            JumpRequestUtils.showGreetBoyDialog(activity, 0, 6);
        } else if (PAGE_JOB.equals(host)) {
            // 任务
            // 视频聊天中
            boolean containsAudio = LoveApplication.getInstance().containsActivity(AgoraCallVideoActivity.class);
            // A running call blocks the task center whether the call uses AgoraCallVideoActivity
            // or TRTCCallVideoActivity, and a live broadcast is checked after that. The hosting
            // web dialog is closed only when the task center actually opens.
            boolean containsVideo = LoveApplication.getInstance().containsActivity(TRTCCallVideoActivity.class);
            if (containsAudio || containsVideo) {
                ToastUtils.show("正在通话中");
            } else {
                //检测是否正在直播
                boolean containsAnchor = LoveApplication.getInstance().containsActivity(LiveAnchorActivity.class);
                if (containsAnchor) {
                    ToastUtils.show("正在直播中");
                } else {
                    jump(activity, URL_PRE + "://" + WEB_DIALOG_HIDE, 0L, onDialogListener);
                    activity.startActivity(new Intent(activity, TaskCenterActivity.class));
                }
            }
        } else if (SIGNIN.equals(host)) {
            // Routing only posts CODE_SIGN_DIALOG on the default EventBus; whichever subscriber is
            // registered shows the sign-in dialog, and with none registered nothing visible
            // happens.
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setEventCode(MessageEventCode.CODE_SIGN_DIALOG);
            EventBus.getDefault().post(messageEvent);
        } else if (SEND_GIFT.equals(host)) {
            // Defaults when a value is missing or not all digits: gid 0 and tab 1. Both values are
            // parsed in one try, so if tab overflows an int the exception skips gid too and both
            // keep their defaults.
            int gid = 0;
            int tab = 1;
            try {
                String tab_s = httpUrl.queryParameter("tab");
                String gid_s = httpUrl.queryParameter("gid");
                if (StringUtils.isNumeric(tab_s)) {
                    tab = Integer.parseInt(tab_s);
                }
                if (StringUtils.isNumeric(gid_s)) {
                    gid = Integer.parseInt(gid_s);
                }
            } catch (Exception e) {
                // 参数错误时使用默认值
            }
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setEventCode(MessageEventCode.TARGET_SEND_GIFT);
            // The tab travels in the event's count field and the gift id in its position field;
            // subscribers have to read them from there.
            messageEvent.setCount(tab);
            messageEvent.setPosition(gid);
            EventBus.getDefault().post(messageEvent);
        } else if (H5_EVENTCHARGE.equals(host)) {
            // Closes the hosting web dialog, then opens the payment dialog with the two pay codes
            // from the link. Amounts that are missing or not plain digits become 0. Example:
            // amount=30&coin=300 with no freeCoin gives price 30, coin 300 and free coin 0. source
            // is passed on as a string.
            jump(activity, URL_PRE + "://" + WEB_DIALOG_HIDE, 0L, onDialogListener);
            String weChatAppCode = httpUrl.queryParameter("wechatCode");
            String alippAppCode = httpUrl.queryParameter("alipayCode");
            String price = httpUrl.queryParameter("amount");
            String coin = httpUrl.queryParameter("coin");
            String free_coin = httpUrl.queryParameter("freeCoin");
            String source = httpUrl.queryParameter("source");
            int priceInt = 0;
            if (StringUtils.isNumeric(price)) {
                priceInt = Integer.parseInt(price);
            }
            int coinInt = 0;
            if (StringUtils.isNumeric(coin)) {
                coinInt = Integer.parseInt(coin);
            }
            int freeCoinInt = 0;
            if (StringUtils.isNumeric(free_coin)) {
                freeCoinInt = Integer.parseInt(free_coin);
            }
            showPayDialog(activity, weChatAppCode, alippAppCode, priceInt, coinInt, freeCoinInt, source);
        } else if (JUMP_PRICE.equals(host)) {
            activity.startActivity(new Intent(activity, SettingPriceActivity.class));
        } else if (JUMP_MATCH_AUDIO.equals(host)) {
            //语音聊天
            Bundle bundle = new Bundle();
            // The same bundle is attached as intent extras and also passed as the startActivity
            // options bundle. key_match_type is 2 here and 1 in the video route below, which is
            // how MatchVideoActivity tells the two apart.
            bundle.putInt("key_match_type", 2);
            bundle.putInt("key_match_source", 2);
            Intent intent = new Intent(activity, MatchVideoActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent, bundle);
        } else if (JUMP_MATCH_VIDEO.equals(host)) {
            // 视频匹配模式

            MessageEvent messageEvent = new MessageEvent();
            // Before opening the match screen, the video route also posts HOME_LIVE_MATCH so
            // EventBus subscribers can react.
            messageEvent.setEventCode(MessageEventCode.HOME_LIVE_MATCH);
            EventBus.getDefault().post(messageEvent);

            Bundle bundle = new Bundle();
            bundle.putInt("key_match_type", 1);
            bundle.putInt("key_match_source", 2);
            Intent intent = new Intent(activity, MatchVideoActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent, bundle);
        } else if (JUMP_VIDEO_COVER.equals(host)) {
            // 视频封面页
            activity.startActivity(new Intent(activity, VideoCoverActivity.class));
        } else if (QI_YU_SERVICE.equals(host)) {
            // 判断是否登录
            if (AppUserManager.getInstance().isLogin()) {
                // With a logged-in user, the customer-service session is opened with the profile
                // kept by AppUserManager, and the link's parameters are ignored.
                LogUtils.debug("QiYuServiceUtils", "已登录调用");
                AnalysisHelper.onExceptionEvent(AnalysisEvent.V_QI_YU_KE_FU, "已登录调用");
                // 开启客服
                QiYuServiceUtils.getInstance().startService(activity
                        , UrlConfig.HTML_SERVICE_INDEX
                        , "友恋"
                        , AppUserManager.getInstance().getMyUid()
                        , AppUserManager.getInstance().getShortId()
                        , AppUserManager.getInstance().getName()
                        , AppUserManager.getInstance().getHead()
                        , AppUserManager.getInstance().isMan()
                        , AppUserManager.getInstance().getWealthLevel()
                        , AppUserManager.getInstance().getCharmLevel());
            } else {
                // Without a login, the profile has to come from the link's query parameters. Every
                // attempt, with or without a login, is also reported through AnalysisHelper with
                // the login state.
                LogUtils.debug("QiYuServiceUtils", "未登录调用");
                AnalysisHelper.onExceptionEvent(AnalysisEvent.V_QI_YU_KE_FU, "未登录调用");
                // 未登录情况下，参数要自己传递
                String userName = httpUrl.queryParameter("userName");
                String userId = httpUrl.queryParameter("userId");
                String shortId = httpUrl.queryParameter("shortId");
                String man = httpUrl.queryParameter("man");
                String wealthLevel = httpUrl.queryParameter("wealthLevel");
                String charmLevel = httpUrl.queryParameter("charmLevel");
                LogUtils.debug("QiYuServiceUtils", userName + "\t" + userId + "\t" + shortId + "\t" + man + "\t" + wealthLevel + "\t" + charmLevel);
                // When userId or shortId is absent, the service opens without a profile, using the
                // locally stored ids.
                if (userId == null || shortId == null) {
                    // 参数缺失时，开启客服中心，使用本地数据
                    QiYuServiceUtils.getInstance().startServiceWithoutLogin(activity
                            , UrlConfig.HTML_SERVICE_INDEX
                            , "友恋"
                            , AppUserManager.getInstance().getMyUid()
                            , AppUserManager.getInstance().getShortId());
                    return;
                }
                // Any parse failure moves to the catch: a non-numeric id, a missing wealthLevel or
                // charmLevel (Integer.parseInt(null) throws), and so on. A missing man parameter
                // does not fail, because Boolean.parseBoolean(null) is false. The head argument is
                // always empty on this path.
                try {
                    QiYuServiceUtils.getInstance().startService(activity
                            , UrlConfig.HTML_SERVICE_INDEX
                            , "友恋"
                            , Long.parseLong(userId)
                            , Long.parseLong(shortId)
                            , userName
                            , ""
                            , Boolean.parseBoolean(man)
                            , Integer.parseInt(wealthLevel)
                            , Integer.parseInt(charmLevel));
                } catch (Exception e) {
                    // On fallback, each id is kept if it parses and otherwise replaced by the
                    // local one. Example: userId=12 with shortId=x gives ids 12 and the locally
                    // stored short id.
                    LogUtils.debug("QiYuServiceUtils", "Exception: " + e.getMessage());
                    // 参数错误时，不带用户资料开启客服中心
                    QiYuServiceUtils.getInstance().startServiceWithoutLogin(activity
                            , UrlConfig.HTML_SERVICE_INDEX
                            , "友恋"
                            , NumberUtils.toLong(userId, AppUserManager.getInstance().getMyUid())
                            , NumberUtils.toLong(shortId, AppUserManager.getInstance().getShortId()));
                }
            }
        } else if (PRIVACY_INDEX.equals(host)) {
            // 隐私政策设置页面
            activity.startActivity(new Intent(activity, PrivacyActivity.class));
        } else if (VIP_CENTER.equals(host)) {
            // 会员中心
            activity.startActivity(new Intent(activity, VipCenterActivity.class));
        } else if (GUARD_MENU.equals(host)) {
            // 守护菜单
            String tid_str = httpUrl.queryParameter("tid");
            // type is forwarded raw; the guard dialog opens only when tid is all digits.
            String type = httpUrl.queryParameter("type");
            if (StringUtils.isNumeric(tid_str)) {
                GuardUtils.showDialog(activity, type, Long.parseLong(tid_str));
            }
        } else if (SELF.equals(host)) {
            // 个人信息
            SelfBean selfBean = AppUserManager.getInstance().getUserInfoBean().getSelfBean();
            // An introduction still under audit blocks editing with a toast. A null SelfBean skips
            // the check and is passed to the editor as null.
            if (selfBean != null) {
                if (selfBean.isAudit()) {
                    ToastUtils.show("您已提交自我介绍，正在审核中");
                    return;
                }
            }
            MySelfEditActivity.Companion.openActivity(activity, selfBean);
        } else if (APP_FIRST_CHARGE.equals(host)) {
            // 首充弹窗-嵌入H5按钮
            LoveApplication.getInstance().showFirstRechargeDialog();
        } else if (DIALOG_LOVE_LETTER.equals(host)) {
            // Only an all-digit id opens the love-letter dialog; anything else is ignored without
            // feedback.
            String param = httpUrl.queryParameter("id");
            if (StringUtils.isNumeric(param)) {
                int id = Integer.parseInt(param);
                new LoveLetterDialog(activity, id).show();
            }
        } else if (CHECK_UPDATE.equals(host)) {
            // APP版本更新
            showVersionDialog(activity);
        } else if (TAB_TALK.equals(host)) {
            // 消息中心-去私信
            ChatMessageEvent<TalkBean> chatMessageEvent = new ChatMessageEvent<>(ChatMessageEvent.EVENT_TYPE_SEND_TALK, new TalkBean());
            // Asks the message center, through EventBus, to switch to private messages; the
            // TalkBean is newly built and empty.
            EventBus.getDefault().post(chatMessageEvent);
        } else if (TAB_LOVE_LETTER.equals(host)) {
            // 消息中心-发送情书
            LoveLetterActivity.Companion.openActivity(activity, tid);

        } else if (APP_PAY.equals(host)) {
            // 跳转支付
            String payCode = httpUrl.queryParameter("catalogCode");
            // Both catalogCode and payWay are required; without either one the user sees a toast
            // and no request is sent.
            String payWay = httpUrl.queryParameter("payWay");
            ToastUtils.debugShow(String.format("payWay ==>%s \npayCode==>%s", payWay, payCode));
            if (StringUtils.isBlank(payCode)
                    || StringUtils.isBlank(payWay)) {
                ToastUtils.show("支付出现问题，请联系客服");
                return;
            }
            PayWebUtils mPayWebUtils = new PayWebUtils(activity);
            // 1 wx 0 其它
            final int payType = StringUtils.equals(payWay, "wxpay") ? 1 : 0;
            // The loading dialog is shown in onStart and hidden in onComplete, so both calls stay
            // on this activity for the length of the request.
            new PayViewModel().payCharge(activity, payCode, 0L, new ResultCallBack() {
                @Override
                public void onStart() {
                    super.onStart();
                    ViewUnitsKt.showLoadingDialogFragment(activity, null);
                }

                @Override
                public void onComplete(boolean success) {
                    super.onComplete(success);
                    ViewUnitsKt.hideLoadingDialogFragment(activity);
                }

                @Override
                public <T, K> void onSuccess(int requestCode, int requestType, int resultType, String returnCode, String msg, T data, K t) {
                    super.onSuccess(requestCode, requestType, resultType, returnCode, msg, data, t);
                    // data is cast to PayBean without a type check. With payType 1 the whole bean
                    // is passed to showPayWx; otherwise only its pay URL is loaded in an HTML pay
                    // view.
                    PayBean result = (PayBean) data;
                    if (payType == 1) {
                        mPayWebUtils.showPayWx(result);
                    } else {
                        mPayWebUtils.showHtmlPayView(result.getPayUrl());
                    }
                }

                @Override
                public <T, K> void onFailed(int requestCode, int requestType, int resultType, String returnCode, String msg, T data, K t) {
                    super.onFailed(requestCode, requestType, resultType, returnCode, msg, data, t);
                    // 充值受限时弹出充值认证弹窗
                    if ("F_CHARGE_AUTH".equals(returnCode)) {
                        if (t instanceof EmptyBean) {
                            EmptyBean emptyBean = (EmptyBean) t;
                            RechargeAuthDialog dialog = new RechargeAuthDialog(activity);
                            dialog.show();
                            dialog.setData(emptyBean.getErrMsg());
                        }
                    }
                }
            });


        } else if (APP_ADVERT.equals(host)) {

        } else if (APP_SUBJECT.equals(host)) {
            // 话题聚合页
            try {
                // Only an all-digit subjectId opens the topic page; an id that overflows an int
                // throws in parseInt and is ignored by the catch.
                String subjectId = httpUrl.queryParameter("subjectId");
                if (StringUtils.isNumeric(subjectId)) {
                    DynamicTagActivity.Companion.openActivity(activity, Integer.parseInt(subjectId), "h5链接");
                }
            } catch (Exception e) {
                // 参数错误时忽略
            }

        } else if (APP_CONTRIBUTE.equals(host)) {
            // 故事
            try {
                // An all-digit storyId opens that story's details; a missing or non-numeric id, or
                // one that overflows a long, falls back to the story list. Example: storyId=abc
                // opens the list.
                String storyId = httpUrl.queryParameter("storyId");
                if (StringUtils.isNumeric(storyId)) {
                    StoryDetailsActivity.Companion.openActivity(activity, Long.parseLong(storyId));
                } else {
                    StoryActivity.Companion.openActivity(activity);
                }
            } catch (Exception e) {
                StoryActivity.Companion.openActivity(activity);
            }

        } else if (APP_GIFT_WALL.equals(host)) {
            // 礼物墙
            Activity activity2 = LoveApplication.getInstance().getTopActivity();
            // When the gift wall is already the top activity, nothing is opened, so no second copy
            // is stacked on top of it.
            if (activity2 instanceof GiftWallActivity) {
                // 当前正在显示礼物墙
            } else {
                // The gift wall opens only when the app config is loaded and enables it; both a
                // null config and a disabled flag give the same try-again-later toast. The tid
                // argument of jump, not a query value, is the user shown.
                if (AppManager.getInstance().getAppConfigBean() != null) {
                    if (AppManager.getInstance().getAppConfigBean().isShowGiftWall()) {
                        GiftWallActivity.Companion.openActivity(activity, tid);
                    } else {
                        ToastUtils.show("更新中，请稍候再试");
                    }
                } else {
                    ToastUtils.show("更新中，请稍候再试");
                }
            }
        } else if (APP_MY_LIKE.equals(host)) {
            // 我喜欢的页面
            String likeType = httpUrl.queryParameter("likeType");
            // Any likeType that is not all digits, including a missing one, falls back to 0.
            Intent intent = new Intent(activity, LikeActivity.class);
            if (StringUtils.isNumeric(likeType)) {
                intent.putExtra("key_like_type", Integer.valueOf(likeType));
            } else {
                intent.putExtra("key_like_type", 0);
            }
            activity.startActivity(intent);
        } else if (APP_GUARD_LIST.equals(host)) {
            activity.startActivity(new Intent(activity, GuardListActivity.class));
        } else if (APP_BEGIN_LIVE.equals(host)) {
            // Opens the broadcaster screen directly, without the permission check that the
            // live-apply route performs.
            LiveAnchorActivity.Companion.openActivity(activity);
        } else if (APP_LIVE_APPLY.equals(host)) {
            // ViewModelProvider scopes LiveModel to the activity, and the LiveData is observed
            // with the activity as lifecycle owner, so the result is only delivered while the
            // activity is active. S_OK opens the apply screen with the returned charm level. The
            // four account codes show the message and send the user to login with the error data,
            // and any other code only shows the message.
            new ViewModelProvider(activity).get(LiveModel.class).permissionInfo()
                    .observe(activity, eoaBaseResponse -> {
                        String code = eoaBaseResponse.getCode();
                        String msg = eoaBaseResponse.getMessage();
                        if ("S_OK".equals(code)) {
                            LiveApplyActivity.Companion.openActivity(activity, eoaBaseResponse.getData().getCharmLevel());
                        } else if ("F_AUTH".equals(code)
                                || "F_BAN".equals(code)
                                || "F_BAN_DEVICE".equals(code)
                                || "F_LOGOUT".equals(code)) {
                            ToastUtils.show(msg);
                            LoveApplication.getInstance().enterLoginActivity(code, msg, eoaBaseResponse.getErrdata());
                        } else {
                            ToastUtils.show(msg);
                        }
                    });
        } else if (APP_LIVE_ROOM.equals(host)) {
            // 使用返回参数进入直播间
            String type = httpUrl.queryParameter("type");// 1 进入随机直播间
            // type=1 enters a random live room and ignores livingId.
            if ("1".equals(type)) {
                // 进入随机直播间
                JumpRequestUtils.randomOpenLive(activity);
            } else {
                String param = httpUrl.queryParameter("livingId");
                // A livingId that is missing or not all digits shows an invalid-id toast and
                // nothing is opened.
                if (!StringUtils.isNumeric(param)) {
                    ToastUtils.show("直播id错误");
                    return;
                }
                long livingId = Long.parseLong(param);
                LiveAudienceActivity.Companion.openActivity(activity, livingId);
            }
        } else if (APP_USER_INVITE_CALL.equals(host)) {
            // 邀约通话
            call(activity, httpUrl);
        } else if (EXPLODE_LAMP.equals(host)) {
            // 爆灯
            JumpRequestUtils.getExplodeLampInfo(activity,tid);
        } else if (APP_PERMISSION_NOTIFICATION.equals(host)) {
            //跳转通知
            if (activity != null && !ActivityUnitsKt.isDestroy(activity)){
                // A second destroyed-state check just before opening the system notification
                // settings for the app.
                NotificationUnitsKt.openAppNotificationSettings(activity);
            }
        }  else if (PRIVACY_POLICY.equals(host)) {
            // Both agreement routes open fixed addresses from UrlConfig in WebViewActivity and
            // pass tid 0, not the tid argument.
            WebViewActivity.newIntent(activity, UrlConfig.HTML_PRIVATE_PROTOCOL, 0L);
        } else if (SERVICE_AGREEMENT.equals(host)) {
            WebViewActivity.newIntent(activity, UrlConfig.HTML_SERVICE_PROTOCOL, 0L);
        } else if (APP_LOGIN.equals(host)) {
            // 跳转登录
            LoveApplication.getInstance().enterLoginActivity("", "", null);
        } else if (POPUP_QUALITY.equals(host)) {
            //弹窗，调整视频质量
            JumpRequestUtils.showQualityDialog(activity);
        } else if (INVITE_AUTH.equals(host)) {
            // 邀请真人认证
            String tid_str = httpUrl.queryParameter("tid");
            // The invited user comes from the tid query parameter. A blank value stops here, and a
            // value parseLong rejects is ignored by the catch.
            if (StringUtils.isBlank(tid_str)) {
                return;
            }
            try {
                long tidLong = Long.parseLong(tid_str);
                JumpRequestUtils.inviteAuth(activity, tidLong);
            } catch (Exception e) {
                // 参数错误时忽略
            }
        } else if (LOVE_MAILBOX.equals(host)) {
            // 信箱
            MailboxActivity.Companion.openActivity(activity);
        } else if (COMMEMORATIVE_MEDAL.toLowerCase().equals(host)) {
            // 纪念勋章
            try {
                // A missing tid makes parseLong throw, and the catch turns that into a silent
                // no-op.
                String uid = httpUrl.queryParameter("tid");
                CommemorativeMedalActivity.Companion.openActivity(activity, Long.parseLong(uid));
            } catch (Exception e) {
                // 参数错误时忽略
            }
        } else if (VIDEO_SPECIALS.toLowerCase().equals(host)) {
            // 视频专区
            int identity = AppUserManager.getInstance().isGirl() ? 1 : 0;
            // identity is 1 when AppUserManager reports a girl, otherwise 0.
            VideoSpecialsActivity.Companion.openActivity(activity, identity);
        } else if (REPORT.equals(host)) {
            try {
                // tid must parse as a long or nothing opens; name and head are passed through and
                // may be null.
                String uid = httpUrl.queryParameter("tid");
                String name = httpUrl.queryParameter("name");
                String head = httpUrl.queryParameter("head");
                ReportActivity.openActivity(activity, Long.parseLong(uid), name, head);
            } catch (Exception e) {
                // 参数错误时忽略
            }
        } else {
            // Any host without a branch, for example one added by a newer server, shows a toast
            // asking the user to upgrade.
            ToastUtils.show("当前版本过低，请升级后查看");
        }
    }

    /**
     * Starts an invited voice or video call from the link's parameters. Both voiceOnly and an
     * all-digit userId are required; without them the method returns and the user gets no
     * feedback.
     */
    private static void call(FragmentActivity activity, HttpUrl httpUrl) {
        String isVoice_s = httpUrl.queryParameter("voiceOnly");
        String tid_s = httpUrl.queryParameter("userId");
        String name = httpUrl.queryParameter("name");
        String head = httpUrl.queryParameter("head");
        String age = httpUrl.queryParameter("age");
        String city = httpUrl.queryParameter("city");
        LogUtils.debug("callcall", isVoice_s + "\t" + tid_s + "\t" + name + "\t" + head + "\t" + age + "\t" + city);
        if (StringUtils.isNotBlank(isVoice_s) && StringUtils.isNumeric(tid_s)) {
            final long userId = Long.parseLong(tid_s);
            // Boolean.parseBoolean is true only for true in any letter case. Example: voiceOnly=1
            // gives false, so the call is placed as video.
            final boolean isVoice = Boolean.parseBoolean(isVoice_s);
            // Builds the other party's profile from the link and stores it on the application
            // before the request. The same object is later turned into the call user, so both
            // views match.
            UserInfoBean.UserBean user = new UserInfoBean.UserBean();
            user.setUserId(userId);
            user.setHead(head);
            user.setName(name);
            // Age is set only when it is all digits; otherwise the bean's age stays at its
            // default.
            if (StringUtils.isNumeric(age)) {
                user.setAge(Integer.parseInt(age));
            }
            user.setCity(city);
            LoveApplication.getInstance().setOtherUserBean(user);
            // Shown before the request; every onChanged below hides it first, so each response
            // closes it whatever the result code.
            ViewUnitsKt.showLoadingDialogFragment(activity, null);
            // 判断性别
            if (AppUserManager.getInstance().isMan()) {
                // The dial request depends on the local user's gender. Only this male branch
                // handles the balance codes by opening the recharge dialog; the female branch
                // below shows their message instead.
                new UserModel().callBoyDial(userId, isVoice).observe(activity, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<CallDialBean, EmptyBean> dataBeanEoaBaseResponse) {
                        // onChanged runs for each value the returned LiveData emits while the
                        // activity is at least started.
                        ViewUnitsKt.hideLoadingDialogFragment(activity);
                        String code = dataBeanEoaBaseResponse.getCode();
                        String msg = dataBeanEoaBaseResponse.getMessage();
                        if ("S_OK".equals(code)) {
                            // 成功
                            CallDialBean dialBean = dataBeanEoaBaseResponse.getData();
                            // The voice and video calls differ only in the first and fifth
                            // arguments, 1 for voice and 2 for video. The platform comes from the
                            // dial response's channel token, and the other numbers are fixed.
                            if (isVoice) {
                                // 语音通话
                                CallEnterTool.openActivity(activity
                                        , 1
                                        , dialBean.getChannelToken().getPlatform()
                                        , 10
                                        , 1
                                        , 1
                                        , CallInfoConverter.getCallUser(user)
                                        , CallInfoConverter.getCallInfo(dialBean));
                            } else {
                                // 视频通话
                                CallEnterTool.openActivity(activity
                                        , 2
                                        , dialBean.getChannelToken().getPlatform()
                                        , 10
                                        , 2
                                        , 1
                                        , CallInfoConverter.getCallUser(user)
                                        , CallInfoConverter.getCallInfo(dialBean));
                            }
                        } else if ("F_AUTH".equals(code)
                                || "F_BAN".equals(code)
                                || "F_BAN_DEVICE".equals(code)
                                || "F_LOGOUT".equals(code)) {
                            // Account-state codes show the server message and send the user to
                            // login with the error data from the response.
                            ToastUtils.show(msg);
                            LoveApplication.getInstance().enterLoginActivity(code, msg, dataBeanEoaBaseResponse.getErrdata());
                        } else if ("F_CALL_LIVING".equals(code)) {
                            // 对方正在通话中
                            CommTool.showInvite(userId, isVoice, dataBeanEoaBaseResponse);
                        } else if ("F_BALANCE".equals(code)) {
                            // 充值弹窗
                            LoveApplication.getInstance().setRechargeSource(isVoice ? 5 : 6);
                            // The recharge source records the call type, 5 for voice and 6 for
                            // video. Example: voiceOnly=true with code F_BALANCE sets source 5,
                            // then shows the dialog.
                            LoveApplication.getInstance().showRechargeDialog(true);
                        } else if ("F_CALL_BEAN_LIMIT".equals(code)) {
                            // 充值弹窗
                            LoveApplication.getInstance().setRechargeSource(isVoice ? 5 : 6);
                            // F_CALL_BEAN_LIMIT gets the same handling as F_BALANCE.
                            LoveApplication.getInstance().showRechargeDialog(true);
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
            } else {
                // Female caller branch: the same result codes and call launch as the male one,
                // except that balance codes are not handled separately.
                new UserModel().callGirlDial(userId, isVoice).observe(activity, new Observer<BaseResponse<CallDialBean, EmptyBean>>() {
                    @Override
                    public void onChanged(BaseResponse<CallDialBean, EmptyBean> dataBeanEoaBaseResponse) {
                        // The loading dialog is hidden before the code is checked, matching the
                        // male branch.
                        ViewUnitsKt.hideLoadingDialogFragment(activity);
                        String code = dataBeanEoaBaseResponse.getCode();
                        String msg = dataBeanEoaBaseResponse.getMessage();
                        // A successful dial opens the call screen with the same argument pattern
                        // as the male branch.
                        if ("S_OK".equals(code)) {
                            // 成功
                            CallDialBean dialBean = dataBeanEoaBaseResponse.getData();
                            if (isVoice) {
                                // 语音通话
                                CallEnterTool.openActivity(activity
                                        , 1
                                        , dialBean.getChannelToken().getPlatform()
                                        , 10
                                        , 1
                                        , 1
                                        , CallInfoConverter.getCallUser(user)
                                        , CallInfoConverter.getCallInfo(dialBean));
                            } else {
                                // 视频通话
                                CallEnterTool.openActivity(activity
                                        , 2
                                        , dialBean.getChannelToken().getPlatform()
                                        , 10
                                        , 2
                                        , 1
                                        , CallInfoConverter.getCallUser(user)
                                        , CallInfoConverter.getCallInfo(dialBean));
                            }
                        } else if ("F_AUTH".equals(code)
                                || "F_BAN".equals(code)
                                || "F_BAN_DEVICE".equals(code)
                                || "F_LOGOUT".equals(code)) {
                            // Same account-state handling as the male branch.
                            ToastUtils.show(msg);
                            LoveApplication.getInstance().enterLoginActivity(code, msg, dataBeanEoaBaseResponse.getErrdata());
                        } else if ("F_CALL_LIVING".equals(code)) {
                            // 对方正在通话中
                            CommTool.showInvite(userId, isVoice, dataBeanEoaBaseResponse);
                        } else {
                            ToastUtils.show(msg);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets the recharge source, shows the payment dialog, and then installs a listener that picks
     * the order type from the choice the dialog reports. Price, coin and free coin are passed
     * through unchanged to getOrderInfo.
     */
    private static void showPayDialog(final FragmentActivity activity, final String weChatAppCode, final String alippAppCode, final int price, final int coin, final int freeCoin, final String source) {
        if (StringUtils.isNotBlank(source)) {
            // Parsed before the dialog opens, so the recorded source is set even if the user
            // cancels without choosing a payment method.
            LoveApplication.getInstance().setRechargeSource(Integer.parseInt(source));
        }
        // The listener is attached after show(); it only matters once the user confirms a choice.
        PayDialog payDialog = new PayDialog(activity);
        payDialog.show();
        payDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... msgs) {
                // msgs[0] names the payment method. A null array, or a value matching neither
                // constant, creates no order, but super.onConfirm still runs.
                if (msgs != null) {
                    // type_pay_zfb uses alippAppCode with order type 0. A blank code shows a toast
                    // and reports a failed-pay analytics event instead of creating an order.
                    if ("type_pay_zfb".equals(msgs[0])) {
                        // 支付宝
                        if (StringUtils.isBlank(alippAppCode)) {
                            ToastUtils.show("支付出现问题，请联系客服");
                            AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, price, "h5 pay code is null", 1);
                        } else {
                            JumpRequestUtils.getOrderInfo(activity, 0, alippAppCode, price, coin, freeCoin, System.currentTimeMillis());
                        }
                    } else if ("type_pay_wechat".equals(msgs[0])) {
                        // 微信
                        if (StringUtils.isBlank(weChatAppCode)) {
                            ToastUtils.show("支付出现问题，请联系客服");
                            AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, price, "h5 pay code is null", 1);
                        } else {
                            JumpRequestUtils.getOrderInfo(activity, 1, weChatAppCode, price, coin, freeCoin, System.currentTimeMillis());
                        }
                    }
                }
                return super.onConfirm(dialog, msgs);
            }
        });
    }

    /**
     * 检查Version
     *
     * @param activity 检查版本
     */
    private static void showVersionDialog(FragmentActivity activity) {
        // Asks for version info through a SettingViewModel scoped to the activity; the loading
        // dialog spans the request, shown in onStart and hidden in onComplete.
        new ViewModelProvider(activity).get(SettingViewModel.class).getVersionInfoV2(activity, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                ViewUnitsKt.showLoadingDialogFragment(activity, null);
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                ViewUnitsKt.hideLoadingDialogFragment(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int resultType, String returnCode, String msg, T data, K t) {
                super.onSuccess(requestCode, requestType, resultType, returnCode, msg, data, t);
                VersionBean versionBean = (VersionBean) data;
                // A missing bean or blank download URL means there is nothing to install, so the
                // user is told the app is already the newest version.
                if (versionBean == null || StringUtils.isBlank(versionBean.getDownloadUrl())) {
                    ToastUtils.show("已是最新版本");
                    return;
                }
                VersionDialog versionDialog = new VersionDialog(activity);
                // The dialog is shown before setData fills in the version details.
                versionDialog.show();
                versionDialog.setData(versionBean);
            }
        });
    }

}
