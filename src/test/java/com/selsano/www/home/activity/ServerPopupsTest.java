/*
 * Pushes server messages to a logged-in user, mostly through Backend.current().serverMessage, and
 * checks which dialog each one raises, what it shows and where its buttons lead. Most tests begin
 * with man(), which waits out the start-up popups and the home banner request so that a later
 * popup does not land in the middle of that chain. The body and text helpers build message maps
 * and read dialog labels. toast waits for a given toast. scroll, pull and hint drive the home
 * recommend list, and link searches a window's view tree for a linked text. Waiting is done by
 * host.runUntil polls with timeouts, not fixed sleeps.
 */
package com.selsano.www.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.bean.UserInfoBean;
import com.selsano.www.dialog.AdDialog;
import com.selsano.www.dialog.AuthInviteDialog;
import com.selsano.www.dialog.ChatGiftDialog;
import com.selsano.www.dialog.GreetBoyDialog;
import com.selsano.www.dialog.LevelDialog;
import com.selsano.www.dialog.LiveGuideDialog;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.dialog.UserPropObtainCloseDialog;
import com.selsano.www.dialog.UserPropObtainDialog;
import com.selsano.www.dialog.VipOpenDialog;
import com.selsano.www.dialog.VipRenewDialog;
import com.selsano.www.call.activity.MatchVideoActivity;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.bean.CallUserBean;
import com.selsano.www.live.activity.LiveAudienceActivity;
import com.google.gson.JsonObject;
import com.selsano.www.dialog.NewUserSignDialog;
import com.selsano.www.dialog.RedPacketV2Dialog;
import com.selsano.www.dialog.UserPropTipsDialog;
import com.selsano.www.dialog.UserSteerDialog;
import com.selsano.www.dialog.VipRenew2Dialog;
import com.selsano.www.home.adapter.BoyRecommendAdapter;
import com.selsano.www.home.fragment.BoyRecommendFragment;
import com.selsano.www.mine.activity.AuthActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.mine.activity.LikeActivity;
import com.selsano.www.mine.activity.VipCenterActivity;
import com.selsano.www.web.utils.JumpRequestUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Backend;

