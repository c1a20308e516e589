/*
 * Tests of what happens around MainActivity as the app starts and runs. One test shows an expired
 * session landing on the login screen with its code, and drives VersionHandler directly to show
 * which failure codes go to login and which are passed to the next handler. Others check the
 * startup popups come in a fixed order of backend requests, that server-pushed messages show as
 * toasts or dialogs over the current screen, and that a VIP's daily popup appears once per day.
 * The helpers read shared state: Backend.current()'s request log, sliced from a recorded size, and
 * Robolectric's record of shown dialogs.
 */
package com.selsano.www.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.comm.mmkv.MMKVUtils;

import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.api.BaseResponse;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.VersionBean;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.selsano.www.dialog.GreetBoyDialog;
import com.selsano.www.dialog.LiveWarnDialog;
import com.selsano.www.dialog.UpperLimitDialog;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.activity.VipCenterActivity;
import com.selsano.www.dialog.NewUserSignDialog;
import com.selsano.www.dialog.VipOpenDialog;
import com.selsano.www.home.handler.DialogHandler;
import com.selsano.www.home.handler.VersionHandler;
import com.selsano.www.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import standin.backend.Backend;

@RunWith(StandInRunner.class)
public class MainActivityTest {
    /**
     * Waits about one second of wall-clock time, capped at five seconds, so pending requests and
     * popups can finish.
     */
    private static void settle(AppHost host) {
        long end = System.currentTimeMillis() + 1_000;
        host.runUntil(() -> System.currentTimeMillis() >= end, 5_000);
    }

    /** The requests only the popup chain makes: version, personal recommendation, newcomer sign-in, greeting. */
    private static final List<String> CHAIN = List.of("/misc/version", "/priceconf/index", "/sign-in/popup",
            "/sign-in/sign", "/user/list/girl/recommend");

    /**
     * Keeps only the chain's paths from the log after index from, in the order they were sent; a
     * repeated request stays in the list, so it would break an equality check.
     */
    private static List<String> chainCalls(int from) {
        List<String> calls = Backend.current().calls();
        return calls.subList(from, calls.size()).stream().filter(CHAIN::contains).collect(Collectors.toList());
    }

    private static Dialog showing(Class<? extends Dialog> type) {
        // The shadow keeps every dialog ever shown, so dismissed ones are filtered out; returns
        // null when none of that type is showing.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().orElse(null);
    }

