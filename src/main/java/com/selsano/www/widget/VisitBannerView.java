/*
 * Shows a looping, auto-advancing image banner in a ViewPager and ties its timer to a host
 * lifecycle. setBannerData pads the list with a copy of the last item in front and a copy of the
 * first at the end, builds one ImageView per entry, and installs a page listener. That listener
 * jumps silently from a padding page to its real twin, so swiping seems endless. While more than
 * one banner exists, an RxJava interval advances the pager every 3 seconds. onPause disposes the
 * timer and onResume restarts it, but these run only after setLifecycle has registered the view as
 * an observer.
 */
package com.selsano.www.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.selsano.www.databinding.ViewVisitBannerBinding;
import com.selsano.www.home.bean.BannersBean;
import com.selsano.www.manager.AppUserManager;
import com.fenlenia.comm.adapter.BasePagerAdapter;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VisitBannerView extends FrameLayout implements DefaultLifecycleObserver {

    private static final String TAG = "VisitBannerView";
    /**
     * Holds the padded list, so its indices match pager pages; for input [A,B,C] it holds
     * [C,A,B,C,A].
     */
    private final List<BannersBean> mBannerList = new ArrayList<>();
    /**
     * One ImageView per entry of mBannerList, in the same order, handed to the pager adapter.
     */
    private final List<View> mViewList = new ArrayList<>();

    private ViewVisitBannerBinding mBinding;
    private Disposable mDisposable;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public VisitBannerView(@NonNull Context context) {
        this(context, null);
    }

    public VisitBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisitBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewVisitBannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 设置监听
     */
    public void setLifecycle(FragmentActivity activity) {
        activity.getLifecycle().addObserver(this);
    }

    /**
     * 设置监听
     */
    public void setLifecycle(Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
    }

    public List<BannersBean> getBannerList() {
        return mBannerList;
    }


    /**
     * May return a padding copy, which equals a real entry; returns null when the pager index is
     * past the list, e.g. before any data has been set.
     */
    public BannersBean getBannerData() {
        int currentItem = mBinding.bannerPager.getCurrentItem();
        if (currentItem < mBannerList.size()) {
            return mBannerList.get(currentItem);
        }
        return null;
    }

    public void setBannerData(FragmentActivity activity, List<BannersBean> list, View.OnClickListener listener) {

        mBannerList.clear();
        // With a single item no padding is added, and the loop jump and timer stay off; an empty
        // list yields no pages and page 0.
        if (list.size() > 1) {
            mBannerList.add(list.get(list.size() - 1)); // 最后一页在最前面显示
            mBannerList.addAll(list); // 将原始列表添加到中间
            mBannerList.add(list.get(0)); // 第一页在最后面显示
        } else {
            mBannerList.addAll(list);
        }

        mViewList.clear();
        for (BannersBean bean : mBannerList) {
            ImageView bannerImg = new ImageView(getContext());
            bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An empty image URL gets a local resource; otherwise the VIP flag, read once per
            // call, picks a rounded or blurred load, so a status change shows only after
            // setBannerData runs again.
            if (TextUtils.isEmpty(bean.getImage())) {
                bannerImg.setImageResource(2131756070);
            } else if (AppUserManager.getInstance().isVip()) {
                GlideUtils.loadRoundImage(bannerImg, bean.getImage());
            } else {
                GlideUtils.loadBlurImage(bannerImg, bean.getImage(), GlideUtils.optionBlur_10_6);
            }
            mViewList.add(bannerImg);
        }

        // Keeping every page offscreen keeps all ImageViews laid out, so the jump between a
        // padding page and its twin needs no reload.
        mBinding.bannerPager.setOffscreenPageLimit(mViewList.size());
        mBinding.bannerPager.setAdapter(new BasePagerAdapter(mViewList));
        // Page 1 is the first real item, because page 0 is the padding copy of the last one.
        mBinding.bannerPager.setCurrentItem(mViewList.size() > 1 ? 1 : 0);
        // Each call replaces the listener added by the previous call, so only one stays on the pager.
        if (mPageChangeListener != null) {
            mBinding.bannerPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            int currentPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                if (mBannerList.size() > 1) {
                    // For [C,A,B,C,A] (size 5): selecting page 0 jumps to page 3 (real C), and
                    // selecting page 4 (above 3) jumps to page 1 (real A); no smooth scroll, so
                    // the swap is not seen.
                    if (position < 1) { // 如果是第一页
                        int index = mBannerList.size() - 2;
                        // 转到上次循环的最后一页
                        mBinding.bannerPager.setCurrentItem(index, false);
                    } else if (position > mBannerList.size() - 2) { // 如果是最后一页
                        // 转到第一页（跳过最前面的多余元素）
                        mBinding.bannerPager.setCurrentItem(1, false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                LogUtils.debug("onPageScrollStateChanged", "" + state);
            }
        };
        mBinding.bannerPager.addOnPageChangeListener(mPageChangeListener);

        // Stopping first matters because mDisposable keeps only the newest subscription; a
        // repeated call would otherwise leave an older timer advancing pages too.
        if (mBannerList.size() > 1) {
            stopCountDown();
            startCountDown(Integer.MAX_VALUE);
        }
    }

    private void startCountDown(int maxCount) {
        // First tick after 3 s, then every 3 s; map turns the tick index into a remaining count
        // that is only logged, and observeOn moves the pager access below onto the main thread.
        mDisposable = Observable.intervalRange(0, maxCount, 3, 3, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return maxCount - aLong;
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
                        // Reaching the trailing padding page fires the listener's jump back to
                        // page 1, so the index keeps climbing only up to the padded size.
                        int index = mBinding.bannerPager.getCurrentItem() + 1;
                        Log.i("==CountDownTimer==", index + "==" + aLong);
                        mBinding.bannerPager.setCurrentItem(index, true);
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Throwable {
                        Log.i("==CountDownTimer==", "end");
                    }
                })
                .subscribe();
    }

    /**
     * Does nothing when no timer was ever started or it is already disposed.
     */
    public void stopCountDown() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * False when no timer was ever started, so onResume cannot start one before setBannerData has.
     */
    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        LogUtils.debug(TAG, "onCreate");
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        LogUtils.debug(TAG, "onStart");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        LogUtils.debug(TAG, "onResume");
        // Restarts only a timer that onPause (or stopCountDown) disposed; a resume before any data
        // does nothing because mDisposable is still null.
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
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        LogUtils.debug(TAG, "onStop");
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        LogUtils.debug(TAG, "onDestroy");
    }

}
