package com.selsano.www.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.RechargeVipDialog;
import com.selsano.www.mine.adapter.VipPriceAdapter;
import com.selsano.www.mine.bean.VipPriceBean;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class HomeBoyFilterActivityTest {
    private static void settle(AppHost host) {
        long end = System.currentTimeMillis() + 1_000;
        host.runUntil(() -> System.currentTimeMillis() >= end, 5_000);
    }


    @Test
    public void aNonVipGetsTheVipPlansInsteadOfTheFilteredList() {
        AppHost host = TestSession.login("male");
        settle(host);
        host.top().findViewById(R.id.btnFilter).performClick();
        host.runUntil(() -> host.top() instanceof HomeBoyFilterActivity, 5_000);
        int calls = Backend.current().calls().size();

        host.top().findViewById(R.id.home_boy_filter_confirm).performClick();
        settle(host);
        RechargeVipDialog offer = (RechargeVipDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof RechargeVipDialog && d.isShowing()).findFirst().orElseThrow();
        RecyclerView plans = offer.findViewById(R.id.rvPrice);
        host.runUntil(() -> plans.getAdapter() instanceof VipPriceAdapter, 5_000);
        assertEquals("月卡,季卡,年卡", ((VipPriceAdapter) plans.getAdapter()).getData().stream()
                .map(VipPriceBean::getVipName).collect(Collectors.joining(",")));
        assertTrue(host.top() instanceof HomeBoyFilterActivity);
        assertFalse(Backend.current().calls().subList(calls, Backend.current().calls().size()).contains("/user/list/girl"));
    }
}
