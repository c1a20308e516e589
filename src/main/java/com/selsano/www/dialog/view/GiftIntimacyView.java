/*
 * Shows the intimacy-gift tab with the same mechanics as the hot tab: the first public
 * onPageSelected call asks GiftViewModel for list 2, and the result is cut into GiftView pages of
 * mPageSize items in a ViewPager. Clicks on a page are converted into indexes in the full list,
 * the selected flags on the shared gift objects are moved, and the chosen gift's labels are shown
 * below the pager. The selection is held in mGiftsBean, mCurrentPosition and giftId across swipes,
 * and each selection is reported to the outer listener with type 1, which is also the type the
 * pages are built with.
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
 * description: 亲密礼物
 */
public class GiftIntimacyView extends LinearLayoutCompat {

    private ViewGiftPageBinding mViewBinding;

    private GiftDescAdapter mAdapter;

    /**
     * Holds a copy of the gifts from the latest load, refilled in place, and is exposed as-is by
     * getGiftsList.
     */
    private List<GiftBean.GiftsBean> mGiftsList = new ArrayList<>();

    /**
     * One GiftView per page, indexed by page number, for both the pager adapter and the
     * page-change refresh.
     */
    private List<View> mViewList = new ArrayList<>();

    /**
     * Selected gift's index in the full list; a click with this same index is ignored.
     */
    private int mCurrentPosition;
    private FragmentActivity mActivity;
    private long mUserId;
    private GiftViewModel mGiftViewModel;
    /**
     * Becomes true after the first successful fetch and switches onPageSelected from fetching to
     * replaying the selection.
     */
    private boolean mInit;
    private OnGiftItemSelectedListener mOnGiftItemSelectedListener;
    private GiftBean.GiftsBean mGiftsBean;
    /**
     * Gift id to select after loading, updated to the id of each gift the user picks.
     */
    private int giftId;
    /**
     * Must equal the value GiftView reads from the same resource, or the click index arithmetic
     * points at the wrong gift.
     */
    private int mPageSize;

    /**
     * Builds no layout and sets no model, so this instance cannot load or show gifts.
     */
    public GiftIntimacyView(Context context) {
        super(context);

    }

    /**
     * gid seeds the initial selection, and uid goes into each gift-list request.
     */
    public GiftIntimacyView(FragmentActivity activity, GiftViewModel viewModel, int gid, long uid, OnGiftItemSelectedListener listener) {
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
        mViewBinding.viewGiftPlaceholder.setText("还没有上架礼物，敬请期待");
        initRecyclerView();
    }

    private void initRecyclerView() {
        mViewBinding.rvDescList.addItemDecoration(new LinearDividerItemDecoration(SizeUnitsKt.dp2px(6)));
        mViewBinding.rvDescList.setHasFixedSize(true);
        mAdapter = new GiftDescAdapter();
        mViewBinding.rvDescList.setAdapter(mAdapter);
    }

