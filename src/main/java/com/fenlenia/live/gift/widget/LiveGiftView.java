/*
 * Shows one gift event in a row and drives it through slide-in, hold and slide-out. start fills
 * the views and slides the row in. When that ends, the count animates and a 2000 ms timer triggers
 * the slide-out, which hides the row and returns the state to IDLE. update swaps the data and
 * restarts the timer, keeping the row up. release stops the timer and the helper, and listener
 * callbacks then return early.
 */
package com.fenlenia.live.gift.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.ScreenUtils;
import com.fenlenia.live.gift.LiveGiftAnimaUtils;
import com.fenlenia.live.gift.bean.LiveGiftBean;
import com.fenlenia.live.gift.databinding.ViewLiveGiftBinding;

import java.util.Locale;

/**
 * 单个礼物展示UI，只负责显示礼物。
 * <p>
 * XX_Name: 送: 礼物名称Name。 x 100
 *
 */
public class LiveGiftView extends ConstraintLayout {

    private static final String TAG = "LiveGiftView";
    private ViewLiveGiftBinding mBinding;

    /**
     * Phase read through getAnimaState: ANIMA while sliding in or out, RUNNING while held on
     * screen, and IDLE before the first start or once hidden.
     */
    private int mAnimaState = IDLE;
    public final static int IDLE = 0;
    public final static int ANIMA = 1;
    public final static int RUNNING = 3;
    private final static int TIME_WAIT = 2000;
    private int mScreenWidth;
    private LiveGiftAnimaUtils mLiveGiftAnimaUtils;

    private LiveGiftBean mLiveGiftBean;
    private boolean isRelease;

    public int getAnimaState() {
        return mAnimaState;
    }

    public LiveGiftBean getLiveGiftBean() {
        return mLiveGiftBean;
    }

    public LiveGiftView(Context context) {
        this(context, null);
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewLiveGiftBinding.inflate(LayoutInflater.from(context), this, true);

        mScreenWidth = ScreenUtils.getScreenWidth();
        // Parks the root one screen width to the left of its place, outside the visible area,
        // before any data is shown.
        mBinding.getRoot().setTranslationX(-mScreenWidth);

        mLiveGiftAnimaUtils = new LiveGiftAnimaUtils(mScreenWidth);
    }

    /**
     * A null bean is stored but starts nothing, so the view keeps its current phase.
     */
    public synchronized void start(LiveGiftBean liveGiftBean) {
        mLiveGiftBean = liveGiftBean;
        if (mLiveGiftBean != null) {
            startAnimaIn();
        }
    }

    public synchronized void update(LiveGiftBean liveGiftBean) {
        mLiveGiftBean = liveGiftBean;
        if (mLiveGiftBean != null) {
            // Cancels the pending slide-out before rescheduling, so each update gives the row a
            // fresh 2000 ms. For example, updates at 0 ms and 1500 ms make the slide-out start at
            // 3500 ms.
            removeCallbacks(mRunnable);
            setGiftData(true);
            postDelayed(mRunnable, TIME_WAIT);
        }
    }

    /**
     * When is is true, the count is animated right after it is set. startAnimaIn passes false
     * because it animates the count only after the slide-in ends.
     */
    private synchronized void setGiftData(boolean is) {
        GlideUtils.loadRoundImage(mBinding.userHead, mLiveGiftBean.getUser().getHead());
        GlideUtils.loadRoundImage(mBinding.giftIcon, mLiveGiftBean.getGift().getIcon());

        mBinding.userName.setText(mLiveGiftBean.getUser().getName());

        mBinding.giftContent.setText(String.format(Locale.getDefault(), "送:%s", mLiveGiftBean.getGift().getName()));

        // The count is followed by a no-break space; loopCount 5 shows "5" plus that space.
        mBinding.giftNum.setText(String.format(Locale.getDefault(), "%d\u00a0", mLiveGiftBean.getLoopCount()));
        if (is && mLiveGiftAnimaUtils != null) {
            mLiveGiftAnimaUtils.startAnimaNum(mBinding.giftNum);
        }
    }

    private void startAnimaIn() {
        mAnimaState = ANIMA;
        mBinding.getRoot().setVisibility(VISIBLE);
        setGiftData(false);

        mLiveGiftAnimaUtils.startAnimaIn(mBinding.getRoot(),
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // After release, the row is left as it is and no slide-out is scheduled.
                        if (isRelease) {
                            return;
                        }

                        mAnimaState = RUNNING;
                        if (mLiveGiftAnimaUtils != null) {
                            mLiveGiftAnimaUtils.startAnimaNum(mBinding.giftNum);
                        }
                        // The hold time is counted only from the end of the slide-in.
                        postDelayed(mRunnable, TIME_WAIT);
                    }
                });
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRelease) {
                return;
            }
            startAnimaOut();
        }
    };

    private void startAnimaOut() {
        mAnimaState = ANIMA;

        if (mLiveGiftAnimaUtils != null) {
            mLiveGiftAnimaUtils.startAnimaOut(mBinding.getRoot(), new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (isRelease) {
                        return;
                    }
                    // Back to IDLE and hidden. The next start makes the row visible again before
                    // sliding in.
                    mAnimaState = IDLE;
                    mBinding.getRoot().setVisibility(INVISIBLE);
                }
            });
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The flag is set first, so any animation end or timer run that happens later returns
        // without touching the views.
        isRelease = true;
        removeCallbacks(mRunnable);
        if (mLiveGiftAnimaUtils != null) {
            mLiveGiftAnimaUtils.release();
            mLiveGiftAnimaUtils = null;
        }
    }

}
