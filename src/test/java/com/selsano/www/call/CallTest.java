package com.selsano.www.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.CallFinishBoyActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.utils.JumpRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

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

    /** Signs a user up the way that user's own app would; returns the login answer's data. */
    public static JsonObject signUp(String gender) throws IOException {
        String phone = String.format("138%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        JsonObject p = new JsonObject();
        p.addProperty("phoneNumber", phone);
        post("/tour/sms", null, p);
        p.addProperty("smsCode", Backend.current().smsCode(phone));
        JsonObject reg = post("/tour/login/smscode", null, p).getAsJsonObject("errdata");
        reg.addProperty("gender", gender);
        reg.addProperty("birthday", 631152000000L);
        return post("/tour/register", null, reg).getAsJsonObject("data");
    }

    public static JsonObject post(String path, String token, JsonObject params) throws IOException {
        JsonObject body = new JsonObject();
        body.add("params", params);
        body.addProperty("accessToken", token);
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.app.example" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
