package com.selsano.www.call;

import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.CallFinishBoyActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.web.utils.JumpRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;

import standin.backend.Backend;

/** A man's calls with a woman whose phone is played by this test through the backend. */
@RunWith(StandInRunner.class)
public class CallTest {

    @Test
    public void dialHangUpThenRingAndAnswer() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject her = signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong();
        String herToken = her.get("accessToken").getAsString();
        // A minute of quiet first: his phone's keep-alive alarms keep it on the broker all along.
        long quiet = SystemClock.uptimeMillis();
        host.runUntil(() -> SystemClock.uptimeMillis() - quiet > 61_000 || IMService.getInstance().connectState() != 0, 65_000);
        assertEquals(0, IMService.getInstance().connectState());

        // Dialled with platform TRTC: the TRTC video screen, waiting for her.
        JumpRequestUtils.callVideo((FragmentActivity) host.top(), herId);
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        Activity dialing = host.top();
        long callId = ((CallInfoBean2) dialing.getIntent().getSerializableExtra("key_call_data")).getCallId();
        TextView time = dialing.findViewById(R.id.tvTime);
        assertEquals("", time.getText().toString());

        // She answers; her acceptance reaches him over the broker and the call starts.
        JsonObject answer = new JsonObject();
        answer.addProperty("callId", callId);
        post("/call/girl/idal", herToken, answer);
        host.runUntil(() -> time.getText().length() > 0, 10_000);

        // He hangs up: the after-call page.
        dialing.findViewById(R.id.ivHangUp).performClick();
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);

        // She calls him: the incoming call banner, answered into the TRTC screen.
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        post("/call/girl/dial", herToken, dial);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
        host.top().findViewById(R.id.call_float_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity && host.top() != dialing, 10_000);
        assertEquals(4, host.top().getIntent().getIntExtra("key_call_page_state", 0));
        assertTrue(Backend.current().calls().contains("/call/boy/idal"));
    }
}
