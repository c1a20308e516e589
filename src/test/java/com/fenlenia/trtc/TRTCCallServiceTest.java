/*
 * Drives TRTCCallService through two start commands with Robolectric's service controller and
 * checks its foreground state through the service shadow. A plain start intent puts it in the
 * foreground, and an intent carrying the stop action takes it out of the foreground and stops it.
 */
package com.fenlenia.trtc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TRTCCallServiceTest {

    @Test
    public void startGoesForegroundAndTheStopActionEndsIt() {
        ServiceController<TRTCCallService> controller = Robolectric.buildService(TRTCCallService.class).create();
        ShadowService service = shadowOf(controller.get());

        // The arguments of startCommand are flags and a start id; ids 1 and 2 stand for two
        // successive starts of the same service instance.
        controller.withIntent(new Intent()).startCommand(0, 1);
        assertNotNull(service.getLastForegroundNotification());
        assertFalse(service.isStoppedBySelf());

        // The action is matched by its string, and only this literal is tested.
        controller.withIntent(new Intent("action_trtc_stop_service")).startCommand(0, 2);
        assertTrue(service.isForegroundStopped());
        assertTrue(service.isStoppedBySelf());
    }
}
