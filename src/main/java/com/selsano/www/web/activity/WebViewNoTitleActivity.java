/*
 * Shows a web page in an embedded web view whose JavaScript can call native code through a
 * JsAndroid bridge. The url and tid arrive as intent extras, which initView reads before calling
 * loadUrl. loadUrl routes every load through mWebViewClient, which records the last intercepted
 * address in mCurrentUrl and either loads the link in place, routes it inside the app or hands it
 * to another app. onResume and backAction both read mCurrentUrl. onDestroy calls release, which
 * tears the view down and sets it to null, so later loadUrl calls do nothing.
 */
package com.selsano.www.web.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.databinding.ActivityWebBinding;
import com.selsano.www.login.presenter.LoginPresenter;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.PageRouter;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.js.JsAndroid;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.utils.LogUtils2;
import com.fenlenia.tbs.widget.TbsWebView;

public class WebViewNoTitleActivity extends BaseAppCompatActivity<ActivityWebBinding, IBaseView, LoginPresenter> implements IBaseView {
    public static final String TAG = "==web==";
    public static final String KEY_URL = "key_url";
    public static final String KEY_TID = "key_tid";
    /**
     * Defaults to 0 when the extra is missing; loadUrl overwrites it, and shouldOverrideUrlLoading
     * passes it to PageRouter.
     */
    private long mTid;
    /**
     * mUrl is the starting address, kept so onResume can reload it; mCurrentUrl stays null until
     * the first navigation is intercepted.
     */
    private String mUrl, mCurrentUrl;
    private TbsWebView mTbsWebView;
    private JsAndroid mJsAndroid;

    /**
     * Puts the extras under KEY_URL and KEY_TID, which initView reads back.
     */
    public static void newIntent(Activity activity, String url, long tid) {
        Intent intent = new Intent(activity, WebViewNoTitleActivity.class);
        intent.putExtra(WebViewNoTitleActivity.KEY_URL, url);
        intent.putExtra(WebViewNoTitleActivity.KEY_TID, tid);
        activity.startActivity(intent);
    }

    @Override
    protected ActivityWebBinding getViewBinding() {
        // Attaches to the title binding's root, so the base class must have created mTitleBinding
        // before this is called.
        return ActivityWebBinding.inflate(getLayoutInflater(), mTitleBinding.getRoot(), true);
    }

    @Override
    protected IBaseView createView() {
        return this;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        showTitle(false, true, false, true);
        mUrl = getIntent().getStringExtra(KEY_URL);
        mTid = getIntent().getLongExtra(KEY_TID, 0);
        LogUtils2.debug(TAG, () -> "url：" + mUrl);
        // Created in code and added to the container; release later detaches it from whatever
        // parent it has.
        mTbsWebView = new TbsWebView(this);
        mViewBinding.webViewContainer.addView(mTbsWebView);

        // When page script asks to finish, the parent handling runs first and then this activity
        // closes.
        mJsAndroid = new JsAndroid(LifecycleOwnerKt.getLifecycleScope(this), new JsAndroid.MyOperationListenerImpl() {
            @Override
            public void finishAct() {
                super.finishAct();
                WebViewNoTitleActivity.this.finish();
            }
        });
        // The name must match the one removed in release.
        mTbsWebView.addJavascriptInterface(mJsAndroid, "JsAndroid");
        mTbsWebView.setWebChromeClient(mWebChromeClient);
        mTbsWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads open in whichever app handles ACTION_VIEW for the url; a failure, such
                // as no app able to handle it, is only printed and the page stays.
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadUrl(mUrl, mTid);
    }

    public void loadUrl(String url, long tid) {
        // Guards calls made before initView or after release has nulled the view.
        if (mTbsWebView == null) {
            return;
        }
        mTid = tid;
        LogUtils2.debug(TAG, () -> "loadUrl：" + url);
        // Sends the session token, uid, tid and channel along with mWebViewClient, so loads
        // started here go through the client below.
        mTbsWebView.loadUrl(url, AppUserManager.getInstance().getToken(), AppUserManager.getInstance().getMyUid(), tid, AppChannelManager.getInstance().getAppChannel(), mWebViewClient);
    }

