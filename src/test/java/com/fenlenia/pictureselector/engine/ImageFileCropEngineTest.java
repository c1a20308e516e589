/*
 * Checks the crop engine end to end under Robolectric: a fragment hosted in a real activity
 * receives the engine's output through onActivityResult. The test then reads the crop's URI, size
 * and offsets back out of that intent with the library's Crop getters. A single test covers both a
 * readable 40x20 source and a missing file with the same fragment, so the second result overwrites
 * the first.
 */
package com.fenlenia.pictureselector.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.Crop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageFileCropEngineTest {

    /**
     * Stands for the picker's page, which takes the crop as an activity result.
     */
    public static class PickerFragment extends Fragment {
        /**
         * These hold the last result code and intent delivered, and each crop overwrites them, so
         * an assertion must follow the call it checks.
         */
        int resultCode;
        Intent data;

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // This fails the test from inside the callback if the engine answers under a request
            // code other than the one passed to onStartCrop.
            assertEquals(Crop.REQUEST_CROP, requestCode);
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Test
    public void cropKeepsTheCentredSquareAndReportsIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PickerFragment fragment = new PickerFragment();
        // commitNow attaches the fragment synchronously, so it already has a host activity when
        // onStartCrop is called.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "picker").commitNow();
        File source = new File(activity.getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // The bitmap is blank and 40 by 20, wider than tall, so the centred square is 20 by
            // 20. It starts (40 - 20) / 2 = 10 pixels from the left and 0 from the top, matching
            // the assertions below.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cropped = new File(activity.getCacheDir(), "cropped.jpg");

        // The fragment's fields are read right after this call, so the result is expected to
        // arrive before onStartCrop returns.
        new ImageFileCropEngine().onStartCrop(fragment, Uri.fromFile(source), Uri.fromFile(cropped), null, Crop.REQUEST_CROP);

        assertEquals(Activity.RESULT_OK, fragment.resultCode);
        assertEquals(cropped.getPath(), Crop.getOutput(fragment.data).getPath());
        assertEquals(20, Crop.getOutputImageWidth(fragment.data));
        assertEquals(20, Crop.getOutputImageHeight(fragment.data));
        assertEquals(10, Crop.getOutputImageOffsetX(fragment.data));
        assertEquals(0, Crop.getOutputImageOffsetY(fragment.data));
        assertTrue(cropped.length() > 0);
        // Decoding the written file shows that the saved image itself, not only the reported
        // width, is 20 pixels wide.
        assertEquals(20, BitmapFactory.decodeFile(cropped.getPath()).getWidth());

        // An unreadable source is reported as a crop error, not as a result.
        new ImageFileCropEngine().onStartCrop(fragment, Uri.fromFile(new File(activity.getCacheDir(), "missing.png")),
                Uri.fromFile(cropped), null, Crop.REQUEST_CROP);
        assertEquals(Crop.RESULT_CROP_ERROR, fragment.resultCode);
        assertNotNull(Crop.getError(fragment.data));
    }
}
