/*
 * Tests click debouncing. OnFastClickListener should pass a click to onFastClick only when the
 * same view has not been clicked within the last second, and each view is tracked on its own. The
 * test also checks that AppUtils.isFastClick flags a second call made straight after a first.
 */
package com.fenlenia.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.fenlenia.comm.listener.OnFastClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntiShakeTest {

    @Test
    public void repeatedClicksWithinASecondAreDropped() {
        List<Integer> clicks = new ArrayList<>();
        OnFastClickListener listener = new OnFastClickListener() {
            @Override
            public void onFastClick(View view) {
                clicks.add(view.getId());
            }
        };
        View a = new View(RuntimeEnvironment.getApplication());
        a.setId(1);
        View b = new View(RuntimeEnvironment.getApplication());
        b.setId(2);

        // The repeat click on a is dropped, but b still counts because it is a different view,
        // giving 1 then 2.
        listener.onClick(a);
        listener.onClick(a);
        listener.onClick(b);
        // Moves Robolectric's system clock forward by 1000 ms, after which a gets through again,
        // so a gap of one full second is enough.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        listener.onClick(a);
        assertEquals(List.of(1, 2, 1), clicks);

        // The first call counts as not fast; an immediate second call counts as fast.
        assertFalse(AppUtils.isFastClick());
        assertTrue(AppUtils.isFastClick());
    }
}
