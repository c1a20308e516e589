/*
 * Starts ReportDetailsActivity directly with a user id extra and a reason extra, fills its photo
 * adapter with two items, and measures the spacing that the list's layout produces between the two
 * cells.
 */
package com.selsano.www.report.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.R;
import com.selsano.www.mine.adapter.UserInfoPhotoAdapter;
import com.selsano.www.mine.bean.PhotoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReportDetailsActivityTest {

    @Test
    public void photoListKeepsAnEightDpGapBetweenItsCells() {
        Intent intent = new Intent().putExtra("key_user_id", 7L).putExtra("key_reason", "spam");
        ReportDetailsActivity activity = Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_recycler);
        ((UserInfoPhotoAdapter) list.getAdapter()).setList(Arrays.asList(new PhotoBean("a.jpg", true), new PhotoBean("", false)));
        // Idling the main looper lets the RecyclerView lay out the new items before its children
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        View first = list.getChildAt(0);
        View last = list.getChildAt(1);
        // The gap is 8 dp in pixels at the test density; at density 2.0 that is 16 px from the
        // first cell's bottom to the second's top.
        int gap = Math.round(8 * activity.getResources().getDisplayMetrics().density);
        assertEquals(gap, last.getTop() - first.getBottom());
        // The last cell gets no bottom inset, so the spacing only appears between cells.
        assertEquals(0, list.getLayoutManager().getBottomDecorationHeight(last));
    }
}
