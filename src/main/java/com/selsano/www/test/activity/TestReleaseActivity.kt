/*
 * A debug screen with two controls. One opens a user's profile page from an id typed into a text
 * field. The other is a checkbox that reads and writes the OkHttp certificate flag held by the
 * TestManager singleton. The checkbox shows the flag's current value when the screen starts, and
 * toggling it writes the new value straight back. UserPresenter is created for the base class, but
 * every network callback here is empty, so no request result changes the screen.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestReleaseBinding
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.utils.ToastUtils

class TestReleaseActivity :
    BaseAppCompatActivity<ActivityTestReleaseBinding, IBaseView, UserPresenter>(), IBaseView,
    View.OnClickListener {
    companion object {
        private const val TAG = "TestReleaseActivity"

        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, TestReleaseActivity::class.java))
        }

    }

    /**
     * Inflates with attachToRoot set to true, so the layout becomes a child of mTitleBinding.root
     * and sits inside the title-bar container.
     */
    override fun getViewBinding(): ActivityTestReleaseBinding =
        ActivityTestReleaseBinding.inflate(layoutInflater, mTitleBinding.root, true)
    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K
    ) {

    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {

    }

    /**
     * Only btnUid is returned, so onClick below only has to handle that id; the non-null assertion
     * throws if the binding is not ready yet.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(mViewBinding!!.btnUid)
    }

    override fun initView() {
        super.initView()
        setTitleName("release")
        addOnClickListener(this)
        init()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnUid) {
            try {
                // The template turns a null binding or field into the text "null"; that text, an
                // empty field or non-digits make toLong throw. A cast failure on mContext also
                // lands in the catch, so "123" opens user 123 and "abc" shows the toast.
                val uid: Long = "${mViewBinding?.etUid?.text}".toLong()
                UserInfoActivity.openActivity(mContext as Activity, uid)
            } catch (e: Exception) {
                ToastUtils.show("用户id错误")
            }
        }
    }

    private fun init() {
        // The listener is attached before setChecked below, so a change in state fires it and
        // writes the value TestManager already holds back to it.
        mViewBinding?.checkBox1?.setOnCheckedChangeListener { _, isChecked ->
            TestManager.getInstance().setOkhttpTrustCert(isChecked)
        }
        mViewBinding.checkBox1.setChecked(TestManager.getInstance().isOkhttpTrustCert)
    }

    /**
     * This second callback pair is also empty; results from UserPresenter in either form are
     * ignored.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K,
        vararg objects: Any?
    ) {

    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {

    }
}
