package com.selsano.www.mine;

import static com.selsano.www.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nis.alivedetected.AliveDetector;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.FirstRechargeDialog;
import com.selsano.www.dialog.PayDialog;
import com.selsano.www.dialog.RechargeAuthDialog;
import com.selsano.www.dialog.RechargeDialog;
import com.selsano.www.dialog.RechargeRetainDialog;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.dialog.UserCouponDialog;
import com.selsano.www.dialog.VipPayWayDialog;
import com.selsano.www.home.activity.HomeBoyFilterActivity;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.home.fragment.MineFragment;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.CouponActivity;
import com.selsano.www.mine.activity.RechargeActivity;
import com.selsano.www.web.PageRouter;
import com.selsano.www.mine.activity.RechargeAuthActivity;
import com.selsano.www.mine.activity.VipCenterActivity;
import com.selsano.www.mine.activity.VipWearActivity;
import com.selsano.www.mine.activity.VisitActivity;
import com.selsano.www.mine.fragment.CouponFragment;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.web.activity.WebViewActivity;
import com.selsano.www.web.activity.WebViewNoTitleActivity;
import com.selsano.www.widget.AppCompatEditTextLogin;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.indicator.title.MyClipPagerTitleView;

import com.selsano.www.dialog.UserCouponTipsDialog;
import com.google.gson.JsonObject;
import org.robolectric.annotation.Config;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import standin.backend.Backend;

/** The first recharge, VIP, dress-up, coupons, recharge auth, the Mine rows' pages. */
@RunWith(StandInRunner.class)
public class WalletTest {
    private AppHost host;

    /** Opens the recharge page and waits for its catalog (the user's coins shown). */
    private RechargeActivity recharge(String source) {
        RechargeActivity.Companion.openActivity(host.top(), source);
        RechargeActivity page = host.reach(RechargeActivity.class);
        TextView coins = page.findViewById(R.id.tvCoin1);
        host.runUntil(() -> coins.getText().length() > 0 && !coins.getText().toString().equals("null"), 10_000);
        return page;
    }

    @Test
    public void aNewUserIsOfferedTheFirstRechargeAndPaysItThroughTheProvider() {
        host = TestSession.login("male");
        RechargeActivity first = recharge("mine");
        FirstRechargeDialog offer = host.showing(FirstRechargeDialog.class);
        TextView total = offer.findViewById(R.id.tvTotal);
        host.runUntil(() -> total.getText().length() > 0, 10_000);
        // Its button reads 立即充值, and each way to pay is named beside its icon.
        assertTrue(AppHost.showsText((View) offer.findViewById(R.id.ivRecharge).getParent(), "立即充值"));
        View wx = offer.findViewById(R.id.ivWx), zfb = offer.findViewById(R.id.ivZFB);
        ViewGroup ways = (ViewGroup) wx.getParent();
        assertTrue(AppHost.showsText(ways.getChildAt(ways.indexOfChild(wx) + 1), "微信支付") && AppHost.showsText(ways.getChildAt(ways.indexOfChild(zfb) + 1), "支付宝支付"));
        // The page's 消费记录 reads dark on its light title bar, clear of the rule icon.
        TextView records = first.findViewById(R.id.titleRightText);
        Rect at = new Rect(), rule = new Rect();
        assertTrue(records.getGlobalVisibleRect(at) && first.findViewById(R.id.ivRule).getGlobalVisibleRect(rule));
        assertTrue(Color.luminance(records.getCurrentTextColor()) < 0.5f && !Rect.intersects(at, rule));
        // The operators' pictures show: the offer's title and the page's first-recharge banner.
        host.runUntil(() -> AppHost.showsPicture(offer.findViewById(R.id.ivTitle))
                && AppHost.showsPicture(first.findViewById(R.id.ivBg)), 10_000);
        click(offer.findViewById(R.id.ivZFB));
        click(offer.findViewById(R.id.ivRecharge));
        host.runUntil(() -> Backend.current().unpaidOrders().size() == 1, 10_000);
        assertTrue(Backend.current().paid(Backend.current().unpaidOrders().get(0)));

        // Back from the pay page: the first recharge's coins show, and the offer is gone.
        WebViewActivity.newIntent(host.top(), "https://web.app.example/pay", 0L);
        host.reach(WebViewActivity.class).finish();
        RechargeActivity page = host.reach(RechargeActivity.class);
        TextView coins = page.findViewById(R.id.tvCoin1);
        host.runUntil(() -> coins.getText().toString().equals("120"), 10_000);
        assertEquals(View.GONE, page.findViewById(R.id.clBanner).getVisibility());
    }

