/*
 * Serves as the process-wide singleton that holds session and UI state shared across screens, sets
 * up third-party SDKs, tracks live activities and opens app-wide dialogs on whichever activity is
 * on top. onCreate publishes the instance and creates the activity stack before registering
 * lifecycle callbacks, because those callbacks push into that stack. It runs init() only when the
 * stored agreement flag is false; otherwise init() must be called later. The lifecycle callbacks
 * keep mTopActivity, the stack and the foreground/background flag current, and the dialog helpers
 * and float-view methods read them. Both enterLoginActivity overloads clear user data and restart
 * the task at LoginActivity.
 */
package com.selsano.www.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.faceunity.nama.FURenderer;
import com.ishumei.smantifraud.SmAntiFraud;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.FirstRechargeDialog;
import com.selsano.www.dialog.LiveWarnDialog;
import com.selsano.www.dialog.RechargeDialog;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.activity.LoginAuthOneActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.PageFilterManager;
import com.selsano.www.manager.UrlRequest;
import com.selsano.www.message.bean.MsgLiveWarnTextBean;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.message.room.CursorWindowFixer;
import com.selsano.www.message.room.RoomHelper;
import com.selsano.www.mt.im.CustomMessageHandler;
import com.selsano.www.mt.im.IMClient;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.push.activity.QiYuMessageActivity;
import com.selsano.www.utils.CacheUtils;
import com.selsano.www.utils.GuardUtils;
import com.selsano.www.utils.LoveNotificationUtils;
import com.selsano.www.utils.MsgOnlineUtils1;
import com.selsano.www.utils.MsgOnlineUtils2;
import com.selsano.www.utils.MsgOnlineUtils3;
import com.selsano.www.utils.MsgOnlineUtils4;
import com.selsano.www.utils.MsgOnlineUtils5;
import com.selsano.www.utils.NoticeMediaPlayerUtils;
import com.selsano.www.utils.OAIDUtils;
import com.selsano.www.utils.PushHelper;
import com.selsano.www.utils.QualityMediaPlayerUtils;
import com.selsano.www.utils.RingMediaPlayerUtils;
import com.selsano.www.utils.ShareQQUtils;
import com.selsano.www.utils.VolumeUtils;
import com.selsano.www.utils.WechatUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.utils.log.SVGALogger;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.live2.V2TXLivePremier;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.app.AppChannelConfig;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.FileUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils2;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.qiyu.QiYuSDK;
import com.fenlenia.qiyu.utils.QiYuServiceUtils;
import com.fenlenia.tbs.TbsSDK;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class LoveApplication extends BaseApp {

    /**
     * Set in onCreate and never cleared, so getInstance() returns null only before the first
     * onCreate.
     */
    private static LoveApplication sLoveApplication;
    /**
     * Activities that have been created and not yet destroyed, in creation order. finishActivity,
     * containsActivity, finishAllActivity and hideView scan it, and logout empties it without
     * finishing anything.
     */
    private Stack<Activity> mActivityStack;
    /**
     * Last activity seen in onActivityCreated, onActivityStarted or onActivityResumed. It is not
     * reset when that activity is destroyed, so most readers check AppUtils.isDestroy before they
     * use it.
     */
    private Activity mTopActivity;
    /**
     * Started minus stopped activities. A value of 1 right after a start means the app has just
     * come back to the foreground.
     */
    private int countActivity = 0;
    /**
     * Starts false, so the first activity start after launch does not run the return-to-foreground
     * branch in onActivityStarted.
     */
    private boolean isBackground = false;
    public int mDownloadStatus;
    private String userSteer;
    private String retractTitle;
    private boolean mShowNewerTips;
    private long mCallId;
    private long mRingToCallId;
    private long mRingToMateId;
    private long mCloseCallId;
    private long mMatchId;
    private long mCloseMatchId;
    private long mChatUid;
    private long mChatTid;
    private boolean mLookResume;
    private long mCallStartTime;
    private int mRechargeSource;
    private int mGiftSource;
    private int mChatSource;
    private int mCallType;
    private int mCallSource;
    /**
     * 0 until setLivingId is called.
     */
    private long livingId = 0;
    private String pushData = null;
    private int newerTipsStep3Y;
    private int newerTipsStep4Y;
    private int mGiftTotalCoin;
    private int mMsgPageIndex;
    private int mMainPageIndex;
    private double mIntimacy;
    private boolean mIsShowFloat;
    private String mDialogMatchType;
    private boolean mDialogMatchNotTip;
    private int mDialogQualityType;
    /**
     * May still be null when read directly; getMsgTraceIdMap creates it on first call.
     */
    public Map<String, MsgChatBean> mMsgTraceIdMap;
    public Map<String, UserInfoBean.UserBean> mMsgUserMap;
    private String rechargeType;
    private UserInfoBean.UserBean otherUserBean;
    public final String YOUTH_PWD = "nonage_auth";
    /**
     * Defaults to true, so recharge tips are enabled until a caller turns them off.
     */
    private boolean isShowRechargeTips = true;
    /**
     * logout sets this back to false, so a new session starts with the banner open again.
     */
    private boolean isCloseMsgBanner = false;
    private boolean isVideoSubsidyEnd = false;

    public int getDownloadStatus() {
        return mDownloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.mDownloadStatus = downloadStatus;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public long getLivingId() {
        return livingId;
    }

    public void setLivingId(long livingId) {
        this.livingId = livingId;
    }

    public UserInfoBean.UserBean getOtherUserBean() {
        return otherUserBean;
    }

    public void setOtherUserBean(UserInfoBean.UserBean otherUserBean) {
        this.otherUserBean = otherUserBean;
    }

    public boolean isVideoSubsidyEnd() {
        return isVideoSubsidyEnd;
    }

    public void setVideoSubsidyEnd(boolean videoSubsidyEnd) {
        isVideoSubsidyEnd = videoSubsidyEnd;
    }

    public boolean isCloseMsgBanner() {
        return isCloseMsgBanner;
    }

    public void setCloseMsgBanner(boolean closeMsgBanner) {
        isCloseMsgBanner = closeMsgBanner;
    }

    public String getUserSteer() {
        return userSteer;
    }

    public void setUserSteer(String userSteer) {
        // Null or empty input is ignored and the previous value is kept, so this setter cannot
        // clear the field.
        if(TextUtils.isEmpty(userSteer))
            return;
        this.userSteer = userSteer;
    }

    public boolean isShowRechargeTips() {
        return isShowRechargeTips;
    }

    public void setShowRechargeTips(boolean showRechargeTips) {
        isShowRechargeTips = showRechargeTips;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getRetractTitle() {
        // When no title is set, or it is empty, a built-in confirmation prompt asking whether to
        // recall the message is returned instead.
        return TextUtils.isEmpty(retractTitle) ? "撤回该条消息？" : retractTitle;
    }

    public void setRetractTitle(String retractTitle) {
        this.retractTitle = retractTitle;
    }

    public int getNewerTipsStep3Y() {
        return newerTipsStep3Y;
    }

    public void setNewerTipsStep3Y(int newerTipsStep3Y) {
        this.newerTipsStep3Y = newerTipsStep3Y;
    }

    public int getNewerTipsStep4Y() {
        return newerTipsStep4Y;
    }

    public void setNewerTipsStep4Y(int newerTipsStep4Y) {
        this.newerTipsStep4Y = newerTipsStep4Y;
    }

    public boolean isShowNewerTips() {
        return mShowNewerTips;
    }

    public void setShowNewerTips(boolean showNewerTips) {
        this.mShowNewerTips = showNewerTips;
    }

    public int getGiftTotalCoin() {
        return mGiftTotalCoin;
    }

    public void setGiftTotalCoin(int giftTotalCoin) {
        this.mGiftTotalCoin = giftTotalCoin;
    }

    public long getCallId() {
        return mCallId;
    }

    public void setCallId(long callId) {
        this.mCallId = callId;
    }

    public long getRingToCallId() {
        return mRingToCallId;
    }

    public void setRingToCallId(long ringToCallId) {
        this.mRingToCallId = ringToCallId;
    }

    public long getRingToMateId() {
        return mRingToMateId;
    }

    public void setRingToMateId(long ringToMateId) {
        this.mRingToMateId = ringToMateId;
    }

    public long getCloseCallId() {
        return mCloseCallId;
    }

    public void setCloseCallId(long closeCallId) {
        this.mCloseCallId = closeCallId;
    }

    public long getMatchId() {
        return mMatchId;
    }

    public void setMatchId(long matchId) {
        this.mMatchId = matchId;
    }

    public long getCloseMatchId() {
        return mCloseMatchId;
    }

    public void setCloseMatchId(long closeMatchId) {
        this.mCloseMatchId = closeMatchId;
    }

    public long getChatUid() {
        return mChatUid;
    }

    public void setChatUid(long chatUid) {
        this.mChatUid = chatUid;
    }

    public long getChatTid() {
        return mChatTid;
    }

    public void setChatTid(long chatTid) {
        this.mChatTid = chatTid;
    }

    public boolean isLookResume() {
        return mLookResume;
    }

    public void setLookResume(boolean lookResume) {
        this.mLookResume = lookResume;
    }

    public long getCallStartTime() {
        return mCallStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.mCallStartTime = callStartTime;
    }

    public int getCallSource() {
        return mCallSource;
    }

    public void setCallSource(int callSource) {
        this.mCallSource = callSource;
    }

    public int getCallType() {
        return mCallType;
    }

    public void setCallType(int callType) {
        this.mCallType = callType;
    }

    public int getRechargeSource() {
        return mRechargeSource;
    }

    public void setRechargeSource(int rechargeSource) {
        this.mRechargeSource = rechargeSource;
        // The message is built by a lambda, so the string is only produced when LogUtils2 actually
        // logs it.
        LogUtils2.debug("rechargeSource ", () -> rechargeSource + "");
    }

    public int getGiftSource() {
        return mGiftSource;
    }

    public void setGiftSource(int giftSource) {
        this.mGiftSource = giftSource;
    }

    public int getChatSource() {
        return mChatSource;
    }

    public void setChatSource(int chatSource) {
        this.mChatSource = chatSource;
    }

    public double getIntimacy() {
        return mIntimacy;
    }

    public void setIntimacy(double intimacy) {
        this.mIntimacy = intimacy;
    }

    public int getMsgPageIndex() {
        return mMsgPageIndex;
    }

    public void setMsgPageIndex(int msgPageIndex) {
        this.mMsgPageIndex = msgPageIndex;
    }

    public int getMainPageIndex() {
        return mMainPageIndex;
    }

    public void setMainPageIndex(int mainPageIndex) {
        this.mMainPageIndex = mainPageIndex;
    }

    public boolean isShowFloat() {
        return mIsShowFloat;
    }

    public void setShowFloat(boolean showFloat) {
        mIsShowFloat = showFloat;
    }

    public String getDialogMatchType() {
        return mDialogMatchType;
    }

    public void setDialogMatchType(String dialogMatchType) {
        this.mDialogMatchType = dialogMatchType;
    }

    public boolean isDialogMatchNotTip() {
        return mDialogMatchNotTip;
    }

    public void setDialogMatchNotTip(boolean dialogMatchNotTip) {
        this.mDialogMatchNotTip = dialogMatchNotTip;
    }

    public int getDialogQualityType() {
        return mDialogQualityType;
    }

    public void setDialogQualityType(int dialogQualityType) {
        this.mDialogQualityType = dialogQualityType;
    }

    public Map<String, MsgChatBean> getMsgTraceIdMap() {
        // Created lazily and then reused, so every caller shares the same mutable map until the
        // field is replaced.
        if (mMsgTraceIdMap == null)
            mMsgTraceIdMap = new HashMap<>();
        return mMsgTraceIdMap;
    }

    public Map<String, UserInfoBean.UserBean> getMsgUserMap() {
        // Same lazy creation as getMsgTraceIdMap, so callers may add entries directly to the
        // returned map.
        if (mMsgUserMap == null)
            mMsgUserMap = new HashMap<>();
        return mMsgUserMap;
    }

    public boolean isBackground() {
        return isBackground;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // This runs in a static initializer, so it runs before onCreate. Every
            // SmartRefreshLayout created afterwards in any activity gets a MaterialHeader unless
            // it sets its own.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new MaterialHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Every default footer is a ClassicsFooter with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because MultiDex needs the base context. It also has
        // to finish before any class from a secondary dex file is loaded in onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sLoveApplication = this;
        // The stack must exist before initGlobeActivity registers callbacks, because
        // onActivityCreated adds to it.
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        // Activity tracking is set up whether or not the agreement check below lets init() run.
        initGlobeActivity();
        // decodeBool returns its default of true when the key is absent. A fresh install therefore
        // skips init() here, and SDK setup runs only once the flag has been stored as false.
        if (MMKV.defaultMMKV().decodeBool("mmkv_agreement", true))
            return;
        init();
    }

    public static LoveApplication getInstance() {
        return sLoveApplication;
    }

    /**
     * Reads through the static singleton rather than this; both are the same object once onCreate
     * has run.
     */
    public Resources getAppResources() {
        return sLoveApplication.getResources();
    }

    public void init() {
        // initWebView, initUmengSDK and initQiYu run in every process. Everything in the
        // isMainProgress block runs only in the main process.
        initWebView();
        boolean isMainProgress = UMUtils.isMainProgress(this);
        LogUtils2.debug("LoveApplication", () -> "初始化：是否主进程：" + isMainProgress);
        if (isMainProgress) {
            // The channel is stored before initBugly, which reads it back from AppChannelManager
            // to tag crash reports.
            initAppChannel();
            baseAppInit();
            versionUpdateRecord();
            CacheUtils.INSTANCE.init(this);
            // Face-rendering setup runs on its own thread, so onCreate does not wait for it.
            new Thread(() -> FURenderer.getInstance().setup(getApplicationContext())).start();
            TbsSDK.init(getApplicationContext());
            UrlRequest.getServiceUrl();
            initMqtt();
            initShanYan();
            initSvga();
            initShuMei();
            WechatUtils.getInstance().init(getApplicationContext());
            ShareQQUtils.getInstance().init(getApplicationContext());
            initBugly();
            // Resets the stored live-player licence state to 0 on each main-process start.
            MMKVUtils.encodeApp("mmkv_live_player_licence_state", 0);
            RingMediaPlayerUtils.getInstance().init(getApplicationContext());
            NoticeMediaPlayerUtils.getInstance().init(getApplicationContext());
            QualityMediaPlayerUtils.getInstance().init(getApplicationContext());
            VolumeUtils.getInstance().init(getApplicationContext());
            OAIDUtils.getOAID(getApplicationContext());
            CursorWindowFixer.fix();
            // getExternalFilesDir can return null when external storage is unavailable. In that
            // case the asset copy is skipped entirely.
            File vapFile = LoveApplication.getInstance().getExternalFilesDir("vap");
            if (vapFile != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The directory is created before copying so that
                        // FileUtils.copyAssetsToSDCard has a target path. The copy runs on a
                        // background thread.
                        if (!vapFile.exists()) vapFile.mkdirs();
                        FileUtils.copyAssetsToSDCard(LoveApplication.getInstance(), "vap", vapFile.getAbsolutePath());
                    }
                }).start();
            }
            initDokit();
        }
        // Push pre-initialisation and customer-service setup run in every process, including
        // secondary ones.
        initUmengSDK();
        initQiYu();
    }

    private void initAppChannel() {
        // Walle reads the channel written into the APK. When none is found, debug builds fall back
        // to "yl_oppo" and release builds to "yl_gw".
        String channel = WalleChannelReader.getChannel(this, AppUtils.isDebug() ? "yl_oppo" : "yl_gw");
        LogUtils2.debug("==channel==", () -> "app渠道：" + channel);
        AppChannelManager.getInstance().setAppChannel(channel);
    }

    private void initWebView() {
        // Application.getProcessName only exists from API 28. Giving each process its own WebView
        // data-directory suffix keeps processes from sharing one directory; a blank name leaves
        // the default in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            LogUtils2.debug("LoveApplication", () -> "initWebView：" + processName);
            if (StringUtils.isNotBlank(processName))
                WebView.setDataDirectorySuffix(processName);
        }
    }

    private void initBugly() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        String appChannel = AppChannelManager.getInstance().getAppChannel();
        strategy.setAppChannel(appChannel);
        // The crash reports carry this fixed version string and package name, not values read from
        // the package manager.
        strategy.setAppVersion("2.4.7");
        strategy.setAppPackageName("com.selsano.www");
        strategy.setDeviceModel(AppUtils.getModel());
        LogUtils2.debug("==bugly==", () -> "setAppChannel：" + appChannel + "，setAppVersion：2.4.7，setAppPackageName：com.selsano.www，setDeviceModel：" + AppUtils.getModel() + "，setUploadProcess：false");
        // ANR trace capture and main-thread stack recording are turned on only for debug builds.
        if (AppUtils.isDebug()) {
            strategy.setEnableCatchAnrTrace(true);
            strategy.setEnableRecordAnrMainStack(true);
            LogUtils2.debug("==bugly==", () -> "setEnableCatchAnrTrace：true");
        }
        // The third argument is the SDK debug flag, tied to AppUtils.isDebug.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", AppUtils.isDebug(), strategy);
        if (AppUtils.isDebug()) {
            CrashReport.setAllThreadStackEnable(getApplicationContext(), true, true);
            LogUtils2.debug("==bugly==", () -> "setAllThreadStackEnable：true");
        }
        // Attaches the user and device ids right after init, so crashes that happen before login
        // are still tagged when stored ids exist.
        setBuglyUserStrategy();
    }

    /**
     * Can be called again at any time, for example after login. Each id is pushed to CrashReport
     * only when it differs from the value CrashReport already holds.
     */
    public void setBuglyUserStrategy() {
        String userId = String.valueOf(AppUserManager.getInstance().getShortId());
        if (!TextUtils.isEmpty(userId) && !userId.equals(CrashReport.getUserId())) {
            LogUtils2.debug("==bugly==", () -> "setUserId：" + userId);
            CrashReport.setUserId(userId);
        }
        String deviceId = "";
        String oaid = MMKVUtils.decodeAppString("mmkv_oaid", "");
        String imei = MMKVUtils.decodeAppString("mmkv_imei", "");
        String deviceId1 = MMKVUtils.decodeAppString("mmkv_device_id", "");
        String AndroidId = MMKVUtils.decodeAppString("mmkv_android_id", "");
        // Picks the first non-empty stored id in this order: OAID, then IMEI, then device id, then
        // Android ID. For example, with an empty OAID and a stored IMEI, the IMEI is used. If all
        // four are empty, no device id is set.
        if (!TextUtils.isEmpty(oaid)) {
            deviceId = oaid;
        } else if (!TextUtils.isEmpty(imei)) {
            deviceId = imei;
        } else if (!TextUtils.isEmpty(deviceId1)) {
            deviceId = deviceId1;
        } else if (!TextUtils.isEmpty(AndroidId)) {
            deviceId = AndroidId;
        }
        if (!TextUtils.isEmpty(deviceId) && !deviceId.equals(CrashReport.getDeviceID(getApplicationContext()))) {
            // Copied into an effectively final local so the logging lambda can capture it, because
            // deviceId is reassigned above.
            String finalDeviceId = deviceId;
            LogUtils2.debug("==bugly==", () -> "setDeviceId：" + finalDeviceId);
            CrashReport.setDeviceId(getApplicationContext(), deviceId);
        }
    }

    private void initMqtt() {
        // 订阅之前添加消息接收处理对象
        IMService.getInstance().setReceiveMessageListener(new CustomMessageHandler());
        // 订阅成功时监听处理
        IMService.getInstance().setReSubscribeListener(() -> {
            // Re-subscribing to the chat topic only makes sense for a logged-in user, so a uid of
            // 0 or less skips it.
            if (AppUserManager.getInstance().getMyUid() > 0) {
                LogUtils2.debug("==mqtt==", () -> "application subChatTopic");
                IMClient.subChatTopic();
            }
        });
    }

    private void initShanYan() {
        OneKeyLoginManager.getInstance().setDebug(AppUtils.isDebug());//接入闪验SDK：设置SDK是否为debug模式(true：开启，false：关闭)-必须
        // The pre-login timeout is set before init(), so it is already in effect during
        // initialisation.
        OneKeyLoginManager.getInstance().setTimeOutForPreLogin(5);
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                LogUtils2.debug("OneKeyLogin", () -> "初始化：code：" + code + "，result：" + result);
                // Every status code other than 1022 is reported. If the result looks like a JSON
                // object, only its "message" field is shown in the debug toast; otherwise the raw
                // code and result are shown. Parse errors are swallowed.
                if (code != 1022) {
                    try {
                        if (StringUtils.isNotBlank(result) && result.startsWith("{") && result.endsWith("}")) {
                            ToastUtils.debugShow("一键登录：" + new JSONObject(result).optString("message"));
                        } else {
                            ToastUtils.debugShow("一键登录：code：" + code + "，result：" + result);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private void initSvga() {
        SVGAParser.Companion.shareParser().init(this);
        SVGALogger.INSTANCE.setLogEnabled(AppUtils.isDebug());
        try {
            // Installs a process-wide HttpResponseCache under cacheDir/svga with a cap of
            // 1024*1024*256 = 268,435,456 bytes (256 MiB). HTTP responses, including SVGA
            // downloads, are cached there, and an install failure is ignored.
            HttpResponseCache.install(new File(getCacheDir(), "svga"), 1024 * 1024 * 256);
        } catch (Exception e) {
        }
    }

    private void initUmengSDK() {
        UMConfigure.setLogEnabled(AppUtils.isDebug());
        // preInit always runs. The full PushHelper.init runs only when the agreement flag is
        // stored as false, the same rule onCreate uses.
        PushHelper.preInit(this);
        boolean isAgreePrivacy = MMKV.defaultMMKV().decodeBool("mmkv_agreement", true);
        LogUtils2.debug("==push==", () -> "显示隐私弹窗：" + isAgreePrivacy);
        // An absent flag decodes as true, so push setup stops here until the flag is stored as
        // false.
        if (isAgreePrivacy) {
            return;
        }
        LogUtils2.debug("==push==", () -> "友盟初始化：");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Push initialisation runs off the main thread, so init() returns without waiting
                // for it.
                PushHelper.init(getApplicationContext());
            }
        }).start();
    }

    private void initShuMei() {
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        // 产品选项
        option.setAppId("YOUR_SHUMEI_APP_ID");
        // 组织选项
        option.setOrganization("YOUR_SHUMEI_ORGANIZATION");
        // 公钥选项
        option.setPublicKey("MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjExMDIwMDgzMDA5WhcNNDExMDE1MDgzMDA5WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCu6IfHQXVY9F75OZuLiKZ+SpPequyDQmjJLqTHvvEWVxqVUeAZMqPd4HXaeWLJUNr/GDVOz9YzGp13YuU0jGkt1gseaVtG2GmbpJBgOsYY9de1q5wZCtZ8ayxgqiSMW91JohTThpo4mQLcyqzEeK5gtNm8aUgIJxMhXy+vOFqkpiw8qjF0xDd8rHhsS387fCn4+dnPKvfSKsvY6a3eBRgBvwJLIuVU9NFpToZCRDrz0Kbym68v4Yvpc43STd7bmCW97hJm/thH/JsuZ7+TitSPan3/LbhGNf/VuiWDwuigkWW+tGZ2KH/68Y2k+JQs4x4RRuNSlnuooVkJhB8Mq+ZzAgMBAAGjUDBOMB0GA1UdDgQWBBQSfyDHf/5OtwODLfcBcmKKwtw3iDAfBgNVHSMEGDAWgBQSfyDHf/5OtwODLfcBcmKKwtw3iDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQBv0J7GS/7KFSsRH4u95/fC1w1vqCx88caF5aEUjwKmbyabse3ZOudlJrxyTDVCiTy9FK+TV+LprBlmM6xKW3EDaTfbELwijKzYVMzwoyXjYlXIVWDX/OSNZgL8aJgQ8EAiFTRBewV2PYACae1VmedCvtRWvdGkF0OYZaHG/swRE6vVq+MZCaRzkK0fXiWXjHQEzCvBrk7s61Tjq6WJo6BbmOLGYwFaUK/YtIkU1IrVhc3iHRXasyWWDudMviUBP9W84CAJmM6HIJ+h5qUASCMT2qKcQxUXsyXfNpYH6vzNf/JqqS86VBAXaKonZvFZYE/T2woTWiVXCJ4E76ye5Wkz");
        // 不采集 wifiip
        Set<String> notCollect = new HashSet<>();
        // Adds "wifiip" to the SDK's not-collect set, so the device's Wi-Fi IP is excluded from
        // the anti-fraud data.
        notCollect.add("wifiip");
        option.setNotCollect(notCollect);
        // 获取的数美id回调
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String smid) {
                LogUtils2.debug("==数美==", () -> "onSuccess：" + smid);
            }

            @Override
            public void onError(int code) {
                LogUtils2.debug("==数美==", () -> "onError：" + code);
            }
        });
        // 创建SDK
        boolean flag = SmAntiFraud.create(this, option);
        LogUtils2.debug("==数美==", () -> "SmAntiFraud.create：" + flag);
        // 获取版本号
        String version = SmAntiFraud.getSDKVersion();
        LogUtils2.debug("==数美==", () -> "SDKVersion：" + version);
    }

    private void initQiYu() {
        // Registers QiYuMessageActivity as the screen the customer-service SDK uses for its
        // messages.
        QiYuSDK.init(this, QiYuMessageActivity.class);
    }

    private void initLive() {
        // Timestamp taken before setLicence, so the log in onLicenceLoaded shows how many
        // milliseconds the licence took to load.
        long date = System.currentTimeMillis();
        V2TXLivePremier.setLicence(this, "YOUR_LICENCE_URL", "YOUR_LICENCE_KEY");
        V2TXLivePremier.setObserver(new V2TXLivePremier.V2TXLivePremierObserver() {
            @Override
            public void onLicenceLoaded(int result, String reason) {
                super.onLicenceLoaded(result, reason);
                LogUtils2.debug("==initLive==", () -> "onLicenceLoaded: result:" + result + ", reason:" + reason + ", time:" + (System.currentTimeMillis() - date));
            }
        });
    }

    /**
     * Needs an activity, so it is called from screen code rather than from init(). Launch events
     * are sent automatically once it is initialised.
     */
    public void initBDConvert(Activity activity) {
        LogUtils2.debug("initBDConvert", () -> "巨量引擎：init");
        BDConvertConfig config = new BDConvertConfig();
        config.setAutoSendLaunchEvent(true);
        config.setEnableLog(AppUtils.isDebug());
        config.setPlaySessionEnable(true);
        config.setEnableOAID(true);
        // The SDK gets the OAID and Android ID from these callbacks, which read the values stored
        // in MMKV each time the SDK asks for them.
        config.setCustomOaidCallback(new CustomOaidCallback() {
            @Override
            public String get() {
                String oaid = MMKVUtils.decodeAppString("mmkv_oaid");
                LogUtils2.debug("initBDConvert", () -> "OAID：" + oaid);
                return oaid;
            }
        });
        config.setCustomAndroidIDCallback(new CustomAndroidIDCallback() {
            @Override
            public String get() {
                String androidId = MMKVUtils.decodeAppString("mmkv_android_id");
                LogUtils2.debug("initBDConvert", () -> "AndroidId：" + androidId);
                return androidId;
            }
        });
        BDConvert.INSTANCE.init(this, config, activity);
    }

    @Override
    public void onTerminate() {
        // MMKV.onExit runs before super.onTerminate, so MMKV shuts down while the application
        // object is still fully alive.
        MMKV.onExit();
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // On a low-memory signal, Glide's in-memory image cache is cleared completely.
        GlideUtils.clearMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide decides how much to release from the trim level, so small trims drop less than
        // full clears.
        GlideUtils.trimMemory(this, level);
    }

    /**
     * 注册全局 Activity 生命周期监听，记录栈顶 Activity 和前后台状态
     */
    private void initGlobeActivity() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils2.debug("AppActivityLifecycle", () -> "onActivityCreated：" + activity.getComponentName().getShortClassName());
                // Setting the top activity as early as onCreated means dialogs requested during a
                // new activity's setup target that activity.
                mTopActivity = activity;
                if (mActivityStack != null) {
                    mActivityStack.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                LogUtils2.debug("AppActivityLifecycle", () -> "onActivityStarted：" + activity.getComponentName().getShortClassName());
                mTopActivity = activity;
                // Only the transition from 0 to 1 while marked background counts as returning to
                // the foreground. Pending notifications are cleared at that point.
                countActivity++;
                if (countActivity == 1 && isBackground) {
                    LogUtils2.debug("AppActivityLifecycle", () -> "app进入前台");
                    setBackground(false);
                    LoveNotificationUtils.clearAll(LoveApplication.this);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtils2.debug("AppActivityLifecycle", () -> "onActivityResumed：" + activity.getComponentName().getShortClassName());
                mTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The two branches differ only in the log text, which notes whether the activity
                // is finishing.
                if (activity.isFinishing()) {
                    LogUtils2.debug("AppActivityLifecycle", () -> "onActivityPaused：" + activity.getComponentName().getShortClassName() + " isFinishing");
                } else {
                    LogUtils2.debug("AppActivityLifecycle", () -> "onActivityPaused：" + activity.getComponentName().getShortClassName());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                LogUtils2.debug("AppActivityLifecycle", () -> "onActivityStopped：" + activity.getComponentName().getShortClassName());
                // Once every started activity has stopped (count 0 or below), the app is marked as
                // background. The flag is set only once per transition.
                countActivity--;
                if (countActivity <= 0 && !isBackground) {
                    LogUtils2.debug("AppActivityLifecycle", () -> "app进入后台");
                    setBackground(true);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils2.debug("AppActivityLifecycle", () -> "onActivityDestroyed：" + activity.getComponentName().getShortClassName());
                if (mActivityStack != null) {
                    // Removes the activity from the stack; this is the only place entries leave
                    // the stack other than finishActivity, finishAllActivity and logout.
                    mActivityStack.remove(activity);
                }
            }
        });
    }

    /**
     * Returns null when there is no top activity or when it is not a FragmentActivity.
     */
    public FragmentActivity getCurrentActivity() {
        Activity activity = mTopActivity;
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity);
        }
        return null;
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    /**
     * Matches the exact class only, so subclasses are not finished. Entries already finishing are
     * removed through the iterator; any others are only asked to finish() and leave the stack
     * later in onActivityDestroyed.
     */
    public void finishActivity(Class<? extends Activity> clz) {
        if (mActivityStack == null) return;
        Iterator<Activity> iterator = mActivityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(clz)) {
                if (activity.isFinishing()) {
                    iterator.remove();
                } else {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Uses an exact class match, so a tracked subclass instance does not count.
     */
    public boolean containsActivity(Class<? extends Activity> clz) {
        if (mActivityStack == null) return false;
        for (Activity activity : mActivityStack) {
            if (activity.getClass().equals(clz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks each tracked activity to finish, then empties the stack at once. Their later
     * onActivityDestroyed removals find nothing to remove.
     */
    public void finishAllActivity() {
        if (mActivityStack == null) return;
        for (int i = 0; i < mActivityStack.size(); i++) {
            if (null != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * Light logout: clears stored user data, customer-service login and analytics identity, but
     * leaves IM, push alias, players and in-memory caches alone.
     */
    public void enterLoginActivity() {
        MMKVUtils.clearUser();
        QiYuServiceUtils.getInstance().logout();
        AnalysisHelper.logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required because this starts an activity from the Application context.
        // CLEAR_TASK removes every existing activity in the task so that login is the only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Full logout followed by login. The error code, message and data are passed as extras so
     * LoginActivity can show why the session ended.
     */
    public void enterLoginActivity(String errCode, String errMessage, EmptyBean errData) {
        logout();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("key_code", errCode);
        intent.putExtra("key_message", errMessage);
        intent.putExtra("key_data", errData);
        startActivity(intent);
    }

    /**
     * The stack is emptied without finishing anything. The caller's CLEAR_TASK flag removes the
     * activities themselves.
     */
    private void logout() {
        if (mActivityStack != null) {
            mActivityStack.clear();
        }
        PushHelper.deleteAlias(getInstance());
        MMKVUtils.clearUser();
        LoveNotificationUtils.clearAll(this);
        IMClient.quit();
        RoomHelper.getInstance().close();
        // Each of the three media players is released here. init() is the only other place they
        // are touched, and it initialises them.
        RingMediaPlayerUtils.getInstance().release();
        NoticeMediaPlayerUtils.getInstance().release();
        QualityMediaPlayerUtils.getInstance().release();
        QiYuServiceUtils.getInstance().logout();
        GuardUtils.clearSet();
        AppUserManager.getInstance().setLocation(null);
        isCloseMsgBanner = false;

        // Clears all five MsgOnlineUtils caches so online-status data from the previous account is
        // not shown to the next one.
        MsgOnlineUtils1.getInstance().clear();
        MsgOnlineUtils2.getInstance().clear();
        MsgOnlineUtils3.getInstance().clear();
        MsgOnlineUtils4.getInstance().clear();
        MsgOnlineUtils5.getInstance().clear();
        AnalysisHelper.logout();
    }

    /**
     * 显示充值弹窗
     */
    public void showRechargeTipsDialog(boolean isLive, String errMessage) {
        // Nothing happens unless the top activity is a FragmentActivity. On the OPPO channel a
        // confirmation showing errMessage comes first, and the recharge dialog only opens when the
        // user confirms.
        if (getTopActivity() instanceof FragmentActivity) {
            if (AppChannelConfig.isOppo()) {
                // OPPO渠道先文字提示
                FragmentActivity activity = (FragmentActivity) getTopActivity();
                // If the activity is already destroyed, no dialog is shown.
                if (AppUtils.isDestroy(activity))
                    return;
                CommDialog commDialog = new CommDialog(activity);
                commDialog.show();
                commDialog.setDialogContent(errMessage);
                commDialog.setDialogTitle("温馨提示");
                commDialog.setDialogCancel("取消");
                commDialog.setDialogConfirm("去充值");
                commDialog.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public boolean onConfirm(AppCompatDialog dialog, String... result) {
                        showRechargeDialog(isLive);
                        return super.onConfirm(dialog, result);
                    }
                });
            } else {
                // 其他渠道直接弹窗
                showRechargeDialog(isLive);
            }
        }
    }

    public void showFirstRechargeDialog() {
        if (getTopActivity() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getTopActivity();
            if (AppUtils.isDestroy(activity))
                return;
            FirstRechargeDialog dialog = new FirstRechargeDialog(activity);
            dialog.show();
        }
    }

    public void showRechargeDialog(boolean isLive) {
        if (getTopActivity() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getTopActivity();
            if (AppUtils.isDestroy(activity))
                return;
            RechargeDialog dialog = new RechargeDialog(activity);
            dialog.show();
            // setData is applied after show(), telling the dialog whether it was opened from a
            // live room.
            dialog.setData(isLive);
        }
    }

    public void showRechargeVipDialog(String source) {
        if (getTopActivity() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getTopActivity();
            if (AppUtils.isDestroy(activity))
                return;
            // The caller's source string is passed through to the VIP recharge dialog along with a
            // fixed true flag.
            RechargeVipDialog dialog = new RechargeVipDialog(activity, true, source);
            dialog.show();
        }
    }


    public void showPhoneAuthDialog(String errMessage) {
        if (getTopActivity() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getTopActivity();
            if (AppUtils.isDestroy(activity))
                return;
            CommDialog commDialog = new CommDialog(activity);
            commDialog.show();
            commDialog.setDialogTitle("温馨提示");
            commDialog.setDialogContent(errMessage);
            commDialog.setDialogConfirm("绑定手机号");
            commDialog.setDialogCancel("取消");
            commDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public boolean onConfirm(AppCompatDialog dialog, String... result) {
                    // Confirming opens LoginAuthOneActivity with mode 2 from the same activity
                    // that showed the dialog.
                    LoginAuthOneActivity.openActivity(activity, 2);
                    return super.onConfirm(dialog, result);
                }
            });
        }
    }

    public boolean showView(View v) {
        // Refuses when the top activity is gone or when PageFilterManager says the current page
        // should not show common overlays. Returns false so the caller knows nothing was added.
        if (AppUtils.isDestroy(mTopActivity) || PageFilterManager.getInstance().ignoreComm()) {
            LogUtils2.debug("==floatView==", () -> "addView：Activity is null or ignore");
            return false;
        }
        Window window = mTopActivity.getWindow();
        if (window == null) {
            LogUtils2.debug("==floatView==", () -> "addView：window is null");
            return false;
        }
        View decorView = window.getDecorView();
        if (decorView instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) decorView;
            LogUtils2.debug("==floatView==", () -> "addView：" + mTopActivity.getClass().getSimpleName());
            // Added to the top activity's decor view with width -1 (MATCH_PARENT) and height -2
            // (WRAP_CONTENT), so it spans the window width above the content.
            vg.addView(v, -1, -2);
            return true;
        }
        LogUtils2.debug("==floatView==", () -> "addView：decorView not is ViewGroup");
        return false;
    }

    public void hideView(View v) {
        if (mActivityStack == null) return;
        // Every tracked activity is checked, not just the top one, because the top activity may
        // have changed since showView attached the view.
        for (Activity activity : mActivityStack) {
            if (AppUtils.isDestroy(activity)) {
                LogUtils2.debug("==floatView==", () -> "removeView：Activity is null");
                continue;
            }
            Window window = activity.getWindow();
            if (window == null) {
                LogUtils2.debug("==floatView==", () -> "removeView：window is null");
                continue;
            }
            View decorView = window.getDecorView();
            if (decorView instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) decorView;
                int indexOfChild = vg.indexOfChild(v);
                // Removes the view only where it is a direct child of that decor view. Activities
                // that do not hold it are left unchanged.
                if (indexOfChild != -1) {
                    LogUtils2.debug("==floatView==", () -> "removeView：" + activity.getClass().getSimpleName());
                    vg.removeView(v);
                }
                continue;
            }
            LogUtils2.debug("==floatView==", () -> "removeView：decorView not is ViewGroup");
        }
    }

    public void showLiveWarnDialog(MsgLiveWarnTextBean textBean, DialogInterface.OnDismissListener onDismissListener) {
        Activity activity = getTopActivity();
        // Shown only when the top activity is a FragmentActivity. The dismiss listener is attached
        // after show().
        if (activity instanceof FragmentActivity) {
            LiveWarnDialog dialog = new LiveWarnDialog((FragmentActivity) activity, textBean);
            dialog.show();
            dialog.setOnDismissListener(onDismissListener);
        }
    }

    public void showLiveFinishTipsDialog() {
        try {
            // Blocks the calling thread for 200 ms before showing the dialog on the current top
            // activity. Any exception, including an interrupt, is swallowed and no dialog appears.
            Thread.sleep(200);
            CommTipDialog dialog = new CommTipDialog(getTopActivity());
            dialog.show();
            dialog.setDialogContent("你已结束直播，可正常接听视频、语音通话。");
            dialog.setDialogConfirm("知道了");
        } catch (Exception e) {

        }
    }

    // 版本更新记录
    private void versionUpdateRecord() {
        // A stored value of 0 or less is treated as a first install. For example, stored 0 and
        // current 12 records 12. Stored 11 and current 12 counts as an upgrade and records 12. If
        // the current code is equal or lower, the stored value is left unchanged.
        long versionCodeOld = MMKVUtils.decodeAppLong("mmkv_app_version_code");
        long versionCodeNew = AppUtils.getVersionCode(this);
        if (versionCodeOld <= 0) {
            // 首次安装
            LogUtils2.debug("LoveApplication", () -> "首次安装");
            MMKVUtils.encodeApp("mmkv_app_version_code", versionCodeNew);
        } else if (versionCodeNew > versionCodeOld) {
            // 升级安装
            LogUtils2.debug("LoveApplication", () -> "升级安装");
            MMKVUtils.encodeApp("mmkv_app_version_code", versionCodeNew);
        } else {
            // 版本无变化
            LogUtils2.debug("LoveApplication", () -> "版本无变化");
        }
    }

    private void initDokit() {
    }

    private void initHS() {
    }
}
