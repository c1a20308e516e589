/*
 * Sets up a two-page ViewPager and its MagicIndicator tab strip for a page, using the given
 * activity or fragment as the host. The constructor works out a Context and FragmentManager from
 * the host and registers itself on the host's lifecycle. It then calls init, which builds the
 * pages, the tab navigator, the pager adapter and the binding between the strip and the pager. Tab
 * taps and external calls both move the pager, and the pager's page changes drive the strip. The
 * optional page-change listener is attached during setup and detached in onDestroy.
 */
package com.selsano.www.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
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
import com.selsano.www.dynamic.fragment.BoyDynamicRecommendFragment
import com.selsano.www.dynamic.fragment.DynamicLikeFragment
import com.selsano.www.dynamic.fragment.DynamicRecommendFragment
import com.selsano.www.manager.AppUserManager
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import com.fenlenia.indicator.utils.BadgeRule
import com.fenlenia.indicator.utils.DrawableIndicator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * activityOrFragment is typed Any, but only a FragmentActivity or a Fragment is recognised; any
 * other value leaves context and manager null, so no tabs are built.
 */
class DynamicTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {

    /**
     * Assigned in getCommonNavigator; it stays null if init returns early.
     */
    var mTabAdapter: CustomNavigatorAdapter? = null

    /**
     * Typed as plain Fragment because init fills it with one of two different fragment classes.
     */
    var mDynamicRecommendFragment: Fragment? = null
    var mDynamicLikeFragment: DynamicLikeFragment? = null
    /**
     * List order is page order: index 0 is the recommend page and index 1 is the like page,
     * matched to the tab titles by position.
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
            // A Fragment that is not yet attached has no context here, which makes init stop at
            // its null check.
            mContext = activityOrFragment.context
            activityOrFragment.lifecycle.addObserver(this)
            // The child manager is used so the pages are nested under the host fragment rather
            // than its activity.
            mFragmentManager = activityOrFragment.childFragmentManager
            LogUtils.debug(TAG, "context is Fragment")
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        // Both values are needed later, through the !! reads in getCommonNavigator and by the
        // adapter, so setup is skipped when either is missing.
        if (mContext == null || fragmentManager == null) return

        // A boy user gets BoyDynamicRecommendFragment as page 0; every other user gets
        // DynamicRecommendFragment.
        mDynamicRecommendFragment = if (AppUserManager.getInstance().isBoy) {
            BoyDynamicRecommendFragment.newInstance()
        } else {
            DynamicRecommendFragment.newInstance()
        }
        mDynamicLikeFragment = DynamicLikeFragment.newInstance()
        mFragments = mutableListOf(mDynamicRecommendFragment!!, mDynamicLikeFragment!!)

        // The navigator is built first, and it reads mContext, which the check above guarantees is
        // set.
        tabIndicator.navigator = getCommonNavigator()
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
        // The limit equals the page count (2), so both pages are kept once they are created
        // instead of being rebuilt on every switch.
        tabViewPager.offscreenPageLimit = mFragments.size
        // Binding forwards the pager's scroll and selection events to the strip, which is how the
        // indicator follows swipes.
        ViewPagerHelper.bind(tabIndicator, tabViewPager)
        onPageChangeListener?.let { tabViewPager.addOnPageChangeListener(it) }

        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // When the flag is set, the listener is told about page 0 once at setup.
        if (onPageSelected) {
            onPageSelected(0)
        }
    }

    private fun getCommonNavigator(): CommonNavigator {
        val tabNames = MagicTabUtils.getDynamicTab()
        val commonNavigator = CommonNavigator(mContext!!)
        val indicator = DrawableIndicator.Builder(mContext!!).mode(2)
            .drawable(ContextCompat.getDrawable(mContext!!, R.mipmap.img_xuanze))
            .size(48f, 10f)
            .offset(0f, 8f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()

        val rule = BadgeRule.Builder().mode(2)
            .height(14f)
            .textSize(10f)
            .textColor(Color.WHITE)
            .background(R.drawable.bg_tips_right)
            .gravity(Gravity.TOP or Gravity.END)
            .offset(0f, 0f)
            .build()
        // A tap on tab index i calls setCurrentItem(i, false), which jumps the pager without
        // animation. The strip then updates through the ViewPagerHelper binding.
        mTabAdapter = CustomNavigatorAdapter.Builder().mode(0)
            .titles(tabNames)
            .textSize(20f)
            .textBold(Typeface.BOLD_ITALIC)
            .normalColor(ContextCompat.getColor(mContext!!, com.fenlenia.comm.R.color.color_subtitle))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.textColorPrimary))
            .padding(7f, 0f, 7f, 0f)
            .minScale(0.75f)
            .indicator(indicator)
            .badge(rule)
            .listener { index -> setCurrentItem(index, false) }
            .build()
        commonNavigator.adapter = mTabAdapter
        return commonNavigator
    }

    fun getCurrentItem(): Int {
        return tabViewPager.currentItem
    }

    fun setCurrentItem(position: Int) {
        tabViewPager.currentItem = position
    }

    fun setCurrentItem(position: Int, smoothScroll: Boolean) {
        tabViewPager.setCurrentItem(position, smoothScroll)
    }

    //viewPager选中监听
    fun onPageSelected(position: Int) {
        // Forwards the position to the caller's listener and does nothing when there is none.
        onPageChangeListener?.onPageSelected(position)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        // Detaches the listener added in init so the pager stops calling it after the host is
        // destroyed.
        onPageChangeListener?.let { tabViewPager.removeOnPageChangeListener(it) }
    }

    companion object {
        const val TAG = "HomeGirlTab"
    }
}
