/*
 * Every loadUrl overload builds a query string and passes it to load. load joins that query onto
 * the URL, logs the URL with the token masked, swaps in the caller's client when one is given, and
 * loads the page. The constructor installs a default client and fixed settings, and release tears
 * the view down and detaches it.
 */
package com.fenlenia.tbs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web page view on the TBS (X5) WebView, set up like NativeWebView: pages get the user's
 * uid, token, tid and channel (and the navigation bar height) as query parameters.
 */
public class TbsWebView extends WebView {

    public static final String TAG = "TbsWebView";

    /**
     * Default client, used until a loadUrl with a client installs the caller's one.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {
        // Any SSL error cancels the load, so a page with a bad certificate does not open.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        // Every link is loaded in this same view. Returning true tells the WebView the navigation
        // was handled.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    public TbsWebView(Context context) {
        this(context, null);
    }

    public TbsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Transparent, so the parent shows through until the page paints.
        setBackgroundColor(0x00000000);
        setWebViewClient(mWebViewClient);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // Together with overview mode, pages lay out at their own viewport width and then scale to
        // fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // Fixed at 100%, so the system font size does not rescale page text.
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * This form sends no navigationBarHeight parameter.
     */
    public void loadUrl(String url, String token, long uid, long tid, String channel, WebViewClient webViewClient) {
        load(url, "&uid=" + uid + "&token=" + token + "&tid=" + tid + "&channel=" + channel, token, webViewClient);
    }

    public void loadUrl(String url, String token, long uid, long tid, String channel, int navigationBarHeight) {
        // A null client keeps whichever client is installed now.
        loadUrl(url, token, uid, tid, channel, navigationBarHeight, null);
    }

    public void loadUrl(String url, String token, long uid, long tid, String channel, int navigationBarHeight, WebViewClient webViewClient) {
        load(url, "&uid=" + uid + "&token=" + token + "&tid=" + tid + "&channel=" + channel
                + "&navigationBarHeight=" + navigationBarHeight, token, webViewClient);
    }

    /**
     * An empty url loads nothing; a null client keeps the current one.
     */
    private void load(String url, String query, String token, WebViewClient webViewClient) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The query always starts with "&". Take "/p" plus "&uid=5&…": with no "?" in the URL,
        // substring(1) drops the "&", giving "/p?uid=5&…". A URL that already has a "?" gets
        // "&uid=5&…" appended as it is.
        url = url + (url.contains("?") ? query : "?" + query.substring(1));
        // An empty token is checked first, because replacing "" would put "***" between every
        // character.
        Log.i(TAG, "loadUrl：" + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
        if (webViewClient != null) {
            setWebViewClient(webViewClient);
        }
        // Calls the WebView's one-argument loadUrl, not these overloads.
        loadUrl(url);
    }

    /**
     * After this the view is destroyed and must not be used or loaded again.
     */
    public void release() {
        stopLoading();
        clearCache(true);
        clearHistory();
        removeAllViews();
        destroyDrawingCache();
        // The view is taken out of its parent before destroy is called.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        destroy();
    }
}
