/*
 * Bottom-sheet dialog for a first-charge offer: initView asks PayViewModel.getFirstChargeInfo for
 * the offer, fills the title image, subtitle and list, and dismisses itself if that request fails.
 * ivWx and ivZFB pick the payment channel, with ivWx preselected, and ivRecharge runs pay. pay
 * chooses the matching catalog code, logs click or failure analytics, records the recharge source
 * and calls payCharge. On success the result goes to PayWebUtils and the dialog closes, while a
 * failure with code F_CHARGE_AUTH opens RechargeAuthDialog. firstChargeInfoBean links the two
 * requests, so paying does nothing until the info request has succeeded.
 */
package com.selsano.www.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.PayViewModel;
import com.selsano.www.enums.RechargeSourceType;
import com.selsano.www.app.AnalysisValue;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.bean.FirstChargeInfoBean;
import com.selsano.www.databinding.DialogFirstRechargeBinding;
import com.selsano.www.dialog.adapter.FirstRechargeAdapter;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.utils.PayWebUtils;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.ToastUtils;

public class FirstRechargeDialog extends BaseAppCompatDialog<DialogFirstRechargeBinding> implements View.OnClickListener {
    private FragmentActivity activity;
    /**
     * Set only by a successful info request; pay returns early while it is null, so taps before
     * the offer loads are ignored.
     */
    private FirstChargeInfoBean firstChargeInfoBean;
    private PayViewModel mPayViewModel;
    private PayWebUtils mPayWebUtils;

    public FirstRechargeDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        mPayViewModel = new PayViewModel();
        // mPayWebUtils receives the analytics context before each pay request and then opens the
        // payment page from the result.
        mPayWebUtils = new PayWebUtils(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // ivWx and ivZFB act as a radio pair: selecting one clears the other, and pay reads only
        // ivWx.isSelected() to choose the channel.
        if (id == R.id.ivWx) {
            mViewBinding.ivWx.setSelected(true);
            mViewBinding.ivZFB.setSelected(false);
        } else if (id == R.id.ivZFB) {
            mViewBinding.ivZFB.setSelected(true);
            mViewBinding.ivWx.setSelected(false);
        } else if (id == R.id.ivRecharge) {
            pay();
        }
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{mViewBinding.ivRecharge, mViewBinding.ivWx, mViewBinding.ivZFB};
    }

    @Override
    protected DialogFirstRechargeBinding getViewBinding() {
        return DialogFirstRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.gravity = Gravity.BOTTOM;
        config.width = 0;
        config.widthRatio = 1.0f;
        config.height = 511;
        addOnClickListener(this);
        // Preselecting ivWx means one channel is always selected before any tap.
        mViewBinding.ivWx.setSelected(true);

        FirstRechargeAdapter rechargeAdapter = new FirstRechargeAdapter();
        mViewBinding.rvList.setAdapter(rechargeAdapter);
        mPayViewModel.getFirstChargeInfo(activity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String message, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData);
                // Only a FirstChargeInfoBean result is used; any other data leaves the views empty
                // and firstChargeInfoBean null, so paying stays disabled.
                if (data instanceof FirstChargeInfoBean) {
                    firstChargeInfoBean = (FirstChargeInfoBean) data;
                    GlideUtils.loadRoundImage(mViewBinding.ivTitle, firstChargeInfoBean.getChargeTitleUrl(), GlideUtils.optionNoPlaceholder);
                    mViewBinding.tvTotal.setText(firstChargeInfoBean.getSubTitle());
                    rechargeAdapter.setList(firstChargeInfoBean.getList());
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int position, String code, String message, T data, K errData) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData);
                // A failed load closes the dialog, because without the offer pay would return at
                // once.
                dismiss();
            }
        });
    }

    private void pay() {
        if (firstChargeInfoBean == null) {
            return;
        }
        String payCode;
        int payType;
        // payType is 1 when ivWx is selected, otherwise 0; the same value picks the analytics
        // event and the result handling in the callbacks.
        if (mViewBinding.ivWx.isSelected()) {
            payCode = firstChargeInfoBean.getWechatCatalogCode();
            payType = 1;
        } else {
            payCode = firstChargeInfoBean.getAlipayCatalogCode();
            payType = 0;
        }
        // A missing catalog code stops here with a toast and a failure event, before any request
        // is sent or the recharge source is changed.
        if (TextUtils.isEmpty(payCode)) {
            ToastUtils.show("支付出现问题，请联系客服");
            if (payType == 1) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, firstChargeInfoBean.getChargePrice(), "half pay code is null", 3);
            } else if (payType == 0) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, firstChargeInfoBean.getChargePrice(), "half pay code is null", 3);
            }
            return;
        }
        // The analytics context is stored with the current time before the request starts.
        mPayWebUtils.setAnalyticsData(payType, 3, firstChargeInfoBean.getChargePrice(),
                0, 0, System.currentTimeMillis());
        if (payType == 1) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_WECHAT, firstChargeInfoBean.getChargePrice(), 0, 0, 3, AnalysisValue.getRechargeSourceText());
        } else if (payType == 0) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_ALIPAY, firstChargeInfoBean.getChargePrice(), 0, 0, 3, AnalysisValue.getRechargeSourceText());
        }
        // The recharge source is recorded before payCharge, so it stays set even if the request
        // later fails.
        LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_FIRST_RECHARGE);
        mPayViewModel.payCharge(activity, payCode, 0L, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart and onComplete bracket the request with a loading dialog on the
                // activity.
                showLoadingDialog(activity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(activity);
            }

            @Override
            public <T, K> void onSuccess(int requestCode, int requestType, int position, String code, String message, T data, K errData) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData);
                // Cast without a type check; a non-PayBean result would throw here.
                PayBean payBean = (PayBean) data;
                // A missing or blank payUrl or referer is only logged as a failure event; the
                // result is still handed to PayWebUtils.
                if (payType == 1) {
                    if (payBean.getPayUrl() == null || TextUtils.isEmpty(payBean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, firstChargeInfoBean.getChargePrice(), "half pay url is null", 3);
                    }
                    if (payBean.getReferer() == null || TextUtils.isEmpty(payBean.getReferer().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, firstChargeInfoBean.getChargePrice(), "half pay referer is null", 3);
                    }
                    mPayWebUtils.showPayWx(payBean);
                } else if (payType == 0) {
                    if (payBean.getPayUrl() == null || TextUtils.isEmpty(payBean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, firstChargeInfoBean.getChargePrice(), "half pay url is null", 3);
                    }
                    mPayWebUtils.showHtmlPayView(payBean.getPayUrl());
                }
                // The dialog closes after every successful order response, whether or not the
                // payment data was complete.
                dismiss();
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int position, String code, String message, T data, K errData) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData);
                // The server message becomes the failure reason in the analytics event for the
                // selected channel.
                if (payType == 1) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT, firstChargeInfoBean.getChargePrice(), message, 3);
                } else if (payType == 0) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY, firstChargeInfoBean.getChargePrice(), message, 3);
                }
                // Only code F_CHARGE_AUTH with an EmptyBean payload opens RechargeAuthDialog,
                // shown first and then given the error message; other failures are only logged and
                // this dialog stays open.
                if ("F_CHARGE_AUTH".equals(code) && errData instanceof EmptyBean) {
                    EmptyBean entry = (EmptyBean) errData;
                    RechargeAuthDialog rechargeAuthDialog = new RechargeAuthDialog(activity);
                    rechargeAuthDialog.show();
                    rechargeAuthDialog.setData(entry.getErrMsg());
                }
            }
        });
    }

}
