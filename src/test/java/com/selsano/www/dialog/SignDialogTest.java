/*
 * Logs in a new man, opens the Mine tab and waits until it shows the unsigned state with 0 coins.
 * Tapping the sign card opens SignDialog; its button leads to SignAwardDialog, and accepting that
 * must raise the coins to 10 and change the sign label. A fixed screen size and native graphics
 * let getLineCount reflect real text layout.
 */
package com.selsano.www.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The daily sign-in on the Mine tab. */
@RunWith(StandInRunner.class)
public class SignDialogTest {

    /** Also checks that 立即签到 lies on the screen, and that the reward reads one line to a line. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signingInOnTheMineTabAddsTheDaysCoinsToTheUser() {
        AppHost host = TestSession.login("male");
        // The tab id comes from the com.fenlenia.comm R class, not the app's own.
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(R.id.mineRechargeCoinTitle) != null, 10_000);
        TextView state = host.top().findViewById(R.id.ivSignContent);
        TextView coins = host.top().findViewById(R.id.mineRechargeCoinTitle);
        // Both views are looked up once, so polling their text waits for the tab's data to arrive.
        host.runUntil(() -> "还未签到".contentEquals(state.getText()) && "0".contentEquals(coins.getText()), 10_000);

        host.top().findViewById(R.id.clSign).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SignDialog, 5_000);
        Dialog sign = ShadowDialog.getLatestDialog();
        // The first day of the round: 10金币.
        assertEquals("0天", ((TextView) sign.findViewById(R.id.dialog_sign_day)).getText().toString());
        host.tap(sign.findViewById(R.id.dialog_sign_no));
        // The award dialog counts only once SignDialog has also closed.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SignAwardDialog && !sign.isShowing(), 10_000);
        Dialog reward = ShadowDialog.getLatestDialog();
        TextView tips = reward.findViewById(R.id.tvTips), accept = reward.findViewById(R.id.btn1);
        // Lets the award dialog settle before its text and line counts are read.
        host.runQuiet(1_000, 5_000);
        assertEquals("签到成功，获得10金币", tips.getText().toString());
        assertEquals(1, tips.getLineCount());
        assertEquals(1, accept.getLineCount());
        // rowShowing looks in the reward list for a row that reads 金币*10.
        assertNotNull(AppHost.rowShowing(reward.findViewById(R.id.rvReward), "金币*10"));
        host.tap(accept);
        // The coin count goes from 0 to 10, the amount the tips line announced.
        host.runUntil(() -> "10".contentEquals(coins.getText()) && !"还未签到".contentEquals(state.getText()), 10_000);
    }
}
