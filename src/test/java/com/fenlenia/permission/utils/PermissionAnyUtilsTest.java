/*
 * Tests PermissionAnyUtils against Robolectric's simulated permission flow. A request shows an
 * explanation dialog and launches the system prompt as an activity. The test answers it by setting
 * the grant state and rationale flag of each permission, then delivering the prompt's activity
 * result. Callbacks are recorded as strings so each test can check which listener method ran, with
 * which permissions and which noAsk flag. Teardown unregisters the utility so no request state
 * carries between tests.
 */
package com.fenlenia.permission.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.fenlenia.permission.R;
import com.fenlenia.permission.listener.OnPermissionListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionAnyUtilsTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private FragmentActivity activity;
    /**
     * Each entry names the callback and its permissions list, and for rejects it also holds the
     * noAsk flag.
     */
    private final List<String> calls = new ArrayList<>();
    private final OnPermissionListener listener = new OnPermissionListener() {
        @Override
        public void onAgree(int action, Map<String, Boolean> result, List<String> allPermission, List<String> permissions) {
            calls.add("agree " + permissions);
        }

        @Override
        public void onReject(int action, Map<String, Boolean> result, List<String> allPermission, List<String> permissions, boolean noAsk) {
            calls.add("reject " + permissions + " noAsk=" + noAsk);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        PermissionAnyUtils.INSTANCE.unregister();
    }

    /**
     * Asks for camera and microphone, then answers the system prompt: granted ones are granted,
     * the others denied, with "ask again" shown only for those in {@code rationale}.
     */
    private void requestAndAnswer(List<String> granted, List<String> rationale) {
        // Requests camera and microphone together, in that order, as the agree assertions show.
        PermissionAnyUtils.requestPermissions(activity, PermissionUnitsKt.PERMISSION_CAMERA_AUDIO, "reason", listener);
        // The explanation dialog is up while the system prompt shows.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The last request records which permissions were asked for and in what order; the started
        // activity is the prompt whose result is delivered below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        // An int array starts at 0, which is PERMISSION_GRANTED, so only denied entries need to be
        // set.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (granted.contains(permission)) {
                // The grant state is also set on the application, so checks of the current
                // permission state agree with the result array.
                shadowOf(activity.getApplication()).grantPermissions(permission);
            } else {
                shadowOf(activity.getApplication()).denyPermissions(permission);
                results[i] = PackageManager.PERMISSION_DENIED;
            }
            // A denied permission with no rationale is how Android marks "don't ask again", which
            // is reported as noAsk=true.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, rationale.contains(permission));
        }
        // Delivered as the system does, through the prompt's activity result.
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void answersGoToTheRightCallback() {
        // Camera granted and audio denied with rationale: only audio is rejected, noAsk is false,
        // and the explanation dialog has closed.
        requestAndAnswer(List.of(CAMERA), List.of(AUDIO));
        assertEquals(List.of("reject [" + AUDIO + "] noAsk=false"), calls);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        calls.clear();
        // Both granted on a second request: one agree callback listing both permissions.
        requestAndAnswer(List.of(CAMERA, AUDIO), List.of());
        assertEquals(List.of("agree [" + CAMERA + ", " + AUDIO + "]"), calls);
    }

    @Test
    public void dontAskAgainOffersTheSettingsPage() {
        // Audio denied without rationale: reported as noAsk=true, and a dialog offering the
        // settings page stays open.
        requestAndAnswer(List.of(CAMERA), List.of());
        assertEquals(List.of("reject [" + AUDIO + "] noAsk=true"), calls);
        AppCompatDialog dialog = (AppCompatDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView confirm = dialog.findViewById(R.id.btnConfirm);
        // Confirming closes the dialog and opens this app's details page in system settings.
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /**
     * Asked again while the system prompt is open (Android turns the second request away): the
     * first explanation does not stay on screen, and the answer to the open prompt is still heard.
     */
    @Test
    public void askingAgainWhileThePromptIsOpenLeavesNoExplanationBehind() {
        PermissionAnyUtils.requestPermissions(activity, PermissionUnitsKt.PERMISSION_CAMERA_AUDIO, "reason", listener);
        AppCompatDialog first = (AppCompatDialog) ShadowDialog.getLatestDialog();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent prompt = shadowOf(activity).getNextStartedActivity();
        // A second request arrives while the first prompt is still open; the first prompt's intent
        // is the one answered below.
        PermissionAnyUtils.requestPermissions(activity, PermissionUnitsKt.PERMISSION_CAMERA_AUDIO, "reason", listener);
        // The results array is all zeros, meaning every permission was granted.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[request.requestedPermissions.length]));
        assertEquals(List.of("agree [" + CAMERA + ", " + AUDIO + "]"), calls);
        // The first explanation dialog must not remain on screen after the answer arrives.
        assertFalse(first.isShowing());
    }

    @Test
    public void aPlainRefusalBesideDontAskAgainEndsWithoutCallback() {
        // Both permissions denied, camera with rationale and audio without: no callback fires, no
        // settings page opens, and the last dialog is closed.
        requestAndAnswer(List.of(), List.of(CAMERA));
        assertTrue(calls.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
