package com.selsano.www.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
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
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.FriendOnlineActivity;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.activity.MsgSystemActivity;
import com.selsano.www.message.adapter.MsgAdapter;
import com.selsano.www.message.entity.MsgChatBean;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.activity.VipCenterActivity;
import com.selsano.www.web.utils.JumpRequestUtils;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.backend.Backend;

/** The messages tab's lists, with a second user writing from her own phone through the backend's relay. */
@RunWith(StandInRunner.class)
public class ConversationsTest {

    /** The row of a laid-out list of the screen that shows this name, laid out as on a phone. */
    static View row(View root, int listId, String name) {
        for (RecyclerView list : lists(root, listId, new ArrayList<>())) {
            if (!list.isShown()) continue;
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++)
                if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    private static List<RecyclerView> lists(View v, int id, List<RecyclerView> found) {
        if (v instanceof RecyclerView && v.getId() == id) found.add((RecyclerView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), id, found);
        return found;
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Her text lists their chat, marked online while her phone is on; tapping the row opens it. */
    @Test
    public void herTextListsTheChatWithHerOnlineAndTheRowOpensIt() throws Exception {
        AppHost host = TestSession.login("male");
        long me = AppUserManager.getInstance().getMyUid();
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        MqttClient phone = TestSession.connect(her.getMessaging(), "phone_" + her.getUser().getUserId());
        try {
            TestSession.write(phone, her.getUser().getUserId(), me, "在吗");
            TestSession.openMessagesTab(host);
            View root = host.top().getWindow().getDecorView();
            // Her row first shows the stored default ("ACTIVE"), then what the backend says of her session.
            host.runUntil(() -> row(root, R.id.list_recycler, "小雅") != null && "ONLINE".equals(status(root, her.getUser().getUserId())), 20_000);
            assertEquals(View.VISIBLE, row(root, R.id.list_recycler, "小雅").findViewById(R.id.item_online_status).getVisibility());
            assertTrue(shows(row(root, R.id.list_recycler, "小雅"), "在吗"));

            row(root, R.id.list_recycler, "小雅").performClick();
            host.runUntil(() -> host.top() instanceof MsgChatActivity, 10_000);
            UserInfoBean.UserBean chatWith = (UserInfoBean.UserBean) host.top().getIntent().getSerializableExtra("key_user_info");
            assertEquals(her.getUser().getUserId(), chatWith.getUserId());
        } finally {
            phone.disconnect();
        }
    }

    /** The online status the conversation list holds for this user. */
    private static String status(View root, long uid) {
        for (RecyclerView list : lists(root, R.id.list_recycler, new ArrayList<>()))
            if (list.getAdapter() instanceof MsgAdapter)
                for (MsgChatBean chat : ((MsgAdapter) list.getAdapter()).getData())
                    if (chat.getUid() == uid && chat.getUserBean() != null) return chat.getUserBean().getOnline().getStatus();
        return null;
    }

    /** The view showing exactly this text, tapped where a user taps it: its first ancestor that takes taps. */
    static boolean tapText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v.performClick();
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tapText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** Once both have written to each other she is his friend; her phone being on lists her among the friends online, with their intimacy (the one the chat and her profile show). */
    @Test
    public void aFriendWhosePhoneIsOnShowsAsOnlineOnTheFriendsPage() throws Exception {
        AppHost host = TestSession.login("male");
        long me = AppUserManager.getInstance().getMyUid();
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient mine = TestSession.connect(im, "test_" + me);
        MqttClient phone = TestSession.connect(her.getMessaging(), "phone_" + her.getUser().getUserId());
        try {
            TestSession.write(mine, me, her.getUser().getUserId(), "你好");
            TestSession.write(phone, her.getUser().getUserId(), me, "在呢");
            TestSession.roseFromMe("AC6", her.getUser().getUserId());
            TestSession.openMessagesTab(host);
            View root = host.top().getWindow().getDecorView();
            host.runUntil(() -> tapText(root, "好友"), 10_000);
            host.runUntil(() -> row(root, R.id.list_recycler, "您的好友“小雅”已上线") != null, 20_000);

            tapText(row(root, R.id.list_recycler, "您的好友“小雅”已上线"), "您的好友“小雅”已上线");
            host.runUntil(() -> host.top() instanceof FriendOnlineActivity, 10_000);
            View online = host.top().getWindow().getDecorView();
            host.runUntil(() -> row(online, R.id.listRecycler, "小雅") != null, 10_000);
            // Her row, their chat and her profile show the one intimacy: a message each way (0.1°C each) and a rose (20 coins, 2°C).
            assertEquals("亲密度 2.2°C", ((TextView) row(online, R.id.listRecycler, "小雅").findViewById(R.id.msg_intimacy_value)).getText().toString());
            tapText(row(online, R.id.listRecycler, "小雅"), "小雅");
            host.runUntil(() -> host.top() instanceof MsgChatActivity
                    && "2.2°C".equals(((TextView) host.top().findViewById(R.id.msg_chat_title_intimacy)).getText().toString()), 10_000);
            UserInfoActivity.Companion.openActivity(host.top(), her.getUser().getUserId(), 0, false);
            host.runUntil(() -> host.top() instanceof UserInfoActivity && (double) ReflectionHelpers.getField(host.top(), "mIntimacyScore") == 2.2, 10_000);
        } finally {
            phone.disconnect();
            mine.disconnect();
        }
    }

    /** A call he made and a call she cancelled while it rang are in his call history; the cancelled one's call-back button dials her. */
    @Test
    public void aCallAndACancelledCallAreInTheCallHistoryAndCallBackDials() throws Exception {
        AppHost host = TestSession.login("male");
        Activity main = host.top();
        JsonObject a = TestSession.signUp("female"), b = TestSession.signUp("female");
        long aId = a.getAsJsonObject("user").get("userId").getAsLong();
        String bName = b.getAsJsonObject("user").get("name").getAsString();
        // He has given her a rose (20 coins, 2°C): her row in his call history shows their intimacy.
        TestSession.roseFromMe("AC30", aId);

        JumpRequestUtils.callVideo((FragmentActivity) main, aId);
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        Activity dialing = host.top();
        JsonObject answer = new JsonObject();
        answer.addProperty("callId", ((CallInfoBean2) dialing.getIntent().getSerializableExtra("key_call_data")).getCallId());
        TestSession.post("/call/girl/idal", a.get("accessToken").getAsString(), answer);
        TextView time = dialing.findViewById(R.id.tvTime);
        host.runUntil(() -> time.getText().length() > 0, 10_000);
        dialing.findViewById(R.id.ivHangUp).performClick();
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);
        host.top().finish();
        host.runUntil(() -> host.top() == main, 10_000);

        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        JsonObject hang = new JsonObject();
        hang.addProperty("callId", TestSession.post("/call/girl/dial", b.get("accessToken").getAsString(), dial).getAsJsonObject("data").get("callId").getAsLong());
        TestSession.post("/call/hang", b.get("accessToken").getAsString(), hang);

        TestSession.openMessagesTab(host);
        View root = main.getWindow().getDecorView();
        host.runUntil(() -> tapText(root, "通话"), 10_000);
        host.runUntil(() -> row(root, R.id.list_recycler, a.getAsJsonObject("user").get("name").getAsString()) != null
                && row(root, R.id.list_recycler, "视频[对方已取消]") != null, 20_000);
        
        View calls = page(main, MsgCallAllFragment.class);
        int dials = Collections.frequency(Backend.current().calls(), "/call/boy/dial");
        assertTrue(shows(row(calls, R.id.list_recycler, "视频[对方已取消]"), bName));
        assertEquals("亲密度 2.0°C", ((TextView) row(calls, R.id.list_recycler, a.getAsJsonObject("user").get("name").getAsString()).findViewById(R.id.msgIntimacy)).getText().toString());
        // He has let the app use the camera and microphone at the system's prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        row(calls, R.id.list_recycler, "视频[对方已取消]").findViewById(R.id.msgCall).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity && host.top() != dialing, 10_000);
        assertEquals(dials + 1, Collections.frequency(Backend.current().calls(), "/call/boy/dial"));
        // The call rings her: she can answer it.
        JsonObject back = new JsonObject();
        back.addProperty("callId", ((CallInfoBean2) host.top().getIntent().getSerializableExtra("key_call_data")).getCallId());
        assertEquals("S_OK", TestSession.post("/call/girl/idal", b.get("accessToken").getAsString(), back).get("code").getAsString());
    }

    /** A ring she cancelled and one nobody answered in time are listed under 未接通话, a ring he answered is not. */
    @Test
    public void aRingSheCancelledIsAMissedCallAndOneHeAnsweredIsNot() throws Exception {
        AppHost host = TestSession.login("male");
        Activity main = host.top();
        JsonObject a = TestSession.signUp("female"), b = TestSession.signUp("female"), c = TestSession.signUp("female");
        String aName = a.getAsJsonObject("user").get("name").getAsString(), bName = b.getAsJsonObject("user").get("name").getAsString();
        String cName = c.getAsJsonObject("user").get("name").getAsString();
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());

        TestSession.post("/call/girl/dial", a.get("accessToken").getAsString(), dial);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
        host.top().findViewById(R.id.call_float_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        host.top().findViewById(R.id.ivHangUp).performClick();
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);
        host.top().finish();
        host.runUntil(() -> host.top() == main, 10_000);
        JsonObject hang = new JsonObject();
        hang.addProperty("callId", TestSession.post("/call/girl/dial", b.get("accessToken").getAsString(), dial).getAsJsonObject("data").get("callId").getAsLong());
        TestSession.post("/call/hang", b.get("accessToken").getAsString(), hang);
        Backend.current().ringMs(1_000);
        TestSession.post("/call/girl/dial", c.get("accessToken").getAsString(), dial);
        Backend.current().ringMs(60_000);

        TestSession.openMessagesTab(host);
        View root = main.getWindow().getDecorView();
        host.runUntil(() -> tapText(root, "通话"), 10_000);
        host.runUntil(() -> row(root, R.id.list_recycler, aName) != null && row(root, R.id.list_recycler, bName) != null, 20_000);
        host.runUntil(() -> tapText(root, "未接通话"), 10_000);
        host.runUntil(() -> page(main, MsgCallMissFragment.class) != null
                && row(page(main, MsgCallMissFragment.class), R.id.list_recycler, bName) != null
                && row(page(main, MsgCallMissFragment.class), R.id.list_recycler, cName) != null, 10_000);
        assertNull(row(page(main, MsgCallMissFragment.class), R.id.list_recycler, aName));
    }

