/*
 * Builds a two-page ViewPager of video specials fragments with a MagicIndicator tab strip above
 * it. The constructor works out a context and a fragment manager from the host, then creates the
 * page fragments, the navigator and the pager adapter. It binds the indicator and the pager so
 * that each follows the other. Tab clicks move the pager, page changes reach the optional
 * listener, and destroy() detaches that listener again.
 */
package com.selsano.www.tab

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.selsano.www.R
import com.selsano.www.home.fragment.VideoSpecialsFragment1
import com.selsano.www.home.fragment.VideoSpecialsFragment2
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.DrawableIndicator

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class VideoSpecialsTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) {

    companion object {
        const val TAG = "VideoSpecialsTab"
    }

    /**
     * Kept after init so callers can reach the page fragments directly; both stay null if init
     * returned early.
     */
    var mTab1: VideoSpecialsFragment1? = null
    var mTab2: VideoSpecialsFragment2? = null
    var mTabAdapter: CustomNavigatorAdapter? = null
    /**
     * List order fixes page positions: index 0 is mTab1 and index 1 is mTab2.
     */
    var mFragments: MutableList<Fragment> = mutableListOf()

    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        // Only a FragmentActivity or a Fragment gets a context and manager; any other value leaves
        // both null, so init builds nothing.
        when (activityOrFragment) {
            is FragmentActivity -> {
                mContext = activityOrFragment
                mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            }

            is Fragment -> {
                // A Fragment with no context yet makes init return before anything is built.
                mContext = activityOrFragment.context
                // childFragmentManager nests the page fragments under the host fragment rather
                // than the activity.
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        mContext ?: return
        fragmentManager ?: return
        mTab1 = VideoSpecialsFragment1.newInstance()
        mTab2 = VideoSpecialsFragment2.newInstance()
        mFragments = mutableListOf(mTab1!!, mTab2!!)
        tabIndicator.setNavigator(getCommonNavigator())
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
        // A limit equal to the page count (2) keeps both pages alive while the user swipes between
        // them.
        tabViewPager.offscreenPageLimit = mFragments.size
        // Binding forwards pager scrolling and selection to the indicator, so its highlight
        // follows swipes.
        ViewPagerHelper.bind(tabIndicator, tabViewPager)
        onPageChangeListener?.let {
            tabViewPager.addOnPageChangeListener(it)
        }
        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // Gives the listener a selection for the first page without any swipe or tab click.
        if (onPageSelected) {
            this.onPageSelected(0)
        }
    }

    private fun getCommonNavigator(): CommonNavigator {
        val titles = MagicTabUtils.getVideoSpecialsIcon()
        val commonNavigator = CommonNavigator(mContext!!)

        // The indicator drawable is drawn at 66 by 17 with offset (0, 2), accelerating out of one
        // tab and decelerating into the next.
        val indicator =
            DrawableIndicator.Builder(mContext!!)
                .mode(2)
                .drawable(ContextCompat.getDrawable(mContext!!, R.mipmap.ic_video_specials_indicator))
                .size(66f, 17f)
                .offset(0f, 2f)
                .startInterpolator(AccelerateInterpolator())
                .endInterpolator(DecelerateInterpolator(1.6f))
                .build()
        // A tab click calls setCurrentItem(index, false), which jumps without animation; the
        // pager's change then reaches the indicator through the bind in init.
        mTabAdapter = CustomNavigatorAdapter.Builder()
            .mode(1)
            .titles(titles)
            .size(82f, 34f)
            .padding(1f, 0f, 1f, 0f)
            .indicator(indicator)
            .listener { index ->
                setCurrentItem(index, false)
            }
            .build()
        commonNavigator.adapter = mTabAdapter
        return commonNavigator
    }

    fun getCurrentItem(): Int {
        return tabViewPager.currentItem
    }

    /**
     * Assigning the property leaves smooth scrolling to the ViewPager's default; use the
     * two-argument form to choose it.
     */
    fun setCurrentItem(position: Int) {
        tabViewPager.currentItem = position
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        tabViewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Only forwards to the listener and does not move the pager, so getCurrentItem() may report a
     * different page.
     */
    fun onPageSelected(position: Int) {
        onPageChangeListener?.onPageSelected(position)
    }

    /**
     * Nothing in this class calls this, so the owner must call it to detach the listener added in
     * init.
     */
    fun destroy() {
        LogUtils.debug(TAG, "destroy")
        onPageChangeListener?.let {
            tabViewPager.removeOnPageChangeListener(it)
        }
    }

}
