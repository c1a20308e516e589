// Stand-in for BannerViewPager (not served by any registry): written from this app's calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.ScaleInTransformer;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's pages through a ViewPager2, loops and auto-plays them, and reports clicks and
 * page changes with positions in the data list. The indicator settings are accepted but no
 * indicator is drawn.
 */
public class BannerViewPager<T> extends FrameLayout {
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private BaseBannerAdapter<T> mBannerAdapter;
    private OnPageClickListener mPageClickListener;
    private ViewPager2.PageTransformer mPageTransformer;
    private boolean mAutoPlay = true;
    private boolean mCanLoop = true;
    private boolean mStopLoopWhenDetached = true;
    private boolean mLooping;
    private int mInterval = 3000;
    private int mPageStyle;
    private int mRevealWidth;
    private int mPageMargin;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBannerAdapter == null || mBannerAdapter.mList.size() <= 1) {
                mLooping = false;
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            mViewPager.setCurrentItem(next < mBannerAdapter.getItemCount() ? next : 0, next < mBannerAdapter.getItemCount());
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realPosition(int position) {
        return mBannerAdapter == null ? position : mBannerAdapter.getRealPosition(position);
    }

    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    startLoop();
                } else if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
        return this;
    }

    /** Takes ? extends T so Kotlin callers holding a raw binding field (smart-cast) can pass any adapter. */
    @SuppressWarnings("unchecked")
    public BannerViewPager<T> setAdapter(BaseBannerAdapter<? extends T> adapter) {
        mBannerAdapter = (BaseBannerAdapter<T>) adapter;
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mPageClickListener = listener;
        if (mBannerAdapter != null) {
            mBannerAdapter.mPageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Kept at ViewPager2's own smooth-scroll speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        mRevealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        mPageTransformer = transformer;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        mViewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        mViewPager.setUserInputEnabled(enabled);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> stopLoopWhenDetachedFromWindow(boolean stopLoop) {
        mStopLoopWhenDetached = stopLoop;
        return this;
    }

    public BannerViewPager<T> showIndicatorWhenOneItem(boolean show) {
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        return this;
    }

    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<T> data) {
        if (mBannerAdapter == null) {
            throw new IllegalArgumentException("You must set adapter for BannerViewPager");
        }
        mBannerAdapter.mCanLoop = mCanLoop;
        mBannerAdapter.mPageClickListener = mPageClickListener;
        if (mRevealWidth > 0 || mPageMargin > 0) {
            // Side pages show through the padding of ViewPager2's RecyclerView.
            RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
            int padding = mRevealWidth + mPageMargin;
            if (mViewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                recyclerView.setPadding(padding, 0, padding, 0);
            } else {
                recyclerView.setPadding(0, padding, 0, padding);
            }
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(1);
        }
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (mPageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        }
        // Only the scale style is honoured here. The library also gives its overlap page style a
        // transform of its own, and this stub does nothing for that style.
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            transformer.addTransformer(new ScaleInTransformer(0.85f));
        }
        if (mPageTransformer != null) {
            transformer.addTransformer(mPageTransformer);
        }
        mViewPager.setPageTransformer(transformer);
        mViewPager.setAdapter(mBannerAdapter);
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        if (mBannerAdapter == null) {
            return;
        }
        stopLoop();
        mBannerAdapter.mList.clear();
        if (data != null) {
            mBannerAdapter.mList.addAll(data);
        }
        mBannerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(startPosition(), false);
        startLoop();
    }

    private int startPosition() {
        if (mBannerAdapter == null || !mBannerAdapter.isLooping()) {
            return 0;
        }
        int middle = Integer.MAX_VALUE / 2;
        return middle - middle % mBannerAdapter.mList.size();
    }

    public List<T> getData() {
        return mBannerAdapter == null ? new ArrayList<T>() : mBannerAdapter.mList;
    }

    public int getCurrentItem() {
        return realPosition(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current - realPosition(current) + item, smoothScroll);
    }

    /**
     * Nothing in this stub pauses auto-play while a finger is on the banner. The library stops the
     * loop on touch down and restarts it on release.
     */
    public void startLoop() {
        if (!mLooping && mAutoPlay && mBannerAdapter != null && mBannerAdapter.mList.size() > 1) {
            mLooping = true;
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mStopLoopWhenDetached) {
            stopLoop();
        }
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
