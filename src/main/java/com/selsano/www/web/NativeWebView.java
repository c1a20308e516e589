/*
 * A WebView subclass with a transparent background, JavaScript and DOM storage on, zoom off, and
 * caching disabled. Its built-in client cancels any page with an SSL error and loads every link
 * inside this view. The six-argument loadUrl adds user and channel query parameters to a URL,
 * swaps in the caller's client and then loads the page. resume and pause pass through to the
 * lifecycle calls, dismiss blanks the page, and release takes the view out of its parent and
 * destroys it.
 */
package com.selsano.www.web;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * webView
 */
public class NativeWebView extends WebView {

    public static final String TAG = "NativeWebView";

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // Cancelling the handler makes the load fail on any certificate error instead of going
            // on.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link inside this view.
            view.loadUrl(url);
            return true;
        }
    };

    public NativeWebView(Context context) {
        this(context, null);
    }

    public NativeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x00000000);
        setWebViewClient(mWebViewClient);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // Together with the two lines below, this fits wide pages into the view's width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Fixed at 100 so the system font scale does not resize page text.
        webSettings.setTextZoom(100);
        // Always fetches from the network, never from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    public void loadUrl( String url, String token, long uid,long tid,String channel, WebViewClient webViewClient) {
        if (!TextUtils.isEmpty(url)) {
            Log.i(TAG, "loadUrl before：" + url);
            if (url.contains("?")) {
                url = url + "&uid=" + uid + "&token=" + token + "&tid=" + tid + "&channel=" + channel;
            } else {
                url = url + "?uid=" + uid + "&token=" + token + "&tid=" + tid + "&channel=" + channel;
            }
            // 日志中隐藏 token
            Log.i(TAG, "loadUrl after：" + (TextUtils.isEmpty(token) ? url : url.replace(token, "***")));
            // This replaces the constructor's client, so SSL cancelling and in-view navigation
            // apply only if the given client does them too. An empty url returns early and keeps
            // the old client.
            setWebViewClient(webViewClient);
            loadUrl(url);
        }
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    /**
     * Unlike release, the view stays attached and usable after this.
     */
    public void dismiss() {
        stopLoading();
        clearCache(true);
        clearHistory();
        loadUrl("about:blank");
    }

    public void release() {
        stopLoading();
        onPause();
        clearCache(true);
        clearHistory();
        removeAllViews();
        destroyDrawingCache();
        // Detaching before destroy() keeps a destroyed view out of the layout; the cast expects
        // the parent to be a ViewGroup.
        ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
