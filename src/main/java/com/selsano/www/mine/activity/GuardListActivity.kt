/*
 * Shows the guard lists in tabs over an indicator and a view pager. The base activity inflates the
 * layout into the title container and builds a UserPresenter with this screen as its view.
 * initView then sets up the title, attaches this as click listener and builds a GuardTab. The back
 * icon closes the screen, and the right icon opens a web page. The IBaseView callbacks and loading
 * hooks are all empty, so presenter results change nothing here.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityGuardListBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.GuardTab
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.listener.IBaseView

class GuardListActivity : BaseAppCompatActivity<ActivityGuardListBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    private var mGuardTab: GuardTab? = null

    override fun getViewBinding(): ActivityGuardListBinding {
        // Passing attach as true puts the layout inside the title binding's root rather than
        // replacing it, so the shared title bar stays above the content.
        return ActivityGuardListBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View> {
        // The !! calls throw NullPointerException if this runs before mViewBinding is set, so the
        // binding must exist by the time the base class asks for click views.
        return arrayOf(
            mViewBinding!!.guardTitleBack,
            mViewBinding!!.guardTitleRightIcon
        )
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, true, true)
        addOnClickListener(this)
        initTab()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.guardTitleBack -> {
                finish()
            }
            R.id.guardTitleRightIcon -> {
                // 跳转守护规则
                WebViewActivity.newIntent(mContext as Activity, UrlConfig.HTML_COMM_TEXT + "guard", 0L)
            }
            else -> {}
        }
    }

    private fun initTab() {
        // With a null binding no tab is built and mGuardTab stays null.
        mViewBinding?.let {
            mGuardTab =
                GuardTab(
                    this,
                    it.tabIndicator,
                    it.tabViewPager
                )
        }
    }

    /**
     * Left empty: success, failure and loading events from UserPresenter have no visible effect on
     * this screen.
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
