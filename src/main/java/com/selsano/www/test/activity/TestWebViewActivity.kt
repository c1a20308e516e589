/*
 * A test screen that builds a WebView in code, adds it to a layout container and loads a fixed
 * address. Because the view is created here rather than inflated, onDestroy can detach it, clear
 * it and destroy it in a set order. That order completes before super.onDestroy runs.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityTestWebviewBinding

class TestWebViewActivity : BaseViewBindingActivity<ActivityTestWebviewBinding>() {

    companion object {
        private const val TAG = "TestWebViewActivity"

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestWebViewActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityTestWebviewBinding {
        return ActivityTestWebviewBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    private var mWebView: WebView? = null

    override fun initView() {
        super.initView()

        setTitleName("WebView")

        val url =
            "http://203.0.113.10:59702/act/2024WishList/v224Banner/boy.html?uid=100001&token=YOUR_TOKEN_HERE&tid=100002&channel=yl_oppo"

        // The WebView is created with the activity as its context.
        mWebView = WebView(this)
        mViewBinding?.webViewContainer?.addView(mWebView)

        mWebView?.loadUrl(url)
    }

    override fun onDestroy() {
        // If the context is a MutableContextWrapper, it is rebased to the application context so
        // that the view stops referencing this activity.
        if (mWebView?.context is MutableContextWrapper) {
            (mWebView?.context as MutableContextWrapper).baseContext = applicationContext
        }
        // The page is swapped for a blank one before teardown so that the old page's content
        // stops.
        mWebView?.loadUrl("about:blank")
        // The view is detached from its parent first, because WebView.destroy expects the view to
        // be out of the view hierarchy.
        if (mWebView?.parent != null) {
            (mWebView?.parent as ViewGroup).removeView(mWebView)
        }
        mWebView?.stopLoading()
        mWebView?.settings?.javaScriptEnabled = false //防止js脚本继续执行
        mWebView?.clearHistory()
        mWebView?.clearCache(true)

        mWebView?.removeAllViewsInLayout()
        mWebView?.removeAllViews()
        mWebView?.webChromeClient = null
        // After destroy the instance is unusable, so the field is nulled.
        mWebView?.destroy()
        mWebView = null

        super.onDestroy()
    }
}
