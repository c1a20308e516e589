/*
 * These tests drive the gift, balance, rating and mute features around a video call by logging one
 * user into the app and playing the other user's phone through posts to the backend with that
 * user's token. callAnswered is the usual setup. It dials from the app, has her answer with
 * /call/girl/idal, and returns his call screen once its clock shows. callId reads the call's id
 * from that screen's intent so that gifts, hang-ups, ratings and server messages can name the
 * call. Results are checked in three places: on screen with runUntil waits, against the server
 * balance through coins(), and against the list of endpoints the app hit through
 * Backend.current().calls(). A test that widens the server's heartbeat timeout puts it back to 15
 * s in a finally block, so a failed wait does not leave the wider value in place.
 */
package com.selsano.www.call;

import static com.selsano.www.TestSession.coins;
import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.recharge;
import static com.selsano.www.TestSession.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fenlenia.comm.widget.AutoScrollTextView;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.CallFinishBoyActivity;
import com.selsano.www.call.activity.CallFinishGirlActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.call.bean.CallInfoBean2;
import com.selsano.www.bean.CallUserBean;
import com.selsano.www.dialog.CallEvaluateDialog;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.dialog.CallRechargeTipsDialog;
import com.selsano.www.dialog.GiftDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.utils.JumpRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.backend.Backend;

/** Gifts, the low-balance tip and the after-call pages around a video call (60 coins a minute). */
@RunWith(StandInRunner.class)
public class CallExtrasTest {

    /** He (300 coins) picks the car (200) in the call screen's gift panel and sends it; the rose she sends shows on his screen, with its picture. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void giftsBothWaysInACall() throws IOException {
        AppHost host = TestSession.login("male");
        // The AC30 recharge gives him the 300 coins this test counts from: 300 minus 60 for the
        // first minute is 240, and minus 200 for the car is 40.
        recharge(AppUserManager.getInstance().getToken(), "AC30");
        JsonObject her = signUp("female");
        String herToken = her.get("accessToken").getAsString();
        // Her own balance pays for the rose she sends later, so she is recharged as well.
        recharge(herToken, "AC30");
        // His call screen is kept, because the banner checks and the gift's cid are read from it.
        Activity call = callAnswered(host, her);
        // The first minute is taken on the first heartbeat; no gift banner shows before a gift.
        host.runUntil(() -> "240".equals(text(call, R.id.tvCoin)), 10_000);
        assertFalse(call.findViewById(R.id.call_gift_anima).isShown());

        AppHost.seen(call.findViewById(R.id.llGift));
        GiftDialog gifts = TestSession.openGifts(host, call.findViewById(R.id.llGift));
        // The dialog showing 240 means its balance has loaded after the first minute was taken, so
        // the later drop to 40 can only come from the car.
        host.runUntil(() -> "240".equals(text(gifts, R.id.dialog_gift_gold)), 10_000);
        // The dialog can hold several lists with the same id, and shownList returns the first one
        // actually on screen.
        RecyclerView panel = shownList(gifts.getWindow().getDecorView(), R.id.listRecycler);
        // The panel holds two gifts, and the second child is the car the test sends.
        host.runUntil(() -> panel.getChildCount() == 2, 10_000);
        host.tap(panel.getChildAt(1));
        host.tap(gifts.findViewById(R.id.dialog_gift_send));
        host.runUntil(() -> "40".equals(text(gifts, R.id.dialog_gift_gold)), 10_000);
        // The server balance is checked as well, so a change made only on screen would not pass.
        assertEquals(40, coins(AppUserManager.getInstance().getToken()));

        // This is her gift message, built as her phone would post it: gid 1 is the rose whose name
        // the banner must show, and cid ties the gift to this call.
        JsonObject gift = new JsonObject();
        gift.addProperty("source", 3);
        gift.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        gift.addProperty("gid", 1);
        gift.addProperty("count", 1);
        gift.addProperty("cid", callId(call));
        assertEquals("S_OK", post("/gift/send", herToken, gift).get("code").getAsString());
        // The banner counts only when it has both the rose's name and a loaded picture in its
        // icon.
        host.runUntil(() -> "玫瑰".equals(text(call, R.id.gift_anima_name)) && AppHost.showsPicture(call.findViewById(R.id.gift_anima_icon)), 10_000);
        assertEquals(280, coins(herToken));
    }

    /** With 60 coins the first minute leaves him nothing: the heartbeat says so and the recharge tip shows. */
    @Test
    public void lowBalanceShowsTheRechargeTip() throws IOException {
        AppHost host = TestSession.login("male");
        // AC6 gives the 60 coins named in the test's comment, which is exactly one minute at 60,
        // so the first heartbeat leaves 0.
        recharge(AppUserManager.getInstance().getToken(), "AC6");
        Activity call = callAnswered(host, signUp("female"));
        // getLatestDialog returns the most recently created dialog, so the wait ends only once the
        // recharge tip is the newest one.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CallRechargeTipsDialog, 10_000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", text(call, R.id.tvCoin));
    }

