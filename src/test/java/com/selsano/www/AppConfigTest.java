/*
 * End-to-end tests of the app's start and update check against Backend, whose operator settings
 * each test changes and operatorsUndo resets afterwards. AppHost runs the app for a session logged
 * in through TestSession, and the tests wait on conditions, activities or log lines rather than on
 * fixed delays. Gray is checked through the decor view's layer type: hardware while gray is on,
 * none once it is off.
 */
package com.selsano.www;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.selsano.www.app.LoveApplication;
import com.selsano.www.dialog.VersionDialog;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.mine.activity.VipCenterActivity;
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

/** What the operators set in the stand-in reaches the app's start and its update check. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppConfigTest {

    @After
    public void operatorsUndo() {
        // All three settings that any test touches are reset, so each test starts from the same
        // Backend whatever the order. The first argument of appConfig is the gray switch set in
        // the first test.
        Backend.current().appConfig(false, false, "");
        Backend.current().splashAd("", null, "");
        Backend.current().publishVersion(null, 0, "", false, null);
    }

    /**
     * An 8 by 8 solid red PNG, small but decodable, gives the splash ad a real image to show.
     */
    private static byte[] png() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xffff0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Gray set by the operators reaches every screen until they unset it; the splash ad's button opens its link once. */
    @Test
    public void theSplashAdCachedOnTheMainScreenShowsGrayOnTheNextStartAndItsButtonOpensItsLinkOnce() {
        Backend.current().appConfig(true, false, "");
        Backend.current().splashAd("开屏", png(), "friendto://vipcenter");
        AppHost host = TestSession.login("female");
        // Waiting for the start-banner call and then for a quiet second lets the ad be cached
        // before the restart.
        host.runUntil(() -> Backend.current().calls().contains("/banner/app/start"), 10_000);
        host.runQuiet(1_000, 5_000);

        // restart finishes every activity and launches again, so the splash shows the ad cached
        // during the previous run.
        SplashActivity splash = restart(host);
        ImageView ad = splash.findViewById(R.id.splashBg);
        // The drawable arrives asynchronously, so the test waits for it and for the view to be
        // shown before tapping.
        host.runUntil(() -> ad.getDrawable() != null && ad.isShown(), 10_000);
        assertEquals(View.LAYER_TYPE_HARDWARE, splash.getWindow().getDecorView().getLayerType());
        // Her tap on the ad's button: the main screen comes, and the ad's link opens over it.
        AppHost.click(splash.findViewById(R.id.splash_btn));
        // The link opens over the main screen, so finishing the VIP centre uncovers MainActivity,
        // which reach waits on until it is resumed.
        VipCenterActivity vip = host.reach(VipCenterActivity.class, 20_000);
        assertEquals(View.LAYER_TYPE_HARDWARE, vip.getWindow().getDecorView().getLayerType());
        vip.finish();
        MainActivity main = host.reach(MainActivity.class);
        assertEquals(View.LAYER_TYPE_HARDWARE, main.getWindow().getDecorView().getLayerType());

        // Gray unset, the next start is in colour and the link is not opened again.
        Backend.current().appConfig(false, false, "");
        // The splash returned here is not needed; the test only waits for the main screen.
        restart(host);
        MainActivity next = host.reach(MainActivity.class, 20_000);
        host.runQuiet(1_000, 5_000);
        // The same activity still on top after a quiet second shows that the ad's link was not
        // opened over it.
        assertSame(next, host.top());
        assertEquals(View.LAYER_TYPE_NONE, next.getWindow().getDecorView().getLayerType());
    }

    private static SplashActivity restart(AppHost host) {
        LoveApplication.getInstance().finishAllActivity();
        host.launchApp();
        return host.reach(SplashActivity.class, 10_000);
    }

    @Test
    public void aPublishedNewerVersionIsOfferedAndItsApkMustBeSignedLikeTheApp() throws Exception {
        // These bytes are not a signed build, so installing is expected to fail, while the
        // downloaded file must still match them byte for byte.
        byte[] apk = "not a signed build".getBytes();
        Backend.current().publishVersion("9.9.9", 999, "修复问题", false, apk);
        AppHost host = TestSession.login("male");
        // Only a showing VersionDialog satisfies the wait; other dialogs shown after login do not.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.dialogCommConfirm).performClick());
        // The toast is matched by the text AppHost prints into its log.
        host.runUntil(() -> host.log().contains("[toast] 安装失败"), 10_000);
        // The download lands in the app's external apk folder under a name built from the version,
        // here app-9.9.9.apk.
        File file = new File(host.top().getExternalFilesDir("apk"), "app-9.9.9.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void withNothingNewerPublishedSettingsSaysTheAppIsUpToDate() {
        AppHost host = TestSession.login("female");
        // AppHost starts the activity as the app would, pausing the screen below it.
        host.startActivity(new Intent(host.top(), SettingActivity.class));
        host.runUntil(() -> host.top() instanceof SettingActivity, 5_000);
        View version = host.top().findViewById(R.id.setting_version_layout);
        assertNotNull(version);
        assertTrue(version.performClick());
        // No version is published in this test, so the check ends with the up-to-date toast.
        host.runUntil(() -> host.log().contains("[toast] 已是最新版本"), 10_000);
    }
}
