/*
 * Runs property animations on views and switches a view between grayscale and normal drawing
 * through a hardware layer. The looping scale pulse, the looping vertical translation and the
 * horizontal translation are kept in fields of this singleton. Starting one of these cancels the
 * one before it, and cancel() stops and clears all three. The other animations are not tracked and
 * run on their own. Since the fields are shared, each tracked kind can run on only one view at a
 * time.
 */
package com.selsano.www.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.animation.LinearInterpolator

object ViewUtils {

    //缩放
    private var mScaleAnimatorSet: AnimatorSet? = null

    /**
     * Pulses the view from 1 to value and back to 1 every speed ms, repeating until cancel() or
     * another call replaces it.
     */
    @JvmStatic
    fun viewScaleChange(view: View, value: Float, speed: Long) {
        // Cancelling first keeps the earlier infinite pulse from running on with no reference left
        // to stop it.
        mScaleAnimatorSet?.cancel()
        mScaleAnimatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, value, 1f).setDuration(speed)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, value, 1f).setDuration(speed)
        animator1.repeatCount = ValueAnimator.INFINITE
        animator2.repeatCount = ValueAnimator.INFINITE
        mScaleAnimatorSet?.playTogether(animator1, animator2)
        mScaleAnimatorSet?.start()
    }

    /**
     * Plays once, from scale value back to normal size; cancel() does not affect it.
     */
    @JvmStatic
    fun viewScale(view: View, value: Float, speed: Long) {
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(view, "scaleX", value, 1f).setDuration(speed)
        val animator2 = ObjectAnimator.ofFloat(view, "scaleY", value, 1f).setDuration(speed)
        animatorSet.playTogether(animator1, animator2)
        animatorSet.start()
    }

    //位移
    private var mTranslationYSet: AnimatorSet? = null
    private var mTranslationX: ObjectAnimator? = null

    /**
     * Stops and forgets the scale pulse, the looping vertical translation and the horizontal
     * translation; untracked animations keep running.
     */
    @JvmStatic
    fun cancel() {
        mScaleAnimatorSet?.cancel()
        mScaleAnimatorSet = null
        mTranslationYSet?.cancel()
        mTranslationYSet = null
        mTranslationX?.cancel()
        mTranslationX = null
    }

    @JvmStatic
    fun viewTranslateChange(view: View, value: Float, speed: Long) {
        mTranslationYSet?.cancel()
        mTranslationYSet = AnimatorSet()
        // Values are pixels: the view moves from 1 to value and back to 1, so it rests one pixel
        // off its layout position, not at 0.
        val animator1 = ObjectAnimator.ofFloat(view, "translationY", 1f, value, 1f).setDuration(speed)
        animator1.repeatCount = ValueAnimator.INFINITE
        mTranslationYSet?.playTogether(animator1)
        mTranslationYSet?.start()
    }

    @JvmStatic
    fun viewTranslateChange(view: View, value: Float, speed: Long, listener: Animator.AnimatorListener) {
        val animatorSet = AnimatorSet()
        val animator1 = ObjectAnimator.ofFloat(view, "translationY", 1f, value, 1f).setDuration(speed)
        // repeatCount 1 plays the animation twice, and the listener's end callback comes after
        // both runs; this set is not tracked.
        animator1.repeatCount = 1
        animatorSet.playTogether(animator1)
        animatorSet.addListener(listener)
        animatorSet.start()

    }

    /**
     * values are used as keyframes in order; with a null view the old animation is still
     * cancelled, but the field keeps pointing to it.
     */
    @JvmStatic
    fun translationX(view: View?, duration: Long, vararg values: Float) {
        mTranslationX?.cancel()
        view?.apply {
            mTranslationX = ObjectAnimator.ofFloat(this, "translationX", *values).setDuration(duration)
            mTranslationX?.start()
        }
    }

    @JvmStatic
    fun viewRotationChange(view: View, speed: Long) {
        val animatorSet = AnimatorSet()
        // With RESTART and a linear interpolator, each cycle turns at constant speed from 0 to 359
        // degrees, then jumps back to 0.
        val animator1 = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f).setDuration(speed)
        animator1.repeatCount = ValueAnimator.INFINITE
        animator1.repeatMode = ValueAnimator.RESTART
        animator1.interpolator = LinearInterpolator()
        animatorSet.playTogether(animator1)
        animatorSet.start()
        // The spin stops when the view leaves its window and starts again when it is attached;
        // each call adds one more such listener to the view.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // isStarted is false after cancel, so reattaching restarts the spin from 0.
                if (!animatorSet.isStarted) animatorSet.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                animatorSet.cancel()
            }
        })
    }

    /**
     * 去除饱和度（图片变为黑白）
     */
    @JvmStatic
    fun setViewNoSaturation(view: View) {
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        // Saturation 0 turns every color into a gray of its luminance, so the whole layer draws in
        // black and white.
        colorMatrix.setSaturation(0f)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)//设置颜色过滤
        //用带颜色过滤的画笔设置硬件层，使整个View以黑白绘制
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     * 恢复饱和度
     *
     * @param view
     * @see setViewNoSaturation
     */
    @JvmStatic
    fun setViewRecoverySaturation(view: View) {
        // A plain Paint without a color filter replaces the grayscale paint; the view stays on a
        // hardware layer.
        val paint = Paint()
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
