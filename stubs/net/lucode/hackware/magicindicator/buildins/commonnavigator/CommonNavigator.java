// Stand-in for MagicIndicator (not served by any registry): written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays the adapter's title views out in a row (equal widths in adjust mode, otherwise scrollable),
 * draws the adapter's indicator under them and turns page events into title callbacks. Clicks are
 * left to the title views the app builds.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mNavAdapter;
    private boolean mAdjust;
    private boolean mAttached;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleRow;
    private IPagerIndicator mPagerIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();
    private int[] mSelectState = new int[0];     // 0 unknown, 1 selected, 2 deselected
    private float[] mSelectedness = new float[0]; // 1 = fully entered
    private int mSelectedIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private float mLastScroll;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mNavAdapter;
    }

    /**
     * Rebuilds the titles only when already attached; this stub's adapter has no
     * notifyDataSetChanged, unlike MagicIndicator's, so a changed count needs setAdapter again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mNavAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    public boolean isAdjustMode() {
        return mAdjust;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjust = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    private void build() {
        removeAllViews();
        mTitleViews.clear();
        mPositions.clear();
        mPagerIndicator = null;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitleRow = new LinearLayout(context);
        mTitleRow.setOrientation(LinearLayout.HORIZONTAL);
        if (mAdjust) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        int count = mNavAdapter == null ? 0 : mNavAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mNavAdapter.getTitleView(context, i);
            mTitleViews.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjust
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                mTitleRow.addView((View) title, lp);
            }
        }
        if (mNavAdapter != null) {
            mPagerIndicator = mNavAdapter.getIndicator(context);
            if (mPagerIndicator instanceof View) {
                View indicatorView = (View) mPagerIndicator;
                if (indicatorView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) indicatorView.getParent()).removeView(indicatorView);
                }
                // Added first so it is drawn under the titles.
                content.addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(mTitleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelectState = new int[count];
        mSelectedness = new float[count];
        Arrays.fill(mSelectedness, Float.NaN);
        if (count > 0) {
            mSelectedIndex = Math.min(mSelectedIndex, count - 1);
            onPageSelected(mSelectedIndex);
            onPageScrolled(mSelectedIndex, 0f, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleRow == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleRow.getChildCount(); i++) {
            View v = mTitleRow.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            mPositions.add(data);
        }
        if (mPagerIndicator != null) {
            mPagerIndicator.onPositionDataProvide(mPositions);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE && !mPositions.isEmpty()) {
                mPagerIndicator.onPageScrolled(mSelectedIndex, 0f, 0);
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            follow(mSelectedIndex, 0f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitleViews.size();
        if (count == 0) {
            return;
        }
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        for (int i = 0; i < count; i++) {
            float target = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            float last = mSelectedness[i];
            if (target == last) {
                continue;
            }
            mSelectedness[i] = target;
            IPagerTitleView title = mTitleViews.get(i);
            if (title == null) {
                continue;
            }
            if (Float.isNaN(last) ? target >= 0.5f : target > last) {
                title.onEnter(i, count, target, leftToRight);
            } else {
                title.onLeave(i, count, 1f - target, leftToRight);
            }
        }
        if (mPagerIndicator != null) {
            mPagerIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        follow(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        int count = mTitleViews.size();
        if (count == 0) {
            mSelectedIndex = Math.max(position, 0);
            return;
        }
        mSelectedIndex = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitleViews.get(i);
            if (title == null) {
                continue;
            }
            if (i == position && mSelectState[i] != 1) {
                mSelectState[i] = 1;
                title.onSelected(i, count);
            } else if (i != position && mSelectState[i] != 2) {
                mSelectState[i] = 2;
                title.onDeselected(i, count);
            }
        }
        if (mPagerIndicator != null) {
            mPagerIndicator.onPageSelected(position);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mPagerIndicator != null) {
            mPagerIndicator.onPageScrollStateChanged(state);
        }
    }

    /** Keeps the selected title in view when the row scrolls. */
    private void follow(int position, float positionOffset) {
        if (mScrollView == null || mTitleRow == null || position < 0 || position >= mTitleRow.getChildCount()) {
            return;
        }
        View current = mTitleRow.getChildAt(position);
        View next = mTitleRow.getChildAt(Math.min(position + 1, mTitleRow.getChildCount() - 1));
        float currentCenter = current.getLeft() + current.getWidth() / 2f;
        float nextCenter = next.getLeft() + next.getWidth() / 2f;
        float center = currentCenter + (nextCenter - currentCenter) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
