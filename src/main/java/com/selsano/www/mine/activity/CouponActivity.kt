/*
 * Hosts the red-envelope centre: the title bar gets a name and a right-hand rule button, and
 * CouponTab is built over the layout's indicator and view pager. Clicking the rule text opens a
 * web page built from HTML_COMM_TEXT plus "redBag". UserPresenter is created with this activity as
 * its view, but every IBaseView callback here has an empty body, so results and loading signals
 * change nothing on this screen. The page listener only logs the selected position.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityCouponBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.CouponTab
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimplePageChangeListener
import com.fenlenia.comm.utils.LogUtils

/**
 * 描述：红包中心
 */
class CouponActivity :
    BaseAppCompatActivity<ActivityCouponBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    companion object {
        private const val KEY_INDEX = "key_index"

        /**
         * Puts the tab index into the launch intent under KEY_INDEX.
         */
        fun openActivity(activity: Activity, index: Int) {
            val intent = Intent(activity, CouponActivity::class.java)
            intent.putExtra(KEY_INDEX, index)
            activity.startActivity(intent)
        }
    }

    private var mCouponTab: CouponTab? = null

    //////////////////////////////////////////////////////////////////////////////////
    override fun getViewBinding(): ActivityCouponBinding =
        ActivityCouponBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    /**
     * Assumes mTitleBinding is already set when the base class asks for click views; only the
     * title's right text is registered.
     */
    override fun initClickViews(): Array<View> = arrayOf(
        mTitleBinding!!.titleRightText
    )

    override fun initView() {
        super.initView()
        setTitleName("红包中心")
        setTitleRightText("规则")

        addOnClickListener(this)

        initTab()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The rule URL is HTML_COMM_TEXT with "redBag" appended, opened with 0L as the extra
            // argument.
            R.id.title_right_text -> // 规则
                WebViewActivity.newIntent(this, "${UrlConfig.HTML_COMM_TEXT}redBag", 0L)
        }
    }

    /** 初始化tab */
    private fun initTab() {
        // The tab is built only when the view binding exists; otherwise mCouponTab stays null.
        mViewBinding?.apply {
            mCouponTab = CouponTab(
                this@CouponActivity,
                tabIndicator,
                tabViewPager,
                false,
                object : OnSimplePageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Page changes are only logged under the "CouponTab" tag; no other state
                        // follows the selected page.
                        LogUtils.debug("CouponTab", "onPageSelected：$position")
                    }
                }
            )
        }
    }


    /**
     * These presenter result callbacks have empty bodies, so success and failure replies leave the
     * screen unchanged.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?
    ) {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?
    ) {
    }

    /**
     * Loading requests from the presenter show and hide nothing here.
     */
    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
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
}
