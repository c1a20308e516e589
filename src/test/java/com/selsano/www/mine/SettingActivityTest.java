/*
 * Drives the settings hub that the Mine tab's fourth settings row opens, checking that its screens
 * open and keep a change. openHub taps the Mine tab, waits for its four settings rows and opens
 * SettingActivity. open waits until the hub is back on top and a second has passed before tapping
 * a row. switchOf and tap reach a row's switch in a screen's rvList. Each test sets the shared
 * host first, since every helper reads it. The tests check that changes survive reopening, that
 * each hub row opens its screen, and that the notice page's recommend switches stay off with their
 * lines filled.
 */
package com.selsano.www.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.mine.activity.AboutActivity;
import com.selsano.www.mine.activity.AccountSecurityActivity;
import com.selsano.www.mine.activity.BlackListActivity;
import com.selsano.www.mine.activity.CommActivity;
import com.selsano.www.mine.activity.PermissionActivity;
import com.selsano.www.mine.activity.PrivacyActivity;
import com.selsano.www.mine.activity.SettingActivity;
import com.selsano.www.mine.activity.SettingNoticeActivity;
import com.selsano.www.mine.activity.SettingPriceActivity;
import com.selsano.www.mine.activity.YouthModeActivity;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.backend.Backend;

/** The settings hub, reached from the Mine tab; its screens open and keep a change. */
@RunWith(StandInRunner.class)
public class SettingActivityTest {
    /**
     * Set by each test at its start; every helper reads it, so a helper used before a login would
     * dereference null.
     */
    private AppHost host;

    /** The Mine tab's 设置 row. */
    private SettingActivity openHub() {
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        // The wait requires all four rows because getChildAt(3) below needs the fourth row, whose
        // title is checked before the tap.
        host.runUntil(() -> host.top().findViewById(R.id.listRecyclerSetting) != null
                && ((RecyclerView) host.top().findViewById(R.id.listRecyclerSetting)).getChildCount() == 4, 10_000);
        View row = ((RecyclerView) host.top().findViewById(R.id.listRecyclerSetting)).getChildAt(3);
        assertEquals("设置", ((TextView) row.findViewById(R.id.item_mine_setting_title)).getText().toString());
        row.performClick();
        return host.reach(SettingActivity.class, 10_000);
    }

    /** Opens the hub's row (after a second, as the hub lets a row be tapped once a second) and waits for the screen. */
    private <T extends Activity> T open(SettingActivity hub, int row, Class<T> screen) {
        // The deadline is fixed before waiting: e.g. with uptime at 5000 the tap comes no earlier
        // than 6000, and only once the hub is on top again.
        long t = SystemClock.uptimeMillis() + 1_000;
        // Requiring host.top() == hub also makes sure a screen finished by the previous step has
        // left the top.
        host.runUntil(() -> host.top() == hub && SystemClock.uptimeMillis() >= t, 10_000);
        hub.findViewById(row).performClick();
        return host.reach(screen, 10_000);
    }

    /** The switch of the screen's list row, once the row shows. */
    private SwitchCompat switchOf(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The row count must exceed position, or getChildAt(position) would return null.
        host.runUntil(() -> list.getChildCount() > position, 10_000);
        return list.getChildAt(position).findViewById(R.id.itemSwitch);
    }

    /**
     * Taps the row's itemSwitchClick view rather than the switch, and expects the row already
     * shown, so callers use switchOf first.
     */
    private void tap(Activity screen, int position) {
        ((RecyclerView) screen.findViewById(R.id.rvList)).getChildAt(position).findViewById(R.id.itemSwitchClick).performClick();
    }

    @Test
    public void aSwitchTurnedInGeneralAndPrivacySettingsStaysSoWhenTheyOpenAgain() {
        host = TestSession.login("male");
        SettingActivity hub = openHub();
        // 通用设置: likes of my moments as private messages, kept by the server.
        CommActivity comm = open(hub, R.id.setting_comm_layout, CommActivity.class);
        // Row 1's switch starts checked for a new account, so the test can watch it turn off.
        assertTrue(switchOf(comm, 1).isChecked());
        tap(comm, 1);
        host.runUntil(() -> !switchOf(comm, 1).isChecked(), 10_000);
        comm.finish();
        // A fresh CommActivity is opened, so its unchecked switch comes from reloading the setting
        // rather than from the old screen.
        assertFalse(switchOf(open(hub, R.id.setting_comm_layout, CommActivity.class), 1).isChecked());
        host.top().finish();

        // 隐私设置: hiding my levels, kept through the user info the Mine tab fetches again.
        PrivacyActivity privacy = open(hub, R.id.setting_privacy_layout, PrivacyActivity.class);
        // The privacy switch at row 0 starts off, the opposite of the general one.
        assertFalse(switchOf(privacy, 0).isChecked());
        tap(privacy, 0);
        host.runUntil(() -> switchOf(privacy, 0).isChecked(), 10_000);
        privacy.finish();
        // Finishing the hub returns to the Mine tab, which fetches user info again.
        host.reach(SettingActivity.class, 10_000).finish();
        // The /user/get count before the wait lets a larger count confirm that a new fetch
        // happened after the hub closed.
        long fetched = Backend.current().calls().stream().filter("/user/get"::equals).count();
        host.runUntil(() -> Backend.current().calls().stream().filter("/user/get"::equals).count() > fetched, 10_000);
        // The hub is reopened from the Mine tab, so the privacy screen reads the user info fetched
        // after the change.
        assertTrue(switchOf(open(openHub(), R.id.setting_privacy_layout, PrivacyActivity.class), 0).isChecked());
    }

