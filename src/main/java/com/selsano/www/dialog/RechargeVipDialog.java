/*
 * Shows a bottom sheet for buying a VIP plan, with a privilege banner pager, an optional list of
 * price plans, and a pay button whose price text follows the chosen plan and its coupon. With
 * hasPrice set, initView fetches plans through VipModel, and callBack fills the price list and
 * banners. Without it, the banners and copied plan given to the constructor are shown directly.
 * mCurrentPrice is the shared selection that changeBtn, changeBtn2, the pay dialog and the coupon
 * dialog all read, and a coupon expiry timer and a separate limited-time countdown update their
 * own rows. The dialog registers with EventBus in initView and unregisters in dismiss.
 */
package com.selsano.www.dialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.databinding.DialogRechargeVipBinding;
import com.selsano.www.event.ChatMessageEvent;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.MsgUserCouponTipsBean;
import com.selsano.www.mine.adapter.VipBannerAdapter;
import com.selsano.www.mine.adapter.VipPriceAdapter;
import com.selsano.www.mine.bean.CouponBean;
import com.selsano.www.mine.bean.VipBean;
import com.selsano.www.mine.bean.VipPriceBean;
import com.selsano.www.mine.bean.VipPrivilegeBean;
import com.selsano.www.mine.model.VipModel;
import com.selsano.www.utils.Time2Utils;
import com.selsano.www.web.UrlConfig;
import com.selsano.www.web.activity.WebViewActivity;
import com.selsano.www.widget.RxCountDownTimer;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.listener.OnDialogListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.RecyclerViewUnitsKt;
import com.fenlenia.comm.utils.SizeUnitsKt;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.SpannableUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值Vip会员
 */
public class RechargeVipDialog extends BaseAppCompatDialog<DialogRechargeVipBinding> implements View.OnClickListener {

    /**
     * Banner sources for the pager, either supplied by the second constructor or rebuilt from the
     * privilege list in callBack.
     */
    private List<String> banners;
    /**
     * Chooses fetch mode; it also decides outside-cancel, banner autoplay, and what onFinish and
     * REFRESH_VIP_PAGE do.
     */
    private boolean hasPrice;
    /**
     * Serves as lifecycle owner for the LiveData observer and the banner pager, and as context for
     * child dialogs.
     */
    private FragmentActivity activity;

    private VipModel mVipModel;
    private VipPriceAdapter mVipPriceAdapter;
    private VipPayWayDialog mVipPayWayDialog;
    /**
     * The plan the pay button and coupon dialogs act on; in fetch mode it is taken from the list
     * handed to the adapter, in given-plan mode it is a private copy.
     */
    private VipPriceBean mCurrentPrice;
    /**
     * Text matched against privilege names to choose the pager's starting page.
     */
    private String source;
    /**
     * Starting pager page; when several privilege names contain source, the last match wins.
     */
    private int index = 0;
    /**
     * Cleared in the child's onDestroy, so only a live dialog is dismissed before a new one opens.
     */
    private UserCouponDialog mUserCouponDialog;

    /**
     * Fetch-mode constructor: with hasPrice true the plans and banners arrive from the network
     * after initView.
     */
    public RechargeVipDialog(@NonNull FragmentActivity context, boolean hasPrice, String source) {
        super(context);
        this.activity = context;
        this.hasPrice = hasPrice;
        this.source = source;
    }

    /**
     * Given-plan constructor: hasPrice is forced false so nothing is fetched, and the plan is
     * copied field by field, so later setCoupon or setCouponCount calls on the copy leave the
     * caller's bean as it was; a null priceBean leaves an empty bean.
     */
    public RechargeVipDialog(@NonNull FragmentActivity context, List<String> banners, VipPriceBean priceBean, int index) {
        super(context);
        this.activity = context;
        this.hasPrice = false;
        this.banners = banners;
        this.index = index;
        mCurrentPrice = new VipPriceBean();
        if (priceBean != null) {
            mCurrentPrice.setAlipayCatalogCode(priceBean.getAlipayCatalogCode());
            mCurrentPrice.setWechatCatalogCode(priceBean.getWechatCatalogCode());
            mCurrentPrice.setAmount(priceBean.getAmount());
            mCurrentPrice.setCoin(priceBean.getCoin());
            mCurrentPrice.setDiscount(priceBean.getDiscount());
            mCurrentPrice.setTips(priceBean.getTips());
            mCurrentPrice.setVipName(priceBean.getVipName());
            mCurrentPrice.setVirtualAmount(priceBean.getVirtualAmount());
            mCurrentPrice.setDiscountContent(priceBean.getDiscountContent());
            mCurrentPrice.setBestCoupon(priceBean.isBestCoupon());
            mCurrentPrice.setCouponCount(priceBean.getCouponCount());
            mCurrentPrice.setCoupon(priceBean.getCoupon());
            mCurrentPrice.setSelect(priceBean.isSelect());
        }
    }

