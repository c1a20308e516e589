/*
 * Exercises the mailbox screen against the backend. openSendDialog opens MailboxActivity and then
 * its send dialog, and both tests fill that dialog; toast reads the message text of the latest
 * toast. The first test delivers a letter as one user and checks that his own fetch finds the box
 * empty. It then switches the same host to a second user, whose fetch opens that letter. The
 * second test checks that whitespace-only content gets a toast and no deliver call, using only the
 * calls the backend logged after the tap.
 */
package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.MailboxFetchDialog;
import com.selsano.www.dialog.MailboxSendDialog;
import com.selsano.www.mine.activity.MailboxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.backend.Backend;

/** The love mailbox: a letter one user delivers is what another user's fetch opens. */
@RunWith(StandInRunner.class)
public class MailboxTest {

    @Test
    public void aDeliveredLetterIsOpenedByAnotherUser() {
        AppHost host = TestSession.login("male");
        // openSendDialog returns the latest dialog once it is a MailboxSendDialog, so send is the
        // dialog the tap opened.
        Dialog send = openSendDialog(host);
        ((EditText) send.findViewById(R.id.etContent)).setText("周末一起去看海吗");
        send.findViewById(R.id.btnSend).performClick();
        // The fetch below is tapped only after the send dialog has closed, so it follows the
        // handled send.
        host.runUntil(() -> !send.isShowing(), 10_000);
        // His own letter is not one his fetch opens.
        host.top().findViewById(R.id.btnFetch).performClick();
        // An empty-box toast here shows that his fetch skipped the letter he had just delivered.
        host.runUntil(() -> "信箱里暂时没有信件，稍后再来吧".equals(toast()), 10_000);

        // She fetches a letter from the box: his letter opens.
        TestSession.login(host, "13700000021", "小红", "female");
        MailboxActivity.Companion.openActivity(host.top());
        host.runUntil(() -> host.top() instanceof MailboxActivity, 5_000);
        host.top().findViewById(R.id.btnFetch).performClick();
        // The fetched letter appears as a MailboxFetchDialog, so polling the latest dialog waits
        // for the fetch reply.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MailboxFetchDialog, 10_000);
        Dialog letter = ShadowDialog.getLatestDialog();
        assertEquals("周末一起去看海吗", ((TextView) letter.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void anEmptyLetterIsRefusedBeforeItIsSent() {
        AppHost host = TestSession.login("male");
        Dialog send = openSendDialog(host);
        // The log size taken before the tap bounds the check below; e.g. with 5 calls logged
        // before, subList(5, size) holds only the calls made after the tap.
        int before = Backend.current().calls().size();
        ((EditText) send.findViewById(R.id.etContent)).setText("   ");
        send.findViewById(R.id.btnSend).performClick();
        // The check waits for the toast first, so the call list is read after the refused tap has
        // been handled.
        host.runUntil(() -> "请输入内容".equals(toast()), 5_000);
        List<String> calls = Backend.current().calls();
        assertFalse(calls.subList(before, calls.size()).contains("/loveMailbox/deliver"));
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null while no toast or toast view exists, so the equals checks inside runUntil
        // keep polling instead of throwing.
        return t == null || t.getView() == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static Dialog openSendDialog(AppHost host) {
        MailboxActivity.Companion.openActivity(host.top());
        host.runUntil(() -> host.top() instanceof MailboxActivity, 5_000);
        host.top().findViewById(R.id.btnSend).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof MailboxSendDialog, 5_000);
        return ShadowDialog.getLatestDialog();
    }
}
