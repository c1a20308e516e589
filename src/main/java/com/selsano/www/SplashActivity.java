/*
 * Decides where the app goes at launch: the login screen or the main screen, optionally after a
 * full-screen splash advert. On first launch, or until the agreement dialog is accepted, it waits
 * for that dialog; afterwards it records device identifiers, reads a recall flag from the launch
 * link, applies a cached grey theme and then fetches the app config. Whatever the config result
 * (except account-blocking codes), it continues to `initOther`, which shows a cached advert with a
 * 5-second countdown or skips it. For a logged-in user, leaving needs two things in either order:
 * the countdown to end (`mIsFinishTime`) and the presenter's login check to return a
 * `UserInfoBean`.
 */
package com.selsano.www;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.faceunity.nama.FUConfig;
import com.faceunity.nama.utils.FuDeviceUtils;
import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.service.UserService;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.bean.AppConfigBean;
import com.selsano.www.bean.BannerSplashBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.databinding.ActivitySplashBinding;
import com.selsano.www.dialog.AgreementDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.presenter.LoginPresenter;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.utils.DeviceUtils;
import com.tencent.mmkv.MMKV;
import com.fenlenia.analysis.AnalysisHelper;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.api.code.RequestCode;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.manager.TestManager;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.GrayManager;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseAppCompatActivity<ActivitySplashBinding, IBaseView, LoginPresenter> implements IBaseView, View.OnClickListener {

    /**
     * Shared Glide options for the jump button: keeps the source size, decodes as RGB_565 (no
     * alpha, half the memory of ARGB_8888), shows a placeholder while loading and caches both
     * source and transformed images on disk.
     */
    public static final RequestOptions mRequestOptions = new RequestOptions().override(Target.SIZE_ORIGINAL)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.mipmap.btn_splash_details)
            .diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Subscription of the running countdown; it is replaced on each `startCountDown` and disposed
     * in `stopCountDown`.
     */
    private Disposable mDisposable;
    private UserInfoBean mUserInfoBean;
    /**
     * True only when the cached advert has a deeplink, which makes the advert button clickable.
     */
    private boolean mIsAdClick;
    private String mDeeplink;
    /**
     * Set when leaving no longer has to wait for the countdown: at countdown completion, on advert
     * load failure or when no advert is shown. Each countdown tick resets it to false.
     */
    private boolean mIsFinishTime;
    /**
     * Guard so that a tap on the timer or the advert button triggers dispatch at most once.
     */
    private boolean mAdClick;
    private boolean mIsLogin;
    /**
     * Seconds left on the countdown, kept by `updateTime` so `onResume` can continue from the same
     * value after a pause.
     */
    private int mSecond;

    @Override
    protected ActivitySplashBinding getViewBinding() {
        // Inflates and attaches the splash layout inside the base class's title container instead
        // of returning a detached view.
        return ActivitySplashBinding.inflate(getLayoutInflater(), mTitleBinding.getRoot(), true);
    }

    @Override
    protected IBaseView createView() {
        return this;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.splashTime, mViewBinding.splashBtn};
    }

    @Override
    protected void initView() {
        super.initView();
        showTitle(false, false, false, false);

        addOnClickListener(this);

        // The flag defaults to true, so the dialog shows until `onConfirm` stores false.
        boolean isShowProtocol = MMKV.defaultMMKV().decodeBool("mmkv_agreement", true);
        LogUtils.debug("LoveApplication", "SplashActivity -> 隐私弹窗：" + isShowProtocol);
        if (isShowProtocol) {
            showAgreementDialog();
        } else {
            // The same start-up steps run from `onConfirm`, after the application's own `init()`.
            getDeviceInfo();
            LoveApplication.getInstance().initBDConvert(this);
            init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes only a countdown that `onPause` stopped. Before the advert loads `mDisposable`
        // is null, and after completion `mSecond` is 0, so neither case restarts. Example: paused
        // while showing 3, it resumes with `startCountDown(3)`.
        if (isDisposed() && mSecond > 0) {
            startCountDown(mSecond);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        MMKVUtils.encodeApp("isMainActivity", false);

        // Stopping here means the advert timer does not run out while another screen is on top;
        // `mSecond` keeps the remaining value.
        stopCountDown();
    }

    private void getDeviceInfo() {
        // Stores the device performance level in a static config field for later use by the beauty
        // library.
        FUConfig.DEVICE_LEVEL = FuDeviceUtils.judgeDeviceLevel(true);

        boolean isFetchedSoleId = MMKVUtils.decodeAppBoolean("mmkv_fetch_sole_id");
        String getAndroidId = MMKVUtils.decodeAppString("mmkv_android_id", "");

        // Identifiers are read only once: either the "fetched" flag or a non-blank stored Android
        // ID skips the lookup and only logs the stored values.
        if (isFetchedSoleId || StringUtils.isNotBlank(getAndroidId)) {
            LogUtils.debug("==deviceId==", "已获取过：" +
                    "IMEI：" + MMKVUtils.decodeAppString("mmkv_imei", "") +
                    "，DeviceId：" + MMKVUtils.decodeAppString("mmkv_device_id", "") +
                    "，AndroidId：" + getAndroidId);
        } else {
            LogUtils.debug("==deviceId==", "未获取过");
            String imeiStr = DeviceUtils.getImei(getApplicationContext());
            String deviceId = DeviceUtils.getDeviceId(getApplicationContext());
            String androidId = DeviceUtils.getAndroidId(getApplicationContext());

            LogUtils.debug("==deviceId==", "获取到：" + "IMEI：" + imeiStr + "，DeviceId：" + deviceId + "，AndroidId：" + androidId);
            MMKVUtils.encodeApp("mmkv_imei", imeiStr);
            MMKVUtils.encodeApp("mmkv_device_id", deviceId);
            MMKVUtils.encodeApp("mmkv_android_id", androidId);

            // Marks the lookup done even if some identifiers came back empty, so it is not
            // repeated on the next launch.
            MMKVUtils.encodeApp("mmkv_fetch_sole_id", true);
        }

        // Version code and name are written on every launch, unlike the identifiers.
        MMKVUtils.encodeApp("mmkv_app_version_code", AppUtils.getVersionCode(this));
        MMKVUtils.encodeApp("mmkv_app_version_name", AppUtils.getVersionName(this));
    }

    private void init() {
        getRecallSms();

        // The login state must be set before `checkIsGray`, because its network callback calls
        // `initOther`, which reads `mIsLogin`.
        mIsLogin = !TextUtils.isEmpty(MMKVUtils.decodeUserString("mmkv_access_token"));
        checkIsGray();
    }

    private void initOther() {

        boolean isYouthMode = AppUserManager.getInstance().isYouthMode();
        boolean isSkipAd = TestManager.getInstance().isSkipAd();
        BannerSplashBean bean = MMKVUtils.decodeUserParcelable("mmkv_banner_splash_data", BannerSplashBean.class);
        // The advert shows only for a logged-in user outside youth mode, with ad skipping not
        // enabled, and only when a cached banner with a non-empty image URL exists. Any other case
        // goes straight on without a countdown.
        if (mIsLogin && !isYouthMode && !isSkipAd && bean != null && bean.getBanner() != null && !TextUtils.isEmpty(bean.getBanner().getImage())) {
            LogUtils.debug("==getBannerSplash==", "" + bean.getBanner().getTitle());
            LogUtils.debug("==getBannerSplash==", "" + bean.getBanner().getImage());
            if (!TextUtils.isEmpty(bean.getBanner().getDeeplink())) {
                LogUtils.debug("==getBannerSplash==", "" + bean.getBanner().getDeeplink());

                String jumpButton = bean.getBanner().getJumpButton();
                String finalJumpButton = "";
                // Only a URL ending in .png, .jpg or .jpeg, in any case, is used for the button
                // image. For example, "btn.PNG" passes, while "btn.gif" becomes an empty string.
                if (!StringUtils.isBlank(jumpButton) && (jumpButton.toLowerCase().endsWith(".png") || jumpButton.toLowerCase().endsWith(".jpg") || jumpButton.toLowerCase().endsWith(".jpeg"))) {
                    finalJumpButton = jumpButton;
                }

                GlideUtils.loadRoundImage(mViewBinding.splashBtn, finalJumpButton, mRequestOptions);
                mIsAdClick = true;
                mDeeplink = bean.getBanner().getDeeplink();
            } else {
                mIsAdClick = false;
                mDeeplink = "";
            }

            // Glide rejects a destroyed activity, so the load is skipped if the screen is already
            // closing.
            if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
                Glide.with(mContext).load(bean.getBanner().getImage()).apply(GlideUtils.optionNoPlaceholder).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mViewBinding.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.splashBg.setImageDrawable(resource);

                        // The countdown starts only once the image is on screen, so a slow
                        // download does not eat into the 5 seconds.
                        mSecond = 5;
                        updateTime(mSecond);
                        startCountDown(mSecond);
                        // The login check runs in parallel with the countdown; `onSuccess` stores
                        // the user and waits if the timer has not finished.
                        if (mIsLogin) {
                            //获取本地登录的userInfo，校正本地的userInfo是否属于最新
                            getPresenter().loginCheck(false);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        //不显示图片，直接进入APP
                        mIsFinishTime = true;
                        if (mIsLogin) {
                            //获取本地登录的userInfo，校正本地的userInfo是否属于最新
                            getPresenter().loginCheck(false);
                        }
                    }
                });
            }
        } else {
            LogUtils.debug("==getBannerSplash==", "bean or image or deepLink is null");
            mIsAdClick = false;
            mDeeplink = "";
            // The splash layout is hidden, so nothing flashes on screen before navigation.
            mViewBinding.getRoot().setVisibility(View.INVISIBLE);
            //不显示图片，直接进入APP
            mIsFinishTime = true;
            if (mIsLogin) {
                //获取本地登录的userInfo，校正本地的userInfo是否属于最新
                getPresenter().loginCheck(false);
            } else {
                enterLoginActivity();
            }
        }
    }

    private void checkIsGray() {
        // Sets defaults before the config request: the live tab is hidden until the server
        // response says otherwise.
        MMKVUtils.encodeApp("isMainActivity", true);
        AppManager.getInstance().setHideLiveTab(true);

        // Applies the last known grey setting at once from cache, so the theme is right before the
        // network answers.
        boolean isGray = MMKVUtils.decodeAppBoolean("isGray");
        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
            if (isGray) {
                GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
            } else {
                GrayManager.getInstance().setLayerRecover(getWindow().getDecorView());
            }
        }

        EmptyParam param = new EmptyParam();
        BaseParam<EmptyParam> baseParam = new BaseParam<>(param);
        RetrofitClient.getInstance().getService2(UserService.class).getAppConfigCall(baseParam).enqueue(new Callback<BaseResponse<AppConfigBean, EmptyBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<AppConfigBean, EmptyBean>> call, Response<BaseResponse<AppConfigBean, EmptyBean>> response) {
                // An empty body, a failed call or an unknown code all fall back to `initOther`, so
                // launch is not blocked by the config endpoint.
                if (response.body() == null) {
                    initOther();
                    return;
                }
                String code = response.body().getCode();
                String message = response.body().getMessage();
                if ("S_OK".equals(code)) {
                    AppConfigBean data = response.body().getData();
                    if (data != null) {
                        AppManager.getInstance().setAppConfigBean(data);

                        // Caches the new grey flag for the next launch and reapplies it now in
                        // case it changed.
                        MMKVUtils.encodeApp("isGray", data.isGray());
                        AppManager.getInstance().setHideLiveTab(data.isHideLiveTab());
                        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
                            if (data.isGray()) {
                                GrayManager.getInstance().setLayerGrayType(getWindow().getDecorView());
                            } else {
                                GrayManager.getInstance().setLayerRecover(getWindow().getDecorView());
                            }
                        }

                        MMKVUtils.encodeUser("mmkv_youth_mode_switch", data.isYouth());
                        MMKVUtils.encodeUser("mmkv_youth_mode_type", data.getYouthType());
                        MMKVUtils.encodeUser("mmkv_youth_mode_service", data.getWechatServiceUrl());
                    }
                    initOther();
                } else if ("F_AUTH".equals(code) || "F_BAN".equals(code) || "F_BAN_DEVICE".equals(code) || "F_LOGOUT".equals(code)) {
                    ToastUtils.show(message);
                    LoveApplication.getInstance().enterLoginActivity(code, message, response.body().getErrdata());
                } else {
                    initOther();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<AppConfigBean, EmptyBean>> call, Throwable t) {
                initOther();
            }
        });
    }

    /**
     * Cancelling closes the app without storing anything, so the dialog shows again on the next
     * launch.
     */
    private void showAgreementDialog() {
        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.show();
        agreementDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onCancel(AppCompatDialog dialog, String... args) {
                agreementDialog.dismiss();
                finish();
                return false;
            }

            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... args) {
                agreementDialog.dismiss();
                // Persisting false before the rest of start-up means a crash later in this method
                // still skips the dialog next time.
                MMKV.defaultMMKV().encode("mmkv_agreement", false);
                LoveApplication.getInstance().init();
                getDeviceInfo();
                LoveApplication.getInstance().initBDConvert(SplashActivity.this);
                init();
                return false;
            }
        });
    }

    @Override
    public void showLoading(boolean removeLoadingLayout) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String message, T data, K errData) {
        // Only the login check result matters here; any other request code is ignored.
        if (requestCode == RequestCode.CODE_LOGIN_CHECK) {
            if (data instanceof UserInfoBean) {
                mUserInfoBean = (UserInfoBean) data;
                // If the countdown is still running, the stored user is used when `doOnComplete`
                // or a tap calls `enterDispatch`.
                if (mIsFinishTime) {
                    enterDispatch();
                }
            }
        }
    }

    @Override
    public <K> void onFailed(int requestCode, int requestType, int position, String code, String message, K errData) {
        // Any presenter failure sends the user to login, which also clears the user store.
        enterLoginActivity();
    }

    @Override
    public <T, K> void onSuccess(int type, String code, String message, T data, K errData, Object... objects) {

    }

    @Override
    public <K> void onFailed(int type, String code, String message, K errData, Object... objects) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Timer tap skips the rest of the countdown; `enterDispatch` still waits for the user
            // info if it has not arrived.
            case R.id.splash_time:
                if (mAdClick) {
                    return;
                }
                mAdClick = true;
                enterDispatch();
                break;
            // The advert button does nothing without a deeplink. With one, the deeplink is saved
            // to the user store for the main screen to read before dispatch.
            case R.id.splash_btn:
                if (mIsAdClick) {
                    if (mAdClick) {
                        return;
                    }
                    mAdClick = true;

                    // 点击进入app，并记录广告的deeplink
                    MMKVUtils.encodeUser("mmkv_banner_splash_deeplink", mDeeplink);
                    enterDispatch();
                }
                break;
        }
    }

    /**
     * Single exit point used by the countdown end, taps and the login check. A logged-out user
     * goes to login at once, and a logged-in one leaves only after `mUserInfoBean` is set.
     */
    private void enterDispatch() {
        if (!mIsLogin) {
            enterLoginActivity();
            return;
        }
        if (mUserInfoBean == null) {
            return;
        }

        // Disposing first prevents `doOnComplete` from calling this again after the activity has
        // started to finish.
        stopCountDown();
        enterMainActivity();
    }

    private void enterLoginActivity() {
        // Logs out of analytics and wipes user-scoped storage before opening login, so no stale
        // token or banner data survives.
        AnalysisHelper.logout();

        MMKVUtils.clearUser();
        startActivity(new Intent(this, LoginActivity.class));

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void enterMainActivity() {
        startActivity(new Intent(this, MainActivity.class));

        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void getRecallSms() {
        try {
            String action = getIntent().getAction();
            LogUtils.debug("RecallSms", "action：" + action);
            // Only a VIEW intent with a data URI is checked. For example, a URI with
            // `?recall=linkRecall` sets the recall flag, and other values leave it unchanged.
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                LogUtils.debug("RecallSms", "data：" + uri);
                if (uri != null) {
                    String recall = uri.getQueryParameter("recall");
                    LogUtils.debug("RecallSms", "recall：" + recall);
                    if ("linkRecall".equals(recall)) {
                        MMKVUtils.encodeApp("mmkv_recall_sms", true);
                    }
                }
            }
        } catch (Exception e) {
            // `getQueryParameter` throws on opaque URIs such as `mailto:` forms; the flag is then
            // stored as false.
            e.printStackTrace();
            MMKVUtils.encodeApp("mmkv_recall_sms", false);
            LogUtils.debug("RecallSms", "Exception：" + e.getLocalizedMessage());
        }
    }

    private void startCountDown(int count) {
        // Emits 0..count, the first at once and then one per second, mapped to count..0. For count
        // 5, it shows 5,4,3,2,1,0 over five seconds, then completes. Observing on the main thread
        // lets the handlers touch views.
        mDisposable = Observable.intervalRange(0, count + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        Log.i("==CountDownTimer==", "start");
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Log.i("==CountDownTimer==", aLong + "s");
                        // Any tick means time is still running, so a login check result arriving
                        // now must wait.
                        mIsFinishTime = false;
                        int second = aLong.intValue();
                        updateTime(second);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i("==CountDownTimer==", "end");
                        // On completion, leaving is allowed and dispatch is tried; it still
                        // returns early if the user info has not arrived.
                        mIsFinishTime = true;
                        enterDispatch();
                    }
                })
                .subscribe();
    }

    private void updateTime(int second) {
        // Stored on every tick, so `mSecond` is 0 after the last tick.
        mSecond = second;
        String format = String.format(getString(R.string.splash_time), second);
        mViewBinding.splashTime.setText(format);
    }

    public void stopCountDown() {
        // Safe to call repeatedly or before any countdown started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public boolean isDisposed() {
        // False when no countdown has ever started, which is how `onResume` tells "never started"
        // from "stopped".
        return mDisposable != null && mDisposable.isDisposed();
    }
}
