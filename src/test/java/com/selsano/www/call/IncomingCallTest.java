/*
 * Drives a woman's app through two rings that a freshly signed-up man dials through the backend.
 * The first is declined from the floating banner, which must send /call/hang and remove the
 * banner. The second must raise a new banner whose answer button opens TRTCCallVideoActivity and
 * records /call/girl/idal.
 */
package com.selsano.www.call;

import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.signUp;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.manager.AppUserManager;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import standin.backend.Backend;

/** Rings from a man, played by this test through the backend, on a woman's phone. */
@RunWith(StandInRunner.class)
public class IncomingCallTest {

    /** She declines his ring: the banner goes, and his next ring shows anew and is answered into the call. */
    @Test
    public void declinedRingClearsTheBannerAndTheNextIsAnswered() throws IOException {
        AppHost host = TestSession.login("female");
        String hisToken = signUp("male").get("accessToken").getAsString();
        JsonObject dial = new JsonObject();
        // Her uid is read from AppUserManager after login, so both dials, which reuse this one
        // body, target the signed-in woman.
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());

        post("/call/boy/dial", hisToken, dial);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_cancel) != null, 10_000);
        host.top().findViewById(R.id.call_float_cancel).performClick();
        // The request must be recorded before the banner's absence is checked.
        host.runUntil(() -> Backend.current().calls().contains("/call/hang"), 10_000);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_cancel) == null, 10_000);

        // Because the wait above required the cancel view to be gone, the answer button found next
        // belongs to this second ring's banner.
        post("/call/boy/dial", hisToken, dial);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
        host.top().findViewById(R.id.call_float_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        // The answer's request is checked only after the call screen is on top.
        assertTrue(Backend.current().calls().contains("/call/girl/idal"));
    }
}
