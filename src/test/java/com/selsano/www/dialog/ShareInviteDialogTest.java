package com.selsano.www.dialog;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandInRunner.class)
public class ShareInviteDialogTest {

    /** The share link opens the invite dialog with the user's invite from the server. */
    @Test
    public void theShareLinkOpensTheInviteDialog() {
        AppHost host = TestSession.login("female");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://share?type=share", 0L);
        // getLatestDialog is polled because the dialog may appear only after the jump's work has
        // run.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareInviteDialog, 10_000);
        ShareInviteDialog share = (ShareInviteDialog) ShadowDialog.getLatestDialog();
        // The tip must match exactly, character for character.
        assertEquals("好友通过你的链接注册，你们都能得到奖励", ((TextView) share.findViewById(R.id.dialog_share_tip)).getText().toString());
    }
}
