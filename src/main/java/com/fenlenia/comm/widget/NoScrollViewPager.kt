/*
 * ViewPager whose swiping is off by default; while noScroll is true it neither intercepts nor
 * handles touches, so children still get them, and setNoScroll(false) restores paging.
 */
package com.fenlenia.comm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : ViewPager(context, attrs){

    /**
     * 是否禁止页面滚动
     */
    private var noScroll = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (noScroll) false else super.onInterceptTouchEvent(ev)
    }

    fun setNoScroll(noScroll: Boolean) { this.noScroll = noScroll }
}
