/*
 * Builds a three-page message tab strip with one MsgDataFragment for each index 0, 1 and 2. The
 * pages are shown in a ViewPager and mirrored by a MagicIndicator whose CommonNavigator carries
 * titles, a drawable indicator and badges. All setup happens during construction. The init block
 * takes the Context and FragmentManager from the host, and init then creates the pages, installs
 * the navigator and pager adapter, binds the two views and attaches the optional page-change
 * listener. The object observes the host lifecycle so that onDestroy can detach that listener.
 */
package com.selsano.www.tab

import android.content.Context
import android.graphics.Color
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
import com.selsano.www.message.fragment.MsgDataFragment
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
 * 消息一级Tab
 */
class MsgOneTab constructor(activityOrFragment: Any,
                            val tabIndicator: MagicIndicator,
                            val tabViewPager: ViewPager,
                            val onPageSelected: Boolean = false,
                            val onPageChangeListener: OnSimplePageChangeListener? = null) : DefaultLifecycleObserver {

    companion object {
        /**
         * Tag passed to every LogUtils.debug call in this class.
         */
        const val TAG = "MsgOneTab"
    }

    /**
     * Each tab is created with its own index and put into mFragments in the same order, so a tab's
     * position matches the index its fragment was built with.
     */
    var mTab1: MsgDataFragment? = null
    var mTab2: MsgDataFragment? = null
    var mTab3: MsgDataFragment? = null

    var mTabAdapter: CustomNavigatorAdapter? = null
    /**
     * Stays the empty list when init returns early, and in that case the pager and indicator are
     * left untouched.
     */
    var mFragments: MutableList<Fragment> = mutableListOf()
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        // Any other host type leaves mContext and mFragmentManager null, so init returns at once
        // and no tabs are built. A Fragment with no context yet has the same outcome, though by
        // then it has already registered this observer.
        when (activityOrFragment) {
            is FragmentActivity -> {
                mContext = activityOrFragment
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            }
            is Fragment -> {
                mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                // A hosting Fragment supplies its child manager, so the pages are nested under
                // that Fragment rather than under the activity.
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }

        init(mFragmentManager)
    }

    /**
     *  初始化
     */
    private fun init(manager: FragmentManager?) {
        // getCommonNavigator relies on this check for its mContext!! calls, so it must only be
        // reached after it.
        if (mContext == null) return
        manager ?: return

        mTab1 = MsgDataFragment.newInstance(0)
        mTab2 = MsgDataFragment.newInstance(1)
        mTab3 = MsgDataFragment.newInstance(2)
        mFragments = mutableListOf(mTab1!!, mTab2!!, mTab3!!)

        // 设置MagicIndicator导航
        tabIndicator.navigator = getCommonNavigator()

        // 设置ViewPager
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(manager, mFragments)
        // With three pages, a limit of 3 covers the distance between any two pages, so all of them
        // stay created while the user swipes between them.
        tabViewPager.offscreenPageLimit = mFragments.size
        // Runs after both the navigator and the adapter are set, so page scroll and selection
        // events from the pager drive the indicator.
        ViewPagerHelper.bind(tabIndicator, tabViewPager)

        onPageChangeListener?.let {
            tabViewPager.addOnPageChangeListener(it)
        }

        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // The Boolean property decides whether the method of the same name reports index 0 to the
        // listener right away. The call goes straight to the listener and does not move the pager.
        if (onPageSelected) onPageSelected(0)
    }

    /**
     * 设置MagicIndicator导航
     */
    private fun getCommonNavigator(): CommonNavigator {
        // The number of titles from MagicTabUtils is used as given and is not checked against the
        // three fragments.
        val titles = MagicTabUtils.getMsgOneTab()
        val navigator = CommonNavigator(mContext!!)

        val drawableIndicator = DrawableIndicator.Builder(mContext!!)
                .mode(2)
                .drawable(ContextCompat.getDrawable(mContext!!, R.mipmap.img_xuanze))
                .size(48f, 10f)
                .offset(0f, 8f)
                .startInterpolator(AccelerateInterpolator())
                .endInterpolator(DecelerateInterpolator(1.6f))
                .build()

        val badgeRule = BadgeRule.Builder()
                .mode(2)
                .height(14f)
                .textSize(10f)
                .textColor(Color.WHITE)
                .background(R.drawable.shape_red_bg)
                .gravity(Gravity.TOP or Gravity.END)
                .offset(0f, 0f)
                .build()

        // The normal color comes from the comm module's resources, while the selected color and
        // indicator drawable come from this app's R. A tapped title jumps the pager without
        // animation, and the new page then reaches the indicator through ViewPagerHelper.bind.
        val mAdapter = CustomNavigatorAdapter.Builder()
                .mode(0)
                .titles(titles)
                .textSize(20f)
                .textBold(3)
                .normalColor(ContextCompat.getColor(mContext!!, com.fenlenia.comm.R.color.color_subtitle))
                .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_FF3DBCBB))
                // The end padding holds the badge (top end of the title) beside the word, not over it.
                .padding(7f, 0f, 21f, 0f)
                .minScale(0.75f)
                .indicator(drawableIndicator)
                .badge(badgeRule)
                .listener { position ->
                    setCurrentItem(position, false)
                }
                .build()

        navigator.adapter = mAdapter
        // The built adapter is also kept in the public mTabAdapter field.
        mTabAdapter = mAdapter
        return navigator
    }

    /**
     * 获取当前Tab
     */
    fun getCurrentItem(): Int {
        return tabViewPager.currentItem
    }

    /**
     * 设置当前Tab
     */
    fun setCurrentItem(index: Int) {
        // The property setter leaves the scrolling choice to ViewPager's default, while the
        // two-argument overload below sets it explicitly.
        tabViewPager.currentItem = index
    }

    /**
     * 设置当前Tab
     */
    fun setCurrentItem(index: Int, smooth: Boolean) {
        tabViewPager.setCurrentItem(index, smooth)
    }

    /**
     * 通知页面选中
     */
    fun onPageSelected(index: Int) {
        onPageChangeListener?.onPageSelected(index)
    }

    /**
     * Detaches only the listener passed to the constructor. The adapter and fragments are not
     * touched here.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        onPageChangeListener?.let {
            tabViewPager.removeOnPageChangeListener(it)
        }
    }
}