/** The server's and the operators' own popups (serverMessage), each on the screen on top, and what their buttons do. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ServerPopupsTest {

    /** A new man signed up, his start-up popups (the newcomer's sign-in) closed, as a user does first. */
    private static AppHost man() {
        AppHost host = TestSession.login("male");
        // Records the call count before the close tap, so the wait below only sees requests made
        // after it; an earlier /banner/list would otherwise end the wait at once.
        int from = Backend.current().calls().size();
        host.tap(host.showing(NewUserSignDialog.class).findViewById(R.id.ivClose));
        // The greeting (when women are online) and then the home advert's request end the chain.
        host.runUntil(() -> {
            // The greeting popup may or may not appear, so each poll closes it whenever it is the
            // latest dialog and still showing.
            if (ShadowDialog.getLatestDialog() instanceof GreetBoyDialog && ShadowDialog.getLatestDialog().isShowing())
                ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
            List<String> calls = Backend.current().calls();
            // Only the tail from index from onward is searched; for example, with 12 calls logged
            // before the tap, entries 12 onward are checked.
            return calls.subList(from, calls.size()).contains("/banner/list");
        }, 20_000);
        // Lets remaining start-up work run, bounded at five seconds, before the test pushes its
        // own messages.
        host.runQuiet(500, 5_000);
        return host;
    }

    private static long me() {
        // The logged-in user's id, used as the recipient of the pushed messages.
        return AppUserManager.getInstance().getMyUid();
    }

    private static Map<String, Object> body(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Pairs alternate keys and values in insertion order: body("a", 1, "b", 2) gives {a=1,
        // b=2}, and body() gives an empty map. An odd argument count throws
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String text(android.app.Dialog d, int id) {
        // Fails with a cast or null-pointer exception if the id is not a TextView inside the
        // dialog.
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void toast(AppHost host, String text) {
        // Both the latest shadow toast and its view must exist before AppHost.lastToast() is
        // compared, so a toast without a view never matches.
        host.runUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && org.robolectric.shadows.ShadowToast.getLatestToast().getView() != null && text.equals(AppHost.lastToast()), 10_000);
    }

    @Test
    public void redPacketPaysItsRewardOnce() {
        AppHost host = man();
        String token = AppUserManager.getInstance().getToken();
        // The balance is read before the message is pushed, so the later check measures only this
        // packet.
        long before = TestSession.coins(token);
        // Sender 0 stands for the server. The desc promises 100 coins, which the final assertion
        // checks against the balance.
        Backend.current().serverMessage(me(), 0, "RED_PACKET", body("type", "JOB", "name", "NEWER_PACKET", "title", "新人红包", "desc", "送你100金币"));
        RedPacketV2Dialog packet = host.showing(RedPacketV2Dialog.class);
        assertEquals("新人红包", text(packet, R.id.redPacketTitle));
        // The packet is claimed by tapping its background image.
        host.tap(packet.findViewById(R.id.redPacketBg));
        toast(host, "领取成功");
        // This is checked after the success toast, when the claim request has already been
        // answered.
        assertFalse(packet.isShowing());
        // Exactly one payout is expected; a second one would show as before + 200.
        assertEquals(before + 100, TestSession.coins(token));
    }

    @Test
    public void inviteLinkInHerChatTipIsToasted() {
        AppHost host = TestSession.login("male");
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        long herId = her.getUser().getUserId();
        // Opens her chat by the app's chat-jump route, passing her id as a string.
        JumpRequestUtils.enterChatActivity((FragmentActivity) host.top(), String.valueOf(herId));
        MsgChatActivity chat = host.reach(MsgChatActivity.class);
        Backend.current().serverMessage(me(), herId, "USER_TIPS",
                body("text", "对方未认证，请注意核实身份，<a href='friendto://invite_auth?tid=" + herId + "'>邀请她认证</a>"));
        // The tip arrives asynchronously, so the whole chat window is polled until some view holds
        // the link's words.
        host.runUntil(() -> link(chat.getWindow().getDecorView(), "邀请她认证") != null, 10_000);
        TextView tip = link(chat.getWindow().getDecorView(), "邀请她认证");
        Spanned text = (Spanned) tip.getText();
        // Calls the first ClickableSpan's onClick directly, standing in for a tap on the linked
        // words; this needs at least one span in the text.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        toast(host, "已邀请对方认证");
    }

    @Test
    public void invitedWomanIsAskedToAuthenticate() throws Exception {
        AppHost host = TestSession.login("female");
        UserInfoBean him = TestSession.other(host, "小明", "male");
        com.google.gson.JsonObject p = new com.google.gson.JsonObject();
        p.addProperty("theirId", me());
        // He posts the invite with her id as theirId. The resulting AuthInviteDialog on her screen
        // has to come back from the server, since the app itself sends nothing here.
        TestSession.post("/friend/chat/inviteAuth", him.getAccessToken(), p); // his tap on his phone
        AuthInviteDialog invite = host.showing(AuthInviteDialog.class);
        assertEquals("邀请实名认证", text(invite, R.id.tvTitle));
        assertEquals("去认证", text(invite, R.id.dialogConfirm));
        host.tap(invite.findViewById(R.id.dialogConfirm));
        // The confirm button leads her to AuthActivity.
        host.reach(AuthActivity.class);
    }

    @Test
    public void chatRewardGiftIsSentOnFromTheBag() {
        AppHost host = man();
        UserInfoBean her = TestSession.other(host, "小雅", "female");
        long herId = her.getUser().getUserId();
        // sendUid names her as the receiver, and gift nests its own map: gid 1, one 玫瑰.
        Backend.current().serverMessage(me(), 0, "CHAT_REWARD_GIFT", body("title", "聊天奖励", "desc", "送她一朵玫瑰吧",
                "btnTitle", "赠送", "sendUid", herId, "gift", body("gid", 1, "giftName", "玫瑰", "count", 1)));
        ChatGiftDialog gift = host.showing(ChatGiftDialog.class);
        assertEquals("聊天奖励", text(gift, R.id.dialog_chat_gift_title));
        // Confirming sends the gift, which the success toast and the closed dialog then confirm.
        host.tap(gift.findViewById(R.id.dialog_confirm));
        toast(host, "赠送成功");
        assertFalse(gift.isShowing());
    }

    @Test
    public void guidePopupsFollowTheirLinks() {
        AppHost host = man();
        Backend.current().serverMessage(me(), 0, "USER_GUIDE", body("title", "开通会员", "content", "会员每天送聊天卡", "btnText", "去看看",
                "deeplink", "friendto://vipcenter"));
        UserSteerDialog steer = host.showing(UserSteerDialog.class);
        assertEquals("去看看", text(steer, R.id.tvBtn));
        host.tap(steer.findViewById(R.id.tvBtn));
        // VIP centre is finished so that MainActivity is back on top before the next popup is
        // pushed.
        host.reach(VipCenterActivity.class).finish();
        host.reach(MainActivity.class);

        // time is 600_000 ms, ten minutes, which the dialog counts down from.
        Backend.current().serverMessage(me(), 0, "USER_PROP_TIPS", body("cardName", "视频卡", "cardDesc", "免费视频1分钟", "btnText", "去使用",
                "timeDesc", "后失效", "time", 600_000, "deeplink", "friendto://vipcenter"));
        UserPropTipsDialog tips = host.showing(UserPropTipsDialog.class);
        assertEquals("视频卡", text(tips, R.id.dialogName));
        // Once the first second has passed, 599 s remain, which reads as minute 09.
        host.runUntil(() -> text(tips, R.id.tvMin).equals("09"), 5_000); // ten minutes from now, counting down
        host.tap(tips.findViewById(R.id.dialogConfirm));
        host.reach(VipCenterActivity.class).finish();
        host.reach(MainActivity.class);

        // The content is an operator picture of 540 by 720 with a fill colour; tapping the image
        // follows the deeplink.
        Backend.current().serverMessage(me(), 0, "TOAST_IMG", body("content", Backend.current().opsPicture("ad_vip", 540, 720, 0xFFF5A623),
                "deeplink", "friendto://vipcenter"));
        AdDialog ad = host.showing(AdDialog.class);
        host.tap(ad.findViewById(R.id.dialog_ad_img));
        host.reach(VipCenterActivity.class);
    }

    /** A tips card held back before it shows (as DialogManager holds it under a floating window) counts down from its deadline, the wait taken off once. */
    @Test
    public void heldBackPropTipsCountFromTheirDeadline() {
        AppHost host = man();
        // The bean is built by hand and the dialog constructed directly, so the delay before
        // show() can be controlled.
        com.selsano.www.message.bean.MsgUserPropTipsBean bean = new com.selsano.www.message.bean.MsgUserPropTipsBean();
        bean.setCardName("视频卡");
        bean.setCardDesc("免费视频1分钟");
        bean.setBtnText("去使用");
        // Here time is a deadline on the device clock, ten minutes from now.
        bean.setTime(android.os.SystemClock.elapsedRealtime() + 600_000);
        UserPropTipsDialog tips = new UserPropTipsDialog((FragmentActivity) host.top(), bean);
        long held = android.os.SystemClock.elapsedRealtime();
        // Keeps the dialog unshown for eight seconds of device time.
        host.runUntil(() -> android.os.SystemClock.elapsedRealtime() - held >= 8_000, 15_000);
        tips.show();
        // 8 s of the 600 s are gone, so 592 s remain, shown as 09:52.
        host.runUntil(() -> text(tips, R.id.tvMin).equals("09"), 5_000);
        long shown = android.os.SystemClock.elapsedRealtime();
        host.runUntil(() -> android.os.SystemClock.elapsedRealtime() - shown >= 1_000, 5_000);
        // After one more second about 591 s remain, so the minutes still read 09.
        assertEquals("09", text(tips, R.id.tvMin));
        // The seconds should be near 51. The lower bound of 44 leaves slack but fails if the
        // eight-second wait were subtracted twice: 600 − 16 − 1 = 583 s, shown as 09:43.
        assertTrue(text(tips, R.id.tvSecond), Integer.parseInt(text(tips, R.id.tvSecond)) >= 44);
    }

    @Test
    public void upgradeAndRenewalPopups() {
        AppHost host = man();
        // A USER_UPGRADE message with type 2 and level 3 should produce the title 财富：, asserted
        // below.
        Backend.current().serverMessage(me(), 0, "USER_UPGRADE", body("type", 2, "level", 3, "content", "恭喜你财富等级提升"));
        LevelDialog level = host.showing(LevelDialog.class);
        assertEquals("恭喜你财富等级提升", text(level, R.id.dialog_level_content));
        assertEquals("财富：", text(level, R.id.dialog_level_title));
        // The close button dismisses the level dialog.
        host.tap(level.findViewById(R.id.dialog_close));
        assertFalse(level.isShowing());

        // His plan near its end: the renewal counts down from ten minutes, and its offer counts on from there.
        Backend.current().serverMessage(me(), 0, "VIP_GIFT_CARD", body("cardMode", 1, "showTime", true,
                "content", Backend.current().opsPicture("vip_discount", 600, 120, 0xFFF5A623), "cardList", List.of(body("name", "视频卡", "count", 1))));
        // cardMode 1 with showTime true raises VipRenewDialog. The same message with showTime
        // false, in vipGiftCardOffersItsFreeVideo, raises VipOpenDialog instead.
        VipRenewDialog near = host.showing(VipRenewDialog.class);
        host.runUntil(() -> text(near, R.id.tvMin).equals("09"), 5_000);
        host.tap(near.findViewById(R.id.dialogConfirm));
        // Confirming the renewal opens RechargeVipDialog on top of it, while the renewal stays
        // open underneath.
        RechargeVipDialog offer = host.showing(RechargeVipDialog.class);
        // The offer's hour field reading 09 is the test's check that it shows its own countdown.
        host.runUntil(() -> text(offer, R.id.tvHour).equals("09"), 5_000);
        host.tap(offer.findViewById(R.id.ivClose));
        // Once the offer is closed, the renewal still underneath is cancelled, and it must close.
        host.tap(near.findViewById(R.id.dialogCancel));
        assertFalse(near.isShowing());

        // The price is 38 of an original 68, with time 3_600_000 ms, one hour.
        Backend.current().serverMessage(me(), 0, "VIP_RENEWAL_GUIDE", body("originalPrice", 68, "price", 38, "time", 3_600_000));
        VipRenew2Dialog renew = host.showing(VipRenew2Dialog.class);
        // The discounted price is what the dialog shows.
        assertEquals("38", text(renew, R.id.vipDiscountedPriceTv));
        host.tap(renew.findViewById(R.id.dialogConfirm));
        host.reach(VipCenterActivity.class);
    }

    @Test
    public void likeRecordDotsMineUntilLikesMeOpens() {
        AppHost host = TestSession.login("male");
        // The fifth tab's red dot is looked up once; the same view is checked at the end.
        View dot = host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_red);
        // A LIKE_RECORD message must light the dot on its own, without any popup.
        Backend.current().serverMessage(me(), 0, "LIKE_RECORD", body("text", "有人喜欢了你"));
        host.runUntil(() -> dot.getVisibility() == View.VISIBLE, 10_000);
        host.tap(host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        // The mine page's like-me entry is polled for, because it appears only after the tab
        // switch takes effect.
        host.runUntil(() -> host.top().findViewById(R.id.mineLikeMeLayout) != null, 10_000);
        host.tap(host.top().findViewById(R.id.mineLikeMeLayout));
        host.reach(LikeActivity.class);
        // Opening the like page must hide the dot; either INVISIBLE or GONE passes.
        assertTrue(dot.getVisibility() != View.VISIBLE);
    }

    @Test
    public void vipGiftCardOffersItsFreeVideo() {
        AppHost host = man();
        Backend.current().serverMessage(me(), 0, "VIP_GIFT_CARD", body("cardMode", 1, "showTime", false,
                "cardList", List.of(body("name", "视频卡", "count", 1, "label", "会员专享"))));
        VipOpenDialog open = host.showing(VipOpenDialog.class);
        assertEquals("立即免费视频", text(open, R.id.dialogConfirmText));
        host.tap(open.findViewById(R.id.dialogConfirm));
        // Confirming starts a match video call.
        host.reach(MatchVideoActivity.class);
    }

    @Test
    public void lightningCardCallsTheChosenWoman() throws Exception {
        AppHost host = man();
        JsonObject her = TestSession.signUp("female");
        long herId = her.getAsJsonObject("user").get("userId").getAsLong();
        // The card's user list holds her id; that is the woman the call must go to.
        Backend.current().serverMessage(me(), 0, "GIVE_LIGHTNING_VIDEO_CARD", body("cardTitle", "闪电视频卡", "btnPrice", "免费",
                "time", 600_000, "user", List.of(body("userId", herId, "name", "小雅", "gender", "female"))));
        UserPropObtainDialog card = host.showing(UserPropObtainDialog.class);
        assertEquals("闪电视频卡", text(card, R.id.dialogCardTitle));
        // He allowed the camera and the microphone before.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // The × does not simply dismiss the card; it raises UserPropObtainCloseDialog, which
        // counts on from ten minutes.
        host.tap(card.findViewById(R.id.dialogClose)); // the × asks again, counting on
        UserPropObtainCloseDialog close = host.showing(UserPropObtainCloseDialog.class);
        host.runUntil(() -> text(close, R.id.tvMin).equals("09"), 5_000);
        host.tap(close.findViewById(R.id.dialogConfirm));
        // The call starts asynchronously, so the host is polled until TRTCCallVideoActivity is on
        // top.
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        // The call activity's key_call_user extra must name her, the one from the card's user
        // list.
        assertEquals(herId, ((CallUserBean) host.top().getIntent().getSerializableExtra("key_call_user")).getUserId());
    }

    @Test
    public void liveGuideOnTheMessagesTabEntersTheRoom() throws Exception {
        AppHost host = man();
        JsonObject her = TestSession.signUp("female");
        JsonObject title = new JsonObject();
        title.addProperty("liveTitle", "晚安电台");
        // Her live show is started first; the livingId it returns is what the popup carries and
        // the audience screen must receive.
        long livingId = TestSession.post("/live/on", her.get("accessToken").getAsString(), title)
                .getAsJsonObject("data").get("livingId").getAsLong();
        // The popup is pushed while he is on the messages tab, once things have settled there.
        TestSession.openMessagesTab(host);
        host.runQuiet(500, 5_000);
        // Her user id is the sender, and the room is the live show she just started.
        Backend.current().serverMessage(me(), her.getAsJsonObject("user").get("userId").getAsLong(), "LIVING_GUIDE_POPUP",
                body("livingId", livingId, "liveTitle", "晚安电台", "watchedNum", 3, "liveCoverUrl", ""));
        LiveGuideDialog guide = host.showing(LiveGuideDialog.class);
        assertEquals("晚安电台", text(guide, R.id.liveGuideTitle));
        // A watchedNum of 3 is shown as "3人正在观看".
        assertEquals("3人正在观看", text(guide, R.id.liveGuideSubtitle));
        host.tap(guide.findViewById(R.id.liveGuideConfirmLayout));
        // The default 0 means a missing extra fails the comparison.
        assertEquals(livingId, host.reach(LiveAudienceActivity.class).getIntent().getLongExtra("livingId", 0));
    }

    /**
     * While the operators subsidise his video calls with the woman on his list's first row, the video guide
     * takes the place of that row's greet hint; VIDEO_SUBSIDY_END puts the hint back, and a pull keeps it.
     * (The guide is an SVGA, which the stand-in player never decodes, so only the hint's place is seen.)
     */
    @Test
    public void videoSubsidyEndPutsTheGreetHintBackOnHisList() throws Exception {
        // She is signed up before he logs in, so his recommend list has at least one row.
        TestSession.signUp("female");
        AppHost host = man();
        RecyclerView list = TestSession.homeList(host, BoyRecommendFragment.class);
        BoyRecommendAdapter rows = (BoyRecommendAdapter) list.getAdapter();
        host.runUntil(() -> !rows.getDataList().isEmpty(), 10_000);
        // The greet animation is marked only after a scroll comes to rest.
        scroll(host, list);
        assertTrue(rows.getDataList().get(0).isGreetAnim());
        assertTrue(hint(list).isShown());

        // The subsidy is set on the first row's user; the pull below reloads the list, so the row
        // picks up the server's flag.
        Backend.current().videoSubsidy(me(), rows.getDataList().get(0).getUserId());
        pull(host, list);
        scroll(host, list);
        // Both flags are set together, and the video guide hides the greet hint.
        assertTrue(rows.getDataList().get(0).isShowVideoGuideAni() && rows.getDataList().get(0).isGreetAnim());
        assertFalse(hint(list).isShown());

        // An empty body is enough; the message type alone ends the subsidy.
        Backend.current().serverMessage(me(), 0, "VIDEO_SUBSIDY_END", body());
        // The hint comes back without a pull, in response to the message itself.
        host.runUntil(() -> hint(list).isShown(), 10_000);
        pull(host, list);
        scroll(host, list);
        // After a reload, the guide flag stays off and the greet flag stays on.
        assertTrue(!rows.getDataList().get(0).isShowVideoGuideAni() && rows.getDataList().get(0).isGreetAnim());
        assertTrue(hint(list).isShown());
    }

    /** The greet hint (ivGreet) of the list's first row, laid out. */
    private static View hint(RecyclerView list) {
        // Lays out the list first, so row 0 has a view holder; without one the next line throws a
        // NullPointerException.
        AppHost.layOut(list);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivGreet);
    }

    /**
     * He scrolls the list a little: once it rests, the first row he fully sees is the one the greeting animates
     * (a first page under 11 rows marks none by itself).
     */
    private static void scroll(AppHost host, RecyclerView list) {
        // A one-pixel scroll is enough to start and then end a scroll, which is what marks the
        // row.
        list.smoothScrollBy(0, 1);
        host.runUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE, 5_000);
        // Lets work started at rest finish, bounded at five seconds.
        host.runQuiet(500, 5_000);
    }

    /** He pulls the list down: it loads again from the server. */
    private static void pull(AppHost host, RecyclerView list) {
        // The wait below reads this same list object, so it relies on the adapter refilling it in
        // place.
        List<UserInfoBean.UserBean> rows = ((BoyRecommendAdapter) list.getAdapter()).getDataList();
        // The old first row is kept by reference; the reload counts as done only once a different
        // object sits at index 0.
        Object before = rows.get(0);
        View view = list;
        while (!(view instanceof SmartRefreshLayout)) view = (View) view.getParent();
        SmartRefreshLayout pull = (SmartRefreshLayout) view;
        pull.autoRefresh();
        // The refresh layout's state returns to None once the refresh is over.
        host.runUntil(() -> !rows.isEmpty() && rows.get(0) != before && pull.getState() == RefreshState.None, 10_000);
        host.runQuiet(500, 5_000);
    }

    /** The text view under v whose text holds that link's words. */
    private static TextView link(View v, String words) {
        // Depth-first, in child order: the first TextView whose text is Spanned and contains the
        // words wins, so plain text holding the same words is skipped.
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned && ((TextView) v).getText().toString().contains(words))
            return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = link(((ViewGroup) v).getChildAt(i), words);
                if (t != null) return t;
            }
        // Returns null when no view in the tree matches, which runUntil treats as not yet.
        return null;
    }
}
