/*
 * Sets up the mailbox screen's two-tab pager. It takes a FragmentActivity or Fragment host and
 * uses the matching fragment manager. It creates two mailbox fragments and binds them to the given
 * ViewPager and to a MagicIndicator whose navigator is built here. The navigator takes its tab
 * count from MagicTabUtils.getMailboxTab(), independently of the page list, so the titles and the
 * two pages must stay the same in number and order. Title clicks move the pager, ViewPagerHelper
 * returns pager movement to the indicator, and the optional page listener is added at setup and
 * removed when the host's lifecycle reaches onDestroy.
 */
package com.selsano.www.tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.selsano.www.mine.fragment.MailboxFragment1
import com.selsano.www.mine.fragment.MailboxFragment2
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.indicator.title.MyClipPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 信箱Tab
 */
class MailboxTab constructor(
        activityOrFragment: Any,
        val tabIndicator: MagicIndicator,
        val tabViewPager: ViewPager,
        val onPageSelected: Boolean = false,
        val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {

    companion object {
        const val TAG = "CouponTab"
    }

    /**
     * Left null when the host is neither type or a Fragment host has no context yet; in that case
     * init does nothing and the pager gets no adapter.
     */
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    var mFragments = mutableListOf<Fragment>()

    var mTab1: MailboxFragment1? = null

    var mTab2: MailboxFragment2? = null

    /**
     * A fragment host supplies childFragmentManager so the mailbox pages are nested in it; either
     * host also gets this object as a lifecycle observer for onDestroy.
     */
    init {
        activityOrFragment.apply {
            if (this is FragmentActivity) {
                mContext = this
                lifecycle.addObserver(this@MailboxTab)
                mFragmentManager = supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            } else if (this is Fragment) {
                mContext = context
                lifecycle.addObserver(this@MailboxTab)
                mFragmentManager = childFragmentManager
                LogUtils.debug(TAG, "context is Fragment")
            }
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?) {
        if (null == mContext || fragmentManager == null) {
            return
        }
        mTab1 = MailboxFragment1.newInstance()
        mTab2 = MailboxFragment2.newInstance()
        // mTab1 is page 0 and matches the first title from getMailboxTab(); mTab2 matches the
        // second.
        mFragments = mutableListOf(mTab1!!, mTab2!!)
        tabIndicator.navigator = getCommonNavigator()
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
        // With two pages, a limit of 2 keeps both fragments alive once they are created.
        tabViewPager.offscreenPageLimit = mFragments.size
        ViewPagerHelper.bind(tabIndicator, tabViewPager)
        onPageChangeListener?.apply {
            tabViewPager.addOnPageChangeListener(this)
        }
        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // ViewPager does not report the initial page when its adapter is set, so page 0 can be
        // reported by hand; this calls the method, not the Boolean property.
        if (onPageSelected) {
            onPageSelected(0)
        }
    }

    /**
     * 获取导航栏视图
     */
    private fun getCommonNavigator(): CommonNavigator {
        val mailboxTab = MagicTabUtils.getMailboxTab()
        val commonNavigator = CommonNavigator(mContext!!)
        // Adjust mode spreads the title views across the indicator's width instead of sizing each
        // one to its text.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count comes from the title list, not from mFragments, so the two lists have to
            // be kept the same length.
            override fun getCount(): Int {
                return mailboxTab.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Each title is built per index from the same list; a click jumps straight to its
                // page without smooth scrolling.
                val simplePagerTitleView = MyClipPagerTitleView(context)
                simplePagerTitleView.text = mailboxTab[index]
                simplePagerTitleView.textSize = dp2px(13)
                simplePagerTitleView.textColor = Color.parseColor("#FEFDD9")
                simplePagerTitleView.clipColor = Color.parseColor("#720DFF")
                simplePagerTitleView.setTextBold(true)
                simplePagerTitleView.setOnClickListener { setCurrentItem(index, false) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // MODE_EXACTLY draws the line at lineWidth instead of the title's width. For
                // example, the line is 120dp wide and 40dp − 2×4dp = 32dp tall. The radius is half
                // the height, 16dp, so both ends are fully rounded. yOffset shifts the line by
                // 4dp.
                val url = dp2px(120f)
                val click = dp2px(40f) - dp2px(4 * 2f)
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = url
                linePagerIndicator.lineHeight = click
                linePagerIndicator.roundRadius = click / 2
                linePagerIndicator.yOffset = dp2px(4f)
                linePagerIndicator.setColors(Color.parseColor("#FFF2ED"))
                return linePagerIndicator
            }
        }
        return commonNavigator
    }

    /**
     * These delegate to the pager. The one-argument setCurrentItem uses ViewPager's default
     * scrolling, and the two-argument form lets the caller choose.
     */
    fun getCurrentItem() = tabViewPager.currentItem

    fun setCurrentItem(item: Int) = tabViewPager.setCurrentItem(item)

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = tabViewPager.setCurrentItem(item, smoothScroll)

    /**
     * Only forwards the position to the caller's listener; the pager itself does not change page.
     */
    fun onPageSelected(position: Int) {
        onPageChangeListener?.onPageSelected(position)
    }

    /**
     * Removes the listener added in init, so the pager no longer calls it after the host is
     * destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        onPageChangeListener?.apply {
            tabViewPager.removeOnPageChangeListener(this)
        }
    }
}
