/*
 * Shows the same web screen as WebViewActivity, but on the webView declared in the layout binding,
 * with android.webkit clients. newIntent passes the start URL and tid as extras. initView attaches
 * the JsAndroid bridge, the chrome client and the download handler, then calls loadUrl, which
 * hands the user's token and uid, the tid, the app channel and mWebViewClient to the view.
 * shouldOverrideUrlLoading routes each link and records mCurrentUrl, which onResume and backAction
 * use to decide whether to reload or close. onDestroy releases the bridge and destroys the view.
 */
package com.selsano.www.web.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;

import com.selsano.www.R;
import com.selsano.www.base.BaseAppCompatActivity;
import com.selsano.www.databinding.ActivityWebNativeBinding;
import com.selsano.www.login.presenter.LoginPresenter;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.PageRouter;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.js.JsAndroid;
import com.fenlenia.comm.listener.IBaseView;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.utils.LogUtils;

/**
 * All IBaseView callbacks below are empty, so nothing the LoginPresenter reports changes this
 * screen.
 */
public class WebViewNativeActivity extends BaseAppCompatActivity<ActivityWebNativeBinding, IBaseView, LoginPresenter> implements IBaseView, View.OnClickListener {

    /**
     * Same extra strings as WebViewActivity, so an intent built for one can be read by the other.
     */
    public static final String KEY_URL = "key_url";
    public static final String KEY_TID = "key_tid";

    /**
     * Starts this screen from the given Activity; initView reads tid back with a default of 0 when
     * the extra is absent.
     */
    public static void newIntent(Activity context, String url, long tid){
        Intent intent = new Intent(context, WebViewNativeActivity.class);
        intent.putExtra(KEY_URL,url);
        intent.putExtra(KEY_TID,tid);
        context.startActivity(intent);
    }

    private String mUrl;
    /**
     * Replaced on every loadUrl and passed to PageRouter.jump for in-page friendto links.
     */
    private long mTid;
    private JsAndroid mJsAndroid;

    /**
     * Written only by shouldOverrideUrlLoading, not by loadUrl, so it stays null until the page
     * itself navigates.
     */
    private String mCurrentUrl;

