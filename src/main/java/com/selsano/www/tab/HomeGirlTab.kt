/*
 * Builds a two-page swipeable tab section, with the girl recommend page first and the near page
 * second, under a title strip kept in step with the ViewPager. The constructor resolves the host's
 * context and fragment manager, observes its lifecycle and then runs init. init creates the pages,
 * sets the navigator and adapter, and binds the indicator to the pager. Title taps jump to pages
 * through setCurrentItem. An optional listener is attached during setup and removed in onDestroy.
 */
package com.selsano.www.tab

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.selsano.www.R
import com.selsano.www.home.fragment.BoyNearFragment
import com.selsano.www.home.fragment.GirlRecommendFragment
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.DrawableIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Only a FragmentActivity or a Fragment is recognised as the host. Anything else skips all setup,
 * leaving every page field null and mFragments empty.
 */
class HomeGirlTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {
    companion object {
        const val TAG = "HomeGirlTab"
    }

    /**
     * Null when the host is a Fragment that is not yet attached, which makes init a no-op.
     */
    var mContext: Context? = null
    var mGirlRecommendFragment: GirlRecommendFragment? = null
    var mBoyNearFragment: BoyNearFragment? = null
    var mFragmentManager: FragmentManager? = null
    var mFragments: MutableList<Fragment> = mutableListOf()
    var mTabAdapter: CustomNavigatorAdapter? = null

    init {
        when (activityOrFragment) {
            is FragmentActivity -> {
                this.mContext = activityOrFragment
                activityOrFragment.lifecycle.addObserver(this)
                this.mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            }
            is Fragment -> {
                // The fragment's context is read at construction time, so creating this before the
                // fragment is attached yields no pages.
                this.mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                this.mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        init(mFragmentManager)
    }

    /**
     * Does nothing unless both the context and the manager were found.
     */
    private fun init(fragmentManager: FragmentManager?) = mContext?.let {
        fragmentManager?.let { fm ->
            mGirlRecommendFragment = GirlRecommendFragment.newInstance()
            mBoyNearFragment = BoyNearFragment.newInstance()
            mFragments = mutableListOf(
                mGirlRecommendFragment!!,
                mBoyNearFragment!!
            )
            tabIndicator.navigator = getCommonNavigator()
            tabViewPager.adapter = BaseFragmentStatePagerAdapter(fm, mFragments)
            // With the limit set to the page count, here 2, both pages are kept alive across
            // switches.
            tabViewPager.offscreenPageLimit = mFragments.size
            ViewPagerHelper.bind(tabIndicator, tabViewPager)
            this.onPageChangeListener?.let { listener ->
                tabViewPager.addOnPageChangeListener(listener)
            }
            LogUtils.debug(TAG, "init onPageSelected：${onPageSelected}")
            // When the flag is set, page 0 is reported to the listener at once, without waiting
            // for a swipe.
            if (onPageSelected) {
                onPageSelected(0)
            }
        }
    }

    /**
     * 顶部指示Tab
     */
    private fun getCommonNavigator(): CommonNavigator = CommonNavigator(mContext!!).apply {
        // Titles map to pages by index through the click listener below, so they must follow the
        // order of mFragments: recommend first, near second.
        val titles = MagicTabUtils.getHomeGirlTab()
        val indicator = DrawableIndicator.Builder(mContext!!).mode(2)
            .drawable(ContextCompat.getDrawable(mContext!!, R.mipmap.img_xuanze))
            .size(48f, 10f)
            .offset(0f, 8f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()
        // A tapped title switches pages immediately, with smoothScroll set to false. The adapter
        // is also kept in mTabAdapter.
        mTabAdapter = CustomNavigatorAdapter.Builder()
            .mode(0)
            .titles(titles)
            .textSize(20f)
            .textBold(Typeface.BOLD or Typeface.ITALIC)
            .normalColor(ContextCompat.getColor(mContext!!, com.fenlenia.comm.R.color.color_subtitle))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_title))
            .padding(7f, 0f, 7f, 0f)
            .minScale(0.75f)
            .indicator(indicator)
            .listener { index -> setCurrentItem(index, false) }
            .build()
        adapter = mTabAdapter
    }

    fun getCurrentItem(): Int = tabViewPager.currentItem

    fun setCurrentItem(position: Int) {
        tabViewPager.setCurrentItem(position)
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        tabViewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Forwards the position to the listener only; the pager's current item is unchanged.
     */
    fun onPageSelected(position: Int) {
        onPageChangeListener?.onPageSelected(position)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        // Removing the listener here stops the pager from calling it after the host's lifecycle
        // has ended.
        onPageChangeListener?.let { tabViewPager.removeOnPageChangeListener(it) }
    }
}
