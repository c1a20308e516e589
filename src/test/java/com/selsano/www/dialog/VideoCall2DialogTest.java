package com.selsano.www.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.bean.CallUserBean;
import com.selsano.www.web.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import standin.backend.Backend;

/** The quality-video call card a friendto:// link opens for a man: a recommended woman, another on "next", and a call to her. */
@RunWith(StandInRunner.class)
public class VideoCall2DialogTest {

    @Test
    public void cardShowsWomanNextShowsAnotherAndCallDialsHer() throws IOException {
        // The card's buttons animate without end: frames follow the test's clock, not each at once.
        ShadowChoreographer.setPaused(true);
        AppHost host = TestSession.login("male");
        List<String> names = List.of(name(TestSession.signUp("female")), name(TestSession.signUp("female")));

        // The link asks the server for a woman and shows her card.
        PageRouter.jump((FragmentActivity) host.top(), "friendto://popupquality", 0L);
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof VideoCall2Dialog, 10_000);
        Dialog card = ShadowDialog.getLatestDialog();
        TextView name = card.findViewById(R.id.dialog_video_call_name);
        String first = name.getText().toString();
        assertTrue(names.contains(first));

        // "换一个": the other woman.
        card.findViewById(R.id.dialog_video_call_next).performClick();
        host.runUntil(() -> !first.equals(name.getText().toString()), 10_000);
        String second = name.getText().toString();
        assertTrue(names.contains(second));

        // With camera and mic allowed, the call button dials her: the call screen opens for her.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        card.findViewById(R.id.dialogVideoCallSvga).performClick();
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        assertTrue(Backend.current().calls().contains("/call/boy/dial"));
        assertEquals(second, ((CallUserBean) host.top().getIntent().getSerializableExtra("key_call_user")).getName());
        assertNotEquals(true, card.isShowing());
        assertFalse(host.top().findViewById(R.id.ivMicrophone).isSelected());
    }

    /** 无声视频 opens the call with his microphone off, on the call screen's own switch. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void silentVideoOpensTheCallWithTheMicrophoneOff() throws IOException {
        ShadowChoreographer.setPaused(true);
        AppHost host = TestSession.login("male");
        TestSession.signUp("female");
        PageRouter.jump((FragmentActivity) host.top(), "friendto://popupquality", 0L);
        VideoCall2Dialog card = host.showing(VideoCall2Dialog.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host.tap(card.findViewById(R.id.dialogVideoCallSvgaS));
        TRTCCallVideoActivity call = host.reach(TRTCCallVideoActivity.class);
        host.runQuiet(1_000, 5_000);
        AppHost.seen(call.findViewById(R.id.llMicrophone));
        assertTrue(call.findViewById(R.id.ivMicrophone).isSelected());
    }

    private static String name(JsonObject login) {
        return login.getAsJsonObject("user").get("name").getAsString();
    }
}