    /**
     * Fills the description list with the chosen gift's labels, or empties it when the gift is
     * null.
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
        // Requests list 2, where the hot tab requests 1; the loading view is shown on start and
        // hidden on completion whether the request succeeded or not.
        mGiftViewModel.getGiftList(mActivity, 2, mUserId, new ResultCallBack() {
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
                // Set before the list is processed, so a later onPageSelected replays the
                // selection rather than fetching again.
                mInit = true;
                GiftBean giftBean = (GiftBean) success;
                // When the response carries account data, the whole response is handed to the
                // outer listener.
                if (giftBean.getAccount() != null) {
                    if (mOnGiftItemSelectedListener != null) {
                        mOnGiftItemSelectedListener.onGiftData(giftBean);
                    }
                }
                // Shows the placeholder for an empty list; the pager build below then returns
                // early.
                if (giftBean.getGifts().isEmpty()) {
                    mViewBinding.viewGiftPlaceholder.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.viewGiftPlaceholder.setVisibility(View.INVISIBLE);
                }
                List<GiftBean.GiftsBean> items = giftBean.getGifts();
                initViewPager(items);
            }
        });
    }

    private void initViewPager(List<GiftBean.GiftsBean> giftList) {
        if (giftList == null)
            return;
        if (giftList.isEmpty())
            return;
        // Resets the selection and destroys the old pages before the pages are rebuilt.
        mGiftsBean = null;
        mGiftsList.clear();
        mGiftsList.addAll(giftList);
        clear();
        //页数
        final int count = (int) Math.ceil(giftList.size() * 1f / mPageSize);
        // Page count is the list size divided by mPageSize, rounded up: 9 gifts with a page size
        // of 8 give 2 pages.
        mViewBinding.viewIndicator.setWithIndicator(count);
        //首次指定默认索引
        for (int i = 0; i < giftList.size(); i++) {
            GiftBean.GiftsBean item = giftList.get(i);
            // Keeps scanning after a match, so the last gift with this gid is chosen; with no
            // match the previous index stays.
            if (item.getGid() == giftId) {
                mCurrentPosition = i;
            }
        }
        // Pulls an index from an earlier, longer list back into range; a non-empty list keeps it
        // at 0 or above.
        if (mCurrentPosition >= giftList.size()) {
            mCurrentPosition = giftList.size() - 1;
            if (mCurrentPosition < 0) {
                mCurrentPosition = 0;
            }
        }
        if (mCurrentPosition < giftList.size()) {
            // Marks the default gift as selected and syncs giftId to it, so getPageIndex below
            // opens the page that holds it.
            mGiftsBean = giftList.get(mCurrentPosition);
            mGiftsBean.setSelected(true);
            giftId = mGiftsBean.getGid();
        }
        final int pageIndex = getPageIndex(giftList, count, giftId);
        for (int i = 0; i < count; i++) {
            // Pages are built with type 1, which GiftView passes to its adapter and echoes back on
            // clicks.
            GiftView giftView = new GiftView(getContext(), 1);
            giftView.setOnGiftItemSelectedListener(new OnGiftItemSelectedListener() {
                @Override
                public void onItemSelected(GiftBean.GiftsBean itemData, int position, int type) {
                    int pageIndex = mViewBinding.viewPager.getCurrentItem();
                    // Converts the page slot to a list index: slot 5 on page 1 with a page size of
                    // 8 is index 13.
                    int selectPosition = mPageSize * pageIndex + position;
                    LogUtils.debug("==giftSelect==", "position：" + position + "，pageIndex：" + pageIndex + "，selectPosition：" + selectPosition);
                    if (mCurrentPosition == selectPosition) {
                        //相同不响应点击
                        return;
                    }
                    if (selectPosition < giftList.size()) {
                        //所有选中状态都重置
                        for (GiftBean.GiftsBean item : giftList) {
                            // Clears every flag in the full list, because the previous choice may
                            // sit on a different page.
                            item.setSelected(false);
                        }
                        //选中当前礼物并更新UI
                        GiftBean.GiftsBean item = giftList.get(selectPosition);
                        item.setSelected(true);
                        // Redraws only the page that was clicked; other pages are refreshed by the
                        // page-change listener when they are shown.
                        giftView.mAdapter.notifyDataSetChanged();
                    }
                    mGiftsBean = itemData;
                    giftId = mGiftsBean.getGid();
                    // Stores the global index so that a repeated tap on this gift is ignored and a
                    // later replay reports the same index.
                    mCurrentPosition = selectPosition;
                    setDescList(mGiftsBean);
                    if (mOnGiftItemSelectedListener != null) {
                        mOnGiftItemSelectedListener.onItemSelected(itemData, selectPosition, type);
                    }
                }

                @Override
                public void onGiftData(GiftBean giftBean) {

                }
            });
            // Hands page i its slice of the full list.
            giftView.setData(giftList, i);
            mViewList.add(giftView);
        }
        mViewBinding.viewPager.setAdapter(new BasePagerAdapter(mViewList));
        mViewBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        mViewBinding.viewPager.setCurrentItem(pageIndex);
        // ViewPager fires no selection event for a page that is already current, so the listener
        // is run directly to sync the indicator and redraw that page.
        mOnPageChangeListener.onPageSelected(pageIndex);
        setDescList(mGiftsBean);
        if (mOnGiftItemSelectedListener != null) {
            // Announces the initial gift with type 1 before the user taps anything.
            mOnGiftItemSelectedListener.onItemSelected(mGiftsBean, mCurrentPosition, 1);
        }
    }

    /**
     * Gives callers the internal list itself, which is cleared and refilled on the next load.
     */
    public List<GiftBean.GiftsBean> getGiftsList() {
        return mGiftsList;
    }

    /**
     * Looks up the first index whose gid matches, falling back to 0, and returns the page
     * containing it: index 17 with a page size of 8 is past 8 and 16 but under 24, so page 2.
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
        // Removes the pager listener first, then destroys the pages.
        mViewBinding.viewPager.removeOnPageChangeListener(mOnPageChangeListener);
        clear();
    }

    /**
     * Runs when this tab becomes visible: it fetches on first use, and otherwise re-reports the
     * current gift, its index and type 1 and reshows its labels.
     */
    public void onPageSelected(GiftBean.GiftsBean selectAccountGift) {
        if (mInit) {
            if (mGiftsBean != null) {
                giftId = mGiftsBean.getGid();
            }
            setDescList(mGiftsBean);
            if (mOnGiftItemSelectedListener != null) {
                mOnGiftItemSelectedListener.onItemSelected(mGiftsBean, mCurrentPosition, 1);
            }
        } else {
            getGiftList();
        }

    }

    /**
     * Calls destroy on every page, which nulls each page's adapter, then empties the page list.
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
            // Moves the indicator for both user swipes and the direct call made after a rebuild.
            mViewBinding.viewIndicator.changePosition(position);
            if (position >= 0 && position < mViewList.size()) {
                View view = mViewList.get(position);
                if (view instanceof GiftView) {
                    GiftView giftView = (GiftView) view;
                    // Refreshes the shown page so a selection made on another page is drawn
                    // correctly here.
                    giftView.mAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
}
