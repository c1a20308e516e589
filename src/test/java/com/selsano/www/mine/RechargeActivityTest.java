package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.mine.activity.RechargeActivity;
import com.selsano.www.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class RechargeActivityTest {

    private static long retainCalls() {
        return Backend.current().calls().stream().filter(c -> c.startsWith("/firstcharge/firstChargeNextDay")).count();
    }

    /** The user looks at a page of the pay site and comes back to the recharge page. */
    private static void payPageAndBack(AppHost host, String url) {
        WebViewActivity.newIntent(host.top(), url, 0L);
        host.runUntil(() -> host.top() instanceof WebViewActivity, 5_000);
        host.top().finish();
        host.runUntil(() -> host.top() instanceof RechargeActivity, 5_000);
    }

    @Test
    public void aRechargeLeftUnpaidAddsNoCoinsUntilTheServerHearsItWasPaid() {
        AppHost host = TestSession.login("male");
        RechargeActivity.Companion.openActivity(host.top(), "mine");
        host.runUntil(() -> host.top() instanceof RechargeActivity, 5_000);
        TextView coins = host.top().findViewById(R.id.tvCoin1);
        host.runUntil(() -> coins.getText().toString().equals("0"), 10_000);
        // Each row shows the coins it buys above its price.
        RecyclerView rows = host.top().findViewById(R.id.list_recycler);
        AppHost.layOut(rows);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row.getId() == R.id.item_recharge_root) shown.add(((TextView) row.findViewById(R.id.item_recharge_gold)).getText() + " "
                    + ((TextView) row.findViewById(R.id.item_recharge_price)).getText());
        }
        assertEquals(List.of("60金币 ¥6", "300金币 ¥30", "980金币 ¥98"), shown);

        host.top().findViewById(R.id.rechargePayZfb).performClick();
        host.runUntil(() -> Backend.current().unpaidOrders().size() == 1, 10_000);
        List<String> unpaid = Backend.current().unpaidOrders();
        long reloads = retainCalls();
        payPageAndBack(host, "https://web.app.example/pay?transId=" + unpaid.get(0));
        host.runUntil(() -> retainCalls() > reloads, 10_000); // asked once the reloaded list is shown
        assertEquals("0", coins.getText().toString());
        assertEquals(unpaid, Backend.current().unpaidOrders());

        // The payment provider's notice credits the first catalog's 60 coins; the page shows them on return.
        Backend.current().paid(unpaid.get(0));
        payPageAndBack(host, "https://web.app.example/pay?transId=" + unpaid.get(0));
        host.runUntil(() -> coins.getText().toString().equals("60"), 10_000);
    }
}
