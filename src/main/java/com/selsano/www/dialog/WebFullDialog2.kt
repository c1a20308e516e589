/*
 * Shows a full-screen dialog that hosts a TbsWebView, exposes a JsAndroid bridge to the page, and
 * loads the given URL with the user's token, uid, tid, channel and navigation bar height. initView
 * builds the web view and the bridge, show calls setData to load the page, and dismiss tears
 * everything down through webRelease. The WebViewClient hides the loading view when a page
 * finishes, sends "friendto" links to PageRouter, hands other non-http schemes to the system as
 * ACTION_VIEW intents, and loads the rest in place. A page can close the dialog through the
 * bridge's finishAct.
 */
package com.selsano.www.dialog

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selsano.www.app.AnalysisValue
import com.selsano.www.databinding.DialogWebFullBinding
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.web.PageRouter
import com.selsano.www.web.js.JsAndroid
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.AppChannelManager
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.isDestroy
import com.fenlenia.tbs.widget.TbsWebView
import java.lang.ref.WeakReference

/**
 * TBS版本Web对话框
 */
class WebFullDialog2(context: FragmentActivity, url: String?, tid: Long) :
    BaseAppCompatDialog<DialogWebFullBinding>(context) {

    /**
     * Set once in init from the constructor's activity. It is used to build the web view, start
     * external intents and route friendto links.
     */
    private var mActivity: FragmentActivity? = null
    private var mUrl: String? = null
    private var mTid: Long = 0
    private var mJsAndroid: JsAndroid? = null

    fun setOnDialogListener(listener: OnDialogListener?) {
        mOnDialogListener = listener
    }

    private var mTbsWebView: TbsWebView? = null

    init {
        mActivity = WeakReference(context).get()
        mUrl = url
        mTid = tid
    }

    override fun getViewBinding(): DialogWebFullBinding? {
        return DialogWebFullBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val dialogConfig: BaseDialogConfig = BaseDialogConfig.getInstance()
        dialogConfig.full = true
        dialogConfig.translucent = 1
        // When the activity is already destroyed, no web view is made. setData, run from show,
        // then finds mTbsWebView null and dismisses again.
        if (mActivity.isDestroy()) {
            dismiss()
            return
        }
        mTbsWebView = TbsWebView(mActivity!!)
        // The bridge is scoped to the activity's lifecycleScope. Overriding finishAct adds a
        // dismiss after the base behaviour, so the page can close this dialog.
        mJsAndroid = JsAndroid(mActivity!!.lifecycleScope, object : JsAndroid.MyOperationListenerImpl() {
            override fun finishAct() {
                super.finishAct()
                dismiss()
            }
        })
        // Page scripts use the name "JsAndroid", and webRelease removes the interface by the same
        // string, so the two must match.
        mTbsWebView?.addJavascriptInterface(mJsAndroid!!, "JsAndroid")

        mViewBinding?.webViewContainer?.addView(mTbsWebView)
    }

    override fun show() {
        super.show()
        // Loading waits until after super.show so that initView has built the web view. Calling
        // setData earlier would hit the null check and dismiss.
        setData(mUrl, mTid)
    }

    override fun dismiss() {
        super.dismiss()
        // Release follows super.dismiss. webRelease sets mTbsWebView to null, so a second dismiss
        // skips the teardown.
        webRelease()
    }

    /**
     * 设置数据
     */
    private fun setData(url: String?, tid: Long) {
        if (mTbsWebView == null) {
            dismiss()
            return
        }
        // Only URLs ending in "/firstcharge/index.html" report the first-charge show event, tagged
        // with AnalysisValue.rechargeSourceText. A null or blank URL skips it.
        if (url != null && !url.isBlank() && url.endsWith("/firstcharge/index.html")) { //首充页
            AnalysisHelper.onShowFirstCharge(AnalysisValue.rechargeSourceText)
        }
        // The loading view stays up until mWebViewClient.onPageFinished hides it.
        mViewBinding?.webViewLoading?.show()
        val navigationBarHeight = AppManager.getInstance().navigationBarHeight
        mTbsWebView?.loadUrl(url, AppUserManager.getInstance().token, AppUserManager.getInstance().myUid, tid, AppChannelManager.getInstance().appChannel, navigationBarHeight, mWebViewClient)
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            LogUtils.debug("==WebFullDialog2==", "NnwxWebFullDialog onPageFinished：$url")
            mViewBinding?.webViewLoading?.hide()
        }

        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError)
            // The handler is cancelled after the base call, so a page with a certificate error
            // does not load.
            sslErrorHandler.cancel()
        }

        override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
            LogUtils.debug("==WebFullDialog2==", "NnwxWebFullDialog shouldOverrideUrlLoading：$url")
            // Every branch returns true, so this client always handles navigation itself. Friendto
            // links are routed with the dialog's tid and listener, other non-http schemes go to an
            // ACTION_VIEW intent, and everything else is loaded again in this view.
            return if (url != null && !url.isBlank() && url.startsWith("friendto")) {
                PageRouter.jump(mActivity, url, mTid, mOnDialogListener)
                true
            } else if (url != null && !url.isBlank() && !url.startsWith("http")) { //自定义通道，微信<scheme格式>，支付宝<scheme格式>
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    mActivity?.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            } else {
                webView.loadUrl(url)
                true
            }
        }
    }

    /**
     * WebView释放
     */
    private fun webRelease() {
        if (mTbsWebView != null) {
            // The page is blanked and the bridge removed first, so page scripts can no longer
            // reach JsAndroid while the view is torn down.
            mTbsWebView?.loadUrl("about:blank")
            mTbsWebView?.removeJavascriptInterface("JsAndroid")
            if (mJsAndroid != null) {
                mJsAndroid?.release()
            }
            mJsAndroid = null
            // 先从父容器中移除webView
            val parent = mTbsWebView?.parent
            // The view is detached from its parent before destroy is called.
            if (parent != null && parent is ViewGroup) {
                parent.removeView(mTbsWebView)
            }
            // 停止加载
            mTbsWebView?.stopLoading()
            mTbsWebView?.settings?.javaScriptEnabled = false
            mTbsWebView?.clearHistory()
            mTbsWebView?.clearCache(true)
            // 移除视图
            mTbsWebView?.removeAllViewsInLayout()
            mTbsWebView?.removeAllViews()
            mTbsWebView?.webViewClient = null
            mTbsWebView?.webChromeClient = null
            mTbsWebView?.destroyDrawingCache()
            mTbsWebView?.destroy()
        }
        // The field is cleared even when there was no view, so later setData calls see null and
        // dismiss.
        mTbsWebView = null
    }
}
