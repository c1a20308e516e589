/*
 * Shows backpack gifts in a ViewPager whose pages each hold up to mPageSize gifts, with a label
 * list for the selected gift. The first onPageSelected call fetches the list through
 * GiftViewModel, and refresh fetches again at any time. Each successful fetch rebuilds the pages
 * in initViewPager, picks the gift matching giftId and opens its page. It then fills the label
 * list and reports the choice to the outer listener. The page listeners and the outer calls share
 * the selection through mCurrentPosition, giftId and mGiftsBean, and clear or destroy releases the
 * page views.
 */
package com.selsano.www.dialog.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.R;
import com.selsano.www.api.callback.ResultCallBack;
import com.selsano.www.api.model.GiftViewModel;
import com.selsano.www.databinding.ViewGiftPageBinding;
import com.selsano.www.dialog.adapter.GiftDescAdapter;
import com.selsano.www.listener.OnGiftItemSelectedListener;
import com.selsano.www.message.bean.GiftBean;
import com.fenlenia.comm.adapter.BasePagerAdapter;
import com.fenlenia.comm.utils.LogUtils;
import com.fenlenia.comm.utils.SizeUnitsKt;
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 背包礼物
 */
public class GiftBagView extends LinearLayoutCompat {

    private FragmentActivity mActivity;
    private GiftDescAdapter mAdapter;

    private ViewGiftPageBinding mViewBinding;
    private GiftViewModel mGiftViewModel;
    private OnGiftItemSelectedListener mOnGiftItemSelectedListener;
    /**
     * The selected gift, its index across all pages and its id together describe the current
     * choice; clicks and loads update all three.
     */
    private GiftBean.GiftsBean mGiftsBean;
    private boolean mInit;
    private long mUserId;
    private int mCurrentPosition;
    private int mPageSize;
    private int giftId;
    private BasePagerAdapter mPagerAdapter;
    private List<GiftBean.GiftsBean> mGiftsList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();

    public GiftBagView(Context context) {
        super(context);
    }

    public GiftBagView(FragmentActivity activity, GiftViewModel model, int giftId, long userId, OnGiftItemSelectedListener listener) {
        super(activity);
        mActivity = activity;
        mGiftViewModel = model;
        mOnGiftItemSelectedListener = listener;
        this.giftId = giftId;
        mUserId = userId;
        init();
    }

    private void init() {
        mViewBinding = ViewGiftPageBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mPageSize = getResources().getInteger(R.integer.gift_page_size);

        mViewBinding.viewGiftPlaceholder.setText("您还没有背包礼物");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mViewBinding.rvDescList.addItemDecoration(new LinearDividerItemDecoration(SizeUnitsKt.dp2px(6)));
        mViewBinding.rvDescList.setHasFixedSize(true);
        mAdapter = new GiftDescAdapter();
        mViewBinding.rvDescList.setAdapter(mAdapter);
    }

    /**
     * A null bean empties the label list; the adapter is null only before initRecyclerView has
     * run.
     */
    private void setDescList(GiftBean.GiftsBean bean) {
        if (mAdapter == null) return;
        if (null != bean) {
            mAdapter.setList(bean.getLabels());
        } else {
            mAdapter.setList(null);
        }
    }

