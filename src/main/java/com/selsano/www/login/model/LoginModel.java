/*
 * Implements ILoginModel. Each method wraps the request fields in a parameter object, puts that
 * inside a BaseParam, and calls the matching LoginService method obtained from
 * RetrofitClient.getInstance(). The LiveData comes straight back from the service, so this class
 * keeps no state and does no response handling itself. Calls that send no fields still send an
 * EmptyParam. Only loginRegister branches on its input.
 */
package com.selsano.www.login.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.selsano.www.api.client.RetrofitClient;
import com.selsano.www.api.params.BaseParam;
import com.selsano.www.api.params.EmptyParam;
import com.selsano.www.api.params.LoginOneKeyParam;
import com.selsano.www.api.params.LoginPhoneParam;
import com.selsano.www.api.params.LoginRecoverParam;
import com.selsano.www.api.params.LoginRegisterParam;
import com.selsano.www.api.params.LoginWechatParam;
import com.selsano.www.api.params.LoginYiDunParam;
import com.selsano.www.api.params.SmsParam;
import com.selsano.www.api.params.UploadPictureParam;
import com.selsano.www.api.service.LoginService;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.LoginResultBean;
import com.selsano.www.bean.SmsBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.YiDunCheckBean;
import com.selsano.www.login.contract.LoginContract;
import com.selsano.www.api.BaseResponse;

/**
 * Has no fields; every method builds a new BaseParam and looks the service up again through
 * RetrofitClient on each call.
 */
public class LoginModel implements LoginContract.ILoginModel {

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginCheck() {
        // The endpoint takes no fields, but the body is still a BaseParam wrapping an EmptyParam,
        // because every LoginService call here takes a BaseParam.
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        // getService is resolved on each call rather than being cached in a field.
        return RetrofitClient.getInstance().getService(LoginService.class).loginCheck(param);
    }

    @Override
    public LiveData<BaseResponse<SmsBean, EmptyBean>> getSmsCode(String nationalRegionTag, String phone, String sendSourceType) {
        // Region tag, phone and source type are forwarded unchanged; none of them is validated
        // here.
        BaseParam<SmsParam> param = new BaseParam<>(new SmsParam(nationalRegionTag, phone, sendSourceType));
        return RetrofitClient.getInstance().getService(LoginService.class).getSmsCode(param);
    }

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginPhone(String nationalRegionTag, String phone, String smsCode, String smDeviceId) {
        // Same LoginPhoneParam class as bindPhone, but this four-argument form also carries
        // smDeviceId.
        BaseParam<LoginPhoneParam> param = new BaseParam<>(new LoginPhoneParam(nationalRegionTag, phone, smsCode, smDeviceId));
        return RetrofitClient.getInstance().getService(LoginService.class).loginPhone(param);
    }

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginWechat(String code, String smDeviceId) {
        // The code and smDeviceId go into LoginWechatParam unchanged.
        BaseParam<LoginWechatParam> param = new BaseParam<>(new LoginWechatParam(code, smDeviceId));
        return RetrofitClient.getInstance().getService(LoginService.class).loginWechat(param);
    }

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginOneKey(String appId, String token, String smDeviceId) {
        // appId, token and smDeviceId are forwarded in that order to LoginOneKeyParam.
        BaseParam<LoginOneKeyParam> param = new BaseParam<>(new LoginOneKeyParam(appId, token, smDeviceId));
        return RetrofitClient.getInstance().getService(LoginService.class).loginOneKey(param);
    }

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginRegister(String registerToken, String name, String gender, long birthday, String inviteCode, String smDeviceId) {
        LoginRegisterParam registerParam;
        // TextUtils.isEmpty is true for both null and zero-length codes. In that case the
        // five-argument constructor leaves the invite code out of the request entirely; any other
        // code uses the six-argument form.
        if (TextUtils.isEmpty(inviteCode)) {
            registerParam = new LoginRegisterParam(registerToken, name, gender, birthday, smDeviceId);
        } else {
            registerParam = new LoginRegisterParam(registerToken, name, gender, birthday, inviteCode, smDeviceId);
        }
        BaseParam<LoginRegisterParam> param = new BaseParam<>(registerParam);
        return RetrofitClient.getInstance().getService(LoginService.class).loginRegister(param);
    }

    @Override
    public LiveData<BaseResponse<UserInfoBean, EmptyBean>> bindPhone(String nationalRegionTag, String phone, String smsCode) {
        // Three-argument LoginPhoneParam with no device id, so the request holds only region,
        // phone and SMS code.
        BaseParam<LoginPhoneParam> param = new BaseParam<>(new LoginPhoneParam(nationalRegionTag, phone, smsCode));
        return RetrofitClient.getInstance().getService(LoginService.class).bindPhone(param);
    }

    @Override
    public LiveData<BaseResponse<YiDunCheckBean, EmptyBean>> yiDunCheck(String name, String cardNo, String token) {
        // Name, card number and token are passed as given to the yiDunCheck endpoint.
        BaseParam<LoginYiDunParam> param = new BaseParam<>(new LoginYiDunParam(name, cardNo, token));
        return RetrofitClient.getInstance().getService(LoginService.class).yiDunCheck(param);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> loginAuth(String headUrl, String authUrl) {
        // Reuses UploadPictureParam to carry the two URLs, with headUrl first and authUrl second.
        BaseParam<UploadPictureParam> param = new BaseParam<>(new UploadPictureParam(headUrl, authUrl));
        return RetrofitClient.getInstance().getService(LoginService.class).loginAuth(param);
    }

    @Override
    public LiveData<BaseResponse<LoginResultBean, EmptyBean>> getLoginAuthResult() {
        // A request with no fields, built the same way as loginCheck and updateSexMan.
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        return RetrofitClient.getInstance().getService(LoginService.class).getLoginAuthResult(param);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> updateSexMan() {
        // Empty body as well; nothing in this request names a gender value.
        BaseParam<EmptyParam> param = new BaseParam<>(new EmptyParam());
        return RetrofitClient.getInstance().getService(LoginService.class).updateSexMan(param);
    }

    @Override
    public LiveData<BaseResponse<EmptyBean, EmptyBean>> logoutRecover(long uid) {
        // The only request here keyed by a numeric user id, which goes into LoginRecoverParam.
        BaseParam<LoginRecoverParam> param = new BaseParam<>(new LoginRecoverParam(uid));
        return RetrofitClient.getInstance().getService(LoginService.class).logoutRecover(param);
    }
}
