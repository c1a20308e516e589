/*
 * Runs the login, registration, verification and account-recovery requests on a LoginModel and
 * routes each result back to an IBaseView. Every public request method checks for a view, shows
 * loading and observes the model's LiveData. Each response then goes to resultData along with a
 * RequestCode. resultData logs analytics and sorts the response by its code string into success,
 * need-registration, forced re-login or failure. On successful login-type responses, parseUserInfo
 * stores the session in MMKV and AppUserManager, then may open MainActivity.
 */
package com.selsano.www.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.selsano.www.api.code.RequestCode;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.LoginResultBean;
import com.selsano.www.bean.SmsBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.YiDunCheckBean;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.login.activity.LoginAuthOneActivity;
import com.selsano.www.login.contract.LoginContract;
import com.selsano.www.login.model.LoginModel;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.mvp.BasePresenter;
import com.fenlenia.comm.utils.GsonUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

public class LoginPresenter extends BasePresenter<IBaseView> implements LoginContract.ILoginPresenter {


    /**
     * Every observer is bound to this owner, so LiveData delivers results only while the owner is
     * active and drops the observers when it is destroyed.
     */
    private final LifecycleOwner mLifecycleOwner;
    /**
     * Created in the constructor, so each presenter instance talks to its own LoginModel.
     */
    private final LoginContract.ILoginModel mLoginModel;

    public LoginPresenter(LifecycleOwner mLifecycleOwner) {
        this.mLifecycleOwner = mLifecycleOwner;
        this.mLoginModel = new LoginModel();
    }

    /**
     * Saves session data from a successful login or registration and may navigate. It receives the
     * RequestCode as is_login_check and resultData's isAuth argument as position. A null bean
     * returns before anything is stored.
     */
    private void parseUserInfo(UserInfoBean userInfoBean, int isAuth, int is_login_check, int position) {
        if (userInfoBean == null) {
            return;
        }

        // An empty token leaves any previously stored access token in place rather than
        // overwriting it.
        if (!TextUtils.isEmpty(userInfoBean.getAccessToken())) {
            MMKVUtils.encodeUser("mmkv_access_token", userInfoBean.getAccessToken());
        }
        if (userInfoBean.getMessaging() != null) {
            MMKVUtils.encodeUser("mmkv_user_im", GsonUtils.toJson(userInfoBean.getMessaging()));
        }
        // The recharge-tips flag and the newcomer flag are written even when getUser() is null.
        // Everything below that needs a user id is skipped in that case.
        LoveApplication.getInstance().setShowRechargeTips(true);
        //是否新用户
        MMKVUtils.encodeUser("mmkv_new_user", userInfoBean.isNewcomer());

        if (userInfoBean.getUser() != null) {
            AnalysisHelper.login(String.valueOf(userInfoBean.getUser().getUserId()));

            // Both flags are read per user id, so each account on the device keeps its own values.
            int codeNewerTips = MMKVUtils.decodeIntToUid(userInfoBean.getUser().getUserId(), "code_newer_tips");
            int codeNewerHead = MMKVUtils.decodeIntToUid(userInfoBean.getUser().getUserId(), "code_newer_tips_head");
            LogUtils.debug("NewerTipsDialog", "LoginPresenter = " + codeNewerTips + "\t" + codeNewerHead + "\t" + userInfoBean.isNewcomer());
            //是否是男士
            if (userInfoBean.getUser().isMale()) {

                // Only a newcomer whose tips flag is still 0 gets it set to 1, so a later login
                // does not reset a value already advanced.
                if(userInfoBean.isNewcomer() && codeNewerTips == 0){
                    MMKVUtils.encodeToUid(userInfoBean.getUser().getUserId(), "code_newer_tips", 1);
                }

            } else {
                // freshly registered user
                if (is_login_check == RequestCode.CODE_REGISTER) {
                    // These values are written only for the register request code, so ordinary
                    // logins by the same user leave the stored flags untouched.
                    MMKVUtils.encodeToUid(userInfoBean.getUser().getUserId(), "code_newer_tips", 101);
                    MMKVUtils.encodeToUid(userInfoBean.getUser().getUserId(), "code_newer_tips_head", 105);
                }
            }
            // The user info is saved before the early return below, so a silent login check still
            // refreshes the stored profile.
            AppUserManager.getInstance().saveUserInfo(userInfoBean);
            // loginCheck sends position 1 when isSwitch is false. That check saves the data but
            // stays on the current screen. With isSwitch true, position is 0 and navigation
            // continues.
            if (is_login_check == RequestCode.CODE_LOGIN_CHECK && position == 1) {
                return;
            }
            // With isAuth 1, the auth screen is closed instead of opening MainActivity. resultData
            // passes 0 here.
            if (isAuth == 1) {
                LoveApplication.getInstance().finishActivity(LoginAuthOneActivity.class);
            } else {
                enterMainActivity();
            }
        }
    }

