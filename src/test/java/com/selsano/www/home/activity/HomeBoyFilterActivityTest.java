/*
 * End-to-end test of the filter screen for a male user without VIP: confirming the filter brings
 * up the VIP offer instead of the filtered list. A buy tapped before any plan is picked is refused
 * with one toast and opens no payment dialog. Once the three plans load, a plan is picked, the
 * terms are ticked and the buy goes through the payment dialog. The backend marks the new order
 * paid, the user becomes VIP, the offer closes, and a second confirm finishes the screen.
 * Backend.current() holds shared state, its call log and its unpaid orders, so the test records
 * their sizes first and judges only what comes after.
 */
package com.selsano.www.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.dialog.VipPayWayDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.adapter.VipPriceAdapter;
import com.selsano.www.mine.bean.VipPriceBean;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class HomeBoyFilterActivityTest {
    /**
     * Waits about one second of wall-clock time, with a five-second cap, to let pending work run;
     * it waits for time to pass, not for any condition.
     */
    private static void settle(AppHost host) {
        long end = System.currentTimeMillis() + 1_000;
        host.runUntil(() -> System.currentTimeMillis() >= end, 5_000);
    }


    /** How many toasts said the text. */
    private static long toasts(String text) {
        // Counts every toast shown so far in the run whose message view reads the text; toasts
        // without a custom view are skipped.
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t -> t.getView() != null
                && text.contentEquals(((TextView) t.getView().findViewById(android.R.id.message)).getText())).count();
    }

    /**
     * A buy tapped before the offer's plans have come (no plan picked) is refused once, and nothing is
     * ordered; then he picks a plan on the screen and buys it there, and once the provider says it is paid the filter applies.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void aNonVipGetsTheVipPlansInsteadOfTheFilteredListRefusedUntilTheyComeAndBuysOneThere() {
        AppHost host = TestSession.login("male");
        settle(host);
        host.tap(host.top().findViewById(R.id.btnFilter));
        host.runUntil(() -> host.top() instanceof HomeBoyFilterActivity, 5_000);
        HomeBoyFilterActivity filter = (HomeBoyFilterActivity) host.top();
        // Baselines for the request log and unpaid orders, so later checks see only what this test
        // caused.
        int calls = Backend.current().calls().size();
        int unpaid = Backend.current().unpaidOrders().size();

        host.tap(filter.findViewById(R.id.home_boy_filter_confirm));
        RechargeVipDialog offer = host.showing(RechargeVipDialog.class);
        // Tapped at once, before the plans come.
        View rule = offer.findViewById(R.id.ivRule), buy = offer.findViewById(R.id.includeOpenBtn).findViewById(R.id.ivBtn);
        // Clicked straight away, while the plan list is still empty.
        AppHost.click(rule);
        AppHost.click(buy);
        settle(host);
        // Exactly one refusal toast for the one early buy.
        assertEquals(1, toasts("请选择商品"));
        // No payment dialog was ever shown, so no order could be started.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof VipPayWayDialog));
        RecyclerView plans = offer.findViewById(R.id.rvPrice);
        // Waits until the plan adapter is in place with all three plans laid out.
        host.runUntil(() -> plans.getAdapter() instanceof VipPriceAdapter && plans.getChildCount() == 3, 5_000);
        // The plans come in this order, so child 1 below is the season plan.
        assertEquals("月卡,季卡,年卡", ((VipPriceAdapter) plans.getAdapter()).getData().stream()
                .map(VipPriceBean::getVipName).collect(Collectors.joining(",")));
        // The privileges' banners show.
        host.runUntil(() -> AppHost.showsPicture(offer.findViewById(R.id.vpPri)), 10_000);
        // The filter screen is still on top; the offer was shown over it.
        assertTrue(host.top() instanceof HomeBoyFilterActivity);
        // Only the requests sent since the baseline.
        List<String> sent = Backend.current().calls().subList(calls, Backend.current().calls().size());
        // The filtered list was never asked for.
        assertFalse(sent.contains("/user/list/girl"));
        // Neither was a charge.
        assertFalse(sent.contains("/c/doCharge"));

        // The season plan, picked on the screen; the terms tick, on the screen too, is needed.
        host.tap(plans.getChildAt(1));
        host.tap(rule);
        host.tap(buy);
        // At this point the terms are not ticked, as this toast shows; the next tap on the rule
        // ticks them.
        assertEquals(1, toasts("请先同意协议后操作"));
        host.tap(rule);
        host.tap(buy);
        // Confirming the payment way places the order.
        host.tap(host.showing(VipPayWayDialog.class).findViewById(R.id.llConfirm));
        // Waits for a new unpaid order above the baseline.
        host.runUntil(() -> Backend.current().unpaidOrders().size() > unpaid, 10_000);
        // The newest order is the one just placed; the backend must accept it as paid.
        assertTrue(Backend.current().paid(Backend.current().unpaidOrders().get(Backend.current().unpaidOrders().size() - 1)));
        // After payment the user must be VIP and the offer must have closed by itself.
        host.runUntil(() -> AppUserManager.getInstance().isVip() && !offer.isShowing(), 10_000);
        host.tap(filter.findViewById(R.id.home_boy_filter_confirm));
        // As a VIP, confirming now finishes the filter screen instead of showing the offer.
        host.runUntil(filter::isFinishing, 5_000);
    }
}
