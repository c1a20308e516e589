package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.dialog.FirstRechargeDialog;
import com.fenlenia.comm.dialog.CommVerticalDialog;
import com.selsano.www.mine.activity.RechargeActivity;
import com.selsano.www.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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

    /** A man, on his own phone, sends her a gift of the catalogue (1 rose, 20 coins; 2 sports car, 200 coins). */
    private static void gift(String hisToken, long her, int gid) throws Exception {
        JsonObject gift = new JsonObject();
        gift.addProperty("gid", gid);
        gift.addProperty("theirId", her);
        gift.addProperty("count", 1);
        TestSession.post("/gift/send", hisToken, gift);
    }

    /** Taps the first exchange row (100 points for 10 coins) and its 温馨提示's 确定; returns the toast that follows. */
    private static String exchange(AppHost host, RecyclerView exchanges) {
        host.runUntil(() -> exchanges.getChildCount() == 2, 10_000);
        host.pauseTaps();
        host.tap(exchanges.getChildAt(0).findViewById(R.id.item_exchange));
        CommVerticalDialog confirm = host.showing(CommVerticalDialog.class);
        host.tap(confirm.findViewById(com.fenlenia.comm.R.id.dialogCommConfirm));
        host.runUntil(() -> !confirm.isShowing(), 10_000);
        return AppHost.lastToast();
    }

    /** The points men's gifts earned her buy coins on the recharge page; too few points are refused. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void herPointsExchangeForCoinsAndTooFewAreRefused() throws Exception {
        AppHost host = TestSession.login("female");
        long her = com.selsano.www.manager.AppUserManager.getInstance().getMyUid();
        String him = TestSession.signUp("male").get("accessToken").getAsString();
        TestSession.recharge(him, "AC30");
        gift(him, her, 1);

        host.tap(host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout));
        host.runUntil(() -> host.top().findViewById(R.id.mineRechargeLayout) != null && host.top().findViewById(R.id.mineRechargeLayout).isShown(), 10_000);
        host.tap(host.top().findViewById(R.id.mineRechargeLayout));
        RechargeActivity page = host.reach(RechargeActivity.class);
        FirstRechargeDialog offer = host.showing(FirstRechargeDialog.class);
        offer.onBackPressed();
        TextView coins = page.findViewById(R.id.tvCoin1);
        host.runUntil(() -> "0".contentEquals(coins.getText()), 10_000);
        RecyclerView exchanges = page.findViewById(R.id.rvList);

        // 20 points from the rose are too few for 100.
        assertEquals("积分不足，当前可用积分20", exchange(host, exchanges));
        assertEquals("0", coins.getText().toString());

        // His sports car brings her to 220: 100 of them buy 10 coins, and the page shows them.
        gift(him, her, 2);
        assertEquals("兑换成功，获得10金币", exchange(host, exchanges));
        host.runUntil(() -> "10".contentEquals(coins.getText()), 10_000);
        host.runQuiet(500, 3_000);
        host.pauseTaps();
        host.tap(exchanges.getChildAt(0).findViewById(R.id.item_exchange));
        CommVerticalDialog again = host.showing(CommVerticalDialog.class);
        assertEquals(true, ((TextView) again.findViewById(com.fenlenia.comm.R.id.dialogCommContent1)).getText().toString().endsWith("（当前可用积分：120）"));
    }
}
