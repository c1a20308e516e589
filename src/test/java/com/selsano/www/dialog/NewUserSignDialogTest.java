/*
 * Checks NewUserSignDialog on a bare FragmentActivity with no backend, using a three-day data set
 * built by hand. The show helper builds the dialog with a listener that counts confirms into a
 * shared list, shows it, sets the data, then drains the main looper so the list is filled. The
 * same activity and count list serve both dialogs, so the count carries from the allowed sign-in
 * to the refused one.
 */
package com.selsano.www.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenlenia.comm.app.BaseApp;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.listener.OnDialogListener;
import com.selsano.www.R;
import com.selsano.www.dialog.bean.NewUserSignBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain RobolectricTestRunner with BaseApp as the application, so no login or server is involved
 * here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class NewUserSignDialogTest {

    /**
     * Builds one day whose rewards are named 奖励<day>-<i> with counts 1 up to rewards; for example,
     * day(3, 2) gives 奖励3-1 with count 1 and 奖励3-2 with count 2.
     */
    private static NewUserSignBean.SignOneBean day(int day, int rewards) {
        NewUserSignBean.SignOneBean bean = new NewUserSignBean.SignOneBean();
        bean.setDay(day);
        List<NewUserSignBean.SignTwoBean> items = new ArrayList<>();
        for (int i = 1; i <= rewards; i++) {
            NewUserSignBean.SignTwoBean item = new NewUserSignBean.SignTwoBean();
            item.setName("奖励" + day + "-" + i);
            item.setCount(i);
            items.add(item);
        }
        bean.setItemList(items);
        return bean;
    }

    /**
     * Data is set only after show(), and the looper is idled so work posted by setData runs before
     * the dialog is returned; each confirm adds one entry to confirms.
     */
    private static NewUserSignDialog show(FragmentActivity activity, List<Integer> confirms, boolean canSignIn) {
        NewUserSignDialog dialog = new NewUserSignDialog(activity, new OnDialogListener() {
            @Override
            public boolean onConfirmNew(AppCompatDialog d, Object... details) {
                confirms.add(1);
                return true;
            }
        });
        dialog.show();
        NewUserSignBean data = new NewUserSignBean();
        List<NewUserSignBean.SignOneBean> days = new ArrayList<>();
        // Days 1 and 2 carry one reward each; day 3 carries two.
        days.add(day(1, 1));
        days.add(day(2, 1));
        days.add(day(3, 2));
        data.setDayList(days);
        dialog.setData(data, canSignIn);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void threeDaysShowTheLastWithBothRewardsAndSignInOnlyWhenAllowed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> confirms = new ArrayList<>();
        NewUserSignDialog dialog = show(activity, confirms, true);

        RecyclerView list = dialog.findViewById(R.id.rvList);
        // The list is measured at 1080 wide with up to 1920 tall and laid out by hand, so that its
        // three rows exist as children before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(3, list.getChildCount());
        // The third of three days with two rewards takes the big two-reward row.
        assertEquals(NewUserSignBean.ITEM_SMALL_SINGLE, list.getAdapter().getItemViewType(0));
        // Row 0 (day 1, one reward) is ITEM_SMALL_SINGLE, while row 2 (day 3, two rewards) is
        // ITEM_BIG_MULTI.
        assertEquals(NewUserSignBean.ITEM_BIG_MULTI, list.getAdapter().getItemViewType(2));
        View third = list.getChildAt(2);
        assertEquals("3", ((TextView) third.findViewById(R.id.tvDay)).getText().toString());
        assertEquals("奖励3-2", ((TextView) third.findViewById(R.id.tvName2)).getText().toString());
        // Count 2 of day 3's second reward is shown with an x prefix.
        assertEquals("x2", ((TextView) third.findViewById(R.id.tvCount2)).getText().toString());
        assertEquals("奖励1-1", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        assertEquals("点击签到", ((TextView) dialog.findViewById(R.id.ivBtnText)).getText().toString());
        // With canSignIn true, the click reaches onConfirmNew exactly once and the dialog closes.
        dialog.findViewById(R.id.llBtn).performClick();
        assertEquals(1, confirms.size());
        assertFalse(dialog.isShowing());

        // Before the next day's sign-in the button says so and does nothing.
        NewUserSignDialog tomorrow = show(activity, confirms, false);
        // With canSignIn false, the label changes; the click neither reaches the listener (the
        // count stays at 1) nor closes the dialog.
        assertEquals("明日登录即可签到", ((TextView) tomorrow.findViewById(R.id.ivBtnText)).getText().toString());
        tomorrow.findViewById(R.id.llBtn).performClick();
        assertEquals(1, confirms.size());
        assertTrue(tomorrow.isShowing());
    }
}
