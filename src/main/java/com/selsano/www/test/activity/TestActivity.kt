/*
 * Acts as a menu screen for manual feature tests, where each listed row view opens one test
 * activity when clicked. It plugs into the base activity through its template hooks: binding,
 * view, presenter, clickable views and initView. The loading and presenter result callbacks do
 * nothing here.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView

class TestActivity : BaseAppCompatActivity<ActivityTestBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {
    override fun getViewBinding(): ActivityTestBinding {
        // Inflates the content into the title layout's root with attachToRoot true, so the test
        // rows appear inside that container.
        return ActivityTestBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View?> {
        // The !! calls throw if the binding is still null when this runs. Each view here has a
        // branch with the same id in onClick.
        return arrayOf(
            mViewBinding!!.testMMKVLayout,
            mViewBinding!!.testSvgaLayout,
            mViewBinding!!.testBytedanceLayout,
            mViewBinding!!.testVapLayout,
            mViewBinding!!.testSqliteLayout,
            mViewBinding!!.testCamera1Layout,
            mViewBinding!!.testAuthLayout,
            mViewBinding!!.testResetLayout,
            mViewBinding!!.testUploadLayout,
            mViewBinding!!.testDownloadLayout,
            mViewBinding!!.testWebViewLayout,
            mViewBinding!!.testKeyboardLayout
        )
    }

    override fun initView() {
        super.initView()
        setTitleName("功能测试")
        // Passes this activity as the click listener, so taps land in onClick below.
        addOnClickListener(this)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {
    }

    override fun onClick(v: View) {
        // Ids outside these twelve branches fall through and do nothing; each branch hands this
        // activity to the target's openActivity.
        when (v.id) {
            R.id.testMMKVLayout -> TestMMKVActivity.openActivity(this)
            R.id.testSvgaLayout -> TestSVGAActivity.openActivity(this)
            R.id.testBytedanceLayout -> TestBytedanceActivity.openActivity(this)
            R.id.testVapLayout -> TestVapActivity.openActivity(this)
            R.id.testSqliteLayout -> TestSqliteActivity.openActivity(this)
            R.id.testCamera1Layout -> TestCamera1Activity.openActivity(this)
            R.id.testAuthLayout -> TestAuthActivity.openActivity(this)
            R.id.testResetLayout -> TestResetActivity.openActivity(this)
            R.id.testUploadLayout -> TestUploadActivity.openActivity(this)
            R.id.testDownloadLayout -> TestDownloadActivity.openActivity(this)
            R.id.testWebViewLayout -> TestWebViewActivity.openActivity(this)
            R.id.testKeyboardLayout -> TestKeyboardActivity.openActivity(this)
        }
    }

    /**
     * Presenter success and failure results are not handled on this screen; all four callbacks
     * have empty bodies.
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

    companion object {
        /**
         * Starts the screen from any activity with an explicit intent and no extras.
         */
        fun openActivity(activity: Activity) {
            //创建intent继跳转，第一个参数一般是this(当前activity),第二个参数是你要跳转的activity
            val intent = Intent(activity, TestActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
