package com.selsano.www.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.im.topic.chat.ChatRecvTopic;
import com.selsano.www.dialog.GreetBoyDialog;
import com.selsano.www.dialog.RechargeDialog;
import com.selsano.www.home.adapter.BoyRecommendAdapter;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.adapter.MsgAdapter;
import com.selsano.www.mt.im.IMClient;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.selsano.www.dialog.GiftShowDialog;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class GreetTest {
    private static final String HER_PHONE = "13500001901", HIS_PHONE = "13500001902", OTHER_PHONE = "13500001903", NEW_PHONE = "13500001904";

    /** Taps greet on the user's row of the home list on top. */
    private static void tapGreet(AppHost host, long userId) {
        RecyclerView list = TestSession.homeList(host, BoyRecommendFragment.class);
        BoyRecommendAdapter adapter = (BoyRecommendAdapter) list.getAdapter();
        host.runUntil(() -> adapter.getDataList().stream().anyMatch(u -> u.getUserId() == userId), 10_000);
        int at = 0;
        while (adapter.getDataList().get(at).getUserId() != userId) at++;
        int row = at;
        list.scrollToPosition(row);
        host.runUntil(() -> list.findViewHolderForAdapterPosition(row) != null, 5_000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item_boy_recommend_greet).performClick();
    }

    /** Opens her 消息 tab and gives the unread count of the conversation with the user, once it shows and things are quiet. */
    private static int unreadFrom(AppHost host, long userId) {
        TestSession.openMessagesTab(host);
        View root = host.top().getWindow().getDecorView();
        host.runUntil(() -> TestSession.conversations(root) != null && ((MsgAdapter) TestSession.conversations(root).getAdapter()).getData().stream().anyMatch(m -> m.getUid() == userId), 20_000);
        host.runQuiet(2_000, 10_000);
        return ((MsgAdapter) TestSession.conversations(root).getAdapter()).getData().stream().filter(m -> m.getUid() == userId).findFirst().get().getUnReadCount();
    }

    /**
     * While her greetings wait for review her chat's strip offers 招呼设置; once the operators
     * approve her two, it offers 专属招呼, whose tap sends him one of them (never the third, still waiting).
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void herExclusiveGreetingFromTheChatsStripReachesHim() throws Exception {
        AppHost host = TestSession.login("female");
        String token = AppUserManager.getInstance().getToken();
        List<String> approved = List.of("你好呀，我是小美", "很高兴认识你");
        for (String text : approved) greeting(token, text);
        UserInfoBean him = TestSession.other(host, "阿杰", "male");
        long hisId = him.getUser().getUserId();
        List<String> his = Collections.synchronizedList(new ArrayList<>());
        MqttClient hisPhone = TestSession.connect(him.getMessaging(), "his_" + hisId);
        try {
            hisPhone.subscribe(new ChatRecvTopic(hisId, hisId).getLiteral(), (t, m) -> {
                JSONObject msg = new JSONObject(new String(m.getPayload(), StandardCharsets.UTF_8));
                if ("USER_TEXT".equals(msg.optString("type"))) his.add(msg.getJSONObject("body").getString("text"));
            });
            MsgChatActivity chat = openChat(host, him);
            host.runUntil(() -> entry(chat, "招呼设置") != null, 10_000);
            assertNull(entry(chat, "专属招呼"));
            chat.finish();

            Backend.current().approveTemplates(AppUserManager.getInstance().getMyUid());
            greeting(token, "还在审核的招呼");
            MsgChatActivity again = openChat(host, him);
            host.runUntil(() -> entry(again, "专属招呼") != null, 10_000);
            host.tap(entry(again, "专属招呼"));
            host.runUntil(() -> his.size() == 1, 10_000);
            assertTrue(his.get(0), approved.contains(his.get(0)));
            RecyclerView list = again.findViewById(R.id.list_recycler);
            host.runUntil(() -> AppHost.rowShowing(list, his.get(0)) != null, 10_000);
        } finally {
            hisPhone.disconnect();
        }
    }

    /** A text greeting she writes, as her greeting page submits it for review. */
    private static void greeting(String token, String text) throws IOException {
        JsonObject p = new JsonObject();
        p.addProperty("type", "TEXT");
        p.addProperty("value", text);
        assertEquals("S_OK", TestSession.post("/sayhi/set/submit", token, p).get("code").getAsString());
    }

    private static MsgChatActivity openChat(AppHost host, UserInfoBean him) {
        MsgChatActivity.openActivity(host.top(), 1, him.getUser());
        return host.reach(MsgChatActivity.class);
    }

    /** The chat strip's entry, as the screen lays it out, that shows the text; null when none does. */
    private static View entry(MsgChatActivity chat, String text) {
        RecyclerView strip = chat.findViewById(R.id.chatGreetView).findViewById(R.id.rvList);
        if (!strip.isShown()) return null;
        for (int i = 0; i < strip.getChildCount(); i++)
            if (strip.getChildAt(i).findViewById(R.id.tvContent) instanceof android.widget.TextView t && t.isShown() && text.contentEquals(t.getText()))
                return strip.getChildAt(i);
        return null;
    }

    @Test
    public void hisGreetingFromTheHomeListArrivesInHerConversationsWhenSheIsBack() {
        AppHost host = TestSession.login("female");
        TestSession.login(host, HER_PHONE, "小美", "female");
        long herId = AppUserManager.getInstance().getMyUid();
        TestSession.login(host, HIS_PHONE, "阿杰", "male");
        long hisId = AppUserManager.getInstance().getMyUid();

        // He taps greet on her row of his home list: the greeting goes out and his chat with her opens.
        tapGreet(host, herId);
        host.runUntil(() -> host.top() instanceof MsgChatActivity, 10_000);
        assertTrue(Backend.current().calls().contains("/sayhi/heartbeat"));
        // The greeting's gift plays over his chat, and goes once played.
        host.runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(GiftShowDialog.class::isInstance), 10_000);
        host.runUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GiftShowDialog && d.isShowing()), 10_000);

        // She opens the app again, and once more: his greeting is among her conversations, once, with 1 unread.
        for (int i = 0; i < 2; i++) {
            TestSession.login(host, HER_PHONE, "小美", "female");
            // Her phone subscribes to her topic once more on this connection, as its resubscribe listener does.
            IMClient.subChatTopic();
            assertEquals(1, unreadFrom(host, hisId));
        }
    }

    @Test
    public void aGreetingAsHerPhoneSubscribesArrivesInHerConversationsOnce() throws Exception {
        AppHost host = TestSession.login("female");
        JsonObject him = TestSession.signUp("male");
        long hisId = him.getAsJsonObject("user").get("userId").getAsLong();

        // The broker's callbacks wait (as they do while the server is busy): her phone is subscribed
        // before the server hears of it, and he greets her from his phone just then.
        ExecutorService callbacks = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(Backend.current(), "broker"), "interceptor"), "executor");
        CountDownLatch busy = new CountDownLatch(1);
        callbacks.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        try {
            TestSession.login(host, NEW_PHONE, "小丽", "female");
            JsonObject p = new JsonObject();
            p.addProperty("theirId", AppUserManager.getInstance().getMyUid());
            assertEquals("S_OK", TestSession.post("/sayhi/heartbeat", him.get("accessToken").getAsString(), p).get("code").getAsString());
        } finally {
            busy.countDown();
        }

        assertEquals(1, unreadFrom(host, hisId));
    }

    @Test
    public void aSecondGreetingTheSameDayCostsACoinSoWithoutCoinsHeIsOfferedARecharge() {
        AppHost host = TestSession.login("female");
        long herId = AppUserManager.getInstance().getMyUid();
        TestSession.login(host, OTHER_PHONE, "阿明", "male");
        int calls = Backend.current().calls().size();
        tapGreet(host, herId);
        host.runUntil(() -> host.top() instanceof MsgChatActivity, 10_000);

        TestSession.login(host, OTHER_PHONE, "阿明", "male");
        tapGreet(host, herId);
        host.runUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof RechargeDialog && d.isShowing()), 10_000);
        assertEquals(2, Backend.current().calls().subList(calls, Backend.current().calls().size()).stream()
                .filter("/sayhi/heartbeat"::equals).count());
    }

    /** His quick second tap on the greeting popup's button sends no second, paid greeting. */
    @Test
    public void aDoubleTapOnTheGreetingPopupGreetsOnce() {
        AppHost host = TestSession.login("male");
        UserInfoBean her = TestSession.other(host, "小芳", "female");
        GreetBoyDialog dialog = new GreetBoyDialog((FragmentActivity) host.top(), List.of(her.getUser()));
        dialog.show();
        int calls = Backend.current().calls().size();
        dialog.findViewById(R.id.greetBtn).performClick();
        dialog.findViewById(R.id.greetBtn).performClick();
        host.runUntil(() -> !dialog.isShowing(), 10_000);
        host.runQuiet(1_000, 5_000);
        assertEquals(1, Backend.current().calls().subList(calls, Backend.current().calls().size()).stream()
                .filter("/sayhi/send/gift"::equals).count());
    }
}
