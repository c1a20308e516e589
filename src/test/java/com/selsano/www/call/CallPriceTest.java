/*
 * One test has her set her video price on SettingPriceActivity and then checks that a call to her
 * is charged at that price. The price is changed through pick, which opens the third row's
 * CommPickerDialog, turns its wheel and confirms. A wheel step above her level leaves the row
 * unchanged and shows a toast; a step she may use changes the row text. His phone is then played
 * through the backend: he is recharged and dials her, she answers in the app, and the server
 * balance must fall by exactly the new price. videoRow measures and lays out the list itself
 * before every read, so the row it returns is current.
 */
package com.selsano.www.call;

import static com.selsano.www.TestSession.coins;
import static com.selsano.www.TestSession.post;
import static com.selsano.www.TestSession.recharge;
import static com.selsano.www.TestSession.signUp;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.dialog.CommPickerDialog;
import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.SettingPriceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(StandInRunner.class)
public class CallPriceTest {

    /** She sets her video price on her price screen (a step above her level is refused); a minute of his call to her costs that. */
    @Test
    public void herVideoPriceIsWhatAMinuteOfACallToHerCosts() throws IOException {
        AppHost host = TestSession.login("female");
        host.startActivity(new Intent(host.top(), SettingPriceActivity.class));
        SettingPriceActivity prices = (SettingPriceActivity) host.top();
        RecyclerView rows = prices.findViewById(R.id.list_recycler);
        // Her starting video price is 60 coins a minute, and the wait also covers the list loading
        // its rows.
        host.runUntil(() -> videoRow(rows) != null && videoRow(rows).getText().toString().equals("60金币/分钟"), 10_000);

        // Step 3 is above her level, so a toast starting with 等级达到 appears and the row stays at
        // 60.
        pick(rows, 3);
        host.runUntil(() -> ShadowToast.getLatestToast() != null && toast().startsWith("等级达到"), 10_000);
        assertEquals("60金币/分钟", videoRow(rows).getText().toString());
        // Step 1 is allowed and sets the row to 90.
        pick(rows, 1);
        host.runUntil(() -> videoRow(rows).getText().toString().equals("90金币/分钟"), 10_000);

        JsonObject him = signUp("male");
        String hisToken = him.get("accessToken").getAsString();
        recharge(hisToken, "AC30");
        JsonObject dial = new JsonObject();
        dial.addProperty("theirId", AppUserManager.getInstance().getMyUid());
        post("/call/boy/dial", hisToken, dial);
        host.runUntil(() -> host.top().findViewById(R.id.call_float_answer) != null, 10_000);
        host.top().findViewById(R.id.call_float_answer).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        // The first minute costs the new price, so his 300 coins fall to 210.
        host.runUntil(() -> coins(hisToken) == 300 - 90, 20_000);
    }

    /** Taps the video row, turns the picker to the step and confirms. */
    private static void pick(RecyclerView rows, int step) {
        // The call is made only for its measure and layout, which make sure the video row exists
        // as a child before it is clicked.
        videoRow(rows);
        rows.getChildAt(2).performClick();
        // The picker is taken as the most recently created dialog, so the click above must be the
        // one that opened it.
        CommPickerDialog picker = (CommPickerDialog) ShadowDialog.getLatestDialog();
        // The wheel is turned through the dialog's view binding rather than by scrolling it.
        picker.mViewBinding.dialogWheelView.setCurrentItem(step);
        picker.mViewBinding.dialogWheelConfirm.performClick();
    }

    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // A toast without a view holds plain text; otherwise the text is read from its message
        // TextView.
        return view == null ? String.valueOf(ShadowToast.getTextOfLatestToast())
                : ((TextView) view.findViewById(android.R.id.message)).getText().toString();
    }

    /** The price text of the video row, laid out as on the screen. */
    private static TextView videoRow(RecyclerView rows) {
        // The width is fixed at 720 px and the height may be up to 1520 px, so rows are laid out
        // as on a phone screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        // It returns null until three rows are laid out, and the callers' waits retry on null.
        return rows.getChildCount() < 3 ? null : rows.getChildAt(2).findViewById(R.id.item_setting_price_coin);
    }
}
