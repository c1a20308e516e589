/*
 * Test screen with four buttons: two start requests through CacheUtils for fixed URLs, and each
 * request feeds its own progress bar. The other two buttons call CacheUtils.cancel. The activity
 * also serves as the IBaseView for a UserPresenter, but every presenter and loading callback is
 * empty, so presenter results change nothing here. openActivity is the way to open this screen
 * from another activity.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestDownloadBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.CacheUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

class TestDownloadActivity : BaseAppCompatActivity<ActivityTestDownloadBinding, IBaseView, UserPresenter?>(), IBaseView, View.OnClickListener {
    override fun getViewBinding(): ActivityTestDownloadBinding {
        return ActivityTestDownloadBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter? {
        return UserPresenter(this)
    }

    /**
     * Returns the four buttons only when the binding exists, and otherwise falls back to the base
     * class list; onClick below handles exactly these four ids.
     */
    override fun initClickViews(): Array<View> {
        return if (null != mViewBinding) {
            arrayOf(mViewBinding.btn1, mViewBinding.btn2, mViewBinding.btn3, mViewBinding.btn4)
        } else super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("")
        addOnClickListener(this)
    }

    /**
     * Dispatches by view id; a null view or any other id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn1 -> btn1()
            R.id.btn2 -> btn2()
            R.id.btn3 -> btn3()
            R.id.btn4 -> btn4()
        }
    }

    /**
     * All presenter and loading callbacks are empty, so this view ignores anything UserPresenter
     * reports to it.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    /**
     * Passes 0 and a fixed URL to CacheUtils.get with two callbacks: the first receives an Int
     * progress that is written to progress1, and the second receives a File whose path is logged
     * and announced in a toast.
     */
    private fun btn1() {
        CacheUtils.get(
                0,
                "https://files.example/apk/test_debug.apk",
                { progress ->
                    mViewBinding?.progress1?.progress = progress
                },
                { file ->
                    runOnUiThread {
                        // These run inside runOnUiThread, so the log and toast run on the main
                        // thread whichever thread invokes the completion callback.
                        LogUtils.debug("aaaaaaa", "url1：" + file.absolutePath)
                        ToastUtils.show("url1下载完成")
                    }
                })
    }

    /**
     * Calls CacheUtils.cancel with no argument, so nothing here ties the cancel to the progress1
     * request rather than the progress2 one; btn4 makes the identical call.
     */
    private fun btn2() {
        CacheUtils.cancel()
    }

    /**
     * Same flow as btn1 with a second URL, reporting into progress2 and labelling the log and
     * toast as url2.
     */
    private fun btn3() {
        CacheUtils.get(
                0,
                "https://files.example/upload/android/app_2.3.4_234.apk",
                { progress ->
                    mViewBinding?.progress2?.progress = progress
                },
                { file ->
                    runOnUiThread {
                        LogUtils.debug("aaaaaaa", "url2：" + file.absolutePath)
                        ToastUtils.show("url2下载完成")
                    }
                })
    }

    private fun btn4() {
        CacheUtils.cancel()
    }

    companion object {

        private const val TAG = "TestResetActivity"

        /**
         * Starts this screen from the given activity with an explicit intent and no extras.
         */
        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestDownloadActivity::class.java))
        }
    }
}
