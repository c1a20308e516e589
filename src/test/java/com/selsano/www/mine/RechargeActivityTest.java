package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.mine.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class RechargeActivityTest {

    private static long retainCalls() {
        return Backend.current().calls().stream().filter(c -> c.startsWith("/firstcharge/firstChargeNextDay")).count();
    }

    @Test
    public void aRechargeLeftUnpaidAddsNoCoinsUntilTheServerHearsItWasPaid() {
        DraftLogin.login("13800003001", "male");
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity activity = controller.get();
        TextView coins = activity.findViewById(R.id.tvCoin1);
        DraftLogin.until(() -> coins.getText().toString().equals("0"));

        activity.findViewById(R.id.rechargePayZfb).performClick();
        DraftLogin.until(() -> Backend.current().unpaidOrders().size() == 1);
        // Back from the payment page without paying: the balance reloads and stays.
        long reloads = retainCalls();
        controller.pause().resume();
        DraftLogin.until(() -> retainCalls() > reloads); // asked after the reloaded list is shown
        assertEquals("0", coins.getText().toString());
        List<String> unpaid = Backend.current().unpaidOrders();
        assertEquals(1, unpaid.size());

        // The payment provider's notice credits the first catalog's 60 coins; the page shows them on return.
        Backend.current().paid(unpaid.get(0));
        controller.pause().resume();
        DraftLogin.until(() -> coins.getText().toString().equals("60"));
    }
}
