package com.selsano.www.report;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.report.activity.ReportActivity;
import com.selsano.www.report.activity.ReportDetailsActivity;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class ReportActivityTest {

    @Test
    public void aReasonChosenAndSubmittedReachesTheServerAndClosesTheForm() {
        AppHost host = TestSession.login("male");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://report?tid=100001&name=Her", 0L);
        host.runUntil(() -> host.top() instanceof ReportActivity, 5_000);

        // She picks the reason by the word she reads on its row.
        RecyclerView reasons = host.top().findViewById(R.id.list_recycler);
        // rowShowing finds the list row by its visible text rather than by position, so the test
        // does not depend on the order of the reasons.
        AppHost.click(AppHost.rowShowing(reasons, "骚扰谩骂"));
        host.runUntil(() -> host.top() instanceof ReportDetailsActivity, 5_000);

        ReportDetailsActivity details = (ReportDetailsActivity) host.top();
        ((EditText) details.findViewById(R.id.report_v2_details_edit)).setText("keeps asking for money");
        details.findViewById(R.id.report_v2_details_submit).performClick();
        // Only the server's acceptance closes the form.
        host.runUntil(details::isFinishing, 10_000);
        // This check comes after the finish, so the test passes only if the screen closed and the
        // submit path was also recorded among the backend's calls.
        assertTrue(Backend.current().calls().contains("/report/new/report/submit"));
    }
}
