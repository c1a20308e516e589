/*
 * Drives the Messages tab of the logged-in app under Robolectric and checks what it shows after
 * events that come from outside it. Those events are MQTT publishes from a second client, HTTP
 * posts made with other users' tokens, and Backend hooks such as onlineRewardMinutes, approveAuth
 * and serverMessage. Each test logs in through TestSession, then pumps the looper with
 * AppHost.runUntil until a condition on live views holds, failing once the given milliseconds
 * pass. Results are read from laid-out rows, badges and dialogs, and from
 * Backend.current().calls(), the request paths the app has made. listOf finds a list by its
 * adapter's class.
 */
package com.selsano.www.message.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.bean.CallUserBean;
import com.selsano.www.dialog.HighQualityRecommendDialog;
import com.selsano.www.dialog.adapter.HighQualityRecommendAdapter;
import com.selsano.www.databinding.ItemMsgBinding;
import com.selsano.www.dialog.ReceiveOnlineDialog;
import com.selsano.www.message.adapter.OnlineRewardAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.activity.MsgNoReplyActivity;
import com.selsano.www.message.adapter.MsgAdapter;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.GsonUtils;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;

import standin.backend.Backend;

import com.google.gson.JsonObject;

/**
 * Every test here runs at 360x760dp and xhdpi with native graphics, so views are laid out and text
 * is measured with real sizes, and positions and glyph bounds can be compared.
 */
@RunWith(StandInRunner.class)
public class MsgFragmentTest {

