/*
 * Shows a two-tab video specials screen. openActivity puts the wanted tab index in the intent, and
 * initView reads it back and resets invalid values to the first tab. initTab then builds the tab
 * controller over the indicator and pager and moves to the later tab if one was asked for. The
 * back button and the second tab's back listener close the screen, the rule button opens a full
 * web dialog, and onDestroyed releases the tab controller.
 */
package com.selsano.www.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import com.selsano.www.R
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityVideoSpecialsBinding
import com.selsano.www.home.fragment.VideoSpecialsFragment2
import com.selsano.www.tab.VideoSpecialsTab
import com.selsano.www.web.UrlConfig
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px

class VideoSpecialsActivity :
    BaseViewBindingActivity<ActivityVideoSpecialsBinding>(), View.OnClickListener {

    companion object {
        private const val TAG = "VideoSpecialsActivity"
        const val TAB_1 = 0
        const val TAB_2 = 1
        private const val KEY_INDEX = "key_index"
        /**
         * Returns quietly when isDestroy reports the activity unusable. The index is not checked
         * here, only on the receiving side in initView.
         */
        fun openActivity(activity: Activity?, index: Int = TAB_1) {
            if (AppUtils.isDestroy(activity)) {
                return
            }
            val bundle =Bundle()
            bundle.putInt(KEY_INDEX,index)
            val intent = Intent(activity, VideoSpecialsActivity::class.java)
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }


    /**
     * The tab to open on; it stays within TAB_1..TAB_2 once initView has run.
     */
    private var mTabIndex: Int = TAB_1

    override fun getViewBinding(): ActivityVideoSpecialsBinding {
        val viewBinding: ActivityVideoSpecialsBinding =
            ActivityVideoSpecialsBinding.inflate(layoutInflater, mTitleBinding.root, true)
        return viewBinding
    }

    override fun initWindowInsets(windowInsets: WindowInsets?) {
        super.initWindowInsets(windowInsets)
        // The status bar spacer takes the system top inset, or 45dp in pixels when no insets are
        // passed.
        setStatusBarHeight(mViewBinding?.statusBarView, windowInsets?.systemWindowInsetTop ?: 45.dp2px())
    }

    override fun initClickViews(): Array<View> {
        // Uses the base class's click views when the binding is not available.
        return mViewBinding?.let {
            arrayOf<View>(it.ivBack, it.ivRule)
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        addOnClickListener(this)
        // Missing extras give TAB_1, and a bundle without the key returns 0 from getInt, which is
        // also TAB_1.
        mTabIndex = intent.extras?.getInt(KEY_INDEX)?: TAB_1
        if (mTabIndex < 0 || mTabIndex > TAB_2){ //如果跳转对的索引不是有效的，那么默认显示 tab1
            mTabIndex = TAB_1
        }
        // Must run after the index check, because initTab picks the starting page from mTabIndex.
        initTab()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.ivRule -> showWebFullDialog(UrlConfig.HTML_RULES_VIDEO_SPECIALS, 0L)
        }
    }

    private fun initTab() {
        mViewBinding?.apply {
            mVideoSpecialsTab = VideoSpecialsTab(
                this@VideoSpecialsActivity,
                tabIndicator,
                tabViewPager
            )
            // Only a later tab needs a move; TAB_1 is left to the pager's initial page, and false
            // switches without animation.
            if (mTabIndex > TAB_1) {
                mVideoSpecialsTab!!.setCurrentItem(mTabIndex, false)
            }
        }
        // If mTab2 is null, no back listener is set and the second tab cannot close the screen
        // this way.
        mVideoSpecialsTab?.mTab2?.setOnBackListener(object :
            VideoSpecialsFragment2.OnBackListener {
            override fun onBack() {
                finish()
            }
        })
    }

    private var mVideoSpecialsTab: VideoSpecialsTab? = null

    /**
     * Destroys the tab controller in the base class's onDestroyed hook, while onDestroy below only
     * logs.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        LogUtils.debug(TAG, "onDestroyed")
        mVideoSpecialsTab?.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.debug(TAG, "onDestroy")
    }
}
