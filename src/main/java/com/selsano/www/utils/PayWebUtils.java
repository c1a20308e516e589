/*
 * Runs in-app checkout for an Activity by loading Alipay and WeChat H5 pay pages in off-screen
 * WebViews. The WebViews follow redirects until a payment-app URL appears, which is then handed to
 * the system as an ACTION_VIEW intent. showPayWx chooses between native WeChat pay, a mini-program
 * order and the H5 page. Values stored by setAnalyticsData let event() report the time from the
 * pay click to the app hand-off, and the public hasAskPay flag records that a payment app was
 * asked to open. A loading dialog covers the wait until a hand-off is tried, and destroy tears
 * down both WebViews.
 */
package com.selsano.www.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.app.AnalysisValue;
import com.selsano.www.mine.bean.PayBean;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.ViewUnitsKt;

import java.util.HashMap;
import java.util.Map;

public class PayWebUtils {

    /**
     * Both WebViews and the loading dialog are built from this Activity; the dialog only appears
     * when it is a FragmentActivity.
     */
    private final Activity mContext;

    /**
     * Created on the first showHtmlPayView call and reused afterwards; its client is installed
     * only at creation, so every later Alipay payment shares it.
     */
    private WebView webView;

    /**
     * WebView for WeChat H5 pay; unlike the Alipay one, its client is replaced on every call so
     * that it captures that call's Referer.
     */
    private WebView webView_WX;

    /**
     * Set just before an intent to a payment app is started, and it stays true even if that start
     * throws; nothing in this class clears it.
     */
    public boolean hasAskPay;
    /**
     * Lets only the first alipay-scheme URL of each showHtmlPayView call be launched; it is reset
     * at the start of every call.
     */
    private boolean hasAliPay;

    /**
     * Counts intercepted loads of the mobile cashier page during the current Alipay payment; the
     * sixth one triggers the external fallback.
     */
    private int aliPayOverrideCount;

    /**
     * The URL given to showHtmlPayView, opened externally in place of the repeating cashier URL.
     */
    private String currentAliPayUrl;

    public PayWebUtils(Activity activity){
        mContext = activity;
    }

    /**
     * Stays false until setAnalyticsData runs; it is never cleared, so later payments report with
     * the last stored values.
     */
    private boolean hasProduct = false;
    private int payType;
    private int goodsType;
    private int amount;
    private int coin;
    private int freeCoin;
    /**
     * Wall-clock milliseconds of the pay click, which event() subtracts from the current time.
     */
    private long clickPayTime;
    /**
     * Call this before paying so that the timing and failure events carry the goods and the
     * amount. A type of 1 reports as WeChat, 0 as Alipay, and any other value sends no timing
     * event. The stored amount is also what showPayWx passes on for H5 WeChat pay.
     */
    public void setAnalyticsData(int type, int goodsType, int amount, int coin, int freeCoin, long clickPayTime){
        hasProduct = true;
        this.payType = type;
        this.goodsType = goodsType;
        this.amount = amount;
        this.coin = coin;
        this.freeCoin = freeCoin;
        this.clickPayTime = clickPayTime;
    }

    /**
     * Sends the elapsed milliseconds, cast to int; for example, a click at 1000 and a hand-off at
     * 3500 report 2500. It sends nothing before setAnalyticsData.
     */
    private void event(){
        if(hasProduct){
            int time = (int) (System.currentTimeMillis() - clickPayTime);
            if (payType == 1){
                AnalysisHelper.onPayConsumeTime(AnalysisEvent.M_WECHAT,goodsType,amount,coin,freeCoin,time, AnalysisValue.getRechargeSourceText());
            }else if (payType == 0){
                AnalysisHelper.onPayConsumeTime(AnalysisEvent.M_ALIPAY,goodsType,amount,coin,freeCoin,time, AnalysisValue.getRechargeSourceText());
            }
        }
    }


