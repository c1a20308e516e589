package com.selsano.www;

import static com.selsano.www.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.dialog.AgreementDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.home.fragment.HomeBoyFragment;
import com.selsano.www.home.fragment.HomeGirlFragment;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.activity.LoginPhoneActivity;
import com.selsano.www.login.activity.LoginRegisterActivity;
import com.selsano.www.widget.AppCompatEditTextLogin;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import standin.backend.Backend;

/**
 * The app from LoveApplication and SplashActivity to the main screen, against
 * the backend stand-in, the test doing only what the user would (taps, typing).
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private AppHost host = new AppHost(new File("target/screens-test"));
    private int firstCall = Backend.current().calls().size();

    private boolean called(String path) {
        List<String> calls = Backend.current().calls();
        return calls.subList(firstCall, calls.size()).contains(path);
    }

    /** First launch: the agreement dialog, and the user's tap on its confirm button. */
    private void acceptAgreement() {
        host.launchApp();
        click(host.showing(AgreementDialog.class).findViewById(R.id.dialogCommConfirm));
    }

    /** The main screen with its Home tab in front. */
    private Fragment homeTab() {
        MainActivity main = host.reach(MainActivity.class, 30_000);
        host.runQuiet(1_000, 5_000);
        assertTrue(main.findViewById(R.id.mainNavigation).isShown());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        throw new AssertionError("no tab shown");
    }

    @Test
    public void firstLaunchAsksForAgreementAndAcceptingInitializesTheApp() {
        host.launchApp();
        Dialog agreement = host.showing(AgreementDialog.class);
        host.runQuiet(1_000, 3_000);
        assertFalse(called("/ddns/app"));
        click(agreement.findViewById(R.id.dialogCommConfirm));
        // LoveApplication.init ran: its service address lookup reached the stand-in.
        host.runUntil(() -> called("/ddns/app"), 10_000);
        assertFalse(MMKV.defaultMMKV().decodeBool("mmkv_agreement", true));
        host.reach(LoginActivity.class, 30_000);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void newNumberLogsInByPhoneAndRegistersAWoman() {
        acceptAgreement();
        LoginActivity login = host.reach(LoginActivity.class, 30_000);
        host.runQuiet(1_000, 5_000);
        // One-key login reports unavailable; the login screen stays with its own phone login.
        assertFalse(login.isFinishing());
        assertEquals("手机号登录", ((TextView) login.findViewById(R.id.login_phone_btn)).getText().toString());
        click(login.findViewById(R.id.login_phone_btn));
        LoginPhoneActivity phone = host.reach(LoginPhoneActivity.class, 30_000);
        AppCompatEditTextLogin phoneEdit = phone.findViewById(R.id.login_phone_edit), code = phone.findViewById(R.id.login_code_edit);
        assertEquals("请输入手机号", phoneEdit.getEditTextView().getHint().toString());
        assertEquals("请输入验证码", code.getEditTextView().getHint().toString());
        // The login button stays off until both a phone and a code are typed.
        View loginButton = phone.findViewById(R.id.loginPhoneSubmit);
        assertFalse(loginButton.isEnabled());
        click(phone.findViewById(R.id.login_agreement_check));
        // Asking for a code without a phone number is refused before any request.
        host.tap(code.getViewBinding().customEditRightText);
        host.runQuiet(500, 2_000);
        assertTrue(host.log().contains("[toast] 手机号不正确"));
        assertFalse(called("/tour/sms"));

        String number = String.format("138%08d", (long) (Math.random() * 1e8));
        phoneEdit.setEditText(number);
        assertFalse(loginButton.isEnabled());
        host.tap(code.getViewBinding().customEditRightText);
        host.runUntil(() -> Backend.current().smsCode(number) != null, 10_000);
        code.setEditText(Backend.current().smsCode(number));
        assertTrue(loginButton.isEnabled());
        // F_NEED_REG: the register screen, with the name the server proposes.
        LoginRegisterActivity register = host.reach(LoginRegisterActivity.class, 30_000);
        EditText name = register.findViewById(R.id.loginRegisterName);
        assertEquals("用户" + number.substring(7), name.getText().toString());
        // A woman gives her own name and birthday: until then submit stays off.
        click(register.findViewById(R.id.loginRegisterSexWoman));
        click(host.showing(CommDialog.class).findViewById(R.id.dialogCommConfirm));
        View submit = register.findViewById(R.id.loginRegisterSubmit);
        assertFalse(submit.isEnabled());
        name.setText("小红");
        click(register.findViewById(R.id.login_register_age_layout));
        click(register.findViewById(R.id.picker_confirm));
        assertTrue(submit.isEnabled());
        click(submit);
        assertTrue(homeTab() instanceof HomeGirlFragment);
    }

    @Test
    public void aManGetsTheMenHomeTab() {
        host = TestSession.login("male");
        assertTrue(homeTab() instanceof HomeBoyFragment);
    }

    @Test
    public void secondStartWithTheStoredTokenGoesStraightToTheMainScreen() {
        host = TestSession.login("female");
        assertFalse(MMKVUtils.decodeUserString("mmkv_access_token").isEmpty());
        LoveApplication.getInstance().finishAllActivity();
        firstCall = Backend.current().calls().size();
        host.launchApp();
        host.reach(MainActivity.class, 30_000);
        assertTrue(called("/tour/check"));
    }
}
