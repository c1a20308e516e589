package com.selsano.www.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.dynamic.activity.DynamicListActivity;
import com.selsano.www.dynamic.activity.DynamicPublishActivity;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.report.activity.ReportActivity;
import com.selsano.www.task.activity.TaskCenterActivity;
import com.selsano.www.web.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {

    /**
     * Routes the link, then takes the next started intent from the activity's shadow, falling back
     * to the application's shadow because a route may launch from either context; null means
     * nothing was started. getNextStartedActivity removes the intent it returns, so consecutive
     * calls each see only their own link's launch.
     */
    private Intent jump(FragmentActivity activity, String link) {
        PageRouter.jump(activity, link, 0L);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void friendtoLinksOpenTheirScreensAndBadOnesNone() {
        LoveApplication.getInstance().baseAppInit(); // toasts, as init() sets them up once the user agrees
        // A bare FragmentActivity is enough to launch from; setup() takes it through create, start
        // and resume first.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The tid query value must arrive as a long extra, so tid=100042 reads back as 100042L,
        // while the 0 default would show that the extra is missing.
        Intent user = jump(activity, "friendto://user?tid=100042");
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(100042L, user.getLongExtra(UserInfoActivity.KEY_USER_INFO_UID, 0));
        assertEquals(DynamicPublishActivity.class.getName(), jump(activity, "friendto://momentpublish").getComponent().getClassName());
        Intent moments = jump(activity, "friendto://momentlist?tid=7");
        assertEquals(DynamicListActivity.class.getName(), moments.getComponent().getClassName());
        // The moment list takes its id under the literal key "key_uid", so tid=7 reads back as 7L.
        assertEquals(7L, moments.getLongExtra("key_uid", 0));
        assertEquals(TaskCenterActivity.class.getName(), jump(activity, "friendto://job").getComponent().getClassName());
        assertEquals(ReportActivity.class.getName(), jump(activity, "friendto://report?tid=9&name=A").getComponent().getClassName());
        // The url parameter is percent-encoded; this test checks only the target screen, and the
        // decoded address is checked in the next test.
        Intent web = jump(activity, "friendto://webview?url=https%3A%2F%2Fweb.app.example%2Fa");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());

        // A profile link without a usable id, and a host this version does not know, open nothing.
        assertNull(jump(activity, "friendto://user?tid=abc"));
        assertNull(jump(activity, "friendto://nosuchpage"));
        // Runs queued main-looper work so that a posted toast has been shown before the count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The count covers all eight jumps in this test, so the working links and the bad tid must
        // show no toast, leaving the unknown host as the only one.
        assertEquals(1, ShadowToast.shownToastCount()); // 当前版本过低，请升级后查看
    }

    /** The page's own address keeps the scheme word: only the link's scheme is turned into http. */
    @Test
    public void aWebviewLinkKeepsTheSchemeWordInItsAddress() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent web = jump(activity, "friendto://webview?url=https%3A%2F%2Fweb.app.example%2Ffriendto%2Finvite.html");
        // The KEY_URL extra must equal the fully decoded parameter, where each %3A becomes : and
        // each %2F becomes /, with the "friendto" path segment left as it is.
        assertEquals("https://web.app.example/friendto/invite.html", web.getStringExtra(WebViewActivity.KEY_URL));
    }

    /** Signed out, a customer-service link with an empty user id still opens the service screen. */
    @Test
    public void aSignedOutServiceLinkWithoutAUserIdOpensTheService() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Unicorn.acceptNextUserInfo();
        // userId and shortId are present but empty and both levels are 0, and no user is signed
        // in; the link must still land on ServiceMessageActivity.
        Intent service = jump(activity, "friendto://qiyuservice?userName=A&userId=&shortId=&man=true&wealthLevel=0&charmLevel=0");
        assertEquals(ServiceMessageActivity.class.getName(), service.getComponent().getClassName());
    }
}
