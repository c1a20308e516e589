/*
 * Shows a web page in a dialog anchored to the bottom, at full width and 70% of the height, and
 * gives the page a JavaScript bridge. initView builds the web view and bridge only while the host
 * activity is alive. setData then loads a URL along with the user's token, uid, the tid, the
 * channel and the navigation bar height. Every dismiss tears the view down. The web client routes
 * each link one of three ways: "friendto" links go to PageRouter, other non-http schemes go to the
 * system, and anything starting with "http" stays in the view.
 */
package com.selsano.www.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.selsano.www.databinding.DialogWebHalfBinding;
import com.selsano.www.manager.AppManager;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.web.PageRouter;
import com.selsano.www.web.js.JsAndroid;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.manager.AppChannelManager;
import com.fenlenia.comm.utils.ActivityUnitsKt;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.tbs.widget.TbsWebView;

import java.lang.ref.WeakReference;

public class WebHalfDialog extends BaseAppCompatDialog<DialogWebHalfBinding> {

    private final FragmentActivity mActivity;
    /**
     * Set by each setData call and handed to PageRouter together with any "friendto" link the page
     * opens.
     */
    private long mTid;
    private TbsWebView mTbsWebView;
    private JsAndroid mJsAndroid;
    /**
     * Installed on the web view through the loadUrl call in setData, so these callbacks only take
     * effect after setData.
     */
    private final WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.debug("==WebHalfDialog==", "onPageFinished：" + url);
            // Ends the loading indicator that setData shows before it starts the load.
            mViewBinding.webViewLoading.hide();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            // Any certificate error cancels that load, so the page with the bad certificate is not
            // shown.
            sslErrorHandler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.debug("==WebHalfDialog==", "shouldOverrideUrlLoading：" + url);
            // Every branch returns true, so the view never navigates on its own; http links are
            // reloaded explicitly in the last branch.
            if (url != null && url.startsWith("friendto")) {
                PageRouter.jump(mActivity, url, mTid, mOnDialogListener);
                return true;
            } else if (url != null && !url.startsWith("http")) {
                // If no app handles the scheme, the exception is only printed and the link is
                // still consumed, so nothing is shown in the view.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                view.loadUrl(url);
                return true;
            }
        }
    };

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        mOnDialogListener = onDialogListener;
    }

    public WebHalfDialog(FragmentActivity activity) {
        super(activity);
        mActivity = new WeakReference<>(activity).get();
    }

    @Override
    protected DialogWebHalfBinding getViewBinding() {
        return DialogWebHalfBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // This is the shared singleton that YouthModeDialog also writes to, so these values
        // replace whatever an earlier dialog set.
        BaseDialogConfig dialogConfig = BaseDialogConfig.getInstance();
        dialogConfig.gravity = Gravity.BOTTOM;
        dialogConfig.width = 0;
        dialogConfig.widthRatio = 1f;
        dialogConfig.heightRatio = 0.7f;
        // A destroyed activity leaves mTbsWebView null, and setData treats that as a cue to
        // dismiss.
        if (ActivityUnitsKt.isDestroy(mActivity)) {
            dismiss();
        } else {
            mTbsWebView = new TbsWebView(mActivity);
            // When the page asks to finish, the bridge runs its own finishAct first and then
            // closes only this dialog.
            mJsAndroid = new JsAndroid(LifecycleOwnerKt.getLifecycleScope(mActivity), new JsAndroid.MyOperationListenerImpl() {

                @Override
                public void finishAct() {
                    super.finishAct();
                    WebHalfDialog.this.dismiss();
                }
            });
            // Page scripts reach the bridge under this name, and webRelease removes it under the
            // same name.
            mTbsWebView.addJavascriptInterface(mJsAndroid, "JsAndroid");
            mViewBinding.webViewContainer.addView(mTbsWebView);
        }
    }

    @Override
    public void dismiss() {
        // Cleanup runs on every dismiss, including the one made from initView. Because webRelease
        // nulls its fields, repeat calls do nothing.
        super.dismiss();
        webRelease();
    }

    /**
     * Expects initView to have built the web view. If it has not, for example because the activity
     * was destroyed, the dialog closes instead of loading.
     */
    public void setData(String url, long tid) {
        if (mTbsWebView == null) {
            dismiss();
            return;
        }
        this.mTid = tid;
        mViewBinding.webViewLoading.show();
        int navHeight = AppManager.getInstance().getNavigationBarHeight();
        mTbsWebView.loadUrl(url, AppUserManager.getInstance().getToken(), AppUserManager.getInstance().getMyUid(), tid, AppChannelManager.getInstance().getAppChannel(), navHeight, mWebViewClient);
    }

    /**
     * Loads a blank page and detaches the bridge before removing the view from its parent. It then
     * clears state, unhooks the clients and destroys the view; nulling the field turns a second
     * call into a no-op.
     */
    private void webRelease() {
        if (mTbsWebView != null) {
            mTbsWebView.loadUrl("about:blank");
            mTbsWebView.removeJavascriptInterface("JsAndroid");
            if (mJsAndroid != null) {
                mJsAndroid.release();
                mJsAndroid = null;
            }
            ViewGroup parent = (ViewGroup) mTbsWebView.getParent();
            if (parent != null) {
                parent.removeView(mTbsWebView);
            }
            mTbsWebView.stopLoading();
            mTbsWebView.getSettings().setJavaScriptEnabled(false);
            mTbsWebView.clearHistory();
            mTbsWebView.clearCache(true);
            mTbsWebView.removeAllViewsInLayout();
            mTbsWebView.removeAllViews();
            mTbsWebView.setWebViewClient(null);
            mTbsWebView.setWebChromeClient(null);
            mTbsWebView.destroyDrawingCache();
            mTbsWebView.destroy();
            mTbsWebView = null;
        }
    }
}
