/*
 * Shows queued notices one at a time as a banner that slides in from the right, scrolls its text,
 * then slides out to the left. addData queues a FloatCallBean and starts the cycle only when none
 * is running. startAnim takes the head of the queue, styles the scrolling text by type and plays
 * the in-animation, whose end starts the scrolling. The scroll-stop callback plays the
 * out-animation, whose end resets the text and calls startAnim again, until an empty queue hides
 * the view; destroy() cancels both animations and the scrolling.
 */
package com.selsano.www.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selsano.www.R;
import com.selsano.www.bean.FloatCallBean;
import com.selsano.www.databinding.ViewCallFloatBinding;
import com.fenlenia.comm.listener.OnSimpleClickSpanListener;
import com.fenlenia.comm.utils.ScreenUtils;
import com.fenlenia.comm.utils.SizeUtils;
import com.fenlenia.comm.widget.AutoScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class CallFloatView extends LinearLayoutCompat {

    private ViewCallFloatBinding mViewBinding;
    private final List<FloatCallBean> mFloatList = new ArrayList<>();
    /**
     * True from the first dequeue until startAnim finds the queue empty; while it is true, addData
     * only enqueues.
     */
    private boolean mIsRunning;//是否播放动画
    private ObjectAnimator mAnimaIn;
    private ObjectAnimator mAnimaOut;
    /**
     * Never cleared, so after destroy() no in- or out-animation starts again.
     */
    private boolean mDestroy;
    private OnSimpleClickSpanListener mListener;

    public void setOnClickSpanListener(OnSimpleClickSpanListener listener){
        mListener = listener;
    }

    public CallFloatView(Context context) {
        this(context, null);
    }

    public CallFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallFloatView(Context context, AttributeSet attrs, int defAttr) {
        super(context, attrs, defAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        mViewBinding = ViewCallFloatBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The end of scrolling is what triggers the exit; without this callback a banner would
        // stay on screen.
        mViewBinding.callFloatAutoText.setOnScrollListener(new AutoScrollTextView.OnScrollListener() {
            @Override
            public void onScrollStop(boolean isStop) {
                if (isStop) {
                    startAnimOut();
                }
            }
        });
    }

    /**
     * 添加数据
     */
    public void addData(int type, String text) {
        mFloatList.add(new FloatCallBean(type, text));
        // The running cycle picks up the new entry when the current banner slides out.
        if (mIsRunning) {
            return;
        }
        startAnim();
    }

    /**
     * 开始动画
     */
    private void startAnim() {
        if (mFloatList.isEmpty()) {
            setVisibility(GONE);
            mIsRunning = false;
        } else {
            setVisibility(VISIBLE);
            mIsRunning = true;
            FloatCallBean floatBean = mFloatList.remove(0);
            if (mViewBinding != null && mViewBinding.callFloatAutoText != null) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.callFloatAutoText.getLayoutParams();
                // Type 1 uses height -1 (MATCH_PARENT), the mipmap background and size 12 text;
                // every other type uses a 28dp height, the drawable background and size 16.
                layoutParams.height = floatBean.getType() == 1 ? -1 : SizeUtils.dp2px(28);
                mViewBinding.callFloatAutoText.setLayoutParams(layoutParams);
                mViewBinding.callFloatAutoText.setBackgroundResource(floatBean.getType() == 1 ? R.mipmap.bg_call_float : R.drawable.bg_call_float);
                mViewBinding.callFloatAutoText.setAutoTextSize(floatBean.getType() == 1 ? 12 : 16);
                mViewBinding.callFloatAutoText.setAutoText(floatBean.getText(),mListener);
                startAnimIn();
            } else {
                startAnim();
            }
        }
    }

    /**
     * 开始入场动画
     */
    private void startAnimIn() {
        if (mDestroy) {
            return;
        }
        if (mAnimaIn == null) {
            // Animators are built once and reused, so the screen width is read only at creation.
            mAnimaIn = ObjectAnimator.ofFloat(this, "translationX", ScreenUtils.getScreenWidth(), 0);
            mAnimaIn.setDuration(500);
            mAnimaIn.setInterpolator(new OvershootInterpolator());
        }
        // A fresh listener is added on each run and removes itself when the animation ends, so
        // listeners do not pile up on the reused animator.
        mAnimaIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimaIn.removeListener(this);
                // cancel() in destroy() also triggers onAnimationEnd, and this check keeps a
                // cancelled animation from starting the scroll.
                if (mDestroy) {
                    return;
                }
                if (mViewBinding != null && mViewBinding.callFloatAutoText != null) {
                    mViewBinding.callFloatAutoText.start();
                }
            }
        });
        mAnimaIn.start();
    }

    /**
     * 开始出场动画
     */
    private void startAnimOut() {
        if (mDestroy) {
            return;
        }
        if (mAnimaOut == null) {
            mAnimaOut = ObjectAnimator.ofFloat(this, "translationX", 0, -ScreenUtils.getScreenWidth());
            mAnimaOut.setDuration(500);
            mAnimaOut.setInterpolator(new AnticipateInterpolator());
        }
        mAnimaOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimaOut.removeListener(this);
                if (mDestroy) {
                    return;
                }
                if (mViewBinding != null && mViewBinding.callFloatAutoText != null) {
                    mViewBinding.callFloatAutoText.reset();
                }
                // Moves on to the next queued entry, or hides the view if the queue is empty.
                startAnim();
            }
        });
        mAnimaOut.start();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Set first so the end callbacks fired by the cancels below return early.
        mDestroy = true;
        if (mAnimaIn != null) {
            mAnimaIn.cancel();
        }
        if (mAnimaOut != null) {
            mAnimaOut.cancel();
        }
        if (mViewBinding != null && mViewBinding.callFloatAutoText != null) {
            mViewBinding.callFloatAutoText.stop();
        }
    }

}
