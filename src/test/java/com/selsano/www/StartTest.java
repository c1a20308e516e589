package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.selsano.www.dialog.AgreementDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.activity.LoginPhoneActivity;
import com.selsano.www.login.activity.LoginRegisterActivity;
import com.selsano.www.widget.AppCompatEditTextLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.backend.Backend;

/** The start of point 4 of issue 7: from LoveApplication and SplashActivity to the main screen, against the stand-in. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private final AppHost host = new AppHost(new File("target/screens-test"));

    private <T extends Activity> T reach(Class<T> cls) {
        host.runUntil(() -> cls.isInstance(host.top()), 30_000);
        return cls.cast(host.top());
    }

    private void click(View v) {
        assertTrue(v.performClick());
    }

    /** First launch up to the agreement dialog, then the user's tap on its confirm button. */
    private void acceptAgreement() {
        host.launchApp();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog, 30_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialogCommConfirm));
    }

    @Test
    public void firstLaunchShowsAgreementAndAcceptingRunsInit() {
        int before = Backend.current().calls().size();
        acceptAgreement();
        reach(LoginActivity.class);
        assertTrue(Backend.current().calls().subList(before, Backend.current().calls().size()).contains("/ddns/app"));
    }

    @Test
    public void phoneLoginWithRegistration() {
        acceptAgreement();
        click(reach(LoginActivity.class).findViewById(R.id.login_phone_btn));
        LoginPhoneActivity phoneScreen = reach(LoginPhoneActivity.class);
        AppCompatEditTextLogin phone = phoneScreen.findViewById(R.id.login_phone_edit);
        AppCompatEditTextLogin code = phoneScreen.findViewById(R.id.login_code_edit);
        click(phoneScreen.findViewById(R.id.login_agreement_check));
        // An empty phone number is refused before any request.
        int before = Backend.current().calls().size();
        click(code.getViewBinding().customEditRightText);
        host.runQuiet(500, 2_000);
        assertTrue(host.log().contains("[toast] 手机号不正确"));
        assertEquals(before, Backend.current().calls().size());

        String number = String.format("139%08d", (long) (Math.random() * 1e8));
        phone.setEditText(number);
        click(code.getViewBinding().customEditRightText);
        host.runUntil(() -> Backend.current().smsCode(number) != null, 10_000);
        code.setEditText(Backend.current().smsCode(number));
        LoginRegisterActivity register = reach(LoginRegisterActivity.class);
        click(register.findViewById(R.id.loginRegisterSexWoman));
        host.runQuiet(500, 2_000);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommConfirm));
        ((EditText) register.findViewById(R.id.loginRegisterName)).setText("小红");
        click(register.findViewById(R.id.login_register_age_layout));
        host.runQuiet(500, 2_000);
        click(register.findViewById(R.id.picker_confirm));
        click(register.findViewById(R.id.loginRegisterSubmit));
        MainActivity main = reach(MainActivity.class);
        host.runQuiet(2_000, 10_000);
    }
}
