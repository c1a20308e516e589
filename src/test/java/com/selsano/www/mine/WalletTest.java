package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.netease.nis.alivedetected.AliveDetector;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.FirstRechargeDialog;
import com.selsano.www.dialog.RechargeAuthDialog;
import com.selsano.www.dialog.RechargeRetainDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.CouponActivity;
import com.selsano.www.mine.activity.RechargeActivity;
import com.selsano.www.web.PageRouter;
import com.selsano.www.mine.activity.RechargeAuthActivity;
import com.selsano.www.mine.activity.VipWearActivity;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.web.activity.WebViewActivity;
import com.selsano.www.web.activity.WebViewNoTitleActivity;
import com.selsano.www.widget.AppCompatEditTextLogin;
import com.fenlenia.comm.mmkv.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

/** Issue 22: the first recharge (job 58), dress-up (60), coupons (61), recharge auth (62), the Mine rows' pages (63). */
@RunWith(StandInRunner.class)
public class WalletTest {
    private AppHost host;

    private <T extends Activity> T reach(Class<T> cls) {
        host.runUntil(() -> cls.isInstance(host.top()), 20_000);
        return cls.cast(host.top());
    }

    private <T extends Dialog> T dialog(Class<T> cls) {
        host.runUntil(() -> cls.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return cls.cast(ShadowDialog.getLatestDialog());
    }

    private static void click(View v) {
        assertTrue(v.performClick());
    }

    /** Opens the recharge page and waits for its catalog (the user's coins shown). */
    private RechargeActivity recharge(String source) {
        RechargeActivity.Companion.openActivity(host.top(), source);
        RechargeActivity page = reach(RechargeActivity.class);
        TextView coins = page.findViewById(R.id.tvCoin1);
        host.runUntil(() -> coins.getText().length() > 0 && !coins.getText().toString().equals("null"), 10_000);
        return page;
    }

    @Test
    public void aNewUserIsOfferedTheFirstRechargeAndPaysItThroughTheProvider() {
        host = TestSession.login("male");
        recharge("mine");
        FirstRechargeDialog offer = dialog(FirstRechargeDialog.class);
        TextView total = offer.findViewById(R.id.tvTotal);
        host.runUntil(() -> total.getText().length() > 0, 10_000);
        click(offer.findViewById(R.id.ivZFB));
        click(offer.findViewById(R.id.ivRecharge));
        host.runUntil(() -> Backend.current().unpaidOrders().size() == 1, 10_000);
        assertTrue(Backend.current().paid(Backend.current().unpaidOrders().get(0)));

        // Back from the pay page: the first recharge's coins show, and the offer is gone.
        WebViewActivity.newIntent(host.top(), "https://web.app.example/pay", 0L);
        reach(WebViewActivity.class).finish();
        RechargeActivity page = reach(RechargeActivity.class);
        TextView coins = page.findViewById(R.id.tvCoin1);
        host.runUntil(() -> coins.getText().toString().equals("120"), 10_000);
        assertEquals(View.GONE, page.findViewById(R.id.clBanner).getVisibility());
    }

    /** Whether a view under v shows the text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView t && v.isShown() && text.contentEquals(t.getText())) return true;
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) if (shows(g.getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void theFirstRechargeGivesTheOperatorsCouponListedAsUsable() {
        host = TestSession.login("male");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://appfirstcharge", 0L);
        FirstRechargeDialog offer = dialog(FirstRechargeDialog.class);
        host.runUntil(() -> ((TextView) offer.findViewById(R.id.tvTotal)).getText().length() > 0, 10_000);
        click(offer.findViewById(R.id.ivRecharge));
        host.runUntil(() -> Backend.current().unpaidOrders().size() == 1, 10_000);
        Backend.current().paid(Backend.current().unpaidOrders().get(0));

        CouponActivity.Companion.openActivity(host.top(), 0);
        CouponActivity coupons = reach(CouponActivity.class);
        host.runUntil(() -> shows(coupons.getWindow().getDecorView(), "首充会员券"), 10_000);
    }

    @Test
    public void aUserWithoutVipWearsTheFreeFrameButNotTheVipOne() {
        host = TestSession.login("female");
        host.top().startActivity(new Intent(host.top(), VipWearActivity.class));
        VipWearActivity wear = reach(VipWearActivity.class);
        RecyclerView frames = wear.findViewById(R.id.rvWear);
        TextView button = wear.findViewById(R.id.tvSub);
        host.runUntil(() -> frames.getChildCount() == 2, 10_000);

        click(frames.getChildAt(1));
        assertEquals("参与活动", button.getText().toString());
        host.runUntil(() -> !frames.hasPendingAdapterUpdates() && !frames.isLayoutRequested(), 5_000);
        click(frames.getChildAt(0));
        assertEquals("佩戴", button.getText().toString());
        click(button);
        host.runUntil(() -> "卸下".contentEquals(button.getText()), 10_000);
    }

    /** Taps the Mine tab's row and returns the web page URL it opens. */
    private String pageOf(int row, Class<? extends Activity> web) {
        View v = host.top().findViewById(row);
        host.runUntil(v::isShown, 10_000);
        click(v);
        Activity page = reach(web);
        String url = page.getIntent().getStringExtra(WebViewActivity.KEY_URL);
        page.finish();
        host.runUntil(() -> host.top() != page, 5_000);
        return url;
    }

    @Test
    public void theMineRowsShowCreditAndTheMoneyCardAndOpenTheirPages() {
        host = TestSession.login("female");
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        host.runUntil(() -> host.top().findViewById(R.id.tvCreditPoint) != null
                && "信誉分: 100".contentEquals(((TextView) host.top().findViewById(R.id.tvCreditPoint)).getText()), 10_000);
        host.runUntil(() -> "最高得900金币".contentEquals(((TextView) host.top().findViewById(R.id.tvMoneyCardTime)).getText()), 10_000);

        String h5 = "https://web.app.example";
        assertEquals(h5 + "/withdraw/2024earnings/index.html", pageOf(R.id.mine_income_layout, WebViewActivity.class));
        assertEquals(h5 + "/myLevel/index.html?type=0", pageOf(R.id.mineLevelLayout, WebViewActivity.class));
        assertEquals(h5 + "/creditScore/yl_info.html", pageOf(R.id.mineCreditLayout, WebViewActivity.class));
        assertEquals(h5 + "/moneySaveCard/index.html", pageOf(R.id.clMoneyCard, WebViewNoTitleActivity.class));
    }

    @Test
    public void leavingTheRechargePageUnpaidOffersTheFirstRechargeOnce() {
        host = TestSession.login("male");
        RechargeActivity page = recharge("wallet");
        long uid = AppUserManager.getInstance().getMyUid();
        host.runUntil(() -> TimeUtils.isToday(MMKVUtils.decodeLongToUid(uid, "mmkv_recharge_retain_time")), 10_000);
        page.onBackPressed();
        RechargeRetainDialog retain = dialog(RechargeRetainDialog.class);
        TextView price = retain.findViewById(R.id.tvPrice);
        assertTrue(price.getText().toString(), price.getText().toString().contains("6"));
    }

    @Test
    public void aRechargeTheOperatorsHoldIsRefusedUntilTheUserPassesRechargeAuth() {
        host = TestSession.login("male");
        shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Backend.current().requireChargeAuth(AppUserManager.getInstance().getMyUid());
        recharge("wallet");
        click(host.top().findViewById(R.id.rechargePayZfb));
        RechargeAuthDialog refused = dialog(RechargeAuthDialog.class);
        assertTrue(Backend.current().unpaidOrders().isEmpty());

        click(refused.findViewById(R.id.authConfirm));
        RechargeAuthActivity auth = reach(RechargeAuthActivity.class);
        host.runUntil(() -> Backend.current().calls().contains("/chargeAuth/getChargeAuthInfo"), 10_000);
        ((AppCompatEditTextLogin) auth.findViewById(R.id.authNameEdit)).setEditText("李华");
        ((AppCompatEditTextLogin) auth.findViewById(R.id.authCardNoEdit)).setEditText("110101199001011234");
        click(auth.findViewById(R.id.authAgreeIcon1));
        // NetEase's liveness check passes on the face page that opens.
        AliveDetector.passes(Backend.current().livenessToken());
        click(auth.findViewById(R.id.authSubmitBtn));

        RechargeActivity page = reach(RechargeActivity.class);
        click(page.findViewById(R.id.rechargePayZfb));
        host.runUntil(() -> Backend.current().unpaidOrders().size() == 1, 10_000);
    }
}
