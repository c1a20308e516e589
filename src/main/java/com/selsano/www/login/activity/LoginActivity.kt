/*
 * Login entry screen: initView reads the launch extras and, for a ban or logout code, shows an
 * explanation dialog first; dismissing it (or a plain launch) starts the one-key login view.
 * Agreement consent is stored under "mmkv_agreement_login" and mirrored into the checkbox view and
 * OneKeyLoginManager, and WeChat login and the one-key button both require it first. The WeChat
 * auth code arrives through EventBus in onEvent, and the one-key token arrives through
 * mOneKeyLoginListener; both go to LoginPresenter. Presenter results come back through onSuccess,
 * which opens registration when the server answers F_NEED_REG. EventBus registration in initView
 * is paired with unregistration in onDestroy.
 */
package com.selsano.www.login.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.ishumei.smantifraud.SmAntiFraud
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.EmptyBean
import com.selsano.www.databinding.ActivityLoginBinding
import com.selsano.www.dialog.AgreementLoginDialog
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.utils.WechatUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommTipDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SpannableUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.qiyu.utils.QiYuServiceUtils

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Serves as its own IBaseView, so presenter callbacks arrive in onSuccess/onFailed here. The views
 * from initClickViews send their clicks to onClick.
 */
class LoginActivity : BaseAppCompatActivity<ActivityLoginBinding, IBaseView, LoginPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * Created on the first agreement prompt and reused after that.
     */
    private var mVibrator: Vibrator? = null
    /**
     * Built once and reused; its listener is replaced each time it is shown.
     */
    private var mAgreementLoginDialog: AgreementLoginDialog? = null
    /**
     * The active one-key login view. Other paths destroy it but keep the reference; only onDestroy
     * sets it to null.
     */
    private var mOneKeyLoginView: OneKeyLoginView? = null

    override fun getViewBinding(): ActivityLoginBinding {
        // Inflated into the title binding's root and attached there, so the page content sits
        // inside the base class's title layout.
        return ActivityLoginBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views the base class
        // inflates.
        setTheme(R.style.Theme_Love)
        super.onCreate(savedInstanceState)
    }

    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        setStatusBarHeight(insets.systemWindowInsetTop)
    }

    override fun initClickViews(): Array<View>? {
        // addOnClickListener in initView wires these three views to onClick; each !! throws if the
        // binding is null at that point.
        return arrayOf(mViewBinding?.loginPhoneBtn!!, mViewBinding?.loginWechat!!, mViewBinding?.loginAgreement!!)
    }

    override fun initView() {
        super.initView()
        // Needed for onEvent to receive the WeChat auth result; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        showTitle(false, true, false, true)
        addOnClickListener(this)
        AnalysisHelper.onPageEvent(AnalysisEvent.M_LOGIN_PAGE)
        LoveApplication.getInstance().pushData = null
        val intent = getIntent()
        val key = intent.getStringExtra(KEY_CODE)
        // Ban codes show the reason dialog, whose dismissal starts one-key login. With no bean,
        // only a toast appears and one-key login is not started in this branch.
        if (TextUtils.equals(key, "F_BAN") || TextUtils.equals(key, "F_BAN_DEVICE")) {
            val banDesc = intent.getSerializableExtra(KEY_DATA) as EmptyBean?
            if (banDesc != null) {
                showBanDialog(banDesc)
            } else {
                ToastUtils.show("您的账号或设备已被封禁")
            }
        } else if (TextUtils.equals(key, "F_LOGOUT")) {
            val logoutBean = intent.getSerializableExtra(KEY_DATA) as EmptyBean?
            val message = intent.getStringExtra(KEY_MESSAGE)
            // A bean whose type is neither value shows nothing. The recover dialog has no dismiss
            // hook, so neither of these cases starts one-key login.
            if (logoutBean != null) {
                //是否是可恢复注销
                if (TextUtils.equals(logoutBean.type, "NOT_LOGOUT")) {
                    //恢复注销
                    showLogoutRecoverDialog(logoutBean)
                } else if (TextUtils.equals(logoutBean.type, "LOGOUT")) {
                    //已注销
                    showLogoutDialog(logoutBean)
                }
            } else {
                // With no bean, a tip dialog shows the message extra, or a fixed text if that is
                // empty; dismissing it starts one-key login.
                val dialog = CommTipDialog(this)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setDialogCloseVisible(false)
                dialog.setDialogConfirm("确定")
                dialog.setDialogContent(if (TextUtils.isEmpty(message)) "您已注销账号，无法使用该账号登录" else message)
                dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        initOneKeyLogin()
                    }
                })
            }
        } else {
            initOneKeyLogin()
        }

        val spannable = SpannableUtils()
        // Taps on the agreement text pass a type: 1 opens the service protocol, 2 opens the
        // privacy protocol, and any other value is ignored.
        spannable.initPhoneSpannable(0, mViewBinding?.loginAgreementText) { type ->
            when (type) {
                1 -> WebViewActivity.newIntent(
                    mContext as Activity?,
                    UrlConfig.HTML_SERVICE_PROTOCOL,
                    0L
                )
                2 -> WebViewActivity.newIntent(
                    mContext as Activity?,
                    UrlConfig.HTML_PRIVATE_PROTOCOL,
                    0L
                )
            }
        }
        // The checkbox is restored from storage before the bubble is shown. The bubble appears on
        // every entry and hides after 3 s or when consent is given.
        updateAgreementState()
        showAgreementBubble()
    }

    private fun updateAgreementState() {
        // Only a stored 1 counts as agreed; 0 or any other value means not agreed. The view and
        // the SDK checkbox are set together so they agree.
        val state = MMKVUtils.decodeUserInt("mmkv_agreement_login")
        mViewBinding?.loginAgreement?.isSelected = state == 1
        OneKeyLoginManager.getInstance().setCheckBoxValue(state == 1)
    }

    private fun initOneKeyLogin() {
        // The loading dialog stays until the listener's getOpenLoginAuthStatus or getPhoneInfo
        // hides it, or onPause does.
        showLoadingDialog()
        // Each call builds a new view. A previous one is not destroyed here.
        mOneKeyLoginView = OneKeyLoginView(this, mOneKeyLoginListener)
        mOneKeyLoginView!!.addOneLoginView()
    }

    override fun onPause() {
        super.onPause()
        // Any loading dialog is hidden whenever another screen covers this one, such as the auth
        // page.
        hideLoadingDialog()
    }

    override fun showLoading(dataLoading: Boolean) {
        // The dataLoading flag is ignored.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <K> onFailed(type: Int, subType: Int, position: Int, code: String, message: String, errData: K) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        subType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        // One-key and WeChat login share the need-register path. Other codes for these types do
        // nothing here.
        if (type == RequestCode.CODE_LOGIN_ONE_KEY || type == RequestCode.CODE_LOGIN_WECHAT) {
            if (TextUtils.equals(code, "F_NEED_REG")) {
                // errData is cast to EmptyBean, so the cast throws if the presenter passes another
                // type.
                val regTokenBean = errData as EmptyBean
                val intent = Intent(this, LoginRegisterActivity::class.java)
                intent.putExtra("key_register_token", regTokenBean.registerToken)
                intent.putExtra("key_register_name", regTokenBean.name)
                intent.putExtra("key_register_birthday", regTokenBean.birthday)
                startActivity(intent)
                // Finishing here keeps the back button from returning to this page from
                // registration.
                finish()
            }
        } else if (type == RequestCode.CODE_ACCOUNT_RECOVER) {
            // The recovery result is only shown as a toast; the page stays as it is.
            ToastUtils.show(message)
        }
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.login_agreement -> {
                // Toggles the current selection and stores 1 or 0 under the key read by
                // updateAgreementState and login.
                val state = !mViewBinding?.loginAgreement?.isSelected!!
                mViewBinding?.loginAgreement?.isSelected = state
                MMKVUtils.encodeUser("mmkv_agreement_login", if (state) 1 else 0)
                if (state) {
                    // Unchecking leaves the bubble as it is.
                    hideAgreementBubble()
                }
            }
            R.id.login_phone_btn -> login(1)
            R.id.login_wechat -> login(2)
        }
    }

    /**
     * 设置文本颜色
     *
     * @param ds
     */
    private fun updateTextView(ds: TextPaint) {
        // Shared by the ClickableSpans in the ban and logout dialogs to draw the contact link in
        // this color with no underline.
        ds.color = ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_FF20A0FF)
        ds.isUnderlineText = false
    }

    /**
     * 登录
     *
     * @param type 1：手机号登录页  2：微信登录
     */
    private fun login(type: Int) {
        if (type == 1) {
            startActivity(LoginPhoneActivity::class.java)
        } else if (type == 2) {
            // WeChat goes ahead only when the stored value is 1. Otherwise the agreement dialog
            // appears, and its confirm calls login(type) again so this check runs once more.
            if (MMKVUtils.decodeUserInt("mmkv_agreement_login") == 1) {
                AnalysisHelper.onLoginTypeEvent(AnalysisEvent.M_WECHAT)
                WechatUtils.getInstance().loginToWechat()
            } else {
                showAgreementLoginDialog(object : LoginPhoneActivity.CallBack {
                    override fun onConfirm() {
                        login(type) //再次登陆
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops a pending bubble-hide runnable so it cannot run after destruction.
        removeBubbleCallbacks()
        if (mOneKeyLoginView != null) {
            mOneKeyLoginView!!.destroy()
            mOneKeyLoginView = null
        }
        // Closes the SDK auth page if it is still open over this screen.
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    /**
     * 监听微信授权回调
     *
     * @param event event
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Only CODE_LOGIN_WECHAT events carrying a String payload are handled; all others are
        // ignored.
        if (event.eventCode == MessageEventCode.CODE_LOGIN_WECHAT) {
            if (event.eventObject1 is String) {
                val authCode = event.eventObject1 as String
                LogUtils.debug("==wechat==", "==***")
                if (mOneKeyLoginView != null) {
                    // The one-key view is destroyed and the auth page closed before the WeChat
                    // request. The field keeps its reference, so onDestroy calls destroy again.
                    mOneKeyLoginView!!.destroy()
                }
                OneKeyLoginManager.getInstance().finishAuthActivity()
                val deviceId = SmAntiFraud.getDeviceId()
                // The auth code goes to the presenter together with the SmAntiFraud device id.
                presenter?.loginWechat(authCode, deviceId)
            }
        }
    }

    /**
     * Handed to every OneKeyLoginView built in initOneKeyLogin. Its callbacks drive the loading
     * dialog, token login and agreement sync.
     */
    private val mOneKeyLoginListener: OneKeyLoginView.OneKeyLoginListener =
        object : OneKeyLoginView.OneKeyLoginListener {
            override fun getOpenLoginAuthStatus(code: Int, result: String) {
                // Hides loading once the auth page open attempt reports back, whatever the code.
                hideLoadingDialog()
            }

            override fun onLoginOther(type: Int) {
                // The other-login buttons on the SDK page reuse login: 1 opens phone login, 2
                // starts WeChat.
                login(type)
            }

            override fun getOneKeyLoginStatus(code: Int, result: String) {
                // Only code 1000 takes the token path. Any other code closes the SDK page and
                // finishes this activity.
                if (code == 1000) {
                    try {
                        if (StringUtils.isNotBlank(result)) {
                            // A blank result, or one not wrapped in braces, is ignored and the
                            // auth page stays open.
                            if (result.startsWith("{") && result.endsWith("}")) {
                                if (mOneKeyLoginView != null) {
                                    mOneKeyLoginView!!.destroy()
                                }
                                OneKeyLoginManager.getInstance().finishAuthActivity()
                                val jsonObject = JSONObject(result)
                                // optString returns an empty string when "token" is absent, and
                                // that empty token is still sent.
                                val token = jsonObject.optString("token")
                                LogUtils.debug("OneKeyLogin", "token：***")
                                val deviceId = SmAntiFraud.getDeviceId()
                                presenter?.loginOneKey("YOUR_ONE_KEY_APP_ID", token, deviceId)
                            }
                        }
                    } catch (ex: Exception) {
                        // JSON parse failures are only printed, and no login request is made.
                        ex.printStackTrace()
                    }
                } else {
                    if (mOneKeyLoginView != null) {
                        mOneKeyLoginView!!.destroy()
                    }
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                    finish()
                }
            }

            override fun getPhoneInfo(code: Int, result: String) {
                hideLoadingDialog()
            }

            override fun onActionListener(action: Int, code: Int, msg: String) {
                when (action) {
                    2 -> {
                        // Action 2 is a checkbox change: code 1 means checked. The raw code is
                        // stored, so a code of 0 stores 0 and unchecks the view.
                        val state = code == 1
                        mViewBinding?.loginAgreement?.isSelected = state
                        MMKVUtils.encodeUser("mmkv_agreement_login", code)
                        if (state) {
                            hideAgreementBubble()
                        }
                    }
                    3 -> {
                        // Action 3 is a login button press: code 1 logs the login-type event.
                        // Otherwise the agreement dialog appears, and confirming it calls
                        // performLoginClick to press the button again.
                        if (code == 1) {
                            AnalysisHelper.onLoginTypeEvent(AnalysisEvent.M_ONE_KEY_LOGIN)
                        } else {
                            showAgreementLoginDialog(object : LoginPhoneActivity.CallBack {
                                override fun onConfirm() {
                                    OneKeyLoginManager.getInstance()
                                        .performLoginClick()
                                }
                            })
                        }
                    }
                }
            }
        }

    /**
     * 气泡控制
     */
    private val mRunnable = Runnable { hideAgreementBubble() }

    private fun showAgreementBubble() {
        // Clears any earlier pending hide so the 3000 ms restarts now. For example, if it is shown
        // at t=0 and again at t=2000, the bubble hides at t=5000, not t=3000.
        removeBubbleCallbacks()
        mViewBinding?.loginAgreementBubble?.visibility = View.VISIBLE
        mViewBinding?.loginAgreementBubble?.postDelayed(mRunnable, 3000L)
    }

    private fun hideAgreementBubble() {
        // The delayed runnable can fire while the activity is finishing or after the binding is
        // gone; both cases return without touching the view.
        if (isFinishing) {
            return
        }
        if (mViewBinding == null) {
            return
        }
        mViewBinding?.loginAgreementBubble?.visibility = View.INVISIBLE
    }

    private fun removeBubbleCallbacks() {
        if (mViewBinding != null) {
            mViewBinding?.loginAgreementBubble?.removeCallbacks(mRunnable)
        }
    }

    /**
     * 同意跟用户协议
     *
     * @param callBack callBack
     */
    private fun showAgreementLoginDialog(callBack: LoginPhoneActivity.CallBack) {
        if (mAgreementLoginDialog == null) {
            // Built with LoveApplication's topActivity as its context, not necessarily this
            // activity.
            mAgreementLoginDialog = AgreementLoginDialog(LoveApplication.getInstance().topActivity)
        }
        mAgreementLoginDialog?.show()
        // Set on every show so confirm runs the callback passed this time.
        mAgreementLoginDialog?.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg msg: String?): Boolean {
                // The view, the SDK checkbox and storage are all updated before the callback runs.
                mViewBinding?.loginAgreement?.isSelected = true
                hideAgreementBubble()
                OneKeyLoginManager.getInstance().setCheckBoxValue(true)
                MMKVUtils.encodeUser("mmkv_agreement_login", true)
                callBack.onConfirm()
                return super.onConfirm(dialog, *msg)
            }
        })
        // As an extra prompt, the bubble is shown on this page and on the one-key view, with a 200
        // ms vibration when the device has a vibrator.
        showAgreementBubble()
        mOneKeyLoginView?.showAgreementBubble()
        if (mVibrator == null) {
            mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        }
        if (mVibrator!!.hasVibrator()) {
            mVibrator!!.vibrate(200)
        }
    }

    /**
     * 账号注销
     *
     * @param data data
     */
    private fun showLogoutDialog(data: EmptyBean) {
        val dialog = CommTipDialog(this)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogCloseVisible(false)
        dialog.setDialogConfirm("确定")
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                initOneKeyLogin()
            }
        })
        val spannable = SpannableStringBuilder()
        // The server message comes first. When a contact is present, it follows two CRLF pairs and
        // becomes a clickable link.
        spannable.append(data.msg)
        if (!TextUtils.isEmpty(data.contact)) {
            spannable.append("\r\n\r\n")
            spannable.append(data.contact)
                .setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        updateTextView(ds)
                    }

                    override fun onClick(widget: View) {
                        // The link opens the deeplink only when userId > 0 and the deeplink is
                        // non-empty. Otherwise it dismisses the dialog, which starts one-key login
                        // through the dismiss listener.
                        if (data.userId > 0 && !TextUtils.isEmpty(data.deeplink)) {
                            QiYuServiceUtils.getInstance().setTitle("登录注销")
                            PageRouter.jump(this@LoginActivity, data.deeplink, 0)
                        } else {
                            dialog.dismiss()
                        }
                    }
                }, spannable.length - data.contact.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        dialog.setDialogContent(spannable, true)
    }

    private fun showLogoutRecoverDialog(data: EmptyBean) {
        val context: Context = this
        // Two span objects are needed because setting the same span instance again on a Spannable
        // moves it rather than adding a second one.
        val shortColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF8600F6))
        val dayColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_FF8600F6))
        val shortId = data.shortId.toString()
        val spannable = SpannableStringBuilder()
        spannable.append("注销账号：")
        spannable.append(shortId).setSpan(shortColorSpan, spannable.length - shortId.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append("\r\n剩余天数：")
        // residueDay is appended as text, and its span uses the same length-based range as shortId
        // above.
        spannable.append(data.residueDay).setSpan(dayColorSpan, spannable.length - data.residueDay.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val dialog = CommDialog(context)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogTitle(data.msg)
        dialog.setDialogContent(spannable, true)
        dialog.setDialogContentGravity(Gravity.START)
        dialog.setDialogContentLineSpacing(1.3f)
        dialog.setDialogCancel("再想想")
        dialog.setDialogConfirm("恢复账号")
        dialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg msg: String?): Boolean {
                // Confirm sends userId to the presenter, and the result appears as a toast through
                // onSuccess. Cancel only closes the dialog.
                presenter?.logoutRecover(data.userId)
                return super.onConfirm(dialog, *msg)
            }
        })
    }

    /**
     * 封禁原因解释界面
     *
     * @param data data
     */
    private fun showBanDialog(data: EmptyBean) {
        val dialog = CommTipDialog(this)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setDialogCloseVisible(false)
        dialog.setDialogTitle(getString(R.string.login_ban_title))
        dialog.setDialogContentGravity(Gravity.START)
        dialog.setDialogConfirm("确定")
        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                initOneKeyLogin()
            }
        })
        val spannable = SpannableStringBuilder()
        // The ID line is added only for a positive shortId.
        if (data.shortId > 0) {
            spannable.append("违规ID：")
            spannable.append(data.shortId.toString())
            spannable.append("\r\n\r\n")
        }
        spannable.append("被封原因：")
        spannable.append(data.reason)
        spannable.append("\r\n\r\n解封时间：")
        spannable.append(data.time)
        spannable.append("\r\n\r\n申诉方式：")
        // With a contact, the appeal line becomes a link. Without one, the plain remark text is
        // shown instead.
        if (!TextUtils.isEmpty(data.contact)) {
            spannable.append(data.contact)
                .setSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        updateTextView(ds)
                    }

                    override fun onClick(widget: View) {
                        // An empty deeplink just dismisses the dialog, which starts one-key login
                        // through the dismiss listener.
                        if (TextUtils.isEmpty(data.deeplink)) {
                            dialog.dismiss()
                        } else {
                            QiYuServiceUtils.getInstance().setTitle("登录封禁")
                            PageRouter.jump(this@LoginActivity, data.deeplink, 0)
                        }
                    }
                }, spannable.length - data.contact.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannable.append(data.remark)
        }
        dialog.setDialogContent(spannable, true)
    }

    companion object {
        /**
         * Extra keys read in initView: the code selects the branch, the data is a serialized
         * EmptyBean, and the message is used only for a logout without a bean.
         */
        const val KEY_CODE = "key_code"
        const val KEY_DATA = "key_data"
        const val KEY_MESSAGE = "key_message"
    }
}
