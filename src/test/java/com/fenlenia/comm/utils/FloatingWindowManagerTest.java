/*
 * Checks that FloatingWindowManager finds windows attached over a given activity by its token,
 * such as a shown Dialog. It should not report them for a different activity, and it should forget
 * them once they are dismissed.
 */
package com.fenlenia.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingWindowManagerTest {

    @Test
    public void dialogsShownOverAnActivityCountAsFloatingWindows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        // A freshly set-up activity has no floating windows of its own.
        assertFalse(FloatingWindowManager.hasFloatWindowByToken(activity));

        Dialog dialog = new Dialog(activity);
        dialog.show();
        assertTrue(FloatingWindowManager.hasFloatWindowByToken(activity));
        assertFalse(FloatingWindowManager.hasFloatWindowByToken(other));
        // The window found is the dialog's decor view, and it is the first entry in the returned
        // list.
        assertEquals(dialog.getWindow().getDecorView(), FloatingWindowManager.getFloatWindowViewByToken(activity).get(0));

        dialog.dismiss();
        assertFalse(FloatingWindowManager.hasFloatWindowByToken(activity));
        // Passing a null activity yields false rather than an exception.
        assertFalse(FloatingWindowManager.hasFloatWindowByToken(null));
    }
}