    /**
     * No chat is open when the message arrives, so it has to reach the conversation list and the
     * tab badge rather than a chat screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTextReceivedOutsideTheChatIsStoredAndListedUnreadOnTheMessagesTab() throws Exception {
        AppHost host = TestSession.login("female");
        long me = AppUserManager.getInstance().getMyUid();
        TestSession.openMessagesTab(host);
        View root = host.top().getWindow().getDecorView();
        // Before the message, the only entry is the system notices' row. Waiting for exactly one
        // entry here makes the later count of two show that the published text added a
        // conversation.
        host.runUntil(() -> TestSession.conversations(root) != null && ((MsgAdapter) TestSession.conversations(root).getAdapter()).getData().size() == 1, 20_000);
        // The app's own IM connection settings, kept as JSON in the user's MMKV store, let the
        // peer client reach the same broker; the peer's client id is "test_" followed by the uid.
        UserInfoBean.MessagingBean im = GsonUtils.fromJson(MMKVUtils.decodeUserString("mmkv_user_im"), UserInfoBean.MessagingBean.class);
        MqttClient peer = TestSession.connect(im, "test_" + me);
        // The sender is uid me + 1, so the message comes from someone other than the receiver: for
        // a uid of 1000 the sendUser.userId is 1001. sendTime is the current epoch milliseconds.
        String payload = "{\"type\":\"USER_TEXT\",\"msgId\":\"m-1\",\"sendTime\":" + System.currentTimeMillis()
                + ",\"sendUser\":{\"userId\":" + (me + 1) + ",\"name\":\"阿杰\"},\"labels\":[],\"body\":{\"text\":\"在吗\"}}";
        // Published on the user's chat-receive topic with QoS 1 and retained false.
        // MqttClient.publish blocks until that delivery completes, so disconnecting on the next
        // line does not lose the message.
        peer.publish(new ChatRecvTopic(me, me).getLiteral(), payload.getBytes(StandardCharsets.UTF_8), 1, false);
        peer.disconnect();

        // Beside the system notices' row the list now holds the new conversation.
        host.runUntil(() -> TestSession.conversations(root) != null && ((MsgAdapter) TestSession.conversations(root).getAdapter()).getData().size() == 2, 20_000);
        RecyclerView list = TestSession.conversations(root);
        MsgAdapter adapter = (MsgAdapter) list.getAdapter();
        // Adapter positions count header views before data items, so the row sits after the
        // headers, and one place further when the notices' row sorts first. With no headers and a
        // NOTICE first item, at is 1.
        int at = adapter.getHeaderLayoutCount() + ("NOTICE".equals(adapter.getData().get(0).getPayLoadType()) ? 1 : 0);
        // The row is created and bound by hand at that position, so its texts can be read whether
        // or not the list has laid that row out as a child.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(at));
        adapter.bindViewHolder(holder, at);
        ItemMsgBinding row = ItemMsgBinding.bind(holder.itemView);
        assertEquals("阿杰", row.msgName.getText().toString());
        assertEquals("在吗", row.msgContent.getText().toString());

        // The 消息 page tab counts it on a badge that leaves the word readable.
        View tabs = ((View) root.findViewById(R.id.msg_tab_ignore).getParent()).findViewById(R.id.tabIndicator);
        TextView word = tabs.findViewById(com.fenlenia.indicator.R.id.tabTitleTv), badge = tabs.findViewById(com.fenlenia.indicator.R.id.tabBadge);
        // The badge's bounds are read only once it is visible and no layout is pending, so its
        // left, top, right and bottom are final.
        host.runUntil(() -> badge.isShown() && !badge.isLayoutRequested(), 10_000);
        assertEquals("1", badge.getText().toString());
        assertEquals("消息", word.getText().toString());
        // getTextBounds gives the glyphs' box relative to the text origin on the baseline, with a
        // negative top. Moving it by the title's left plus its total left padding, and by its top
        // plus its baseline, puts it in the title's parent coordinates, where the badge's edges
        // are compared. With left 40, padding 4 and a bounds left of 1, the glyphs start at 45.
        Rect glyphs = new Rect();
        word.getPaint().getTextBounds("消息", 0, 2, glyphs);
        glyphs.offset(word.getLeft() + word.getTotalPaddingLeft(), word.getTop() + word.getBaseline());
        assertFalse(glyphs + " under " + badge, Rect.intersects(glyphs, new Rect(badge.getLeft(), badge.getTop(), badge.getRight(), badge.getBottom())));
    }

    /** The list (of the class) whose adapter is of the class, under v; null when none. */
    private static RecyclerView listOf(View v, Class<?> adapter) {
        // isInstance is false for a null adapter, so a list not yet given an adapter is passed
        // over and the search goes on into its children.
        if (v instanceof RecyclerView r && adapter.isInstance(r.getAdapter())) return r;
        // Children are searched depth first in index order, and the first match ends the search.
        if (v instanceof android.view.ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = listOf(g.getChildAt(i), adapter);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * On his Messages header a step he has been online long enough for is claimed and its prize
     * shown; 立即预约 asks to be reminded and closes the dialog, and the step reads 已领取. A step not yet due takes
     * no claim.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hisDueOnlineRewardIsClaimedAndAStepNotYetDueIsNot() {
        // Sets three reward steps at 0, 5 and 15 minutes: the first is due as soon as he logs in,
        // and the second is not yet.
        Backend.current().onlineRewardMinutes(0, 5, 15);
        // The finally block puts the steps back to 5, 15 and 30 even when an assertion fails.
        try {
            AppHost host = TestSession.login("male");
            TestSession.openMessagesTab(host);
            View root = host.top().getWindow().getDecorView();
            // There is one laid-out child per step, so three children means every step is bound.
            host.runUntil(() -> listOf(root, OnlineRewardAdapter.class) != null
                    && listOf(root, OnlineRewardAdapter.class).getChildCount() == 3, 20_000);
            RecyclerView steps = listOf(root, OnlineRewardAdapter.class);
            // Child 1 is the 5-minute step. Its button shows the time still to go instead of a
            // claim label.
            TextView later = steps.getChildAt(1).findViewById(R.id.btnReward);
            assertEquals("5分钟", later.getText().toString());
            host.tap(later);
            host.runQuiet(500, 3_000);
            // After the looper settles, no receive request is among the recorded calls.
            assertFalse(Backend.current().calls().contains("/onlineReward/receive"));

            host.pauseTaps();
            assertEquals("领取", ((TextView) steps.getChildAt(0).findViewById(R.id.btnReward)).getText().toString());
            host.tap(steps.getChildAt(0).findViewById(R.id.btnReward));
            ReceiveOnlineDialog prize = host.showing(ReceiveOnlineDialog.class);
            // The prize is read only once its icon shows a loaded picture.
            host.runUntil(() -> AppHost.showsPicture(prize.findViewById(R.id.ivIcon)), 10_000);
            assertEquals("10金币", ((TextView) prize.findViewById(R.id.tvContent)).getText().toString());
            host.runQuiet(500, 3_000);
            // This is the 立即预约 button; the reservation request must be recorded by the time the
            // dialog has closed.
            host.tap(prize.findViewById(R.id.btn));
            host.runUntil(() -> !prize.isShowing(), 10_000);
            assertTrue(Backend.current().calls().contains("/onlineReward/reservation"));
            // The step's label changes after the dialog has gone, so it is waited for rather than
            // asserted at once.
            host.runUntil(() -> "已领取".contentEquals(((TextView) steps.getChildAt(0).findViewById(R.id.btnReward)).getText()), 10_000);
        } finally {
            Backend.current().onlineRewardMinutes(5, 15, 30);
        }
    }

    /**
     * Once the operators approve her real-person auth (her Mine tab reloads her info), 全部 in
     * Messages shows her the 星级挑战 banner, and pulling the list down refreshes it after a man's gift.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWomanWithRealPersonAuthSeesTheStarChallengeAndPullsItFresh() throws Exception {
        AppHost host = TestSession.login("female");
        long her = AppUserManager.getInstance().getMyUid();
        // The backend approves her auth, but the app learns of it only when it reloads her info,
        // which tapping main_tab5_layout does. isAuth is waited for before Messages is opened.
        Backend.current().approveAuth(her);
        host.tap(host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> AppUserManager.getInstance().isAuth(), 10_000);
        TestSession.openMessagesTab(host);
        View root = host.top().getWindow().getDecorView();
        // Before any gift, the banner asks for 100 more points to reach one star.
        host.runUntil(() -> root.findViewById(R.id.head_star_challenge_layout) != null
                && AppHost.showsText(root.findViewById(R.id.head_star_challenge_layout), "星级挑战 · 1星")
                && AppHost.showsText(root.findViewById(R.id.head_star_challenge_layout), "再得100积分升至1星"), 20_000);
        View banner = root.findViewById(R.id.head_star_challenge_layout);
        host.runQuiet(500, 3_000);

        // A second user signs up. Only his access token is used, to recharge him and to send her a
        // gift.
        String him = TestSession.signUp("male").get("accessToken").getAsString();
        TestSession.recharge(him, "AC30");
        // One gift with gid 1 goes to her. The expected text moves from 100 to 80 points to go, so
        // this gift counts 20 points toward her challenge.
        JsonObject rose = new JsonObject();
        rose.addProperty("gid", 1);
        rose.addProperty("theirId", her);
        rose.addProperty("count", 1);
        TestSession.post("/gift/send", him, rose);
        // Climbs from the banner through its parents to the enclosing SmartRefreshLayout, so the
        // banner must sit inside one. autoRefresh then starts that layout's refresh without a
        // touch gesture.
        View pull = banner;
        while (!(pull instanceof SmartRefreshLayout)) pull = (View) pull.getParent();
        ((SmartRefreshLayout) pull).autoRefresh();
        host.runUntil(() -> AppHost.showsText(banner, "再得80积分升至1星"), 10_000);
        host.runQuiet(500, 3_000);
    }

    /**
     * With men signed up, her Messages tab shows the recommendation strip (its icon shakes without end; the
     * host only ever runs the looper in bounded steps); its dialog lists them and a row's call button dials him.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void herRecommendedMenAreListedAndOneIsDialled() throws Exception {
        AppHost host = TestSession.login("female");
        // Two men are created for her; the second is kept to check who gets dialled.
        TestSession.other(host, "阿杰", "male");
        UserInfoBean ming = TestSession.other(host, "阿明", "male");
        TestSession.openMessagesTab(host);
        // runUntil advances the looper in bounded steps, so the strip's endless animation does not
        // stop the wait from ending.
        host.runUntil(() -> host.top().findViewById(R.id.viewHighQuality) != null && host.top().findViewById(R.id.viewHighQuality).isShown(), 10_000);
        host.tap(host.top().findViewById(R.id.viewHighQuality));
        HighQualityRecommendDialog dialog = host.showing(HighQualityRecommendDialog.class);
        RecyclerView rows = dialog.findViewById(R.id.rvList);
        // The adapter can hold the rows before they are children. The test therefore also waits
        // for a finished layout with at least two children before looking rows up by name.
        host.runUntil(() -> rows.getAdapter() instanceof HighQualityRecommendAdapter && rows.getAdapter().getItemCount() >= 2, 10_000);
        host.runUntil(() -> rows.isLaidOut() && rows.getChildCount() >= 2 && !rows.isLayoutRequested(), 5_000);
        View row = AppHost.rowShowing(rows, "阿明");
        assertTrue(AppHost.rowShowing(rows, "阿杰") != null && row != null);

        // The camera and microphone permissions are granted to the application before the call
        // button is tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.tap(row.findViewById(R.id.tvCall));
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        assertTrue(Backend.current().calls().contains("/call/girl/dial"));
        // The call screen's intent carries the callee under key_call_user, and his userId must be
        // the second man's.
        CallUserBean callee = (CallUserBean) host.top().getIntent().getSerializableExtra("key_call_user");
        assertEquals(ming.getUser().getUserId(), callee.getUserId());
    }

    /**
     * Two men open the chat she wrote them in and do not answer; both leave her list for the one
     * 未回复消息 row, which opens the folder listing both. The operators' TARGET_NOT_REPLY for one counts on the row;
     * his greeting's gift (intimacy) brings their conversation back to her list, and the row's count goes with it.
     * The other man's texts, relayed, count on his row one by one (1, then 3); having answered, he stays in
     * her list when he opens her chat again, and her tap on the row reads them.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void menWhoReadHerTextAndDoNotAnswerWaitUnderNoReply() throws Exception {
        AppHost host = TestSession.login("female");
        long her = AppUserManager.getInstance().getMyUid();
        UserInfoBean jie = TestSession.other(host, "阿杰", "male"), ming = TestSession.other(host, "阿明", "male");
        // She first writes to each man from his chat screen, so both have a conversation with her.
        for (UserInfoBean man : new UserInfoBean[]{jie, ming}) {
            MsgChatActivity.openActivity(host.top(), 1, man.getUser());
            MsgChatActivity chat = host.reach(MsgChatActivity.class);
            ((EditText) chat.findViewById(R.id.msgChatEdit)).setText("你好");
            host.pauseTaps();
            host.tap(chat.findViewById(R.id.msgChatSend));
            // The send counts as done once her text is in the chat's adapter with msg state 1;
            // only then is the chat finished and MainActivity waited for.
            host.runUntil(() -> chat.mAdapter.getData().stream().anyMatch(m -> "你好".equals(m.getContent()) && m.getMsgState() == 1), 10_000);
            chat.finish();
            host.reach(MainActivity.class);
        }
        TestSession.openMessagesTab(host);
        View root = host.top().getWindow().getDecorView();
        host.runUntil(() -> TestSession.conversations(root) != null && AppHost.rowShowing(TestSession.conversations(root), "阿明") != null, 20_000);
        RecyclerView list = TestSession.conversations(root);
        // Rows are looked up again on each call, since the list rebinds and recycles its children
        // as it changes.
        Supplier<View> noReply = () -> AppHost.rowShowing(list, "未回复消息");

        // Each man posts the same body, her uid with chatNotifyRead true, to the inChat path.
        JsonObject open = new JsonObject();
        open.addProperty("targetId", her);
        open.addProperty("chatNotifyRead", true);
        TestSession.post("/friend/chat/inChat", jie.getAccessToken(), open);
        TestSession.post("/friend/chat/inChat", ming.getAccessToken(), open);
        // Both men must leave the list, and the folded 未回复消息 row must appear, before that row is
        // tapped.
        host.runUntil(() -> noReply.get() != null && AppHost.rowShowing(list, "阿杰") == null && AppHost.rowShowing(list, "阿明") == null, 10_000);
        host.tap(noReply.get());
        RecyclerView waiting = host.reach(MsgNoReplyActivity.class).findViewById(R.id.rvList);
        host.runUntil(() -> AppHost.rowShowing(waiting, "阿杰") != null && AppHost.rowShowing(waiting, "阿明") != null, 10_000);
        host.runQuiet(500, 3_000);
        host.top().finish();
        host.reach(MainActivity.class);

        long jieId = jie.getUser().getUserId();
        // A TARGET_NOT_REPLY server message about the first man is delivered to her, after which
        // the folded row's badge must read 1.
        Backend.current().serverMessage(her, jieId, "TARGET_NOT_REPLY", Map.of("targetUserId", jieId));
        host.runUntil(() -> noReply.get() != null && AppHost.showsText(noReply.get().findViewById(R.id.msg_badge), "1"), 10_000);
        host.runQuiet(500, 3_000);

        // His greeting's gift (心动) reaches her with their intimacy.
        JsonObject greet = new JsonObject();
        greet.addProperty("theirId", her);
        // The first man's heartbeat greeting must bring his conversation back to her list, and the
        // folded row's badge then stops reading 1.
        TestSession.post("/sayhi/heartbeat", jie.getAccessToken(), greet);
        host.runUntil(() -> AppHost.rowShowing(list, "阿杰") != null && noReply.get() != null
                && !AppHost.showsText(noReply.get().findViewById(R.id.msg_badge), "1"), 10_000);

        long mingId = ming.getUser().getUserId();
        Supplier<View> mingRow = () -> AppHost.rowShowing(list, "阿明");
        // The second man's client is an MQTT connection with his messaging settings, and its id is
        // "his_" followed by his uid.
        MqttClient phone = TestSession.connect(ming.getMessaging(), "his_" + mingId);
        TestSession.write(phone, mingId, her, "在的");
        // The badge is checked after his first text and again after two more, so each text counts:
        // 1, then 3.
        host.runUntil(() -> mingRow.get() != null && AppHost.showsText(mingRow.get().findViewById(R.id.msg_badge), "1"), 10_000);
        TestSession.write(phone, mingId, her, "刚才在忙");
        TestSession.write(phone, mingId, her, "你好呀");
        phone.disconnect();
        host.runUntil(() -> mingRow.get() != null && AppHost.showsText(mingRow.get().findViewById(R.id.msg_badge), "3"), 10_000);
        // He opens her chat again before she opens his (which would fetch their intimacy itself): her row takes his
        // reading (read state 1) and stays listed.
        TestSession.post("/friend/chat/inChat", ming.getAccessToken(), open);
        host.runUntil(() -> mingRow.get() != null && ((MsgAdapter) list.getAdapter()).getData().stream().anyMatch(c -> c.getUid() == mingId && c.getReadState2() == 1), 10_000);
        // Opening and leaving his chat must clear the count, so the badge no longer reads 3.
        host.tap(mingRow.get());
        host.reach(MsgChatActivity.class).finish();
        host.reach(MainActivity.class);
        host.runUntil(() -> mingRow.get() != null && !AppHost.showsText(mingRow.get().findViewById(R.id.msg_badge), "3"), 10_000);
    }
}
