/*
 * Builds a three-page swipeable tab section (recommend, video, near) with a title strip above a
 * ViewPager that stays in step with it. The constructor takes a context and fragment manager from
 * the host and registers for the host's lifecycle, then calls init. init creates the pages,
 * installs the navigator and adapter, and binds indicator and pager together. Tapping a title
 * moves the pager through setCurrentItem. An optional page listener is attached during setup and
 * detached when the host is destroyed.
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
import com.selsano.www.home.fragment.BoyRecommendFragment
import com.selsano.www.home.fragment.VideoDataFragment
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
 * The host must be a FragmentActivity or a Fragment. Any other object leaves the context and
 * fragment manager null, so init builds nothing.
 */
class HomeBoyTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {
    companion object {
        const val TAG = "HomeBoyTab"
    }

    /**
     * For a Fragment host this is that fragment's current context, which is null when the fragment
     * is not attached; in that case no pages are created.
     */
    var mContext: Context? = null
    var mBoyRecommendFragment: BoyRecommendFragment? = null
    var mVideoDataFragment: VideoDataFragment? = null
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
                this.mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                // A fragment host hands its child manager to the adapter, so the pages live under
                // that fragment rather than under the activity.
                this.mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        init(mFragmentManager)
    }

    /**
     * Runs only when both the context and the manager are non-null; the value of the expression is
     * not used.
     */
    private fun init(fragmentManager: FragmentManager?) = mContext?.let {
        fragmentManager?.let { fm ->
            mBoyRecommendFragment = BoyRecommendFragment.newInstance()
            mVideoDataFragment = VideoDataFragment.newInstance()
            mBoyNearFragment = BoyNearFragment.newInstance()
            mFragments = mutableListOf(
                mBoyRecommendFragment!!,
                mVideoDataFragment!!,
                mBoyNearFragment!!
            )
            tabIndicator.navigator = getCommonNavigator()
            tabViewPager.adapter = BaseFragmentStatePagerAdapter(fm, mFragments)
            // The limit equals the page count, here 3, so every page stays created while the user
            // moves between tabs.
            tabViewPager.offscreenPageLimit = mFragments.size
            // Links the pager's scrolling and selection to the indicator so the highlight follows
            // swipes.
            ViewPagerHelper.bind(tabIndicator, tabViewPager)
            this.onPageChangeListener?.let { listener ->
                tabViewPager.addOnPageChangeListener(listener)
            }
            LogUtils.debug(TAG, "init onPageSelected：${onPageSelected}")
            // When the flag is set, the listener is told at once that page 0 is selected, without
            // waiting for a swipe.
            if (onPageSelected) {
                onPageSelected(0)
            }
        }
    }

    /**
     * 顶部指示Tab
     */
    private fun getCommonNavigator(): CommonNavigator = CommonNavigator(mContext!!).apply {
        // The click listener below uses tab index i as page index i, so the titles must be in the
        // same order as mFragments.
        val titles = MagicTabUtils.getHomeBoyTab()
        val indicator = DrawableIndicator.Builder(mContext!!).mode(2)
            .drawable(ContextCompat.getDrawable(mContext!!, R.mipmap.img_xuanze))
            .size(48f, 10f)
            .offset(0f, 8f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()
        // Stored in mTabAdapter as well as set on the navigator; a tapped title jumps straight to
        // its page without smooth scrolling.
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
     * Only notifies the listener and never moves the pager; a caller that wants both must also
     * call setCurrentItem.
     */
    fun onPageSelected(position: Int) {
        onPageChangeListener?.onPageSelected(position)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        // Detaches the listener so the pager stops calling it after the host is destroyed; the
        // pages and adapter are left in place.
        onPageChangeListener?.let { tabViewPager.removeOnPageChangeListener(it) }
    }
}
