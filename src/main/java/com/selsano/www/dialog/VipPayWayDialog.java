/*
 * Shows a bottom sheet for buying or renewing a VIP plan from one VipPriceBean, with a discounted
 * price when a coupon applies, a choice of WeChat or Alipay, and a per-user agreement checkbox.
 * The confirm button leads to pay(), which picks the catalog code for the chosen channel, logs
 * analytics, and calls PayViewModel.payCharge. The callback then shows a loading state, opens the
 * returned payment page through PayWebUtils, and reacts to the expiry and charge-authorisation
 * failure codes. The activity passed in scopes the ViewModel and hosts the loading dialog and
 * payment views.
 */
package com.selsano.www.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.PayViewModel;
import com.selsano.www.enums.RechargeSourceType;
import com.selsano.www.app.AnalysisValue;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.databinding.DialogVipPayWayBinding;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.mine.bean.CouponBean;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.mine.bean.VipPriceBean;
import com.selsano.www.utils.PayWebUtils;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewActivity;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.SpannableUtils;
import com.fenlenia.comm.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class VipPayWayDialog extends BaseAppCompatDialog<DialogVipPayWayBinding> implements View.OnClickListener {
    private PayViewModel mPayViewModel;//支付
    private VipPriceBean vipPriceBean;//开通会员
    /**
     * Kept as a FragmentActivity so it can be the ViewModel owner, the loading dialog host and the
     * context for PayWebUtils and the protocol web page.
     */
    private FragmentActivity activity;
    private PayWebUtils mPayWebUtils;

    /**
     * The bean may be null; initView checks for that and closes the dialog before anything reads
     * it.
     */
    public VipPayWayDialog(FragmentActivity context, VipPriceBean vipPriceBean, OnDialogListener listener) {
        super(context, listener);
        this.activity = context;
        this.vipPriceBean = vipPriceBean;
    }

    @Override
    protected DialogVipPayWayBinding getViewBinding() {
        return DialogVipPayWayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Each of these views is routed to onClick once addOnClickListener(this) runs in initView.
        return new View[]{
                mViewBinding.tvWechat,
                mViewBinding.ivWechat,
                mViewBinding.tvAlipay,
                mViewBinding.ivAlipay,
                mViewBinding.ivClose,
                mViewBinding.ivRule,
                mViewBinding.llConfirm
        };
    }

    @Override
    protected void initView() {
        // Without a price bean there is nothing to show or pay, so the dialog closes at once and
        // no listeners or prices are set up.
        if (vipPriceBean == null) {
            dismiss();
            return;
        }

        // Edits fields on the instance returned by getInstance rather than a new object: full
        // width, bottom gravity, and no dismissal on outside touch.
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 1f;
        config.gravity = Gravity.BOTTOM;
        config.canceledOutside = false;
       
        addOnClickListener(this);
        SpannableUtils spannableUtils = new SpannableUtils();
        spannableUtils.initRechargeVipSpannable(mViewBinding.tvRule, bean -> WebViewActivity.newIntent(activity, UrlConfig.HTML_VIP_PROTOCOL, 0L));

        // The button text depends on whether the current user is already a VIP (renew versus
        // open).
        mViewBinding.tvOpenState.setText(AppUserManager.getInstance().isVip() ? "立即续费" : "立即开通");

        CouponBean couponBean = vipPriceBean.getCoupon();
        if (couponBean != null) {
            if (couponBean.hasCoupon()) {
                // The coupon amount is taken off the list price and floored at zero. For example,
                // 68 with a coupon of 10 shows ¥58 and a struck-through ¥68, while 30 with a
                // coupon of 50 shows ¥0.
                int price = vipPriceBean.getAmount() - couponBean.getMoney();
                price = price < 0 ? 0 : price;
                mViewBinding.tvPriceNow.setText(String.format("¥%s", price));
                mViewBinding.tvPriceOriginal.setVisibility(View.VISIBLE);
                mViewBinding.tvPriceOriginal.setText(String.format("(原价¥%s)", vipPriceBean.getAmount()));
                mViewBinding.tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                mViewBinding.tvPriceNow.setText(String.format("¥%s", vipPriceBean.getAmount()));
                mViewBinding.tvPriceOriginal.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.tvPriceNow.setText(String.format("¥%s", vipPriceBean.getAmount()));
        }
        mViewBinding.tvContent.setText(String.format("开通%s", vipPriceBean.getVipName()));

        // WeChat is selected by default. onClick keeps exactly one of the two channel icons
        // selected, and the confirm handler reads this icon's state.
        mViewBinding.ivWechat.setSelected(true);

        // ViewModelProvider returns the same PayViewModel for the same activity, so it is shared
        // with other users of that activity.
        mPayViewModel = new ViewModelProvider(activity).get(PayViewModel.class);
        mPayWebUtils = new PayWebUtils(activity);
        LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_VIP);

        // The agreement state is stored per user id under this key. The write in onClick uses the
        // same key, so a user's earlier choice is restored the next time the dialog opens.
        boolean isRule = MMKVUtils.decodeBooleanToUid(com.selsano.www.manager.AppUserManager.getInstance().getMyUid(), "code_code_vip_rule", false);
        mViewBinding.ivRule.setSelected(isRule);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ivClose) {
            dismiss();
        } else if (viewId == R.id.ivRule) {
            mViewBinding.ivRule.setSelected(!mViewBinding.ivRule.isSelected());
            MMKVUtils.encodeToUid(com.selsano.www.manager.AppUserManager.getInstance().getMyUid(), "code_code_vip_rule", mViewBinding.ivRule.isSelected());
        } else if (viewId == R.id.tvWechat || viewId == R.id.ivWechat) {
            mViewBinding.ivWechat.setSelected(true);
            mViewBinding.ivAlipay.setSelected(false);
        } else if (viewId == R.id.tvAlipay || viewId == R.id.ivAlipay) {
            mViewBinding.ivWechat.setSelected(false);
            mViewBinding.ivAlipay.setSelected(true);
        } else if (viewId == R.id.llConfirm) {
            // Payment is blocked, with a toast, until the agreement checkbox is selected.
            if (!mViewBinding.ivRule.isSelected()) {
                ToastUtils.show("请先同意协议后操作");
                return;
            }
            // 1 = WeChat, 0 = Alipay (h5)
            pay(mViewBinding.ivWechat.isSelected() ? 1 : 0);
        }
    }

    /**
     * 开通vip
     */
    private void pay(int payType) {
        // payType 1 takes the WeChat code and 0 the Alipay code. Any other value yields an empty
        // string, which the check below rejects.
        String catalogCode = payType == 1 ? vipPriceBean.getWechatCatalogCode() :
                payType == 0 ? vipPriceBean.getAlipayCatalogCode() : "";

        // An empty catalog code stops the flow before any request. It shows a toast and, for a
        // known channel, records a failure event.
        if (TextUtils.isEmpty(catalogCode)) {
            ToastUtils.show("支付出现问题，请联系客服");
            if (payType == 1) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, vipPriceBean.getAmount(), "vip pay code is null", 2);
            } else if (payType == 0) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, vipPriceBean.getAmount(), "vip pay code is null", 2);
            }
            return;
        }

        // Stores the analytics data on the same PayWebUtils instance that later opens the payment
        // page, before the request is sent.
        mPayWebUtils.setAnalyticsData(payType, 2, vipPriceBean.getAmount(), 0, vipPriceBean.getCoin(), System.currentTimeMillis());

        if (payType == 1) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_WECHAT, vipPriceBean.getAmount(), 0, vipPriceBean.getCoin(), 2, AnalysisValue.getRechargeSourceText());
        } else if (payType == 0) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_ALIPAY, vipPriceBean.getAmount(), 0, vipPriceBean.getCoin(), 2, AnalysisValue.getRechargeSourceText());
        }

        // When there is no coupon, 0 is sent. onSuccess relies on this, posting its refresh only
        // when a real coupon id (> 0) was used.
        long couponId = vipPriceBean.getCoupon() != null ? vipPriceBean.getCoupon().getId() : 0;
        mPayViewModel.payCharge(activity, catalogCode, couponId, new ResultCallBack() {
            @Override
            public void onStart() {
                // The loading dialog opened in onStart is closed in onComplete.
                super.onStart();
                showLoadingDialog(activity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int subType, String successCode, String successMessage, T successData, K emptyData) {
                super.onSuccess(requestCode, requestType, subType, successCode, successMessage, successData, emptyData);
                // The dialog closes before the payment page opens. Using a coupon also refreshes
                // the VIP page, because the coupon is now spent.
                dismiss();
                if (couponId > 0) {
                    EventBus.getDefault().post(new ChatMessageEvent<>(ChatMessageEvent.REFRESH_VIP_PAGE, vipPriceBean.getVipName()));
                }
                // Assumes successData is a PayBean.
                PayBean payBean = (PayBean) successData;
                if (payType == 1) {//微信支付
                    // A blank pay URL or referer is only logged as a failure event. showPayWx is
                    // still called with the same bean.
                    if (payBean.getPayUrl() == null || TextUtils.isEmpty(payBean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, vipPriceBean.getAmount(), "vip pay url is null", 2);
                    }
                    if (payBean.getReferer() == null || TextUtils.isEmpty(payBean.getReferer().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, vipPriceBean.getAmount(), "vip pay referer is null", 2);
                    }
                    mPayWebUtils.showPayWx(payBean);
                } else if (payType == 0) {//支付宝 h5
                    if (payBean.getPayUrl() == null || TextUtils.isEmpty(payBean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, vipPriceBean.getAmount(), "vip pay url is null", 2);
                    }
                    // Alipay goes through an HTML page opened from the pay URL alone; no referer
                    // is checked on this path.
                    mPayWebUtils.showHtmlPayView(payBean.getPayUrl());
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int subType, String failedCode, String failedMessage, T failedData, K emptyData) {
                super.onFailed(requestCode, requestType, subType, failedCode, failedMessage, failedData, emptyData);
                // Every failure is logged with the server message for the chosen channel before
                // the code-specific handling below.
                if (payType == 1) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, vipPriceBean.getAmount(), failedMessage, 2);
                } else if (payType == 0) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, vipPriceBean.getAmount(), failedMessage, 2);
                }

                // F_EXPIRE closes the dialog and asks the VIP page to refresh, with no plan name
                // attached, unlike the post in onSuccess.
                if ("F_EXPIRE".equals(failedCode)) {
                    dismiss();
                    EventBus.getDefault().post(new ChatMessageEvent<>(ChatMessageEvent.REFRESH_VIP_PAGE));
                }

                // F_CHARGE_AUTH opens RechargeAuthDialog only when the extra data is an EmptyBean.
                // Its error message is set after show() is called.
                if ("F_CHARGE_AUTH".equals(failedCode) && emptyData instanceof EmptyBean) {
                    EmptyBean bean = (EmptyBean) emptyData;
                    RechargeAuthDialog rechargeAuthDialog = new RechargeAuthDialog(activity);
                    rechargeAuthDialog.show();
                    rechargeAuthDialog.setData(bean.getErrMsg());
                }


            }
        });
    }

}
