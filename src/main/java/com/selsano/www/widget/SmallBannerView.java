/*
 * Shows a swiping banner carousel in which each banner is either a rounded image or, when its
 * image address ends in "html", an embedded web page. setBannerData builds a padded copy of the
 * list with a wraparound copy at each end and creates one page view per entry. It also installs a
 * page listener that jumps from a copy to the matching real page without animation, so swiping
 * loops. An RxJava interval advances the pager every three seconds. The host must register the
 * view through setLifecycle so that pause stops the timer, resume restarts it and destroy frees
 * the web pages.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.selsano.www.databinding.ViewSmallBannerBinding;
import com.selsano.www.home.bean.BannersBean;
import com.fenlenia.comm.adapter.BasePagerAdapter;
import com.fenlenia.comm.utils.AppUtils;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SmallBannerView extends FrameLayout implements DefaultLifecycleObserver {
    private static final String TAG = "SmallBannerView";
    private FragmentActivity mActivity;
    private ViewSmallBannerBinding mBinding;
    /**
     * Banners in pager order. With two or more inputs this is the last banner, then all inputs,
     * then the first banner; otherwise it is the input unchanged.
     */
    private final List<BannersBean> mBannerList = new ArrayList<>();
    /**
     * Holds one page view per entry of mBannerList, in the same order, so pager index i shows
     * mBannerList.get(i).
     */
    private final List<View> mViewList = new ArrayList<>();

    private Disposable mDisposable;

    public SmallBannerView(@NonNull Context context) {
        this(context, null);
    }

    public SmallBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewSmallBannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Registers this view as a lifecycle observer. Without it, onPause, onResume and onDestroy
     * never run, so the timer keeps ticking and web pages are never released.
     */
    public void setLifecycle(FragmentActivity activity) {
        activity.getLifecycle().addObserver(this);
    }

    public void setLifecycle(Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
    }

    public List<BannersBean> getBannerList() {
        return mBannerList;
    }

    /**
     * Returns the banner at the current pager index, or null when the list is empty. The
     * wraparound copies are the same bean objects as the real ends, so a copy index still yields
     * the matching banner.
     */
    public BannersBean getBannerData() {
        int currentItem = mBinding.bannerPager.getCurrentItem();
        if (currentItem < mBannerList.size()) return mBannerList.get(currentItem);
        return null;
    }

    public void setBannerData(FragmentActivity activity, long tid, List<BannersBean> bannerList, OnClickListener ivClickListener) {

        mActivity = new WeakReference<>(activity).get();
        if (AppUtils.isDestroy(mActivity)) {
            return;
        }

        mBannerList.clear();
        // Pads the list for endless swiping. Example: inputs [A, B, C] become [C, A, B, C, A],
        // five pages, where index 0 and index 4 are copies.
        if (bannerList.size() > 1) {
            mBannerList.add(bannerList.get(bannerList.size() - 1));
            mBannerList.addAll(bannerList);
            mBannerList.add(bannerList.get(0));
        } else {
            mBannerList.addAll(bannerList);
        }
        // The indicator counts real banners only, so it gets the unpadded size.
        mBinding.bannerIndicator.setWithIndicator(bannerList.size());
        mBinding.bannerIndicator.changePosition(0);

        // Old web pages are released before clear() drops the only references this view keeps to
        // them.
        releaseWebViews();
        mViewList.clear();
        for (BannersBean data : mBannerList) {
            LogUtils.debug(TAG, "Banner: " + data.getImage());

            if (data.getImage().endsWith("html")) {
                SmallBannerWebView bannerWebView = new SmallBannerWebView(mActivity);
                bannerWebView.setData(mActivity, tid, data, ivClickListener);
                mViewList.add(bannerWebView);
            } else {
                ImageView imageView = new ImageView(mActivity);
                GlideUtils.loadRoundImage(imageView, data.getImage());
                imageView.setOnClickListener(ivClickListener);
                mViewList.add(imageView);
            }
        }
        // A limit equal to the page count keeps every page instantiated, so pages are not torn
        // down and rebuilt while swiping.
        mBinding.bannerPager.setOffscreenPageLimit(mViewList.size());
        mBinding.bannerPager.setAdapter(new BasePagerAdapter(mViewList));
        // Starts on index 1, the first real banner, when padding exists. The listener is attached
        // only afterwards, so the indicator was set to 0 by hand above.
        mBinding.bannerPager.setCurrentItem(mBannerList.size() > 1 ? 1 : 0);

        // Removes the listener from an earlier call so that repeated setBannerData calls do not
        // stack handlers.
        mBinding.bannerPager.clearOnPageChangeListeners();
        mBinding.bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            int currentPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                if (mBannerList.size() > 1) {
                    // Example with [C, A, B, C, A], size 5. Index 0 jumps to 3, the real C. Index
                    // 4, above size - 2 = 3, jumps to 1, the real A. Indices 1 to 3 move the
                    // indicator to 0 to 2. Each jump selects a new page, so this method runs again
                    // with the real index and updates the indicator then.
                    if (position < 1) {
                        position = mBannerList.size() - 2;
                        mBinding.bannerPager.setCurrentItem(position, false);
                    } else if (position > mBannerList.size() - 2) {
                        mBinding.bannerPager.setCurrentItem(1, false);
                    } else {
                        mBinding.bannerIndicator.changePosition(position - 1);
                    }
                } else {
                    mBinding.bannerIndicator.changePosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LogUtils.debug("onPageScrollStateChanged", state + "");
            }
        });

        // Only looping carousels auto-advance. Any running timer is stopped first, so two timers
        // never drive the pager at once.
        if (mBannerList.size() > 1) {
            stopCountDown();
            startCountDown(Integer.MAX_VALUE);
        }
    }

    /**
     * Emits count ticks, the first after three seconds and then one every three seconds; with
     * Integer.MAX_VALUE it effectively runs until disposed. The mapped value is the number of
     * ticks left and is only logged.
     */
    private void startCountDown(int count) {
        mDisposable = Observable.intervalRange(0, count, 3, 3, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(final Long aLong) throws Exception {
                        return Long.valueOf(count - aLong);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Throwable {
                        Log.i("==CountDownTimer==", "start");
                    }
                })
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick animates to the next index on the main thread. Landing on a
                        // wraparound copy is then undone by the page listener.
                        int nextIndex = mBinding.bannerPager.getCurrentItem() + 1;
                        Log.i("==CountDownTimer==", nextIndex + "==" + aLong);
                        mBinding.bannerPager.setCurrentItem(nextIndex, true);
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i("==CountDownTimer==", "end");
                    }
                })
                .subscribe();
    }

    public void stopCountDown() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        LogUtils.debug(TAG, "onResume");

        // Restarts only a timer that was disposed, for example by onPause. If no timer ever
        // started, mDisposable is null, isDisposed() returns false and nothing starts.
        if (mBannerList.size() > 1 && isDisposed()) {
            startCountDown(Integer.MAX_VALUE);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        LogUtils.debug(TAG, "onPause");

        stopCountDown();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.debug(TAG, "onDestroy");

        // Destroys the web pages along with the host.
        releaseWebViews();
    }

    /**
     * Releases the web-based pages in mViewList.
     */
    private void releaseWebViews() {
        for (View view: mViewList) {
            if (view instanceof SmallBannerWebView) {
                ((SmallBannerWebView) view).release();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks the ancestors not to intercept this gesture, so enclosing scroll containers do not
        // take horizontal swipes away from the pager.
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
