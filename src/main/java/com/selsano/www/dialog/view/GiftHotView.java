/*
 * Shows the hot-gift tab as a paged grid of gifts. The first call to the public onPageSelected
 * fetches the gift list through GiftViewModel, and initViewPager then splits that list into
 * GiftView pages of mPageSize items inside a ViewPager with a page indicator. A click on any page
 * is turned into a position in the whole list, the selected flags on the shared gift objects are
 * reset and set again, and the labels of the chosen gift fill the description list below. The
 * chosen gift, its global index and its gid are kept in fields across page swipes, and every
 * selection, including the default one after loading, goes to the outer listener with type 0.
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
 * description: 热门礼物
 */
public class GiftHotView extends LinearLayoutCompat {

    private ViewGiftPageBinding mViewBinding;

    private GiftDescAdapter mAdapter;

    /**
     * Copy of the last loaded gifts; getGiftsList hands out this same list object, so callers see
     * it refilled on each load.
     */
    private List<GiftBean.GiftsBean> mGiftsList = new ArrayList<>();

    /**
     * Pages in ViewPager order; page i shows the gifts starting at i * mPageSize, and the
     * page-change listener looks pages up here by page number.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Index of the selected gift in the whole list, not within a page; it is 0 until a load or a
     * click changes it.
     */
    private int mCurrentPosition;
    /**
     * Gid to preselect when the list loads; after that it is kept equal to the gid of the selected
     * gift.
     */
    private int giftId;
    private GiftViewModel mGiftViewModel;
    private FragmentActivity mActivity;
    /**
     * Set once a fetch succeeds; from then on onPageSelected replays the current selection instead
     * of fetching again.
     */
    private boolean mInit;
    private OnGiftItemSelectedListener mOnGiftItemSelectedListener;
    private GiftBean.GiftsBean mGiftsBean;
    /**
     * Read from the same resource GiftView uses to slice its page, so page-local click positions
     * and global indexes line up.
     */
    private int mPageSize;
    private long mUserId;

    /**
     * Skips init(), so no layout is inflated and mViewBinding stays null; only the five-argument
     * constructor yields a working view.
     */
    public GiftHotView(Context context) {
        super(context);
    }

    /**
     * gid is the gift to preselect, and uid is sent with every gift-list request.
     */
    public GiftHotView(FragmentActivity activity, GiftViewModel viewModel, int gid, long uid, OnGiftItemSelectedListener listener) {
        super(activity);
        mActivity = activity;
        mGiftViewModel = viewModel;
        mOnGiftItemSelectedListener = listener;
        giftId = gid;
        mUserId = uid;
        init();
    }

    private void init() {
        mViewBinding = ViewGiftPageBinding.inflate(LayoutInflater.from(getContext()), this, true);

        mPageSize = getResources().getInteger(R.integer.gift_page_size);
        // The placeholder text stays hidden until a load returns no gifts.
        mViewBinding.viewGiftPlaceholder.setText("还没有上架礼物，敬请期待");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Adds a 6 dp gap between description labels; the fixed size lets RecyclerView skip a
        // relayout when the label list changes.
        mViewBinding.rvDescList.addItemDecoration(new LinearDividerItemDecoration(SizeUnitsKt.dp2px(6)));
        mViewBinding.rvDescList.setHasFixedSize(true);
        mAdapter = new GiftDescAdapter();
        mViewBinding.rvDescList.setAdapter(mAdapter);
    }

    /**
     * Shows the labels of the given gift in the description list, or clears the list when no gift
     * is given.
     */
    private void setDescList(GiftBean.GiftsBean giftBean) {
        if (mAdapter == null)
            return;
        if (giftBean != null) {
            mAdapter.setList(giftBean.getLabels());
        } else {
            mAdapter.setList(null);
        }
    }