    private void getGiftBagList() {
        if (mGiftViewModel == null) {
            return;
        }
        mGiftViewModel.getGiftBagList(mActivity, mUserId, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                mViewBinding.viewLoading.show();
            }

            @Override
            public void onComplete(boolean success) {
                super.onComplete(success);
                mViewBinding.viewLoading.hide();
            }

            @Override
            public <T, K> void onSuccess(int code, String data1, String msg, T data, K errBody, Object... transParams) {
                super.onSuccess(code, data1, msg, data, errBody, transParams);
                // Setting mInit here makes later onPageSelected calls reuse this data instead of
                // fetching again.
                mInit = true;
                GiftBean giftBean = (GiftBean) data;
                // The whole response goes to the outer listener only when it carries an account.
                if (null != giftBean.getAccount() && mOnGiftItemSelectedListener != null) {
                    mOnGiftItemSelectedListener.onGiftData(giftBean);
                }

                if (giftBean.getGifts().isEmpty()) {
                    mViewBinding.viewGiftPlaceholder.setVisibility(VISIBLE);
                    setDescList(null);
                } else {
                    mViewBinding.viewGiftPlaceholder.setVisibility(INVISIBLE);
                }
                initViewPager(giftBean.getGifts());
            }
        });
    }

    private void initViewPager(List<GiftBean.GiftsBean> gifts) {
        if (gifts == null) return;
        // The selection is reset and the old page views are destroyed before new pages are built.
        mGiftsBean = null;
        mGiftsList.clear();
        mGiftsList.addAll(gifts);
        clear();

        // Example: 9 gifts with mPageSize 8 give ceil(1.125) = 2 pages; an empty list gives 0
        // pages.
        int pageSize = (int) Math.ceil(gifts.size() * 1.0F / mPageSize);
        mViewBinding.viewIndicator.setWithIndicator(pageSize);

        // The loop does not break, so the last gift with a matching id wins; with no match,
        // mCurrentPosition keeps its previous value.
        for (int i = 0; i < gifts.size(); i++) {
            GiftBean.GiftsBean gift = gifts.get(i);
            if (gift.getGid() == giftId) {
                mCurrentPosition = i;
            }
        }

        // A position left over from a longer earlier list is clamped to the last index, or to 0
        // for an empty list.
        if (mCurrentPosition >= gifts.size()) {
            mCurrentPosition = gifts.size() - 1;
            if (mCurrentPosition < 0) {
                mCurrentPosition = 0;
            }
        }
        // For an empty list this is false, so mGiftsBean stays null and giftId keeps its value.
        if (mCurrentPosition < gifts.size()) {
            mGiftsBean = gifts.get(mCurrentPosition);
            mGiftsBean.setSelected(true);
            giftId = mGiftsBean.getGid();
        }

        int page = getPageIndex(gifts, pageSize, giftId);

        for (int i = 0; i < pageSize; i++) {
            // Each page gets its own listener, which closes over gifts and this page's giftView.
            GiftView giftView = new GiftView(getContext(), 2);
            giftView.setOnGiftItemSelectedListener(new OnGiftItemSelectedListener() {
                @Override
                public void onItemSelected(GiftBean.GiftsBean bean, int position, int type) {
                    int index = mViewBinding.viewPager.getCurrentItem();
                    // Converts the page-local position to a list index using the pager's current
                    // page; e.g. position 3 on page 1 with mPageSize 8 gives 11.
                    int pos = index * mPageSize + position;
                    LogUtils.debug("==giftSelect==", "position：" + position + "，pageIndex：" + index + "，selectPosition：" + pos);
                    // Tapping the gift that is already selected does nothing.
                    if (mCurrentPosition == pos) return;
                    if (pos < gifts.size()) {
                        // Only this page's adapter is refreshed here; other pages are refreshed by
                        // mOnPageChangeListener when they are selected.
                        for (GiftBean.GiftsBean gift : gifts) {
                            gift.setSelected(false);
                        }
                        GiftBean.GiftsBean g = gifts.get(pos);
                        g.setSelected(true);
                        giftView.mAdapter.notifyDataSetChanged();
                    }
                    mGiftsBean = bean;
                    giftId = mGiftsBean.getGid();
                    mCurrentPosition = pos;
                    setDescList(mGiftsBean);
                    if (mOnGiftItemSelectedListener != null) {
                        mOnGiftItemSelectedListener.onItemSelected(bean, pos, type);
                    }

                }

                @Override
                public void onGiftData(GiftBean giftBean) {
                }
            });
            giftView.setData(gifts, i);
            mViewList.add(giftView);
        }
        // The pager adapter is created once; later loads hand it the rebuilt view list and notify
        // it.
        if (mPagerAdapter == null) {
            mPagerAdapter = new BasePagerAdapter(mViewList);
            mViewBinding.viewPager.setAdapter(mPagerAdapter);
            mViewBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        } else {
            mPagerAdapter.setData(mViewList);
            mPagerAdapter.notifyDataSetChanged();
        }
        mViewBinding.viewPager.setCurrentItem(page);
        // Called directly so the indicator and page refresh happen even when the pager reports no
        // change, for instance when page is already current.
        mOnPageChangeListener.onPageSelected(page);

        setDescList(mGiftsBean);
        if (mOnGiftItemSelectedListener != null) {
            // Reports the initial selection with type 2, even when mGiftsBean is null for an empty
            // list.
            mOnGiftItemSelectedListener.onItemSelected(mGiftsBean, mCurrentPosition, 2);
        }

    }

    /**
     * Returns the live list, which initViewPager clears and refills on each load.
     */
    public List<GiftBean.GiftsBean> getGiftsList() {
        return mGiftsList;
    }

    // 计算page在哪一页
    private int getPageIndex(List<GiftBean.GiftsBean> gifts, int pageCount, int giftId) {
        LogUtils.debug("==giftPage==", gifts.size() + "==" + pageCount + "==" + giftId);
        // index stays 0 when no gift matches, which places the selection on the first page.
        int index = 0;
        for (int i = 0; i < gifts.size(); i++) {
            GiftBean.GiftsBean gift = gifts.get(i);
            if (gift.getGid() == giftId) {
                index = i;
                break;
            }
        }
        int page = 0;
        // Finds the first page whose end exceeds index, which equals index / mPageSize for an
        // index within the pages. E.g. index 11 with mPageSize 8 fails on page 0 (11 < 8) and
        // stops on page 1 (11 < 16).
        for (int i = 0; i < pageCount; i++) {
            if (index < mPageSize * i + mPageSize) {
                page = i;
                break;
            }
        }
        LogUtils.debug("==giftPage==", "page: " + page);
        return page;
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        // Refreshing the newly shown page lets it reflect selection changes made on other pages.
        @Override
        public void onPageSelected(int position) {
            mViewBinding.viewIndicator.changePosition(position);
            if (position >= 0 && position < mViewList.size()) {
                View view = mViewList.get(position);
                if (view instanceof GiftView) {
                    ((GiftView) view).mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Detaches the page listener and destroys every page view; the pager adapter is left in place.
     */
    public void destroy() {
        mViewBinding.viewPager.removeOnPageChangeListener(mOnPageChangeListener);
        clear();
    }

    public void onPageSelected(GiftBean.GiftsBean bean) {
        // After the first load, showing this view again only reapplies and re-reports the current
        // gift.
        if (mInit) {
            if (mGiftsBean != null) {
                giftId = mGiftsBean.getGid();
            }
            setDescList(mGiftsBean);
            if (mOnGiftItemSelectedListener != null) {
                mOnGiftItemSelectedListener.onItemSelected(mGiftsBean, mCurrentPosition, 2);
            }
        } else {
            getGiftBagList();
        }
    }

    public void refresh() {
        getGiftBagList();
    }

    /**
     * Each GiftView is destroyed before the list is emptied.
     */
    public void clear() {
        for (View v : mViewList) {
            if (v instanceof GiftView) {
                ((GiftView) v).destroy();
            }
        }
        mViewList.clear();
    }
}
