/*
 * Exercises leaving an account: logging out from the settings page, and cancelling the account.
 * After a cancellation the same phone is refused at login, offered recovery, recovers and logs in
 * again. Screens are opened with host.startActivity and driven by clicks on their views and
 * confirm dialogs. Results are checked through the activity reached, the stored token and the last
 * toast.
 */
package com.selsano.www.mine;

import static com.selsano.www.AppHost.click;
import static com.selsano.www.AppHost.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.login.activity.LoginActivity;
import com.selsano.www.login.activity.LoginPhoneActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.AccountLogoutActivity;
import com.selsano.www.mine.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.backend.Backend;

/** Logging out from the settings, and cancelling the account. */
@RunWith(StandInRunner.class)
public class AccountLogoutTest {
    /**
     * The host of the app for the running test, set by each test's login.
     */
    private AppHost host;

    @Test
    public void logoutInTheSettingsGoesBackToTheLoginScreen() {
        host = TestSession.login("male");
        host.startActivity(new Intent(host.top(), SettingActivity.class));
        // Logout asks for confirmation in a CommDialog, and only its confirm button continues.
        click(host.reach(SettingActivity.class).findViewById(R.id.settingLogout));
        click(host.showing(CommDialog.class).findViewById(R.id.dialogCommConfirm));
        host.reach(LoginActivity.class);
        // Once he is back at login, the stored access token reads empty.
        assertEquals("", MMKVUtils.decodeUserString("mmkv_access_token"));
    }

    @Test
    public void aCancelledAccountIsRefusedAtLoginAndCanBeRecoveredOnce() {
        host = TestSession.login("female");
        // Her phone number is kept for logging in again once the account is cancelled.
        String phone = AppUserManager.getInstance().getUserInfoBean().getPrivacy().getPhoneNumber();
        // Nothing in the app opens this page (the security settings open the operators' web page for it).
        host.startActivity(new Intent(host.top(), AccountLogoutActivity.class));
        AccountLogoutActivity cancel = host.reach(AccountLogoutActivity.class);
        // The agreement is ticked before submit, and a confirmation dialog follows.
        click(cancel.findViewById(R.id.account_logout_agreement));
        click(cancel.findViewById(R.id.account_logout_submit));
        click(host.showing(CommDialog.class).findViewById(R.id.dialogCommConfirm));
        host.reach(LoginActivity.class);
        assertEquals("账号已注销，7天内可恢复", lastToast());

        // The same phone logs in again: refused, with the offer to recover the account.
        host.startActivity(new Intent(host.top(), LoginPhoneActivity.class));
        LoginPhoneActivity login = host.reach(LoginPhoneActivity.class);
        // The SMS code request and the phone login are called on the presenter directly with
        // country code +86. The code is read back from Backend.smsCode once it has been issued.
        login.getPresenter().getSmsCode("+86", phone, "LOGIN");
        host.runUntil(() -> Backend.current().smsCode(phone) != null, 10_000);
        login.getPresenter().loginPhone("+86", phone, Backend.current().smsCode(phone), "");
        // The refusal returns to LoginActivity carrying KEY_DATA, and a recovery dialog then shows
        // 7 days left.
        host.runUntil(() -> host.top() instanceof LoginActivity && host.top().getIntent().getSerializableExtra(LoginActivity.KEY_DATA) != null, 10_000);
        Dialog recover = host.showing(CommDialog.class);
        assertTrue(((TextView) recover.findViewById(R.id.dialogCommContent)).getText().toString().contains("剩余天数：7天"));
        click(recover.findViewById(R.id.dialogCommConfirm));
        host.runUntil(() -> "账号已恢复，请重新登录".equals(lastToast()), 10_000);
        // After recovery, the same phone logs in again and must land on MainActivity.
        TestSession.login(host, phone, "", "female");
        assertTrue(host.top() instanceof MainActivity);
    }
}