    private void getGiftList() {
        if (mGiftViewModel == null)
            return;
        // The value 1 selects this tab's list in the request; the intimacy tab passes 2 through
        // the same call.
        mGiftViewModel.getGiftList(mActivity, 1, mUserId, new ResultCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                mViewBinding.viewLoading.show();
            }

            @Override
            public void onComplete(boolean isSuccess) {
                super.onComplete(isSuccess);
                mViewBinding.viewLoading.hide();
            }

            @Override
            public <T, K> void onSuccess(int cmd, String retCode, String retMsg, T success, K errpr, Object... object) {
                super.onSuccess(cmd, retCode, retMsg, success, errpr, object);
                // Marks the view as loaded before the list is handled, so later tab selections do
                // not fetch again.
                mInit = true;
                GiftBean giftBean = (GiftBean) success;
                // Account data, when present, is forwarded to the outer listener as the whole
                // GiftBean.
                if (giftBean.getAccount() != null) {
                    if (mOnGiftItemSelectedListener != null) {
                        mOnGiftItemSelectedListener.onGiftData(giftBean);
                    }
                }
                if (giftBean.getGifts().isEmpty()) {
                    mViewBinding.viewGiftPlaceholder.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.viewGiftPlaceholder.setVisibility(View.INVISIBLE);
                }
                List<GiftBean.GiftsBean> items = giftBean.getGifts();
                // initViewPager returns early on an empty list, so in that case only the
                // placeholder changes.
                initViewPager(items);
            }
        });
    }

    private void initViewPager(List<GiftBean.GiftsBean> giftList) {
        if (giftList == null)
            return;
        if (giftList.isEmpty())
            return;
        // Rebuilds every page from scratch: old GiftViews are destroyed and the selection is
        // worked out again.
        mGiftsBean = null;
        mGiftsList.clear();
        mGiftsList.addAll(giftList);
        clear();
        //页数
        final int count = (int) Math.ceil(giftList.size() * 1f / mPageSize);
        // count is ceil(size / mPageSize); with 17 gifts and a page size of 8 this gives 3 pages,
        // and the last one holds a single gift.
        mViewBinding.viewIndicator.setWithIndicator(count);
        //首次指定默认索引
        for (int i = 0; i < giftList.size(); i++) {
            // There is no break, so if several gifts share giftId the last one wins; with no
            // match, mCurrentPosition keeps its earlier value.
            GiftBean.GiftsBean item = giftList.get(i);
            if (item.getGid() == giftId) {
                mCurrentPosition = i;
            }
        }
        // Clamps an index left over from a longer earlier list; giftList is not empty here, so the
        // result is at least 0.
        if (mCurrentPosition >= giftList.size()) {
            mCurrentPosition = giftList.size() - 1;
            if (mCurrentPosition < 0) {
                mCurrentPosition = 0;
            }
        }
        if (mCurrentPosition < giftList.size()) {
            // The default gift is flagged as selected so its page draws it highlighted, and giftId
            // follows it in case no gid matched.
            mGiftsBean = giftList.get(mCurrentPosition);
            mGiftsBean.setSelected(true);
            giftId = mGiftsBean.getGid();
        }
        final int pageIndex = getPageIndex(giftList, count, giftId);
        for (int i = 0; i < count; i++) {
            GiftView giftView = new GiftView(getContext(), 0);
            // GiftView reports positions within its own page; this listener maps them to the whole
            // list.
            giftView.setOnGiftItemSelectedListener(new OnGiftItemSelectedListener() {
                @Override
                public void onItemSelected(GiftBean.GiftsBean itemData, int position, int type) {
                    int pageIndex = mViewBinding.viewPager.getCurrentItem();
                    // For example, slot 3 on page 2 with a page size of 8 gives 8 * 2 + 3 = 19.
                    int selectPosition = mPageSize * pageIndex + position;
                    LogUtils.debug("==giftSelect==", "position：" + position + "，pageIndex：" + pageIndex + "，selectPosition：" + selectPosition);
                    if (mCurrentPosition == selectPosition) {
                        //相同不响应点击
                        return;
                    }
                    if (selectPosition < giftList.size()) {
                        //所有选中状态都重置
                        for (GiftBean.GiftsBean item : giftList) {
                            // The flags live on the shared gift objects, so clearing all of them
                            // also removes a highlight left on any other page.
                            item.setSelected(false);
                        }
                        //选中当前礼物并更新UI
                        GiftBean.GiftsBean item = giftList.get(selectPosition);
                        item.setSelected(true);
                        // Only this page is redrawn here; other pages pick up the new flags when
                        // the page-change listener refreshes them as they are shown.
                        giftView.mAdapter.notifyDataSetChanged();
                    }
                    mGiftsBean = itemData;
                    giftId = mGiftsBean.getGid();
                    mCurrentPosition = selectPosition;
                    // The description list and the outer listener get the global index, not the
                    // slot on the page.
                    setDescList(mGiftsBean);
                    if (mOnGiftItemSelectedListener != null) {
                        mOnGiftItemSelectedListener.onItemSelected(itemData, selectPosition, type);
                    }
                }

                @Override
                public void onGiftData(GiftBean giftBean) {

                }
            });
            giftView.setData(giftList, i);
            mViewList.add(giftView);
        }
        mViewBinding.viewPager.setAdapter(new BasePagerAdapter(mViewList));
        mViewBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewBinding.viewPager.setCurrentItem(pageIndex);
        // Called by hand because ViewPager reports no selection for a page it already shows, such
        // as page 0 right after a new adapter; the call moves the indicator and refreshes that
        // page.
        mOnPageChangeListener.onPageSelected(pageIndex);
        setDescList(mGiftsBean);
        if (mOnGiftItemSelectedListener != null) {
            // Reports the default selection, so the outer listener knows which gift is chosen
            // before any click.
            mOnGiftItemSelectedListener.onItemSelected(mGiftsBean, mCurrentPosition, 0);
        }
    }

    public List<GiftBean.GiftsBean> getGiftsList() {
        return mGiftsList;
    }

    /**
     * Finds the first gift whose gid equals giftId (index 0 if none matches), then returns the
     * first page whose end lies past it, which is dataIndex / mPageSize; with index 10 and a page
     * size of 8, page 0 ends at 8 and page 1 at 16, so the result is 1.
     */
    private int getPageIndex(List<GiftBean.GiftsBean> giftList, int count, int giftId) {
        LogUtils.debug("==giftPage==", giftList.size() + "==" + count + "==" + giftId);
        int dataIndex = 0;
        int pageIndex = 0;
        for (int i = 0; i < giftList.size(); i++) {
            GiftBean.GiftsBean item = giftList.get(i);
            if (item.getGid() == giftId) {
                dataIndex = i;
                break;
            }
        }

        for (int i = 0; i < count; i++) {
            if (dataIndex < mPageSize * i + mPageSize) {
                pageIndex = i;
                break;
            }
        }
        LogUtils.debug("==giftPage==", "page: " + pageIndex);
        return pageIndex;
    }

    public void destroy() {
        // Detaches the page listener before the pages are destroyed.
        mViewBinding.viewPager.removeOnPageChangeListener(mOnPageChangeListener);
        clear();
    }

    /**
     * Called when this tab is shown: the first call fetches the list, and later calls resend the
     * current gift and its labels to the outer listener with type 0.
     */
    public void onPageSelected(GiftBean.GiftsBean selectAccountGift) {
        if (mInit) {
            if (mGiftsBean != null) {
                giftId = mGiftsBean.getGid();
            }
            setDescList(mGiftsBean);
            if (mOnGiftItemSelectedListener != null) {
                mOnGiftItemSelectedListener.onItemSelected(mGiftsBean, mCurrentPosition, 0);
            }
        } else {
            getGiftList();
        }

    }

    /**
     * Each GiftView's destroy nulls its adapter, so these pages must not be redrawn after this.
     */
    public void clear() {
        for (View view : mViewList) {
            if (view instanceof GiftView) {
                GiftView giftView = (GiftView) view;
                giftView.destroy();
            }
        }
        mViewList.clear();
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the indicator in step with swipes and with the manual call in initViewPager.
            mViewBinding.viewIndicator.changePosition(position);
            if (position >= 0 && position < mViewList.size()) {
                View view = mViewList.get(position);
                if (view instanceof GiftView) {
                    GiftView giftView = (GiftView) view;
                    // Redraws the page now shown, so selection flags changed while another page
                    // was current appear here.
                    giftView.mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
