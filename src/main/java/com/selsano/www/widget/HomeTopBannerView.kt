/*
 * Drives a three-card carousel header. Three item views are inflated into this ConstraintLayout,
 * each with its own animator, and together they step through three fixed layouts so that a
 * different card ends up in front each time. startAnima advances the position and animates all
 * cards to that layout's targets. When the first card's animation ends, it clears the running flag
 * and starts the front card's scale effect; in auto mode it also calls startJob, which waits
 * DELAY_TIME while the host is resumed and then calls startAnima again. setActivity and
 * setFragment must come before init and startJob, because both read the stored hosts.
 */
package com.selsano.www.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selsano.www.bean.HomeBoyTopMatchBean
import com.selsano.www.databinding.ViewHomeTopBannerBinding
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeTopBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "HomeTopBannerView"

        /**
         * Length of one step in ms; with DELAY_TIME, the automatic cycle advances about every 900
         * + 1100 = 2000 ms plus scheduling time.
         */
        private const val ANIMA_TIME = 900L
        private const val DELAY_TIME = 1100L

        private const val SCALE_MAX = 1f
        private const val SCALE_MIN = 0.8f

        /**
         * Base horizontal offset per step, converted by dp2px. Each step moves two cards by -1x
         * and one card by +2x, so the three shifts in a step add up to zero.
         */
        private val TRANSLATION_X: Float = 32f.dp2px()
    }

    /**
     * Hosts handed to the cards in init and used by startJob to choose which lifecycle paces the
     * steps.
     */
    private var mActivity: FragmentActivity? = null
    private var mFragment: Fragment? = null

    /**
     * Set by startAnima and cleared only in the first card's onAnimationEnd, so a call made while
     * a step is running is ignored.
     */
    private var isRunning = false
    /**
     * Key into mMap of the layout last animated to; -1 marks a manual reset, so the end callback
     * skips its follow-up work.
     */
    private var mPosition = 0

    //是否自动
    private var mAuto = false
    /**
     * Per-position targets for item1, item2 and item3, in that order: value1 is the absolute
     * scale, value2 the relative X shift, value3 the absolute Z and value4 the relative rotation.
     * Over positions 1, 2 and 0, each card's shifts add up to -1 + 2 - 1 = 0 times TRANSLATION_X
     * and its rotations to -16 + 32 - 16 = 0 degrees, so a full cycle returns every card to its
     * start. The front card (SCALE_MAX, Z 2) is item1 at 0, item2 at 1 and item3 at 2.
     */
    private val mMap = arrayMapOf<Int, List<HomeBoyTopMatchBean>>(
        Pair(
            0, listOf(
                HomeBoyTopMatchBean(
                    SCALE_MAX,
                    -TRANSLATION_X * 1f,
                    2f,
                    -16f
                ),
                HomeBoyTopMatchBean(
                    SCALE_MIN,
                    TRANSLATION_X * 2f,
                    1f,
                    32f
                ),
                HomeBoyTopMatchBean(
                    SCALE_MIN,
                    -TRANSLATION_X * 1f,
                    1f,
                    -16f
                )
            )
        ),
        Pair(
            1, listOf(
                HomeBoyTopMatchBean(
                    SCALE_MIN,
                    -TRANSLATION_X * 1f,
                    1f,
                    -16f
                ),
                HomeBoyTopMatchBean(
                    SCALE_MAX,
                    -TRANSLATION_X * 1f,
                    2f,
                    -16f
                ),
                HomeBoyTopMatchBean(
                    SCALE_MIN,
                    TRANSLATION_X * 2f,
                    1f,
                    32f
                )
            )
        ),

        Pair(
            2, listOf(
                HomeBoyTopMatchBean(
                    SCALE_MIN,
                    TRANSLATION_X * 2f,
                    1f,
                    32f
                ),
                HomeBoyTopMatchBean(
                    SCALE_MIN,
                    -TRANSLATION_X * 1f,
                    1f,
                    -16f
                ),
                HomeBoyTopMatchBean(
                    SCALE_MAX,
                    -TRANSLATION_X * 1f,
                    2f,
                    -16f
                )
            )
        ),
    )


    private var mBinding: ViewHomeTopBannerBinding? = null

    private var mJob: Job? = null

    /**
     * Taken once in init, so every step reuses the same animator per card, and stopAnima can
     * cancel through them.
     */
    private var mAnimator1: ViewPropertyAnimator? = null
    private var mAnimator2: ViewPropertyAnimator? = null
    private var mAnimator3: ViewPropertyAnimator? = null

    /**
     * The binding is attached to this layout at construction, so the items exist before any setter
     * runs.
     */
    init {
        mBinding = ViewHomeTopBannerBinding.inflate(LayoutInflater.from(context), this, true)

        mAnimator1 = mBinding?.item1?.animate()
        mAnimator2 = mBinding?.item2?.animate()
        mAnimator3 = mBinding?.item3?.animate()
    }

    fun log(msg: String) {
        LogUtils.debug(TAG, msg)
    }

    fun setActivity(activity: FragmentActivity?) {
        this.mActivity = activity
    }

    fun setFragment(fragment: Fragment?) {
        this.mFragment = fragment
    }

    /**
     * Cancels any pending step and hands the stored hosts to each card, so setActivity and
     * setFragment must already have been called; the tags label the cards "1" to "3".
     */
    fun init(auto: Boolean = true) {
        mAuto = auto
        cancelJob()
        mBinding?.item1?.setActivity(mActivity)
        mBinding?.item1?.setFragment(mFragment)
        mBinding?.item1?.tag = "1"

        mBinding?.item2?.setActivity(mActivity)
        mBinding?.item2?.setFragment(mFragment)
        mBinding?.item2?.tag = "2"

        mBinding?.item3?.setActivity(mActivity)
        mBinding?.item3?.setFragment(mFragment)
        mBinding?.item3?.tag = "3"

    }

    /**
     * Fills cards in order from resource ids, passing 1 as the first argument. Entries past the
     * third are ignored, and an empty list changes nothing.
     */
    fun setDataRes(list: List<Int>) {
        if (list.size == 1) {
            mBinding?.item1?.setPictureUrl(1, list[0])
        } else if (list.size == 2) {
            mBinding?.item1?.setPictureUrl(1, list[0])
            mBinding?.item2?.setPictureUrl(1, list[1])
        } else if (list.size >= 3) {
            mBinding?.item1?.setPictureUrl(1, list[0])
            mBinding?.item2?.setPictureUrl(1, list[1])
            mBinding?.item3?.setPictureUrl(1, list[2])
        }
    }


    /**
     * Same as setDataRes, but for URL strings passed as url with 2 as the first argument; two
     * URLs, for example, fill item1 and item2 and leave item3 as it was.
     */
    fun setData(list: List<String>) {
        if (list.size == 1) {
            mBinding?.item1?.setPictureUrl(2, url = list[0])
        } else if (list.size == 2) {
            mBinding?.item1?.setPictureUrl(2, url = list[0])
            mBinding?.item2?.setPictureUrl(2, url = list[1])
        } else if (list.size >= 3) {
            mBinding?.item1?.setPictureUrl(2, url = list[0])
            mBinding?.item2?.setPictureUrl(2, url = list[1])
            mBinding?.item3?.setPictureUrl(2, url = list[2])
        }
    }

    /**
     * resume, pause and refresh only log; the step timing follows the host lifecycle through
     * repeatOnLifecycle in startJob instead.
     */
    fun resume() {
        log("resume")
    }

    fun pause() {
        log("pause")
    }

    /**
     * Stops the animators before cancelling the job. Animator.cancel also fires onAnimationEnd,
     * which in auto mode calls startJob, and the cancelJob that follows removes that new job.
     */
    fun destroy() {
        log("destroy")
        stopAnima(false)
        cancelJob()
        mBinding?.item1?.stopScale()
        mBinding?.item2?.stopScale()
        mBinding?.item3?.stopScale()
    }

    fun refresh() {
        log("refresh")
    }

    /**
     * Advances one step through 0 -> 1 -> 2 -> 0, and from -1 after a reset to 0. Returns at once
     * if a step is already running.
     */
    fun startAnima() {
        if (isRunning) {
            log("isRunning")
            return
        }
        isRunning = true
        // For example, from 2 the increment gives 3, which falls outside 0..2 and wraps to 0.
        mPosition++
        if (!(mPosition in 0..2)) {
            mPosition = 0
        }
        log("startAnima：$mPosition")
        val list: List<HomeBoyTopMatchBean>? = mMap[mPosition]
        if (list.isNullOrEmpty()) {
            return
        }
        if (list.size != 3) {
            return
        }
        val data1 = list[0]
        val data2 = list[1]
        val data3 = list[2]

        // Scale and Z go to absolute targets, while X shift and rotation are added to the current
        // values, so the table's deltas have to cancel out over a cycle.
        mAnimator1?.apply {
            scaleX(data1.value1)
            scaleY(data1.value1)
            translationXBy(data1.value2)
            translationZ(data1.value3)
            rotationBy(data1.value4)
            setDuration(ANIMA_TIME)
            start()
            // Only this animator gets a listener; all three run for ANIMA_TIME, so its end stands
            // for the end of the whole step.
            setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    super.onAnimationRepeat(animation)
                    log("onAnimationRepeat")
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Cleared first so that startAnima, reached from the job below or from
                    // outside, can run again.
                    isRunning = false
                    // Cancelling also ends the animation, so this branch keeps a manual stop from
                    // scaling a card or scheduling another step.
                    if (mPosition == -1) {
                        log("onAnimationEnd：手动取消，重置状态")
                        return
                    }
                    log("onAnimationEnd：$mPosition")
                    // Starts the scale effect on whichever card is now in front, passing its
                    // number.
                    when (mPosition) {
                        0 -> {
                            mBinding?.item1?.startScale(1)
                        }
                        1 -> {
                            mBinding?.item2?.startScale(2)
                        }
                        2 -> {
                            mBinding?.item3?.startScale(3)
                        }
                    }
                    // Each finished step schedules the next, which keeps the carousel looping
                    // until a reset or destroy.
                    if (mAuto) {
                        startJob()
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                }

                override fun onAnimationPause(animation: Animator) {
                    super.onAnimationPause(animation)
                    log("onAnimationPause")
                }

                override fun onAnimationResume(animation: Animator) {
                    super.onAnimationResume(animation)
                    log("onAnimationResume")
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    log("onAnimationCancel")
                }
            })

        }

        mAnimator2?.apply {
            scaleX(data2.value1)
            scaleY(data2.value1)
            translationXBy(data2.value2)
            translationZ(data2.value3)
            rotationBy(data2.value4)
            setDuration(ANIMA_TIME)
            start()
        }
        mAnimator3?.apply {
            scaleX(data3.value1)
            scaleY(data3.value1)
            translationXBy(data3.value2)
            translationZ(data3.value3)
            rotationBy(data3.value4)
            setDuration(ANIMA_TIME)
            start()
        }
    }

    /**
     * @param reset true重置，否则false
     */
    fun stopAnima(reset: Boolean) {
        log("stopAnima：$reset")
        // Runs before the cancels, so mPosition is already -1 when the end callback triggered by
        // cancel checks it.
        if (reset) {
            reset()
        }
        mAnimator1?.cancel()
        mAnimator2?.cancel()
        mAnimator3?.cancel()
    }

    /**
     * Snaps every card to fixed values without animating, with item1 in front; setting mPosition
     * to -1 makes the next startAnima step to 0.
     */
    private fun reset() {
        mPosition = -1
        mBinding?.item1?.scaleX = SCALE_MAX
        mBinding?.item1?.scaleY = SCALE_MAX
        mBinding?.item2?.scaleX = SCALE_MIN
        mBinding?.item2?.scaleY = SCALE_MIN
        mBinding?.item3?.scaleX = SCALE_MIN
        mBinding?.item3?.scaleY = SCALE_MIN

        mBinding?.item1?.translationX = 0f
        mBinding?.item2?.translationX = 0f
        mBinding?.item3?.translationX = 0f

        mBinding?.item1?.translationZ = 2f
        mBinding?.item2?.translationZ = 1f
        mBinding?.item3?.translationZ = 1f

        mBinding?.item1?.rotation = 0f
        mBinding?.item2?.rotation = 16f
        mBinding?.item3?.rotation = -16f
    }


    /**
     * Replaces any pending job with one that waits DELAY_TIME and then runs one step. The
     * fragment's view lifecycle paces it unless AppUtils.isDestroy reports the fragment; then the
     * activity is used if it is not reported destroyed, and otherwise nothing is scheduled.
     */
    fun startJob() {
        log("startJob()")
        cancelJob()
        if (AppUtils.isDestroy(mFragment)) {
            if (!AppUtils.isDestroy(mActivity)) {
                mActivity?.let { activity ->
                    mJob = activity.lifecycleScope.launch {
                        // Only one animation step per job, even if the lifecycle resumes again
                        var isComplete = false
                        // The block runs each time the activity reaches RESUMED and is cancelled
                        // when it drops below that. If this happens during the delay, isComplete
                        // is still false, so the wait starts over on the next resume.
                        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                            if (isComplete) return@repeatOnLifecycle
                            delay(DELAY_TIME)
                            log("startJob() -> delay")
                            // isComplete is set even if startAnima throws, so a later resume never
                            // repeats the step.
                            try {
                                startAnima()
                            } finally {
                                isComplete = true
                            }
                        }
                    }
                }
            }
        } else {
            // Same scheduling as above, but bound to the fragment's view lifecycle, so it stops
            // when the fragment's view is destroyed.
            mFragment?.let { fragment ->
                mJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Only one animation step per job, even if the lifecycle resumes again
                    var isComplete = false
                    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (isComplete) return@repeatOnLifecycle
                        delay(DELAY_TIME)
                        log("startJob() -> delay")
                        try {
                            startAnima()
                        } finally {
                            isComplete = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling also ends the job's repeatOnLifecycle wait, and mJob stays null until the next
     * startJob.
     */
    private fun cancelJob() {
        mJob?.cancel()
        mJob = null
    }


}
