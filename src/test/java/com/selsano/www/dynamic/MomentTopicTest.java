package com.selsano.www.dynamic;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.AppHost;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dynamic.activity.DynamicTagActivity;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

@RunWith(StandInRunner.class)
public class MomentTopicTest {

    /** A moment published under a topic shows on the topic's page. */
    @Test
    public void aMomentPublishedUnderATopicIsFoundUnderIt() throws IOException {
        AppHost host = TestSession.login("female");
        DynamicPublishActivityTest.publishWithAPicture(host, "周末去爬山", "周末去哪儿");
        // The test opens subjectId 2 and expects the moment there, so this id and the topic name
        // passed to publishWithAPicture must refer to the same topic.
        PageRouter.jump((FragmentActivity) host.top(), "friendto://subject?subjectId=2", 0L);
        host.runUntil(() -> host.top() instanceof DynamicTagActivity, 5_000);
        Activity topic = host.top();
        host.runUntil(() -> DynamicPublishActivityTest.shows(topic.getWindow().getDecorView(), "周末去爬山"), 10_000);
    }

    /** With no moments yet, a man's moments tab still shows the operators' topics. */
    @Test
    public void theMomentsTabShowsTheTopicsBeforeAnyMoment() {
        AppHost host = TestSession.login("male");
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab2_layout).performClick();
        // Passes once the topic's name appears anywhere in the top window within 10 seconds.
        host.runUntil(() -> DynamicPublishActivityTest.shows(host.top().getWindow().getDecorView(), "周末去哪儿"), 10_000);
    }
}
