/*
 * Hosts a four-tab greeting-management screen in which a ViewPager holds one fragment per greeting
 * kind and a CommonNavigator tab strip shows each tab's title with a count. Each fragment reports
 * its item count through OnDataChangeListener, and the activity rewrites that tab's title with the
 * count. A title-bar button toggles a shared edit flag, mShowFinishBtn, and passes it to the
 * fragment on screen. Changing pages or a fragment reset clears the flag. On first entry, a guide
 * dialog appears once per user id.
 */
package com.selsano.www.mine.activity

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityGreetBinding
import com.selsano.www.dialog.ExclusiveGuideDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.fragment.GreetAudioFragment
import com.selsano.www.mine.fragment.GreetExclusiveFragment
import com.selsano.www.mine.fragment.GreetPicFragment
import com.selsano.www.mine.fragment.GreetQuickReplyFragment
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.adapter.BaseFragmentStatePagerAdapter
import com.fenlenia.comm.indicator.CustomCommonNavigatorAdapter
import com.fenlenia.comm.indicator.PagerIndicatorUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class GreetActivity : BaseAppCompatActivity<ActivityGreetBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {
    private var mGreetExclusiveFragment: GreetExclusiveFragment? = null
    private var mGreetPicFragment: GreetPicFragment? = null
    private var mGreetAudioFragment: GreetAudioFragment? = null
    private var mGreetQuickReplyFragment: GreetQuickReplyFragment? = null

    /**
     * tab的标题
     */
    private var mTabAdapter: CustomCommonNavigatorAdapter? = null

    /**
     * 是否展示完成按钮
     */
    private var mShowFinishBtn = false
    private var mExclusiveGuideDialog: ExclusiveGuideDialog? = null
    private var mTabIndex = 0

    override fun getViewBinding(): ActivityGreetBinding {
        // Inflates into the title binding's root with attachToRoot true, so the page content sits
        // inside the title layout; mTitleBinding must already exist when this runs.
        return ActivityGreetBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup,true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        return arrayOf<View>(mTitleBinding.titleRightText)
    }


    override fun initView() {
        super.initView()

        setTitleName("打招呼管理")
        setTitleRightText("管理")
        addOnClickListener(this)

        // A missing or out-of-range extra falls back to the first tab: getInt returns 0 for an
        // absent key, and a value such as 7 or -1 is clamped to VALUE_TAB_1.
        if (intent?.extras != null) {
            mTabIndex = intent.extras!!.getInt(KEY_TAB_INDEX)
            if (mTabIndex < VALUE_TAB_1 || mTabIndex > VALUE_TAB_4) {
                mTabIndex = VALUE_TAB_1
            }

        }
        val appVersionTitle = resources.getStringArray(R.array.array_voice_title)
        // Each title is a format string filled with 0 until its fragment reports a count; if the
        // array does not hold exactly four entries, the titles stay raw and every onDataChange
        // below skips its update.
        if (appVersionTitle.size == 4) {
            appVersionTitle[0] = String.format(appVersionTitle[0], 0)
            appVersionTitle[3] = String.format(appVersionTitle[3], 0)
            appVersionTitle[1] = String.format(appVersionTitle[1], 0)
            appVersionTitle[2] = String.format(appVersionTitle[2], 0)
        }

        val fragments = arrayListOf<Fragment>()


        mGreetExclusiveFragment = GreetExclusiveFragment.newInstance()
        // Each listener is registered before its fragment is added to the pager, so callbacks
        // fired while the page loads already reach the tab adapter. The null check on mTabAdapter
        // covers callbacks that come before the adapter is created further down.
        mGreetExclusiveFragment?.setOnDataChangeListener(object : OnDataChangeListener {
            override fun onReset() {
                mShowFinishBtn = false
                setTitleRightText("管理")
            }

            // A size of 3 formats the title string with 3 and replaces tab 0's text. The log
            // prints the new text next to the text first formatted with 0.
            override fun onDataChange(size: Int) {
                if (appVersionTitle.size == 4) {
                    var string = getString(R.string.array_voice_title1)
                    string = String.format(string, size)
                    LogUtils.e("GreetActivity", "$string+===>${appVersionTitle[VALUE_TAB_1]}+===>$size")
                    mTabAdapter?.setText(string, VALUE_TAB_1)
                }
            }
        })
        fragments.add(mGreetExclusiveFragment!!)

        mGreetPicFragment = GreetPicFragment.newInstance()
        mGreetPicFragment?.setOnDataChangeListener(object : OnDataChangeListener {
            override fun onReset() {
                mShowFinishBtn = false
                setTitleRightText("管理")
            }

            override fun onDataChange(size: Int) {
                if (appVersionTitle.size == 4) {
                    var string = getString(R.string.array_voice_title4)
                    string = String.format(string, size)
                    LogUtils.e("GreetActivity", "$string+===>${appVersionTitle[VALUE_TAB_4]}+===>$size")
                    mTabAdapter?.setText(string, VALUE_TAB_2)
                }
            }
        })
        fragments.add(mGreetPicFragment!!)

        mGreetAudioFragment = GreetAudioFragment.newInstance()
        mGreetAudioFragment?.setOnDataChangeListener(object : OnDataChangeListener {
            override fun onReset() {
                mShowFinishBtn = false
                setTitleRightText("管理")
            }

            override fun onDataChange(size: Int) {
                if (appVersionTitle.size == 4) {

                    var string = getString(R.string.array_voice_title2)
                    string = String.format(string, size)
                    mTabAdapter?.setText(string, VALUE_TAB_3)
                }
            }
        })
        fragments.add(mGreetAudioFragment!!)

        mGreetQuickReplyFragment = GreetQuickReplyFragment.newInstance()
        mGreetQuickReplyFragment?.setOnDataChangeListener(object : OnDataChangeListener {
            override fun onReset() {
                mShowFinishBtn = false
                setTitleRightText("管理")
            }

            override fun onDataChange(size: Int) {
                if (appVersionTitle.size == 4) {
                    var string = getString(R.string.array_voice_title3)
                    string = String.format(string, size)
                    mTabAdapter?.setText(string, VALUE_TAB_4)
                }
            }
        })
        fragments.add(mGreetQuickReplyFragment!!)
        //初始化tab
        mViewBinding?.voiceTabPager?.let {
            // The pager's page order is the order of the add calls above, so page 0..3 line up
            // with VALUE_TAB_1..VALUE_TAB_4 used by onClick and onPageSelected.
            it.adapter = BaseFragmentStatePagerAdapter(supportFragmentManager, fragments)
        } //初始化导航
        val commonNavigator = CommonNavigator(this).apply { setAdjustMode(true) }
        // Takes the zero-count titles; later counts replace entries by index through setText.
        mTabAdapter = CustomCommonNavigatorAdapter(appVersionTitle)
        mTabAdapter?.apply {
            setTabTextSize(16f)
            setLinePagerIndicator(PagerIndicatorUtils.getLinePagerIndicatorGreet(this@GreetActivity))
            setOnIndicatorTabClickListener { index ->
                mViewBinding?.voiceTabPager?.setCurrentItem(index)
                // The picture tab (index 1) hides the manage button, and onClick has no branch for
                // it. A swipe goes through onPageSelected, which sets the same visibility.
                mTitleBinding.titleRightText.visibility = if (index == VALUE_TAB_2) View.GONE else View.VISIBLE

            }
        }?.let {
            commonNavigator.adapter = it
        }
        mViewBinding?.voiceTabIndicator?.navigator = commonNavigator
        // Links the indicator's selection and scroll offset to the pager, so swipes move the tab
        // highlight.
        ViewPagerHelper.bind(mViewBinding?.voiceTabIndicator, mViewBinding?.voiceTabPager)
        mViewBinding?.voiceTabPager?.addOnPageChangeListener(mOnPageChangeListener)
        //预加载
        mViewBinding?.voiceTabPager?.offscreenPageLimit = appVersionTitle.size
        // Set after the page listener is added, so a start index other than 0 runs onPageSelected,
        // which sets the title button's visibility for that page.
        mViewBinding?.voiceTabPager?.currentItem = mTabIndex
        //提示框
        showExclusiveGuideDialog()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener registered in initView, then closes the guide dialog if it is
        // open.
        mViewBinding?.voiceTabPager?.removeOnPageChangeListener(mOnPageChangeListener)
        hideExclusiveGuideDialog()
    }

    override fun onClick(v: View) {
        // Null only when the binding is missing; then the label still toggles, but no case in the
        // when below matches.
        val index = mViewBinding?.voiceTabPager?.currentItem

        if (v.id == R.id.title_right_text) {
            // Each tap flips between the two labels, and mShowFinishBtn keeps track of which one
            // is shown.
            if (mShowFinishBtn) {
                mShowFinishBtn = false
                setTitleRightText("管理")
            } else {
                mShowFinishBtn = true
                setTitleRightText("完成")
            }


            // Only the fragment on screen receives the new edit state.
            when (index) {
                VALUE_TAB_1 -> {
                    mGreetExclusiveFragment?.setItemStatus(mShowFinishBtn)
                }
                VALUE_TAB_3 -> {
                    mGreetAudioFragment?.setItemStatus(mShowFinishBtn)
                }
                VALUE_TAB_4 -> {
                    mGreetQuickReplyFragment?.setItemStatus(mShowFinishBtn)
                }
            }
        }
    }

    /**
     * A property initializer, so it exists from construction and is ready when initView registers
     * it.
     */
    private val mOnPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Any page change leaves edit mode, and the newly shown fragment is told false, so the
            // button label and that page agree.
            mShowFinishBtn = false
            setTitleRightText("管理")
            mTitleBinding.titleRightText.visibility = if (position == VALUE_TAB_2) View.GONE else View.VISIBLE
            when (position) {
                VALUE_TAB_1 -> {
                    mGreetExclusiveFragment?.setItemStatus(mShowFinishBtn)
                }

                VALUE_TAB_3 -> {
                    mGreetAudioFragment?.setItemStatus(mShowFinishBtn)
                }
                VALUE_TAB_4 -> {
                    mGreetQuickReplyFragment?.setItemStatus(mShowFinishBtn)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Shows exclusive guide dialog.
     */
    private fun showExclusiveGuideDialog() {
        // The per-user flag defaults to true, so the dialog shows on first entry only. It is
        // written false before show, so it does not appear again even if the activity is destroyed
        // while the dialog is open.
        if (MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().myUid, "greeting_tips_show", true)) {
            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "greeting_tips_show", false)
            mExclusiveGuideDialog = ExclusiveGuideDialog(this, false)
            mExclusiveGuideDialog?.show()
        }
    }

    /**
     * Dismisses only an open dialog and always drops the reference, so calling it with no dialog
     * does nothing.
     */
    private fun hideExclusiveGuideDialog() {
        if (mExclusiveGuideDialog?.isShowing == true) {
            mExclusiveGuideDialog?.dismiss()
        }
        mExclusiveGuideDialog = null
    }


    /**
     * The activity only acts as the presenter's view. This callback, and the loading and result
     * callbacks that follow, take no action.
     */
    override fun showLoading(loading: Boolean) {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }


    override fun hideLoading() {
    }

    /**
     * The tab values are page indices as well as values of the KEY_TAB_INDEX extra. A caller
     * passes one of them to choose the start page.
     */
    companion object {
        /**
         * tab索引的key
         */
        const val KEY_TAB_INDEX = "key_tab_index"

        /**
         * 专属打招呼
         */
        const val VALUE_TAB_1 = 0

        /**
         * 图片打招呼
         */
        const val VALUE_TAB_2 = 1

        /**
         * 语音打招呼
         */
        const val VALUE_TAB_3 = 2

        /**
         * 快捷回复
         */
        const val VALUE_TAB_4 = 3
    }

    /**
     * The interface On data change listener.
     */
    interface OnDataChangeListener {

        /**
         * Every listener in this activity answers onReset by clearing mShowFinishBtn and restoring
         * the manage label. It does not call setItemStatus, so the fragment is not told.
         */
        fun onReset()
        /**
         * On data change.
         *
         * @param size the size
         */
        fun onDataChange(size: Int)
    }
}
