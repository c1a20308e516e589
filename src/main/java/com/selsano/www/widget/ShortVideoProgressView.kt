/*
 * Tracks playback of a short video on a progress bar and posts a task-finished event once progress
 * passes a threshold fraction of the maximum. resume(videoId) loads the threshold from
 * VideoTaskManager and the per-video finished flag from VideoDataListActivity.mVideoTaskMap, and
 * moves a guideline to mark the threshold. setMax turns that fraction into an absolute tick, and
 * setProgress checks each update against it. success, failed and pause let the player hide the
 * marker, allow another attempt, or reset the bar.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.selsano.www.databinding.ViewShortVideoProgressBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.activity.VideoDataListActivity
import com.selsano.www.manager.VideoTaskManager
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class ShortVideoProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mVideoId: Long = 0L
    /**
     * Fraction of max, clamped to 0..1, at which the task counts as done; 0 until setData reads
     * it.
     */
    private var mThreshold: Float = 0f
    /**
     * Absolute threshold, max times mThreshold truncated. setMax computes it with the threshold at
     * that moment, so calling setMax before resume leaves it 0 unless setData(true) recomputes it.
     */
    private var mTick = 0
    /**
     * Stops the event from being posted twice for one video; failed() and setData reset it.
     */
    private var mIsFinish = false

    private val mBinding: ViewShortVideoProgressBinding by lazy {
        ViewShortVideoProgressBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reading mBinding here forces the lazy inflation during construction.
     */
    init {
        mBinding.root.isVisible = true
    }

    fun init() {}

    fun getMax(): Int {
        return mBinding.viewProgress.max
    }

    fun setMax(max: Int) {
        mBinding.viewProgress.max = max
        mTick = (max * mThreshold).toInt()
    }

    fun getProgress(): Int {
        return mBinding.viewProgress.progress
    }

    fun setProgress(progress: Int) {
        val max = getMax()
        val clamp = MathUtils.clamp(progress, 0, max)
        mBinding.viewProgress.progress = clamp
        if (!VideoTaskManager.instance().isFinish() && !mIsFinish) {
            // Fires only when 1000 <= mTick <= progress. Example: max 15000 and threshold 0.6 give
            // tick 9000, so progress of 9000 or more finishes; max 1500 and threshold 0.5 give
            // tick 750, which never fires.
            if (mTick in 1000..progress) {
                setFinish()
            }
        }
    }

    private fun setFinish() {
        if (mIsFinish) return
        // Set before the id check, so a missing id also blocks later attempts until failed() or
        // the next setData.
        mIsFinish = true
        if (mVideoId <= 0L) {
            LogUtils.debug(TAG, "mVideoId <= 0")
            ToastUtils.debugShow("VideoId <= 0")
            return
        }
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.VIDEO_TASK_FINISH, mVideoId))
    }

    fun setData(isSp: Boolean) {
        // When the daily task is already done, the thumb is hidden and the threshold, flag and
        // guideline keep their earlier values.
        if (VideoTaskManager.instance().isFinish()) {
            LogUtils.debug(TAG, "resume videoId：$mVideoId，已完成每日任务")
            mBinding.ivThumb.isInvisible = true
            return
        }
        val threshold = VideoTaskManager.instance().getThreshold()
        mThreshold = threshold.coerceIn(0F, 1F)
        val map = VideoDataListActivity.mVideoTaskMap
        mIsFinish = map[mVideoId] == true
        LogUtils.debug(TAG, "resume videoId：$mVideoId，threshold：$mThreshold，finish：$mIsFinish")
        mBinding.guideline.apply {
            val layoutParams = layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.guidePercent = mThreshold
                setLayoutParams(layoutParams)
            }
        }
        if (isSp) {
            mTick =  (getMax() * mThreshold).toInt()
        }
        // Checks the raw threshold, so a negative value from the manager also hides the thumb,
        // even though mThreshold was clamped to 0.
        if (mIsFinish || threshold <= 0F) {
            mBinding.ivThumb.isInvisible = true
        } else {
            mBinding.ivThumb.isVisible = true
        }
    }

    fun resume(videoId: Long) {
        mVideoId = videoId
        setData(false)
    }

    fun pause() {
        LogUtils.debug(TAG, "pause videoId：$mVideoId")
        // Progress 0 can never reach a tick of 1000 or more, so pausing never posts the event.
        setProgress(0)
    }

    fun destroy(isSp: Boolean) {
        if (isSp) {
            LogUtils.debug(TAG, "destroy videoId：$mVideoId")
        }
    }

    fun success() {
        LogUtils.debug(TAG, "success videoId：$mVideoId")
        mBinding.ivThumb.isInvisible = true
    }

    fun failed() {
        LogUtils.debug(TAG, "failed videoId：$mVideoId")
        mIsFinish = false
    }


    companion object {
        const val TAG = "UserTaskProgressView"
    }
}
