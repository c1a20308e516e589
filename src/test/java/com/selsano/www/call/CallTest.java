/*
 * The man's calls are exercised from his app while the woman's side is played through backend
 * posts, and in some tests through her own login in the same host. The tests cover dialling,
 * hanging up and answering an incoming call; dialling a woman who is already in a call or on air;
 * and the server ending a call whose other side stops sending heartbeats. Each step waits with
 * runUntil on the top activity, a toast, MQTT messages or the server's call log. The record checks
 * search the messages tab: row walks every fragment of a given calls page, including nested child
 * fragments, and each fragment's RecyclerViews, while tapText clicks the nearest clickable
 * ancestor of a shown text. The test that shortens the heartbeat timeout restores 15 s in a
 * finally block.
 */
package com.selsano.www.call;

import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.activity.CallFinishBoyActivity;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.fragment.MsgCallAllFragment;
import com.selsano.www.message.fragment.MsgCallMissFragment;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.fenlenia.comm.dialog.CommDialog;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mt.im.api.IMService;
import com.selsano.www.web.utils.JumpRequestUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.backend.Backend;

/** A man's calls with a woman whose phone is played by this test through the backend. */
@RunWith(StandInRunner.class)
public class CallTest {

    /**
     * He dials her and she answers, he hangs up, then she dials him and he answers from the
     * incoming banner.
     */
    @Test
    public void dialHangUpThenRingAndAnswer() throws IOException {
        AppHost host = TestSession.login("male");
        JsonObject her = signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong();
        String herToken = her.get("accessToken").getAsString();
        // A minute of quiet first: his phone's keep-alive alarms keep it on the broker all along.
        long quiet = SystemClock.uptimeMillis();
        // The wait stops early if connectState leaves 0, so the assertion catches a drop at any
        // point in the minute, not only at its end.
        host.runUntil(() -> SystemClock.uptimeMillis() - quiet > 61_000 || IMService.getInstance().connectState() != 0, 65_000);
        assertEquals(0, IMService.getInstance().connectState());

        // Dialled with platform TRTC: the TRTC video screen, waiting for her.
        JumpRequestUtils.callVideo((FragmentActivity) host.top(), herId);
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        Activity dialing = host.top();
        // The call id comes from the screen's intent, so her answer names the exact call his app
        // created.
        long callId = ((CallInfoBean2) dialing.getIntent().getSerializableExtra("key_call_data")).getCallId();
        TextView time = dialing.findViewById(R.id.tvTime);
        // The clock stays blank while the call rings; it filling in later is the sign that the
        // answer has arrived.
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
        // The second check makes sure this is a new call screen, not the earlier one still on top.
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity && host.top() != dialing, 10_000);
        assertEquals(4, host.top().getIntent().getIntExtra("key_call_page_state", 0));
        // His answer from the banner must reach the server as /call/boy/idal.
        assertTrue(Backend.current().calls().contains("/call/boy/idal"));
    }

    /** She is in another man's call; his dial from her profile answers 通话中, and both get the BUSY record: his 消息 and calls lists show it under her as 视频[对方未应答], her phone gets it too. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void dialingAWomanInACallGivesBothTheBusyRecord() throws Exception {
        AppHost host = TestSession.login("male");
        UserInfoBean her = TestSession.other(host, "小忙", "female");
        long herId = her.getUser().getUserId();
        String herToken = her.getAccessToken();
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", herId);
        JsonObject answer = new JsonObject();
        // A second, new man dials her and she answers, so she is already in a call before the
        // logged-in man dials.
        answer.addProperty("callId", post("/call/boy/dial", signUp("male").get("accessToken").getAsString(), dial).getAsJsonObject("data").get("callId").getAsLong());
        assertEquals("S_OK", post("/call/girl/idal", herToken, answer).get("code").getAsString());
        // The MQTT callback adds from its own thread while runUntil reads on the test thread,
        // hence a copy-on-write list.
        List<String> hers = new CopyOnWriteArrayList<>();
        MqttClient phone = TestSession.connect(her.getMessaging(), "phone_" + herId);
        // The subscription on her chat receive topic lets the test see the BUSY record delivered
        // to her phone.
        phone.subscribe(new ChatRecvTopic(herId, herId).getLiteral(), (t, m) -> hers.add(new String(m.getPayload())));

        // Camera and microphone are granted first, so the dial button goes on to dial.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserInfoActivity.Companion.openActivity(host.top(), herId, 0, false);
        host.runUntil(() -> host.top() instanceof UserInfoActivity
                && "小忙".contentEquals(((TextView) host.top().findViewById(R.id.userName)).getText()), 10_000);
        // The third bottom button on her profile is the dial button.
        host.tap(host.top().findViewById(R.id.user_info_bottom_button3));
        host.runUntil(() -> hers.stream().anyMatch(m -> m.contains("\"ringType\":\"BUSY\"")), 10_000);
        host.runUntil(() -> "对方正在通话中，请稍后再拨".equals(AppHost.lastToast()), 10_000);
        // A busy dial leaves him on her profile rather than opening a call screen.
        assertTrue(host.top() instanceof UserInfoActivity);
        phone.disconnect();

        host.top().finish();
        Activity main = host.reach(MainActivity.class);
        TestSession.openMessagesTab(host);
        View root = main.getWindow().getDecorView();
        // His 消息 list shows the record under her name, with no unread badge for his own call.
        host.runUntil(() -> TestSession.conversations(root) != null && AppHost.rowShowing(TestSession.conversations(root), "小忙") != null
                && AppHost.rowShowing(TestSession.conversations(root), "小忙") == AppHost.rowShowing(TestSession.conversations(root), "视频[对方未应答]"), 10_000);
        // His own call must not mark the conversation unread, so the badge stays INVISIBLE.
        assertEquals(View.INVISIBLE, AppHost.rowShowing(TestSession.conversations(root), "小忙").findViewById(com.fenlenia.comm.R.id.view_badge_text).getVisibility());
        // tapText returns true only once it has clicked, so the wait keeps trying until the 通话 tab
        // is on screen.
        host.runUntil(() -> tapText(root, "通话"), 10_000);
        // Both texts must come from one row, so the record sits under her name.
        host.runUntil(() -> row(main, MsgCallAllFragment.class, "视频[对方未应答]") != null
                && row(main, MsgCallAllFragment.class, "视频[对方未应答]") == row(main, MsgCallAllFragment.class, "小忙"), 10_000);
    }

    /**
     * She is on air; his dial from her profile answers that she is live, and the dialog's 发送邀请
     * invites her. On her phone the invitation is a row with 开聊 in their chat, which calls him.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aWomanOnAirIsInvitedAndHerRowsButtonCallsHim() throws Exception {
        AppHost host = TestSession.login("female");
        // She logs in first so that the on-air request can be posted with her token.
        TestSession.login(host, "13648000071", "小播", "female");
        long herId = AppUserManager.getInstance().getMyUid();
        JsonObject title = new JsonObject();
        title.addProperty("liveTitle", "晚安电台");
        assertEquals("S_OK", post("/live/on", AppUserManager.getInstance().getToken(), title).get("code").getAsString());
        // He is then logged in on the same host, and his token is kept for the later posts.
        TestSession.login(host, "13648000072", "阿明", "male");
        String hisToken = AppUserManager.getInstance().getToken();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UserInfoActivity.Companion.openActivity(host.top(), herId, 0, false);
        host.runUntil(() -> host.top() instanceof UserInfoActivity
                && "小播".contentEquals(((TextView) host.top().findViewById(R.id.userName)).getText()), 10_000);
        host.tap(host.top().findViewById(R.id.user_info_bottom_button3));
        // With her on air, the dial shows a CommDialog whose confirm button sends the invitation.
        CommDialog invite = host.showing(CommDialog.class);
        TextView send = invite.findViewById(com.fenlenia.comm.R.id.dialogCommConfirm);
        assertEquals("发送邀请", send.getText().toString());
        host.tap(send);
        // The tap must reach the server as /live/inviteCall.
        host.runUntil(() -> Backend.current().calls().contains("/live/inviteCall"), 10_000);

        // On her phone: his invitation (sent once more by his phone) is a chat row whose 开聊 calls him.
        TestSession.login(host, "13648000071", "小播", "female");
        Activity main = host.top();
        JsonObject again = new JsonObject();
        again.addProperty("targetUserId", herId);
        again.addProperty("voiceOnly", false);
        // The invitation is posted again with his token after her login, and the server must
        // accept it.
        assertEquals("S_OK", post("/live/inviteCall", hisToken, again).get("code").getAsString());
        TestSession.openMessagesTab(host);
        View root = main.getWindow().getDecorView();
        host.runUntil(() -> TestSession.conversations(root) != null && AppHost.rowShowing(TestSession.conversations(root), "阿明") != null, 20_000);
        host.tap(AppHost.rowShowing(TestSession.conversations(root), "阿明"));
        host.runUntil(() -> host.top() instanceof MsgChatActivity, 10_000);
        Activity chat = host.top();
        host.runUntil(() -> chat.findViewById(R.id.tvInviteBtn) != null && chat.findViewById(R.id.tvInviteBtn).isShown(), 10_000);
        TextView open = chat.findViewById(R.id.tvInviteBtn);
        assertEquals("开聊", open.getText().toString());
        host.tap(open);
        // Her 开聊 opens a call screen whose intent carries the call id, which his answer then uses.
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        CallInfoBean2 call = (CallInfoBean2) host.top().getIntent().getSerializableExtra("key_call_data");
        JsonObject answer = new JsonObject();
        answer.addProperty("callId", call.getCallId());
        assertEquals("S_OK", post("/call/boy/idal", hisToken, answer).get("code").getAsString());
    }

    /** She answers his call and his phone then sends no heartbeat: the server ends the call, and her missed calls list him (视频[已取消]). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aCallWhoseOtherSideStopsBeatingIsEndedByTheServer() throws Exception {
        AppHost host = TestSession.login("female");
        Activity main = host.top();
        UserInfoBean him = TestSession.other(host, "小断", "male");
        // A 2 s timeout lets the server notice quickly that his side, played through posts, sends
        // no heartbeats.
        Backend.current().heartbeatTimeoutMs(2_000);
        try {
            JsonObject dial = new JsonObject();
            dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());
            post("/call/boy/dial", him.getAccessToken(), dial);
            host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
            host.top().findViewById(R.id.call_float_answer).performClick();
            host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
            Activity call = host.top();
            // The call screen finishing is the sign that the server ended the call and her app was
            // told.
            host.runUntil(call::isFinishing, 20_000);
        } finally {
            Backend.current().heartbeatTimeoutMs(15_000);
        }
        // Every activity above her main screen is finished, with a short run after each, so the
        // messages tab can be opened.
        while (host.top() != main) {
            host.top().finish();
            host.runQuiet(300, 2_000);
        }
        TestSession.openMessagesTab(host);
        View root = main.getWindow().getDecorView();
        host.runUntil(() -> tapText(root, "通话"), 10_000);
        // The calls tab opens first, then its missed-calls page, each tap retried until the text
        // is shown.
        host.runUntil(() -> tapText(root, "未接通话"), 10_000);
        host.runUntil(() -> row(main, MsgCallMissFragment.class, "视频[已取消]") != null
                && row(main, MsgCallMissFragment.class, "视频[已取消]") == row(main, MsgCallMissFragment.class, "小断"), 10_000);
    }

    /** The shown row of the calls page of that kind that shows the text, or null. */
    private static View row(Activity main, Class<? extends Fragment> page, String text) {
        // Child fragment managers are searched as well, because the calls pages can sit inside a
        // parent fragment.
        for (Fragment f : allFragments(((FragmentActivity) main).getSupportFragmentManager()))
            if (page.isInstance(f) && f.getView() != null) {
                List<RecyclerView> lists = new java.util.ArrayList<>();
                lists(f.getView(), lists);
                for (RecyclerView list : lists)
                    if (list.isShown() && AppHost.rowShowing(list, text) != null) return AppHost.rowShowing(list, text);
            }
        return null;
    }

    private static void lists(View v, List<RecyclerView> found) {
        // A RecyclerView is added and its children are still searched, so nested lists are found
        // too.
        if (v instanceof RecyclerView) found.add((RecyclerView) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) lists(((android.view.ViewGroup) v).getChildAt(i), found);
    }

    /**
     * Every fragment and, recursively, its child fragments are collected in depth-first order.
     */
    private static List<Fragment> allFragments(FragmentManager fm) {
        List<Fragment> all = new java.util.ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            all.add(f);
            all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }

    private static boolean tapText(View v, String text) {
        // Only a shown TextView whose whole text equals the given text matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (tapText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
