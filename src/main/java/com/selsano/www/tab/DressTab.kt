/*
 * Links a MagicIndicator tab bar to a ViewPager holding a HeadWearFragment page and a
 * ChatWearFragment page, hosted by an activity or a parent fragment. The constructor takes the
 * context and fragment manager from the host, observes the host's lifecycle and calls init. init
 * creates the pages and sets a navigator built from the CustomNavigatorAdapter and LineIndicator
 * builders. It then installs the pager adapter and binds the two views. The optional listener
 * receives page changes from the point init attaches it until the host's onDestroy.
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
import com.selsano.www.mine.fragment.ChatWearFragment
import com.selsano.www.mine.fragment.HeadWearFragment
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
 * A host other than a FragmentActivity or a Fragment leaves every field null and builds nothing.
 * When onPageSelected is true, page 0 is sent to the listener once at setup.
 */
class DressTab(
    activityOrFragment: Any,
    val tabIndicator: MagicIndicator,
    val tabViewPager: ViewPager,
    val onPageSelected: Boolean = false,
    val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver{
    var mChatWearFragment: ChatWearFragment? = null
    var mHeadWearFragment: HeadWearFragment? = null
    var mFragments: MutableList<Fragment> = mutableListOf()
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null
    var mTabAdapter: CustomNavigatorAdapter? = null
    companion object{
        const val TAG = "DressTab"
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
                // This is null while the fragment is unattached, which makes init skip all setup.
                mContext = activityOrFragment.context
                activityOrFragment.lifecycle.addObserver(this)
                mFragmentManager = activityOrFragment.childFragmentManager
                LogUtils.debug(TAG,"context is Fragment")
            }
            else->{}
        }
        init(mFragmentManager)
    }

    private fun init(fragmentManager: FragmentManager?){
        if(mContext!=null&&fragmentManager!=null){
            mHeadWearFragment = HeadWearFragment.newInstance()
            mChatWearFragment = ChatWearFragment.newInstance()
            // Position 0 is the head wear page and position 1 is the chat wear page.
            mFragments = arrayOf(mHeadWearFragment!!,mChatWearFragment!!).toMutableList()
            tabIndicator.navigator = getCommonNavigator()
            tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
            // Set equal to the page count, so both pages stay alive off screen.
            tabViewPager.offscreenPageLimit = mFragments.size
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
        // These titles set the tab count independently of mFragments.
        val list = MagicTabUtils.getDressTab()
        val commonNavigator = CommonNavigator(mContext!!)
        val lineConfig = LineIndicator.Builder(mContext!!)
            .mode(2)
            .colors(ContextCompat.getColor(mContext!!, R.color.color_FFAB7AF6))
            .size(20f,3f)
            .radius(2f)
            .offset(0f,4f)
            .startInterpolator(AccelerateInterpolator())
            .endInterpolator(DecelerateInterpolator(1.6f))
            .build()
        // Tapping a title calls setCurrentItem without smooth scrolling, and the adapter also
        // draws the line indicator built above.
        val commonNavigatorAdapter = CustomNavigatorAdapter.Builder()
            .mode(0)
            .titles(list)
            .textSize(16f)
            .textBold(3)
            .normalColor(ContextCompat.getColor(mContext!!, R.color.color_FF8C8C8C))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_FF262626))
            .padding(18f, 0f, 18f, 0f)
            .indicator(lineConfig)
            .listener { position: Int -> setCurrentItem(position,false) }
            .build()
        // Kept so that callers can reach the built adapter after setup.
        this.mTabAdapter = commonNavigatorAdapter
        commonNavigator.adapter = commonNavigatorAdapter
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
     * Only notifies the listener and leaves the pager's current page as it is.
     */
    fun onPageSelected(position: Int) {
        if (onPageChangeListener!=null){
            onPageChangeListener.onPageSelected(position)
        }
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG,"onDestroy")
        // Detaches the listener that init attached, so the pager stops calling it once the host is
        // destroyed.
        if (onPageChangeListener!=null){
            tabViewPager.removeOnPageChangeListener(onPageChangeListener)
        }
    }
}