    /**
     * Starts an Alipay H5 payment: it resets the per-payment state, builds the WebView lazily,
     * shows the loading dialog and loads payUrl, and the client then handles each navigation.
     */
    public void showHtmlPayView(final String payUrl) {
        // Resetting before the load keeps counts from an earlier payment from firing the fallback
        // early.
        aliPayOverrideCount = 0;
        hasAliPay = false;
        currentAliPayUrl = payUrl;
        if (webView == null) {
            webView = new WebView(mContext);
            WebSettings mSettings = webView.getSettings();
            mSettings.setBuiltInZoomControls(false);
            mSettings.setSupportZoom(false);
            mSettings.setDisplayZoomControls(false);
            mSettings.setUseWideViewPort(true);
            mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mSettings.setLoadWithOverviewMode(true);
            mSettings.setDomStorageEnabled(true);
            mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Images are not fetched, since the WebView is never added to a layout and only its
            // redirects matter.
            mSettings.setBlockNetworkImage(true);
            mSettings.setJavaScriptEnabled(true);
            mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            mSettings.setAllowFileAccess(true);// 设置允许访问文件数据
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

            // Each override returns true, so navigation only continues through the explicit
            // view.loadUrl calls below.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.debug("==webshould==", url + "");
                    // Only URLs with the exact cashier-page prefix are counted; any other URL
                    // leaves the count unchanged.
                    if (!TextUtils.isEmpty(url) && url.startsWith("https://mclient.alipay.com/cashier/mobilepay.htm")) {
                        aliPayOverrideCount++;
                    }
                    // 收银台页面重复加载过多时，改为在外部打开支付链接
                    if (aliPayOverrideCount > 5) {
                        // Reached on the sixth cashier load: counts 1 to 5 fall through to
                        // loadUrl, and at 6 the counter goes back to 0 before the original URL is
                        // opened.
                        aliPayOverrideCount = 0;
                        hideLoading();
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(currentAliPayUrl));
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("未检测到支付宝，请选择其他支付方式。");
                            AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, amount, "未安装支付宝", goodsType);
                            return true;
                        }
                        // The timing event is sent only after the intent started without throwing.
                        event();
                        return true;
                    }

                    // Matches "alipays:" and any other URL that begins with "alipay"; once
                    // hasAliPay is set, later matches fall through and load in the WebView.
                    if (null != url && (url.startsWith("alipays:") || url.startsWith("alipay")) && !hasAliPay) {
                        hasAliPay = true;
                        hideLoading();
                        try {
                            hasAskPay = true;
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            ToastUtils.show("未检测到支付宝，请选择其他支付方式。");
                            AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, amount, "未安装支付宝", goodsType);
                            return true;
                        }
                        event();
                        return true;
                    }
                    // Every other URL, including plain https redirects, keeps loading in the same
                    // WebView.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels that load, so its page and any hand-off from it never
                    // happen.
                    handler.cancel();
                }
            });
        }
        // The dialog is dismissed only when a hand-off branch runs.
        showLoading();
        webView.loadUrl(payUrl);
    }


    /**
     * Picks the WeChat route from payWay; a null bean does nothing.
     */
    public void  showPayWx(PayBean payBean){
        if (payBean == null){
            return;
        }

        String payWay = payBean.getPayWay();
        switch (payWay){
            // For "app", the native SDK pays when wxPayInfo is present, and H5 pay is used
            // otherwise.
            case "app":
                if (payBean.getWxPayInfo() == null){
                    // 对象为空，h5支付
                    ToastUtils.debugShow("对象为空，h5支付");
                    // The amount passed here is the field from setAnalyticsData, which is 0 if
                    // that was never called.
                    showHtmlPayViewWX(payBean.getPayUrl(),payBean.getReferer(),amount);
                }else {
                    ToastUtils.debugShow("原生支付");
                    WechatUtils.getInstance().payWx(mContext,payBean.getWxPayInfo());
                }
                break;
            case "wxmp":
                // 小程序支付
                if (payBean.getMpOrder() == null){
                    // 对象为空，h5支付
                    ToastUtils.debugShow("对象为空，h5支付");
                    showHtmlPayViewWX(payBean.getPayUrl(),payBean.getReferer(),amount);
                }else {
                    ToastUtils.debugShow("小程序支付");
                    WechatUtils.getInstance().payMiniProgram(mContext,payBean.getMpOrder());
                }
                break;
            // Any other payWay value goes straight to H5 pay.
            default:
                // h5支付
                ToastUtils.debugShow("h5支付");
                showHtmlPayViewWX(payBean.getPayUrl(),payBean.getReferer(),amount);
                break;
        }
    }

    private boolean hasWchatPay;

    /**
     * 通过 WebView 加载微信 H5 支付页面，并带上 Referer 请求头
     *
     * @param url        支付页面的url
     * @param payReferer Referer 请求头的值
     * @param amount     支付金额，用于统计
     */
    private void showHtmlPayViewWX(final String url, final String payReferer, final int amount) {
        // On Android 4.4.3 and 4.4.4 the URL skips the WebView and goes straight to ACTION_VIEW,
        // so no Referer header is added and no loading dialog is shown.
        if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } else {
            // Reset on each call so that the first weixin pay URL of this payment is launched.
            hasWchatPay = false;
            if (webView_WX == null) {
                webView_WX = new WebView(mContext);
                WebSettings mSettings = webView_WX.getSettings();
                mSettings.setBuiltInZoomControls(false);
                mSettings.setSupportZoom(false);
                mSettings.setDisplayZoomControls(false);
                mSettings.setUseWideViewPort(true);
                mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                mSettings.setLoadWithOverviewMode(true);
                mSettings.setDomStorageEnabled(true);
                mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                mSettings.setBlockNetworkImage(true);
                mSettings.setJavaScriptEnabled(true);
                mSettings.setAllowFileAccess(true);// 设置允许访问文件数据
                mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // A new client on each call captures this call's payReferer and amount.
            webView_WX.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.debug("==webshould==", url + "");

                    if (url.startsWith("weixin://wap/pay?") && !hasWchatPay) {
                        hideLoading();
                        hasWchatPay = true;
                        hasAskPay = true;
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            ToastUtils.show("未检测到微信，请选择其他支付方式。");
                            AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, amount, "未安装微信", goodsType);
                            return true;
                        }
                        event();
                        return true;
                    }
                    // Headers given to loadUrl apply to that request only, so every followed URL
                    // gets the Referer again.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", payReferer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });

            // The first request also carries the Referer; the client above adds it to each
            // redirect after that.
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", payReferer);
            showLoading();
            webView_WX.loadUrl(url, extraHeaders);
        }
    }


    private void showLoading(){
        if(mContext instanceof FragmentActivity){
            ViewUnitsKt.showLoadingDialogFragment((FragmentActivity) mContext,"正在唤起支付");
        }
    }

    private void hideLoading(){
        if(mContext instanceof FragmentActivity){
            ViewUnitsKt.hideLoadingDialogFragment((FragmentActivity) mContext);
        }
    }

    /**
     * Releases both WebViews if they were created; any exception during teardown is ignored.
     */
    public void destroy() {
        try {
            if (webView != null) {
                webView.getSettings().setBuiltInZoomControls(true);
                webView.removeAllViews();
                webView.destroy();
            }
            if (webView_WX != null) {
                webView_WX.getSettings().setBuiltInZoomControls(true);
                webView_WX.removeAllViews();
                webView_WX.destroy();
            }
        } catch (Exception ex) {
        }
    }

}
