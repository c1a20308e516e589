/*
 * Runs a phone-number and SMS-code login screen whose requests go through LoginPresenter and come
 * back through onSuccess. Typing in either field re-evaluates the submit button. The field's
 * right-hand text requests a code, and the reply either pre-fills the code or focuses the code
 * field before starting the resend timer. A four-character code or a tap on submit sends the
 * login, and an F_NEED_REG reply opens registration. Both requests are gated by the agreement
 * checkbox: when it is unticked, a confirm dialog, the bubble and a vibration appear, and
 * confirming ticks the box and retries the same action.
 */
package com.selsano.www.login.activity

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatDialog

import com.ishumei.smantifraud.SmAntiFraud
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.SmsBean
import com.selsano.www.databinding.ActivityLoginPhoneBinding
import com.selsano.www.dialog.AgreementLoginDialog
import com.selsano.www.dialog.SearchEditDialog
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.manager.BaseUrlManager
import com.selsano.www.test.activity.TestReleaseActivity
import com.selsano.www.test.dialog.ReleaseDialog
import com.selsano.www.test.dialog.TestUrlDialog
import com.selsano.www.utils.SoftKeyboardUtil
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.selsano.www.widget.AppCompatEditTextLogin
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.KeepClickUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SoftKeyboardUtils
import com.fenlenia.comm.utils.SpannableUtils
import com.fenlenia.comm.utils.ToastUtils

import org.apache.commons.lang3.StringUtils

