/*
 * Shows a full-screen dialog holding a TbsWebView with a JsAndroid bridge. initView creates the
 * web view, and setData then loads a page with the user's token, uid, a tid, channel and
 * navigation bar height. The WebViewClient routes links by prefix. Links starting with "friendto"
 * go to PageRouter, other non-http links go to the system through a VIEW intent, and the rest load
 * in place. Dismissing tears down the web view and bridge, and a later setData call dismisses
 * because the web view is null.
 */
package com.selsano.www.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selsano.www.app.AnalysisValue;
import com.selsano.www.databinding.DialogWebFullBinding;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.manager.BaseUrlManager;
import com.selsano.www.web.PageRouter;
import com.selsano.www.web.js.JsAndroid;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.utils.ActivityUnitsKt;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.tbs.widget.TbsWebView;

import java.lang.ref.WeakReference;

public class WebFullDialog extends BaseAppCompatDialog<DialogWebFullBinding> {

    private JsAndroid mJsAndroid;
    private TbsWebView mTbsWebView;
    private final FragmentActivity mActivity;
    /**
     * The tid from setData, reused when a "friendto" link is routed through PageRouter.
     */
    private long mTid;

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public WebFullDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        WeakReference<FragmentActivity> mActivityWeakReference = new WeakReference<>(fragmentActivity);
        mActivity = mActivityWeakReference.get();
    }

    @Override
    protected DialogWebFullBinding getViewBinding() {
        return DialogWebFullBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        // The dialog config is set to full screen and translucent before the destroyed-activity
        // check, so it is set even when the dialog closes at once.
        config.full = true;
        config.translucent = 1;

        // If the activity is already destroyed the dialog closes without creating the web view, so
        // mTbsWebView stays null.
        if (ActivityUnitsKt.isDestroy(mActivity)) {
            dismiss();
            return;
        }
        mTbsWebView = new TbsWebView(mActivity);

        // The bridge runs in the activity's lifecycle scope; when the page asks it to finish, the
        // override also dismisses this dialog.
        mJsAndroid = new JsAndroid(LifecycleOwnerKt.getLifecycleScope(mActivity), new JsAndroid.MyOperationListenerImpl() {
            @Override
            public void finishAct() {
                super.finishAct();
                dismiss();
            }
        });
        mTbsWebView.addJavascriptInterface(mJsAndroid, "JsAndroid");

        mViewBinding.webViewContainer.addView(mTbsWebView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The web view is released after the base dismiss; webRelease sets it to null, so later
        // setData calls only dismiss again.
        webRelease();
    }

    public void setData(String url, long tid) {
        // setData needs initView to have built the web view; if it did not, the dialog simply
        // closes.
        if (mTbsWebView == null) {
            dismiss();
            return;
        }

        // Opening a page whose url ends with the first-charge path records an analytics event with
        // the recharge source text.
        if (url.endsWith("/firstcharge/index.html")) {
            AnalysisHelper.onShowFirstCharge(AnalysisValue.getRechargeSourceText());
        }
        // Pages under the base H5 url plus "/act/" cannot be cancelled; for example base +
        // "/act/a.html" gives setCancelable(false).
        setCancelable(!url.startsWith(BaseUrlManager.getBaseH5Url() + "/act/"));

        mTid = tid;
        // The loading view shows here and is hidden in onPageFinished.
        mViewBinding.webViewLoading.show();
        int navigationBarHeight = AppManager.getInstance().getNavigationBarHeight();
        mTbsWebView.loadUrl(url, AppUserManager.getInstance().getToken(), AppUserManager.getInstance().getMyUid(), tid, AppChannelManager.getInstance().getAppChannel(), navigationBarHeight, mWebViewClient);
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            LogUtils.debug("==WebFullDialog==", "WebFullDialog onPageFinished：" + url);
            mViewBinding.webViewLoading.hide();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // Any SSL error cancels the load instead of proceeding.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils.debug("==WebFullDialog==", "WebFullDialog shouldOverrideUrlLoading：" + url);
            // "friendto" urls are handled in the app by PageRouter with the current tid and the
            // dialog listener, and never reach the web view.
            if (url != null && url.startsWith("friendto")) {
                PageRouter.jump(mActivity, url, mTid, mOnDialogListener);
                return true;
            }

            //非http的url交给系统打开
            if (url != null && !url.startsWith("http")) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Every remaining url is loaded into the same web view, and returning true tells the
            // web view not to handle it itself.
            webView.loadUrl(url);
            return true;
        }
    };

    private void webRelease() {
        if (mTbsWebView != null) {
            // Blanking the page and removing the bridge come before detaching and destroying, so
            // the page loses its JsAndroid access first.
            mTbsWebView.loadUrl("about:blank");
            mTbsWebView.removeJavascriptInterface("JsAndroid");
            if (mJsAndroid != null) {
                mJsAndroid.release();
                mJsAndroid = null;
            }

            ViewGroup localViewGroup = (ViewGroup) mTbsWebView.getParent();
            if (localViewGroup != null) {
                localViewGroup.removeView(mTbsWebView);
            }

            mTbsWebView.stopLoading();
            mTbsWebView.getSettings().setJavaScriptEnabled(false);
            mTbsWebView.clearHistory();
            mTbsWebView.clearCache(true);
            mTbsWebView.removeAllViewsInLayout();
            mTbsWebView.removeAllViews();

            // Clearing both clients keeps callbacks from reaching this dialog after destroy, and
            // mTbsWebView is then set to null so webRelease and setData see it as gone.
            mTbsWebView.setWebViewClient(null);
            mTbsWebView.setWebChromeClient(null);

            mTbsWebView.destroyDrawingCache();
            mTbsWebView.destroy();
            mTbsWebView = null;
        }

    }
}
