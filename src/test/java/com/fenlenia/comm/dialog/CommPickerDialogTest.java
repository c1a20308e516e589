/*
 * Drives CommPickerDialog in a real FragmentActivity under Robolectric. One test drags the wheel
 * and checks the confirmed value; the other checks that a single listener hears the resume and
 * destroy of every showing. drag feeds the wheel one touch gesture made of three events.
 */
package com.fenlenia.comm.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.contrarywind.view.WheelView;
import com.fenlenia.comm.listener.OnDialogListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommPickerDialogTest {

    private static void drag(WheelView wheel, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        // All three events share one down time and x=10. The MOVE comes 10 ms after the DOWN and
        // the UP 10 ms after that, so a 1000-pixel move is also a very fast one.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void draggedRowComesBackOnConfirm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> confirmed = new ArrayList<>();
        CommPickerDialog dialog = new CommPickerDialog(activity);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog d, String... details) {
                confirmed.addAll(Arrays.asList(details));
                return true;
            }
        });
        dialog.show();
        // Three rows, with row 1, 170cm, selected at the start.
        dialog.setPickerData(new String[]{"160cm", "170cm", "180cm"}, 1);

        // The wheel is not cyclic: a long drag upwards stops on the last row.
        drag(dialog.mViewBinding.dialogWheelView, 1000, 0);
        // Confirm reads the wheel's current row, which after the drag is the last one.
        dialog.mViewBinding.dialogWheelConfirm.performClick();

        // Exactly one detail, the picked text, reaches onConfirm. Because the listener returns
        // true, the dialog is expected to close.
        assertArrayEquals(new String[]{"180cm"}, confirmed.toArray());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listenerHearsEveryShowingOfTheSameDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        CommPickerDialog dialog = new CommPickerDialog(activity);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onResume(AppCompatDialog d, LifecycleOwner owner) {
                heard.add("resume");
            }

            @Override
            public void onDestroy(AppCompatDialog d, LifecycleOwner owner) {
                heard.add("destroy");
            }
        });

        // The same dialog object is shown twice, so the listener must still be attached after a
        // dismiss.
        dialog.show();
        dialog.dismiss();
        dialog.show();
        dialog.dismiss();

        // Each show gives one resume and each dismiss gives one destroy, in that order.
        assertEquals(Arrays.asList("resume", "destroy", "resume", "destroy"), heard);
    }
}
