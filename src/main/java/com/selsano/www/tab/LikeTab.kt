/*
 * Builds a two-page like-list tab strip: a MagicIndicator title bar bound to a ViewPager whose
 * pages are MineLikeFragment instances. The first extra constructor argument picks the pair of
 * like types, and the chosen number also selects the tab titles. The constructor finds a Context
 * and FragmentManager from the host activity or fragment, registers itself as a lifecycle
 * observer, and then runs init once. init sets up fragments, navigator, pager adapter, binding and
 * the optional page listener, in that order. onDestroy detaches that listener again.
 */
package com.selsano.www.tab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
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
import com.selsano.www.enums.LikeType
import com.selsano.www.mine.fragment.MineLikeFragment
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.BadgeRule
import com.fenlenia.indicator.utils.LineIndicator

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * The host must be a FragmentActivity or a Fragment. objects is an open list of extras, and only
 * its first entry is read.
 */
class LikeTab(
    activityOrFragment: Any,
    tabIndicator: MagicIndicator,
    tabViewPager: ViewPager,
    onPageSelected: Boolean = false,
    onPageChangeListener: OnSimplePageChangeListener? = null,
    vararg objects: Any
) :
    DefaultLifecycleObserver {

    companion object {
        const val TAG = "LikeTab"
    }

    val tabIndicator: MagicIndicator
    val tabViewPager: ViewPager
    val onPageSelected: Boolean
    val objects: Array<out Any>
    val onPageChangeListener: OnSimplePageChangeListener?

    var mTabAdapter: CustomNavigatorAdapter? = null
    /**
     * Replaced wholesale in init, and its size also sets the pager's offscreen limit. If no branch
     * matches, it stays empty.
     */
    var mFragments: MutableList<Fragment> = mutableListOf()
    /**
     * Only one of the two pairs below is ever filled, depending on whether the index was 0 or 2.
     */
    var mMyLikeFragment1: MineLikeFragment? = null
    var mMyLikeFragment2: MineLikeFragment? = null
    var mLikeMeFragment1: MineLikeFragment? = null
    var mLikeMeFragment2: MineLikeFragment? = null

    /**
     * For a Fragment host this is null when the fragment is not yet attached, and then init does
     * nothing at all.
     */
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        this.tabIndicator = tabIndicator
        this.tabViewPager = tabViewPager
        this.onPageSelected = onPageSelected
        this.objects = objects

        this.onPageChangeListener = onPageChangeListener

        // A host of any other type matches neither branch. Context and manager stay null, no
        // observer is added, and init becomes a no-op.
        when (activityOrFragment) {
            is FragmentActivity -> {
                mContext = activityOrFragment
                // Registering here is what lets onDestroy run and remove the page listener when
                // the host is destroyed.
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            }
            is Fragment -> {
                mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                // The child manager keeps the pages nested under the host fragment instead of
                // beside it in the activity.
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        if (mContext != null && fragmentManager != null) {
            // The first extra argument selects which pair of like lists is shown
            if (objects.isEmpty()) return;
            val indexOrTab = objects[0]
            // A missing or non-Int first extra leaves the strip completely unset: no navigator, no
            // adapter.
            if (indexOrTab !is Int) return;
            // 0 selects the "my like" pair and 2 the "like me" pair. Any other Int still gets a
            // navigator for that number and an adapter over an empty list.
            when (indexOrTab) {
                0 -> {
                    mMyLikeFragment1 = MineLikeFragment.newInstance(LikeType.TYPE_MY_LIKE)
                    mMyLikeFragment2 = MineLikeFragment.newInstance(LikeType.TYPE_MY_SUPER_LIKE)
                    mFragments = mutableListOf(mMyLikeFragment1!!, mMyLikeFragment2!!)
                }
                2 -> {
                    mLikeMeFragment1 = MineLikeFragment.newInstance(LikeType.TYPE_LIKE_ME)
                    mLikeMeFragment2 = MineLikeFragment.newInstance(LikeType.TYPE_SUPER_LIKE_ME)
                    mFragments = mutableListOf(mLikeMeFragment1!!, mLikeMeFragment2!!)
                }
            }
            tabIndicator.navigator = getCommonNavigator(indexOrTab)
            tabViewPager.adapter =
                BaseFragmentStatePagerAdapter(fragmentManager, mFragments);
            // With two pages a limit of 2 keeps both fragments alive, so swiping back does not
            // recreate the other list.
            tabViewPager.offscreenPageLimit = mFragments.size
            // Binding relays the pager's scroll and selection events to the indicator, so the
            // title bar follows swipes.
            ViewPagerHelper.bind(tabIndicator, tabViewPager)
            if (onPageChangeListener != null) {
                tabViewPager.addOnPageChangeListener(onPageChangeListener!!)
            }
            LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
            // Setting an adapter does not report the initial page as selected. The flag lets the
            // caller have page 0 announced to its listener right away.
            if (onPageSelected) {
                onPageSelected(0)
            }
        }
    }

    /**
     * Builds the title bar for the given type. It uses a rounded 20x3 line indicator and a top-end
     * badge style, and it stores the resulting adapter in mTabAdapter as a side effect.
     */
    private fun getCommonNavigator(type: Int): CommonNavigator {
        val titles: Array<String> = MagicTabUtils.getLikeTab(type)
        val commonNavigator: CommonNavigator = CommonNavigator(mContext!!)

        val lineIndicator: IPagerIndicator = LineIndicator.Builder(mContext!!)
            .mode(2)
            .colors(ContextCompat.getColor(mContext!!, 2131099767))
            .size(20f, 3f)
            .radius(2f)
            .offset(0f, 4f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()

        val badgeRule: BadgeRule = BadgeRule.Builder()
            .mode(2)
            .height(14f)
            .textSize(10f)
            .textColor(Color.WHITE)
            .background(2131230847)
            .gravity(Gravity.END or Gravity.TOP)
            .offset(8f, 0f)
            .build()

        mTabAdapter = CustomNavigatorAdapter.Builder()
            .mode(LinearLayout.SHOW_DIVIDER_NONE)
            .titles(titles)
            .textSize(16f)
            .textBold(3)
            .normalColor(ContextCompat.getColor(mContext!!, R.color.color_FF8C8C8C))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_FF262626))
            .padding(18f, 0f, 18f, 0f)
            .indicator(lineIndicator)
            .badge(badgeRule)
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
     * Only notifies the external listener. It does not move the pager, so the position passed may
     * differ from currentItem.
     */
    fun onPageSelected(position: Int) {
        val listener = onPageChangeListener
        if (listener != null) listener.onPageSelected(position)
    }

    /**
     * Removes the listener that init added to the pager. If none was given there is nothing to
     * undo.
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
