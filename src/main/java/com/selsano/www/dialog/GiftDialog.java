/*
 * Shows a bottom gift picker with three pager pages, a send-count list, the coin balances and a
 * rotating banner, and sends the chosen gift through GiftViewModel. initView builds the pager with
 * its page views and their selection callbacks, then the count list and the banner; each show()
 * then fetches the bag dot and the chat-input banners again. Each page writes its choice into its
 * own field and into mGiftBean, and that choice drives the wish-list request and the banner
 * rebuild, while the send button reads the field that matches the current page index. Server
 * results come back through ResultCallBack, which updates the balances, notifies OnGiftListener
 * and, for certain failure codes, hands off to recharge. dismiss() destroys and nulls the three
 * page views, so later callbacks check for null before using them.
 */
package com.selsano.www.dialog;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.GiftViewModel;
import com.selsano.www.api.model.SettingViewModel;
import com.selsano.www.enums.RechargeSourceType;
import com.selsano.www.app.LoveApplication;
import com.selsano.www.bean.EmptyBean;
import com.selsano.www.databinding.DialogGiftBinding;
import com.selsano.www.dialog.adapter.GiftBannerAdapter;
import com.selsano.www.dialog.adapter.GiftCountAdapter;
import com.selsano.www.dialog.bean.GiftBannerBean;
import com.selsano.www.dialog.bean.GiftWishBean;
import com.selsano.www.dialog.view.GiftBagView;
import com.selsano.www.dialog.view.GiftHotView;
import com.selsano.www.dialog.view.GiftIntimacyView;
import com.selsano.www.event.UpdateUIEvent;
import com.selsano.www.home.bean.BannersBean;
import com.selsano.www.home.bean.HomeBoyBean;
import com.selsano.www.listener.OnGiftItemSelectedListener;
import com.selsano.www.manager.AppUserManager;
import com.selsano.www.message.bean.GiftBagDotBean;
import com.selsano.www.message.bean.GiftBean;
import com.selsano.www.web.PageRouter;
import com.selsano.www.widget.MagicTabUtils;
import com.fenlenia.analysis.AnalysisEvent;
import com.fenlenia.analysis.AnalysisHelper;
import com.fenlenia.comm.adapter.BasePagerAdapter;
import com.fenlenia.comm.config.BaseDialogConfig;
import com.fenlenia.comm.dialog.BaseAppCompatDialog;
import com.fenlenia.comm.dialog.CommTipDialog;
import com.fenlenia.comm.indicator.NormalCommonNavigatorAdapter;
import com.fenlenia.comm.listener.OnIndicatorTabClickListener;
import com.fenlenia.comm.mmkv.MMKVUtils;
import com.fenlenia.comm.utils.ActivityUnitsKt;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.RecyclerViewUnitsKt;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.utils.ToastUtils;
import com.fenlenia.comm.utils.URLEncoderUtils;
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 礼物弹窗
 */
public class GiftDialog extends BaseAppCompatDialog<DialogGiftBinding> implements View.OnClickListener {

    private final FragmentActivity mActivity;
    private OnGiftListener mOnGiftListener;
    private boolean mShowPropPop;

    /**
     * Host callbacks: onGiftSend receives the sent gift with its send count filled in, where
     * tabType is 0 for hot and intimacy sends and 1 for bag sends; onFirstRecharge follows certain
     * send failures after the dialog is dismissed, and onRecharge follows a tap on the recharge
     * area.
     */
    public interface OnGiftListener {
        boolean onGiftSend(int tabType, GiftBean.GiftsBean giftBean);

        void onFirstRecharge();

        void onRecharge();
    }

    public void setOnGiftListener(OnGiftListener listener) {
        this.mOnGiftListener = listener;
    }

    /**
     * When true, selecting one of four bag item types opens a prop detail dialog; the flag is read
     * only at the moment of selection.
     */
    public void setShowPropPop(boolean showPropPop) {
        this.mShowPropPop = showPropPop;
    }

    /**
     * Kept so that showGiftCountLayout can scroll the count list to its last row.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created in initTab and destroyed and nulled in dismiss(); each later use in this class
     * checks for null first.
     */
    GiftHotView mHotPageView;
    GiftIntimacyView mIntimacyPageView;
    GiftBagView mBagPageView;
    private NormalCommonNavigatorAdapter mTabAdapter;

    /**
     * Passed unchanged to each page view and not read anywhere else in this class.
     */
    private final int giftId;
    private final long mUserId;
    /**
     * Index of the page opened first; index 2 is the bag page.
     */
    private final int defaultPage;
    private final GiftViewModel mGiftViewModel;
    private final SettingViewModel mSettingViewModel;
    private final LifecycleObserver mLifecycleObserver;
    private GiftCountAdapter mAdapter;
    /**
     * The last gift selected on each page; the send button picks the one that matches the current
     * pager index, so switching tabs keeps each page's own choice.
     */
    private GiftBean.GiftsBean mHotGift;
    private GiftBean.GiftsBean mIntimacyGift;
    private GiftBean.GiftsBean mBagGift;
    /**
     * The most recent selection across all pages; refreshActiveBanner matches wish entries against
     * its gid.
     */
    private GiftBean.GiftsBean mGiftBean;
    /**
     * mCallId and mLiveId choose the send context: a positive live id wins over a positive call
     * id, and with neither the gift is sent with no context. mSource gates the wish-list request
     * and the love-letter button.
     */
    private long mCallId;
    private long mLiveId;
    private int mSource;