    /** He hangs up: his page shows the call's time, and his "has love" rating reaches the server. */
    @Test
    public void boyRatesAfterHangUp() throws IOException {
        AppHost host = TestSession.login("male");
        Activity call = callAnswered(host, signUp("female"));
        // The hang-up is clicked directly on his call screen, with no server-side hang.
        call.findViewById(R.id.ivHangUp).performClick();
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);
        Activity finish = host.top();
        // The call ran for under ten seconds, so its mm:ss time must read 00:0 followed by one
        // digit.
        assertTrue(text(finish, R.id.call_finish_time).matches("00:0\\d"));
        // Submitting with the page's default choice is enough; the page finishing shows the submit
        // has completed.
        finish.findViewById(R.id.callFinishSubmit).performClick();
        host.runUntil(finish::isFinishing, 10_000);
        assertTrue(Backend.current().calls().contains("/call/eval"));
    }

    /** He calls her and hangs up after the first minute is paid: her page shows the 60 earned, and she picks a word about him. */
    @Test
    public void girlSeesIncomeAndEvaluates() throws IOException {
        // She is the logged-in user here, and his phone is played through the backend with his
        // token.
        AppHost host = TestSession.login("female");
        JsonObject him = signUp("male");
        String hisToken = him.get("accessToken").getAsString();
        recharge(hisToken, "AC30");
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        // The dial's callId is kept because he later hangs up through the server, not through her
        // app.
        long callId = post("/call/boy/dial", hisToken, dial).getAsJsonObject("data").get("callId").getAsLong();
        // The incoming banner can sit on whichever activity is on top, so each poll looks it up
        // again.
        host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
        host.top().findViewById(R.id.call_float_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        // The first minute must be paid (300 - 60 = 240) before the hang-up, otherwise her page
        // would have no 60 of income to show.
        host.runUntil(() -> coins(hisToken) == 240, 20_000);

        JsonObject hang = new JsonObject();
        hang.addProperty("callId", callId);
        // He hangs up from his side, so her after-call page opens only once the server tells her
        // app the call ended.
        post("/call/hang", hisToken, hang);
        host.runUntil(() -> host.top() instanceof CallFinishGirlActivity, 10_000);
        Activity finish = host.top();
        assertEquals("60", text(finish, R.id.call_finish_income_num));
        RecyclerView words = finish.findViewById(R.id.call_finish_evaluate_list);
        // The evaluation words load asynchronously, and the first word is picked once any is
        // shown.
        host.runUntil(() -> words.getChildCount() > 0, 10_000);
        words.getChildAt(0).performClick();
        finish.findViewById(R.id.callFinishSubmit).performClick();
        host.runUntil(finish::isFinishing, 10_000);
        assertTrue(Backend.current().calls().contains("/call/eval/expand"));
    }

    /** After their call she rates him from her phone; his chat with her then shows her rating. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void herRatingAfterTheCallShowsInHisChat() throws IOException {
        AppHost host = TestSession.login("male");
        recharge(AppUserManager.getInstance().getToken(), "AC30");
        JsonObject her = signUp("female");
        Activity call = callAnswered(host, her);
        // The id is read before the hang-up, because the call screen goes away after it.
        long callId = callId(call);
        host.tap(call.findViewById(R.id.ivHangUp));
        // His after-call page is closed without rating, so the only rating in play is hers.
        host.reach(CallFinishBoyActivity.class).finish();

        JsonObject eval = new JsonObject();
        eval.addProperty("callId", callId);
        eval.addProperty("toUserId", AppUserManager.getInstance().getMyUid());
        eval.addProperty("thatEval", "温柔体贴");
        assertEquals("S_OK", post("/call/eval/expand", her.get("accessToken").getAsString(), eval).get("code").getAsString());
        // This bean carries only her id and name, which is enough to open their chat and to build
        // the row text the chat must show.
        UserInfoBean.UserBean user = new UserInfoBean.UserBean();
        user.setUserId(her.getAsJsonObject("user").get("userId").getAsLong());
        user.setName(her.getAsJsonObject("user").get("name").getAsString());
        String rating = "【" + user.getName() + "】评价了你：温柔体贴";
        host.runQuiet(1_000, 5_000);
        // The chat is opened on whichever activity is on top after his after-call page has closed.
        MsgChatActivity.openActivity(host.top(), 1, user);
        RecyclerView list = host.reach(MsgChatActivity.class).findViewById(R.id.list_recycler);
        host.runUntil(() -> AppHost.rowShowing(list, rating) != null, 10_000);
    }

    /**
     * A call the server ended without his phone hearing it (the heartbeat's F_CALL_END) opens his page
     * with no summary: it asks for the ended call's, and a super-like gift from its list goes to her.
     */
    @Test
    public void boyPageLoadsTheEndedCallAndSendsASuperLikeGift() throws Exception {
        AppHost host = TestSession.login("male");
        String myToken = AppUserManager.getInstance().getToken();
        recharge(myToken, "AC30");
        JsonObject her = signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong();
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", herId);
        JsonObject call = new JsonObject();
        // His dial goes straight to the server, so his app has no call screen and never learns of
        // this call.
        call.addProperty("callId", post("/call/boy/dial", myToken, dial).getAsJsonObject("data").get("callId").getAsLong());
        post("/call/girl/idal", her.get("accessToken").getAsString(), call);
        // The sleep makes the call run a little over 2 s, which is why his page must later show
        // 00:02.
        Thread.sleep(2_100);
        post("/call/hang", her.get("accessToken").getAsString(), call);

        CallUserBean user = new CallUserBean();
        user.setUserId(herId);
        // The page opens with the ended call's id and a user bean holding only her id, so it must
        // fetch the call's time itself, and the 00:02 wait checks that fetch.
        CallFinishBoyActivity.Companion.openActivity(host.top(), call.get("callId").getAsLong(), user, null, 0, false,
                true, true, false, true, false, null);
        host.runUntil(() -> host.top() instanceof CallFinishBoyActivity, 10_000);
        Activity finish = host.top();
        host.runUntil(() -> "00:02".equals(text(finish, R.id.call_finish_time)), 10_000);
        RecyclerView gifts = finish.findViewById(R.id.rvList);
        // The page's gift list holds two items; the first is clicked and then confirmed in the
        // shared confirm dialog.
        host.runUntil(() -> gifts.getChildCount() == 2, 10_000);
        gifts.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.fenlenia.comm.R.id.dialogCommConfirm).performClick();
        host.runUntil(() -> finish.findViewById(R.id.llSendGift).getVisibility() == View.VISIBLE, 10_000);
        // 300 minus 60 for the first minute minus 20 for the gift gives 220.
        assertEquals(300 - 60 - 20, coins(myToken));
    }

    /**
     * The operators' mute of his camera holds across his heartbeats and lifts when its 12 s end. Her phone,
     * played by this test, sends no heartbeats, so the server waits longer for hers meanwhile.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCameraMuteLastsItsTime() throws IOException {
        AppHost host = TestSession.login("male");
        recharge(AppUserManager.getInstance().getToken(), "AC30");
        JsonObject her = signUp("female");
        Backend server = Backend.current();
        // Her side sends no heartbeats, so without 60 s the server would end the call before the
        // 12 s mute could run out.
        server.heartbeatTimeoutMs(60_000);
        try {
            Activity call = callAnswered(host, her);
            View camera = call.findViewById(R.id.llCamera);
            // The mute names this call through callId(call), and disableTime 12 gives the mute's
            // length in seconds.
            server.serverMessage(AppUserManager.getInstance().getMyUid(), her.getAsJsonObject("user").get("userId").getAsLong(),
                    "CALL_MUTE", Map.of("muteType", "camera", "callId", callId(call), "disableTime", 12));
            host.runUntil(() -> !camera.isClickable(), 10_000);
            // Beats are counted from the moment the mute took effect; waiting for two more beats
            // shows it survives his heartbeat replies.
            long beats = heartbeats(server);
            host.runUntil(() -> heartbeats(server) > beats + 1, 15_000);
            assertFalse(camera.isClickable());
            // 20 s leaves room after the 12 s mute for the next heartbeat or timer to lift it.
            host.runUntil(camera::isClickable, 20_000);
        } finally {
            server.heartbeatTimeoutMs(15_000);
        }
    }

    private static long heartbeats(Backend server) {
        // Each request his app makes to /call/boy/hb appears once in the server's call log, so
        // this count rises by one per heartbeat.
        return server.calls().stream().filter("/call/boy/hb"::equals).count();
    }

    /** He dials her from his app and she answers from hers; returns his call screen once the call runs. */
    private static Activity callAnswered(AppHost host, JsonObject her) throws IOException {
        // The top activity must be a FragmentActivity, which the dial helper needs.
        JumpRequestUtils.callVideo((FragmentActivity) host.top(), her.getAsJsonObject("user").get("userId").getAsLong());
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        Activity call = host.top();
        JsonObject answer = new JsonObject();
        // The id comes from his call screen's intent, so she answers the very call his app
        // dialled.
        answer.addProperty("callId", callId(call));
        post("/call/girl/idal", her.get("accessToken").getAsString(), answer);
        // The clock text is empty while the call rings and fills only after her answer reaches his
        // app.
        host.runUntil(() -> text(call, R.id.tvTime).length() > 0, 10_000);
        return call;
    }

    /** The first shown list of that id under v (a pager's first page). */
    private static RecyclerView shownList(View v, int id) {
        // The search is depth-first and returns the first match that is shown. It returns null
        // when none is shown, and the id must belong to a RecyclerView or the cast fails.
        if (v.getId() == id && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    private static long callId(Activity call) {
        // The call screen must have been started with a CallInfoBean2 under key_call_data; an
        // intent without it fails here.
        return ((CallInfoBean2) call.getIntent().getSerializableExtra("key_call_data")).getCallId();
    }

    private static String text(Activity a, int id) {
        // The id must exist in the activity and name a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        // This is the dialog version of the helper above, with the same requirement that the id
        // name a TextView in the dialog.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The server's messages in his video call: a floating line, a gift task counting down, the gift
     * guide (closed by its button, which the server takes), the mute of his camera (its button no
     * longer turns it back on) and the assessment popup, whose picked word the server records.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServersMessagesShowInAVideoCall() throws IOException {
        AppHost host = TestSession.login("male");
        recharge(AppUserManager.getInstance().getToken(), "AC30");
        JsonObject her = signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong(), me = AppUserManager.getInstance().getMyUid();
        Activity call = callAnswered(host, her);
        Backend server = Backend.current();

        // The floating line slides in, scrolls and slides out; the host runs animations at once, so what it showed is collected.
        List<String> lines = new ArrayList<>();
        // The watcher is attached to the inner TextView of AutoScrollTextView, because that is the
        // view whose text changes.
        TextView line = ((AutoScrollTextView) call.findViewById(R.id.call_float_auto_text)).getAutoTextView();
        line.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) {}
            public void onTextChanged(CharSequence t, int a, int b, int c) {}
            // Only text set while the line is on screen is recorded, so text set while it is
            // hidden does not count.
            public void afterTextChanged(Editable t) { if (line.isShown()) lines.add(t.toString()); }
        });
        server.serverMessage(me, herId, "CALL_BULLET_SCREEN", Map.of("text", "有人送出了一辆跑车"));
        host.runUntil(() -> lines.contains("有人送出了一辆跑车\u200B"), 20_000);
        server.serverMessage(me, herId, "CALL_TASK", Map.of("total", 120, "noticeTime", 30, "name", "通话满2分钟"));
        View task = call.findViewById(R.id.viewCallTask2);
        // Showing the task view is enough here; the countdown itself is not read.
        host.runUntil(task::isShown, 10_000);
        AppHost.seen(task);

        // The guide message carries a nested gift map, and targetId points the guide at her.
        server.serverMessage(me, herId, "CHAT_GUIDE_GIFT", Map.of("title", "送她一朵玫瑰", "subTitle", "让她记住你", "targetId", herId, "guideId", 8,
                "gift", Map.of("gid", 1, "name", "玫瑰", "price", 20, "giftType", "gift", "sendCount", 1)));
        View guide = call.findViewById(R.id.chatGiftGuideView);
        host.runUntil(() -> guide.isShown() && showsText(guide, "送她一朵玫瑰"), 10_000);

        // This mute lasts 60 s, so the camera button stays disabled for the rest of the test.
        server.serverMessage(me, herId, "CALL_MUTE", Map.of("muteType", "camera", "callId", callId(call), "disableTime", 60));
        host.runUntil(() -> !call.findViewById(R.id.llCamera).isClickable(), 10_000);
        host.runQuiet(300, 2_000);
        host.tap(guide.findViewById(R.id.chatGiftClose));
        host.runUntil(() -> guide.getVisibility() == View.GONE, 10_000);
        // Closing the guide must reach the server as well as hide the view.
        assertTrue(server.calls().contains("/friend/chat/closeGiftGuide"));

        server.serverMessage(me, herId, "ASSESS_POPUP", Map.of("id", 5, "type", "CALL", "content", "她聊得怎么样？",
                "assessList", List.of(Map.of("text", "很有趣"), Map.of("text", "很温柔"))));
        // The server's id 5 is used later to look up the rating the server recorded for him.
        CallEvaluateDialog rate = host.showing(CallEvaluateDialog.class);
        RecyclerView words = rate.findViewById(R.id.rvList);
        host.runUntil(() -> words.getChildCount() == 2, 10_000);
        host.runQuiet(300, 2_000);
        // The second word, 很温柔, is picked, and it is the value server.rating must return.
        host.tap(words.getChildAt(1));
        host.tap(rate.findViewById(R.id.dialogConfirm));
        host.runUntil(() -> !rate.isShowing(), 10_000);
        assertEquals("评价成功", AppHost.lastToast());
        assertEquals("很温柔", server.rating(me, 5));
    }

    /** Whether v or a view under it, shown, holds the text. */
    private static boolean showsText(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search stops there. Matching
        // is by contains, not by equality.
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
