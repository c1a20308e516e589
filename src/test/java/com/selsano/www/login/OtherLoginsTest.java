/*
 * Covers three sign-in paths from a fresh login screen, each of which creates a new account
 * through the backend. The first is the carrier's one-key login. The second is WeChat's
 * authorization response delivered to WXEntryActivity. The third is binding a phone by SMS code on
 * the auth page for a user who came in through WeChat. loginScreen resets the agreement flag,
 * re-runs the application's init and opens LoginActivity. wechatAnswers plays WeChat's callback
 * intent. registerAsMan finishes the register screen that a new account reaches, and ends on
 * MainActivity.
 */
package com.selsano.www.login;

import static com.selsano.www.AppHost.click;
import static com.selsano.www.AppHost.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenlenia.comm.dialog.CommDialog;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.dialog.AgreementLoginDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.activity.LoginAuthOneActivity;
import com.selsano.www.login.activity.LoginRegisterActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.AuthActivity;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.AppCompatEditTextLogin;
import com.selsano.www.wxapi.WXEntryActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.UUID;

import androidx.fragment.app.FragmentActivity;

import standin.backend.Backend;

/** One-key and WeChat login, the register screen's birthday, binding a phone. */
@RunWith(StandInRunner.class)
public class OtherLoginsTest {
    private final AppHost host = new AppHost(new File("target/screens/other-logins"));

