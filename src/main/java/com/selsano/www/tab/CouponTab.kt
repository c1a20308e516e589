/*
 * Wires a MagicIndicator tab strip to a ViewPager of three CouponFragment pages, hosted by either
 * an activity or a parent fragment. The constructor takes the context and fragment manager from
 * the host, registers itself on the host's lifecycle and then calls init. init builds the pages,
 * the pager adapter and the navigator, then binds the indicator and pager together. The optional
 * listener receives page changes from the moment init attaches it until the host reaches
 * onDestroy.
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
import com.selsano.www.mine.fragment.CouponFragment
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.indicator.title.MyClipPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Pass a FragmentActivity or a Fragment as activityOrFragment, since any other value leaves the
 * tab unbuilt. When onPageSelected is true, the listener is told about page 0 once at setup,
 * because the pager reports no selection for the page it starts on.
 */
class CouponTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver{
    /**
     * The three page fragments stay null until init runs with both a context and a fragment
     * manager.
     */
    var mCouponFragment1: CouponFragment? = null
    var mCouponFragment2: CouponFragment? = null
    var mCouponFragment3: CouponFragment? = null
    var mFragments: MutableList<Fragment> = mutableListOf()
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null
    companion object{
        const val TAG = "CouponTab"
    }

    init {
        when(activityOrFragment){
            is FragmentActivity->{
                mContext = activityOrFragment
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.supportFragmentManager
                LogUtils.debug(TAG,"context is FragmentActivity")
            }
            is Fragment->{
                // A fragment that is not yet attached has a null context, and in that case init
                // below does nothing.
                mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG,"context is Fragment")
            }
            else->{}
        }
        // Runs last so that mContext and mFragmentManager are already set; for an unsupported host
        // both are null and init is skipped.
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?){
        if(mContext!=null&&fragmentManager!=null){
            mCouponFragment1 = CouponFragment.newInstance("N")
            mCouponFragment2 = CouponFragment.newInstance("Y")
            mCouponFragment3 = CouponFragment.newInstance("F")
            // List order is page order: position 0 holds the fragment built with N, position 1 the
            // one with Y and position 2 the one with F.
            mFragments = arrayOf(mCouponFragment1!!,mCouponFragment2!!,mCouponFragment3!!).toMutableList()
            tabIndicator.navigator = getCommonNavigator()
            tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
            // A limit equal to the page count keeps every page alive instead of recreating it when
            // it is swiped away.
            tabViewPager.offscreenPageLimit = mFragments.size
            // Binding after both the navigator and the adapter are set lets the indicator follow
            // the pager's scroll and selection.
            ViewPagerHelper.bind(tabIndicator, tabViewPager)
            if (onPageChangeListener!=null){
                tabViewPager.addOnPageChangeListener(onPageChangeListener)
            }
            LogUtils.debug(TAG,"init onPageSelected："+onPageSelected)
            if (onPageSelected){
                onPageSelected(0)
            }
        }
    }
    private fun getCommonNavigator(): CommonNavigator {
        // The tab count comes from this title list, not from mFragments, so the two lists must
        // stay the same length for titles to match pages.
        val list = MagicTabUtils.getCouponTab()
        val commonNavigator = CommonNavigator(mContext!!)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = MyClipPagerTitleView(context)
                simplePagerTitleView.text = list[index]
                simplePagerTitleView.setTextColor(Color.WHITE)
                simplePagerTitleView.setClipColor(Color.parseColor("#DA40FF"))
                simplePagerTitleView.setTextBold(true)
                // Tapping a title jumps straight to that page without a scroll animation.
                simplePagerTitleView.setOnClickListener { setCurrentItem(index,false) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Indicator fills a third of the usable width, minus inner padding
                val screenWidth = ScreenUtils.getScreenWidth()
                // For example, a 1080 px wide screen at 3 px per dp gives totalWidth 1008, width
                // 1008/3 − 36 = 300 and height 144 − 36 = 108 px.
                val totalWidth = screenWidth-SizeUtils.dpToPx(24f)
                val tabWidth = SizeUtils.dpToPx(48f)
                val width = totalWidth/3 - SizeUtils.dpToPx(12f)
                val height = tabWidth - SizeUtils.dpToPx(12f)
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineWidth = width
                    lineHeight = height
                    // Using half the line height as the corner radius rounds the ends into a pill,
                    // 54 px in the example above.
                    roundRadius = height/2
                    yOffset = SizeUtils.dpToPx(6f)
                    setColors(Color.WHITE)
                }
                return indicator
            }
        }
        return commonNavigator
    }
    fun getCurrentItem(): Int {
        return tabViewPager.currentItem
    }
    fun setCurrentItem(position: Int) {
        tabViewPager.currentItem = position
    }
    fun setCurrentItem(position: Int, smoothScroll:Boolean) {
        tabViewPager.setCurrentItem(position,smoothScroll)
    }

    /**
     * Forwards a selection to the caller's listener by hand and does not change the pager's
     * current page.
     */
    fun onPageSelected(position: Int) {
        if (onPageChangeListener!=null){
            onPageChangeListener.onPageSelected(position)
        }
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG,"onDestroy")
        // Removes the listener that init attached, so the pager stops calling it after the host is
        // destroyed.
        if (onPageChangeListener!=null){
            tabViewPager.removeOnPageChangeListener(onPageChangeListener)
        }
    }
}