    @Test
    public void everyRowOfTheHubOpensItsScreen() {
        host = TestSession.login("female");
        SettingActivity hub = openHub();
        // LinkedHashMap keeps insertion order, so the rows are opened in this order and the two
        // web pages are added privacy info first, then the SDK one, as the expected list at the
        // end orders them.
        Map<Integer, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put(R.id.setting_account_security_layout, AccountSecurityActivity.class);
        rows.put(R.id.setting_privacy_layout, PrivacyActivity.class);
        rows.put(R.id.setting_notice_layout, SettingNoticeActivity.class);
        rows.put(R.id.setting_permission_layout, PermissionActivity.class);
        rows.put(R.id.setting_price_layout, SettingPriceActivity.class);
        rows.put(R.id.setting_blacklist_layout, BlackListActivity.class);
        rows.put(R.id.setting_youth_mode_layout, YouthModeActivity.class);
        rows.put(R.id.setting_privacy_info_layout, WebViewActivity.class);
        rows.put(R.id.setting_privacy_sdk_layout, WebViewActivity.class);
        rows.put(R.id.setting_about_layout, AboutActivity.class);
        List<String> pages = new ArrayList<>();
        for (Map.Entry<Integer, Class<? extends Activity>> row : rows.entrySet()) {
            // Each row is opened only once the previous screen has finished and the hub's
            // one-second gap has passed.
            Activity screen = open(hub, row.getKey(), row.getValue());
            // The URL comes from the intent extra WebViewActivity.KEY_URL, so the check needs no
            // page load.
            if (screen instanceof WebViewActivity) pages.add(screen.getIntent().getStringExtra(WebViewActivity.KEY_URL));
            // Under the switch that is on, its line says what turning it off does.
            if (screen instanceof SettingNoticeActivity) assertEquals("关闭后，将不再收到新消息通知",
                    ((TextView) screen.findViewById(R.id.contentMsgMaster)).getText().toString());
            // Finishing puts the hub back on top, which the next open call waits for.
            screen.finish();
        }
        // Both web rows must open exactly these two pages in row order, and no other screen adds
        // to the list.
        assertEquals(List.of(UrlConfig.HTML_PERSONAL_COLLECT, UrlConfig.HTML_OTHER_COLLECT), pages);
    }

    /** 通知设置 names its recommend rows, and each line under those switches reads when she opens it with them off. */
    @Test
    public void theNoticePageNamesItsRecommendRowsAndTheirLinesReadWhenOff() {
        host = TestSession.login("female");
        SettingActivity hub = openHub();
        SettingNoticeActivity notice = open(hub, R.id.setting_notice_layout, SettingNoticeActivity.class);
        // The three arrays are parallel: index i picks the title, row and switch of the same
        // recommend entry.
        int[] titles = {R.id.tvRecommendTitle1, R.id.tvRecommendTitle2, R.id.tvRecommendTitle3};
        int[] rows = {R.id.viewRecommend1, R.id.viewRecommend2, R.id.viewRecommend3};
        int[] switches = {R.id.switchRecommend1, R.id.switchRecommend2, R.id.switchRecommend3};
        String[] names = {"缘分推荐", "视频匹配", "缘分牵线"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) notice.findViewById(titles[i])).getText().toString());
            SwitchCompat on = notice.findViewById(switches[i]);
            // Each recommend switch must show as checked before its row is tapped, so the tap is
            // seen to turn it off.
            host.runUntil(on::isChecked, 10_000);
            host.pauseTaps();
            AppHost.click(notice.findViewById(rows[i]));
            // Clicking the row rather than the switch must still clear the switch.
            host.runUntil(() -> !on.isChecked(), 10_000);
        }
        notice.finish();
        // The /priceconf/index count before reopening lets a larger count show that the reopened
        // page has loaded the settings.
        long read = Backend.current().calls().stream().filter("/priceconf/index"::equals).count();
        SettingNoticeActivity again = open(hub, R.id.setting_notice_layout, SettingNoticeActivity.class);
        host.runUntil(() -> Backend.current().calls().stream().filter("/priceconf/index"::equals).count() > read, 10_000);
        host.runQuiet(500, 3_000);
        // The master recommend switch 0 also reads off, although the loop turned off only rows 1
        // to 3.
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchRecommend0)).isChecked());
        // All four lines under the recommend switches must be non-empty with the switches off.
        for (int line : new int[]{R.id.contentRecommend0, R.id.tvRecommendContent1, R.id.tvRecommendContent2, R.id.tvRecommendContent3})
            assertFalse(((TextView) again.findViewById(line)).getText().toString().isEmpty());
    }
}
