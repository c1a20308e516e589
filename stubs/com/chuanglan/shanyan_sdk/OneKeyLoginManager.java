// Stand-in for ShanYan one-key login OneKeyLoginManager (not served by any registry): written from this app's calls.
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key login is unavailable: init, getPhoneInfo and openLoginAuth report code UNAVAILABLE
 * (not 1022 "init ok", not 1000 "page opened"), so the app keeps its own phone login. Only a
 * test's {@link #carrierAnswers} plays the carrier's answer: the next auth page then opens (1000),
 * and its login button ({@link #performLoginClick}, the SDK's own call) reports the tap to the
 * action listener (type 3, code 1 when the privacy box is ticked) and, when ticked, hands the
 * carrier's token to the login listener (1000), once.
 */
public class OneKeyLoginManager {
    public static final int UNAVAILABLE = -1;
    private static final String RESULT = "unavailable";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private static String sCarrierToken;

    private ActionListener actionListener;
    private OneKeyLoginListener loginListener;
    private boolean checked;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Test-only: the carrier answers the next one-key login with this token for the phone's number. */
    public static void carrierAnswers(String token) {
        sCarrierToken = token;
    }

    public void setDebug(boolean debug) {
    }

    public void setTimeOutForPreLogin(int seconds) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(UNAVAILABLE, RESULT);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(UNAVAILABLE, RESULT);
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (sCarrierToken == null) {
            this.loginListener = null;
            openListener.getOpenLoginAuthStatus(UNAVAILABLE, RESULT);
            return;
        }
        this.loginListener = loginListener;
        openListener.getOpenLoginAuthStatus(1000, "{\"message\":\"授权页拉起成功\"}");
    }

    public void finishAuthActivity() {
        loginListener = null;
    }

    public void setCheckBoxValue(boolean checked) {
        this.checked = checked;
    }

    public void performLoginClick() {
        if (loginListener == null) return;
        if (actionListener != null) actionListener.onAction(3, checked ? 1 : 0, "");
        if (!checked) return;
        String token = sCarrierToken;
        sCarrierToken = null;
        loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}");
    }
}
