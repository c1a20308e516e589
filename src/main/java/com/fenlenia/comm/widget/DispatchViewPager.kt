/*
 * ViewPager that offers every touch event to an optional listener before normal dispatch; when the
 * listener returns true, the pager neither scrolls nor passes the event to its children.
 */
package com.fenlenia.comm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 触摸事件先交给监听器处理，监听器消费后不再继续分发
 */
class DispatchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var mListener: OnDispatchTouchListener? = null

    /**
     * An exception from the base handling is swallowed and the event is reported as unhandled.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        try {
            // A listener exception is ignored, and the event then falls through to normal
            // dispatch.
            if (mListener?.onTouchEvent(ev) == true) {
                return true
            }
        } catch (e: Exception) {

        }
        return super.dispatchTouchEvent(ev)
    }

    fun setOnDispatchTouchListener(listener: OnDispatchTouchListener?) {
        this.mListener = listener
    }

    interface OnDispatchTouchListener {
        fun onTouchEvent(ev: MotionEvent): Boolean
    }
}
