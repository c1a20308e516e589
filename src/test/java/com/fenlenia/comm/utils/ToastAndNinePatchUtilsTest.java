package com.fenlenia.comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.fenlenia.comm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        ToastUtils.setView(R.layout.toast_view_comm);

        ToastUtils.show("Saved");
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("Saved", message.getText().toString());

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
            Bitmap.createBitmap(48, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Drawn for 480 dpi, shown on the 160 dpi test screen.
        NinePatchUtils.INSTANCE.parseNinePatch(app, "test", image, view, 480);
        Drawable background = view.getBackground();
        assertEquals(16, background.getIntrinsicWidth());
        assertEquals(8, background.getIntrinsicHeight());

        File broken = new File(app.getCacheDir(), "broken.png");
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        view.setBackground(new ColorDrawable());
        NinePatchUtils.INSTANCE.parseNinePatch(app, "test", broken, view, 480);
        assertNull(view.getBackground());
    }
}
