/*
 * Runs account deletion. Ticking the agreement enables the submit button, and submit opens a
 * confirmation dialog whose wording depends on the logout count. Confirming either calls the
 * presenter's logout directly, or first opens a phone verification dialog whose non-blank input is
 * passed to logout. The presenter answers through the callbacks keyed by
 * RequestCode.CODE_ACCOUNT_LOGOUT. On success the verification dialog is dismissed, the server
 * message is toasted and the user is sent to login. On failure the dialog is marked with an error.
 */
package com.selsano.www.mine.activity

import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityAccountLogoutBinding
import com.selsano.www.dialog.DoubleCheckPhoneDialog
import com.selsano.www.manager.AppUserManager
import com.selsano.www.listener.OnCallBack
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.ToastUtils

import org.apache.commons.lang3.StringUtils

/**
 * 账号注销页面
 */
class AccountLogoutActivity : BaseAppCompatActivity<ActivityAccountLogoutBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Starts false and is flipped only in changeAgreement, which copies it to the agreement view's
     * selected state and the submit button's enabled state.
     */
    private var mSelectAgreement = false

    /**
     * Created on the first submit and reused afterwards; its listener and texts are applied again
     * on every showCommDialog call.
     */
    private var mCommDialog: CommDialog? = null

    /**
     * Replaced by a new instance on each double check and kept so the logout callbacks can dismiss
     * or flag the current one; stays null when logout is sent without verification.
     */
    private var doubleCheckPhoneDialog: DoubleCheckPhoneDialog? = null

    override fun getViewBinding(): ActivityAccountLogoutBinding {
        // Attaches the content to mTitleBinding's root (attachToRoot true) instead of returning a
        // detached view.
        return ActivityAccountLogoutBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View?> {
        // Both views reach onClick through addOnClickListener(this) in initView.
        return arrayOf(mViewBinding!!.accountLogoutAgreement, mViewBinding!!.accountLogoutSubmit)
    }

    override fun initView() {
        super.initView()
        setTitleName("账号注销")
        addOnClickListener(this)
    }

    override fun showLoading(loading: Boolean) {}
    override fun hideLoading() {}
    override fun <T, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        when (requestCode) {
            // account logout request
            RequestCode.CODE_ACCOUNT_LOGOUT -> {
                // Safe-call because a direct logout(null) never created the verification dialog.
                doubleCheckPhoneDialog?.dismiss()
                enterLoginActivity(message)
            }
        }
    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        when (requestCode) {
            RequestCode.CODE_ACCOUNT_LOGOUT -> {
                // Only the verification dialog gets feedback; a failed direct logout shows nothing
                // here.
                doubleCheckPhoneDialog?.setError()
            }
        }
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String, message: String, data: T, errData: K, vararg objects: Any) {}
    override fun <K : Any?> onFailed(type: Int, code: String, message: String, errData: K, vararg objects: Any) {}
    override fun onClick(v: View) {
        when (v.id) {
            R.id.account_logout_agreement -> changeAgreement()
            R.id.account_logout_submit -> {
                // Reads the view's selected state rather than mSelectAgreement; the two match
                // because changeAgreement sets both together.
                if (!mViewBinding!!.accountLogoutAgreement.isSelected) {
                    ToastUtils.show("请勾选注销协议")
                } else showCommDialog()
            }
            else -> {
            }
        }
    }

    private fun changeAgreement() {
        // Each tap toggles: false to true selects the box and enables submit, and the next tap
        // clears both.
        mSelectAgreement = !mSelectAgreement
        mViewBinding?.accountLogoutAgreement?.isSelected = mSelectAgreement
        changeSubmitBtn(mSelectAgreement)
    }

    private fun changeSubmitBtn(enable: Boolean) {
        mViewBinding?.accountLogoutSubmit?.isEnabled = enable
    }

    private fun enterLoginActivity(message: String) {
        ToastUtils.show(message)
        LoveApplication.getInstance().enterLoginActivity("", "", null)
    }

    private fun showCommDialog() {
        if (mCommDialog == null) {
            mCommDialog = CommDialog(this)
        }
        if (mCommDialog != null) {
            mCommDialog!!.show()
            // Set after show() and again on every call, replacing the previous listener.
            mCommDialog!!.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                    // Three cases: check popup off gives logout(null); popup on with a non-empty
                    // phone number opens verification; popup on without a phone number still gives
                    // logout(null).
                    if (!AppUserManager.getInstance().getUserInfoBean().isLogoutCheckPopup()) {
                        presenter?.logout(null)
                    } else if (!TextUtils.isEmpty(AppUserManager.getInstance().getUserInfoBean().getPrivacy().getPhoneNumber())) {
                        showDoubleCheck()
                    } else {
                        presenter?.logout(null)
                    }
                    return super.onConfirm(dialog, *strings)
                }
            })
            mCommDialog!!.setDialogTitle("温馨提示")
            // A logoutCount of 0 shows text offering one recovery chance; any other count shows
            // the irreversible warning.
            mCommDialog!!.setDialogContent(if (AppUserManager.getInstance().getUserInfoBean().getLogoutCount() == 0) "点击注销后即可生效，且有一次账号恢复机会，您确定要继续吗" else "点击注销后即可生效，且不可恢复，您确认要继续吗？")
            mCommDialog!!.setDialogCancel("我再想想")
            mCommDialog!!.setDialogConfirm("确认注销")
        }
    }

    private fun showDoubleCheck() {
        // mContext must be a FragmentActivity, or this cast throws ClassCastException.
        doubleCheckPhoneDialog = DoubleCheckPhoneDialog(mContext as FragmentActivity)
        doubleCheckPhoneDialog!!.show()
        if (doubleCheckPhoneDialog != null) {
            // Blank or whitespace-only input sends no request.
            doubleCheckPhoneDialog!!.callBack = OnCallBack { input ->
                if (StringUtils.isNotBlank(input)) {
                    presenter?.logout(input)
                }
            }
        }
    }
}
