/*
 * Shows the like lists in tabs, passing the int extra KEY_LIKE_TYPE to LikeTab. initView reads
 * that extra into mTabType before building the tabs over the indicator and the view pager. A page
 * listener clears each tab's badge when it is selected. After the tabs are built, the badge on tab
 * 1 shows unreadLikeCount only when mTabType is 2. The IBaseView callbacks are empty.
 */
package com.selsano.www.mine.activity

import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityLikeBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.LikeTab
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimplePageChangeListener

class LikeActivity : BaseAppCompatActivity<ActivityLikeBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {
        /**
         * Key of the int intent extra; when the extra is missing, the type defaults to 0.
         */
        const val KEY_LIKE_TYPE = "key_like_type"
    }

    private var mLikeTab: LikeTab? = null
    private var mTabType: Int = 0

    override fun getViewBinding(): ActivityLikeBinding {
        return ActivityLikeBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        // The !! throws if the binding is still null when the base class asks for click views.
        return arrayOf(mViewBinding?.likeTitleBack!!)
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, true, true)
        addOnClickListener(this)
        // This must be read before initTab, because both LikeTab and the badge count depend on
        // mTabType.
        mTabType = intent.getIntExtra(KEY_LIKE_TYPE, 0)
        initTab()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.likeTitleBack -> finish()
            else -> {}
        }
    }

    private fun initTab() {
        mViewBinding?.let {
            mLikeTab =
                LikeTab(
                    this,
                    it.tabIndicator,
                    it.tabViewPager,
                    false,
                    object : OnSimplePageChangeListener() {
                        // Selecting any page sets that page's badge to 0. mLikeTab is read when
                        // the callback runs, so a selection fired during LikeTab construction
                        // finds it null and changes nothing.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            mLikeTab?.mTabAdapter?.updateBadgeNum(position, 0)
                        }
                    },
                    mTabType)
            // For example, with mTabType 2 and 5 unread likes, tab 1 shows 5 until it is selected;
            // with any other type it shows 0.
            mLikeTab?.mTabAdapter?.updateBadgeNum(1, if (mTabType == 2) AppUserManager.getInstance().unreadLikeCount else 0)
        }
    }

    /**
     * Left empty: presenter responses and loading events do not change this screen.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

}