    @Test
    public void expiredSessionAndBanCodesSendToLoginOtherFailuresGoOn() {
        AppHost host = TestSession.login("male");
        // The session the app holds is no longer one the backend knows.
        MMKVUtils.encodeUser("mmkv_access_token", "expired");
        host.startActivity(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.runUntil(() -> host.top() instanceof LoginActivity, 10_000);
        // The login screen is told why it was opened.
        assertEquals("F_AUTH", host.top().getIntent().getStringExtra(LoginActivity.KEY_CODE));

        FragmentActivity activity = (FragmentActivity) host.top();
        List<Integer> forwarded = new ArrayList<>();
        // The next handler is replaced by one that only records the codes passed to it, so
        // forwarding can be seen.
        VersionHandler version = new VersionHandler(activity);
        version.setNextLeader(new DialogHandler(activity) {
            @Override
            public void handleRequest(int code, Object... objects) {
                forwarded.add(code);
            }
        });
        // Each of these codes must start the login screen with that code; getNextStartedActivity
        // takes the intent off the queue, so each loop checks its own.
        for (String code : new String[]{"F_BAN", "F_BAN_DEVICE", "F_LOGOUT"}) {
            version.resultData(new BaseResponse<VersionBean, EmptyBean>(code, "账号已封禁", null, null));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(code, next.getStringExtra(LoginActivity.KEY_CODE));
        }
        // An ordinary server failure must not open any screen.
        version.resultData(new BaseResponse<VersionBean, EmptyBean>("F_SERVER", "服务繁忙", null, null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the F_SERVER response was passed on, and with code 2; none of the login codes
        // reached the next handler.
        assertEquals(List.of(2), forwarded);
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void startupPopupsComeOneAfterAnother() {
        // A woman online, for the greeting.
        AppHost her = TestSession.login("female");
        // Gives her login time to finish before the male's calls are counted.
        settle(her);

        // Baseline: chain requests counted from here on belong to the male's startup.
        int from = Backend.current().calls().size();
        AppHost host = TestSession.login("male");
        // Up to 20 seconds for the startup popups to reach the sign-in dialog.
        host.runUntil(() -> showing(NewUserSignDialog.class) != null, 20_000);
        settle(host);
        // Before the sign-in dialog only version, price config and sign-in popup were asked, in
        // that order.
        assertEquals(CHAIN.subList(0, 3), chainCalls(from));

        assertEquals("点击签到", ((TextView) showing(NewUserSignDialog.class).findViewById(R.id.ivBtnText)).getText().toString());
        // Signing in sends the sign request, and the greeting follows it.
        host.tap(showing(NewUserSignDialog.class).findViewById(R.id.llBtn));
        // Its toast says what the day paid.
        host.runUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "签到成功，获得10金币".equals(AppHost.lastToast()), 10_000);
        host.runUntil(() -> showing(GreetBoyDialog.class) != null, 10_000);
        settle(host);
        // The whole chain, in order: sign and recommend now come after the first three.
        assertEquals(CHAIN, chainCalls(from));

        // The home advert comes last, once the greeting is closed.
        long adverts = Backend.current().calls().stream().filter("/banner/list"::equals).count();
        // Closing the greeting is what lets the home advert be requested.
        showing(GreetBoyDialog.class).findViewById(R.id.ivClose).performClick();
        // Waits for a new banner request, not just any existing one.
        host.runUntil(() -> Backend.current().calls().stream().filter("/banner/list"::equals).count() > adverts, 10_000);

        // The newcomer's first sign-in day paid its coins in.
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        // The Mine tab's coin figure shows the 10 coins the sign-in paid.
        host.runUntil(() -> host.top().findViewById(R.id.mineRechargeCoinTitle) != null
                && "10".contentEquals(((TextView) host.top().findViewById(R.id.mineRechargeCoinTitle)).getText()), 10_000);
    }

    /**
     * The server's app-wide messages: a toast, a warning, the day's greeting limit (its button follows
     * its link to the VIP page) and a live violation warning, which shows over whatever screen is on top.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theServersAppWideMessagesShowOnTheScreenOnTop() {
        AppHost host = TestSession.login("male");
        long me = AppUserManager.getInstance().getMyUid();
        Backend server = Backend.current();
        // A toast-type message pushed to the user's own uid.
        server.serverMessage(me, 0, "TOAST_TEXT", Map.of("content", "今晚零点系统维护"));
        host.runUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "今晚零点系统维护".equals(AppHost.lastToast()), 10_000);

        // A warning message opens a tip dialog with the sent content and button text.
        server.serverMessage(me, 0, "USER_WARN", Map.of("title", "违规提醒", "content", "请文明聊天，多次违规将被封号", "btnText", "我知道了"));
        host.runUntil(() -> showing(CommTipDialog.class) != null, 10_000);
        Dialog warn = showing(CommTipDialog.class);
        // Lets the dialog settle before its texts are read.
        host.runQuiet(300, 2_000);
        assertEquals("请文明聊天，多次违规将被封号", text(warn, R.id.dialogCommContent));
        assertEquals("我知道了", text(warn, R.id.dialogCommConfirm));
        host.tap(warn.findViewById(R.id.dialogCommConfirm));
        host.runUntil(() -> !warn.isShowing(), 5_000);

        // The limit message carries a deeplink; its button follows it.
        server.serverMessage(me, 0, "MSG_DIST_TIPS", Map.of("title", "今日搭讪已达上限", "content", "开通会员可继续搭讪", "btnText", "去开通", "deeplink", "friendto://vipcenter"));
        host.runUntil(() -> showing(UpperLimitDialog.class) != null, 10_000);
        Dialog limit = showing(UpperLimitDialog.class);
        host.runQuiet(300, 2_000);
        assertEquals("开通会员可继续搭讪", text(limit, R.id.dialog_upper_limit_content));
        host.tap(limit.findViewById(R.id.dialog_upper_limit_submit));
        // The tap must lead to the VIP center screen.
        host.reach(VipCenterActivity.class);

        // Sent while the VIP center is on top; the violation dialog must show over it.
        server.serverMessage(me, 0, "USER_VIOLATION", Map.of("title", "直播违规提醒", "content", "直播中请勿吸烟"));
        host.runUntil(() -> showing(LiveWarnDialog.class) != null, 10_000);
        Dialog violation = showing(LiveWarnDialog.class);
        host.runQuiet(300, 2_000);
        assertEquals("直播中请勿吸烟", text(violation, R.id.tvContent));
        host.tap(violation.findViewById(R.id.tvKnow));
        host.runUntil(() -> !violation.isShowing(), 5_000);
    }

    /**
     * Expects the view with this id to exist and to be a TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * A man who paid for a month of VIP is shown his daily VIP popup (the day's coins, the days
     * left) as the app starts, once: started again the same day, the app does not ask again.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVipManSeesHisDailyPopupOnceADay() throws Exception {
        // The same phone is used for each later login, so every login is the same account.
        String phone = "13500004903";
        AppHost host = TestSession.login("female");
        // Logs in as a male account on the same host.
        TestSession.login(host, phone, "阿伟", "male");
        // Buys the plan with code AV30 for the current token.
        TestSession.recharge(AppUserManager.getInstance().getToken(), "AV30");
        // Baseline count of daily-popup requests before the next start.
        long asked = Backend.current().calls().stream().filter("/vip/popup"::equals).count();

        // Logging in again is the app start as a VIP.
        TestSession.login(host, phone, "阿伟", "male");
        host.runUntil(() -> showing(VipOpenDialog.class) != null, 20_000);
        Dialog popup = showing(VipOpenDialog.class);
        RecyclerView items = popup.findViewById(R.id.dialogList);
        // Waits for the popup's two item rows.
        host.runUntil(() -> items.getChildCount() == 2, 10_000);
        // The first row shows the day's coins, x10.
        assertTrue(AppHost.showsText(items.getChildAt(0), "金币") && AppHost.showsText(items.getChildAt(0), "x10"));
        // The second shows the days left, x30.
        assertTrue(AppHost.showsText(items.getChildAt(1), "会员天数") && AppHost.showsText(items.getChildAt(1), "x30"));
        host.runQuiet(500, 3_000);
        host.tap(popup.findViewById(R.id.dialogConfirm));
        host.runUntil(() -> !popup.isShowing(), 5_000);
        // Exactly one popup request for that start.
        assertEquals(asked + 1, Backend.current().calls().stream().filter("/vip/popup"::equals).count());

        // Started again the same day.
        TestSession.login(host, phone, "阿伟", "male");
        settle(host);
        // Two settles give about two seconds for any popup to appear.
        settle(host);
        // No popup is showing, and no further request was made.
        assertNull(showing(VipOpenDialog.class));
        assertEquals(asked + 1, Backend.current().calls().stream().filter("/vip/popup"::equals).count());
    }
}
