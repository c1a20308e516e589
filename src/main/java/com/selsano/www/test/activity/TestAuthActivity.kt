/*
 * Gives a manual test screen for the authentication flows, where six rows each open one login or
 * recharge authentication screen with fixed literal arguments. It uses the same template hooks as
 * the other test menu. Its presenter callbacks and loading hooks do nothing.
 */
package com.selsano.www.test.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityTestAuthBinding
import com.selsano.www.login.activity.LoginAuthFaceActivity
import com.selsano.www.login.activity.LoginAuthOneActivity
import com.selsano.www.login.activity.LoginAuthResultActivity
import com.selsano.www.login.activity.LoginAuthThreeActivity
import com.selsano.www.login.activity.LoginAuthTwoActivity
import com.selsano.www.mine.activity.RechargeAuthActivity
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView

/**
 * 功能测试
 */
class TestAuthActivity: BaseAppCompatActivity<ActivityTestAuthBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    override fun getViewBinding(): ActivityTestAuthBinding {
        return ActivityTestAuthBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter? {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View?> {
        // If the binding is null, run is skipped and the base class's list is returned instead of
        // these six rows.
        return mViewBinding?.run {
            arrayOf(
                testLayout1,
                testLayout2,
                testLayout3,
                testLayout4,
                testLayout5,
                testLayout6
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("认证测试")
        // Registers this activity as the click listener that routes row taps to onClick.
        addOnClickListener(this)
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {
    }

    override fun onClick(v: View?) {
        // v is nullable here, so a null view or an id outside the six rows matches no branch and
        // nothing opens.
        when (v?.id) {
            // Each target receives only literal values such as 0, null, false or empty strings,
            // never data from this screen.
            R.id.testLayout1 -> { LoginAuthOneActivity.openActivity(this, 0) }
            R.id.testLayout2 -> { LoginAuthTwoActivity.openActivity(this, 0) }
            R.id.testLayout3 -> { LoginAuthThreeActivity.openActivity(this, 0, null, null, null) }
            R.id.testLayout4 -> { LoginAuthResultActivity.openActivity(this, 0, null, 0, null) }
            R.id.testLayout5 -> { LoginAuthFaceActivity.openActivity(this, 3, false, 0, "", "", null) }
            R.id.testLayout6 -> { RechargeAuthActivity.openActivity(this) }
        }
    }

    /**
     * All four presenter result callbacks ignore their arguments, as do the loading hooks above.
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
         * Opens this screen from the given activity with an explicit intent carrying no extras.
         */
        fun openActivity(activity: Activity) {
            //创建intent继跳转，第一个参数一般是this(当前activity),第二个参数是你要跳转的activity
            val intent = Intent(activity, TestAuthActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
