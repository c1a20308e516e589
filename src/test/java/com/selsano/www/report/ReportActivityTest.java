package com.selsano.www.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.report.activity.ReportActivity;
import com.selsano.www.report.activity.ReportDetailsActivity;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class ReportActivityTest {

    @Test
    public void aReasonChosenAndSubmittedReachesTheServerAndClosesTheForm() {
        long me = com.selsano.www.mine.DraftLogin.login("13800001001", "male");
        PageRouter.jump(Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get(),
                "friendto://report?tid=" + me + "&name=Her", 0L);
        Intent open = shadowOf(com.selsano.www.app.LoveApplication.getInstance()).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, open).setup().get();

        RecyclerView reasons = report.findViewById(R.id.list_recycler);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, reasons.getMeasuredHeight());
        reasons.getChildAt(1).performClick();
        Intent next = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), next.getComponent().getClassName());

        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, next).setup().get();
        ((EditText) details.findViewById(R.id.report_v2_details_edit)).setText("keeps asking for money");
        details.findViewById(R.id.report_v2_details_submit).performClick();
        com.selsano.www.mine.DraftLogin.until(details::isFinishing);
        assertTrue(Backend.current().calls().contains("/report/new/report/submit"));
    }
}