    /** The view of the screen's fragment of this class, at any depth. */
    static View page(Activity activity, Class<?> type) {
        ArrayDeque<FragmentManager> todo = new ArrayDeque<>();
        todo.add(((FragmentActivity) activity).getSupportFragmentManager());
        while (!todo.isEmpty())
            for (Fragment f : todo.poll().getFragments()) {
                if (type.isInstance(f)) return f.getView();
                todo.add(f.getChildFragmentManager());
            }
        return null;
    }

    /**
     * The operators' approval of her real-name auth reaches her as a system notice, shown in the header and listed on the
     * notices screen; the header's badge counts each notice, 1 then 2 with a second approval, and reading them clears it.
     */
    @Test
    public void anApprovalArrivesAsASystemNoticeListedOnTheNoticesScreen() throws Exception {
        AppHost host = TestSession.login("female");
        Activity main = host.top();
        TestSession.openMessagesTab(host);
        View root = main.getWindow().getDecorView();
        host.runUntil(() -> row(root, R.id.list_recycler, "暂无新消息") != null, 20_000);

        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        host.runUntil(() -> row(root, R.id.list_recycler, "你的实名认证已通过审核") != null, 20_000);
        TextView count = (TextView) ((ViewGroup) row(root, R.id.list_recycler, "你的实名认证已通过审核").findViewById(R.id.viewSystemBadge)).getChildAt(0);
        host.runUntil(() -> count.isShown() && "1".contentEquals(count.getText()), 10_000);
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        host.runUntil(() -> count.isShown() && "2".contentEquals(count.getText()), 20_000);
        row(root, R.id.list_recycler, "你的实名认证已通过审核").findViewById(R.id.clSystem).performClick();
        host.runUntil(() -> host.top() instanceof MsgSystemActivity, 10_000);
        View notices = host.top().getWindow().getDecorView();
        host.runUntil(() -> row(notices, R.id.listRecycler, "你的实名认证已通过审核") != null, 10_000);
        assertTrue(shows(row(notices, R.id.listRecycler, "你的实名认证已通过审核"), "实名认证"));
        // Back on her list, the notices she has read count no more.
        host.top().finish();
        host.runUntil(() -> host.top() == main && !count.isShown(), 10_000);
    }

