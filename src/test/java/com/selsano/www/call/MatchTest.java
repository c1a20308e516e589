package com.selsano.www.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.MatchVideoActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;

import standin.backend.Backend;

/** Video matching: a man's request offered to the women, one of them accepting into a call. */
@RunWith(StandInRunner.class)
public class MatchTest {

    @Test
    public void herBannerAcceptedIntoCall() throws IOException {
        // The banner slides in and counts down: frames follow the test's clock.
        ShadowChoreographer.setPaused(true);
        AppHost host = TestSession.login("female");
        JsonObject him = TestSession.signUp("male");

        // He asks for a video match: her app shows the match banner.
        TestSession.post("/mate/start", him.get("accessToken").getAsString(), new JsonObject());
        host.runUntil(() -> host.top().findViewById(R.id.float_match_answer) != null, 10_000);

        // She answers it: the call screen opens as a match she took (page state 6).
        host.top().findViewById(R.id.float_match_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        assertEquals(6, host.top().getIntent().getIntExtra("key_call_page_state", 0));
    }

    @Test
    public void hisMatchTakenIntoCall() throws IOException {
        ShadowChoreographer.setPaused(true);
        AppHost host = TestSession.login("male");
        JsonObject her = TestSession.signUp("female");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // The video match screen starts matching on its own once permitted.
        host.startActivity(new Intent(host.top(), MatchVideoActivity.class).putExtra(MatchVideoActivity.KEY_MATCH_TYPE, 1));
        host.runUntil(() -> host.top() instanceof MatchVideoActivity && ((MatchVideoActivity) host.top()).getMMatchId() > 0, 10_000);
        // It shows that it is matching.
        assertTrue(host.top().findViewById(R.id.ivPin).isSelected());

        // She takes it: his app enters the call as the matcher (page state 5).
        JsonObject accept = new JsonObject();
        accept.addProperty("mateId", ((MatchVideoActivity) host.top()).getMMatchId());
        TestSession.post("/mate/accept", her.get("accessToken").getAsString(), accept);
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        assertEquals(5, host.top().getIntent().getIntExtra("key_call_page_state", 0));
    }
}
