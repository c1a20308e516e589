package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;


@RunWith(StandInRunner.class)
public class UserInfoActivityTest {
    private static final String HER_PHONE = "13700000001";

    @Test
    public void aProfileLoadsFromTheServerAndItsVisitorShowsLockedToANonVip() {
        TestSession.login(TestSession.login("female"), HER_PHONE, "小红", "female");
        long her = AppUserManager.getInstance().getMyUid();

        AppHost host = TestSession.login("male");
        UserInfoActivity.Companion.openActivity(host.top(), her, 0, false);
        host.runUntil(() -> host.top() instanceof UserInfoActivity, 5_000);
        TextView name = host.top().findViewById(R.id.userName);
        host.runUntil(() -> name.getText().toString().equals("小红"), 10_000);
        // Someone else's profile offers the bottom actions (greet, chat, call).
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.user_info_bottom_layout).getVisibility());

        // She is no VIP: her visitor's row is there, but tapping it offers VIP instead of his profile.
        TestSession.login(host, HER_PHONE, "小红", "female");
        VisitActivity.Companion.openActivity(host.top(), 0);
        host.runUntil(() -> host.top() instanceof VisitActivity, 5_000);
        VisitActivity visits = (VisitActivity) host.top();
        host.runUntil(() -> {
            RecyclerView rows = visits.findViewById(R.id.rvList);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        }, 10_000);
        RecyclerView rows = visits.findViewById(R.id.rvList);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(View.VISIBLE, visits.findViewById(R.id.lookBtnLayout).getVisibility());
        rows.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeVipDialog);
        assertNull(shadowOf(visits.getApplication()).peekNextStartedActivity());
    }
}
