/*
 * Drives youth mode through the real screens on a logged-in session: settings opens the youth-mode
 * page, its confirm button leads to the password switch page, and the `type` helper enters a
 * password there. Turning the mode on takes the same password twice. Turning it off works only
 * with that password. The test checks this through toasts in the host log, through
 * `AppUserManager`'s flag and through the page title.
 */
package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.SettingActivity;
import com.selsano.www.mine.activity.YouthModeActivity;
import com.selsano.www.mine.activity.YouthModeSwitchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Youth mode on with a password, and off again only with that password. */
@RunWith(StandInRunner.class)
public class YouthModeTest {

    private static void type(AppHost host, String password) {
        // Waits up to 10 s for the switch page to be on top, so each call types into whichever
        // instance is current, including the one opened when the mode is switched off.
        EditText edit = host.reach(YouthModeSwitchActivity.class, 10_000).findViewById(R.id.youth_mode_switch_edit);
        // Clearing first means the field ends up holding only the new password, not text left from
        // an earlier entry.
        edit.setText("");
        edit.setText(password);
        // Gives the app time to act on the entry before the caller looks at the log or the flag.
        host.runQuiet(500, 5_000);
    }

    @Test
    public void youthModeGoesOnWithAPasswordAndOffOnlyWithTheSame() {
        AppHost host = TestSession.login("female");
        host.startActivity(new Intent(host.top(), SettingActivity.class));
        assertTrue(host.reach(SettingActivity.class, 10_000).findViewById(R.id.setting_youth_mode_layout).performClick());
        assertTrue(host.reach(YouthModeActivity.class, 10_000).findViewById(R.id.youth_mode_confirm).performClick());
        type(host, "1234");
        // The repeat of the same password; the test expects the "on" toast only after this second
        // entry.
        type(host, "1234");
        host.runUntil(() -> host.log().contains("[toast] 已开启青少年模式"), 10_000);
        YouthModeActivity youth = host.reach(YouthModeActivity.class, 10_000);
        TextView title = youth.findViewById(R.id.youth_mode_title);
        host.runUntil(() -> title.getText().toString().equals("青少年模式已开启"), 10_000);

        // The mode the user chose with a password is closed with it on the switch page.
        assertTrue(youth.findViewById(R.id.youth_mode_confirm).performClick());
        // A wrong password must be refused with an error toast while the mode stays on.
        type(host, "0000");
        assertTrue(host.log().contains("[toast] 密码错误"));
        assertTrue(AppUserManager.getInstance().isYouthMode());
        type(host, "1234");
        host.runUntil(() -> host.log().contains("[toast] 已关闭青少年模式"), 10_000);
        assertEquals(false, AppUserManager.getInstance().isYouthMode());
        // The same page instance is expected to update its title once the mode is off.
        host.runUntil(() -> title.getText().toString().equals("青少年模式未开启"), 10_000);
    }
}
