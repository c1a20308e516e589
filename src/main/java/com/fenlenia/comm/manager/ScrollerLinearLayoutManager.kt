/*
 * Linear layout manager whose smooth scrolls align the target item according to a fixed type, and
 * which reports each completed layout pass to an optional callback. smoothScrollToPosition builds
 * a new scroller on every call.
 */
package com.fenlenia.comm.manager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * type 1 aligns the target with the end edge, -1 with the start edge, and any other value uses the
 * scroller's nearest-edge mode.
 */
class ScrollerLinearLayoutManager(context: Context, private val type: Int) : LinearLayoutManager(context) {


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                if (orientation == RecyclerView.VERTICAL) {
                    return when (type) {
                        1   -> 1
                        -1  -> -1
                        else -> 0
                    }
                }
                // On the cross axis the default preference applies, so type only affects the
                // layout's own orientation.
                return super.getVerticalSnapPreference()
            }

            override fun getHorizontalSnapPreference(): Int {
                if (orientation == RecyclerView.HORIZONTAL) {
                    return when (type) {
                        1   -> 1
                        -1  -> -1
                        else -> 0
                    }
                }
                return super.getHorizontalSnapPreference()
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    fun interface OnCallBack {
        fun onLayoutCompleted()
    }

    private var mCallback: OnCallBack? = null

    fun setCallback(callback: OnCallBack?) {
        mCallback = callback
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Runs after super so the callback sees the finished layout; it fires on every pass, not
        // only the first.
        mCallback?.onLayoutCompleted()
    }
}
