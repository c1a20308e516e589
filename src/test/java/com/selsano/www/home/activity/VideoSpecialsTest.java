/*
 * Opens VideoSpecialsActivity on her tab or his, taps the offer's button, and checks its label,
 * its price and the dialog or call screen that follows. open() starts the activity, takes the
 * tab's fragment from mVideoSpecialsTab by reflection, and waits until its view exists and, for
 * her tab, its info bean has been answered, before returning the page.
 */
package com.selsano.www.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.dialog.AuthVideoSpecialsDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.tab.VideoSpecialsTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.Backend;

/** The video special offer: a woman joins it, a man sees her in it and dials her. */
@RunWith(StandInRunner.class)
public class VideoSpecialsTest {

    @Test
    public void aWomanWhoJoinedIsListedAndDialled() {
        // Robolectric's frame callbacks are paused for this test only.
        ShadowChoreographer.setPaused(true);
        AppHost host = TestSession.login("female");
        // Her real-name check is approved first; the second test shows that without it the tap
        // raises AuthVideoSpecialsDialog and the label stays 开启匹配.
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        View hers = open(host, VideoSpecialsActivity.TAB_2);
        host.runUntil(() -> text(hers, R.id.tvBtnText).equals("开启匹配"), 10_000);
        hers.findViewById(R.id.llConfirm).performClick();
        // The label changes once she has joined and is waiting for matches.
        host.runUntil(() -> text(hers, R.id.tvBtnText).equals("后台等待"), 10_000);

        // He opens the offer: she is listed at the offer's price, and his tap dials her.
        TestSession.login(host, "13700000031", "阿强", "male");
        // Camera and microphone are granted before his tap, so the call screen can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        View his = open(host, VideoSpecialsActivity.TAB_1);
        // Her listing shows the offer's price, 40 coins for the first minute.
        host.runUntil(() -> text(his, R.id.tvPriceNow).equals("首分钟40金币"), 10_000);
        his.findViewById(R.id.llConfirm).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
    }

    @Test
    public void aWomanWithoutRealNameAuthIsAskedForIt() {
        AppHost host = TestSession.login("female");
        View hers = open(host, VideoSpecialsActivity.TAB_2);
        host.runUntil(() -> text(hers, R.id.tvBtnText).equals("开启匹配"), 10_000);
        hers.findViewById(R.id.llConfirm).performClick();
        // A tap by a woman without approval raises the auth dialog instead of joining.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AuthVideoSpecialsDialog, 10_000);
        assertEquals("开启匹配", text(hers, R.id.tvBtnText));
    }

    /** Opens the offer on a tab; returns that tab's page. */
    private static View open(AppHost host, int tab) {
        VideoSpecialsActivity.Companion.openActivity(host.top(), tab);
        host.runUntil(() -> host.top() instanceof VideoSpecialsActivity, 5_000);
        // The tab holder is private, so it is read by reflection; a renamed field fails here.
        VideoSpecialsTab tabs = ReflectionHelpers.getField(host.top(), "mVideoSpecialsTab");
        // Any tab other than TAB_1 is treated as her tab.
        Fragment page = tab == VideoSpecialsActivity.TAB_1 ? tabs.getMTab1() : tabs.getMTab2();
        // Her tab's button reads 开启匹配 before its info is answered; a tap then only asks again.
        host.runUntil(() -> page.getView() != null && (tab == VideoSpecialsActivity.TAB_1 || ReflectionHelpers.getField(page, "mVideoSpecialsInfoBean") != null), 10_000);
        return page.getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
