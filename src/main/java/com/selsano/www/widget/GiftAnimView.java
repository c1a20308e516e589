/*
 * Plays a one-shot gift icon effect inside an inflated layout. showGiftAnim loads the icon and
 * showGiftAnimIn pulses it. When the pulse set ends, showGiftAnimOut drops and fades the icon and
 * then restores it. The two AnimatorSet fields hold the latest sets so hideGiftAnim can cancel
 * them before a new run. The callback gets true when the pulse begins and false once the fall has
 * finished and the icon is reset.
 */
package com.selsano.www.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.selsano.www.bean.GreetGiftBean;
import com.selsano.www.databinding.ViewGiftAnimBinding;
import com.selsano.www.listener.OnCallBack;
import com.fenlenia.comm.utils.GlideUtils;
import com.fenlenia.comm.utils.SizeUtils;

public class GiftAnimView extends LinearLayoutCompat {
    /**
     * Gets true when a run starts and false after it ends; may stay null, in which case nothing is
     * notified.
     */
    private OnCallBack<Boolean> callBack;
    private ViewGiftAnimBinding mBinding;
    private AnimatorSet mAnimatorSetIn;
    private AnimatorSet mAnimatorSetOut;

    public GiftAnimView(Context context) {
        this(context, null);
    }

    public GiftAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mBinding = ViewGiftAnimBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setCallBack(OnCallBack<Boolean> callBack) {
        this.callBack = callBack;
    }

    public void showGiftAnim(GreetGiftBean greetGiftBean) {
        // Needs a non-null bean whose gift icon URL is non-empty; otherwise the call does nothing
        // and no callback fires.
        if (greetGiftBean != null && !TextUtils.isEmpty(greetGiftBean.getGiftMsg().getGiftIcon())) {
            // Cancels any earlier sets first so a new gift does not overlap them, and leaves the
            // icon hidden until the next line shows it.
            hideGiftAnim();
            mBinding.greetGiftAnim.setVisibility(VISIBLE);
            GlideUtils.loadRoundImage(mBinding.greetGiftAnim, greetGiftBean.getGiftMsg().getGiftIcon(), GlideUtils.optionNoPlaceholder);
            showGiftAnimIn();
        }
    }

    private void showGiftAnimIn() {
        if (callBack != null) {
            callBack.onCallBack(true);
        }
        // Scale goes 1.0 to 1.2 and back to 1.0 over 800 ms, so the peak comes at about 400 ms; X
        // and Y run together to keep the icon's proportions.
        ObjectAnimator animatorIconX = ObjectAnimator.ofFloat(mBinding.greetGiftAnim, "scaleX", new float[]{1.0f, 1.2f, 1.0f});
        ObjectAnimator animatorIconY = ObjectAnimator.ofFloat(mBinding.greetGiftAnim, "scaleY", new float[]{1.0f, 1.2f, 1.0f});
        mAnimatorSetIn = new AnimatorSet();
        mAnimatorSetIn.playTogether(animatorIconX, animatorIconY);
        mAnimatorSetIn.setDuration(800L);
        mAnimatorSetIn.start();
        // The end listener chains the fall phase, and it removes itself so the set keeps no
        // reference to it afterwards.
        mAnimatorSetIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                mAnimatorSetIn.removeListener(this);
                showGiftAnimOut();
            }
        });
    }

    private void showGiftAnimOut() {
        // The icon moves down by 250 dp while alpha goes from 1 to 0, both over the same 1000 ms.
        ObjectAnimator animatorOutY = ObjectAnimator.ofFloat(mBinding.greetGiftAnim, "translationY", new float[]{0.0f, SizeUtils.dp2px(250f)});
        ObjectAnimator animatorOutAlpha = ObjectAnimator.ofFloat(mBinding.greetGiftAnim, "alpha", new float[]{1.0f, 0.0f});
        mAnimatorSetOut = new AnimatorSet();
        mAnimatorSetOut.setDuration(1000L);
        mAnimatorSetOut.playTogether(animatorOutY, animatorOutAlpha);
        mAnimatorSetOut.start();
        mAnimatorSetOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                mAnimatorSetOut.removeListener(this);
                // Hiding the icon and resetting translation and alpha puts it back at rest, so the
                // next pulse starts from its original place at full opacity.
                mBinding.greetGiftAnim.setVisibility(View.INVISIBLE);
                mBinding.greetGiftAnim.setTranslationY(0.0f);
                mBinding.greetGiftAnim.setAlpha(1.0f);
                if (callBack != null) {
                    callBack.onCallBack(false);
                }
            }
        });
    }

    public void hideGiftAnim() {
        mBinding.greetGiftAnim.setVisibility(View.INVISIBLE);
        if (mAnimatorSetIn != null) {
            mAnimatorSetIn.cancel();
        }
        if (mAnimatorSetOut != null) {
            mAnimatorSetOut.cancel();
        }
    }
}