    /** A new user's first screen after accepting the agreement: the login screen. */
    private LoginActivity loginScreen() {
        // The agreement flag is written false before init runs, so init starts with the agreement
        // not yet accepted.
        MMKV.defaultMMKV().encode("mmkv_agreement", false);
        LoveApplication.getInstance().init();
        host.startActivity(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        return host.reach(LoginActivity.class);
    }

    /** WeChat, after the user agreed, starts the app's WXEntryActivity with its auth response, as its SDK reads it. */
    private void wechatAnswers(String code) {
        // errCode 0 is the SDK's success code; the code is the one the backend issued, so the
        // app's exchange of it for a login is answered by the backend.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_login";
        Bundle extras = new Bundle();
        // toBundle writes the response's fields into the extras under the SDK's own keys, so the
        // entry activity can rebuild the same SendAuth.Resp from the intent.
        resp.toBundle(extras);
        // Besides the response, the intent carries the token key, the SDK version, the sending
        // package and a value under the checksum key, the extras the javadoc says the SDK reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(null, Build.SDK_INT, "com.tencent.mm"));
        host.startActivity(intent);
    }

    /** A man registers on the register screen as proposed: name and birthday from the server. */
    private void registerAsMan() {
        LoginRegisterActivity register = host.reach(LoginRegisterActivity.class);
        click(register.findViewById(R.id.loginRegisterSexMan));
        // Choosing a sex raises a CommDialog that must be confirmed before the submit button
        // completes registration.
        click(host.showing(CommDialog.class).findViewById(R.id.dialogCommConfirm));
        click(register.findViewById(R.id.loginRegisterSubmit));
        host.reach(MainActivity.class);
    }

    @Test
    public void oneKeyLoginWithTheCarriersTokenRegistersTheNewPhoneWithTheDefaultBirthday() {
        // An 11-digit number starting with 137 and ending in eight random digits, zero-padded: for
        // example 0.00123 × 1e8 = 123000 gives 13700123000.
        String phone = String.format("137%08d", (long) (Math.random() * 1e8));
        // The carrier's answer is set before the login screen opens, so the one-key flow gets a
        // token the backend maps to this phone.
        OneKeyLoginManager.carrierAnswers(Backend.current().carrierToken(phone));
        loginScreen();
        // The auth page's login button, the privacy box unticked: the app asks for the agreement first.
        OneKeyLoginManager.getInstance().performLoginClick();
        // The agreement dialog appears because the privacy box is unticked, and confirming it lets
        // the login continue to registration.
        click(host.showing(AgreementLoginDialog.class).findViewById(R.id.dialogCommConfirm));
        LoginRegisterActivity register = host.reach(LoginRegisterActivity.class);
        // The proposed name is 用户 plus the phone's last four digits: for 13700123000, substring(7)
        // gives 3000.
        assertEquals("用户" + phone.substring(7), ((TextView) register.findViewById(R.id.loginRegisterName)).getText().toString());
        // The proposed birthday is where the picker opens by default, not 1970-01-01.
        String birthday = LocalDate.now().minusYears(41).withDayOfYear(1).toString();
        assertEquals(birthday, ((TextView) register.findViewById(R.id.login_register_age)).getText().toString());
        registerAsMan();
        assertEquals("male", AppUserManager.getInstance().getUserInfoBean().getUser().getGender());
    }

    @Test
    public void wechatsAuthResponseRegistersANewAccountAndAUsedCodeIsRefused() {
        // A random id gives a WeChat code that belongs to a new account, so the flow goes through
        // registration.
        String code = Backend.current().wechatCode(UUID.randomUUID().toString());
        loginScreen();
        wechatAnswers(code);
        registerAsMan();
        // Logged out, the same code again (WeChat's codes are good once): refused, the login screen stays.
        LoveApplication.getInstance().enterLoginActivity("", "", null);
        LoginActivity login = host.reach(LoginActivity.class);
        wechatAnswers(code);
        // The null check guards lastToast, which reads the latest toast, until any toast has been
        // shown.
        host.runUntil(() -> ShadowToast.getLatestToast() != null && lastToast().equals("微信授权已失效，请重新授权"), 10_000);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aWechatUserBindsAPhoneWithItsSmsCode() {
        loginScreen();
        wechatAnswers(Backend.current().wechatCode(UUID.randomUUID().toString()));
        registerAsMan();
        PageRouter.jump((FragmentActivity) host.top(), "friendto://auth", 0L);
        AuthActivity auth = host.reach(AuthActivity.class);
        TextView phoneRow = auth.findViewById(R.id.authPhoneResult);
        host.runUntil(() -> "未认证".contentEquals(phoneRow.getText()), 10_000);
        click(auth.findViewById(R.id.auth_phone_layout));
        LoginAuthOneActivity bind = host.reach(LoginAuthOneActivity.class);
        // This uses the 136 prefix, unlike the one-key test, with eight random zero-padded digits.
        String phone = String.format("136%08d", (long) (Math.random() * 1e8));
        AppCompatEditTextLogin number = bind.findViewById(R.id.login_auth_one_phone);
        AppCompatEditTextLogin code = bind.findViewById(R.id.login_auth_one_code);
        number.setEditText(phone);
        // The button on the right of the code field asks the backend to send an SMS code, and the
        // wait that follows lasts until the backend holds one for this number.
        click(code.getViewBinding().customEditRightText);
        host.runUntil(() -> Backend.current().smsCode(phone) != null, 10_000);
        // A wrong code is refused and the page stays.
        code.setEditText("x" + Backend.current().smsCode(phone));
        click(bind.findViewById(R.id.login_auth_one_submit));
        host.runUntil(() -> ShadowToast.getLatestToast() != null && lastToast().equals("验证码错误"), 10_000);
        assertFalse(bind.isFinishing());
        code.setEditText(Backend.current().smsCode(phone));
        click(bind.findViewById(R.id.login_auth_one_submit));
        host.reach(AuthActivity.class);
        // Once bound, the phone row shows a text ending in the number's last four digits, for
        // example 3000 for 13700123000.
        host.runUntil(() -> phoneRow.getText().toString().endsWith(phone.substring(7)), 10_000);
        // A bound phone makes the row no longer clickable, so the binding page cannot be opened
        // again from it.
        assertFalse(auth.findViewById(R.id.auth_phone_layout).isClickable());
    }
}