    /**
     * Presenter callbacks and loading hooks are empty, so no presenter result changes this screen.
     */
    @Override
    public <T, K> void onSuccess(int type, String code, String msg, T data, K vData, Object... obj) {

    }

    @Override
    public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K vData) {

    }

    @Override
    public <K> void onFailed(int type, String code, String msg, K vData, Object... obj) {

    }

    @Override
    public <K> void onFailed(int requestCode, int requestType, int position, String code, String msg, K vData) {

    }

    @Override
    public void showLoading(boolean isForce) {

    }

    @Override
    public void hideLoading() {

    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            LogUtils2.debug(TAG, () -> "WebViewNoTitleActivity onReceivedTitle：" + title);
            // A null title, or one containing "html" or "&", leaves the current title unchanged;
            // for example "page.html" is skipped.
            if (title != null && !title.contains("html") && !title.contains("&")) {
                setTitleName(title);
            }
            super.onReceivedTitle(webView, title);
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils2.debug(TAG, () -> "WebViewNoTitleActivity shouldOverrideUrlLoading：" + url);
            // Every intercepted url is recorded, including those later handed to other apps.
            mCurrentUrl = url;
            if (url != null && url.startsWith("friendto")) {
                PageRouter.jump(WebViewNoTitleActivity.this, url, mTid);
                return true;
            } else if (url != null && !url.startsWith("http")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            webView.loadUrl(url);
            // Returning true after loading the url manually keeps the navigation inside this view.
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Hides the loading indicator when any page finishes, including later navigations.
            mViewBinding.webViewLoading.hide();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // When the last intercepted url contains "privacyindex", returning to this screen reloads
        // the starting url with the current tid.
        if (!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.contains(("privacyindex"))) {
            loadUrl(mUrl, mTid);
        }
    }

    /**
     * Starts at 0, so the first press is always far more than 2000 ms later and only records the
     * time.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms records the time, and a press at 11500 ms (a 1500 ms gap)
        // runs backAction; the else branch leaves firstTime unchanged, so the gap is measured from
        // the recorded press.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {                     //如果两次按键时间间隔大于2秒，则不退出
            firstTime = secondTime;//更新firstTime
        } else {
            backAction();
        }
    }


    @Override
    protected void onDestroy() {
        // Runs release before the base class handles destruction.
        release();
        super.onDestroy();
    }

    private void release() {
        try {
            if (mTbsWebView != null) {
                // Detaches the view from its parent before the view is destroyed.
                ViewParent parent = mTbsWebView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mTbsWebView);
                }
                mTbsWebView.stopLoading();
                mTbsWebView.removeJavascriptInterface("JsAndroid");
                // The bridge is released and nulled so no script can reach it after teardown.
                if (mJsAndroid != null) {
                    mJsAndroid.release();
                    mJsAndroid = null;
                }
                mTbsWebView.getSettings().setJavaScriptEnabled(false);
                mTbsWebView.clearHistory();
                mTbsWebView.clearCache(true);
                mTbsWebView.removeAllViews();
                mTbsWebView.setWebViewClient(null);
                mTbsWebView.setWebChromeClient(null);
                mTbsWebView.destroyDrawingCache();
                mTbsWebView.destroy();
                // Nulling the field makes repeat calls do nothing, and the empty catch lets
                // onDestroy carry on if any teardown step throws.
                mTbsWebView = null;
            }
        } catch (Exception e) {

        }
    }

    private void backAction() {
        // On the withdraw-earnings page, back closes the screen at once instead of stepping
        // through web history.
        if (mCurrentUrl != null && mCurrentUrl.startsWith(UrlConfig.HTML_WITHDRAW_EARNINGS)) {
            LogUtils2.debug(TAG, () -> "backAction：" + mCurrentUrl);
            finish();
            return;
        }
        // Otherwise back steps through web history; when there is none, or the view was released,
        // the activity finishes.
        if (mTbsWebView != null && mTbsWebView.canGoBack()) {
            LogUtils2.debug(TAG, () -> "backAction goBack");
            mTbsWebView.goBack();
        } else {
            LogUtils2.debug(TAG, () -> "backAction finish");
            finish();
        }
    }

}
