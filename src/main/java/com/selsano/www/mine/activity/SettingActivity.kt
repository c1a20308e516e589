/*
 * Shows the settings screen: it lays out the rows, shows or hides some of them for the current
 * user, and sends each tapped row to another screen or an action in onClick. Two rows make network
 * calls through activity-scoped view models, using the same pattern: a ResultCallBack shows the
 * loading dialog in onStart, hides it in onComplete and acts on the result in onSuccess. Logging
 * out first asks for confirmation in a CommDialog. The IBaseView callbacks have empty bodies;
 * every result this screen uses arrives through the per-request callbacks instead.
 */
package com.selsano.www.mine.activity

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.bean.VersionBean
import com.selsano.www.databinding.ActivitySettingBinding
import com.selsano.www.dialog.VersionDialog
import com.selsano.www.manager.AppManager
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import org.apache.commons.lang3.StringUtils

/**
 * @Description 设置
 */
class SettingActivity : BaseAppCompatActivity<ActivitySettingBinding, IBaseView, UserPresenter>() , IBaseView, View.OnClickListener {
    /**
     * Created lazily on first use and scoped to this activity, so the same instance serves
     * repeated taps on the price row.
     */
    private val mUserViewModel: UserViewModel by viewModels()
    private val mSettingViewModel: SettingViewModel by viewModels()

    override fun getViewBinding(): ActivitySettingBinding {
        // Inflates into the title binding's root and attaches to it, so the settings content sits
        // inside the base title layout.
        return ActivitySettingBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    /**
     * The views in this array are the clickable rows; when the binding is null it falls back to
     * the base class result.
     */
    override fun initClickViews(): Array<View> {
        mViewBinding?.let {
            return arrayOf(
                it.settingBlacklistLayout, it.settingPrivacyLayout, it.settingCommLayout,
                it.settingPermissionLayout, it.settingNoticeLayout, it.settingPriceLayout,
                it.settingPrivacySdkLayout, it.settingPrivacyInfoLayout,
                it.settingAboutLayout, it.settingAccountSecurityLayout, it.settingYouthModeLayout,
                it.settingVersionLayout, it.settingLogout
            )
        }
        // Reached only when mViewBinding is null, because the let block returns first.
        return super.initClickViews()
    }

    override fun initView() {
        super.initView()
        setTitleName("设置")

        // Registers this activity as the listener, so every tap ends up in onClick below.
        addOnClickListener(this)

        mViewBinding?.let {
            // Girls always see the price row. Anyone else sees it unless the app config sets
            // isHideBoyPriceSet, so a boy with that flag true gets GONE.
            it.settingPriceLayout.visibility = if (AppUserManager.getInstance().isGirl) {
                View.VISIBLE
            } else {
                if (AppManager.getInstance().appConfigBean.isHideBoyPriceSet) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            // The version shown is a fixed literal placed into the setting_version format string,
            // not a value read from the installed package.
            it.settingVersionText.text = java.lang.String.format(
                getString(R.string.setting_version),
                "2.4.7"
            )

            // The comm row shows only when isBoy is true; otherwise it is GONE.
            it.settingCommLayout.visibility = if (AppUserManager.getInstance().isBoy) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        // When AntiShake.check reports this view id, the tap is dropped and nothing in the when
        // block runs.
        if (AntiShake.check(v.id)) {
            return
        }

        when(v.id) {
            R.id.settingLogout -> {
                showCommDialog()
            }
            R.id.setting_about_layout -> {
                startActivity(AboutActivity::class.java)
            }
            R.id.setting_account_security_layout -> {
                startActivity(AccountSecurityActivity::class.java)
            }
            R.id.setting_blacklist_layout -> {
                startActivity(BlackListActivity::class.java)
            }
            R.id.setting_comm_layout -> {
                startActivity(CommActivity::class.java)
            }
            R.id.setting_notice_layout -> {
                startActivity(SettingNoticeActivity::class.java)
            }
            R.id.setting_permission_layout -> {
                startActivity(PermissionActivity::class.java)
            }
            R.id.setting_price_layout -> {
                // Girls open the price screen straight away with true. Everyone else fetches user
                // info first, so the flag passed comes from fresh server data.
                if (AppUserManager.getInstance().isGirl) {
                    SettingPriceActivity.openActivity(this, true)
                } else {
                    getUserInfo()
                }
            }
            R.id.setting_privacy_info_layout -> {
                // Both privacy web rows open WebViewActivity with a UrlConfig page and 0L as the
                // third argument.
                WebViewActivity.newIntent(this, UrlConfig.HTML_PERSONAL_COLLECT, 0L)
            }
            R.id.setting_privacy_layout -> {
                startActivity(PrivacyActivity::class.java)
            }
            R.id.setting_privacy_sdk_layout -> {
                WebViewActivity.newIntent(this, UrlConfig.HTML_OTHER_COLLECT, 0L)
            }
            R.id.setting_version_layout -> {
                getVersionInfoV2()
            }
            R.id.setting_youth_mode_layout -> {
                startActivity(YouthModeActivity::class.java)
            }
            else -> {}
        }
    }

    /**
     * 显示通用dialog
     */
    private fun showCommDialog() {
        // The dialog is shown before its content and listener are set, so the text and confirm
        // handling apply to the dialog already on screen.
        val commDialog = CommDialog(this)
        commDialog.show()
        commDialog.setDialogContent("是否退出?")
        commDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                // Logs out first, then returns the base onConfirm result.
                logout()
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    private fun logout() {
        // Passes empty strings and null to enterLoginActivity, which handles leaving this screen
        // for login.
        LoveApplication.getInstance().enterLoginActivity("", "", null)
    }

    private fun getVersionInfoV2() {
        // The loading dialog spans the request: onStart shows it and onComplete hides it, whether
        // or not the request succeeded.
        mSettingViewModel.getVersionInfoV2(this, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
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
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                val bean = data as? VersionBean
                // The update dialog appears only when the data is a VersionBean with a non-blank
                // downloadUrl. A null bean, another type or a blank url all lead to the "already
                // latest version" toast.
                if (bean != null && !StringUtils.isBlank(bean.downloadUrl)) {
                    showUpdateDialog(bean)
                } else {
                    ToastUtils.show("已是最新版本")
                }
            }
        })
    }

    /**
     * Shows the dialog before handing it the bean.
     */
    private fun showUpdateDialog(versionBean: VersionBean) {
        val dialog = VersionDialog(this)
        dialog.show()
        dialog.setData(versionBean)
    }

    private fun getUserInfo() {
        // Requests the current user's own info by myUid; the false argument is passed through
        // unchanged.
        mUserViewModel.getUserInfo(
            this, AppUserManager.getInstance().myUid, false,
            object : ResultCallBack() {

                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoadingDialog()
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
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    // Any data that is not a UserInfoBean is ignored, so apart from hiding the
                    // loader the tap has no visible effect.
                    if (data is UserInfoBean) {
                        // Saves the user info before opening the price screen, which then receives
                        // the fresh user.isAuth value.
                        AppUserManager.getInstance().saveUserInfo(data)
                        SettingPriceActivity.openActivity(this@SettingActivity, data.user.isAuth)
                    }
                }
            }
        )
    }

    /**
     * Left empty; this screen takes its results from the ResultCallBack objects above, not from
     * the presenter.
     */
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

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

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    /**
     * Left empty; loading is shown through showLoadingDialog and hideLoadingDialog in the request
     * callbacks instead.
     */
    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }
}
