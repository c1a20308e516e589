/*
 * Presenter, view and model contract for login. The presenter takes SMS code requests, phone,
 * loginWechat, one-key and register logins, phone binding, the yiDun check, auth upload, logout
 * recovery and a gender update. The model turns the same requests into LiveData of BaseResponse
 * wrappers. The view receives results through one generic onSuccess or an onFailed.
 */
package com.selsano.www.login.contract;

import androidx.lifecycle.LiveData;

import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.LoginResultBean;
import com.selsano.www.bean.SmsBean;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.bean.YiDunCheckBean;
import com.selsano.www.api.BaseResponse;
import com.fenlenia.comm.mvp.BaseView;

public interface LoginContract {

    interface ILoginPresenter {

        /**
         * Takes a login flag, although ILoginModel.loginCheck takes no argument at all.
         */
        void loginCheck(boolean login);

        void logoutRecover(long uid);

        void getSmsCode(String nationalRegionTag, String phone, String sendSourceType);

        void loginPhone(String nationalRegionTag, String phone, String smsCode, String smDeviceId);

        void loginWechat(String code, String smDeviceId);

        void loginOneKey(String appId, String token, String smDeviceId);

        /**
         * birthday is a long, and inviteCode may be empty; LoginModel leaves an empty code out of
         * the request.
         */
        void loginRegister(String registerToken, String name, String gender, long birthday, String inviteCode, String smDeviceId);

        /**
         * The type argument has no counterpart in ILoginModel.bindPhone, which takes only the
         * region, phone and code.
         */
        void bindPhone(String nationalRegionTag, String phone, String smsCode, int type);

        void yiDunCheck(String name, String cardNo, String token);

        void loginAuth(String headUrl, String authUrl);

        void getLoginAuthResult();

        void updateSexMan();
    }

    /**
     * A single generic success method serves every request, with two type parameters chosen per
     * call: data and type are both passed through as given.
     */
    interface ILoginView extends BaseView {

        <T, K> void onSuccess(T data, K type);

        /**
         * A failure carries a message code and a message text, both as strings.
         */
        void onFailed(String msgCode, String msgText);
    }

    /**
     * Each method returns LiveData of a BaseResponse whose first type argument is the payload
     * bean, with EmptyBean for calls that return no payload; the second type argument is EmptyBean
     * in every method here.
     */
    interface ILoginModel {

        LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginCheck();

        LiveData<BaseResponse<EmptyBean, EmptyBean>> logoutRecover(long uid);

        LiveData<BaseResponse<SmsBean, EmptyBean>> getSmsCode(String nationalRegionTag, String phone, String sendSourceType);

        LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginPhone(String nationalRegionTag, String phone, String smsCode, String smDeviceId);

        LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginWechat(String code, String smDeviceId);

        LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginOneKey(String appId, String token, String smDeviceId);

        LiveData<BaseResponse<UserInfoBean, EmptyBean>> loginRegister(String registerToken, String name, String gender, long birthday, String inviteCode, String smDeviceId);

        /**
         * Unlike loginPhone, this request carries no smDeviceId.
         */
        LiveData<BaseResponse<UserInfoBean, EmptyBean>> bindPhone(String nationalRegionTag, String phone, String smsCode);

        LiveData<BaseResponse<YiDunCheckBean, EmptyBean>> yiDunCheck(String name, String cardNo, String token);

        LiveData<BaseResponse<EmptyBean, EmptyBean>> loginAuth(String headUrl, String authUrl);

        LiveData<BaseResponse<LoginResultBean, EmptyBean>> getLoginAuthResult();

        LiveData<BaseResponse<EmptyBean, EmptyBean>> updateSexMan();
    }

}
