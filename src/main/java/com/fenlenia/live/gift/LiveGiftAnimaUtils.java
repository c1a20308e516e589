/*
 * Builds and replays the animations for a gift view: a horizontal slide in from one screen width
 * to the left, the reverse slide out, and a short scale pulse. Each animator is created the first
 * time its method is called and reused on later calls. The view and listener passed on that first
 * call stay bound until release() cancels and drops all three animators.
 */
package com.fenlenia.live.gift;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class LiveGiftAnimaUtils {

    /**
     * Slide duration in milliseconds, used for both directions; the scale pulse sets its own 150
     * ms.
     */
    private static final int TIME_ANIMA = 750;

    private ObjectAnimator mSelfAnimaIn;

    private ObjectAnimator mSelfAnimaOut;

    private AnimatorSet mAnimaSet;

    private final int mScreenWidth;

    public LiveGiftAnimaUtils(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public void startAnimaIn(View view, AnimatorListenerAdapter listenerAdapter) {
        if (mSelfAnimaIn == null) {
            // The slide starts at -mScreenWidth, so the view begins fully off the left edge and
            // ends at its laid-out position; on a 1080 px screen it runs from -1080 to 0.
            mSelfAnimaIn = ObjectAnimator.ofFloat(view, "translationX", -mScreenWidth, 0);
            mSelfAnimaIn.setDuration(TIME_ANIMA);
            mSelfAnimaIn.addListener(listenerAdapter);
        }
        mSelfAnimaIn.start();
    }

    public void startAnimaOut(View view, AnimatorListenerAdapter listenerAdapter) {
        if (mSelfAnimaOut == null) {
            mSelfAnimaOut = ObjectAnimator.ofFloat(view, "translationX", 0, -mScreenWidth);
            mSelfAnimaOut.setDuration(TIME_ANIMA);
            mSelfAnimaOut.addListener(listenerAdapter);
        }
        mSelfAnimaOut.start();
    }

    public void startAnimaNum(View view) {
        if (mAnimaSet == null) {
            // On both axes the scale goes from 0.8 up to 1.2 and then settles back at 1, all
            // within the set's 150 ms.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.2f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.2f, 1f);
            mAnimaSet = new AnimatorSet();
            mAnimaSet.setDuration(150);
            mAnimaSet.playTogether(animatorX, animatorY);
        }
        mAnimaSet.start();
    }

    public void release() {
        if (mSelfAnimaIn != null) {
            // Listeners are removed before cancel, so cancelling does not deliver cancel or end
            // callbacks to the caller's adapter.
            mSelfAnimaIn.removeAllListeners();
            mSelfAnimaIn.cancel();
            mSelfAnimaIn = null;
        }

        if (mSelfAnimaOut != null) {
            mSelfAnimaOut.removeAllListeners();
            mSelfAnimaOut.cancel();
            mSelfAnimaOut = null;
        }

        if (mAnimaSet != null) {
            mAnimaSet.cancel();
            mAnimaSet = null;
        }
    }
}
