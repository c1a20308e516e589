package com.selsano.www.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.dialog.VipPayWayDialog;
import com.selsano.www.mine.adapter.VipPriceAdapter;
import com.selsano.www.mine.bean.VipPriceBean;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class HomeBoyFilterActivityTest {
    private static void settle(AppHost host) {
        long end = System.currentTimeMillis() + 1_000;
        host.runUntil(() -> System.currentTimeMillis() >= end, 5_000);
    }


    /** How many toasts said the text. */
    private static long toasts(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t -> t.getView() != null
                && text.contentEquals(((TextView) t.getView().findViewById(android.R.id.message)).getText())).count();
    }

    /** Job 59 too: a buy tapped before the offer's plans have come (no plan picked) is refused once, and nothing is ordered. */
    @Test
    public void aNonVipGetsTheVipPlansInsteadOfTheFilteredListAndBuyingBeforeTheyComeIsRefusedOnce() {
        AppHost host = TestSession.login("male");
        settle(host);
        host.top().findViewById(R.id.btnFilter).performClick();
        host.runUntil(() -> host.top() instanceof HomeBoyFilterActivity, 5_000);
        int calls = Backend.current().calls().size();

        host.top().findViewById(R.id.home_boy_filter_confirm).performClick();
        RechargeVipDialog offer = (RechargeVipDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof RechargeVipDialog && d.isShowing()).findFirst().orElseThrow();
        offer.findViewById(R.id.ivRule).performClick();
        offer.findViewById(R.id.includeOpenBtn).findViewById(R.id.ivBtn).performClick();
        settle(host);
        assertEquals(1, toasts("请选择商品"));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof VipPayWayDialog));
        RecyclerView plans = offer.findViewById(R.id.rvPrice);
        host.runUntil(() -> plans.getAdapter() instanceof VipPriceAdapter, 5_000);
        assertEquals("月卡,季卡,年卡", ((VipPriceAdapter) plans.getAdapter()).getData().stream()
                .map(VipPriceBean::getVipName).collect(Collectors.joining(",")));
        // The privileges' banners show.
        host.runUntil(() -> AppHost.showsPicture(offer.findViewById(R.id.vpPri)), 10_000);
        assertTrue(host.top() instanceof HomeBoyFilterActivity);
        List<String> sent = Backend.current().calls().subList(calls, Backend.current().calls().size());
        assertFalse(sent.contains("/user/list/girl"));
        assertFalse(sent.contains("/c/doCharge"));
    }
}
