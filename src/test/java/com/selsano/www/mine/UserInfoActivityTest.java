package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(StandInRunner.class)
public class UserInfoActivityTest {

    @Test
    public void aProfileLoadsFromTheServerAndItsVisitorShowsLockedToANonVip() {
        long her = DraftLogin.login("13800004001", "female");
        DraftLogin.login("13800004002", "male");
        Intent open = new Intent(LoveApplication.getInstance(), UserInfoActivity.class)
                .putExtra(UserInfoActivity.KEY_USER_INFO_UID, her);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();
        TextView name = profile.findViewById(R.id.userName);
        DraftLogin.until(() -> name.getText().toString().equals("U4001"));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_info_bottom_layout).getVisibility());

        // She is no VIP: her visitor's row is there, but tapping it offers VIP instead of his profile.
        DraftLogin.login("13800004001", "female");
        VisitActivity visits = Robolectric.buildActivity(VisitActivity.class).setup().get();
        DraftLogin.until(() -> {
            RecyclerView rows = visits.findViewById(R.id.rvList);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        });
        RecyclerView rows = visits.findViewById(R.id.rvList);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(View.VISIBLE, visits.findViewById(R.id.lookBtnLayout).getVisibility());
        shadowOf(visits).clearNextStartedActivities(); // the login's own start of MainActivity
        rows.getChildAt(0).performClick();
        assertEquals(RechargeVipDialog.class, ShadowDialog.getLatestDialog().getClass());
        assertNull(shadowOf(visits).getNextStartedActivity());
    }
}
