package com.selsano.www;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.dialog.VersionDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.mine.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import standin.backend.Backend;

/** Issue 17, jobs 2 and 11: what the operators set in the stand-in reaches the app's start and its update check. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConfigTest {

    @After
    public void operatorsUndo() {
        Backend.current().appConfig(false, false, "");
        Backend.current().splashAd("", null, "");
        Backend.current().publishVersion(null, 0, "", false, null);
    }

    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffff0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void theSplashAdCachedOnTheMainScreenShowsGrayOnTheNextStart() {
        Backend.current().appConfig(true, false, "");
        Backend.current().splashAd("开屏", png(), "");
        AppHost host = TestSession.login("female");
        host.runUntil(() -> Backend.current().calls().contains("/banner/app/start"), 10_000);
        host.runQuiet(1_000, 5_000);

        LoveApplication.getInstance().finishAllActivity();
        host.launchApp();
        host.runUntil(() -> host.top() instanceof SplashActivity, 10_000);
        SplashActivity splash = (SplashActivity) host.top();
        ImageView ad = splash.findViewById(R.id.splashBg);
        host.runUntil(() -> ad.getDrawable() != null && ad.isShown(), 10_000);
        assertEquals(View.LAYER_TYPE_HARDWARE, splash.getWindow().getDecorView().getLayerType());
        host.runUntil(() -> host.top() instanceof MainActivity, 15_000);
    }

    @Test
    public void aPublishedNewerVersionIsOfferedAndItsApkMustBeSignedLikeTheApp() throws Exception {
        byte[] apk = "not a signed build".getBytes();
        Backend.current().publishVersion("9.9.9", 999, "修复问题", false, apk);
        AppHost host = TestSession.login("male");
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.dialogCommConfirm).performClick());
        host.runUntil(() -> host.log().contains("[toast] 安装失败"), 10_000);
        File file = new File(host.top().getExternalFilesDir("apk"), "app-9.9.9.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void withNothingNewerPublishedSettingsSaysTheAppIsUpToDate() {
        AppHost host = TestSession.login("female");
        host.startActivity(new Intent(host.top(), SettingActivity.class));
        host.runUntil(() -> host.top() instanceof SettingActivity, 5_000);
        View version = host.top().findViewById(R.id.setting_version_layout);
        assertNotNull(version);
        assertTrue(version.performClick());
        host.runUntil(() -> host.log().contains("[toast] 已是最新版本"), 10_000);
    }
}
