/*
 * Shows a countdown whose progress bar runs from a notice time up to a total, with a label giving
 * the seconds left. init must supply the activity first, because setData does nothing without it.
 * setData either hides the view or shows it and starts a one-second ticker on the activity's
 * lifecycleScope that advances mStartTime, refreshes the bar and the label, and hides the view
 * when it finishes. A new setData cancels the previous ticker, so only one countdown runs.
 */
package com.selsano.www.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selsano.www.databinding.ViewCallTask2Binding
import com.selsano.www.message.bean.MsgCallTaskBean
import com.selsano.www.utils.Time2Utils
import com.fenlenia.comm.utils.LogUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CallTaskView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mViewBinding: ViewCallTask2Binding? = null
    private var mStartTime: Int = 0     //开始的秒
    private var mTotalTime: Int = 0     //总秒
    private var mJob: Job? = null
    private var mActivity: FragmentActivity? = null

    init {
        mViewBinding = ViewCallTask2Binding.inflate(LayoutInflater.from(context),this,true)
    }

    fun init(activity: FragmentActivity) {
        mActivity = activity
    }

    fun setData(data: MsgCallTaskBean?) {
        mActivity?.let { activity ->
            if (data != null && data.total > 0 && data.noticeTime < data.total) {
                visibility = View.VISIBLE

                mTotalTime = data.total
                mStartTime = data.noticeTime
                val time = (mTotalTime - mStartTime)
                mViewBinding?.progressView?.setMaxProgress(mTotalTime)
                mViewBinding?.progressView?.setProgress(mStartTime)
                mViewBinding?.progressView?.update(mStartTime)
                setTime()
                // Stops any earlier countdown so that two jobs never increment mStartTime
                // together.
                cancel()
                // Running on the activity's lifecycleScope ends the countdown when the activity is
                // destroyed and updates the views on the main thread.
                mJob = activity.lifecycleScope.launch {
                    LogUtils.debug(TAG,"launch before")
                    for (i in 0 until time) {
                        delay(1_000)

                        mStartTime++
                        LogUtils.debug(TAG,"mStartTime：$mStartTime")

                        mViewBinding?.progressView?.update(mStartTime)
                        setTime()

                    }
                    LogUtils.debug(TAG,"launch after")

                    // Reached only when the loop completes; a cancelled job stops at delay and
                    // leaves the visibility unchanged.
                    visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
        }

    }

    private fun cancel() {
        mJob?.cancel()
        mJob = null
    }

    private fun setTime() {
        // Counts down from total minus notice time to zero, since mStartTime is incremented once
        // per tick.
        val remainingSeconds = (mTotalTime - mStartTime)

        mViewBinding?.tvTime?.setText(Time2Utils.getInstance().secondToTimeString(remainingSeconds.toLong(), 3))

    }

    companion object {
        private const val TAG = "CallTaskView2"
    }
}
