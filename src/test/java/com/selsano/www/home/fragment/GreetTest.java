package com.selsano.www.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.RechargeDialog;
import com.selsano.www.home.adapter.BoyRecommendAdapter;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.message.adapter.MsgAdapter;
import com.selsano.www.mt.im.IMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import com.selsano.www.dialog.GiftShowDialog;

import org.robolectric.util.ReflectionHelpers;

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
}
