/*
 * Builds the live section's second-level tab strip. It takes a FragmentActivity or Fragment as
 * host and uses that host's fragment manager. It creates one or two live fragments depending on
 * AppUserManager.isBoy() and wires them into the given ViewPager and MagicIndicator. Tab clicks in
 * the navigator move the pager, and ViewPagerHelper feeds pager scrolling back to the indicator.
 * The object registers itself on the host's lifecycle, so the optional page listener added at
 * setup is removed in onDestroy.
 */
package com.selsano.www.tab

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.selsano.www.live.fragment.LiveFollowFragment
import com.selsano.www.live.fragment.LiveRecommendFragment
import com.selsano.www.manager.AppUserManager
import com.selsano.www.widget.MagicTabUtils
import com.fenlenia.comm.R
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.indicator.adapter.CustomNavigatorAdapter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 直播二级Tab
 */
class LiveTwoTab constructor(
        activityOrFragment: Any,
        val tabIndicator: MagicIndicator,
        val tabViewPager: ViewPager,
        val onPageSelected: Boolean = false,
        val onPageChangeListener: OnSimplePageChangeListener? = null
) : DefaultLifecycleObserver {

    companion object {
        const val TAG = "LiveTwoTab"
    }

    /**
     * Both stay null when the host is neither a FragmentActivity nor a Fragment, or when a
     * Fragment host has no context yet; init then returns and no tabs are built.
     */
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    /**
     * Page order is tab order: index 0 is the recommend page in both branches.
     */
    var mFragments = mutableListOf<Fragment>()

    //推荐
    var mLiveRecommendFragment: LiveRecommendFragment? = null

    //关注
    var mLiveFollowFragment: LiveFollowFragment? = null

    var mTabAdapter: CustomNavigatorAdapter? = null

    /**
     * An activity host uses supportFragmentManager, while a fragment host uses
     * childFragmentManager so the pages live inside that fragment.
     */
    init {
        activityOrFragment.apply {
            if (this is FragmentActivity) {
                mContext = this
                lifecycle.addObserver(this@LiveTwoTab)
                mFragmentManager = supportFragmentManager
                LogUtils.debug(TAG, "context is FragmentActivity")
            } else if (this is Fragment) {
                mContext = context
                lifecycle.addObserver(this@LiveTwoTab)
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
        val appUserManager = AppUserManager.getInstance()
        // getCommonNavigator reads isBoy() again to pick the titles, so the titles line up with
        // the pages: recommend then follow when true, recommend alone otherwise.
        if (appUserManager.isBoy()) {//男
            mLiveRecommendFragment = LiveRecommendFragment.newInstance()
            mLiveFollowFragment = LiveFollowFragment.newInstance()
            mFragments = mutableListOf(mLiveRecommendFragment!!, mLiveFollowFragment!!)
        } else {
            //女-只有推荐直播
            mLiveRecommendFragment = LiveRecommendFragment.newInstance()
            mFragments = mutableListOf(mLiveRecommendFragment!!)
        }
        tabIndicator.navigator = getCommonNavigator()
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(fragmentManager, mFragments)
        // Set to the page count (2 or 1), so created pages stay attached instead of being
        // destroyed when scrolled away.
        tabViewPager.offscreenPageLimit = mFragments.size
        ViewPagerHelper.bind(tabIndicator, tabViewPager)
        onPageChangeListener?.apply {
            tabViewPager.addOnPageChangeListener(this)
        }
        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // ViewPager does not report the page shown when the adapter is first set, so the caller
        // can ask for page 0 to be reported here; this calls the method of the same name, not the
        // Boolean property.
        if (onPageSelected) {
            onPageSelected(0)
        }
    }

    /**
     * 获取导航栏视图
     */
    private fun getCommonNavigator(): CommonNavigator {
        val liveTwoTab = MagicTabUtils.getLiveTwoTab(AppUserManager.getInstance().isBoy())
        // mContext is non-null here because only init calls this, and only after its null check.
        val commonNavigator = CommonNavigator(mContext!!)
        mTabAdapter = CustomNavigatorAdapter.Builder()
            .mode(0)
            .titles(liveTwoTab)
            .textSize(14f)
            .textBold(Typeface.BOLD_ITALIC)
            .textColorChange(false)
            .normalColor(ContextCompat.getColor(mContext!!, R.color.color_FF999999))
            .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_FF333333))
            .normalRes(R.drawable.btn_confirm_comm_white)
            .selectedRes(R.drawable.btn_confirm_comm)
            .size(76f, 28f)
            .margin(0f, 0f, 12f, 0f)
            .listener { index -> setCurrentItem(index, false) }
            .build()
        commonNavigator.adapter = mTabAdapter
        return commonNavigator
    }

    fun getCurrentItem() = tabViewPager.currentItem

    fun setCurrentItem(item: Int) = tabViewPager.setCurrentItem(item)

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = tabViewPager.setCurrentItem(item, smoothScroll)

    /**
     * Only notifies the caller's listener; the pager does not move.
     */
    fun onPageSelected(position: Int) {
        onPageChangeListener?.onPageSelected(position)
    }

    /**
     * Detaches the listener added in init; the adapter and fragments are left on the pager.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        onPageChangeListener?.apply {
            tabViewPager.removeOnPageChangeListener(this)
        }
    }
}
