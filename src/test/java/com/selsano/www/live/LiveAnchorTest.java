package com.selsano.www.live;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.LiveRealDialog;
import com.selsano.www.live.activity.LiveAnchorActivity;
import com.selsano.www.mine.activity.AuthActivity;
import com.fenlenia.comm.widget.CustomBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class LiveAnchorTest {

    /**
     * A woman fresh from sign-up has no real-name certification (only the face check service and
     * the operators' review could give it): the pre-live page stops her before any live call.
     */
    @Test
    public void goLiveNeedsRealNameAuth() {
        // The live tab shows her the go-live entry; it opens the pre-live page, which asks for real-name auth.
        AppHost host = TestSession.login("female");
        int before = Backend.current().calls().size();
        ((CustomBottomNavigation) host.top().findViewById(R.id.mainNavigation)).setCurrentItem(3);
        host.runUntil(() -> host.top().findViewById(R.id.tvBegin) != null
                && host.top().findViewById(R.id.tvBegin).isShown(), 10_000);
        host.top().findViewById(R.id.tvBegin).performClick();
        host.runUntil(() -> host.top() instanceof LiveAnchorActivity
                && ShadowDialog.getLatestDialog() instanceof LiveRealDialog, 10_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvClose).performClick();

        // With camera and microphone allowed, going live on the pre-live page is refused the same way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Dialog closed = ShadowDialog.getLatestDialog();
        host.top().findViewById(R.id.tvBegin).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() != closed
                && ShadowDialog.getLatestDialog() instanceof LiveRealDialog, 10_000);

        // The dialog leads to the auth centre; the server was never asked for her permission or a room.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivAuth).performClick();
        host.runUntil(() -> host.top() instanceof AuthActivity, 10_000);
        List<String> calls = Backend.current().calls();
        calls = calls.subList(before, calls.size());
        assertFalse(calls.contains("/live/get/permissionInfo") || calls.contains("/live/on"));
    }
}
