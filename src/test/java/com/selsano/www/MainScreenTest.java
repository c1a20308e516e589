package com.selsano.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.fenlenia.comm.widget.CustomBottomNavigation;
import com.selsano.www.dialog.EditInfoTipDialog;
import com.selsano.www.dialog.HomeQuitDialog;
import com.selsano.www.dialog.NewerTipsHeadDialog;
import com.selsano.www.dialog.YouthModeDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Issue 17, jobs 10 and 13: the main screen's exit offer and the newcomer tips, against the stand-in (MainActivityTest has its popup chain). */
@RunWith(StandInRunner.class)
public class MainScreenTest {

    @Test
    public void leavingOffersAManACallWithTheNewestWomanAndCancelCloses() {
        TestSession.login("female");
        String her = AppUserManager.getInstance().getName();
        AppHost host = TestSession.login("male");
        MainActivity main = (MainActivity) host.top();
        host.runQuiet(1_000, 10_000);
        main.onBackPressed();
        Dialog quit = host.showing(HomeQuitDialog.class);
        assertEquals(her, ((TextView) quit.findViewById(R.id.dialogUserName)).getText().toString());
        quit.findViewById(R.id.dialogCancel).performClick();
        host.runUntil(main::isFinishing, 5_000);
    }

    @Test
    public void aNewWomanIsGuidedToHerHeadAndHerFirstMoment() {
        AppHost host = TestSession.login("female");
        MainActivity main = (MainActivity) host.top();
        CustomBottomNavigation nav = main.findViewById(R.id.mainNavigation);
        View tip = main.findViewById(R.id.llNewerTipsDy);
        TextView tipText = main.findViewById(R.id.tvContentDy);

        // The Mine tab: after the youth mode notice, the head upload tip with its reward.
        nav.setCurrentItem(5);
        host.showing(YouthModeDialog.class).findViewById(R.id.dialog_youth_submit).performClick();
        Dialog head = host.showing(EditInfoTipDialog.class);
        assertTrue(((TextView) head.findViewById(R.id.dialog_edit_info_title)).getText().toString().endsWith("10金币"));
        head.dismiss();
        host.showing(NewerTipsHeadDialog.class).dismiss();

        nav.setCurrentItem(2);
        host.runUntil(() -> tip.getVisibility() == View.VISIBLE, 10_000);
        assertTrue(tipText.getText().toString(), tipText.getText().toString().startsWith("发布第一条动态"));
    }
}
