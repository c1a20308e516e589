/*
 * Covers two flows through the hidden debug tools on the about screen, each reached from settings
 * after login. The first taps the version label twelve times to raise DebugDialog and ticks a
 * checkbox that reveals the test row. It then opens each test screen from TestActivity in turn,
 * returning to TestActivity after each. The second taps another about-screen view twelve times to
 * raise TestEdit1Dialog, and checks that a decimal minute value is rejected with a toast.
 */
package com.selsano.www.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.fenlenia.comm.manager.TestManager;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.mine.activity.AboutActivity;
import com.selsano.www.mine.activity.SettingActivity;
import com.selsano.www.test.activity.TestActivity;
import com.selsano.www.test.activity.TestAuthActivity;
import com.selsano.www.test.activity.TestBytedanceActivity;
import com.selsano.www.test.activity.TestCamera1Activity;
import com.selsano.www.test.activity.TestDownloadActivity;
import com.selsano.www.test.activity.TestKeyboardActivity;
import com.selsano.www.test.activity.TestMMKVActivity;
import com.selsano.www.test.activity.TestResetActivity;
import com.selsano.www.test.activity.TestSVGAActivity;
import com.selsano.www.test.activity.TestSqliteActivity;
import com.selsano.www.test.activity.TestUploadActivity;
import com.selsano.www.test.activity.TestVapActivity;
import com.selsano.www.test.activity.TestWebViewActivity;
import com.selsano.www.test.dialog.DebugDialog;
import com.selsano.www.test.dialog.TestEdit1Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** The test screens behind 设置 → 关于我们. */
@RunWith(StandInRunner.class)
public class TestActivityTest {

    @Test
    public void twelveTapsOnTheVersionUnlockTheTestRowWhoseScreensAllOpen() {
        AppHost host = TestSession.login("male");
        host.startActivity(new Intent(host.top(), SettingActivity.class));
        host.top().findViewById(R.id.setting_about_layout).performClick();
        host.runUntil(() -> host.top() instanceof AboutActivity, 5_000);
        Activity about = host.top();
        View testRow = about.findViewById(R.id.about_test_layout);
        // The row starts hidden, so the later VISIBLE check proves that the dialog revealed it.
        assertEquals(View.GONE, testRow.getVisibility());

        // Twelve quick taps on the version open the debug switches; 动画测试 shows the test row.
        for (int i = 0; i < 12; i++) about.findViewById(R.id.about_version).performClick();
        // Waits until the most recent dialog is a DebugDialog and is showing, because ShadowDialog
        // may still hold earlier dialogs.
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof DebugDialog && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        Dialog debug = ShadowDialog.getLatestDialog();
        debug.findViewById(R.id.check_box8).performClick();
        debug.findViewById(R.id.dialog_comm_close).performClick();
        // Checked right after the close click with no wait, so the visibility change must happen
        // synchronously.
        assertEquals(View.VISIBLE, testRow.getVisibility());
        testRow.performClick();
        host.runUntil(() -> host.top() instanceof TestActivity, 5_000);
        Activity tests = host.top();

        // LinkedHashMap keeps insertion order, so the screens open in the order listed here and a
        // failure points to a predictable step.
        Map<Integer, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put(R.id.testMMKVLayout, TestMMKVActivity.class);
        rows.put(R.id.testSvgaLayout, TestSVGAActivity.class);
        rows.put(R.id.testBytedanceLayout, TestBytedanceActivity.class);
        rows.put(R.id.testVapLayout, TestVapActivity.class);
        rows.put(R.id.testSqliteLayout, TestSqliteActivity.class);
        rows.put(R.id.testCamera1Layout, TestCamera1Activity.class);
        rows.put(R.id.testAuthLayout, TestAuthActivity.class);
        rows.put(R.id.testResetLayout, TestResetActivity.class);
        rows.put(R.id.testUploadLayout, TestUploadActivity.class);
        rows.put(R.id.testDownloadLayout, TestDownloadActivity.class);
        rows.put(R.id.testWebViewLayout, TestWebViewActivity.class);
        rows.put(R.id.testKeyboardLayout, TestKeyboardActivity.class);
        // For each row: click it, wait for the mapped class to be on top, finish that screen, then
        // wait until TestActivity is back on top so the next click reaches a live view.
        for (Map.Entry<Integer, Class<? extends Activity>> row : rows.entrySet()) {
            tests.findViewById(row.getKey()).performClick();
            host.runUntil(() -> row.getValue().isInstance(host.top()), 5_000);
            Activity screen = host.top();
            // The MMKV screen's one thing: a box sets its switch.
            if (screen instanceof TestMMKVActivity) {
                screen.findViewById(R.id.checkBox2).performClick();
                // Clicking checkBox2 must leave TestManager's MQTT connection flag set to true.
                assertTrue(TestManager.getInstance().isMqttConnState());
            }
            screen.finish();
            // An identity comparison: the same TestActivity instance must come back, not a fresh
            // copy.
            host.runUntil(() -> host.top() == tests, 5_000);
        }
    }

    @Test
    public void aDecimalMinuteCountInTheCleanupDialogIsRefusedWithAToast() {
        AppHost host = TestSession.login("male");
        host.startActivity(new Intent(host.top(), SettingActivity.class));
        host.top().findViewById(R.id.setting_about_layout).performClick();
        host.runUntil(() -> host.top() instanceof AboutActivity, 5_000);
        Activity about = host.top();
        // This flow uses the aboutTest1 view, tapped the same twelve times, to raise the edit
        // dialog instead of DebugDialog.
        for (int i = 0; i < 12; i++) about.findViewById(R.id.aboutTest1).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof TestEdit1Dialog && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_comm_edit3)).setText("1.5");
        ((EditText) edit.findViewById(R.id.dialog_comm_edit4)).setText("2");
        // edit4 holds a whole number, so the refusal can only come from the decimal 1.5 in edit3.
        edit.findViewById(R.id.dialog_comm_btn2).performClick();
        // The refusal is observed only through the text of the last toast.
        host.runUntil(() -> "请输入有效数字".equals(AppHost.lastToast()), 5_000);
    }
}