    @Override
    protected DialogRechargeVipBinding getViewBinding() {
        return DialogRechargeVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        return new View[]{
                mViewBinding.ivRule,
                mViewBinding.ivClose,
                mViewBinding.includeOpenBtn.llConfirmBtn,
                mViewBinding.includeOpenBtn.ivBtn
        };
    }

    /**
     * Remaining milliseconds of the limited-time countdown, reduced by runnable on each tick.
     */
    private long endTime;

    /**
     * Takes a remaining duration in milliseconds, not a timestamp; zero or less hides the row and
     * posts nothing.
     */
    public void setCountDown(long endTime) {
        this.endTime = endTime;
        if (endTime > 0) {
            mViewBinding.llCountDown.setVisibility(View.VISIBLE);
            mLastTime = System.currentTimeMillis();
            mViewBinding.llCountDown.post(runnable);
        } else {
            mViewBinding.llCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 1.0f;
        config.gravity = Gravity.BOTTOM;
        config.canceledOutside = !hasPrice;
        addOnClickListener(this);
        // Paired with the unregister in dismiss; handlers run on the main thread as the Subscribe
        // annotation asks.
        EventBus.getDefault().register(this);
        // Must come before any refreshData call, since it gives the pager its adapter.
        initBanner();
        // Created before getVipInfo, which returns early while the model is null.
        mVipModel = new VipModel();
        if (hasPrice) {//拉取套餐数据
            getVipInfo();
            mViewBinding.rvPrice.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.rvPrice.setVisibility(View.GONE);
            mViewBinding.vpPri.refreshData(banners);
            // The short delay lets the pager take the new data before jumping to index without
            // animation.
            mViewBinding.vpPri.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewBinding.vpPri.setCurrentItem(index, false);
                }
            }, 20L);
            // Given-plan mode has no list, so the button is computed from the copied plan straight
            // away.
            changeBtn(false);
            setTitle();
        }

        SpannableUtils utils = new SpannableUtils();
        utils.initRechargeVipSpannable(mViewBinding.tvRule, v -> WebViewActivity.newIntent(activity, UrlConfig.HTML_VIP_PROTOCOL, 0));
        // The agreement tick is restored per user id; onClick writes the same key back whenever it
        // is toggled.
        boolean decodeBooleanToUid = MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().getMyUid(), "code_code_vip_rule", false);
        mViewBinding.ivRule.setSelected(decodeBooleanToUid);
        // VIP users get the renew image, others the open image.
        setBtnImg(AppUserManager.getInstance().isVip());
    }

    /**
     * Reschedules itself every 0 to 400 ms, chosen at random in steps of 100, while a full second
     * remains. Subtracting the real time since mLastTime keeps the count correct despite the
     * irregular delay, and the digits shown are those computed before the subtraction. Example:
     * endTime 3,725,500 gives hour 1, min 2, second 5, ms 500, so the three views show "02", "05"
     * and "500", and the hour is only logged.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long second = endTime / 1000;
            if (second > 0) {
                long ms = endTime % 1000;
                second = second % 60;
                long min = (endTime / 1000 / 60) % 60;
                long hour = (endTime / 1000 / 60 / 60);
                LogUtils.debug("initCountDown", String.format("%s小时%s分%s秒%s毫秒", hour, min, second, ms));
                // Reposted before the subtraction; once endTime drops below 1000, second is 0, the
                // else branch shows zeros, and no further post is made.
                mViewBinding.llCountDown.postDelayed(this, new Random().nextInt(5) * 100L);
                endTime -= (System.currentTimeMillis() - mLastTime);
                mLastTime = System.currentTimeMillis();
                mViewBinding.tvHour.setText(String.format(Locale.getDefault(), "%02d", min));
                mViewBinding.tvMin.setText(String.format(Locale.getDefault(), "%02d", second));
                mViewBinding.tvSecond.setText(String.format(Locale.getDefault(), "%03d", ms));
            } else {
                LogUtils.debug("initCountDown", "结束");
                mViewBinding.tvHour.setText("00");
                mViewBinding.tvMin.setText("00");
                mViewBinding.tvSecond.setText("000");
            }
        }
    };
    /**
     * Reset by setCountDown, so the first tick subtracts only the time since the countdown started.
     */
    long mLastTime = System.currentTimeMillis();

    /**
     * The response is passed with callBack to resultSuccess, whose result is handled in callBack
     * below; each call adds an observer tied to activity.
     */
    private void getVipInfo() {
        if (mVipModel == null) return;
        mVipModel.getVipInfo().observe(activity, response -> {
            mVipModel.resultSuccess(0, 0, 0, response, callBack);
        });
    }

    /**
     * Example: 8 banners for a male user give "8项特权+送金币，超值"; for others the coin text is empty.
     */
    private void setTitle() {
        mViewBinding.tvTitle.setText(String.format("%s项特权%s，超值", banners.size(), AppUserManager.getInstance().isMan() ? "+送金币" : ""));
    }

    private void initBanner() {
        int normalIndicatorColor = Color.parseColor("#DCDCDC");
        int selectedIndicatorColor = Color.parseColor("#A86D20");
        // Bound to the activity lifecycle; autoplay is on only in given-plan mode, where no plan
        // list sits below.
        mViewBinding.vpPri.registerLifecycleObserver(activity.getLifecycle())
                .setAdapter(new VipBannerAdapter())
                .setRoundCorner(SizeUtils.dp2px(10))
                .setPageStyle(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderColor(normalIndicatorColor, selectedIndicatorColor)
                .setIndicatorSliderWidth(SizeUtils.dp2px(4), SizeUtils.dp2px(8))
                .setIndicatorHeight(SizeUtils.dp2px(4))
                .setIndicatorSliderGap(SizeUtils.dp2px(4))
                .setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(10))
                .setAutoPlay(!hasPrice)
                .create();
    }

    /**
     * A non-empty list picks the plan named by mVipName when set, otherwise the first name
     * containing "月", otherwise index 0 without setting its select flag. Example: names [季, 月, 年]
     * select index 1. A null or empty list keeps the previous mCurrentPrice but still rebuilds the
     * adapter and button.
     */
    void initRvPrice(List<VipPriceBean> list) {
        if (list != null && !list.isEmpty()) {
            int select = 0;
            if (StringUtils.isNotBlank(mVipName)) {
                for (int i = 0; i < list.size(); i++) {
                    VipPriceBean vipPriceBean = list.get(i);
                    if (mVipName.equals(vipPriceBean.getVipName())) {
                        // Cleared on a match so later refreshes fall back to the "月" rule.
                        mVipName = null;//查询成功，index = i
                        vipPriceBean.setSelect(true);
                        select = i;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    VipPriceBean vipPriceBean = list.get(i);
                    if (vipPriceBean.getVipName().contains("月")) {
                        vipPriceBean.setSelect(true);
                        select = i;
                        break;
                    }
                }
            }
            mCurrentPrice = list.get(select);
        }
        // Added only once, so repeated fetches do not stack extra spacing.
        if (mViewBinding.rvPrice.getItemDecorationCount() == 0) {
            RecyclerViewUnitsKt.addItemDecoration(mViewBinding.rvPrice,
                    new LinearDividerItemDecoration(SizeUnitsKt.dp2px(6)));
        }
        // A fresh adapter replaces the previous one on each fetch, and its click listener is set
        // again below.
        mVipPriceAdapter = new VipPriceAdapter();
        mViewBinding.rvPrice.setAdapter(mVipPriceAdapter);
        mVipPriceAdapter.setList(list);

        // Clears every flag before marking the tapped plan, so at most one plan is selected, then
        // recomputes the button.
        mVipPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (VipPriceBean vipPriceBean : mVipPriceAdapter.getData()) {
                vipPriceBean.setSelect(false);
            }
            mCurrentPrice = mVipPriceAdapter.getItem(position);
            mCurrentPrice.setSelect(true);
            mVipPriceAdapter.notifyDataSetChanged();
            changeBtn(false);
        });
        changeBtn(false);
    }

    /**
     * A plan with a count of 0 or less loses its coupon. A usable coupon whose expiry has passed
     * is dropped, and the count drops by one unless isCloseCoupon is set. A remaining coupon with
     * hasCoupon shows the reduced price and starts its expiry timer; otherwise changeBtn2 shows
     * the plain price. A null mCurrentPrice changes nothing.
     */
    private void changeBtn(boolean isCloseCoupon) {
        if (mCurrentPrice != null) {
            CouponBean couponBean = mCurrentPrice.getCoupon();

            if (mCurrentPrice.getCouponCount() <= 0) {
                //无可用优惠券
                mCurrentPrice.setCoupon(null);
                couponBean = null;
            } else if (couponBean != null && couponBean.isCanUse()) {
                if (couponBean.getExpireTime() <= System.currentTimeMillis()) {
                    //优惠券过期
                    ToastUtils.debugShow("优惠券过期");
                    int couponCount = mCurrentPrice.getCouponCount();
                    LogUtils.debug("==couponCount==", "before " + couponCount);
                    // True after the coupon dialog's cancel, which has just set the count, so it
                    // is not lowered again.
                    if (!isCloseCoupon) {
                        if (couponCount > 0) {
                            mCurrentPrice.setCouponCount(couponCount - 1);
                        }
                    }

                    LogUtils.debug("==couponCount==", "after " + mCurrentPrice.getCouponCount());

                    mCurrentPrice.setCoupon(null);
                    couponBean = null;

                }
            }
            if (couponBean != null && couponBean.hasCoupon()) {
                // Clamped at zero: amount 30 with a coupon of 10 shows ¥20, and with a coupon of
                // 40 shows ¥0.
                int afterPrice = mCurrentPrice.getAmount() - couponBean.getMoney();
                if (afterPrice < 0) afterPrice = 0;
                //有可用优惠券
                mViewBinding.includeOpenBtn.tvTotal.setText("券后合计:");
                mViewBinding.includeOpenBtn.tvPrice.setText(String.format("¥%s", afterPrice));
                mViewBinding.includeOpenBtn.tvCoupon.setText(String.format("优惠券-¥%s", couponBean.getMoney()));
                mViewBinding.llCountDown2.setVisibility(View.VISIBLE);
                // Seconds until the coupon expires; startCountDown replaces any running timer.
                long second = (couponBean.getExpireTime() - System.currentTimeMillis()) / 1000;
                startCountDown(second);
                return;
            }
            changeBtn2();
        }
    }

    /**
     * Hides the coupon timer row while keeping its space and stops the timer before the null
     * check, so the row is cleared even with no plan. Example: a count of 2 reads "2个可用优惠券", and 0
     * reads "无可用优惠券".
     */
    private void changeBtn2() {
        mViewBinding.llCountDown2.setVisibility(View.INVISIBLE);
        stopCountDown();
        if (mCurrentPrice == null) return;
        mViewBinding.includeOpenBtn.tvTotal.setText("合计:");
        mViewBinding.includeOpenBtn.tvPrice.setText(String.format("¥%s", mCurrentPrice.getAmount()));
        int couponCount = mCurrentPrice.getCouponCount();
        String couponText = couponCount > 0 ? (String.format("%s个可用优惠券", couponCount)) : "无可用优惠券";
        mViewBinding.includeOpenBtn.tvCoupon.setText(couponText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBtn:
                // Payment is refused until the agreement tick is set.
                if (!mViewBinding.ivRule.isSelected()) {
                    ToastUtils.show("请先同意协议后操作");
                    return;
                }
                showVipPayWayDialog(this.mCurrentPrice);
                break;
            case R.id.ivRule:
                mViewBinding.ivRule.setSelected(!mViewBinding.ivRule.isSelected());
                MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(),
                        "code_code_vip_rule",
                        mViewBinding.ivRule.isSelected());
                break;
            case R.id.ivClose:
                dismiss();
                break;
            // The price bar opens the coupon picker for the current plan.
            case R.id.llConfirmBtn:
                showUserCouponDialog();
                break;
        }
    }

    /**
     * Removes the runnable, the EventBus registration and the coupon timer, so no updates arrive
     * after closing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mViewBinding.llCountDown.removeCallbacks(runnable);
        EventBus.getDefault().unregister(this);
        stopCountDown();
    }

    /**
     * Recharge success closes the dialog, and coupon tips open a tips dialog. A page refresh in
     * fetch mode stores an optional plan name to preselect and refetches; in given-plan mode it
     * closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChatMessage(ChatMessageEvent<Object> event) {
        if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == event.getType()) {
            ToastUtils.debugShow("充值成功，dismiss");
            dismiss();
        } else if (event.getType() == ChatMessageEvent.USER_COUPON_TIPS) {
            Object data = event.getData();
            if (data instanceof MsgUserCouponTipsBean) {
                showUserCouponTipsDialog(((MsgUserCouponTipsBean) data));
            }
        } else if (event.getType() == ChatMessageEvent.REFRESH_VIP_PAGE) {
            if (hasPrice) {
                Object data = event.getData();
                if (data instanceof String) {
                    mVipName = (String) data;
                }
                getVipInfo();
            } else {
                dismiss();
            }
        }
    }

    /**
     * 支付
     */
    private void showVipPayWayDialog(VipPriceBean bestCoupon) {
        // A null plan only shows a toast; otherwise any open pay dialog is closed first and the
        // plan is handed over as it is.
        if (bestCoupon == null) {
            ToastUtils.show("请选择商品");
            return;
        }
        if (mVipPayWayDialog != null && mVipPayWayDialog.isShowing()) {
            mVipPayWayDialog.dismiss();
        }
        mVipPayWayDialog = new VipPayWayDialog(activity, bestCoupon, new OnDialogListener() {
            @Override
            public void onDestroy(AppCompatDialog dialog, LifecycleOwner owner) {
                super.onDestroy(dialog, owner);
                mVipPayWayDialog = null;
            }
        });
        mVipPayWayDialog.show();
    }

    /**
     * Null data closes the dialog, and a VipBean is used only while the dialog is showing. The
     * price list is filled first, then the banners and index are rebuilt from the privilege list
     * and the title is updated.
     */
    private ResultCallBack callBack = new ResultCallBack() {
        @Override
        public <T, K> void onSuccess(int requestCode, int requestType, int position, String result, String command, T data, K o) {
            super.onSuccess(requestCode, requestType, position, result, command, data, o);
            if (data == null) {
                dismiss();
                return;
            }
            if (isShowing() && data instanceof VipBean) {
                VipBean vipBean = (VipBean) data;
                List<VipPriceBean> chargeList = vipBean.getChargeList();
                initRvPrice(chargeList);

                List<VipPrivilegeBean> powerList = vipBean.getPowerList();
                banners = new ArrayList<>();
                for (int i = 0; i < powerList.size(); i++) {
                    VipPrivilegeBean privilegeBean = powerList.get(i);
                    banners.add(privilegeBean.getBanner());
                    if (StringUtils.isNotBlank(source)) {
                        if (privilegeBean.getName().contains(source)) {
                            index = i;
                        }

                    }
                }
                mViewBinding.vpPri.refreshData(banners);
                mViewBinding.vpPri.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.vpPri.setCurrentItem(index, false);
                    }
                }, 10);
                setTitle();
            }
        }
    };

    /**
     * 优惠券提示弹窗
     */
    private void showUserCouponTipsDialog(MsgUserCouponTipsBean data) {
        // Shown before setData; on confirm the pay dialog opens for the plan carried in the
        // message, if there is one.
        UserCouponTipsDialog dialog = new UserCouponTipsDialog(activity);
        dialog.show();
        dialog.setData(data);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public boolean onConfirm(AppCompatDialog dialog, String... input) {
                if (data.getChargeBean() != null) showVipPayWayDialog(data.getChargeBean());
                return super.onConfirm(dialog, input);
            }
        });
    }

    /**
     * 使用优惠券 dialog
     */
    private void showUserCouponDialog() {
        // Needs a current plan. Confirming with one CouponBean applies it to the selected adapter
        // item and to mCurrentPrice, and any other single value clears the coupon. Cancelling with
        // one Integer sets that count on both before changeBtn(true).
        if (mCurrentPrice == null) {
            ToastUtils.show("请选择商品");
            return;
        }
        if (mUserCouponDialog != null && mUserCouponDialog.isShowing()) {
            mUserCouponDialog.dismiss();
        }
        mUserCouponDialog = new UserCouponDialog(activity, new OnDialogListener() {
            @Override
            public boolean onConfirmNew(AppCompatDialog dialog, Object... data) {
                if (data != null && data.length == 1) {
                    Object bean = data[0];
                    if (mVipPriceAdapter != null) {
                        for (VipPriceBean vipPriceBean : mVipPriceAdapter.getData()) {
                            if (vipPriceBean.isSelect()) {
                                if (bean instanceof CouponBean) {
                                    vipPriceBean.setCoupon((CouponBean) bean);
                                } else {
                                    vipPriceBean.setCoupon(null);
                                }
                                break;
                            }
                        }
                        mVipPriceAdapter.notifyDataSetChanged();
                    }
                    if (mCurrentPrice != null) {
                        if (bean instanceof CouponBean) {
                            CouponBean couponBean = (CouponBean) bean;
                            mCurrentPrice.setCoupon(couponBean);
                        } else {
                            mCurrentPrice.setCoupon(null);
                        }
                    }
                    // A chosen coupon still goes through changeBtn, which can drop it if it has
                    // expired; clearing shows the plain price.
                    if (bean instanceof CouponBean) {
                        changeBtn(false);
                    } else {
                        changeBtn2();
                    }
                }
                return super.onConfirmNew(dialog, data);
            }

            @Override
            public boolean onCancelNew(AppCompatDialog dialog, Object... data) {
                if (data != null && data.length == 1) {
                    Object bean = data[0];
                    if (bean instanceof Integer) {
                        int couponCount = ((int) bean);
                        if (mVipPriceAdapter != null) {
                            for (VipPriceBean vipPriceBean : mVipPriceAdapter.getData()) {
                                if (vipPriceBean.isSelect()) {
                                    vipPriceBean.setCouponCount(couponCount);
                                    break;
                                }
                            }
                        }

                        if (mCurrentPrice != null) {
                            mCurrentPrice.setCouponCount(couponCount);
                        }
                        changeBtn(true);
                    }
                }
                return super.onCancelNew(dialog, data);
            }

            @Override
            public void onDestroy(AppCompatDialog dialog, LifecycleOwner owner) {
                super.onDestroy(dialog, owner);
                mUserCouponDialog = null;
            }
        });
        mUserCouponDialog.show();
        // Data is set after show, with the same mCurrentPrice object the callbacks above update.
        mUserCouponDialog.setData(mCurrentPrice);
    }

    private void setBtnImg(boolean isVip) {
        if (isVip) {
            mViewBinding.includeOpenBtn.ivBtn.setImageResource(R.mipmap.ic_vip_renew_btn);
        } else {
            mViewBinding.includeOpenBtn.ivBtn.setImageResource(R.mipmap.ic_vip_open_btn);
        }
    }

    /**
     * Nulled by stopCountDown, so each startCountDown builds a new timer.
     */
    private RxCountDownTimer mCountDownTimer;

    /**
     * 开启倒记时
     */
    private void startCountDown(long second) {
        // Because stopCountDown nulls the field, the null check below always creates a fresh timer
        // here.
        stopCountDown();
        LogUtils.debug("==CountDown==", "start：" + second);
        if (mCountDownTimer == null) {
            mCountDownTimer = new RxCountDownTimer(new RxCountDownTimer.OnCountDownListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onTick(long second) {
                    // Ticks arriving after the dialog closes are ignored; the time string must
                    // split into at least three ':'-separated parts.
                    if (!isShowing()) return;
                    String[] split = TextUtils.split(Time2Utils.getInstance().secondToTimeString(second), ":");
                    mViewBinding.tvHour2.setText(split[0]);
                    mViewBinding.tvMin2.setText(split[1]);
                    mViewBinding.tvSecond2.setText(split[2]);
                }

                @Override
                public void onFinish() {
                    // When time runs out, the countdown is hidden and the prices are fetched
                    // again when the list is shown; otherwise the given plan's coupon is rechecked.
                    mViewBinding.llCountDown2.setVisibility(View.INVISIBLE);
                    // In fetch mode the prices are fetched again; in given-plan mode the copied
                    // plan's coupon is checked again.
                    if (hasPrice) {
                        getVipInfo();
                    } else {
                        changeBtn(false);
                    }
                }
            });
        }
        mCountDownTimer.startCountDown(second);
    }

    /**
     * 停止倒记时
     */
    private void stopCountDown() {
        LogUtils.debug("==CountDown==", "stop");
        // With no timer running, only the log line runs.
        if (mCountDownTimer != null) {
            mCountDownTimer.stopCountDown();
            mCountDownTimer = null;
        }
    }

    /**
     * Plan name from a REFRESH_VIP_PAGE event, used once by initRvPrice to preselect the matching
     * plan.
     */
    private String mVipName;
}
