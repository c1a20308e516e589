/*
 * Three tests, run under native graphics, each writing real files to the app cache dir where
 * needed. They cover ToastUtils showing text in a custom layout, NinePatchUtils turning an image
 * file into a view background scaled for screen density, and GlideUtils2 sizing an ImageView to
 * the newest picture when a row is rebound twice in quick succession.
 */
package com.fenlenia.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlenia.comm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToastAndNinePatchUtilsTest {

    @Test
    public void toastShowsTheTextInTheAppLayout() {
        // Set up as BaseApp does.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        // The custom layout must contain an android.R.id.message TextView, which is looked up
        // below.
        ToastUtils.setView(R.layout.toast_view_comm);

        ToastUtils.show("Saved");
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Saved", message.getText().toString());

        // The cast selects the Object overload; a null argument is expected to show as the text
        // "null".
        ToastUtils.show((Object) null);
        message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("null", message.getText().toString());
    }

    @Test
    public void downloadedImageBecomesTheBackgroundAndABadFileClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        View view = new View(app);
        File image = new File(app.getCacheDir(), "bubble.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a blank 48x24 PNG.
            Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Drawn for 480 dpi, shown on the 160 dpi test screen.
        NinePatchUtils.INSTANCE.parseNinePatch(app, "test", image, view, 480);
        Drawable background = view.getBackground();
        // A 480 dpi source shown at 160 dpi scales by 160/480 = 1/3, so 48x24 becomes 16x8.
        assertEquals(16, background.getIntrinsicWidth());
        assertEquals(8, background.getIntrinsicHeight());

        File broken = new File(app.getCacheDir(), "broken.png");
        // Three bytes are not a decodable image. A ColorDrawable is set first, so the null
        // assertion proves parseNinePatch removed the old background.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        view.setBackground(new ColorDrawable());
        NinePatchUtils.INSTANCE.parseNinePatch(app, "test", broken, view, 480);
        assertNull(view.getBackground());
    }

    @Test
    public void aListRowReboundTwiceShowsItsNewestPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout row = new FrameLayout(activity);
        ImageView label = new ImageView(activity);
        // The height is fixed at 30 and the width wraps, so the asserted width is whatever the
        // loader sets.
        row.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 30));
        activity.setContentView(row);
        String[] paths = new String[2];
        for (int i = 0; i < 2; i++) {
            File f = new File(activity.getCacheDir(), "label" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // With i = 0 the picture is 30x30; with i = 1 it is 90x30.
                Bitmap.createBitmap(30 + 60 * i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = f.getAbsolutePath();
        }

        // The 30x30 label shows; the row is bound to the 90x30 one and at once back to the first.
        GlideUtils2.INSTANCE.loadImage(label, paths[0], 0f, 30f, GlideUtils2.OptionComm());
        // Waits up to 250 rounds of idling and sleeping for the first picture to arrive before the
        // row is rebound.
        for (int t = 0; t < 250 && label.getDrawable() == null; t++) idle20();
        // Two binds back to back: the 90x30 load is superseded at once. If it landed last the
        // width would be 90, so 30 means the newest request won.
        GlideUtils2.INSTANCE.loadImage(label, paths[1], 0f, 30f, GlideUtils2.OptionComm());
        GlideUtils2.INSTANCE.loadImage(label, paths[0], 0f, 30f, GlideUtils2.OptionComm());
        // A fixed 100 rounds, about two seconds, gives any superseded load time to land before the
        // width is checked.
        for (int t = 0; t < 100; t++) idle20();
        assertEquals(30, label.getLayoutParams().width);
    }

    /**
     * Runs the main looper's pending tasks, then sleeps, so that work done on other threads can
     * post its results back.
     */
    private static void idle20() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
