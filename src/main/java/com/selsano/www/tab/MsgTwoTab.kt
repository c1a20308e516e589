/*
 * Builds a second-level message tab strip whose pages depend on an Int given as the first extra
 * constructor argument. A value of 0 gives MsgAllFragment and MsgInteractiveFragment, 1 gives
 * MsgFriendFragment alone, and 2 gives MsgCallAllFragment and MsgCallMissFragment. Construction
 * does all the setup: the init block takes the Context and FragmentManager from the host. init
 * then builds the chosen pages, installs a navigator with titles for the same type, sets the pager
 * adapter, binds pager and indicator and attaches the optional page-change listener. The host
 * lifecycle is observed so that onDestroy can detach that listener.
 */
package com.selsano.www.tab

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.selsano.www.message.fragment.MsgAllFragment
import com.selsano.www.message.fragment.MsgCallAllFragment
import com.selsano.www.message.fragment.MsgCallMissFragment
import com.selsano.www.message.fragment.MsgFriendFragment
import com.selsano.www.message.fragment.MsgInteractiveFragment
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
 * 消息二级Tab
 */
class MsgTwoTab constructor(activityOrFragment: Any,
                            val tabIndicator: MagicIndicator,
                            val tabViewPager: ViewPager,
                            val onPageSelected: Boolean = false,
                            val onPageChangeListener: OnSimplePageChangeListener? = null,
                            vararg val objects: Any
) : DefaultLifecycleObserver {

    companion object {
        /**
         * Tag passed to every LogUtils.debug call in this class.
         */
        const val TAG = "MsgTwoTab"
    }

    /**
     * Only the fields for the chosen type are assigned, and the others stay null for the life of
     * the object.
     */
    var mMsgAllFragment: MsgAllFragment? = null
    var mMsgInteractiveFragment: MsgInteractiveFragment? = null

    var mMsgFriendFragment: MsgFriendFragment? = null

    var mMsgCallAllFragment: MsgCallAllFragment? = null
    var mMsgCallMissFragment: MsgCallMissFragment? = null

    var mTabAdapter: CustomNavigatorAdapter? = null
    var mFragments: MutableList<Fragment> = mutableListOf()
    var mContext: Context? = null
    var mFragmentManager: FragmentManager? = null

    init {
        // A host that is neither a FragmentActivity nor a Fragment, or a Fragment with no context
        // yet, leaves mContext or mFragmentManager null, so init builds nothing.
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
        // getCommonNavigator relies on this check for its mContext!! calls.
        if (mContext == null) return
        manager ?: return

        // The vararg follows two defaulted parameters, so a positional type value must come after
        // explicit values for onPageSelected and the listener. An empty objects array, or a first
        // element that is not an Int, stops setup here.
        if (objects.isEmpty()) return
        val type = objects[0] as? Int ?: return
        // Any other Int matches no branch. In that case mFragments keeps the empty list from its
        // declaration, but the navigator and adapter below are still installed for that type.
        when (type) {
            0 -> {
                mMsgAllFragment = MsgAllFragment.newInstance()
                mMsgInteractiveFragment = MsgInteractiveFragment.newInstance()

                mFragments = mutableListOf(mMsgAllFragment!!, mMsgInteractiveFragment!!)
            }
            1 -> {
                mMsgFriendFragment = MsgFriendFragment.newInstance()

                // With a single page the strip shows one title, and offscreenPageLimit below
                // becomes 1.
                mFragments = mutableListOf(mMsgFriendFragment!!)
            }
            2 -> {
                mMsgCallAllFragment = MsgCallAllFragment.newInstance()
                mMsgCallMissFragment = MsgCallMissFragment.newInstance()

                mFragments = mutableListOf(mMsgCallAllFragment!!, mMsgCallMissFragment!!)
            }
        }

        // 设置MagicIndicator导航
        tabIndicator.navigator = getCommonNavigator(type)

        // 设置ViewPager
        tabViewPager.adapter = BaseFragmentStatePagerAdapter(manager, mFragments)
        // The limit equals the page count, which is 2 for types 0 and 2, so every page of the
        // chosen type stays created during swipes.
        tabViewPager.offscreenPageLimit = mFragments.size
        // Runs after both the navigator and the adapter are set, so pager events drive the
        // indicator.
        ViewPagerHelper.bind(tabIndicator, tabViewPager)

        onPageChangeListener?.let {
            tabViewPager.addOnPageChangeListener(it)
        }

        LogUtils.debug(TAG, "init onPageSelected：$onPageSelected")
        // When the constructor flag is set, this reports index 0 to the listener directly, and the
        // pager itself is not moved.
        if (onPageSelected) onPageSelected(0)
    }

    /**
     * 设置MagicIndicator导航
     */
    private fun getCommonNavigator(type: Int): CommonNavigator {
        // Titles are looked up with the same type that chose the fragments, and their count is not
        // checked against mFragments.
        val titles = MagicTabUtils.getMsgTwoTab(type)
        val navigator = CommonNavigator(mContext!!)

        // Colors and drawables here come from the comm module's R imported above. A tapped title
        // switches the pager without animation, and the change reaches the indicator through
        // ViewPagerHelper.bind.
        val mAdapter = CustomNavigatorAdapter.Builder()
                .mode(0)
                .titles(titles)
                .textSize(14f)
                .textBold(3)
                .textColorChange(false)
                .normalColor(ContextCompat.getColor(mContext!!, R.color.color_FF999999))
                .selectedColor(ContextCompat.getColor(mContext!!, R.color.color_text))
                .normalRes(R.drawable.btn_confirm_comm_white)
                .selectedRes(R.drawable.btn_confirm_comm)
                .size(76f, 28f)
                .margin(0f, 0f, 12f, 0f)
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
        // The one-argument form leaves scrolling to ViewPager's default behaviour, while the
        // overload below sets it explicitly.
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
     * Removes only the listener given to the constructor. If init returned early, that listener
     * was never added to the pager.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogUtils.debug(TAG, "onDestroy")
        onPageChangeListener?.let {
            tabViewPager.removeOnPageChangeListener(it)
        }
    }
}