    /**
     * Copied from the selected gift; wish cards are added to the banner only while it is true.
     */
    private boolean mIsWishGift;
    private int mRequestState = 0; //0:未请求心愿接口，1:正在请求心愿接口，2:已请求心愿接口
    /**
     * mActiveList holds the selected gift's own banners, mWishList the cached wish-list response
     * and mGiftBannerList the merged list given to the banner view; all three are final and are
     * cleared and refilled in place.
     */
    private final List<BannersBean> mActiveList = new ArrayList<>();
    private final List<GiftWishBean> mWishList = new ArrayList<>();
    private final List<GiftBannerBean> mGiftBannerList = new ArrayList<>();

    /**
     * Only stores the collaborators; the views are built later in initView. Either view model may
     * be null, in which case each method that requests through it returns without doing anything.
     */
    public GiftDialog(FragmentActivity context, int giftId, long uid, int defaultPage, GiftViewModel viewModel,
                      SettingViewModel settingViewModel, LifecycleObserver lifecycleObserver) {
        super(context);
        this.mActivity = context;
        this.giftId = giftId;
        this.mUserId = uid;
        this.defaultPage = defaultPage;
        this.mGiftViewModel = viewModel;
        this.mSettingViewModel = settingViewModel;
        this.mLifecycleObserver = lifecycleObserver;
    }

    /**
     * Read by show() and by getGiftWishList, so it should be set before the dialog is shown.
     */
    public void setSource(int source) {
        this.mSource = source;
    }

    /**
     * Both this and the live id are read only when the send button is tapped.
     */
    public void setCallId(long callId) {
        this.mCallId = callId;
    }

    public void setLiveId(long liveId) {
        this.mLiveId = liveId;
    }

