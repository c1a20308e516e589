/*
 * Checks how TbsWebView's loadUrl overloads build the address they load. The user id, token, tid
 * and channel are appended as query parameters, joined with & when the address already has a query
 * and with ? otherwise. The overload taking an int also adds navigationBarHeight. The loaded
 * address is read from the Robolectric shadow of the underlying view.
 */
package com.fenlenia.tbs.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.tencent.smtt.sdk.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TbsWebViewTest {

    @Test
    public void pagesLoadWithTheUserParameters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TbsWebView webView = new TbsWebView(activity);
        // The shadow of the platform view behind the wrapper records the last URL loaded.
        ShadowWebView page = Shadow.extract(webView.getView());

        // The parameters come out in the order uid, token, tid, channel, although the token is
        // passed before the ids.
        webView.loadUrl("https://h5.example/rank?from=home", "tk", 42L, 7L, "gw", new WebViewClient());
        assertEquals("https://h5.example/rank?from=home&uid=42&token=tk&tid=7&channel=gw",
                page.getLastLoadedUrl());

        webView.loadUrl("https://h5.example/wish", "tk", 42L, 0L, "gw", 48);
        assertEquals("https://h5.example/wish?uid=42&token=tk&tid=0&channel=gw&navigationBarHeight=48",
                page.getLastLoadedUrl());

        // an empty address loads nothing
        webView.loadUrl("", "tk", 42L, 0L, "gw", new WebViewClient());
        // The URL is unchanged from the previous load, which is how the test shows the empty
        // address was not passed on.
        assertEquals("https://h5.example/wish?uid=42&token=tk&tid=0&channel=gw&navigationBarHeight=48",
                page.getLastLoadedUrl());
    }
}
