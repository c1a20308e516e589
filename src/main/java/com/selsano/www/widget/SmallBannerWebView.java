/*
 * Wraps one web view as a carousel page. setData loads the banner's address through the web view's
 * loadUrl overload, which also takes the user token, the user id, the caller's tid and the app
 * channel, and keeps followed links inside the same view. release tears the web view down and
 * nulls it, after which both setData and release do nothing.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.selsano.www.databinding.ViewSmallBannerWebBinding;
import com.selsano.www.home.bean.BannersBean;
import com.selsano.www.manager.AppUserManager;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.tbs.widget.TbsWebView;

public class SmallBannerWebView extends FrameLayout {
    private static final String TAG = "SmallBannerWebView";

    private ViewSmallBannerWebBinding mBinding;

    private TbsWebView mTbsWebView;

    public SmallBannerWebView(@NonNull Context context) {
        this(context, null);
    }

    public SmallBannerWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallBannerWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewSmallBannerWebBinding.inflate(LayoutInflater.from(context), this, true);

        // The web view is created in code and added to the inflated container, so release can
        // detach and destroy it apart from the layout.
        mTbsWebView = new TbsWebView(context);
        mBinding.webViewContainer.addView(mTbsWebView);
    }

    public void setData(FragmentActivity mActivity, long tid, BannersBean data, View.OnClickListener ivClickListener) {
        // After release the web view is null, and this call returns without loading.
        if (mTbsWebView == null) return;
        mTbsWebView.loadUrl(data.getImage(), AppUserManager.getInstance().getToken(),
                AppUserManager.getInstance().getMyUid(),
                tid, AppChannelManager.getInstance().getAppChannel(),
                mWebViewClient);

        // The click listener goes on the layout's smallBannerView element rather than on the web
        // view.
        mBinding.smallBannerView.setOnClickListener(ivClickListener);
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug(TAG, "shouldOverrideUrlLoading：" + url);
            // Loading the url here and returning true keeps each followed link inside this view.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogUtils.debug(TAG, "onPageFinished：" + url);
        }
    };

    public void release() {
        if (mTbsWebView != null) {
            LogUtils.debug(TAG, "release：");
            // Swaps in a blank page and detaches the view from its container. It then stops
            // loading, disables scripts, clears history and cache, and drops both clients before
            // calling destroy().
            mTbsWebView.loadUrl("about:blank");
            ViewGroup parent = (ViewGroup) mTbsWebView.getParent();
            if (parent != null) {
                parent.removeView(mTbsWebView);
            }
            mTbsWebView.stopLoading();
            mTbsWebView.getSettings().setJavaScriptEnabled(false);
            mTbsWebView.clearHistory();
            mTbsWebView.clearCache(true);
            mTbsWebView.removeAllViewsInLayout();
            //这里要再次尝试释放
            mTbsWebView.removeAllViews();
            mTbsWebView.setWebViewClient(null);
            mTbsWebView.setWebChromeClient(null);
            mTbsWebView.destroyDrawingCache();
            mTbsWebView.destroy();
            // Nulling the field makes a second release, and any later setData, return at once.
            mTbsWebView = null;
        }
    }
}