    /** The order the app opens after the given number of unpaid ones (other tests may have left theirs). */
    private String newOrder(int before) {
        host.runUntil(() -> Backend.current().unpaidOrders().size() > before, 10_000);
        List<String> unpaid = Backend.current().unpaidOrders();
        return unpaid.get(unpaid.size() - 1);
    }

    /** The tab strip's title at that index. */
    private static View tabTitle(View strip, int index) {
        List<View> titles = new ArrayList<>();
        collect(strip, MyClipPagerTitleView.class, titles);
        return titles.get(index);
    }

    private static void collect(View v, Class<?> cls, List<View> into) {
        if (cls.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), cls, into);
    }

    /** Whether the coupon page's tab of that state ("N" usable, "Y" used) shows the text. */
    private static boolean couponTabShows(CouponActivity page, String state, String text) {
        return page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CouponFragment
                && state.equals(f.requireArguments().getString("key_type")) && f.getView() != null && AppHost.showsText(f.getView(), text));
    }

    /**
     * The first recharge's VIP coupon is counted down on the Mine tab, listed, picked for a plan in the VIP center and
     * used once the provider says the order is paid; only then is he VIP for the plan's days, and the
     * home filter and the visitors list open for him.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFirstRechargeCouponBuysAPlanInTheVipCenterThatOnlyThePaymentMakesVipAndTheGatesOpen() {
        host = TestSession.login("male");
        int unpaid = Backend.current().unpaidOrders().size();
        PageRouter.jump((FragmentActivity) host.top(), "friendto://appfirstcharge", 0L);
        FirstRechargeDialog offer = host.showing(FirstRechargeDialog.class);
        host.runUntil(() -> ((TextView) offer.findViewById(R.id.tvTotal)).getText().length() > 0, 10_000);
        click(offer.findViewById(R.id.ivRecharge));
        assertTrue(Backend.current().paid(newOrder(unpaid)));
        // His Mine tab counts down to the coupon's expiry.
        click(host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> host.top().findViewById(R.id.ivCouponContent) != null
                && ((TextView) host.top().findViewById(R.id.ivCouponContent)).getText().toString().matches("\\d+:\\d\\d:\\d\\d"), 10_000);

        CouponActivity.Companion.openActivity(host.top(), 0);
        CouponActivity coupons = host.reach(CouponActivity.class);
        host.runUntil(() -> couponTabShows(coupons, "N", "首充会员券"), 10_000);
        coupons.finish();

        // The season plan, with the coupon (10 yuan off an order of 30 or more) picked in the coupon sheet.
        VipCenterActivity.Companion.openActivity(host.top());
        VipCenterActivity center = host.reach(VipCenterActivity.class);
        RecyclerView plans = center.findViewById(R.id.rvPrice);
        host.runUntil(() -> plans.getChildCount() == 3, 10_000);
        // The first privilege's icon shows.
        RecyclerView privileges = center.findViewById(R.id.rvPrivilege);
        host.runUntil(() -> privileges.getChildCount() == 3 && AppHost.showsPicture(privileges.getChildAt(0).findViewById(R.id.ivImage)), 10_000);
        click(plans.getChildAt(1));
        View bar = center.findViewById(R.id.includeOpenBtn);
        TextView total = bar.findViewById(R.id.tvPrice);
        assertEquals("¥78", total.getText().toString());
        assertEquals("1个可用优惠券", ((TextView) bar.findViewById(R.id.tvCoupon)).getText().toString());
        click(bar.findViewById(R.id.llConfirmBtn));
        RecyclerView list = host.showing(UserCouponDialog.class).findViewById(R.id.rvList);
        host.runUntil(() -> list.getChildCount() == 1, 10_000);
        click(list.getChildAt(0));
        host.runUntil(() -> "¥68".contentEquals(total.getText()), 5_000);

        click(center.findViewById(R.id.tvCardBuy));
        VipPayWayDialog pay = host.showing(VipPayWayDialog.class);
        assertEquals("¥68", ((TextView) pay.findViewById(R.id.tvPriceNow)).getText().toString());
        click(pay.findViewById(R.id.ivRule));
        click(pay.findViewById(R.id.llConfirm));
        String order = newOrder(unpaid);
        TextView until = center.findViewById(R.id.tvTime);
        assertEquals("暂未开通会员", until.getText().toString());
        assertFalse(AppUserManager.getInstance().isVip());

        long paidAt = System.currentTimeMillis();
        assertTrue(Backend.current().paid(order));
        String day = TimeUtils.getFormatTime(paidAt + 90 * 86_400_000L, "yyyy-MM-dd");
        host.runUntil(() -> (day + " 到期").contentEquals(until.getText()), 10_000);
        // The expiry may come with the VIP info, before the user's info that stores the VIP state.
        host.runUntil(() -> AppUserManager.getInstance().isVip(), 10_000);
        // Now the button renews: its picture is not the open one's and carries a word on its colour, not a blank box.
        // (The button comes only with the VIP info, which may follow the user's info: so the button is waited for.)
        Bitmap open = BitmapFactory.decodeResource(center.getResources(), R.mipmap.ic_vip_open_btn);
        ImageView button = bar.findViewById(R.id.ivBtn);
        host.runUntil(() -> !((BitmapDrawable) button.getDrawable()).getBitmap().sameAs(open), 10_000);
        Bitmap renew = ((BitmapDrawable) button.getDrawable()).getBitmap();
        assertTrue(IntStream.range(0, renew.getWidth()).map(x -> renew.getPixel(x, renew.getHeight() / 2)).distinct().count() > 2);
        center.finish();

        // The filter applies itself instead of offering the plans; the visitors list drops its VIP button.
        host.runUntil(() -> host.top() instanceof MainActivity, 5_000);
        click(host.top().findViewById(R.id.btnFilter));
        HomeBoyFilterActivity filter = host.reach(HomeBoyFilterActivity.class);
        click(filter.findViewById(R.id.home_boy_filter_confirm));
        host.runUntil(() -> filter.isFinishing() && host.top() instanceof MainActivity, 5_000);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof RechargeVipDialog && d.isShowing()));
        VisitActivity.Companion.openActivity(host.top(), 0);
        View vipButton = host.reach(VisitActivity.class).findViewById(R.id.lookBtnLayout);
        host.runUntil(() -> vipButton.getVisibility() == View.GONE, 10_000);
        host.top().finish();

        CouponActivity.Companion.openActivity(host.top(), 0);
        CouponActivity after = host.reach(CouponActivity.class);
        click(tabTitle(after.findViewById(R.id.tabIndicator), 1));
        host.runUntil(() -> couponTabShows(after, "Y", "首充会员券"), 10_000);
        assertFalse(couponTabShows(after, "N", "首充会员券"));
    }

    @Test
    public void aUserWithoutVipWearsTheFreeFrameButNotTheVipOne() {
        host = TestSession.login("female");
        host.top().startActivity(new Intent(host.top(), VipWearActivity.class));
        VipWearActivity wear = host.reach(VipWearActivity.class);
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

    /**
     * The VIP frame offers the plans; once the plan he pays for there is paid, the frame can be
     * worn (on the screen opened again), and his Mine page draws it over his head.
     */
    @Test
    public void aManWhoPaysForVipFromTheWearScreenWearsTheVipFrameOnHisMinePage() {
        host = TestSession.login("male");
        int unpaid = Backend.current().unpaidOrders().size();
        host.top().startActivity(new Intent(host.top(), VipWearActivity.class));
        VipWearActivity wear = host.reach(VipWearActivity.class);
        RecyclerView frames = wear.findViewById(R.id.rvWear);
        host.runUntil(() -> frames.getChildCount() == 2, 10_000);
        click(frames.getChildAt(1));
        TextView button = wear.findViewById(R.id.tvSub);
        assertEquals("参与活动", button.getText().toString());
        click(button);
        RechargeVipDialog offer = host.showing(RechargeVipDialog.class);
        RecyclerView plans = offer.findViewById(R.id.rvPrice);
        host.runUntil(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3, 10_000);
        click(offer.findViewById(R.id.ivRule));
        click(offer.findViewById(R.id.includeOpenBtn).findViewById(R.id.ivBtn));
        click(host.showing(VipPayWayDialog.class).findViewById(R.id.llConfirm));
        assertTrue(Backend.current().paid(newOrder(unpaid)));
        host.runUntil(() -> !offer.isShowing() && AppUserManager.getInstance().isVip(), 10_000);
        wear.finish();

        host.runUntil(() -> host.top() instanceof MainActivity, 5_000);
        host.top().startActivity(new Intent(host.top(), VipWearActivity.class));
        VipWearActivity again = host.reach(VipWearActivity.class);
        RecyclerView owned = again.findViewById(R.id.rvWear);
        TextView wearIt = again.findViewById(R.id.tvSub);
        host.runUntil(() -> owned.getChildCount() == 2, 10_000);
        click(owned.getChildAt(1));
        assertEquals("佩戴", wearIt.getText().toString());
        click(wearIt);
        host.runUntil(() -> "卸下".contentEquals(wearIt.getText()), 10_000);
        again.finish();

        host.runUntil(() -> host.top() instanceof MainActivity, 5_000);
        MainActivity main = (MainActivity) host.top();
        click(main.findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment
                && f.getView() != null && f.getView().findViewById(R.id.ivWear).isShown()
                && f.getView().findViewById(R.id.ivWear).getBackground() != null), 10_000);
        assertTrue(Backend.current().calls().stream().anyMatch(path -> path.endsWith("/dress-2.png")));
    }

    /** Taps the Mine tab's row and returns the web page URL it opens. */
    private String pageOf(int row, Class<? extends Activity> web) {
        View v = host.top().findViewById(row);
        host.runUntil(v::isShown, 10_000);
        click(v);
        Activity page = host.reach(web);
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
        RechargeRetainDialog retain = host.showing(RechargeRetainDialog.class);
        TextView price = retain.findViewById(R.id.tvPrice);
        assertTrue(price.getText().toString(), price.getText().toString().contains("6"));
        // It names the extra coins of the offer's 120: 60 over what 6 yuan buys.
        assertEquals(" 60 ", ((TextView) retain.findViewById(R.id.tvGiveCoin)).getText().toString());
        assertEquals("120金币", ((TextView) retain.findViewById(R.id.tvCoin)).getText().toString());
        // Its button reads 立即充值 and opens the pay choices, each named beside its icon.
        View confirm = retain.findViewById(R.id.dialogConfirm);
        assertTrue(AppHost.showsText((View) confirm.getParent(), "立即充值"));
        click(confirm);
        PayDialog pay = host.showing(PayDialog.class);
        View wx = pay.findViewById(R.id.dialog_pay_wechat), zfb = pay.findViewById(R.id.dialog_pay_zfb);
        ViewGroup ways = (ViewGroup) wx.getParent();
        assertTrue(AppHost.showsText(ways.getChildAt(ways.indexOfChild(wx) + 1), "微信支付") && AppHost.showsText(ways.getChildAt(ways.indexOfChild(zfb) + 1), "支付宝支付"));
    }

    @Test
    public void aRechargeTheOperatorsHoldIsRefusedUntilTheUserPassesRechargeAuth() {
        host = TestSession.login("male");
        shadowOf(host.top().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Backend.current().requireChargeAuth(AppUserManager.getInstance().getMyUid());
        recharge("wallet");
        click(host.top().findViewById(R.id.rechargePayZfb));
        RechargeAuthDialog refused = host.showing(RechargeAuthDialog.class);
        assertTrue(Backend.current().unpaidOrders().isEmpty());

        click(refused.findViewById(R.id.authConfirm));
        RechargeAuthActivity auth = host.reach(RechargeAuthActivity.class);
        // The page settles once its info is in: a user with a phone number gets no phone row to fill.
        host.runUntil(() -> auth.findViewById(R.id.authPhoneEdit).getVisibility() == View.GONE, 10_000);
        ((AppCompatEditTextLogin) auth.findViewById(R.id.authNameEdit)).setEditText("李华");
        ((AppCompatEditTextLogin) auth.findViewById(R.id.authCardNoEdit)).setEditText("110101199001011234");
        click(auth.findViewById(R.id.authAgreeIcon1));
        // NetEase's liveness check passes on the face page that opens.
        AliveDetector.passes(Backend.current().livenessToken());
        click(auth.findViewById(R.id.authSubmitBtn));

        RechargeActivity page = host.reach(RechargeActivity.class);
        click(page.findViewById(R.id.rechargePayZfb));
        host.runUntil(() -> Backend.current().unpaidOrders().size() == 1, 10_000);
    }

    /**
     * The operators' limited offer (USER_COUPON_TIPS) on the VIP page: it counts down to its end, and
     * its button opens the payment of the plan it carries.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOperatorsLimitedOfferOnTheVipPageOpensThePaymentOfItsPlan() throws Exception {
        host = TestSession.login("male");
        JsonObject plan = TestSession.post("/vip/index", AppUserManager.getInstance().getToken(), new JsonObject())
                .getAsJsonObject("data").getAsJsonArray("chargeList").get(0).getAsJsonObject();
        VipCenterActivity.Companion.openActivity(host.top());
        VipCenterActivity center = host.reach(VipCenterActivity.class);
        RecyclerView plans = center.findViewById(R.id.rvPrice);
        host.runUntil(() -> plans.getChildCount() == 3, 10_000);

        Backend.current().serverMessage(AppUserManager.getInstance().getMyUid(), 0, "USER_COUPON_TIPS",
                Map.of("desc", "限时立减<font color='#FF7B43'>¥10</font>", "time", System.currentTimeMillis() + 3_600_000L, "chargeBean", Map.of("vipName", plan.get("vipName").getAsString(), "amount", plan.get("amount").getAsInt(),
                        "alipayCatalogCode", plan.get("alipayCatalogCode").getAsString(), "wechatCatalogCode", plan.get("wechatCatalogCode").getAsString())));
        UserCouponTipsDialog offer = host.showing(UserCouponTipsDialog.class);
        host.runUntil(() -> "59".contentEquals(((TextView) offer.findViewById(R.id.tvMin)).getText()), 5_000);
        assertEquals("限时立减¥10", ((TextView) offer.findViewById(R.id.dialogDesc)).getText().toString());
        host.runQuiet(300, 2_000);
        host.tap(offer.findViewById(R.id.dialogConfirm));
        VipPayWayDialog pay = host.showing(VipPayWayDialog.class);
        assertEquals("¥" + plan.get("amount").getAsInt(), ((TextView) pay.findViewById(R.id.tvPriceNow)).getText().toString());
    }

    /** Finishes the screens over the one of that class (the pay pages a payment opened). */
    private void backTo(Class<? extends Activity> cls) {
        while (!cls.isInstance(host.top())) {
            Activity top = host.top();
            top.finish();
            host.runUntil(() -> host.top() != top, 5_000);
        }
    }

    /**
     * The first-recharge pack paid from the recharge page: FIRST_CHARGE takes the page's
     * first-recharge banner away and the pack's coupon (NEW_COUPON_DOT) puts a red dot on Mine's coupons; a
     * page's order paid while the recharge dialog is open: CHARGE_SUCCESS closes the dialog as paid and the page
     * reloads its coins.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void paymentsCloseTheDialogTakeTheFirstRechargeBannerAwayAndDotTheCoupons() {
        host = TestSession.login("male");
        int unpaid = Backend.current().unpaidOrders().size();
        host.tap(host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> host.top().findViewById(R.id.mineRechargeLayout) != null && host.top().findViewById(R.id.mineRechargeLayout).isShown(), 10_000);
        host.tap(host.top().findViewById(R.id.mineRechargeLayout));
        RechargeActivity page = host.reach(RechargeActivity.class);
        FirstRechargeDialog offer = host.showing(FirstRechargeDialog.class);
        host.runUntil(() -> ((TextView) offer.findViewById(R.id.tvTotal)).getText().length() > 0, 10_000);
        View banner = page.findViewById(R.id.clBanner);
        host.runUntil(banner::isShown, 10_000);
        host.tap(offer.findViewById(R.id.ivZFB));
        host.tap(offer.findViewById(R.id.ivRecharge));
        assertTrue(Backend.current().paid(newOrder(unpaid)));
        host.runUntil(() -> banner.getVisibility() == View.GONE, 10_000);
        backTo(RechargeActivity.class);
        TextView coins = page.findViewById(R.id.tvCoin1);
        host.runUntil(() -> "120".contentEquals(coins.getText()), 10_000);

        // He orders 60 coins on the page and, back from the pay page, opens the recharge dialog; the provider's notice closes it.
        host.pauseTaps();
        host.tap(page.findViewById(R.id.rechargePayZfb));
        String order = newOrder(unpaid);
        backTo(RechargeActivity.class);
        PageRouter.jump(page, "friendto://charge", 0L);
        RechargeDialog charge = host.showing(RechargeDialog.class);
        host.runUntil(() -> ((RecyclerView) charge.findViewById(R.id.list_recycler)).getChildCount() > 1, 10_000);
        assertTrue(Backend.current().paid(order));
        host.runUntil(() -> !charge.isShowing(), 10_000);
        host.runUntil(() -> "180".contentEquals(coins.getText()), 10_000);
        host.runQuiet(500, 3_000);

        page.finish();
        backTo(MainActivity.class);
        View dot = ((ViewGroup) host.top().findViewById(R.id.badgeCoupon)).getChildAt(0);
        host.runUntil(dot::isShown, 10_000);
        AppHost.seen(dot);
        host.runQuiet(500, 3_000);
    }
}
