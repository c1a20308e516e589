/*
 * Exercises the permission helpers under Robolectric: status checks against granted, denied and
 * rationale-flagged permissions, the settings pages they open, and the two request entry points.
 * Each request's outcome is captured by a listener that records every onAgree call into agreed.
 * Every test starts from a freshly set-up activity built in setUp, and permission state is changed
 * only through the application and package-manager shadows. The request tests check both what
 * reaches the listener and what must not appear, namely any dialog or system prompt.
 */
package com.fenlenia.permission.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.permission.listener.OnPermissionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUnitsTest {

    private FragmentActivity activity;
    /**
     * Each onAgree call appends one array holding the action code, the result map and the
     * requested permissions, in that order. The tests index it as [0], [1] and [2], and they
     * expect the calls to arrive in the order the requests were made.
     */
    private final List<Object[]> agreed = new ArrayList<>();
    private final OnPermissionListener listener = new OnPermissionListener() {
        @Override
        public void onAgree(int action, Map<String, Boolean> result, List<String> allPermission, List<String> permissions) {
            // allPermission is not recorded, so no assertion can check it.
            agreed.add(new Object[]{action, result, permissions});
        }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is a live,
        // non-finishing host for the request calls.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void grantedDeniedAndNoAskAreTold() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(PermissionUnitsKt.hasPermission(activity, Manifest.permission.CAMERA));
        assertTrue(PermissionUnitsKt.hasAllPermission(activity, PermissionUnitsKt.PERMISSION_CAMERA));
        // PERMISSION_CAMERA_AUDIO also holds RECORD_AUDIO, which was denied just above, so the
        // all-granted check fails even though CAMERA alone passes.
        assertFalse(PermissionUnitsKt.hasAllPermission(activity, PermissionUnitsKt.PERMISSION_CAMERA_AUDIO));

        // A granted permission is neither rejected nor "don't ask again".
        assertFalse(PermissionUnitsKt.isRejectPermission(activity, Manifest.permission.CAMERA));
        assertFalse(PermissionUnitsKt.isNoAskPermission(activity, Manifest.permission.CAMERA));

        // With the permission denied, a true rationale flag is what separates a plain rejection
        // from don't-ask-again; setting the flag back to false below flips both checks.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        assertTrue(PermissionUnitsKt.isRejectPermission(activity, Manifest.permission.RECORD_AUDIO));
        assertFalse(PermissionUnitsKt.isNoAskPermission(activity, Manifest.permission.RECORD_AUDIO));

        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        assertFalse(PermissionUnitsKt.isRejectPermission(activity, Manifest.permission.RECORD_AUDIO));
        assertTrue(PermissionUnitsKt.isNoAskPermission(activity, Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void settingsPagesOpenForThisApp() {
        PermissionUnitsKt.toAppDetails(activity);
        // getNextStartedActivity pops the recorded intent, so the second call below reads the
        // notification intent and not this one again.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details page is addressed by a package: URI, while the notification page takes the
        // package name as an extra, so the two intents are asserted differently.
        assertEquals("package:" + activity.getPackageName(), details.getDataString());

        PermissionUnitsKt.toNotificationSetting(activity);
        Intent notification = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notification.getAction());
        assertEquals(activity.getPackageName(), notification.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void requestsWithEverythingGrantedAgreeAtOnce() {
        // The grants are made on the application, so they also hold for the second activity built
        // below.
        shadowOf(activity.getApplication()).grantPermissions(PermissionUnitsKt.PERMISSION_CAMERA_AUDIO);
        // PermissionUtils is built while its activity is being created, as the pages do.
        FragmentActivity creating = Robolectric.buildActivity(FragmentActivity.class).create().get();

        // This static entry point takes no action code; the assertions below expect it to report
        // 0.
        PermissionAnyUtils.requestPermissions(activity, PermissionUnitsKt.PERMISSION_CAMERA_AUDIO, "reason", listener);
        new PermissionUtils.Builder().activity(creating).listener(listener).build()
                .requestPermissions(3, PermissionUnitsKt.PERMISSION_CAMERA, "reason");

        // There is one entry per request, and both are expected to have reported already, without
        // the main looper being run.
        assertEquals(2, agreed.size());
        assertEquals(0, agreed.get(0)[0]);
        assertEquals(Map.of(Manifest.permission.CAMERA, true, Manifest.permission.RECORD_AUDIO, true), agreed.get(0)[1]);
        assertEquals(Arrays.asList(PermissionUnitsKt.PERMISSION_CAMERA_AUDIO), agreed.get(0)[2]);
        // The builder's requests keep their action code.
        assertEquals(3, agreed.get(1)[0]);
        // Nothing to ask: no explanation dialog and no system prompt.
        assertNull(ShadowDialog.getLatestDialog());
        // This stays null only if no requestPermissions call went out to the system.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void requestsWithoutActivityOrPermissionsDoNothing() {
        // Three cases with nothing to do are tried: a null activity, an empty permission array,
        // and an activity already finishing after finish(). None of them may reach the listener or
        // show a dialog.
        PermissionAnyUtils.requestPermissions((FragmentActivity) null, PermissionUnitsKt.PERMISSION_CAMERA, "reason", listener);
        PermissionAnyUtils.requestPermissions(activity, new String[0], "reason", listener);
        activity.finish();
        PermissionAnyUtils.requestPermissions(activity, PermissionUnitsKt.PERMISSION_CAMERA, "reason", listener);
        assertTrue(agreed.isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
