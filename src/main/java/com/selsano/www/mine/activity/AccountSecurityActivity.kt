/*
 * Account security screen with a single clickable row. The row opens WebViewActivity with the
 * HTML_LOGOUT URL and the current user's uid. UserPresenter is created, but all four result
 * callbacks are empty, so no request results are handled here.
 */
package com.selsano.www.mine.activity

import android.view.View

import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityAccountSecurityBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.listener.IBaseView

/**
 * 账号安全管理
 */
class AccountSecurityActivity : BaseAppCompatActivity<ActivityAccountSecurityBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {
    override fun getViewBinding(): ActivityAccountSecurityBinding {
        // Attaches the content to mTitleBinding's root, the same way as the other screens built on
        // BaseAppCompatActivity.
        return ActivityAccountSecurityBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View?> {
        // The only view registered for clicks, so onClick's else branch is never reached by these
        // views.
        return arrayOf(mViewBinding!!.settingAccountLogoutLayout)
    }

    override fun initView() {
        super.initView()
        setTitleName("账号安全")
        addOnClickListener(this)
    }

    override fun showLoading(loading: Boolean) {}
    override fun hideLoading() {}
    /**
     * The result callbacks are no-ops because this screen issues no requests itself.
     */
    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {}
    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {}
    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String, message: String, data: T, errData: K, vararg objects: Any) {}
    override fun <K : Any?> onFailed(type: Int, code: String, message: String, errData: K, vararg objects: Any) {}
    override fun onClick(v: View) {
        when (v.id) {
            R.id.setting_account_logout_layout -> {
                // The uid is read from AppUserManager at click time, so it reflects whichever user
                // is logged in when tapped.
                WebViewActivity.newIntent(mContext, UrlConfig.HTML_LOGOUT, AppUserManager.getInstance().getMyUid())
            }
            else -> {
            }
        }
    }
}
