/*
 * Collects a real name and an ID-card number, checks them locally, and hands them to
 * LoginAuthFaceActivity together with the caller's source. openActivity puts the source into the
 * intent, initView reads it back into mSource, and that value decides the step image, whether the
 * youth-mode config is fetched, and what the title bar does. The submit button is enabled only
 * while both fields hold non-blank text. A submit first needs the ivCheck agreement box; otherwise
 * a dialog asks for consent and re-runs the submit once confirmed. toAuthFace then checks the ID
 * length and the age taken from the birth year before opening face authentication.
 */
package com.selsano.www.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.selsano.www.R
import com.selsano.www.SplashActivity
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.AppConfigBean
import com.selsano.www.databinding.IncludeLoginAuthBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.mine.activity.YouthModeActivity
import com.selsano.www.utils.YouthUtils
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.AppCompatEditTextLogin
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.dialog.CommVerticalDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.AppDateUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.lengths
import com.fenlenia.comm.utils.ToastUtils

import org.apache.commons.lang3.StringUtils

/**
 * 实名认证
 *
 */
class LoginAuthTwoActivity : BaseAppCompatActivity<IncludeLoginAuthBinding, IBaseView, LoginPresenter>(),
    IBaseView,
    View.OnClickListener {

    /**
     * Source codes travel in the intent under KEY_AUTH_SOURCE; only SOURCE_LOGIN gets distinct
     * behaviour in this class, and the other values are told apart only by the debug label.
     */
    companion object {
        const val KEY_AUTH_SOURCE = "key_auth_source"

        const val SOURCE_LOGIN = 0
        const val SOURCE_MINE = 1
        const val SOURCE_USER_INFO = 2

        @JvmStatic
        fun openActivity(activity: Activity?, source: Int = SOURCE_LOGIN) {
            // A destroyed or null caller ends the call before anything is logged or started.
            if(AppUtils.isDestroy(activity)) return
            LogUtils.debug(
                "TAG_LoginAuth_2",
                "source：".plus(
                    when (source) {
                        SOURCE_LOGIN -> {
                            "登录"
                        }
                        SOURCE_MINE -> "我的"
                        SOURCE_USER_INFO -> "资料页"
                        else -> "未知"
                    }
                )
            )
            // The source always goes into the extras, so a screen opened this way never sees the
            // -1 default that initView uses.
            val bundle = Bundle()
            bundle.putInt(KEY_AUTH_SOURCE, source)
            val intent = Intent(activity, LoginAuthTwoActivity::class.java)
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }

    /**
     * 协议弹窗
     */
    private var mAgreementDialog: CommVerticalDialog? = null

    private val mUserViewModel by viewModels<UserViewModel>()


    /**
     * Inflates the layout into the title binding's root and attaches it there, so the returned
     * binding's views sit under the title layout.
     */
    override fun getViewBinding(): IncludeLoginAuthBinding {
        val binding = IncludeLoginAuthBinding.inflate(
            layoutInflater,
            mTitleBinding.root as ViewGroup,
            true
        )
        return binding
    }

    /**
     * 获取要实现的接口
     */
    override fun createView(): IBaseView = this

    /**
     * 创建presenter
     */
    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    /**
     * When the binding is not ready yet, the base class's click views are used instead of the
     * submit button, checkbox and title.
     */
    override fun initClickViews(): Array<View> = mViewBinding?.let {
        arrayOf<View>(it.loginAuthOneSubmit, it.ivCheck,it.titleLayout)
    } ?: super.initClickViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the activity is being recreated; it then restarts at
        // SplashActivity in a cleared new task and finishes itself.
        if (null != savedInstanceState) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * Stays -1 when the intent carries no extras, which counts as a non-login source in onClick
     * and in the config check below.
     */
    private var mSource = -1

    override fun initView() {
        super.initView()
        AnalysisHelper.onPageEvent(AnalysisEvent.M_LOGIN_VERIFIED)
        LoveApplication.getInstance().setPushData(null)
        showTitle(false, true, true, true)
        addOnClickListener(this)
        intent?.extras?.let {
            mSource = it.getInt(KEY_AUTH_SOURCE, -1)
            // Only the login source shows the step image and the back text; every other source
            // hides the step image.
            if (mSource != SOURCE_LOGIN) {
                mViewBinding?.loginAuthOneCircuit?.visibility = View.GONE
            } else {
                mViewBinding?.loginAuthOneCircuit?.visibility = View.VISIBLE
                mViewBinding?.titleBackTv?.visibility = View.VISIBLE
            }
        } ?: run {
            // Without extras the step image is still shown, although mSource remains -1.
            mViewBinding?.loginAuthOneCircuit?.visibility = View.VISIBLE
        }
        // The app config is requested only on the login path; if the returned AppConfigBean
        // reports youth mode, YouthModeActivity is opened on top of this screen.
        if(mSource==SOURCE_LOGIN){
            mUserViewModel.getAppConfig(mContext as LifecycleOwner, object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T?,
                    errData: K?
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    if(data is AppConfigBean&&data.isYouth()){
                        startActivity(YouthModeActivity::class.java)
                    }
                }
            })
        }
        // Both fields share mOnEditChangeListener, so editing either one re-evaluates the submit
        // button's enabled state.
        mViewBinding?.loginAuthOnePhone?.init(lifecycle, 0, 0, mOnEditChangeListener)
        mViewBinding?.loginAuthOneCode?.init(lifecycle, 0, 0, mOnEditChangeListener)
        mViewBinding?.loginAuthOneCircuit?.setImageResource(R.mipmap.approve_step_2)
        mViewBinding?.loginAuthOneTitle?.text = "实名认证"
        mViewBinding?.loginAuthOneSubtitle?.text = "实名认证信息与支付宝提现信息需一致"
        mViewBinding?.loginAuthOneSubtitle?.setTextColor(ContextCompat.getColor(this,com.fenlenia.comm.R.color.color_warn))

        mViewBinding?.loginAuthOnePhone?.setEditText("")
        // Despite its binding name, loginAuthOnePhone holds the real name here, capped at 16
        // characters as plain text.
        mViewBinding?.loginAuthOnePhone?.setEditLength(16)
        mViewBinding?.loginAuthOnePhone?.setLeftText("真实姓名")
        mViewBinding?.loginAuthOnePhone?.setEditHintText("请输入您的真实姓名")
        mViewBinding?.loginAuthOnePhone?.setEditInputType(InputType.TYPE_CLASS_TEXT)

        mViewBinding?.loginAuthOneCode?.setEditText("")
        mViewBinding?.loginAuthOneCode?.setEditLength(18)
        mViewBinding?.loginAuthOneCode?.setLeftText("身份证号")
        mViewBinding?.loginAuthOneCode?.setEditHintText("请输入您的身份证号码")
        // The ID field accepts only digits and X or x, up to 18 characters, which matches the two
        // lengths toAuthFace accepts.
        mViewBinding?.loginAuthOneCode?.setEditDigits("0123456789Xx",18)

        mViewBinding?.loginAuthOneSubmit?.text = "下一步"

        mViewBinding?.clAgreement?.visibility = View.VISIBLE

        // Link spans are drawn in a fixed blue without underline, and a click on a non-blank link
        // is routed through PageRouter.jump.
        ClickSpanUtils.setClickableSpan(
            mViewBinding?.loginAuthKeFu,
            "如认证遇到问题请联系<a href='friendto://qiyuservice'>在线客服</a>",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@LoginAuthTwoActivity, url, 0L)
                    }
                }
            })

        // Shows the same consent text as the agreement dialog, so the checkbox and the dialog
        // describe one agreement.
        ClickSpanUtils.setClickableSpan(mViewBinding?.tvAgreement,
            "我同意提供真实身份信息、面部识别特征（动态）以用于平台实名认证。查看<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>",
            object : OnSimpleClickSpanListener() {
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@LoginAuthTwoActivity, url, 0L)
                    }
                }
            })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.titleLayout->{
                // The back action on the login path returns to login through the application; from
                // other sources it just closes this screen.
                if(mSource==SOURCE_LOGIN){
                    enterLoginActivity()
                }else{
                    finish()
                }
            }
            R.id.ivCheck -> {
                mViewBinding?.ivCheck?.let {
                    // Each tap flips the selection, and checkAgreement reads exactly this state.
                    it.isSelected = !it.isSelected
                }
            }
            R.id.login_auth_one_submit -> {
                submitBtn()
            }
        }
    }
    private fun enterLoginActivity(){
        LoveApplication.getInstance().enterLoginActivity()
    }

    /**
     * 跳转人脸认证
     * 15位身份证号只含年份后两位
     */
    private fun toAuthFace() {
        // Name and ID are read again at submit time rather than cached from the edit listener.
        val trueName = mViewBinding?.loginAuthOnePhone?.getEditText()
        val idCard = mViewBinding?.loginAuthOneCode?.getEditText()
        if(trueName.isNullOrBlank()){
            ToastUtils.show("姓名不正确")
            return
        }
        // Only IDs whose lengths() is 15 or 18 pass; any other length, or blank input, shows the
        // same error toast and stops.
        if(idCard.isNullOrBlank()||
            (lengths(idCard)!=15&&
                    lengths(idCard)!=18)){
            ToastUtils.show("身份证号不正确")
            return
        }
        // The year is taken from the birth-date part of the ID: characters 6 to 9 for 18-character
        // IDs, for example "1990" from an ID whose seventh to tenth characters are 1990.
        var year="2000"
        when(lengths(idCard)){
            18->{
                year=idCard.substring(6, 10)
            }
            15->{
                // A 15-character ID stores only two year digits, so "19" is prefixed; digits 85
                // become 1985.
                year="19"+idCard.substring(6, 8)
            }
        }
        val currentYear=AppDateUtils.getTime(System.currentTimeMillis(),"yyyy")
        LogUtils.debug("toAuthFace",year+"\t"+currentYear)
        // Rejects a year that is not a number, such as one containing the X allowed by the input
        // filter, before toLong would throw.
        if(year.toLongOrNull()==null){
            ToastUtils.show("身份证号不正确")
            return
        }
        // Only the years are compared, so with a current year Y a birth year of Y-17 gives 17 and
        // is treated as a minor even if the birthday has passed; a minor gets the youth dialog and
        // both fields are cleared.
        if(currentYear.toLong()-year.toLong()<18){
            YouthUtils.showYouthAuth(this)
            mViewBinding?.loginAuthOnePhone?.setEditText("")
            mViewBinding?.loginAuthOneCode?.setEditText("")
            return
        }else{
            // Adults continue to face authentication with the source, the entered name and the ID.
            LoginAuthFaceActivity.openActivity(this, mSource, false,0, trueName,idCard,null)
        }
    }

    /**
     * 提交
     */
    private fun submitBtn() {
        // Without agreement nothing is validated; the dialog's confirm sets the box and calls this
        // method again, which then reaches toAuthFace.
        if (checkAgreement()) {
            toAuthFace()
        } else {
            showAgreementDialog()
        }
    }

    /**
     * 判断是否勾选协议
     */
    private fun checkAgreement(): Boolean {
        if (mViewBinding?.ivCheck?.isSelected == true) {
            return true
        }
        return false
    }

    /**
     * 显示协议弹窗
     */
    private fun showAgreementDialog() {
        // Any previous dialog is dismissed and dropped first, so at most one agreement dialog is
        // referenced at a time.
        hideAgreementDialog()
        mAgreementDialog = CommVerticalDialog(this)
        mAgreementDialog?.let {
            it.show()
            it.setTitleText("请阅读并同意以下条款")
            it.setContentText(
                "我同意提供真实身份信息、面部识别特征（动态）以用于平台实名认证。查看<a href='friendto://service_agreement'>《服务协议》</a>和<a href='friendto://privacy_policy'>《隐私政策》</a>",
                object : OnSimpleClickSpanListener() {
                    override fun updateDrawState(ds: TextPaint): Boolean {
                        ds.color = Color.parseColor("#FF45A5FF")
                        ds.isUnderlineText = false
                        return true
                    }

                    override fun onClick(widget: View, url: String?) {
                        super.onClick(widget, url)
                        if (StringUtils.isNotBlank(url)) {
                            PageRouter.jump(this@LoginAuthTwoActivity, url, 0L)
                        }
                    }
                })
            it.setConfirmTextStyle(Typeface.BOLD)
            it.setConfirmText("同意并继续")
            it.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String?): Boolean {
                    // Confirming counts as agreeing: the box is selected before the submit so
                    // checkAgreement passes on the second pass.
                    mViewBinding?.ivCheck?.let { check ->
                        check.isSelected = true
                    }
                    submitBtn()
                    return super.onConfirm(dialog, *strings)
                }
            })
        }
    }

    private val mOnEditChangeListener = object : AppCompatEditTextLogin.OnEditChangeListener {
        override fun onEditChange(s: Editable) {
            // The button is disabled whenever either field is null or blank, covering both the
            // name and the ID.
            val apply =
                mViewBinding?.loginAuthOnePhone?.getEditText()
                    .isNullOrBlank() || mViewBinding?.loginAuthOneCode?.getEditText()
                    .isNullOrBlank()
            mViewBinding?.loginAuthOneSubmit?.isEnabled = !apply
        }

        // The field's right-side icons and text get no handling here; the first callback reports
        // false and the others do nothing.
        override fun onRightIcon1Click(type: Int): Boolean {
            return false
        }

        override fun onRightIcon2Click(type: Int) {}
        override fun onRightTextClick(type: Int) {}
    }

    /**
     * Dismisses only a showing dialog but always clears the reference, so it is safe to call
     * before a new dialog and on destroy.
     */
    private fun hideAgreementDialog() {
        if (mAgreementDialog?.isShowing == true) {
            mAgreementDialog?.dismiss()
        }
        mAgreementDialog = null
    }


    override fun onDestroyed() {
        super.onDestroyed()
        // Runs after the base cleanup so a dialog still shown when the screen goes away is
        // dismissed.
        hideAgreementDialog()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {

    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {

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
        errData: K?
    ) {
        // Only CODE_UPDATE_SEX_MAN triggers work here, asking the presenter for loginCheck(true);
        // other request codes are ignored.
        when (requestCode) {
            RequestCode.CODE_UPDATE_SEX_MAN -> {
                presenter?.loginCheck(true)
            }
        }
    }

    /**
     * Failures of presenter requests are ignored, so no message or state change follows from them.
     */
    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {

    }
}
