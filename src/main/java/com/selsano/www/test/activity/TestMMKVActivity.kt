/*
 * Test screen that mirrors six boolean switches of the TestManager singleton in six checkboxes.
 * Each toggle writes straight into TestManager, and when the screen opens each box is set from the
 * current TestManager value. A UserPresenter is created with this activity as its view, but the
 * view callbacks are empty and no views are registered for clicks, so the checkboxes are the only
 * interaction.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestMmkvBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.TestManager

class TestMMKVActivity : BaseAppCompatActivity<ActivityTestMmkvBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {
    override fun getViewBinding(): ActivityTestMmkvBinding {
        return ActivityTestMmkvBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    /**
     * Returns an empty array, and the when in onClick has no branches, so clicks are not handled
     * by this activity.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf()
    }

    override fun initView() {
        super.initView()
        setTitleName("MMKV数据设置")
        addOnClickListener(this)
        init()
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }

    /**
     * Listeners are attached before the initial states are assigned. Assigning isChecked below
     * fires a listener only for a box whose state actually changes, and that listener writes back
     * the same value the box was just set from, so no TestManager value changes while the screen
     * opens.
     */
    private fun init() {
        mViewBinding?.checkBox0?.setOnCheckedChangeListener { buttonView, isChecked ->
            TestManager.getInstance().isCallCameraSwitch = isChecked
        }
        mViewBinding?.checkBox1?.setOnCheckedChangeListener { buttonView, isChecked ->
            TestManager.getInstance().isCallMikeSwitch = isChecked
        }
        mViewBinding?.checkBox2?.setOnCheckedChangeListener { buttonView, isChecked ->
            TestManager.getInstance().isMqttConnState = isChecked
        }
        mViewBinding?.checkBox3?.setOnCheckedChangeListener { buttonView, isChecked ->
            TestManager.getInstance().isStrictMode = isChecked
        }
        mViewBinding?.checkBox4?.setOnCheckedChangeListener { buttonView, isChecked ->
            TestManager.getInstance().isNoReplyUnread = isChecked
        }
        mViewBinding?.checkBox5?.setOnCheckedChangeListener { buttonView, isChecked ->
            TestManager.getInstance().isNoUseFU = isChecked
        }
        // Each checkbox starts from the value TestManager holds now; for example, if isStrictMode
        // is true, checkBox3 opens checked.
        mViewBinding.checkBox0.isChecked = TestManager.getInstance().isCallCameraSwitch
        mViewBinding.checkBox1.isChecked = TestManager.getInstance().isCallMikeSwitch
        mViewBinding.checkBox2.isChecked = TestManager.getInstance().isMqttConnState
        mViewBinding.checkBox3.isChecked = TestManager.getInstance().isStrictMode
        mViewBinding.checkBox4.isChecked = TestManager.getInstance().isNoReplyUnread
        mViewBinding.checkBox5.isChecked = TestManager.getInstance().isNoUseFU
    }

    /**
     * Empty callbacks: anything UserPresenter reports to this view is ignored.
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

    companion object {

        private const val TAG = "TestMMKVActivity"

        /**
         * Starts this screen from the given activity with an explicit intent.
         */
        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestMMKVActivity::class.java))
        }
    }
}