    /**
     * Starts MainActivity from whatever activity is on top, then finishes all tracked activities,
     * so back does not return to the login flow.
     */
    private void enterMainActivity() {
        Activity topActivity = LoveApplication.getInstance().getTopActivity();
        topActivity.startActivity(new Intent(topActivity, MainActivity.class));
        LoveApplication.getInstance().finishAllActivity();
        // Called on the top activity right after the start and finish calls, so the switch to
        // MainActivity uses a fade.
        topActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    @Override
    public void loginCheck(boolean isSwitch) {
        // Without an attached view, no request is made at all. This guard repeats in every request
        // method below.
        if (getView() == null) return;
        getView().showLoading(true);

        // A locally logged-in user is checked against the server. Otherwise a synthetic F_AUTH
        // response is built so the same resultData path sends the user to the login screen.
        if (AppUserManager.getInstance().isLogin()) {
            mLoginModel.loginCheck().observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
                @Override
                public void onChanged(BaseResponse<UserInfoBean, EmptyBean> resultBase) {
                    // isSwitch is inverted here: false becomes 1, which parseUserInfo treats as
                    // "save without navigating".
                    resultData(RequestCode.CODE_LOGIN_CHECK, !isSwitch ? 1 : 0, 0, resultBase);
                }
            });
        } else {
            // No network call is made here, and the result is handled synchronously before
            // loginCheck returns.
            BaseResponse<UserInfoBean, EmptyBean> resultBase = new BaseResponse<>();
            resultBase.setCode("F_AUTH");
            resultBase.setMessage("登录失效");
            resultData(RequestCode.CODE_LOGIN_CHECK, !isSwitch ? 1 : 0, 0, resultBase);
        }
    }

    @Override
    public void getSmsCode(String region, String mobile, String product) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.getSmsCode(region, mobile, product).observe(mLifecycleOwner, new Observer<BaseResponse<SmsBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<SmsBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_GET_CODE, 0, 0, resultBase);
            }
        });

    }

    @Override
    public void loginPhone(String region, String mobile, String verifyCode, String uniqueId) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.loginPhone(region, mobile, verifyCode, uniqueId).observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_LOGIN_PHONE, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void loginWechat(String code, String uniqueId) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.loginWechat(code, uniqueId).observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_LOGIN_WECHAT, 0, 0, resultBase);
            }
        });

    }

    @Override
    public void loginOneKey(String token, String app, String deviceToken) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.loginOneKey(token, app, deviceToken).observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_LOGIN_ONE_KEY, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void loginRegister(String regiToken, String nickname, String gender, long birth, String invCode, String deviceToken) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.loginRegister(regiToken, nickname, gender, birth, invCode, deviceToken).observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_REGISTER, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void bindPhone(String region, String mobile, String verify, int isAuth) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.bindPhone(region, mobile, verify).observe(mLifecycleOwner, new Observer<BaseResponse<UserInfoBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<UserInfoBean, EmptyBean> resultBase) {
                // isAuth is only forwarded to the view through resultData. The model call itself
                // does not receive it.
                resultData(RequestCode.CODE_BIND_PHONE_WECHAT, isAuth, 0, resultBase);
            }
        });
    }

    @Override
    public void yiDunCheck(String name, String certNo, String validateId) {
        if (getView() == null) return;
        getView().showLoading(true);
        // The result carries a YiDunCheckBean, not user info, so resultData hands it to the view
        // without touching the stored session.
        mLoginModel.yiDunCheck(name, certNo, validateId).observe(mLifecycleOwner, new Observer<BaseResponse<YiDunCheckBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<YiDunCheckBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_YI_DUN_CHECK, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void loginAuth(String face, String idcard) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.loginAuth(face, idcard).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_LOGIN_AUTH, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void getLoginAuthResult() {
        if (getView() == null) return;
        getView().showLoading(true);
        // LoginResultBean responses are passed straight to onSuccess, because CODE_AUTH_RESULT is
        // not in resultData's user-info list.
        mLoginModel.getLoginAuthResult().observe(mLifecycleOwner, new Observer<BaseResponse<LoginResultBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<LoginResultBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_AUTH_RESULT, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void updateSexMan() {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.updateSexMan().observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> resultBase) {
                resultData(RequestCode.CODE_UPDATE_SEX_MAN, 0, 0, resultBase);
            }
        });
    }

    @Override
    public void logoutRecover(long uid) {
        if (getView() == null) return;
        getView().showLoading(true);
        mLoginModel.logoutRecover(uid).observe(mLifecycleOwner, new Observer<BaseResponse<EmptyBean, EmptyBean>>() {
            @Override
            public void onChanged(BaseResponse<EmptyBean, EmptyBean> resultBase) {
                // Account recovery uses the same routing. A success reaches onSuccess without
                // storing any session data.
                resultData(RequestCode.CODE_ACCOUNT_RECOVER, 0, 0, resultBase);
            }
        });
    }


    /**
     * Shared handler for every request. It always hides loading and runs analytics first. S_OK
     * goes to onSuccess with data. F_NEED_REG goes to onSuccess with errdata and null data. Auth,
     * ban and logout codes toast and jump to login without calling the view's callbacks. Every
     * other code toasts and goes to onFailed.
     */
    public <K, V> void resultData(int code, int isAuth, int is_login_check, BaseResponse<K, V> resultBase) {
        String resultCode = resultBase.getCode();
        String resultMsg = resultBase.getMessage();
        // Runs before branching, so analytics sees every response, including the synthetic F_AUTH
        // from loginCheck.
        AnalyticsEvent(resultCode, resultMsg, code);
        if ("S_OK".equals(resultCode)) {
            getView().hideLoading();
            if (code == RequestCode.CODE_UPDATE_SEX_MAN) {
                // Only the sex-update request writes the stored gender, and only on S_OK.
                MMKVUtils.encodeUser("mmkv_gender", "male");
            }

            // Only these five codes carry a UserInfoBean. The cast below depends on that, since
            // the other requests return other bean types.
            if (code == RequestCode.CODE_LOGIN_CHECK
                    || code == RequestCode.CODE_LOGIN_PHONE
                    || code == RequestCode.CODE_LOGIN_WECHAT
                    || code == RequestCode.CODE_LOGIN_ONE_KEY
                    || code == RequestCode.CODE_REGISTER) {
                UserInfoBean userInfoBean = (UserInfoBean) resultBase.getData();
                // The arguments shift position here. The literal 0 becomes parseUserInfo's isAuth,
                // the request code becomes is_login_check, and this method's isAuth becomes
                // position. For example, loginCheck(false) arrives as isAuth 1, becomes position
                // 1, and skips navigation.
                parseUserInfo(userInfoBean, 0, code, isAuth);
            }


            // Session storage and any navigation in parseUserInfo happen before the view is told
            // of the success.
            getView().onSuccess(code, isAuth, is_login_check, resultCode, resultMsg, resultBase.getData(), null);
        } else if (resultCode.equals("F_NEED_REG")) {
            // Registration is needed, so no session is stored. The view gets the server's errdata
            // to continue registration.
            getView().hideLoading();
            getView().onSuccess(code, isAuth, is_login_check, resultCode, resultMsg, null
                    , resultBase.getErrdata());
        } else if ("F_AUTH".equals(resultCode) || "F_BAN".equals(resultCode)
                || "F_BAN_DEVICE".equals(resultCode) || "F_LOGOUT".equals(resultCode)) {
            ToastUtils.show(resultMsg);
            getView().hideLoading();
            // The view's onSuccess and onFailed are not called for these codes. The application
            // itself moves the user to the login screen with the code and message.
            LoveApplication.getInstance().enterLoginActivity(resultCode, resultMsg, (EmptyBean) resultBase.getErrdata());
        } else {
            ToastUtils.show(resultMsg);
            getView().hideLoading();
            // This covers every other code, including ones the client does not recognise. The
            // errdata is passed through for the view to read.
            getView().onFailed(code, isAuth, is_login_check, resultCode, resultMsg, resultBase.getErrdata());
        }

    }

    /**
     * Counts F_NEED_REG as a success as well as S_OK. Every other code counts as a failure and
     * records its server message.
     */
    private void AnalyticsEvent(String resultCode, String resultMsg, int code) {
        if ("S_OK".equals(resultCode)) {
            AnalyticsSuccessEvent(code);
        } else if ("F_NEED_REG".equals(resultCode)) {
            //注册界面成功数据分析
            AnalyticsSuccessEvent(code);
        } else {
            AnalyticsFailedEvent(code, resultMsg);
        }
    }

    /**
     * Only the phone, WeChat and one-key login codes produce an event. Other request codes pass
     * through without recording anything.
     */
    private void AnalyticsSuccessEvent(int code) {
        if (code == RequestCode.CODE_LOGIN_PHONE) {
            AnalysisHelper.onLoginSuccessEvent(AnalysisEvent.M_PHONE_NUMBER);
        } else if (code == RequestCode.CODE_LOGIN_WECHAT) {
            AnalysisHelper.onLoginSuccessEvent(AnalysisEvent.M_WECHAT);
        } else if (code == RequestCode.CODE_LOGIN_ONE_KEY) {
            AnalysisHelper.onLoginSuccessEvent(AnalysisEvent.M_ONE_KEY_LOGIN);
        }
    }

    /**
     * Uses the same three-code filter as the success path and attaches the server message as the
     * failure reason.
     */
    private void AnalyticsFailedEvent(int code, String msg) {
        if (code == RequestCode.CODE_LOGIN_PHONE) {
            AnalysisHelper.onLoginFailedEvent(AnalysisEvent.M_PHONE_NUMBER, msg);
        } else if (code == RequestCode.CODE_LOGIN_WECHAT) {
            AnalysisHelper.onLoginFailedEvent(AnalysisEvent.M_WECHAT, msg);
        } else if (code == RequestCode.CODE_LOGIN_ONE_KEY) {
            AnalysisHelper.onLoginFailedEvent(AnalysisEvent.M_ONE_KEY_LOGIN, msg);
        }
    }

}
