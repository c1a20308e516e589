package com.selsano.www.web;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.tbs.widget.TbsWebView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.selsano.www.AppHost;
import com.selsano.www.R;
import com.selsano.www.StandInRunner;
import com.selsano.www.TestSession;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.activity.WebViewActivity;
import com.selsano.www.web.js.JsAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(StandInRunner.class)
public class CustomerServiceTest {

    /** The customer-service link opens the service screen once the service accepts the signed-in user. */
    @Test
    public void theCustomerServiceLinkOpensTheServiceScreen() {
        AppHost host = TestSession.login("male");
        Unicorn.acceptNextUserInfo();
        PageRouter.jump((FragmentActivity) host.top(), "friendto://qiyuservice", 0L);
        host.runUntil(() -> host.top() instanceof ServiceMessageActivity, 10_000);
    }

    /**
     * Mine's 联系客服 row opens the service page with the user's session; the page's link to the
     * service (which its WebView hands to the screen's client) opens the service screen, and the
     * page's script closes the page through the JsAndroid bridge.
     */
    @Test
    public void theMineServiceRowOpensItsPageWhoseLinkAndBridgeReachTheirScreens() {
        AppHost host = TestSession.login("female");
        host.top().findViewById(com.fenlenia.comm.R.id.main_tab5_layout).performClick();
        // The row must be both found and shown, since the tab's content can be attached before it
        // is visible.
        host.runUntil(() -> host.top().findViewById(R.id.mine_customer_layout) != null
                && host.top().findViewById(R.id.mine_customer_layout).isShown(), 10_000);
        host.top().findViewById(R.id.mine_customer_layout).performClick();
        host.runUntil(() -> host.top() instanceof WebViewActivity, 5_000);
        WebViewActivity page = (WebViewActivity) host.top();
        // The TbsWebView is the container's first child; its getView gives the Android WebView
        // whose shadow records the loaded URL, the client and the JavaScript interfaces.
        TbsWebView web = (TbsWebView) ((ViewGroup) page.findViewById(R.id.webViewContainer)).getChildAt(0);
        View view = web.getView();
        ShadowWebView shown = Shadow.extract(view);
        AppUserManager me = AppUserManager.getInstance();
        // The expected URL is rebuilt from the same managers, so the check pins the exact query
        // order: uid, token, tid, channel.
        assertEquals(UrlConfig.HTML_SERVICE_INDEX + "?uid=" + me.getMyUid() + "&token=" + me.getToken() + "&tid=0&channel="
                + AppChannelManager.getInstance().getAppChannel(), shown.getLastLoadedUrl());

        Unicorn.acceptNextUserInfo();
        // Calling the client's URL hook by hand stands for the page following the link.
        shown.getWebViewClient().shouldOverrideUrlLoading((android.webkit.WebView) view, "friendto://qiyuservice");
        host.runUntil(() -> host.top() instanceof ServiceMessageActivity, 10_000);
        host.top().finish();
        // Closing the service screen must return to the same page instance, which the bridge call
        // below then finishes.
        host.runUntil(() -> host.top() == page, 5_000);

        ((JsAndroid) shown.getJavascriptInterface("JsAndroid")).finishAct();
        host.runUntil(page::isFinishing, 5_000);
    }
}
