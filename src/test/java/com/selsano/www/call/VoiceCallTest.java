package com.selsano.www.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.activity.AgoraCallAudioActivity;
import com.selsano.www.call.activity.CallFinishBoyActivity;
import com.selsano.www.call.activity.TRTCCallAudioActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.message.activity.MsgChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.backend.Backend;

/** A man's voice-only calls with a woman, started from the chat screen's voice call button, on TRTC and on Agora. */
@RunWith(StandInRunner.class)
public class VoiceCallTest {

    @Test
    public void dialFromChatAnswerHangUp() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject her = TestSession.signUp("female");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // The chat with her, once her profile is loaded: the voice button dials voice-only.
        UserInfoBean.UserBean user = new UserInfoBean.UserBean();
        user.setUserId(her.getAsJsonObject("user").get("userId").getAsLong());
        MsgChatActivity.openActivity(host.top(), 1, user);
        host.runUntil(() -> host.top() instanceof MsgChatActivity
                && host.top().findViewById(R.id.userInfoCardView).getVisibility() == View.VISIBLE, 10_000);
        MsgChatActivity chat = (MsgChatActivity) host.top();
        String herToken = her.get("accessToken").getAsString();
        voiceCall(host, chat, herToken, TRTCCallAudioActivity.class);

        // The after-call page closed, back in the resumed chat, with calls handed out on Agora: the same steps.
        host.top().finish();
        host.runUntil(() -> chat.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED, 10_000);
        Backend.current().callPlatform("AGORA");
        voiceCall(host, chat, herToken, AgoraCallAudioActivity.class);
    }

    /** He taps the chat's voice call button: the platform's audio screen, waiting for her. */
    private static void voiceCall(AppHost host, Activity chat, String herToken, Class<?> screen) throws IOException {
        chat.findViewById(R.id.msgChatVoiceLayout).performClick();
        host.runUntil(() -> screen.isInstance(host.top()), 10_000);
        Activity dialing = host.top();
        long callId = ((CallInfoBean2) dialing.getIntent().getSerializableExtra("key_call_data")).getCallId();
        TextView time = dialing.findViewById(R.id.call_time);
        assertEquals("00:00", time.getText().toString());

        // She answers: the call starts and its timer (a Chronometer, 00:00 until set) runs.
        JsonObject answer = new JsonObject();
        answer.addProperty("callId", callId);
        TestSession.post("/call/girl/idal", herToken, answer);
        host.runUntil(() -> !"00:00".equals(time.getText().toString()), 10_000);

        // He hangs up: the after-call page.
        dialing.findViewById(R.id.call_audio_hang_up).performClick();
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);
    }
}
