/*
 * Holds one shared set of video task progress values: current, total, threshold and a finish flag.
 * `setData` overwrites all four together, and only `current` can be set on its own.
 */
package com.selsano.www.manager

import kotlin.LazyThreadSafetyMode

class VideoTaskManager {

    companion object {

        private val instance: VideoTaskManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoTaskManager()
        }

        fun instance(): VideoTaskManager = instance
    }

    private var mCurrent = 0
    private var mTotal = 0
    private var mThreshold = 0f
    private var mFinish = false


    var current: Int
        get() = mCurrent
        set(value){
            mCurrent = value
        }

    fun getTotal() = mTotal

    fun getThreshold() = mThreshold

    fun isFinish() = mFinish


    /**
     * Any argument left out resets that field, so calling with no arguments clears all four
     * values.
     */
    fun setData(
        current: Int = 0,
        total: Int = 0,
        threshold: Float = 0.0f,
        finish: Boolean = false,
    ){
        mCurrent = current
        mTotal = total
        mThreshold = threshold
        mFinish = finish
    }
}
