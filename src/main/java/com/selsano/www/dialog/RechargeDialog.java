/*
 * Shows a bottom-anchored recharge sheet that loads purchase packages, lets the user pick one and
 * pays through WeChat or Alipay. Each show() lowers a persisted daily counter and fetches the
 * package list. That result fills the balances, the selected package, the price and the banner,
 * and then triggers the points-exchange list shown in the list header. A pay button may first ask
 * the user to confirm a large amount, then requests a pay order and hands the result to
 * PayWebUtils. Dismissing without a payment may show a one-time prompt on the top activity, and
 * EventBus events for a first charge or a recharge success close the sheet.
 */
package com.selsano.www.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.PayViewModel;
import com.selsano.www.app.AnalysisValue;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.AccountBean;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.databinding.DialogRechargeBinding;
import com.selsano.www.databinding.RecyclerHeadRechargeBinding;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.home.activity.MainActivity;
import com.selsano.www.home.bean.BannersBean;
import com.selsano.www.message.activity.MsgChatActivity;
import com.selsano.www.mine.activity.RechargeActivity;
import com.selsano.www.mine.activity.UserInfoActivity;
import com.selsano.www.mine.adapter.RechargeAdapter;
import com.selsano.www.mine.adapter.ScoreExchangeAdapter;
import com.selsano.www.mine.bean.PayBean;
import com.selsano.www.mine.bean.RechargeBean;
import com.selsano.www.mine.bean.ScoreExchangeBean;
import com.selsano.www.task.activity.TaskCenterActivity;
import com.selsano.www.utils.CommTool;
import com.selsano.www.utils.PayWebUtils;
import com.selsano.www.utils.TimeUtils;
import com.selsano.www.web.PageRouter;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewActivity;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.app.BaseApp;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.dialog.CommDialog;
import com.fenlenia.comm.dialog.CommVerticalDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils2;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.ToastUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//充值对话框 Dialog
public class RechargeDialog extends BaseAppCompatDialog<DialogRechargeBinding> implements View.OnClickListener {

    private static final String TAG = "RechargeDialog";

    /**
     * Set when an order request succeeds or a recharge event arrives; dismiss() reads it to skip
     * the low-balance prompt after a payment.
     */
    private boolean isPay = false;


    private final FragmentActivity mActivity;
    private PayViewModel mPayViewModel;

    /**
     * RechargeAdapter runs countdowns, which are stopped on destroy and before each list refresh.
     */
    private RechargeAdapter mAdapter;
    private RechargeBean mRechargeBean;
    /**
     * Index into the catalog list of the selected package; it is kept across reloads when no
     * catalog comes back flagged as selected.
     */
    private int mLastPosition;
    /**
     * Package that pay() charges; it stays null until a list load or an item click, and
     * getOrderInfo checks for that.
     */
    private RechargeBean.CatalogsBean mCatalogsBean;
    private PayWebUtils mPayWebUtils;

    public RechargeDialog(FragmentActivity context) {
        super(context);
        mActivity = context;
    }


    @Override
    protected DialogRechargeBinding getViewBinding() {
        return DialogRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Both pay buttons and the top banner image route to onClick below.
        return new View[]{
                mViewBinding.rechargePayWechat,
                mViewBinding.rechargePayZfb,
                mViewBinding.dialogRechargeTitle
        };
    }

