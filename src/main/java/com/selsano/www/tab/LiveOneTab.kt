/*
 * Sets up a single-page live tab: a MagicIndicator title bar with a drawable indicator, bound to a
 * ViewPager that holds one LiveDataFragment. The constructor resolves a Context and
 * FragmentManager from the host activity or fragment, registers itself as a lifecycle observer,
 * and runs init once. init creates the fragment, the navigator, the adapter and the binding, and
 * attaches the optional page listener. onDestroy removes that listener again.
 */
package com.selsano.www.tab

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

import com.selsano.www.R
import com.selsano.www.live.fragment.LiveDataFragment
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.DrawableIndicator

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LiveOneTab(
    activityOrFragment: Any,
    tabIndicator: MagicIndicator,
    tabViewPager: ViewPager,
    onPageSelected: Boolean = false,
    onPageChangeListener: OnSimplePageChangeListener? = null
) :
    DefaultLifecycleObserver {

    companion object {
        const val TAG = "LiveOneTab"
    }

    val tabIndicator: MagicIndicator
    val tabViewPager: ViewPager
    val onPageSelected: Boolean
    val onPageChangeListener: OnSimplePageChangeListener?

    var mTabAdapter: CustomNavigatorAdapter? = null
    var mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Created in init only when both a Context and a FragmentManager were found.
     */
    var mLiveDataFragment: LiveDataFragment? = null

    /**
     * Stays null for a Fragment host that is not attached yet, or for a host of any other type. In
     * either case init builds nothing.
     */
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        this.tabIndicator = tabIndicator
        this.tabViewPager = tabViewPager
        this.onPageSelected = onPageSelected

        this.onPageChangeListener = onPageChangeListener

        when (activityOrFragment) {
            is FragmentActivity -> {
                mContext = activityOrFragment
                // The observer registration is what makes onDestroy below run with the host's
                // lifecycle.
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            }
            is Fragment -> {
                mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                // Using the child manager scopes the live page to the host fragment.
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        // Called exactly once, from the constructor. A skipped setup, such as a null context, is
        // never retried.
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        if (mContext != null && fragmentManager != null) {

            mLiveDataFragment = LiveDataFragment.newInstance()
            mFragments = mutableListOf(mLiveDataFragment!!)
            tabIndicator.navigator = getCommonNavigator()
            tabViewPager.adapter =
                BaseFragmentStatePagerAdapter(fragmentManager, mFragments);
            // With one page this limit is 1. It has no visible effect, but it keeps the pattern
            // used by the multi-page tabs.
            tabViewPager.offscreenPageLimit = mFragments.size
            ViewPagerHelper.bind(tabIndicator, tabViewPager)
            if (onPageChangeListener != null) {
                tabViewPager.addOnPageChangeListener(onPageChangeListener!!)
            }
            LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
            // The pager does not report its first page on adapter assignment, so this optional
            // call tells the listener about page 0.
            if (onPageSelected) {
                onPageSelected(0)
            }
        }
    }

    /**
     * The indicator is a fixed 48x10 image offset 8 below the title. Titles are size 20 with 7
     * units of side padding, and tapping a title jumps there without animation. The adapter is
     * kept in mTabAdapter.
     */
    private fun getCommonNavigator(): CommonNavigator {
        val titles: Array<String> = MagicTabUtils.getLiveOneTab()
        val commonNavigator: CommonNavigator = CommonNavigator(mContext!!)

        val lineIndicator: IPagerIndicator = DrawableIndicator.Builder(mContext!!)
            .mode(2)
            .drawable(ContextCompat.getDrawable(mContext!!, R.mipmap.img_xuanze))
            .size(48f, 10f)
            .offset(0f, 8f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()

        mTabAdapter = CustomNavigatorAdapter.Builder()
            .mode(LinearLayout.SHOW_DIVIDER_NONE)
            .titles(titles)
            .textSize(20f)
            .textBold(3)
            .normalColor(ContextCompat.getColor(mContext!!, com.fenlenia.comm.R.color.color_subtitle))
            .selectedColor(ContextCompat.getColor(mContext!!, 2131099891))
            .padding(7f, 0f, 7f, 0f)
            .minScale(0.75F)
            .indicator(lineIndicator)
            .listener { i ->
                setCurrentItem(i, false)
            }
            .build()
        commonNavigator.adapter = mTabAdapter
        return commonNavigator
    }

    fun getCurrentItem(): Int {
        return tabViewPager.currentItem
    }

    fun setCurrentItem(index: Int) {
        tabViewPager.currentItem = index
    }

    fun setCurrentItem(index: Int, smoothScroll: Boolean) {
        tabViewPager.setCurrentItem(index, smoothScroll)
    }


    /**
     * Forwards to the external listener only. The pager position is left untouched.
     */
    fun onPageSelected(position: Int) {
        val listener = onPageChangeListener
        if (listener != null) listener.onPageSelected(position)
    }

    /**
     * Undoes the addOnPageChangeListener from init, so the pager no longer calls back into the
     * destroyed host's listener.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        val listener = onPageChangeListener
        if (listener != null) {
            tabViewPager.removeOnPageChangeListener(listener)
        }
    }

}
