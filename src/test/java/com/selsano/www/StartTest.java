package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.fenlenia.comm.dialog.CommDialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.backend.Backend;

/**
 * Point 4 of issue 7: the app from LoveApplication and SplashActivity to the main screen, against
 * the backend stand-in, the test doing only what the user would (taps, typing).
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private final AppHost host = new AppHost(new File("target/screens-test"));
    private final int firstCall = Backend.current().calls().size();

    private boolean called(String path) {
        List<String> calls = Backend.current().calls();
        return calls.subList(firstCall, calls.size()).contains(path);
    }

    private <T extends Activity> T reach(Class<T> cls) {
        host.runUntil(() -> cls.isInstance(host.top()), 30_000);
        return cls.cast(host.top());
    }

    private Dialog showing(Class<? extends Dialog> cls) {
        host.runUntil(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return ShadowDialog.getLatestDialog();
    }

    private static void click(View v) {
        assertTrue(v.performClick());
    }

    /** First launch: the agreement dialog, and the user's tap on its confirm button. */
    private void acceptAgreement() {
        host.launchApp();
        Dialog agreement = showing(AgreementDialog.class);
        assertFalse(called("/ddns/app"));
        click(agreement.findViewById(R.id.dialogCommConfirm));
    }

    /** From the login screen by phone: the SMS code the stand-in sent, typed in, up to the register screen. */
    private LoginRegisterActivity smsLogin(LoginPhoneActivity screen, String number) {
        AppCompatEditTextLogin code = screen.findViewById(R.id.login_code_edit);
        ((AppCompatEditTextLogin) screen.findViewById(R.id.login_phone_edit)).setEditText(number);
        click(code.getViewBinding().customEditRightText);
        host.runUntil(() -> Backend.current().smsCode(number) != null, 10_000);
        code.setEditText(Backend.current().smsCode(number));
        LoginRegisterActivity register = reach(LoginRegisterActivity.class);
        // F_NEED_REG hands the server's proposed name on to the register screen.
        assertEquals("用户" + number.substring(7), ((EditText) register.findViewById(R.id.loginRegisterName)).getText().toString());
        return register;
    }

    private static String newNumber() {
        return String.format("139%08d", (long) (Math.random() * 1e8));
    }

    private void chooseGender(LoginRegisterActivity register, int id) {
        click(register.findViewById(id));
        click(showing(CommDialog.class).findViewById(R.id.dialogCommConfirm));
    }

    /** The main screen with its Home tab in front. */
    private Fragment homeTab() {
        MainActivity main = reach(MainActivity.class);
        host.runQuiet(1_000, 5_000);
        assertTrue(main.findViewById(R.id.mainNavigation).isShown());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        throw new AssertionError("no tab shown");
    }

    @Test
    public void firstLaunchAsksForAgreementAndAcceptingInitializesTheApp() {
        acceptAgreement();
        host.runUntil(() -> called("/ddns/app"), 10_000);
        assertFalse(MMKV.defaultMMKV().decodeBool("mmkv_agreement", true));
        reach(LoginActivity.class);
    }

    @Test
    public void newNumberLogsInByPhoneAndRegistersAWoman() {
        acceptAgreement();
        LoginActivity login = reach(LoginActivity.class);
        host.runQuiet(1_000, 5_000);
        // One-key login reports unavailable; the login screen stays with its own phone login.
        assertFalse(login.isFinishing());
        click(login.findViewById(R.id.login_phone_btn));
        LoginPhoneActivity phone = reach(LoginPhoneActivity.class);
        click(phone.findViewById(R.id.login_agreement_check));
        // Asking for a code without a phone number is refused before any request.
        click(((AppCompatEditTextLogin) phone.findViewById(R.id.login_code_edit)).getViewBinding().customEditRightText);
        host.runQuiet(500, 2_000);
        assertTrue(host.log().contains("[toast] 手机号不正确"));
        assertFalse(called("/tour/sms"));

        LoginRegisterActivity register = smsLogin(phone, newNumber());
        // A woman gives her own name and birthday: until then submit stays off.
        chooseGender(register, R.id.loginRegisterSexWoman);
        View submit = register.findViewById(R.id.loginRegisterSubmit);
        assertFalse(submit.isEnabled());
        ((EditText) register.findViewById(R.id.loginRegisterName)).setText("小红");
        click(register.findViewById(R.id.login_register_age_layout));
        click(register.findViewById(R.id.picker_confirm));
        assertTrue(submit.isEnabled());
        click(submit);
        assertTrue(homeTab() instanceof HomeGirlFragment);
    }

    @Test
    public void aManKeepsTheProposedNameAndGetsTheMenHomeTab() {
        acceptAgreement();
        click(reach(LoginActivity.class).findViewById(R.id.login_phone_btn));
        LoginPhoneActivity phone = reach(LoginPhoneActivity.class);
        click(phone.findViewById(R.id.login_agreement_check));
        LoginRegisterActivity register = smsLogin(phone, newNumber());
        chooseGender(register, R.id.loginRegisterSexMan);
        click(register.findViewById(R.id.loginRegisterSubmit));
        assertTrue(homeTab() instanceof HomeBoyFragment);

        // Second start: the stored token is checked and the app goes straight to the main screen.
        LoveApplication.getInstance().finishAllActivity();
        host.runQuiet(500, 2_000);
        host.launchApp();
        reach(MainActivity.class);
        assertTrue(called("/tour/check"));
    }
}
