package com.selsano.www.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.agora.AgoraClient;
import com.fenlenia.agora.EnterRoomBean;
import com.fenlenia.agora.OnAgoraListener;
import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.AgoraCallVideoActivity;
import com.selsano.www.call.activity.CallFinishBoyActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.utils.JumpRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.IRtcEngineEventHandler;

import standin.backend.Backend;

/** A man's video call with a woman on a server that hands out Agora channels. */
@RunWith(StandInRunner.class)
public class AgoraCallTest {

    @Test
    public void dialAnswerHangUp() throws IOException {
        // The ringing screen shakes its icon until answered: frames follow the test's clock, not each at once.
        ShadowChoreographer.setPaused(true);
        AppHost host = TestSession.login("male");
        JsonObject her = TestSession.signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong();
        Backend.current().callPlatform("AGORA");
        // Camera and microphone are granted up front so the call screen does not stop to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // Dialled with platform AGORA: the Agora video screen, waiting for her.
        JumpRequestUtils.callVideo((FragmentActivity) host.top(), herId);
        host.runUntil(() -> host.top() instanceof AgoraCallVideoActivity, 10_000);
        Activity dialing = host.top();
        // The call id comes from the data the video screen was started with; her answer must name
        // it.
        long callId = ((CallInfoBean2) dialing.getIntent().getSerializableExtra("key_call_data")).getCallId();
        TextView time = dialing.findViewById(R.id.tvTime);
        // The timer text stays empty until the call is answered.
        assertEquals("", time.getText().toString());

        // She answers; her acceptance reaches him over the broker, the call starts and he joins the
        // Agora channel, which the app reports to the server.
        JsonObject answer = new JsonObject();
        answer.addProperty("callId", callId);
        // Posted as her, with her own access token.
        TestSession.post("/call/girl/idal", her.get("accessToken").getAsString(), answer);
        host.runUntil(() -> time.getText().length() > 0, 10_000);
        // Confirms the app reported joining the channel, not just that the timer started.
        host.runUntil(() -> Backend.current().inChannel(callId).contains(AppUserManager.getInstance().getMyUid()), 10_000);

        // He hangs up: the after-call page.
        dialing.findViewById(R.id.ivHangUp).performClick();
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);
    }

    @Test
    public void leavingReportsTheExitAndTheSameClientJoinsAgain() {
        List<String> heard = new ArrayList<>();
        AgoraClient client = new AgoraClient(RuntimeEnvironment.getApplication(), "app", false, new OnAgoraListener() {
            @Override
            public void onEnterRoom(String channel, String userId, int elapsed) {
                heard.add("enter " + channel);
            }

            @Override
            public void onExitRoom(IRtcEngineEventHandler.RtcStats stats) {
                heard.add("exit");
            }
        });
        // The same room object is reused, so the rejoin uses the same channel, "call-1".
        EnterRoomBean room = new EnterRoomBean(0, "token", "call-1", "him", 7);
        client.enterRoom(room);
        // Idling the main looper after each step lets anything posted to it run before the next
        // step, keeping the heard order deterministic.
        shadowOf(Looper.getMainLooper()).idle();
        client.exitRoom();
        shadowOf(Looper.getMainLooper()).idle();
        client.enterRoom(room);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("enter call-1", "exit", "enter call-1"), heard);
        // Releases the client once the order is checked.
        client.destroy();
    }
}