    @Override
    protected DialogGiftBinding getViewBinding() {
        return DialogGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected View[] initClickViews() {
        // Views routed to onClick. clContent is registered but has no case there, so a tap on the
        // content is handled without effect instead of reaching clParent, where a tap dismisses.
        return new View[]{
                mViewBinding.dialogGiftSend,
                mViewBinding.dialogGiftRechargeLayout,
                mViewBinding.dialogGiftCountLayout,
                mViewBinding.clParent,
                mViewBinding.clContent,
                mViewBinding.ivLoveLetter
        };
    }

    @Override
    protected void initView() {
        // Width 0 with ratio 1f and bottom gravity are written into the shared BaseDialogConfig
        // instance returned by getInstance, not into a copy held by this dialog.
        BaseDialogConfig config = BaseDialogConfig.getInstance();
        config.width = 0;
        config.widthRatio = 1f;
        config.gravity = Gravity.BOTTOM;
        addOnClickListener(this);
        init();
        // The host's observer is added to this dialog's lifecycle, so it receives the dialog's own
        // events.
        if (mLifecycleObserver != null) {
            getLifecycle().addObserver(mLifecycleObserver);
        }
        // initTab creates the page views and selects defaultPage before the count list and the
        // banner are built.
        initTab();
        initRecyclerView();
        initActiveBanner();
    }

    /**
     * Loads the target user's wish list once and reuses it afterwards. Each page selection calls
     * this after refilling mActiveList, so even a cached answer rebuilds the banner for the newly
     * selected gift.
     */
    public void getGiftWishList() {
        // Only sources 1, 3 and 4 use wishes; for any other source the banner is left as it is.
        if (mSource != 1 && mSource != 3 && mSource != 4) {
            return;
        }
        if (mUserId <= 0) {
            ToastUtils.show("uid <= 0");
            return;
        }
        if (AppUtils.isDestroy(mActivity)) {
            return;
        }
        if (mGiftViewModel == null) {
            return;
        }
        // With state 2 the cached list is reused without a request. With state 1 a request is in
        // flight and this call is dropped rather than queued; the selection made meanwhile still
        // shows, because the completion handler reads the current fields.
        if (mRequestState == 2) { //接口已请求
            refreshActiveBanner(mActiveList, mWishList);
            return;
        }
        if (mRequestState == 1) return;
        this.mRequestState = 1;
        // Asks with the target uid and the user's own uid.
        mGiftViewModel.getGiftWishList(mActivity, mUserId, AppUserManager.getInstance().getMyUid(), new ResultCallBack() {
            @Override
            public void onComplete(boolean success) {
                // Rebuilds the banner whatever the success flag is, using whatever wish data is
                // cached at that moment, which may be none.
                super.onComplete(success);
                refreshActiveBanner(mActiveList, mWishList);
            }

            @Override
            public <V, K> void onSuccess(int requestCode, int requestType, int recordsTotal, String message1, String message2, V data, K errData) {
                super.onSuccess(requestCode, requestType, recordsTotal, message1, message2, data, errData);
                // Marks the list as loaded so later selections reuse it; a null or empty response
                // still counts as loaded.
                mRequestState = 2; //请求成功
                mWishList.clear();
                List<GiftWishBean> list = (List<GiftWishBean>) data;
                if (list != null && !list.isEmpty()) {
                    mWishList.addAll(list);
                }
                // bannerGiftWish is always visible for girl accounts; for others it is shown only
                // when the target has no wishes, e.g. 0 wishes gives VISIBLE and 2 wishes give
                // GONE.
                if (AppUserManager.getInstance().isGirl()) {
                    mViewBinding.bannerGiftWish.setVisibility(View.VISIBLE);
                } else {
                    if (mWishList.isEmpty()) {
                        mViewBinding.bannerGiftWish.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.bannerGiftWish.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int recordsTotal, String code, String message, T data, K errData) {
                super.onFailed(requestCode, requestType, recordsTotal, code, message, data, errData);
                // Back to 0 so the next selection tries the request again.
                mRequestState = 0; //请求失败
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on clParent dismisses the dialog.
            case R.id.clParent:
                dismiss();
                break;
            // A tap on the count layout always hides it again.
            case R.id.dialog_gift_count_layout:
                showGiftCountLayout(false);
                break;
            case R.id.dialog_gift_recharge_layout:
                // The recharge source is set to TYPE_GIFT before the host's onRecharge runs.
                LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_GIFT);
                if (mOnGiftListener != null) {
                    mOnGiftListener.onRecharge();
                }
                break;
            case R.id.dialog_gift_send:
                // The pager index selects the stored gift to send: 0 hot, 1 intimacy, 2 bag. Each
                // branch needs a positive uid and a selection, sends one item with guard uid 0,
                // and picks bizCode by context: 1 with the live id as room when mLiveId > 0, else
                // 3 with mCallId when mCallId > 0, else 0. For example, mLiveId 5 and mCallId 9
                // give bizCode 1, room 5 and call id 0.
                if (mViewBinding.dialogGiftTabPager.getCurrentItem() == 0) {
                    if (this.mUserId <= 0) {
                        ToastUtils.show("uid <= 0");
                        return;
                    }
                    if (mHotGift == null) {
                        return;
                    }
                    LogUtils.debug("==sendGift==", "Hot => userId:" + this.mUserId + "，callId:" + this.mCallId);
                    if (mLiveId > 0) {
                        sendGiftNormal(1, 0, mUserId, mHotGift.getGid(), 1, 0, mLiveId, 0);
                    } else if (mCallId > 0) {
                        sendGiftNormal(3, 0, mUserId, mHotGift.getGid(), 1, mCallId, 0, 0);
                    } else {
                        sendGiftNormal(0, 0, mUserId, mHotGift.getGid(), 1, 0, 0, 0);
                    }
                } else if (mViewBinding.dialogGiftTabPager.getCurrentItem() == 1) {
                    if (this.mUserId <= 0) {
                        ToastUtils.show("uid <= 0");
                        return;
                    }
                    if (mIntimacyGift == null) {
                        return;
                    }
                    LogUtils.debug("==sendGift==", "Intimacy => userId:" + this.mUserId + "，callId:" + this.mCallId);
                    if (mLiveId > 0) {
                        sendGiftNormal(1, 1, mUserId, mIntimacyGift.getGid(), 1, 0, mLiveId, 0);
                    } else if (mCallId > 0) {
                        sendGiftNormal(3, 1, mUserId, mIntimacyGift.getGid(), 1, mCallId, 0, 0);
                    } else {
                        sendGiftNormal(0, 1, mUserId, mIntimacyGift.getGid(), 1, 0, 0, 0);
                    }
                } else if (mViewBinding.dialogGiftTabPager.getCurrentItem() == 2) {
                    if (this.mUserId <= 0) {
                        ToastUtils.show("uid <= 0");
                        return;
                    }
                    if (mBagGift == null) {
                        return;
                    }
                    LogUtils.debug("==sendGift==", "Bag => userId:" + this.mUserId + "，callId:" + this.mCallId);
                    // Bag items go through sendGiftBag, which takes no gift-source argument and
                    // reports tab type 1 on success.
                    if (mLiveId > 0) {
                        sendGiftBag(1, mUserId, mBagGift.getGid(), 1, 0, mLiveId, 0);
                    } else if (mCallId > 0) {
                        sendGiftBag(3, mUserId, mBagGift.getGid(), 1, mCallId, 0, 0);
                    } else {
                        sendGiftBag(0, mUserId, mBagGift.getGid(), 1, 0, 0, 0);
                    }
                }
                break;
            case R.id.ivLoveLetter: {
                // Closes the dialog first, then routes the built scheme URI with the target uid.
                dismiss();
                PageRouter.jump(mActivity, String.format("%s://%s", "friendto", "tabloveletter"), mUserId);
                break;
            }
        }
    }

    /**
     * 弹出|关闭礼物数量列表
     */
    private void switchGiftCountVisibility() {
        showGiftCountLayout(mViewBinding.dialogGiftCountLayout.getVisibility() != View.VISIBLE);
    }

    /**
     * 显示礼物数量列表
     */
    private void showGiftCountLayout(boolean visibility) {
        // Fades the count list in or out inside clParent. On opening, the row whose send count is
        // 1 is marked selected and every other row is cleared, then the list scrolls to its last
        // row; closing leaves the selection as it is.
        toggleVisibility(mViewBinding.clParent, mViewBinding.dialogGiftCountLayout, visibility);
        if (visibility) {
            for (GiftBean.ConfBean item : mAdapter.getData()) {
                item.setSelect(item.getSendCount() == 1);
            }
            mAdapter.notifyDataSetChanged();
            mLinearLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
        }
    }

    @Override
    public void show() {
        // Each show logs the page event, sets the love-letter button (hidden only for source 6)
        // and fetches the bag dot and the chat-input banners again, so these are refreshed on
        // repeated shows.
        super.show();
        AnalysisHelper.onPageEvent(AnalysisEvent.V_GIFT_WINDOW);
        if (mSource == 6) {
            mViewBinding.ivLoveLetter.setVisibility(View.GONE);
        } else {
            mViewBinding.ivLoveLetter.setVisibility(View.VISIBLE);
        }
        getGiftBagDot();
        getBannerList();
    }

    @Override
    public void dismiss() {
        // The page views are destroyed after the base dismiss and then nulled; send results that
        // arrive later skip the host notification because their page view is null.
        super.dismiss();
        if (mHotPageView != null) {
            mHotPageView.destroy();
            mHotPageView = null;
        }
        if (mIntimacyPageView != null) {
            mIntimacyPageView.destroy();
            mIntimacyPageView = null;
        }
        if (mBagPageView != null) {
            mBagPageView.destroy();
            mBagPageView = null;
        }
    }

    private void init() {

    }

    /**
     * 初始化选项卡
     */
    private void initTab() {
        // Titles come from MagicTabUtils, while the pages are built here in a fixed order, hot,
        // intimacy, bag, whose indexes 0 to 2 the rest of the class relies on.
        String[] tabs = MagicTabUtils.getGiftTab();
        List<View> viewList = new ArrayList<>();
        // All three selection callbacks take the same steps: store the gift in the page field and
        // in mGiftBean, return on null, copy the wish flag and the gift's banners, then call
        // getGiftWishList, which rebuilds the active banner.
        mHotPageView = new GiftHotView(mActivity, mGiftViewModel, giftId, mUserId, new OnGiftItemSelectedListener() {
            @Override
            public void onItemSelected(GiftBean.GiftsBean gift, int position, int tabIndex) {
                // mGiftBean is set before the null check, so a null selection also clears the
                // shared selection while the banner keeps its last content.
                mGiftBean = gift;
                mHotGift = gift;
                if (mHotGift == null) {
                    return;
                }
                LogUtils.debug("==sendGift==hot select", gift.getGid() + "==" + gift.getName());
                LogUtils.debug("==giftSelect==hot", gift.getName() + "==" + position + "==" + tabIndex);
                updateIntimacy(gift);
                mIsWishGift = gift.isWishGift();
                mActiveList.clear();
                if (gift.getBanner() != null && !gift.getBanner().isEmpty()) {
                    mActiveList.addAll(gift.getBanner());
                }
                getGiftWishList();
            }

            @Override
            public void onGiftData(GiftBean giftBean) {
                // Gift data from any page carries the account balances and the count options, so
                // each page load refreshes both through updateCoin.
                updateCoin(giftBean);
            }
        });
        viewList.add(mHotPageView);
        mIntimacyPageView = new GiftIntimacyView(mActivity, mGiftViewModel, giftId, mUserId, new OnGiftItemSelectedListener() {
            @Override
            public void onItemSelected(GiftBean.GiftsBean gift, int position, int tabIndex) {
                mGiftBean = gift;
                mIntimacyGift = gift;
                if (mIntimacyGift == null) {
                    return;
                }
                LogUtils.debug("==sendGift==intimacy select", gift.getGid() + "==" + gift.getName());
                LogUtils.debug("==giftSelect==intimacy", gift.getName() + "==" + position + "==" + tabIndex);
                updateIntimacy(gift);

                mIsWishGift = gift.isWishGift();
                mActiveList.clear();
                if (gift.getBanner() != null && !gift.getBanner().isEmpty()) {
                    mActiveList.addAll(gift.getBanner());
                }
                getGiftWishList();
            }

            @Override
            public void onGiftData(GiftBean giftBean) {
                updateCoin(giftBean);
            }
        });
        viewList.add(mIntimacyPageView);
        mBagPageView = new GiftBagView(mActivity, mGiftViewModel, giftId, mUserId, new OnGiftItemSelectedListener() {
            @Override
            public void onItemSelected(GiftBean.GiftsBean gift, int position, int tabIndex) {
                mGiftBean = gift;
                mBagGift = gift;
                if (mBagGift == null) {
                    return;
                }
                LogUtils.debug("==sendGift==bag select", gift.getGid() + "==" + gift.getName());
                LogUtils.debug("==giftSelect==bag", gift.getName() + "==" + position + "==" + tabIndex);
                updateIntimacy(gift);

                mIsWishGift = gift.isWishGift();
                mActiveList.clear();
                if (gift.getBanner() != null && !gift.getBanner().isEmpty()) {
                    mActiveList.addAll(gift.getBanner());
                }
                getGiftWishList();
                // Only bag selections can open the prop detail dialog, and only after the
                // wish-list call has been made.
                showGiftPropDetailDialog(gift.getType());
            }

            @Override
            public void onGiftData(GiftBean giftBean) {
                updateCoin(giftBean);
            }
        });
        viewList.add(mBagPageView);

        // The pages are plain views in a BasePagerAdapter, so all three are created up front.
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(viewList);
        mViewBinding.dialogGiftTabPager.setAdapter(pagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        mTabAdapter = new NormalCommonNavigatorAdapter(tabs);
        mTabAdapter.setTabTextSize(16);
        // The colors are ARGB: unselected titles use a partly transparent tone, while selected
        // titles and the indicator use an opaque one.
        mTabAdapter.setTabNormalColor(0x66E8B9FF);
        mTabAdapter.setTabSelectedColor(0xFFCD82F7);
        mTabAdapter.setTabIndicatorColor(0xFFCD82F7);
        mTabAdapter.setTabIndicatorYOffset(14);
        mTabAdapter.showDot(true);
        mTabAdapter.setOnIndicatorTabClickListener(new OnIndicatorTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Moving to another tab hides the active banner, since it still shows the previous
                // page's gift; it becomes visible again when a later refresh finds items.
                if (mViewBinding.dialogGiftTabPager.getCurrentItem() != index) {
                    mViewBinding.activeBannerLayout.setVisibility(View.INVISIBLE);
                }
                // Switches pages without a scroll animation.
                mViewBinding.dialogGiftTabPager.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(mTabAdapter);
        mViewBinding.dialogGiftTabIndicator.setNavigator(commonNavigator);
        // The binding lets the indicator follow pager swipes as well as tab taps.
        ViewPagerHelper.bind(mViewBinding.dialogGiftTabIndicator, mViewBinding.dialogGiftTabPager);
        mViewBinding.dialogGiftTabPager.addOnPageChangeListener(mOnPageChangeListener);
        // ViewPager dispatches onPageSelected only when the index changes, so for defaultPage 0
        // the direct call below is the only one that reaches mOnPageChangeListener.
        mViewBinding.dialogGiftTabPager.setCurrentItem(defaultPage);
        mOnPageChangeListener.onPageSelected(defaultPage);
        // This single listener slot is separate from the list filled by addOnPageChangeListener,
        // so both listeners run; this one clears the stored bag-dot flag whenever the bag page is
        // selected.
        mViewBinding.dialogGiftTabPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 2) {
                    MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_gift_bag_dot", false);
                }
            }
        });
        // The dot is restored from a flag stored per user, so it stays on across reopenings until
        // the bag page is visited.
        if (MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().getMyUid(), "mmkv_gift_bag_dot")) {
            showBagDot();
        }
    }

    /**
     * 初始化活动Banner
     */
    private void initActiveBanner() {
        // Inactive and active colors for the slider indicator, resolved once from resources.
        int inactiveColor = ContextCompat.getColor(getContext(), com.fenlenia.comm.R.color.color_80FFFFFF);
        int activeColor = ContextCompat.getColor(getContext(), R.color.color_B41DAB);

        // Registered with the activity's lifecycle, not the dialog's; the content arrives later
        // through refreshActiveBanner.
        mViewBinding.activeBanner.registerLifecycleObserver(mActivity.getLifecycle())
                .setAdapter(new GiftBannerAdapter())
                .setInterval(6000)
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setPageStyle(0)
                .setIndicatorView(mViewBinding.activeIndicator)
                .setIndicatorVisibility(View.INVISIBLE)
                .setIndicatorGravity(0)
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderColor(inactiveColor, activeColor)
                .setIndicatorSliderWidth(SizeUtils.dp2px(6), SizeUtils.dp2px(6))
                .setIndicatorHeight(SizeUtils.dp2px(6))
                .setIndicatorSliderGap(SizeUtils.dp2px(6))
                .setUserInputEnabled(true)
                .showIndicatorWhenOneItem(true)
                // 从窗口分离时停止轮播
                .stopLoopWhenDetachedFromWindow(true)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        // Items are the GiftBannerBean objects built by refreshActiveBanner. A tap
                        // on a type 1 wish card does nothing, and every other item has its stored
                        // deeplink URL-decoded and routed with the target uid.
                        GiftBannerBean item = (GiftBannerBean) mViewBinding.activeBanner.getData().get(position);
                        if (item.getType() != 1) { //活动
                            String deeplink = URLEncoderUtils.urlDecode(item.getDeeplink());
                            PageRouter.jump(mActivity, deeplink, mUserId);
                        }
                    }
                }).create();
    }

    /**
     * 刷新活动Banner
     */
    private void refreshActiveBanner(List<BannersBean> activeList, List<GiftWishBean> wishList) {
        // Rebuilds the banner with wish cards first and the gift's active banners after them.
        // Wishes are added only when the selected gift is a wish gift, and only those whose
        // giftSaleId equals its gid: for gid 12, wishes for 12 and 30 and two active banners, the
        // result is three items, one wish card and then two banners.
        mGiftBannerList.clear();
        if (mIsWishGift) {//显示心愿
            if (wishList != null && !wishList.isEmpty()) {
                for (GiftWishBean item : wishList) {
                    if (mGiftBean != null && mGiftBean.getGid() == item.getGiftSaleId()) {
                        mGiftBannerList.add(createWishItem(item));
                    }
                }
            }
        }
        if (activeList != null && !activeList.isEmpty()) {
            for (BannersBean item : activeList) {
                mGiftBannerList.add(createActiveItem(item));
            }
        }
        // An empty result hides the layout as INVISIBLE, which keeps its space; otherwise the data
        // is replaced and the first item is shown without animation.
        if (mGiftBannerList.isEmpty()) {
            mViewBinding.activeBannerLayout.setVisibility(View.INVISIBLE);
        } else {
            mViewBinding.activeBannerLayout.setVisibility(View.VISIBLE);
            mViewBinding.activeBanner.refreshData(mGiftBannerList);
            mViewBinding.activeBanner.setCurrentItem(0, false);
        }
    }

    /**
     * Type 0 marks an active banner, which the click handler routes by its deeplink.
     */
    private GiftBannerBean createActiveItem(BannersBean item) {
        GiftBannerBean bean = new GiftBannerBean();
        bean.setType(0);
        bean.setTitle(item.getTitle());
        bean.setDeeplink(item.getDeeplink());
        bean.setImage(item.getImage());
        bean.setH5Url(item.getH5Url());
        return bean;
    }

    /**
     * Type 1 marks a wish card carrying the progress fields; taps on it are ignored.
     */
    private GiftBannerBean createWishItem(GiftWishBean item) {
        GiftBannerBean bean = new GiftBannerBean();
        bean.setType(1);
        bean.setGiftSaleId(item.getGiftSaleId());
        bean.setIconUrl(item.getIconUrl());
        bean.setName(item.getName());
        bean.setPrice(item.getPrice());
        bean.setWishNum(item.getWishNum());
        bean.setProgressNum(item.getProgressNum());
        return bean;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Rows are separated by the divider drawable, and setHasFixedSize tells RecyclerView that
        // adapter changes won't change its own size.
        Drawable dividerDrawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_fill);
        RecyclerViewUnitsKt.addItemDecoration(mViewBinding.listRecycler, dividerDrawable, new CustomDividerItemDecoration(mActivity));
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mViewBinding.listRecycler.setLayoutManager(mLinearLayoutManager);
        mViewBinding.listRecycler.setHasFixedSize(true);
        mAdapter = new GiftCountAdapter();
        mViewBinding.listRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on a count row closes the list and runs updateIntimacy again for the
                // current page's gift.
                updateGiftCountStat(mAdapter.getData().get(position));
            }


        });
    }

    /**
     * 刷新礼物数量
     */
    private void updateGiftCountStat(GiftBean.ConfBean confBean) {
        // Picks the stored gift of the current page by pager index; an index outside 0 to 2 only
        // closes the list.
        showGiftCountLayout(false);
        if (mViewBinding.dialogGiftTabPager.getCurrentItem() == 0) {
            updateIntimacy(mHotGift);
        } else if (mViewBinding.dialogGiftTabPager.getCurrentItem() == 1) {
            updateIntimacy(mIntimacyGift);
        } else if (mViewBinding.dialogGiftTabPager.getCurrentItem() == 2) {
            updateIntimacy(mBagGift);
        }
    }

    /**
     * 更新亲密度
     */
    private void updateIntimacy(GiftBean.GiftsBean giftBean) {
        // Returns on null; otherwise it only logs the gift name.
        if (giftBean == null) {
            return;
        }
        LogUtils.debug("==giftUpdate==", giftBean.getName() + "");

    }

    /**
     * 更新余额
     */
    private void updateCoin(GiftBean giftBean) {
        // Shows the paid and free coin balances from the response account. It then selects the
        // count-1 row, clears every other row and replaces the adapter data; an empty option list
        // leaves the previous options in place.
        if (giftBean == null) {
            return;
        }
        mViewBinding.dialogGiftGold.setText(String.valueOf(giftBean.getAccount().getCoin()));
        mViewBinding.dialogGiftFreeGold.setText(String.valueOf(giftBean.getAccount().getFreeCoin()));
        if (!giftBean.getSendConfList().isEmpty()) {
            for (GiftBean.ConfBean item : giftBean.getSendConfList()) {
                item.setSelect(item.getSendCount() == 1);
            }
            mAdapter.setList(giftBean.getSendConfList());
        }
    }

    /**
     * 发送普通礼物
     */
    private void sendGiftNormal(int bizCode, int giftSource, long userId, int giftId, int number, long callId, long roomId, long guardUid) {
        // Returns without a view model. giftSource selects which page's list is searched on
        // success: 0 hot, 1 intimacy; any other value updates only the balance.
        if (mGiftViewModel == null) {
            return;
        }
        mGiftViewModel.sendGift(mActivity, bizCode, userId, giftId, number, callId, roomId, guardUid, new ResultCallBack() {
            @Override
            public <V, K> void onSuccess(int requestCode, int requestType, int recordsTotal, String message1, String message2, V data, K errData) {
                super.onSuccess(requestCode, requestType, recordsTotal, message1, message2, data, errData);
                // The response carries the new balance, so the coin views update before the sent
                // gift is looked up.
                GiftBean giftBean = (GiftBean) data;
                updateCoin(giftBean);
                if (giftSource == 0) {
                    if (mHotPageView == null) {
                        return;
                    }
                    // The callback's requestType is compared with each gid to find the sent gift,
                    // and recordsTotal becomes its send count before the host is told; with no
                    // match or no listener, both steps are skipped.
                    List<GiftBean.GiftsBean> giftsList = mHotPageView.getGiftsList();
                    GiftBean.GiftsBean giftItem = null;
                    for (GiftBean.GiftsBean item : giftsList) {
                        if (requestType == item.getGid()) {
                            giftItem = item;
                            break;
                        }
                    }
                    if (giftItem != null && mOnGiftListener != null) {
                        LogUtils.debug("==sendGift==hot success", giftItem.getGid() + "==" + giftItem.getName());
                        giftItem.setSendCount(recordsTotal);
                        mOnGiftListener.onGiftSend(0, giftItem);
                        // A sent wish gift changes wish progress, so the state is reset to 0 to
                        // force a new request instead of reusing the cached list.
                        if (giftItem.isWishGift()) {
                            mRequestState = 0;
                            getGiftWishList();
                        }
                    }
                } else if (giftSource == 1) {
                    if (mIntimacyPageView == null) {
                        return;
                    }
                    List<GiftBean.GiftsBean> giftsList = mIntimacyPageView.getGiftsList();
                    GiftBean.GiftsBean giftItem = null;
                    for (GiftBean.GiftsBean item : giftsList) {
                        if (requestType == item.getGid()) {
                            giftItem = item;
                            break;
                        }
                    }
                    if (giftItem != null && mOnGiftListener != null) {
                        LogUtils.debug("==sendGift==intimacy success", giftItem.getGid() + "==" + giftItem.getName());
                        giftItem.setSendCount(recordsTotal);
                        // This branch also reports tab type 0 to the host.
                        mOnGiftListener.onGiftSend(0, giftItem);
                        if (giftItem.isWishGift()) {
                            mRequestState = 0;
                            getGiftWishList();
                        }
                    }
                }


            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int recordsTotal, String code, String message, T data, K errData) {
                super.onFailed(requestCode, requestType, recordsTotal, code, message, data, errData);
                // These two failure codes set the recharge source, close the gift dialog and ask
                // the host for its first-recharge flow.
                if ("F_BALANCE".equals(code) || "F_CALL_BEAN_LIMIT".equals(code)) {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_GIFT);
                    dismiss();
                    if (mOnGiftListener != null) {
                        mOnGiftListener.onFirstRecharge();
                    }
                }
                // The warning code shows a one-button tip with the text carried in errData as an
                // EmptyBean; blank text shows nothing, and outside taps can't close the tip.
                if ("F_SEND_GIFT_WARN".equals(code)) {
                    if (errData instanceof EmptyBean) {
                        String message1 = ((EmptyBean) errData).getData();
                        if (StringUtils.isBlank(message1)) return;
                        CommTipDialog dialog = new CommTipDialog(mActivity);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setDialogTitle("温馨提示");
                        dialog.setDialogContent(message1);
                        dialog.setDialogConfirm("我知道啦");
                    }
                }
            }
        });
    }

    /**
     * 发送背包的礼物
     */
    private void sendGiftBag(int bizCode, long userId, int giftId, int number, long callId, long roomId, long guardUid) {
        // Same flow as sendGiftNormal for bag items: on success it searches the bag page's list,
        // refreshes that page, sets the send count and reports tab type 1. Failures take the same
        // two paths.
        if (mGiftViewModel == null) {
            return;
        }
        mGiftViewModel.sendGiftBag(mActivity, bizCode, userId, giftId, number, callId, roomId, guardUid, new ResultCallBack() {
            @Override
            public <V, K> void onSuccess(int requestCode, int requestType, int recordsTotal, String message1, String message2, V data, K errData) {
                super.onSuccess(requestCode, requestType, recordsTotal, message1, message2, data, errData);
                GiftBean giftBean = (GiftBean) data;
                updateCoin(giftBean);
                if (mBagPageView == null) {
                    return;
                }
                List<GiftBean.GiftsBean> giftsList = mBagPageView.getGiftsList();
                GiftBean.GiftsBean giftItem = null;
                for (GiftBean.GiftsBean item : giftsList) {
                    if (requestType == item.getGid()) {
                        giftItem = item;
                        break;
                    }
                }
                if (giftItem != null && mOnGiftListener != null) {
                    LogUtils.debug("==sendGift==bag success", giftItem.getGid() + "==" + giftItem.getName());
                    mBagPageView.refresh();
                    giftItem.setSendCount(recordsTotal);
                    mOnGiftListener.onGiftSend(1, giftItem);
                    if (giftItem.isWishGift()) {
                        mRequestState = 0;
                        getGiftWishList();
                    }
                }
            }

            @Override
            public <T, K> void onFailed(int requestCode, int requestType, int recordsTotal, String code, String message, T data, K errData) {
                super.onFailed(requestCode, requestType, recordsTotal, code, message, data, errData);
                if ("F_BALANCE".equals(code) || "F_CALL_BEAN_LIMIT".equals(code)) {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_GIFT);
                    dismiss();
                    if (mOnGiftListener != null) {
                        mOnGiftListener.onFirstRecharge();
                    }
                }
                if ("F_SEND_GIFT_WARN".equals(code)) {
                    if (errData instanceof EmptyBean) {
                        String message1 = ((EmptyBean) errData).getData();
                        if (StringUtils.isBlank(message1)) return;
                        CommTipDialog dialog = new CommTipDialog(mActivity);
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setDialogTitle("温馨提示");
                        dialog.setDialogContent(message1);
                        dialog.setDialogConfirm("我知道啦");
                    }
                }
            }
        });
    }

    /**
     * 切换显示时的监听
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Hands each page its own stored selection, which is null until something was picked
        // there. On the bag page, a VIP user whose stored flag is set gets the flag cleared and an
        // UpdateUIEvent(1) posted, so the event fires once until the flag is set again.
        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                if (mHotPageView != null) {
                    mHotPageView.onPageSelected(mHotGift);
                }

            } else if (position == 1) {
                if (mIntimacyPageView != null) {
                    mIntimacyPageView.onPageSelected(mIntimacyGift);
                }

            } else if (position == 2) {
                if (mBagPageView != null) {
                    mBagPageView.onPageSelected(mBagGift);
                }
                if (AppUserManager.getInstance().isVip()) {
                    if (MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().getMyUid(), "code_vip_open_bag")) {
                        MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "code_vip_open_bag", false);
                        EventBus.getDefault().post(new UpdateUIEvent(1));
                    }
                }
            }
        }
    };

    /**
     * 显示道具详情弹窗
     */
    private void showGiftPropDetailDialog(String giftType) {
        // Needs the host's opt-in and a dialog that is showing, so selections made while hidden
        // open nothing; only the four listed types qualify.
        if (mShowPropPop && isShowing()) {
            if ("VIDEO".equals(giftType) || "VOICE".equals(giftType) || "VIDEO_COUPON".equals(giftType)
                    || "LIGHTNING_VIDEO_CARD".equals(giftType)) {
                GiftPropDetailDialog giftPropDialog = new GiftPropDetailDialog(mActivity);
                giftPropDialog.show();
                giftPropDialog.setData(giftType);
            }
        }
    }

    /**
     * 获取背包DOT
     */
    private void getGiftBagDot() {
        // On success, a set video-card point stores the per-user dot flag and shows the dot; a
        // false value leaves any stored flag as it is.
        if (mGiftViewModel != null && mActivity != null) {
            mGiftViewModel.getGiftBagDot(mActivity, mUserId, new ResultCallBack() {
                @Override
                public <V, K> void onSuccess(int type, String code, String message, V data, K errData, Object... objects) {
                    super.onSuccess(type, code, message, data, errData, objects);
                    if (data instanceof GiftBagDotBean) {
                        GiftBagDotBean bean = (GiftBagDotBean) data;
                        if (bean.getVideCardPoint()) {
                            MMKVUtils.encodeToUid(AppUserManager.getInstance().getMyUid(), "mmkv_gift_bag_dot", true);
                            showBagDot();
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示背包DOT
     */
    private void showBagDot() {
        if (mTabAdapter != null) {
            // Places the dot on tab index 2, offset by -5 dp from the title's right edge and by -1
            // dp from its top.
            BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -SizeUtils.dp2px(5));
            BadgeRule highBadgeRule = new BadgeRule(BadgeAnchor.CONTENT_TOP, -SizeUtils.dp2px(1));
            mTabAdapter.setDot(mActivity, 2, badgeRule, highBadgeRule, true);
        }
    }

    private void getBannerList() {
        if (mSettingViewModel == null) {
            return;
        }
        if (ActivityUnitsKt.isDestroy(mActivity)) {
            return;
        }
        // Requests banners for the chat_input_box position; only a HomeBoyBean result reaches
        // setBannerData, and any other data is ignored.
        mSettingViewModel.getBannerList(mActivity, "chat_input_box", 0, new ResultCallBack() {
            @Override
            public <V, K> void onSuccess(int requestCode, int bizCode, int requestType, String message1, String message2, V data, K errData) {
                super.onSuccess(requestCode, bizCode, requestType, message1, message2, data, errData);
                if (data instanceof HomeBoyBean) {
                    HomeBoyBean bean = (HomeBoyBean) data;
                    List<BannersBean> bannerList = bean.getBanners();
                    setBannerData(bannerList, mUserId);
                }
            }
        });
    }

    private void setBannerData(List<BannersBean> bannerList, long uid) {
        // Returns when the activity is gone, so a late response does not touch the views. The
        // click handler reads the banner the view currently exposes and shows a toast instead of
        // routing when it is missing or has a blank deeplink; unlike the active banner, this
        // deeplink is routed without URL-decoding.
        if (ActivityUnitsKt.isDestroy(mActivity)) {
            return;
        }
        mViewBinding.bannerGiftWish.setLifecycle(mActivity);
        mViewBinding.bannerGiftWish.setBannerData(mActivity, uid, bannerList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannersBean bannerData = mViewBinding.bannerGiftWish.getBannerData();
                if (bannerData == null) {
                    ToastUtils.show("Banner数据为空");
                    return;
                }
                if (StringUtils.isBlank(bannerData.getDeeplink())) {
                    ToastUtils.show("Deeplink为空");
                    return;
                }
                PageRouter.jump(mActivity, bannerData.getDeeplink(), uid);
            }
        });
    }

    /**
     * 切换View动画
     */
    private void toggleVisibility(ViewGroup container, View view, boolean show) {
        // The 200 ms fade is started on the container before the visibility change, so the
        // transition framework animates that change; hiding uses INVISIBLE, so the layout keeps
        // its space.
        if (container == null || view == null) return;
        Transition transition;
        if (show) {
            transition = new Fade(Fade.MODE_IN);
        } else {
            transition = new Fade(Fade.MODE_OUT);
        }
        transition.setDuration(200L);
        TransitionManager.beginDelayedTransition(container, transition);

        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
