/*
 * Builds a two-tab pager with a line-style indicator for guard lists, hosted by either a
 * FragmentActivity or a Fragment. Construction picks the host's context and fragment manager,
 * observes the host lifecycle and runs init. init creates the pages, installs the navigator and
 * adapter, binds the indicator to the pager and attaches the optional listener. onDestroy detaches
 * that listener again when the host goes away.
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
import com.selsano.www.mine.fragment.GuardExpiredFragment
import com.selsano.www.mine.fragment.GuardingFragment
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.LineIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Only a FragmentActivity or Fragment host produces a working tab set; for any other object init
 * returns at once.
 */
class GuardTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {

    /**
     * Filled in by getCommonNavigator; null while setup has not run or was skipped.
     */
    var mTabAdapter: CustomNavigatorAdapter? = null

    var mTab1: GuardingFragment? = null
    var mTab2: GuardExpiredFragment? = null
    /**
     * Page 0 is mTab1 (guarding) and page 1 is mTab2 (expired), in the same order as the titles.
     */
    var mFragments: MutableList<Fragment> = emptyList<Fragment>().toMutableList()

    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        if (activityOrFragment is FragmentActivity) {
            mContext = activityOrFragment
            activityOrFragment.lifecycle.addObserver(this)
            mFragmentManager = activityOrFragment.supportFragmentManager
            LogUtils.debug(TAG, "context is FragmentActivity")
        } else if (activityOrFragment is Fragment) {
            // An unattached Fragment yields a null context here, so init does nothing.
            mContext = activityOrFragment.context
            activityOrFragment.lifecycle.addObserver(this)
            mFragmentManager = activityOrFragment.childFragmentManager
            LogUtils.debug(TAG, "context is Fragment")
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        // Without a context or a manager the pages and adapter cannot be created, so the views are
        // left untouched.
        if (mContext == null || fragmentManager == null) return

        mTab1 = GuardingFragment.newInstance()
        mTab2 = GuardExpiredFragment.newInstance()
        mFragments = mutableListOf(mTab1!!, mTab2!!)

        tabIndicator.navigator = getCommonNavigator()
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
        // With 2 pages and a limit of 2, neither page is dropped while the other is shown.
        tabViewPager.offscreenPageLimit = mFragments.size
        ViewPagerHelper.bind(tabIndicator, tabViewPager)
        onPageChangeListener?.let { tabViewPager.addOnPageChangeListener(it) }

        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // Optionally reports page 0 to the listener at setup time.
        if (onPageSelected) {
            onPageSelected(0)
        }
    }

    private fun getCommonNavigator(): CommonNavigator {
        val tabNames = MagicTabUtils.getGuardTab()
        val commonNavigator = CommonNavigator(mContext!!)
        // The indicator is a 20x3 line with radius 2, drawn in a single colour resource.
        val indicator = LineIndicator.Builder(mContext!!).mode(2)
            .colors(ContextCompat.getColor(mContext!!, R.color.color_FFAB7AF6))
            .size(20f, 3f)
            .radius(2f)
            .offset(0f, 4f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()
        mTabAdapter = CustomNavigatorAdapter.Builder().mode(0)
            .titles(tabNames)
            .textSize(16f)
            .textBold(Typeface.BOLD_ITALIC)
            .normalColor(ContextCompat.getColor(mContext!!, R.color.color_FF8C8C8C))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_FF262626))
            .padding(18f, 0f, 18f, 0f)
            .indicator(indicator)
            .listener { index -> setCurrentItem(index, false) }
            .build()
        commonNavigator.adapter = mTabAdapter
        return commonNavigator
    }

    fun getCurrentItem(): Int {
        return tabViewPager.currentItem
    }

    fun setCurrentItem(position: Int) {
        // Uses ViewPager's default movement, which is smooth scrolling.
        tabViewPager.currentItem = position
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        tabViewPager.setCurrentItem(position, smoothScroll)
    }

    //viewPager选中监听
    fun onPageSelected(position: Int) {
        // This is a no-op when no listener was supplied.
        onPageChangeListener?.onPageSelected(position)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        // Reverses the listener registration made in init.
        onPageChangeListener?.let { tabViewPager.removeOnPageChangeListener(it) }
    }

    companion object {
        const val TAG = "GuardTab"
    }
}
