/*
 * Shows a looping, auto-advancing banner carousel of image pages and web pages inside a ViewPager.
 * setBannerData pads the list with copies of the last and first entries, builds one page view per
 * entry, and starts a timer that advances the pager every three seconds. Page-change callbacks
 * silently jump from a padding copy to the real entry it mirrors. Lifecycle callbacks stop and
 * restart the timer and release web pages, but only after setLifecycle has registered the view as
 * an observer.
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

import com.selsano.www.databinding.ViewChatBannerBinding;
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

public class ChatBannerView extends FrameLayout implements DefaultLifecycleObserver {
    private static final String TAG = "ChatBannerView";
    private ViewChatBannerBinding mBinding;
    private FragmentActivity mActivity;
    private final List<BannersBean> mBannerList = new ArrayList<>();
    private final List<View> mViewList = new ArrayList<>();
    private Disposable mDisposable;

    public ChatBannerView(@NonNull Context context) {
        this(context, null);
    }

    public ChatBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewChatBannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Registering is what lets onPause, onResume and onDestroy manage the timer and web pages;
     * without it the timer keeps running until stopCountDown is called.
     */
    public void setLifecycle(FragmentActivity activity) {
        activity.getLifecycle().addObserver(this);
    }

    public void setLifecycle(Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
    }

    /**
     * Returns the live padded list, so with more than one banner it holds two extra entries at the
     * ends.
     */
    public List<BannersBean> getBannerList() {
        return mBannerList;
    }

    /**
     * The pager index maps straight into the padded list, so this returns the banner on screen; it
     * returns null when the list is empty and the pager reports item 0.
     */
    public BannersBean getBannerData() {
        int current = mBinding.bannerPager.getCurrentItem();
        if (current < mBannerList.size()) {
            return mBannerList.get(current);
        }
        return null;
    }

    public void setBannerData(FragmentActivity activity, long tid, List<BannersBean> list, View.OnClickListener clickListener) {
        this.mActivity = new WeakReference<>(activity).get();
        if (AppUtils.isDestroy(mActivity)) return;
        mBannerList.clear();
        // Pad with copies of the last and first items so the pager can loop seamlessly
        if (list.size() > 1) {
            mBannerList.add(list.get(list.size() - 1));
            mBannerList.addAll(list);
            mBannerList.add(list.get(0));
        } else {
            mBannerList.addAll(list);
        }
        // Old web pages are released before the list is cleared, since after clearing they could
        // no longer be reached here.
        releaseWebViews();
        mViewList.clear();
        // Entries whose image string ends in "html" become web pages and all others become rounded
        // images; both kinds share the same click listener.
        for (BannersBean bean : mBannerList) {
            LogUtils.debug(TAG, "Banner: " + bean.getImage());
            if (bean.getImage().endsWith("html")) {
                SmallBannerWebView webView = new SmallBannerWebView(mActivity);
                webView.setData(mActivity, tid, bean, clickListener);
                mViewList.add(webView);
            } else {
                ImageView imageView = new ImageView(mActivity);
                GlideUtils.loadRoundImage(imageView, bean.getImage());
                imageView.setOnClickListener(clickListener);
                mViewList.add(imageView);
            }
        }
        // Keeping every page offscreen-alive stops the pager from destroying and rebuilding pages,
        // including web pages, while the carousel cycles.
        mBinding.bannerPager.setOffscreenPageLimit(mViewList.size());
        mBinding.bannerPager.setAdapter(new BasePagerAdapter(mViewList));
        // Item 0 is the padding copy of the last banner, so a looping carousel starts at 1, the
        // real first banner.
        mBinding.bannerPager.setCurrentItem(mBannerList.size() > 1 ? 1 : 0);
        // The listeners from a previous call are removed before the new one is added, so only one
        // listener reacts to a page change.
        mBinding.bannerPager.clearOnPageChangeListeners();
        mBinding.bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int currentPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                if (mBannerList.size() > 1) {
                    // For [A,B,C] the padded list is [C,A,B,C,A], size 5; landing on 0 (copy of C)
                    // jumps to 3 (real C), and landing on 4 (copy of A) jumps to 1 (real A),
                    // without animation so the wrap is not visible.
                    if (position < 1) {
                        int index = mBannerList.size() - 2;
                        mBinding.bannerPager.setCurrentItem(index, false);
                    } else if (position > mBannerList.size() - 2) {
                        mBinding.bannerPager.setCurrentItem(1, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LogUtils.debug("onPageScrollStateChanged", state + "");
            }
        });
        if (mBannerList.size() > 1) {
            // Stopping first keeps a repeated setBannerData call from leaving two timers driving
            // the pager.
            stopCountDown();
            startCountDown(Integer.MAX_VALUE);
        }
    }

    private void startCountDown(int time) {
        // Emits up to time ticks, the first after three seconds and then every three seconds; with
        // Integer.MAX_VALUE it in practice runs until disposed. The map turns each tick into a
        // remaining count that is only logged.
        mDisposable = Observable.intervalRange(0, time, 3, 3, TimeUnit.SECONDS)
                .map(aLong -> time - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> Log.i("==CountDownTimer==", "start"))
                .doOnNext(aLong -> {
                    // Each tick moves one page forward with animation; reaching the trailing
                    // padding copy triggers the wrap in onPageSelected.
                    int current = mBinding.bannerPager.getCurrentItem() + 1;
                    Log.i("==CountDownTimer==", current + "==" + aLong);
                    mBinding.bannerPager.setCurrentItem(current, true);
                })
                .doOnComplete(() -> Log.i("==CountDownTimer==", "end"))
                .subscribe();
    }

    public void stopCountDown() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * False when no timer was ever started, so callers can tell a stopped timer from one that
     * never existed.
     */
    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        LogUtils.debug(TAG, "onResume");
        // Restarts only a timer that was stopped, such as by onPause; when none was started yet,
        // setBannerData starts it.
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
        releaseWebViews();
        mViewList.clear();
    }

    /**
     * Releases the web-based pages in mViewList; the caller clears the list.
     */
    private void releaseWebViews() {
        for (View view : mViewList) {
            if (view instanceof SmallBannerWebView) {
                ((SmallBannerWebView) view).release();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Asks every parent not to intercept this touch sequence, so horizontal swipes reach the
        // pager rather than an enclosing scrolling container.
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
