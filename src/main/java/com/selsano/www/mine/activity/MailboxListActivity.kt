/*
 * Hosts the user's mailbox as a tabbed pager under a white-on-dark title bar. `openActivity` puts
 * the requested tab index into the launch intent. `initView` reads that index back, limits it to 0
 * or 1, and builds `MailboxTab` on the indicator and pager. It then moves the pager to that page.
 * The back arrow is the only click target and closes the screen.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityMailboxListBinding
import com.selsano.www.tab.MailboxTab
import com.fenlenia.comm.R
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.dp2px

/**
 * @ClassName: MailboxListActivity
 * @desc: 我的信箱
 */
class MailboxListActivity : BaseViewBindingActivity<ActivityMailboxListBinding>(), View.OnClickListener {

    /**
     * Page to show first. It is read from the launch extras in `initView` and applied to the pager
     * after the tab helper is built.
     */
    private var mTabIndex: Int = 0
    private var mMailboxTab: MailboxTab? = null

    override fun getViewBinding(): ActivityMailboxListBinding {
        // Attaches the content to the base title layout's root, so the mailbox views sit inside
        // the shared title container.
        return ActivityMailboxListBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun initWindowInsets(insets: WindowInsets?) {
        super.initWindowInsets(insets)
        // Sizes the status-bar spacer to the top system inset. If insets or the value are null, it
        // falls back to 45dp converted to pixels.
        setStatusBarHeight(mViewBinding?.titleView?.statusBarView, insets?.systemWindowInsetTop ?: dp2px(45))
    }

    override fun initClickViews(): Array<View> {
        mViewBinding?.run {
            // When the binding exists, only the back arrow is returned as clickable; otherwise the
            // base class's list is used.
            return arrayOf(titleView.titleBack)
        }
        return super.initClickViews()
    }

    override fun initView() {
        super.initView()
        showTitle(false, false, false, true)
        mViewBinding?.titleView?.titleBack?.setImageResource(R.drawable.btn_back_white)
        mViewBinding?.titleView?.titleName?.text = "我的信箱"
        mViewBinding?.titleView?.titleName?.setTextColor(Color.WHITE)
        addOnClickListener(this)
        mTabIndex = intent.extras?.getInt(KEY_INDEX) ?: 0
        // Only 0 and 1 are accepted. For example, an extra of 2 or -1 becomes 0, and a missing
        // extra also gives 0.
        if (mTabIndex < 0 || mTabIndex > 1) {
            mTabIndex = 0
        }
        initTab()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other view id is ignored.
            com.selsano.www.R.id.titleBack -> finish()
        }
    }

    companion object {
        private const val TAG = "MailboxListTag"
        private const val KEY_INDEX = "key_index"
        /**
         * Does nothing for a destroyed or null activity. `index` travels under `KEY_INDEX` and is
         * read back in `initView`.
         */
        fun openActivity(activity: Activity?, index: Int = 0) {
            if (AppUtils.isDestroy(activity)) return
            val bundle = Bundle()
            bundle.putInt(KEY_INDEX, index)
            val intent = Intent(activity, MailboxListActivity::class.java)
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }


    private fun initTab() {
        mViewBinding?.run {
            // The page-change listener only logs the selected position.
            mMailboxTab = MailboxTab(this@MailboxListActivity, tabIndicator, tabViewPager, onPageChangeListener = object : OnSimplePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    LogUtils.debug("CouponTab", "onPageSelected：$position")
                }
            })
            // Applied after `MailboxTab` has been built on this pager.
            tabViewPager.currentItem = mTabIndex
        }
    }
}