    @Override
    protected void initView() {
        // Registered once here but unregistered on every dismiss(), so events only arrive while
        // the dialog is set up and not yet dismissed.
        EventBus.getDefault().register(this);
        // These settings are written onto the shared BaseDialogConfig instance: full width through
        // a ratio of 1 and pinned to the bottom.
        BaseDialogConfig instance = BaseDialogConfig.getInstance();
        instance.width = 0;
        instance.widthRatio = 1f;
        instance.gravity = Gravity.BOTTOM;
        addOnClickListener(this);

        getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onCreate(owner);
                LogUtils.debug(TAG,"onCreate: ");
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onResume(owner);
                LogUtils.debug(TAG,"onResume: ");
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                DefaultLifecycleObserver.super.onDestroy(owner);
                LogUtils.debug(TAG,"onDestroy: ");
                // Stops any running countdowns in the adapter when the dialog's lifecycle is
                // destroyed.
                if (mAdapter!=null)mAdapter.destroyCountDown(true);
            }
        });

        // The ViewModel is scoped to the host activity, so it is shared with other users of
        // PayViewModel in that activity.
        mPayViewModel = new ViewModelProvider(mActivity).get(PayViewModel.class);
        mPayWebUtils = new PayWebUtils(mActivity);
        initRecyclerview();
        rechargeAgreement();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The banner click closes the sheet first and then follows the banner deeplink, if a
            // banner was loaded.
            case R.id.dialog_recharge_title://顶部图标点击
                dismiss();
                if (mBannersBean != null) PageRouter.jump(mActivity,mBannersBean.getDeeplink(),0L);
                break;

            case R.id.rechargePayWechat://微信支付
                // Pay type 1 selects the WeChat catalog code in pay(), and type 0 selects Alipay.
                getOrderInfo(1);
                break;

            case R.id.rechargePayZfb://支付宝支付
                getOrderInfo(0);
                break;
        }
    }

    public void setData(boolean more) {

    }

    @Override
    public void show() {
        super.show();
        // The counter is lowered before the list request, so updateBanner later shows the already
        // reduced count.
        AnalysisHelper.onPageEvent(AnalysisEvent.M_CHARGE_WINDOW);
        handleRandomNumber();
        // The spinner is hidden in the list callback's onComplete, whether the request succeeds or
        // fails.
        mViewBinding.listProgress.show();
        getRechargeList();
    }

    private void initRecyclerview() {
        RecyclerView.ItemAnimator itemAnimator = mViewBinding.listRecycler.getItemAnimator();
        // With change animations off, the selection redraw below does not cross-fade items.
        if (itemAnimator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Fixed size is only safe because the list's item changes do not resize the RecyclerView
        // itself.
        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new RechargeAdapter();
        mViewBinding.listRecycler.setAdapter(mAdapter);
        // The header holds the points-exchange list, so adapter positions for data items start
        // after the header count.
        mAdapter.setHeaderView(getHeadView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mLastPosition = position;
                mCatalogsBean = (RechargeBean.CatalogsBean) mAdapter.getData().get(mLastPosition);
                // The price label follows the clicked package's price.
                updatePrice(((RechargeBean.CatalogsBean) mAdapter.getData().get(position)).getPrice());
                //设置全部item的选中状态
                for (RechargeBean.CatalogsBean bean : mAdapter.getData()) {
                    // Clears every flag so that exactly one package stays selected; the same flag
                    // is read back on the next list load.
                    bean.setSelect(false);
                }
                ((RechargeBean.CatalogsBean) mAdapter.getData().get(position)).setSelect(true);
                // Rebinds from the first row after the header, with a payload, so the header is
                // not rebound.
                mAdapter.notifyItemRangeChanged(mAdapter.getHeaderLayoutCount(), mAdapter.getItemCount(),"123");
            }
        });
    }

    /**
     * 更新价格
     */
    @SuppressLint("StringFormatMatches")
    private void updatePrice(int price) {
        // The comm_price_text resource takes the integer price as its format argument.
        String priceText = String.format(mActivity.getString(R.string.comm_price_text), price);
        mViewBinding.rechargePayPrice.setText(priceText);
    }

    private BannersBean mBannersBean = null;

    /**
     * 充值协议
     */
    private void rechargeAgreement() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The agreement label is the only part of the text that is made clickable.
        builder.append("未成年人禁止充值  充值即默认同意");
        builder.append("《用户充值协议》").setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                updateTextView(ds);
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.newIntent(mActivity, UrlConfig.HTML_RECHARGE_PROTOCOL, 0L);
            }
        }, builder.length() - 8, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.rechargePayAgreement.setHighlightColor(BaseApp.getInstance().getResources().getColor(R.color.colorGray));
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        mViewBinding.rechargePayAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mViewBinding.rechargePayAgreement.setText(builder);
    }

    private void updateTextView(TextPaint ds) {
        int color = BaseApp.getInstance().getResources().getColor(com.fenlenia.comm.R.color.color_FF20A0FF);
        ds.setColor(color);
        // The link keeps a plain colored look with no underline.
        ds.setUnderlineText(false); // 去除下划线
    }

    /**
     * 获取充值信息
     */
    private void getRechargeList() {
        // The "half" argument asks for the package list for this half-sheet; the same value is
        // stored on the application on success.
        mPayViewModel.payList(mActivity, "half", new ResultCallBack() {
            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                mViewBinding.listProgress.hide();
            }

            @Override
            public <T, K> void onSuccess(int index, int type, int code, String errCode, String errMsg, T ret, K rawData) {
                super.onSuccess(index, type, code, errCode, errMsg, ret, rawData);
                LoveApplication.getInstance().setRechargeType("half");
                mRechargeBean = (RechargeBean) ret;
                // Both balances are updated only when the response carries an account.
                if (mRechargeBean.getAccount() != null) {
                    long goldNum = mRechargeBean.getAccount().getCoin();
                    long freeGold = mRechargeBean.getAccount().getFreeCoin();
                    mViewBinding.dialogRechargeGold.setText(String.valueOf(goldNum)); //小余额
                    mViewBinding.tvFreeCoin.setText(String.valueOf(freeGold)); //赠送余额
                }
                if (mRechargeBean.getCatalogs() != null && !mRechargeBean.getCatalogs().isEmpty()) {
                    //把充值列表中上次选中数据状态赋值给checked
                    for (int i = 0; i < mRechargeBean.getCatalogs().size(); i++) {
                        if (mRechargeBean.getCatalogs().get(i).isSelect()) {
                            mLastPosition = i;
                        }
                    }
                    mCatalogsBean = (RechargeBean.CatalogsBean) mRechargeBean.getCatalogs().get(mLastPosition);
                    updatePrice(mCatalogsBean.getPrice());
                    // Old countdowns are stopped before the adapter gets the new list.
                    mAdapter.destroyCountDown(true);
                    mAdapter.setList(mRechargeBean.getCatalogs());

                    // Only the first banner is used, and a null banner makes updateBanner show the
                    // default image.
                    if (mRechargeBean.getBannerList().isEmpty()){
                        mBannersBean = null;
                    } else {
                        mBannersBean = mRechargeBean.getBannerList().get(0);
                    }
                    updateBanner();
                }
                // The exchange list is requested after every successful package load, even when
                // the catalog list is empty.
                scoreExchangeList();
            }


        });
    }

    /**
     * 获取支付链接code
     */
    private void getOrderInfo(final int payType) {
        // Tapping pay before the list has loaded triggers another fetch instead of a payment.
        if (mCatalogsBean == null) {
            ToastUtils.show("正在获取充值数据，请稍后...");
            getRechargeList();
            return;
        }
        // When the amount counts as large, payment continues only through the confirm button of
        // the warning dialog; cancel does nothing.
        boolean b = CommTool.isShowLargeRechargeTips(mCatalogsBean);
        if (b) {
            CommDialog deleteCommDialog = new CommDialog(mActivity);
            deleteCommDialog.show();
            deleteCommDialog.setDialogTitle("温馨提示");
            deleteCommDialog.setDialogContent("您选择的充值金额较大，为保护好个人财产安全，请确认是您本人操作");
            deleteCommDialog.setDialogCancel("取消");
            deleteCommDialog.setDialogConfirm("确认");
            deleteCommDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public boolean onConfirm(AppCompatDialog dialog, String... text) {
                    pay(payType);
                    return super.onConfirm(dialog, text);
                }
            });
        } else {
            pay(payType);
        }
    }


    /**
     * 支付
     */
    private void pay(final int payType) {
        // Any other pay type leaves the code empty and ends in the error branch below.
        String payCode = "";
        if (payType == 1) {
            payCode = mCatalogsBean.getWechatCatalogCode();
        } else if (payType == 0) {
            payCode = mCatalogsBean.getAlipayCatalogCode();
        }

        // A package without a code for the chosen channel cannot be charged, so it is reported as
        // a failure and no request is sent.
        if (TextUtils.isEmpty(payCode)) {
            ToastUtils.show("支付出现问题，请联系客服");
            if (payType == 1) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT,
                        mCatalogsBean.getPrice(),
                        "half pay code is null", 1);
            } else if (payType == 0) {
                AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY,
                        mCatalogsBean.getPrice(),
                        "half pay code is null", 1);
            }
            return;
        }

        // Stores the price, coin and bonus details of the order on PayWebUtils before the request,
        // with the current time.
        mPayWebUtils.setAnalyticsData(payType, 1,
                mCatalogsBean.getPrice(), mCatalogsBean.getCoin(),
                mCatalogsBean.getRewardFreeCoin(), System.currentTimeMillis());

        if (payType == 1) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_WECHAT,
                    mCatalogsBean.getPrice(),
                    mCatalogsBean.getCoin(),
                    mCatalogsBean.getRewardFreeCoin(),
                    1, AnalysisValue.getRechargeSourceText());
        } else if (payType == 0) {
            AnalysisHelper.onPayClickEvent(AnalysisEvent.M_ALIPAY,
                    mCatalogsBean.getPrice(),
                    mCatalogsBean.getCoin(),
                    mCatalogsBean.getRewardFreeCoin(),
                    1, AnalysisValue.getRechargeSourceText());
        }



        mPayViewModel.payCharge(mActivity, payCode, 0L, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown at request start and hidden in onComplete, for both
                // success and failure.
                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(mActivity);
            }

            @Override
            public <T, K> void onSuccess(int index, int type, int code, String errCode, String errMsg, T ret, K rawData) {
                super.onSuccess(index, type, code, errCode, errMsg, ret, rawData);
                // isPay must be true before dismiss(), or dismiss() could show the low-balance
                // prompt right after a successful order.
                isPay = true;
                dismiss();
                PayBean payBean = (PayBean) ret;
                if (payType == 1) { //微信
                    // An empty or whitespace URL is only reported to analytics; the WeChat pay
                    // view is still opened with the bean.
                    if (payBean.getPayUrl() == null || TextUtils.isEmpty(payBean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT,
                                mCatalogsBean.getPrice(),
                                "half pay url is null", 1);
                    }
                    if (payBean.getReferer() == null || TextUtils.isEmpty(payBean.getReferer().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT,
                                mCatalogsBean.getPrice(),
                                "half pay referer is null", 1);
                    }
                    // The WeChat path passes the whole PayBean, including the referer checked
                    // above.
                    mPayWebUtils.showPayWx(payBean);
                } else if (payType == 0) { //支付宝
                    if (payBean.getPayUrl() == null || TextUtils.isEmpty(payBean.getPayUrl().trim())) {
                        AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY,
                                mCatalogsBean.getPrice(),
                                "half pay url is null", 1);
                    }
                    // The Alipay path only needs the pay URL, so no referer is checked.
                    mPayWebUtils.showHtmlPayView(payBean.getPayUrl());
                }
            }

            @Override
            public <T, K> void onFailed(int index, int type, int code, String errCode, String errMsg, T ret, K rawData) {
                super.onFailed(index, type, code, errCode, errMsg, ret, rawData);
                if (payType == 1) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_WECHAT,
                            mCatalogsBean.getPrice(),
                            errMsg, 1);
                } else if (payType == 0) {
                    AnalysisHelper.onPayFailedEvent(AnalysisEvent.M_ALIPAY,
                            mCatalogsBean.getPrice(),
                            errMsg, 1);
                }
                // For this error code, and only when the raw data is an EmptyBean, an
                // authorization dialog opens with the server message.
                if ("F_CHARGE_AUTH".equals(errCode)){
                    if (rawData instanceof EmptyBean){
                        EmptyBean emptyBean = (EmptyBean)rawData;
                        RechargeAuthDialog rechargeAuthDialog = new RechargeAuthDialog(mActivity);
                        rechargeAuthDialog.show();
                        rechargeAuthDialog.setData(emptyBean.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * 退出充值对话框
     */
    @Override
    public void dismiss() {
        int type = -1;
        // The low-balance prompt is tied to the current top activity, not to the activity that
        // opened this dialog.
        Activity topActivity = LoveApplication.getInstance().getTopActivity();
        boolean b = topActivity instanceof UserInfoActivity
                || topActivity instanceof MsgChatActivity
                || topActivity instanceof MainActivity;
        if (b) {
            type = 0;
        }

        final Activity activity = topActivity;

        // The prompt needs all three: the top activity is a profile, chat or main screen, no
        // payment was made, and the application flag is set.
        if (type == 0 && !isPay && LoveApplication.getInstance().isShowRechargeTips()) {
            CommDialog commDialog = new CommDialog(activity);
            commDialog.show();
            commDialog.setDialogContent("金币余额不足，马上充值别错过缘分~");
            commDialog.setDialogTitle("温馨提示");
            // Cancel is labelled as earning free coins and opens the task center; confirm opens
            // the full recharge screen.
            commDialog.setDialogCancel("免费赚币");
            commDialog.setDialogConfirm("立即充值");
            commDialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public boolean onConfirm(AppCompatDialog dialog, String... text) {
                    //充值
                    RechargeActivity.Companion.openActivity(activity, "");
                    return super.onConfirm(dialog, text);
                }

                @Override
                public boolean onCancel(AppCompatDialog dialog, String... text) {
                    //免费赚币
                    activity.startActivity(new Intent(activity, TaskCenterActivity.class));
                    return super.onCancel(dialog, text);
                }
            });
            // The flag is cleared right after the prompt is shown, so it appears once until
            // something sets it again.
            LoveApplication.getInstance().setShowRechargeTips(false);
        }
        super.dismiss();
        // Unregisters from EventBus after the dialog closes, which ends onReceiveChatMessage
        // delivery.
        EventBus.getDefault().unregister(this);
    }

    private RecyclerHeadRechargeBinding mHeadRechargeBinding;

    private View getHeadView() {

        // Inflated with the RecyclerView as parent but not attached, so it gets the right layout
        // params and the adapter can add it as a header.
        mHeadRechargeBinding = RecyclerHeadRechargeBinding.inflate(getLayoutInflater(),mViewBinding.listRecycler,false);
        mHeadRechargeBinding.rvList.setHasFixedSize(true);
        mScoreExchangeAdapter = new ScoreExchangeAdapter();
        mHeadRechargeBinding.rvList.setAdapter(mScoreExchangeAdapter);
        mScoreExchangeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Child clicks in an exchange item open a confirmation for that item.
                showScoreExchangeDialog(mScoreExchangeAdapter.getItem(position));
            }
        });

        return mHeadRechargeBinding.getRoot();
    }

    private ScoreExchangeAdapter mScoreExchangeAdapter;

    private void scoreExchangeList() {
        mPayViewModel.scoreExchangeList(mActivity, new ResultCallBack() {
            @Override
            public <T, K> void onSuccess(int index, String errCode, String errMsg, T ret, K rawData, Object... obj) {
                super.onSuccess(index, errCode, errMsg, ret, rawData, obj);
                // Any response that is not a ScoreExchangeBean hides the header list and clears
                // its data.
                if (ret instanceof ScoreExchangeBean){
                    ScoreExchangeBean mScoreExchangeBean = (ScoreExchangeBean)ret;
                    List<ScoreExchangeBean.ExchangeListBean> list = mScoreExchangeBean.getScoreExchangeCatalogList();
                    if (list==null||list.isEmpty()){
                        mHeadRechargeBinding.rvList.setVisibility(View.GONE);
                    } else {
                        mHeadRechargeBinding.rvList.setVisibility(View.VISIBLE);
                        AccountBean friendtoAccount = mScoreExchangeBean.getFriendtoAccount();
                        if (friendtoAccount!=null){
                            // Copies the account credit score into each item, so the confirm text
                            // can show the points available.
                            for (ScoreExchangeBean.ExchangeListBean bean : list) {
                                bean.setTotalScore(friendtoAccount.getCreditScore());
                            }
                        }

                    }
                    mScoreExchangeAdapter.setList(list);
                } else {
                    mHeadRechargeBinding.rvList.setVisibility(View.GONE);
                    mScoreExchangeAdapter.setList(null);
                }
            }
        });
    }

    private void scoreExchange(String catalogCode){
        // This request is made with the dialog as owner, while the other requests use the
        // activity.
        mPayViewModel.scoreExchange(this, catalogCode, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(mActivity);
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                hideLoadingDialog(mActivity);
                // The confirm dialog stays open during the request and is closed here, when the
                // request ends.
                if (mScoreExchangeDialog!=null&&mScoreExchangeDialog.isShowing()){
                    mScoreExchangeDialog.dismiss();
                }
            }

            @Override
            public <T, K> void onSuccess(int index, String errCode, String errMsg, T ret, K rawData, Object... obj) {
                super.onSuccess(index, errCode, errMsg, ret, rawData, obj);
                ToastUtils.show(errMsg);
                // Reloading the package list also refreshes the balances and, through it, the
                // exchange list.
                getRechargeList();
            }
        });
    }

    private CommVerticalDialog mScoreExchangeDialog;

    private void showScoreExchangeDialog(ScoreExchangeBean.ExchangeListBean data) {
        // Stops a second confirm dialog from stacking while one is open.
        if (mScoreExchangeDialog != null && mScoreExchangeDialog.isShowing()) return;

        // Fills the message with the points cost, the amount and type received, and the current
        // total score.
        String content = String.format("确定花费%s积分兑换%s%s吗？（当前可用积分：%s）", data.getScore(), data.getExchangeAmount(), data.getExchangeType(), data.getTotalScore());

        mScoreExchangeDialog = new CommVerticalDialog(mActivity);
        mScoreExchangeDialog.show();
        mScoreExchangeDialog.setTitleText("温馨提示");
        mScoreExchangeDialog.setContentText(content);
        mScoreExchangeDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... text) {
                scoreExchange(data.getCode());
                return false;
            }
        });
    }

    /**
     * 处理随机数（每日生成限量礼包剩余份数，每次展示随机减少）
     * */
    private void handleRandomNumber(){
        int randomNumber;
        // The stored time decides whether the counter belongs to today; on a new day a new start
        // value is drawn and saved.
        long currentTimeMillis = MMKVUtils.decodeAppLong("mmkv_recharge_remainder_packs_time");
        boolean today = TimeUtils.isToday(currentTimeMillis);
        if (!today){
            MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_time",System.currentTimeMillis());
            randomNumber = AppUtils.getRandom(1,300,500);
            MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_num",randomNumber);
        } else {
            randomNumber = MMKVUtils.decodeAppInt("mmkv_recharge_remainder_packs_num");
        }
        LogUtils.debug("RandomNumber","生成随机数：" + randomNumber);
        // A counter of 1 or less is left as is, so the shown count does not fall below 1.
        if (randomNumber> 1) {
            int diminishNumber = AppUtils.getRandom(1,3,0);
            int remainder = randomNumber - diminishNumber;
            LogUtils.debug("RandomNumber","减少：" + diminishNumber + "，剩余：" + remainder);
            // The reduced count is floored at 1. For example, a stored 2 with a decrement of 3
            // gives -1, so 1 is saved; a stored 40 with a decrement of 2 saves 38.
            MMKVUtils.encodeApp("mmkv_recharge_remainder_packs_num",remainder >= 1 ? remainder:1);
        }
    }

    private void updateBanner(){
        // Clears the old text first, so a banner without a matching description shows nothing.
        mViewBinding.tvContent.setText(null);
        if (mBannersBean!=null&&StringUtils.isNotBlank(mBannersBean.getImage())){
            GlideUtils2.INSTANCE.loadImage(mActivity,mViewBinding.dialogRechargeTitle,mBannersBean.getImage(),0,0,GlideUtils2.OptionBanner());

            // Only the limit_pack banner shows the persisted remaining count.
            if ("limit_pack".equals(mBannersBean.getCode())){
                try {
                    int num = MMKVUtils.decodeAppInt("mmkv_recharge_remainder_packs_num");
                    String content = mBannersBean.getDescription();
                    if (StringUtils.isNotBlank(content)){
                        if (content.contains("%s")){
                            // The "%s" in the description becomes the count followed by 份, for
                            // example 38 gives "38份", and the result is parsed as HTML.
                            String content2 = String.format(content, num + "份");
                            mViewBinding.tvContent.setText(HtmlCompat.fromHtml(content2, HtmlCompat.FROM_HTML_MODE_COMPACT));
                        } else {
                            mViewBinding.tvContent.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT));
                        }
                    }
                } catch (Exception e){

                }
            }
        } else {
            // With no banner or a blank image URL, the fixed default artwork is shown.
            mViewBinding.dialogRechargeTitle.setImageResource(R.mipmap.bg_chongzhi_buzu);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMessage(ChatMessageEvent event) {
        // Events are ignored while the dialog is hidden.
        if (!isShowing()) return;
        if (event.getType() == ChatMessageEvent.EVENT_TYPE_RECEIVE_MSG_FIRST_CHARGE ||
                event.getType() == ChatMessageEvent.EVENT_TYPE_RECHARGE_SUCCESS) {
            // Setting isPay first keeps dismiss() from showing the low-balance prompt after a
            // recharge has been made.
            isPay = true;
            dismiss();
        }
    }

}
