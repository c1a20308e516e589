/*
 * Opens the explode lamp dialog through PageRouter for a new man, aimed at a new woman, and waits
 * for its price text. It then confirms twice. With no coins, the confirm leaves the dialog up and
 * opens RechargeDialog. After a recharge with AC30, the confirm closes the dialog and leaves 100
 * coins.
 */
package com.selsano.www.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The explode lamp from friendto://explosionlight: its price shows; without the coins it is refused once and recharge opens, with them it is lit. */
@RunWith(StandInRunner.class)
public class ExplodeLampTest {

    @Test
    public void theLampShowsAndIsRefusedWithoutCoins() throws IOException {
        AppHost host = TestSession.login("male");
        long her = TestSession.signUp("female").getAsJsonObject("user").get("userId").getAsLong();

        PageRouter.jump((FragmentActivity) host.top(), "friendto://explosionlight", her);
        // lamp() is asked again on each poll because the dialog may not be shown yet;
        // contentEquals compares the CharSequence as it stands.
        host.runUntil(() -> lamp() != null && "200金币/次".contentEquals(((TextView) lamp().findViewById(R.id.tvPrice)).getText()), 10_000);
        ExplodeLampDialog lamp = lamp();
        lamp.findViewById(R.id.dialogConfirm).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog, 10_000);
        // The refusal keeps the lamp open behind the recharge dialog, so this same instance is
        // confirmed again below.
        assertTrue(lamp.isShowing());
        assertEquals(0, TestSession.coins(AppUserManager.getInstance().getToken()));

        TestSession.recharge(AppUserManager.getInstance().getToken(), "AC30");
        lamp.findViewById(R.id.dialogConfirm).performClick();
        host.runUntil(() -> !lamp.isShowing(), 10_000);
        // If the 200 shown as the price is what lighting took, AC30 put 300 on the account: 300 -
        // 200 = 100.
        assertEquals(100, TestSession.coins(AppUserManager.getInstance().getToken()));
    }

    /**
     * Walks every dialog shown so far and returns the first that is an ExplodeLampDialog still
     * showing, or null; the isShowing check skips a closed one.
     */
    private static ExplodeLampDialog lamp() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ExplodeLampDialog && d.isShowing()) return (ExplodeLampDialog) d;
        return null;
    }
}