    @Override
    protected ActivityWebNativeBinding getViewBinding() {
        // Inflates the content, including webView, and attaches it to the root of mTitleBinding.
        return ActivityWebNativeBinding.inflate(getLayoutInflater(),mTitleBinding.getRoot(),true);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mTitleBinding.titleBack};
    }

    @Override
    protected void initView() {
        super.initView();

        showTitle(true,true,true,true);

        mUrl = getIntent().getStringExtra(KEY_URL);
        mTid = getIntent().getLongExtra(KEY_TID,0);
        LogUtils.debug("WebViewActivity",mUrl);

        addOnClickListener(this);

        // When page script asks the bridge to finish, the listener runs its default behaviour and
        // then closes this Activity; the bridge gets this Activity's lifecycle scope.
        mJsAndroid = new JsAndroid(LifecycleOwnerKt.getLifecycleScope(this), new JsAndroid.MyOperationListenerImpl(){
            @Override
            public void finishAct() {
                super.finishAct();
                WebViewNativeActivity.this.finish();
            }
        });
        ((ActivityWebNativeBinding)mViewBinding).webView.addJavascriptInterface(mJsAndroid,"JsAndroid");

        ((ActivityWebNativeBinding)mViewBinding).webView.setWebChromeClient(mWebChromeClient);

        ((ActivityWebNativeBinding)mViewBinding).webView.setDownloadListener(new DownloadListener() {
            // Downloads go to the system as an ACTION_VIEW intent; a failure such as
            // ActivityNotFoundException is caught and printed.
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // 交给系统打开下载链接
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs after the bridge and clients are attached, so the first page already has them.
        loadUrl(mUrl,mTid);
    }

    /**
     * Public so a caller can load another URL and tid; unlike WebViewActivity, it makes no null
     * check before using the view.
     */
    public void loadUrl(String url,long tid){
        mTid = tid;
        LogUtils.debug("==web==","loadUrl："+url);
        ((ActivityWebNativeBinding)mViewBinding).webView.loadUrl(url, AppUserManager.getInstance().getToken(),AppUserManager.getInstance().getMyUid(),tid, AppChannelManager.getInstance().getAppChannel(),mWebViewClient);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.titleBack){
            backAction();
        }
    }

    @Override
    protected IBaseView createView() {
        return this;
    }

    @Override
    public void showLoading(boolean flag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public <T, K> void onSuccess(int type, String code, String msg, T data, K errData, Object... otherData) {

    }

    @Override
    public <K> void onFailed(int type, String code, String msg, K errData, Object... otherData) {

    }

    @Override
    public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String msg, T data, K errData) {

    }

    @Override
    public <K> void onFailed(int requestCode, int requestType, int position, String code, String msg, K errData) {

    }



    private final WebViewClient mWebViewClient = new WebViewClient() {

        // Hides the loading indicator when a page finishes; nothing in this class shows it again.
        @Override
        public void onPageFinished(WebView webView, String url) {
            ((ActivityWebNativeBinding)mViewBinding).webViewLoading.hide();

        }

        // Cancels the handler after the default call, so a page with a certificate error does not
        // load.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            sslErrorHandler.cancel();
        }

        /**
         * 页面跳转
         *
         * @param view WebView
         * @param url  跳转链接
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug("==web==","WebViewActivity shouldOverrideUrlLoading："+url);
            mCurrentUrl = url;
            // Routing by prefix: "friendto..." links go to PageRouter with the current tid; other
            // non-http schemes, such as "tel:123", open through ACTION_VIEW; http and https URLs,
            // and a null url, are loaded in this view.
            if (url!=null && url.startsWith("friendto")){
                PageRouter.jump(WebViewNativeActivity.this,url,mTid);
            }else if(url != null && !url.startsWith("http")){
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri  = Uri.parse(url);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                view.loadUrl(url);
            }
            // Always true, so the WebView never loads a URL by itself and each case is handled
            // above.
            return true;
        }
    };

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {

        /**
         * 当前页面的加载进度
         */
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
        }

        /**
         * 回调得到当前WebView的标题
         */
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            LogUtils.debug("==web==","onReceivedTitle："+title);
            // Titles containing "html" or "&" are skipped: "index.html" keeps the previous title,
            // while "Rules" is shown.
            if(title != null && !title.contains("html") && !title.contains("&"))
                setTitleName(title);
            super.onReceivedTitle(webView, title);
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // While the last navigated URL contains "privacyindex", each resume reloads the original
        // start URL with the current tid.
        if(!TextUtils.isEmpty(mCurrentUrl) && mCurrentUrl.contains("privacyindex")){
            loadUrl(mUrl,mTid);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same rules as the title-bar back button.
        backAction();
    }

    @Override
    protected void onDestroy() {
        // release runs before super.onDestroy.
        release();
        super.onDestroy();
    }
    private void release(){
        try {
            // Without a binding there is no view to release.
            if(mViewBinding == null)
                return;

                ((ActivityWebNativeBinding)mViewBinding).webView.removeJavascriptInterface("JsAndroid");
                // Here the bridge is removed and released before the view is detached, stopped,
                // cleared and destroyed.
                if(mJsAndroid != null){
                    mJsAndroid.release();
                    mJsAndroid = null;
                }

                ViewParent parent = ((ActivityWebNativeBinding)mViewBinding).webView.getParent();
                if(parent instanceof ViewGroup){
                    ((ViewGroup)parent).removeView( ((ActivityWebNativeBinding)mViewBinding).webView);
                }

                ((ActivityWebNativeBinding)mViewBinding).webView.stopLoading();

                ((ActivityWebNativeBinding)mViewBinding).webView.clearHistory();
                ((ActivityWebNativeBinding)mViewBinding).webView.clearCache(true);
                ((ActivityWebNativeBinding)mViewBinding).webView.removeAllViews();
                ((ActivityWebNativeBinding)mViewBinding).webView.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private  void backAction(){
        // Pages under UrlConfig.HTML_WITHDRAW_EARNINGS close the screen at once; elsewhere history
        // is walked back until empty, and then the screen finishes.
        if(mCurrentUrl != null && mCurrentUrl.startsWith(UrlConfig.HTML_WITHDRAW_EARNINGS)){
            finish();
        }else if(((ActivityWebNativeBinding)mViewBinding).webView.canGoBack()){
            ((ActivityWebNativeBinding)mViewBinding).webView.goBack();
        }else{
            finish();
        }
    }
}