    /** Her text while his app is in the background posts a notification; tapping it opens their chat. */
    @Test
    public void aTextInTheBackgroundPostsANotificationThatOpensTheChat() throws Exception {
        AppHost host = TestSession.login("male");
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        MqttClient phone = TestSession.connect(her.getMessaging(), "phone_" + her.getUser().getUserId());
        try {
            host.home();
            TestSession.write(phone, her.getUser().getUserId(), AppUserManager.getInstance().getMyUid(), "睡了吗");
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification[] posted = new Notification[1];
            host.runUntil(() -> {
                for (Notification n : Shadows.shadowOf(manager).getAllNotifications())
                    if ("睡了吗".contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))) posted[0] = n;
                return posted[0] != null;
            }, 20_000);
            assertEquals("小雅", posted[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString());

            posted[0].contentIntent.send();
            host.runUntil(() -> host.top() instanceof MsgChatActivity, 20_000);
            UserInfoBean.UserBean chatWith = (UserInfoBean.UserBean) host.top().getIntent().getSerializableExtra("key_user_info");
            assertEquals(her.getUser().getUserId(), chatWith.getUserId());
        } finally {
            phone.disconnect();
        }
    }

    /**
     * His app open on the home tab: her text shows the chat banner, whose reply opens their chat, where her next
     * text shows none; her visit, her coming online as his friend and the operators' popup show theirs, whose button follows its link.
     */
    @Test
    public void bannersOnTopForHerTextVisitAndComingOnlineAndTheOperatorsPopupButNoneInHerChat() throws Exception {
        AppHost host = TestSession.login("male");
        long me = AppUserManager.getInstance().getMyUid();
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        long herId = her.getUser().getUserId();
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient mine = TestSession.connect(im, "test_" + me);
        MqttClient phone = TestSession.connect(her.getMessaging(), "phone_" + herId);
        try {
            TestSession.write(phone, herId, me, "在吗");
            AppHost.touch(banner(host, R.id.float_chat_reply));
            MsgChatActivity chat = host.reach(MsgChatActivity.class);
            assertEquals(herId, ((UserInfoBean.UserBean) chat.getIntent().getSerializableExtra("key_user_info")).getUserId());
            TestSession.write(phone, herId, me, "我在这");
            host.runUntil(() -> chat.mAdapter.getData().stream().anyMatch(m -> "我在这".equals(m.getContent())), 10_000);
            settle(host, 1_000);
            assertNull(chat.getWindow().getDecorView().findViewById(R.id.float_chat_reply));

            // In her chat, then on her profile, a second woman's text shows the banner; its 回复 opens the second woman's chat.
            UserInfoBean mei = TestSession.other(host, "小美", "female");
            long meiId = mei.getUser().getUserId();
            MqttClient meiPhone = TestSession.connect(mei.getMessaging(), "phone_" + meiId);
            try {
                TestSession.write(meiPhone, meiId, me, "你好");
                replyOpensChatWith(host, meiId).finish();
                host.runUntil(() -> host.top() == chat, 5_000);
                host.pauseTaps();
                host.tap(chat.findViewById(R.id.msg_chat_title_left_head));
                UserInfoActivity profile = host.reach(UserInfoActivity.class);
                TestSession.write(meiPhone, meiId, me, "在忙吗");
                replyOpensChatWith(host, meiId).finish();
                profile.finish();
            } finally {
                meiPhone.disconnect();
            }
            chat.finish();
            host.reach(MainActivity.class);
            settle(host, 500); // the finished screens close and the main screen is in front again

            JsonObject visit = new JsonObject();
            visit.addProperty("theirId", me);
            visit.addProperty("isVisit", true);
            TestSession.post("/user/get", her.getAccessToken(), visit);
            assertTrue(((TextView) banner(host, R.id.float_chat_content)).getText().toString().contains("访问了你的主页"));

            // His answer makes them friends; her phone coming on again is announced.
            TestSession.write(mine, me, herId, "在的");
            phone.disconnect();
            phone = TestSession.connect(her.getMessaging(), "phone_" + herId);
            assertEquals("小雅", ((TextView) banner(host, R.id.floatUserName)).getText().toString());

            Backend.current().topPopup(me, "会员特惠", "今日开通立减", "去看看", "friendto://vipcenter");
            AppHost.click(banner(host, R.id.floatConfirm));
            host.reach(VipCenterActivity.class);
        } finally {
            phone.disconnect();
            mine.disconnect();
        }
    }

    private static void settle(AppHost host, long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        host.runUntil(() -> SystemClock.uptimeMillis() >= end, ms + 5_000);
    }

    /** Touches the chat banner's 回复; returns the chat it opens, which must be with that user. */
    private static Activity replyOpensChatWith(AppHost host, long uid) {
        AppHost.touch(banner(host, R.id.float_chat_reply));
        host.runUntil(() -> host.top() instanceof MsgChatActivity
                && uid == ((UserInfoBean.UserBean) host.top().getIntent().getSerializableExtra("key_user_info")).getUserId(), 10_000);
        return host.top();
    }

    /** The view with that id of a banner on top of the screen in front, once it has slid in. */
    private static View banner(AppHost host, int id) {
        host.runUntil(() -> host.top().getWindow().getDecorView().findViewById(id) != null
                && host.top().getWindow().getDecorView().findViewById(id).isShown(), 20_000);
        settle(host, 300);
        return host.top().getWindow().getDecorView().findViewById(id);
    }
}