class LoginPhoneActivity :
    BaseAppCompatActivity<ActivityLoginPhoneBinding, IBaseView, LoginPresenter>(),
    IBaseView, View.OnClickListener {

    // 这些号码获取验证码后不自动填充
    private val mPhoneArray = arrayOf("13900000002", "13900000003", "13900000004", "13900000005")
    /**
     * Created in initView to render the agreement links and released in onDestroy.
     */
    private var mSpannableUtils: SpannableUtils? = null
    /**
     * Fetched lazily the first time the agreement dialog is shown, then reused.
     */
    private var mVibrator: Vibrator? = null
    /**
     * Built on first use and reused afterwards; its listener is replaced on every show.
     */
    private var mAgreementLoginDialog: AgreementLoginDialog? = null
    private var mReleaseDialog: ReleaseDialog? = null
    private var mTestUrlDialog: TestUrlDialog? = null
    private var mKeepClickUtils: KeepClickUtils? = null
    /**
     * Both input fields share this listener, so an edit in either reruns submitChange and a
     * right-text tap in either requests an SMS code.
     */
    private val mOnEditChangeListener = object : AppCompatEditTextLogin.OnEditChangeListener {
        override fun onEditChange(s: Editable) {
            submitChange()
        }

        override fun onRightTextClick(type: Int) {
            getSmsCode()
        }

        override fun onRightIcon1Click(type: Int): Boolean {
            return false
        }

        override fun onRightIcon2Click(type: Int) {

        }

    }

    /**
     * Held as one instance so removeBubbleCallbacks can cancel exactly the pending hide that
     * showAgreementBubble posted.
     */
    private val mRunnable = Runnable { hideAgreementBubble() }
    /**
     * Inflates the screen into the title bar binding's root and attaches it there (attachToRoot is
     * true).
     */
    override fun getViewBinding(): ActivityLoginPhoneBinding {
        return ActivityLoginPhoneBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    /**
     * Uses non-null assertions, so this throws if called before the binding exists. onClick tells
     * these three views apart by id.
     */
    override fun initClickViews(): Array<View> {
        return arrayOf(
            mViewBinding?.loginPhoneSubmit!!,
            mViewBinding?.loginAgreementCheck!!,
            mViewBinding?.loginPhoneTitle!!
        )
    }

    override fun initView() {
        super.initView()
        addOnClickListener(this)
        AnalysisHelper.onPageEvent(AnalysisEvent.M_PHONE_LOGIN_PAGE)
        mViewBinding?.loginPhoneEdit?.editTextView?.requestFocus()
        // The phone field gets focus first. Both fields are initialised with the activity
        // lifecycle and the shared listener.
        mViewBinding?.loginPhoneEdit?.init(lifecycle, 1, 0, mOnEditChangeListener)
        mViewBinding?.loginCodeEdit?.init(lifecycle, 0, 0, mOnEditChangeListener)
        showAgreementBubble()
        mSpannableUtils = SpannableUtils()
        // Link index 1 opens the service agreement page and index 2 opens the privacy page, both
        // in WebViewActivity with 0L as the last argument.
        mSpannableUtils?.initPhoneSpannable2(mViewBinding?.loginPhoneAgreement) {
            when (it) {
                1 -> {
                    WebViewActivity.newIntent(mContext, UrlConfig.HTML_SERVICE_PROTOCOL, 0L)
                }

                2 -> {
                    WebViewActivity.newIntent(mContext, UrlConfig.HTML_PRIVATE_PROTOCOL, 0L)
                }
            }
        }
        mViewBinding?.loginCodeEdit?.editTextView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Reaching exactly four characters, for example by typing the fourth digit of
                // "1234", triggers loginPhone. The agreement check inside loginPhone still
                // applies.
                if (s.length == 4) {
                    // 验证码长度为4时，自动调登录
                    loginPhone()
                }
            }

        })
        // 连续点击标题时收起键盘并打开发布配置弹框
        mKeepClickUtils = KeepClickUtils { type, isOpen ->
            if (type == 1) {
                val window = window
                if (window != null){
                    SoftKeyboardUtils.hideKeyboard(window, window.decorView)
                }
                if (!isOpen) {
                    showReleaseDialog()
                }
            }
        }
    }

    /**
     * Lets the agreement dialog resume whichever action, login or code request, was blocked by the
     * unticked box.
     */
    interface CallBack {
        fun onConfirm()
    }

    /**
     * The loading flag is ignored; any call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Results are dispatched by requestCode; any other request code falls through with no effect.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_GET_CODE -> {
                // The unchecked cast assumes the presenter delivers a SmsBean for code requests.
                val smsBean = data as SmsBean
                val edit = mViewBinding?.loginPhoneEdit?.editText
                // The code is pre-filled only when the response carries a non-blank smsCode and
                // the typed phone is not one of mPhoneArray. Otherwise the keyboard is opened on
                // the code field so the user can type it.
                if (StringUtils.isNotBlank(smsBean.smsCode) && !mPhoneArray.contains(edit)) {
                    mViewBinding?.loginCodeEdit?.setEditText(smsBean.smsCode)
                } else {
                    val codeEdit = mViewBinding?.loginCodeEdit?.editTextView
                    showKeyBoard(codeEdit)
                }
                // Re-evaluated here because pre-filling the code may have made both fields
                // non-empty.
                submitChange()
                mViewBinding?.loginCodeEdit?.startTimer()
            }
            RequestCode.CODE_LOGIN_PHONE -> {
                // A registration-needed reply arrives on the success path with its details in
                // errData. Other codes for this request take no action here.
                if (code == "F_NEED_REG") {
                    val emptyBean = errData as EmptyBean
                    LogUtils.debug("==loginphone==", "login onSuccess errorBean：$emptyBean")
                    val intent = Intent(this, LoginRegisterActivity::class.java)
                    intent.putExtra("key_register_token", emptyBean.registerToken)
                    intent.putExtra("key_register_name", emptyBean.name)
                    intent.putExtra("key_register_birthday", emptyBean.birthday)
                    // The registration screen is started before finishAllActivity runs. It
                    // receives the register token, name and birthday as extras.
                    startActivity(intent)
                    LoveApplication.getInstance().finishAllActivity()
                }
            }
        }
    }

    private fun showKeyBoard(editText: EditText?) {
        // Posted with a 500 ms delay on the root view rather than called immediately.
        mViewBinding?.root?.postDelayed({
            SoftKeyboardUtil.showSoftKeyboard(this,editText)
        }, 500L)
    }

    /**
     * Both onFailed overloads have empty bodies, so failed requests cause no toast or field change
     * from this screen.
     */
    override fun <K> onFailed(
        type: Int,
        code: String,
        message: String,
        errData: K,
        vararg obj: Any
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

    override fun onClick(v: View) {
        when (v.id) {
            R.id.loginPhoneSubmit -> loginPhone()
            R.id.login_agreement_check -> {
                // Toggles the tick. Ticking also hides the bubble; unticking does not bring it
                // back.
                val wasSelected = mViewBinding?.loginAgreementCheck?.isSelected!!
                mViewBinding?.loginAgreementCheck?.isSelected = !wasSelected
                if (!wasSelected) {
                    hideAgreementBubble()
                }
            }
            R.id.login_phone_title ->{
                // Passes type 1, matched by the callback built in initView, along with the debug
                // flag.
                mKeepClickUtils?.keepClick(1, AppUtils.isDebug())
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears any pending bubble hide so the runnable does not stay queued against this
        // activity's view.
        removeBubbleCallbacks()
        mSpannableUtils?.destroy()
        mSpannableUtils = null
    }

    private fun checkAgreement(): Boolean {
        // Throws if the binding or checkbox is null, because of the non-null assertion.
        return mViewBinding?.loginAgreementCheck?.isSelected!!
    }

    /**
     * Only emptiness is checked here, unlike getSmsCode, which also requires at least 11
     * characters.
     */
    private fun loginPhone() {
        // 协议框是否勾选 没勾选则显示弹框
        if (checkAgreement()) {
            val phone = mViewBinding?.loginPhoneEdit?.editText
            val code = mViewBinding?.loginCodeEdit?.editText
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("手机号不正确")
                return
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.show("验证码不正确")
                return
            }
            AnalysisHelper.onLoginTypeEvent(AnalysisEvent.M_PHONE_NUMBER)
            // 数美设备标识
            val diviceId = SmAntiFraud.getDeviceId()
            // The country code is fixed to "+86". The anti-fraud device id travels with the phone
            // and code.
            presenter?.loginPhone("+86", phone, code,diviceId)
        } else {
            // Confirming the dialog ticks the box first, so the recursive loginPhone call passes
            // checkAgreement and proceeds.
            showAgreementLoginDialog(object : CallBack {
                override fun onConfirm() {
                    loginPhone()
                }
            })
        }
    }

    private fun getSmsCode() {
        val phone = mViewBinding?.loginPhoneEdit?.editText
        // Rejects empty input and anything shorter than 11 characters. For example, "1380013" (7
        // characters) shows the toast and sends nothing.
        if (TextUtils.isEmpty(phone) || phone!!.length < 11) {
            ToastUtils.show("手机号不正确")
            return
        }
        // 协议框是否勾选 没勾选则显示弹框
        if (checkAgreement()) {
            // The phone number is validated before the agreement check, so an invalid number never
            // opens the agreement dialog.
            presenter?.getSmsCode("+86", phone, "LOGIN")
        } else {
            showAgreementLoginDialog(object : CallBack {
                override fun onConfirm() {
                    getSmsCode()
                }
            })
        }
    }

    private fun submitChange() {
        val phone = mViewBinding?.loginPhoneEdit?.editText
        val code = mViewBinding?.loginCodeEdit?.editText
        // Both operands are evaluated, since infix and does not short-circuit. The button is
        // enabled only when both fields have text; for example, a filled phone with an empty code
        // leaves it disabled.
        mViewBinding?.loginPhoneSubmit?.isEnabled = (phone?.isNotEmpty()!! and code?.isNotEmpty()!!)
    }

    private fun showAgreementBubble() {
        // Cancelling first means repeated calls restart the 3-second window, instead of an earlier
        // hide firing too soon.
        removeBubbleCallbacks()
        mViewBinding?.loginAgreementBubble?.visibility = View.VISIBLE
        mViewBinding?.loginAgreementBubble?.postDelayed(mRunnable, 3000L)
    }

    private fun hideAgreementBubble() {
        // The hide can run late from the posted runnable, so it does nothing once the activity is
        // finishing or the binding is gone.
        if (isFinishing) {
            return
        }
        mViewBinding ?: return
        // Uses INVISIBLE rather than GONE, so the bubble keeps its layout space.
        mViewBinding?.loginAgreementBubble?.visibility = View.INVISIBLE
    }

    private fun removeBubbleCallbacks() {
        mViewBinding ?: return
        mViewBinding?.loginAgreementBubble?.removeCallbacks(mRunnable)
    }

    private fun showAgreementLoginDialog(callBack: CallBack?) {
        // The dialog is created only when mAgreementLoginDialog is null and is stored for reuse.
        mAgreementLoginDialog ?: AgreementLoginDialog(this).also { mAgreementLoginDialog = it }
        mAgreementLoginDialog?.show()
        // Setting a new listener each call makes the latest callBack the one run on confirm.
        mAgreementLoginDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg args: String?): Boolean {
                mViewBinding?.loginAgreementCheck?.isSelected = true
                hideAgreementBubble()
                callBack?.onConfirm()
                return super.onConfirm(dialog, *args)
            }
        })
        // Re-shows the bubble and restarts its timer each time the dialog is shown.
        showAgreementBubble()
        mVibrator ?: (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).also {
            mVibrator = it
        }
        // Vibrates for 200 ms only when the device reports vibrator hardware.
        if (mVibrator?.hasVibrator()!!) {
            mVibrator?.vibrate(200L)
        }
    }
    private fun showReleaseDialog(){
        // Created once and reused. Touching outside is disabled, and confirming leads to the
        // search-edit dialog.
        mReleaseDialog ?: ReleaseDialog(this).also { mReleaseDialog = it }
        mReleaseDialog?.show()
        mReleaseDialog?.setCanceledOnTouchOutside(false)
        mReleaseDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg args: String?): Boolean {
                showSearchEditDialog()
                return super.onConfirm(dialog, *args)
            }
        })
    }
    private fun showSearchEditDialog(){
        // A fresh SearchEditDialog is built on every call, with 1 as its second argument.
        // Confirming it opens TestReleaseActivity.
        val dialog = SearchEditDialog(mContext,1)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg args: String?): Boolean {
                TestReleaseActivity.openActivity(mContext)
                return false
            }
        })
    }


    private fun showTestUrlDialog(){
        mTestUrlDialog ?: TestUrlDialog(this).also { mTestUrlDialog = it }
        mTestUrlDialog?.show()
        mTestUrlDialog?.setCanceledOnTouchOutside(false)
        mTestUrlDialog?.setDialogTitle("域名设置")
        mTestUrlDialog?.clearEditText()
        mTestUrlDialog?.setData()
        mTestUrlDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog, vararg args: String?): Boolean {
                if (args.isNotEmpty() && args.size == 3){
                    val domain = args[0]
                    val api = args[1]
                    val web = args[2]
                    if (StringUtils.isNotBlank(domain)){
                        if (domain!!.startsWith("http")){
                            if (StringUtils.isNotBlank(api)){
                                Log.d("TestUrlDialog",   "$domain:$api")
                                BaseUrlManager.setBaseApiUrl("$domain:$api")
                            }else{
                                BaseUrlManager.setBaseApiUrl("https://api.dating-service.example")
                            }
                            if (StringUtils.isNotBlank(web)){
                                Log.d("TestUrlDialog",   "$domain:$web")
                                BaseUrlManager.setBaseH5Url("$domain:$web")
                            }else{
                                BaseUrlManager.setBaseH5Url("https://web.dating-service.example")
                            }
                        }else{
                            ToastUtils.show("以http或https开头")
                            return false
                        }
                    }else{
                        BaseUrlManager.setBaseApiUrl("https://api.dating-service.example")
                        BaseUrlManager.setBaseH5Url("https://web.dating-service.example")
                    }

                    // 重启
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                        System.exit(0)
                    }
                }
                return super.onConfirm(dialog, *args)
            }
        })

    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String,
        message: String,
        data: T,
        errData: K,
        vararg obj: Any
    ) {

    }

}
