package com.selsano.www.live;

import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.recharge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.dialog.CommBottomDialog;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.widget.CustomBottomNavigation;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.dialog.LiveRealDialog;
import com.selsano.www.dialog.LiveUserInfoDialog;
import com.selsano.www.dialog.LiveWishDialog;
import com.selsano.www.live.activity.LiveAnchorActivity;
import com.selsano.www.live.activity.LiveApplyActivity;
import com.selsano.www.live.activity.LiveAnchorFinishActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class LiveAnchorTest {
    private static final String HER_PHONE = "13600000001";
    private static final String HIS_PHONE = "13600000002";

    /** A woman signs up, is certified by the operators, goes on air from the live tab and ends the live; its summary counts his visit and his rose. */
    @Test
    public void sheGoesOnAirAndEndsTheLive() throws IOException {
        AppHost host = TestSession.login("male");
        String his = AppUserManager.getInstance().getToken();

        // She signs up on this phone: without real-name auth the pre-live page stops her.
        TestSession.login(host, HER_PHONE, "小美", "female");
        goLive(host);
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof LiveRealDialog, 10_000);

        // The operators approve her auth; she logs in again and the pre-live page checks her live permission.
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        TestSession.login(host, HER_PHONE, "小美", "female");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        goLive(host);
        host.runUntil(() -> Backend.current().calls().contains("/live/pre"), 10_000);
        assertTrue(Backend.current().calls().contains("/live/get/permissionInfo"));

        // Confirmed, she is on air: his live list shows her room, her on-air timer shows once the stream publishes.
        LiveAnchorActivity anchor = (LiveAnchorActivity) host.top();
        anchor.findViewById(R.id.tvBegin).performClick();
        confirm(host);
        host.runUntil(() -> ((TextView) anchor.findViewById(R.id.liveTime)).length() > 0, 10_000);
        String list = post("/live/list/girl", his, new JsonObject()).getAsJsonObject("data").get("girls").toString();
        assertTrue(list.contains("\"userId\":" + AppUserManager.getInstance().getMyUid()));

        // He enters her room and sends her a rose.
        recharge(his, "AC6");
        JsonObject room = new JsonObject();
        room.addProperty("livingId", LoveApplication.getInstance().getLivingId());
        post("/live/entry", his, room);
        JsonObject gift = new JsonObject();
        gift.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        gift.addProperty("gid", 1);
        gift.addProperty("count", 1);
        gift.addProperty("livingId", LoveApplication.getInstance().getLivingId());
        assertEquals("S_OK", post("/gift/send", his, gift).get("code").getAsString());

        // She ends the live: the finish page sums it up.
        anchor.findViewById(R.id.liveClose).performClick();
        confirm(host);
        host.runUntil(() -> host.top() instanceof LiveAnchorFinishActivity
                && "小美".equals(((TextView) host.top().findViewById(R.id.tvName)).getText().toString()), 10_000);
        // The finish page counts him among the viewers and the rose's coins as her charm.
        assertEquals("1", ((TextView) host.top().findViewById(R.id.tvWatchNum)).getText().toString());
        assertEquals("20", ((TextView) host.top().findViewById(R.id.tvCharm)).getText().toString());
    }

    /**
     * On air, she opens her wish list from the offered gifts, each row with its gift's picture; his
     * gift of that kind in her room shows in her chat and fills her wish.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void herWishIsFilledByAGift() throws IOException {
        AppHost host = TestSession.login("male");
        String his = AppUserManager.getInstance().getToken();
        recharge(his, "AC30");
        LiveAnchorActivity anchor = onAir(host, "13600000003");
        long herId = AppUserManager.getInstance().getMyUid();

        host.tap(anchor.findViewById(R.id.wishNormalImg));
        host.runUntil(() -> shown(LiveWishDialog.class) != null, 10_000);
        Dialog wish = shown(LiveWishDialog.class);
        RecyclerView offered = wish.findViewById(R.id.dialogWishList);
        host.runUntil(() -> offered.getChildCount() > 0 && AppHost.showsPicture(offered.getChildAt(0).findViewById(R.id.itemWishGiftIcon)), 10_000);
        host.tap(wish.findViewById(R.id.dialogWishOpen));
        host.runUntil(() -> wishes(his, herId).size() > 0, 10_000);

        // The cheapest wished gift, as many as she wishes for (a rose, up to 9 × 20 coins).
        JsonObject wanted = cheapest(wishes(his, herId));
        JsonObject gift = new JsonObject();
        gift.addProperty("source", 1);
        gift.addProperty("theirId", herId);
        gift.addProperty("gid", wanted.get("giftSaleId").getAsInt());
        gift.addProperty("count", wanted.get("wishNum").getAsInt());
        gift.addProperty("livingId", LoveApplication.getInstance().getLivingId());
        assertEquals("S_OK", post("/gift/send", his, gift).get("code").getAsString());
        host.runUntil(() -> LiveRoomTest.chatShows(anchor, "送给"), 10_000);
        assertEquals(wanted.get("wishNum").getAsInt(), cheapest(wishes(his, herId)).get("progressNum").getAsInt());
    }

    private static JsonObject cheapest(JsonArray wishes) {
        JsonObject min = null;
        for (JsonElement w : wishes)
            if (min == null || w.getAsJsonObject().get("price").getAsInt() < min.get("price").getAsInt()) min = w.getAsJsonObject();
        return min;
    }

    private static JsonArray wishes(String token, long herId) {
        JsonObject p = new JsonObject();
        p.addProperty("targetUserId", herId);
        try {
            return post("/liveWishList/liveWishListInfo", token, p).getAsJsonObject("data").getAsJsonArray("liveWishListGiftList");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The apply page (its link, as the live-permission dialog opens it) lets no application out
     * until the operators approved his real name; then it offers the application.
     */
    @Test
    public void applicationWaitsForRealName() {
        AppHost host = TestSession.login("male");
        TestSession.login(host, HIS_PHONE, "阿强", "male");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://liveapply", 0L);
        host.runUntil(() -> host.top() instanceof LiveApplyActivity, 10_000);
        Activity apply = host.top();
        assertTrue(((TextView) apply.findViewById(R.id.tvContent1)).getText().toString().startsWith("您未符合开播条件"));
        apply.findViewById(R.id.ivApply).performClick();
        host.runUntil(() -> Backend.current().calls().contains("/live/get/permissionInfo"), 10_000);
        assertFalse(Backend.current().calls().contains("/live/permission/apply"));

        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        TestSession.login(host, HIS_PHONE, "阿强", "male");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://liveapply", 0L);
        host.runUntil(() -> host.top() instanceof LiveApplyActivity && host.top() != apply, 10_000);
        assertTrue(((TextView) host.top().findViewById(R.id.tvContent1)).getText().toString().startsWith("您已符合开播条件"));
    }

    /** On air, she kicks a viewer from the manage menu of his user card: the room no longer counts him. */
    @Test
    public void sheKicksAViewerOut() throws IOException {
        AppHost host = TestSession.login("male");
        String his = AppUserManager.getInstance().getToken();
        long hisId = AppUserManager.getInstance().getMyUid();
        LiveAnchorActivity anchor = onAir(host, "13600000004");
        JsonObject room = new JsonObject();
        room.addProperty("livingId", LoveApplication.getInstance().getLivingId());
        post("/live/entry", his, room);
        assertEquals(1, post("/live/visitUser", his, room).getAsJsonObject("data").get("onLineNum").getAsInt());

        // His card, as a tap on his chat line opens it; its manage menu: ban, report, kick, block.
        anchor.getPresenter().liveUserInfo(false, LoveApplication.getInstance().getLivingId(), hisId);
        host.runUntil(() -> shown(LiveUserInfoDialog.class) != null, 10_000);
        shown(LiveUserInfoDialog.class).findViewById(R.id.dialogManage).performClick();
        host.runUntil(() -> shown(CommBottomDialog.class) != null, 10_000);
        RecyclerView menu = shown(CommBottomDialog.class).findViewById(com.fenlenia.comm.R.id.list_recycler);
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 720, menu.getMeasuredHeight());
        menu.getChildAt(2).performClick();
        confirm(host);
        host.runUntil(() -> {
            try {
                return post("/live/visitUser", his, room).getAsJsonObject("data").get("onLineNum").getAsInt() == 0;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }, 10_000);
    }

    private static Dialog shown(Class<? extends Dialog> kind) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> kind.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    /** She (certified by the operators) goes on air from the live tab; her room once it publishes. */
    private static LiveAnchorActivity onAir(AppHost host, String phone) {
        TestSession.login(host, phone, "小美", "female");
        Backend.current().approveAuth(AppUserManager.getInstance().getMyUid());
        TestSession.login(host, phone, "小美", "female");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        goLive(host);
        LiveAnchorActivity anchor = (LiveAnchorActivity) host.top();
        anchor.findViewById(R.id.tvBegin).performClick();
        confirm(host);
        host.runUntil(() -> ((TextView) anchor.findViewById(R.id.liveTime)).length() > 0, 10_000);
        return anchor;
    }

    /** The live tab's go-live button opens the pre-live page. */
    private static void goLive(AppHost host) {
        ((CustomBottomNavigation) host.top().findViewById(R.id.mainNavigation)).setCurrentItem(3);
        host.runUntil(() -> host.top().findViewById(R.id.tvBegin) != null
                && host.top().findViewById(R.id.tvBegin).isShown(), 10_000);
        host.top().findViewById(R.id.tvBegin).performClick();
        host.runUntil(() -> host.top() instanceof LiveAnchorActivity, 10_000);
    }

    private static void confirm(AppHost host) {
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof CommDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCommConfirm).performClick();
    }
}
