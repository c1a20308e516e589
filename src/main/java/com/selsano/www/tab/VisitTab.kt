/*
 * Builds a two-page ViewPager of visit fragments with a text tab strip and a line indicator above
 * it. The constructor takes a context and fragment manager from the host activity or fragment and
 * registers itself as an observer of that host's lifecycle. init then creates the fragments,
 * navigator and adapter and binds indicator and pager together. Tab clicks move the pager and page
 * changes reach the optional listener. When the host is destroyed, onDestroy removes that
 * listener.
 */
package com.selsano.www.tab

import android.content.Context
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
import com.selsano.www.mine.fragment.VisitFragment1
import com.selsano.www.mine.fragment.VisitFragment2
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.LineIndicator

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class VisitTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {

    companion object {
        const val TAG = "VisitTab"
    }

    /**
     * Kept so callers can reach the page fragments; both stay null when init returns early.
     */
    var mTab1: VisitFragment1? = null
    var mTab2: VisitFragment2? = null
    var mTabAdapter: CustomNavigatorAdapter? = null
    var mFragments: MutableList<Fragment> = mutableListOf()

    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        // Any other host type skips both lifecycle registration and setup, so the tab stays inert.
        when (activityOrFragment) {
            is FragmentActivity -> {
                mContext = activityOrFragment
                // Observing the host lifecycle lets onDestroy detach the page listener without the
                // caller having to do it.
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            }

            is Fragment -> {
                // The context is null if the fragment is not yet attached, and init then returns
                // without building pages.
                mContext = activityOrFragment.context
                // This observes the fragment's own lifecycle, not its view's, so cleanup follows
                // the fragment itself.
                activityOrFragment.lifecycle.addObserver(this)
                // The child manager keeps the pages nested under the host fragment.
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        mContext ?: return
        fragmentManager ?: return

        mTab1 = VisitFragment1.newInstance()
        mTab2 = VisitFragment2.newInstance()
        // The order fixes positions: VisitFragment1 is page 0 and VisitFragment2 is page 1.
        mFragments = mutableListOf(mTab1!!, mTab2!!)
        tabIndicator.setNavigator(getCommonNavigator())
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
        // Setting the limit to the page count (2) keeps both pages alive while the user switches
        // between them.
        tabViewPager.offscreenPageLimit = mFragments.size
        // Links the pager's scrolling and selection to the indicator so the line tracks swipes.
        ViewPagerHelper.bind(tabIndicator, tabViewPager)
        onPageChangeListener?.let {
            tabViewPager.addOnPageChangeListener(it)
        }
        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // Gives the listener a selection for page 0 once, directly, without any swipe or tab
        // click.
        if (onPageSelected) {
            this.onPageSelected(0)
        }
    }

    private fun getCommonNavigator(): CommonNavigator {
        val titles = MagicTabUtils.getVisitTab()
        val commonNavigator = CommonNavigator(mContext!!)

        // A single-colour line of 20 by 3 with corner radius 2 and offset (0, 4), accelerating out
        // of one tab and decelerating into the next.
        val indicator = LineIndicator.Builder(mContext!!)
            .mode(2)
            .colors(ContextCompat.getColor(mContext!!, R.color.color_FFAB7AF6))
            .size(20f, 3f)
            .radius(2f)
            .offset(0f, 4f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()
        // Text tabs are size 16 with separate normal and selected colours from resources and 18 of
        // horizontal padding; a click calls setCurrentItem(index, false) to jump without
        // animation.
        mTabAdapter = CustomNavigatorAdapter.Builder()
            .mode(0)
            .titles(titles)
            .textSize(16f)
            .textBold(3)
            .normalColor(ContextCompat.getColor(mContext!!, R.color.color_FF8C8C8C))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_FF262626))
            .padding(18f, 0f, 18f, 0f)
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
     * The property setter leaves animation to the ViewPager's default; the overload below chooses
     * it explicitly.
     */
    fun setCurrentItem(position: Int) {
        tabViewPager.currentItem = position
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        tabViewPager.setCurrentItem(position, smoothScroll)
    }

    /**
     * Notifies only the listener and does not change the pager's current page.
     */
    fun onPageSelected(position: Int) {
        onPageChangeListener?.onPageSelected(position)
    }

    /**
     * The host lifecycle calls this when it is destroyed; it removes the listener that init added,
     * so no manual destroy call is needed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        onPageChangeListener?.let {
            tabViewPager.removeOnPageChangeListener(it)
        }
    }

}
