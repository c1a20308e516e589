/*
 * Shows the authentication result screen and re-queries the server for the current status.
 * openActivity packs source, head, type and reason into intent extras; initView reads them to set
 * the first texts, then asks the presenter for the result. onSuccess and onFailed update the view
 * and the mResultClick flag, which lets the submit button start only one request or navigation at
 * a time. A "pass" result either runs the login check (source login) or closes the screen. A
 * "refuse" result turns the button into a re-auth entry that opens LoginAuthThreeActivity with the
 * stored reason and auth block.
 */
package com.selsano.www.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.view.View

import androidx.core.content.ContextCompat

import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.LoginResultBean
import com.selsano.www.databinding.ActivityLoginAuthResultBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.R
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.antishake.AntiShake

import org.apache.commons.lang3.StringUtils

class LoginAuthResultActivity : BaseAppCompatActivity<ActivityLoginAuthResultBinding, IBaseView, LoginPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * Stays -1 when the extra is missing. Only SOURCE_LOGIN changes behaviour (back text shown,
     * title tap goes to login, "pass" runs loginCheck); every other value, -1 included, takes the
     * finish() paths.
     */
    private var mSource = -1

    /**
     * Read from extras only when the source is not SOURCE_LOGIN, and only passed on to
     * LoginAuthThreeActivity.
     */
    private var mAuthHead: String? = null
    /**
     * Starts from the intent type ("audit"/"refuse") and is overwritten by each server reply that
     * carries an auth block; onClick reads it to choose between re-auth and re-query.
     */
    private var mAuthStatus: String? = null
    /**
     * Set only from the server reply; the KEY_AUTH_REASON extra is shown in initView but not
     * stored here.
     */
    private var mAuthReason: String? = null
    private var mAuthBean: LoginResultBean.AuthBean? = null

    override fun getViewBinding(): ActivityLoginAuthResultBinding {
        // Inflates into the title layout's root with attach = true, so mTitleBinding must already
        // exist when this runs or the !! throws.
        return ActivityLoginAuthResultBinding.inflate(
            layoutInflater, mTitleBinding!!.root, true
        )
    }

    override fun createView(): IBaseView= this

    override fun createPresenter(): LoginPresenter? = LoginPresenter(this)


    override fun initClickViews(): Array<View> {
        // With no binding yet, the base class's list is used instead.
        return if (mViewBinding != null) arrayOf(
            mViewBinding!!.loginAuthResultSubmit,
            mViewBinding!!.titleLayout
        ) else super.initClickViews()
    }

    override fun initView() {
        super.initView()
        AnalysisHelper.onPageEvent(AnalysisEvent.V_TRUE_MAN_WAIT_)
        LoveApplication.getInstance().setPushData(null)
        showTitle(false, true, true, true)
        addOnClickListener(this)
        val extras = intent.extras
        if (extras != null) {
            // Defaults to -1, which matches no SOURCE_ constant.
            mSource = extras.getInt(KEY_AUTH_SOURCE, -1)
            if (mSource == SOURCE_LOGIN) {
                mViewBinding?.titleBackTv?.visibility = View.VISIBLE
            } else {
                mAuthHead = extras.getString(KEY_AUTH_HEAD)
            }
            // A missing type reads as 0, matches neither branch, and leaves the layout texts as
            // they are and mAuthStatus null.
            when (extras.getInt(KEY_AUTH_TYPE)) {
                TYPE_AUDIT -> {
                    mAuthStatus = "audit"
                    // The stored short id fills the placeholder in login_result_tip, e.g. 123456
                    // becomes its string form in the subtitle.
                    val shortId = MMKVUtils.decodeUserLong("mmkv_shortId")
                    val content = String.format(
                        getString(com.selsano.www.R.string.login_result_tip),
                        shortId.toString()
                    )
                    mViewBinding?.loginAuthResultSubtitle?.text = content
                }
                TYPE_REFUSE -> {
                    mAuthStatus = "refuse"
                    mViewBinding?.loginAuthResultTitle?.setText("认证失败")
                    mViewBinding?.loginAuthResultTitle?.setTextColor(
                        ContextCompat.getColor(mContext, R.color.color_warn)
                    )
                    mViewBinding?.loginAuthResultSubtitle?.text = extras.getString(KEY_AUTH_REASON)
                    mViewBinding?.loginAuthResultSubtitle?.setTextColor(
                        ContextCompat.getColor(
                            mContext, R.color.color_warn
                        )
                    )
                    mViewBinding?.loginAuthResultSubmit?.text = "重新认证"
                }
            }
        }
        // Issued whatever the extras hold; the reply comes back through onSuccess or onFailed with
        // CODE_AUTH_RESULT.
        presenter?.getLoginAuthResult()
        ClickSpanUtils.setClickableSpan(
            mViewBinding?.loginAuthKeFu, ("如认证遇到问题请联系"
                    + "<a href='friendto://qiyuservice'>在线客服</a>"), object :
                OnSimpleClickSpanListener() {
                // The link text is drawn in the fixed blue with no underline.
                override fun updateDrawState(textPaint: TextPaint): Boolean {
                    textPaint.color = Color.parseColor("#FF45A5FF")
                    textPaint.isUnderlineText = false
                    return true
                }

                override fun onClick(v: View, url: String?) {
                    super.onClick(v, url)
                    // Blank or null urls are ignored; anything else goes to PageRouter.
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@LoginAuthResultActivity, url, 0L)
                    }
                }


            })
    }

    override fun showLoading(loading: Boolean) {
        // The loading argument is not checked, so any call shows the dialog.
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when (requestCode) {
            // auth result query
            RequestCode.CODE_AUTH_RESULT -> {
                // The cast throws if the presenter delivers another type for this code.
                val resultBean = data as LoginResultBean
                // With no auth block the button is unlocked so the status can be queried again.
                if (resultBean.auth != null) {
                    mAuthBean = resultBean.auth
                    mAuthStatus = resultBean.auth.status
                    mAuthReason = resultBean.auth.reason
                    // Example: source login and status "pass" run loginCheck(true), and the flag
                    // stays locked until CODE_LOGIN_CHECK returns. From any other source the
                    // screen just closes.
                    if ("pass" == mAuthStatus) {
                        if (mSource == SOURCE_LOGIN) {
                            presenter?.loginCheck(true)
                        } else {
                            finish()
                        }
                    } else if ("refuse" == mAuthStatus) {
                        // Unlocked with mAuthStatus now "refuse", so the next tap opens re-auth
                        // rather than querying again.
                        mResultClick = true
                        mViewBinding?.loginAuthResultTitle?.setText("认证失败")
                        mViewBinding?.loginAuthResultTitle?.setTextColor(
                            ContextCompat.getColor(mContext, R.color.color_warn)
                        )
                        mViewBinding?.loginAuthResultSubtitle?.text = mAuthReason
                        mViewBinding?.loginAuthResultSubtitle?.setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.color_warn
                            )
                        )
                        mViewBinding?.loginAuthResultSubmit?.text = "重新认证"
                    } else {
                        // Any other status, such as still under review, only unlocks the button so
                        // the user can query again.
                        mResultClick = true
                    }
                } else {
                    mResultClick = true
                }
            }
            // Goes on with the same login check that a "pass" result from login uses.
            RequestCode.CODE_UPDATE_SEX_MAN -> presenter?.loginCheck(true)
            // A successful login check only unlocks the button here.
            RequestCode.CODE_LOGIN_CHECK -> mResultClick = true
        }
    }


    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        // Failed status or login-check requests unlock the button for a retry; other codes leave
        // the flag as it is.
        when (requestCode) {
            RequestCode.CODE_AUTH_RESULT -> mResultClick = true
            RequestCode.CODE_LOGIN_CHECK -> mResultClick = true
        }
    }

    // Not used by this screen.
    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    // Not used by this screen.
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * Gates the submit button: cleared on each tap that passes, set again by the replies above.
     */
    private var mResultClick = true
    override fun onClick(view: View) {
        // Taps that AntiShake.check rejects are dropped before any branch runs.
        if (AntiShake.check(view.id)) {
            return
        }
        when (view.id) {
            // From login the title goes to the login screen; from other sources it just closes
            // this one.
            com.selsano.www.R.id.titleLayout -> if (mSource == SOURCE_LOGIN) {
                enterLoginActivity()
            } else {
                finish()
            }
            com.selsano.www.R.id.login_auth_result_submit -> {
                if (!mResultClick) {
                    return
                }
                // Cleared before the request so further taps do nothing until a reply sets it
                // back.
                mResultClick = false
                if ("refuse" == mAuthStatus) {
                    enterAuthThreeActivity()
                } else {
                    presenter?.getLoginAuthResult()
                }
            }
        }
    }

    private fun enterLoginActivity() {
        LoveApplication.getInstance().enterLoginActivity()
    }

    private fun enterAuthThreeActivity() {
        // Finishing here drops this screen from the back stack once the re-auth screen opens.
        LoginAuthThreeActivity.openActivity(this, mSource, mAuthHead, mAuthReason, mAuthBean)
        finish()
    }

    companion object {
        const val SOURCE_LOGIN = 0
        const val SOURCE_MINE = 1
        const val SOURCE_USER_INFO = 2
        const val KEY_AUTH_SOURCE = "key_auth_source"
        const val KEY_AUTH_HEAD = "key_auth_head"
        const val KEY_AUTH_TYPE = "key_result_type"
        const val KEY_AUTH_REASON = "key_result_reason"
        const val TYPE_AUDIT = 1
        const val TYPE_REFUSE = 2
        @JvmStatic
        fun openActivity(
            activity: Activity?, source: Int = SOURCE_LOGIN, head: String? = null,
            type: Int = 0, reason: String? = null
        ) {
            // Nothing is started when AppUtils.isDestroy reports the caller as destroyed.
            if (AppUtils.isDestroy(activity)) {
                return
            }
            // The readable labels are used only in the debug log below; unknown values log as the
            // default label.
            var src = "未知"
            when (source) {
                SOURCE_LOGIN -> src = "登录"
                SOURCE_MINE -> src = "我的"
                SOURCE_USER_INFO -> src = "资料页"
            }
            var typeStr = "未知"
            when (type) {
                TYPE_AUDIT -> typeStr = "审核中"
                TYPE_REFUSE -> typeStr = "被拒绝"
            }
            LogUtils.debug(
                "TAG_LoginAuth_result",
                "source：$src，head：$head，type：$typeStr，reason：$reason"
            )
            // initView reads these keys back: the reason only for TYPE_REFUSE, and the head only
            // when source is not SOURCE_LOGIN.
            val bundle = Bundle()
            bundle.putInt(KEY_AUTH_SOURCE, source)
            bundle.putString(KEY_AUTH_HEAD, head)
            bundle.putInt(KEY_AUTH_TYPE, type)
            bundle.putString(KEY_AUTH_REASON, reason)
            val intent = Intent(activity, LoginAuthResultActivity::class.java)
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }
}
