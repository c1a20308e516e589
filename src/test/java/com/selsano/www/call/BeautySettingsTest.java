/*
 * Opens the beauty settings dialog from the video call screen's 美颜 button on a fixed-size screen.
 * One test picks a filter from the list and reopens the dialog to see that the chosen filter's
 * name is still shown. The other stores a filter and a strength of 0.29 in the beauty store before
 * the call, then expects the dialog's strength slider to read 29.
 */
package com.selsano.www.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.mmkv.MMKVUtils;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.call.activity.TRTCCallVideoActivity;
import com.selsano.www.web.utils.JumpRequestUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** The beauty settings, from the video call screen's 美颜 button. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class BeautySettingsTest {

    /** He picks the 粉嫩 filter; the settings opened again show it still chosen. */
    @Test
    public void aChosenFilterIsKeptWhenTheSettingsOpenAgain() throws IOException {
        // Camera and microphone are granted before the call so the video screen opens straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost host = TestSession.login("male");
        JumpRequestUtils.callVideo((FragmentActivity) host.top(), TestSession.signUp("female").getAsJsonObject("user").get("userId").getAsLong());
        // With no platform set, dialling is expected to open the TRTC video screen.
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);
        Activity call = host.top();
        // Read from the beauty module's resources, so the check follows the shown label, not a
        // hard-coded text.
        String pink = call.getString(com.fenlenia.faceunity.R.string.fennen);

        call.findViewById(R.id.llBeauty).performClick();
        Dialog beauty = ShadowDialog.getLatestDialog();
        RecyclerView filters = beauty.findViewById(com.fenlenia.faceunity.R.id.dialog_filter_recycler);
        // Items are laid out after the dialog opens; waiting for more than two means index 2
        // exists to be clicked.
        host.runUntil(() -> filters.getChildCount() > 2, 10_000);
        // The third item in the list is expected to be the pink filter.
        filters.getChildAt(2).performClick();
        assertEquals(pink, filterName(beauty));
        // Dismissed before reopening, so the next latest dialog is a new one filled from stored
        // state.
        beauty.dismiss();

        call.findViewById(R.id.llBeauty).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(pink, filterName(again));
    }

    /** A filter strength of 29 he left is shown as 29 when the settings open, not one step lower. */
    @Test
    public void aStoredFilterStrengthIsShownAsLeft() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppHost host = TestSession.login("male");
        MMKVUtils.encodeBeauty("mmkv_filter_key", "fennen1");
        // Stored as a fraction; 0.29 * 100 in double is 28.999999999999996, so a conversion that
        // truncates would show 28, not the expected 29.
        MMKVUtils.encodeBeauty("mmkv_filter_level", 0.29);
        JumpRequestUtils.callVideo((FragmentActivity) host.top(), TestSession.signUp("female").getAsJsonObject("user").get("userId").getAsLong());
        host.runUntil(() -> host.top() instanceof TRTCCallVideoActivity, 10_000);

        host.top().findViewById(R.id.llBeauty).performClick();
        Dialog beauty = ShadowDialog.getLatestDialog();
        SeekBar strength = beauty.findViewById(com.fenlenia.faceunity.R.id.dialog_beauty_filter_seek);
        // The slider runs in whole steps, and the stored 0.29 should appear as 29.
        assertEquals(29, strength.getProgress());
    }

    /**
     * Reads the filter name label the dialog shows for its current choice.
     */
    private static String filterName(Dialog d) {
        return ((TextView) d.findViewById(com.fenlenia.faceunity.R.id.dialog_beauty_filter_name)).getText().toString();
    }
}
