package com.selsano.www.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Issue 21, job 65: the daily sign-in on the Mine tab. */
@RunWith(StandInRunner.class)
public class SignDialogTest {

    @Test
    public void signingInOnTheMineTabAddsTheDaysCoinsToTheUser() {
        AppHost host = TestSession.login("male");
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(R.id.mineRechargeCoinTitle) != null, 10_000);
        TextView state = host.top().findViewById(R.id.ivSignContent);
        TextView coins = host.top().findViewById(R.id.mineRechargeCoinTitle);
        host.runUntil(() -> "还未签到".contentEquals(state.getText()) && "0".contentEquals(coins.getText()), 10_000);

        host.top().findViewById(R.id.clSign).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SignDialog, 5_000);
        Dialog sign = ShadowDialog.getLatestDialog();
        // The first day of the round: 10金币.
        assertEquals("0天", ((TextView) sign.findViewById(R.id.dialog_sign_day)).getText().toString());
        sign.findViewById(R.id.dialog_sign_no).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SignAwardDialog && !sign.isShowing(), 10_000);
        host.runUntil(() -> "10".contentEquals(coins.getText()) && !"还未签到".contentEquals(state.getText()), 10_000);
    }
}
