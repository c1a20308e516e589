/*
 * Lets the user turn youth mode on or off by typing a four-character password into one edit field,
 * which four cells mirror as dots. A boolean intent extra picks the direction: when true, a single
 * entry closes the mode; when false, the password is entered twice and sent only if both entries
 * match. switchYouthMode sends the request through SettingViewModel, saves the new state in MMKV
 * and finishes the page. The service link opens a cached URL, or fetches the app config first when
 * none is cached, saving its youth fields before jumping.
 */
package com.selsano.www.mine.activity

import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.base.BaseTextWatcher
import com.selsano.www.bean.AppConfigBean
import com.selsano.www.databinding.ActivityYouthModeSwitchBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.ToastUtils

/**
 * 青少年模式-切换青少年模式
 */
class YouthModeSwitchActivity : BaseAppCompatActivity<ActivityYouthModeSwitchBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Intent extra read in initView; if the extra or the extras bundle is absent, mYouthMode stays
     * false and the page runs the set-password flow.
     */
    companion object {
        /**
         * 青少年模式切换
         */
        const val KEY_YOUTH_MODE_SWITCH = "key_youth_mode_switch"
    }

    override fun getViewBinding(): ActivityYouthModeSwitchBinding {
        // Inflates into the title binding's root with attach set to true, so the content sits
        // under the shared title bar.
        return ActivityYouthModeSwitchBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initClickViews(): Array<View>? {
        // Only the service link is registered here, and onClick handles only its id.
        return arrayOf<View>(mViewBinding!!.youthModeSwitchService)
    }

    private lateinit var mSettingViewModel: SettingViewModel
    private lateinit var mUserViewModel: UserViewModel

    // 当前是否处于青少年模式（true 时本页用于关闭）
    private var mYouthMode = false

    /**
     * Read once in initView; when it is null or empty, a click fetches the app config instead.
     * That fetch does not update this field, so each such click fetches again.
     */
    private var mYouthModeServiceUrl: String? = null

    /**
     * First entry in the open flow; it stays null until four characters have been typed once.
     */
    private var password: String? = null

    /**
     * Holds the four dot cells in input order, so index i shows whether character i exists.
     */
    private val textViewList = mutableListOf<TextView>()

    override fun initView() {
        super.initView()
        addOnClickListener(this)
        mSettingViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        mUserViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        mYouthModeServiceUrl = AppUserManager.getInstance().youthModeService

        val extras = intent.extras
        if (extras != null) {
            mYouthMode = extras.getBoolean(KEY_YOUTH_MODE_SWITCH)
        }

        if (mYouthMode) {
            setTitleName("关闭青少年模式")
            mViewBinding?.youthModeSwitchTitle?.text = "关闭青少年模式"
            mViewBinding?.youthModeSwitchUid?.visibility = View.VISIBLE
            mViewBinding?.youthModeSwitchServiceLayout?.visibility = View.VISIBLE

            val shortId = AppUserManager.getInstance().shortId
            // Fills the youth_mode_uid format string with the user's short id, which is shown only
            // in the close flow.
            val text = String.format(getString(R.string.youth_mode_uid), shortId)
            mViewBinding?.youthModeSwitchUid?.text = text
        } else {
            setTitleName("开启青少年模式")
            mViewBinding?.youthModeSwitchTitle?.text = "设置密码"
            mViewBinding?.youthModeSwitchUid?.visibility = View.INVISIBLE
            mViewBinding?.youthModeSwitchServiceLayout?.visibility = View.INVISIBLE
        }

        // Focus goes to the edit field so that typing reaches the watcher below.
        mViewBinding?.youthModeSwitchEdit?.requestFocus()

        textViewList.clear()
        textViewList.add(mViewBinding!!.youthModeSwitchInput1)
        textViewList.add(mViewBinding!!.youthModeSwitchInput2)
        textViewList.add(mViewBinding!!.youthModeSwitchInput3)
        textViewList.add(mViewBinding!!.youthModeSwitchInput4)

        mViewBinding?.youthModeSwitchEdit?.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val charSequence = s.toString()
                // The trimmed text is what gets sent or compared, but the length checks below
                // count the raw text, spaces included.
                val trim = charSequence.trim { it <= ' ' }
                val length = s.length
                // Example: with two characters typed, cells 0 and 1 show a dot and cells 2 and 3
                // are blank. Text longer than four fills all four cells but does not reach the
                // length == 4 branch.
                for (i in 0 until 4) {
                    if (i < length) {
                        textViewList[i].text = "●"
                    } else {
                        textViewList[i].text = ""
                    }
                }

                // Only an exact length of four triggers an action, so each new character is
                // checked once.
                if (length == 4) {
                    if (mYouthMode) {
                        switchYouthMode(false, trim)
                    } else {
                        // When the first entry is stored, the field is cleared. This runs the
                        // watcher again with length 0, which blanks the cells without triggering
                        // anything.
                        if (TextUtils.isEmpty(password)) {
                            password = trim
                            mViewBinding?.youthModeSwitchTitle?.text = "确认密码"
                            mViewBinding?.youthModeSwitchEdit?.setText("")
                        } else {
                            // On a mismatch the stored first entry is kept and the field is not
                            // cleared. The user must delete characters, and the next
                            // four-character entry is compared to the same first password.
                            if (trim == password) {
                                switchYouthMode(true, trim)
                            } else {
                                ToastUtils.show("两次密码不一致")
                            }
                        }
                    }
                }
            }
        })
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    /**
     * isShow is ignored, so this always shows the dialog.
     */
    override fun showLoading(isShow: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.youth_mode_switch_service -> {
                // TextUtils.isEmpty treats null and "" alike, so both trigger the config fetch.
                if (TextUtils.isEmpty(mYouthModeServiceUrl)) {
                    getAppConfig()
                } else {
                    PageRouter.jump(this, mYouthModeServiceUrl, 0.toLong())
                }
            }
        }
    }

    private fun switchYouthMode(open: Boolean, pwd: String) {
        mSettingViewModel.setYouthMode(
            this, if (open) {
                1
            } else {
                0
            }, pwd, object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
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
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    // The callback's requestType is taken as the mode: 1 stores true and the toast
                    // reports it as opened, while any other value stores false.
                    MMKVUtils.encodeUser("mmkv_youth_mode_switch", requestType == 1)
                    ToastUtils.show(if (requestType == 1) "已开启青少年模式" else "已关闭青少年模式")
                    if (requestType != 1) {
                        // When closing, any open YouthModeDataActivity is finished as well before
                        // this page finishes.
                        LoveApplication.getInstance().finishActivity(YouthModeDataActivity::class.java)
                    }
                    finish()
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    // Hides the loading dialog that onStart showed.
                    hideLoadingDialog()
                }
            })
    }

    private fun getAppConfig() {
        mUserViewModel.getAppConfig(this, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                showLoadingDialog()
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
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                val bean = data as AppConfigBean
                // Saves the youth state, type and service URL from the fetched config in the user
                // MMKV store. The jump then uses the fresh URL directly.
                MMKVUtils.encodeUser("mmkv_youth_mode_switch", bean.isYouth)
                MMKVUtils.encodeUser("mmkv_youth_mode_type", bean.youthType)
                MMKVUtils.encodeUser("mmkv_youth_mode_service", bean.wechatServiceUrl)

                PageRouter.jump(this@YouthModeSwitchActivity, bean.wechatServiceUrl, 0.toLong())
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                hideLoadingDialog()
            }
        })
    }
}
