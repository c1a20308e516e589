/*
 * Shows the phone, real-name and personal verification rows and keeps their status current. On
 * each resume and on each pull-to-refresh it fetches the user record through UserViewModel and the
 * auth result through LoginPresenter. The user-record callback draws the phone row. A
 * CODE_AUTH_RESULT success copies the auth bean into fields and then draws the real-name and
 * personal rows from them. Clicks are routed by view id. The status strings "init", "audit",
 * "pass" and "refuse" choose both how the personal row looks and which page it opens.
 */
package com.selsano.www.mine.activity

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.LoginResultBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityAuthBinding
import com.selsano.www.login.activity.LoginAuthOneActivity
import com.selsano.www.login.activity.LoginAuthResultActivity
import com.selsano.www.login.activity.LoginAuthThreeActivity
import com.selsano.www.login.activity.LoginAuthTwoActivity
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.PageFilterManager
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.DigitUtils
import com.fenlenia.comm.utils.ToastUtils

/**
 * 认证中心
 */
class AuthActivity : BaseAppCompatActivity<ActivityAuthBinding, IBaseView, LoginPresenter>(), IBaseView,
    View.OnClickListener {

    /**
     * Assigned in initView, and getUserInfo reads it, so initView must run before onResume or a
     * refresh can call getUserInfo.
     */
    private lateinit var mUserViewModel: UserViewModel

    // 认证状态
    private var mAuthStatus: String? = null

    // 头像
    private var mAuthHead: String? = null

    // 原因
    private var mAuthReason: String? = null

    // 个人认证状态
    private var mAuthBean: LoginResultBean.AuthBean? = null

    // 是否是实名认证
    private var isAuth = false

    /**
     * Inflates with attach set to true into the title binding's root, so this page's content sits
     * inside the base title layout.
     */
    override fun getViewBinding(): ActivityAuthBinding =
        ActivityAuthBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): LoginPresenter = LoginPresenter(this)

    /**
     * Registers the three rows for clicks; if the binding is null, the base class's set is used
     * instead.
     */
    override fun initClickViews(): Array<View> = mViewBinding?.let {
        arrayOf<View>(
            it.authPhoneLayout,
            it.authNameLayout,
            it.authPersonLayout
        )
    } ?: super.initClickViews()

    override fun initView() {
        super.initView()
        setTitleName("认证")
        addOnClickListener(this)
        mUserViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        // A pull-to-refresh reissues both requests, but only the auth-result reply ends the
        // spinner, whether it succeeds or fails.
        mViewBinding?.srlRefresh?.setOnRefreshListener {
            getUserInfo()
            presenter?.getLoginAuthResult()
        }
    }

    /**
     * Re-fetching on every resume picks up status changes made in the pages opened from here once
     * the user returns.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
        presenter?.getLoginAuthResult()
    }

    override fun showLoading(loading: Boolean) {
        // The loading flag is ignored, so the dialog is shown even when the flag is false.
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
        // Only the auth-result request is handled. The refresh is finished before the data check,
        // so the spinner stops even if data is not a LoginResultBean.
        if (requestCode == RequestCode.CODE_AUTH_RESULT) {
            finishRefresh(true)
            if (data is LoginResultBean) {
                val authBean = data.auth
                // A null auth bean leaves the stored fields and the row texts as they were.
                if (authBean != null) {
                    mAuthBean = authBean
                    mAuthReason = mAuthBean?.reason
                    mAuthStatus = mAuthBean?.status
                    mAuthHead = mAuthBean?.head
                    // A null isCertification counts as not certified.
                    isAuth = mAuthBean?.isCertification ?: false
                    // The real-name row is drawn before the personal row, and both read the fields
                    // set just above.
                    authName(isAuth)
                    // 个人认证
                    authPerson()
                }
            }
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
        if (requestCode == RequestCode.CODE_AUTH_RESULT) {
            // On failure the spinner is stopped and the rows keep their last drawn state.
            finishRefresh(false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.auth_phone_layout -> {
                enterAuthOneActivity()
            }

            R.id.auth_name_layout -> {
                // Checks run in this order: youth mode first, then ignoreAuth. When both hold, the
                // youth-mode toast is the one shown.
                if (AppUserManager.getInstance().isYouthMode) {
                    ToastUtils.show("当前处于青少年模式，无法进行操作")
                } else if (PageFilterManager.getInstance().ignoreAuth()) {
                    ToastUtils.show("无法进行操作，请稍后再试!")
                } else {
                    enterAuthTwoActivity()
                }
            }

            R.id.auth_person_layout -> {
                if (AppUserManager.getInstance().isYouthMode) {
                    ToastUtils.show("当前处于青少年模式，无法进行操作")
                } else if (PageFilterManager.getInstance().ignoreAuth()) {
                    ToastUtils.show("无法进行操作，请稍后再试!")
                } else if (isAuth) {
                    enterAuth()
                } else {
                    ToastUtils.show("请先完成实名认证")
                }
            }
        }
    }

    /**
     * 获取用户信息接口
     */
    private fun getUserInfo() {
        // Requests the record for myUid. The callback only updates the phone row, and the
        // real-name and personal rows come from the presenter instead.
        mUserViewModel.getUserInfo(
            this,
            AppUserManager.getInstance().myUid,
            false,
            object : ResultCallBack() {
                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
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
                    val bean = data as UserInfoBean
                    // With no privacy section, the phone row keeps whatever it last showed.
                    if (bean.privacy == null) {
                        return
                    }
                    val phoneNumber = bean.privacy.phoneNumber

                    //手机号码认证状态
                    authPhone(phoneNumber)
                }
            })
    }

    /**
     * 刷新
     */
    private fun finishRefresh(refresh: Boolean) {
        // Passes the success flag through to the refresh layout.
        mViewBinding?.srlRefresh?.finishRefresh(refresh)
    }

    /**
     * 手机认证 - 一
     */
    private fun enterAuthOneActivity() {
        LoginAuthOneActivity.openActivity(this, 1)
    }

    /**
     * 实名认证 - 二
     */
    private fun enterAuthTwoActivity() {
        LoginAuthTwoActivity.openActivity(this, 1)
    }

    /**
     * 个人认证 - 三
     */
    // #audit 审核中 #refuse 拒绝 #pass 通过 #init 初始值
    private fun enterAuthThreeActivity() {
        // Hands over the stored head and the whole auth bean, with null as the fourth argument.
        LoginAuthThreeActivity.openActivity(this, 1, mAuthHead, null, mAuthBean)
    }

    /**
     * 个人认证 - 结果页面
     */
    // 1审核信息 2未通过信息
    private fun enterAuthResultActivity(type: Int, reason: String?) {
        // enterAuth passes type 1 for "audit" and 2 for "refuse", together with the stored reason.
        LoginAuthResultActivity.openActivity(this, 1, mAuthHead, type, reason)
    }

    /**
     * 设置view的箭头
     */
    private fun setDrawableEnd(textView: AppCompatTextView?, drawable: Drawable?) {
        // Keeps the start, top and bottom drawables (indices 0, 1 and 3) and replaces only the end
        // slot (index 2). Passing null removes the arrow.
        textView?.setCompoundDrawablesWithIntrinsicBounds(
            textView.compoundDrawables[0],
            textView.compoundDrawables[1],
            drawable,
            textView.compoundDrawables[3]
        )
    }

    /**
     * 手机号认证状态
     */
    private fun authPhone(phone: String) {
        // An empty number leaves the row clickable with the warning color and an arrow. Otherwise
        // DigitUtils.phoneHide masks the number and the row is locked with no arrow.
        if (TextUtils.isEmpty(phone)) {
            mViewBinding?.authPhoneLayout?.isClickable = true
            mViewBinding?.authPhoneResult?.text = "未认证"
            mViewBinding?.authPhoneResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenlenia.comm.R.color.color_warn
                )
            )
            val drawable = ContextCompat.getDrawable(
                this,
                com.fenlenia.comm.R.drawable.icon_arrow_gray
            )
            setDrawableEnd(mViewBinding?.authPhoneResult, drawable)
        } else {
            mViewBinding?.authPhoneLayout?.isClickable = false
            mViewBinding?.authPhoneResult?.text = DigitUtils.phoneHide(phone)
            mViewBinding?.authPhoneResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_999999
                )
            )
            setDrawableEnd(mViewBinding?.authPhoneResult, null)
        }
    }

    /**
     * 实名认证状态
     */
    private fun authName(isAuth: Boolean) {
        // A certified user gets a locked row with no arrow. An uncertified one gets a clickable
        // row with the warning color and an arrow.
        if (isAuth) {
            mViewBinding?.authNameLayout?.isClickable = false
            mViewBinding?.authNameResult?.text = "已认证"
            mViewBinding?.authNameResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF4AC7A3
                )
            )
            setDrawableEnd(mViewBinding?.authNameResult, null)
        } else {
            mViewBinding?.authNameLayout?.isClickable = true
            mViewBinding?.authNameResult?.text = "未认证"
            mViewBinding?.authNameResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenlenia.comm.R.color.color_warn
                )
            )
            val drawable = ContextCompat.getDrawable(
                this,
                com.fenlenia.comm.R.drawable.icon_arrow_gray
            )
            setDrawableEnd(mViewBinding?.authNameResult, drawable)
        }
    }

    /**
     * 个人认证状态
     */
    private fun authPerson() {
        // Only these four statuses change the row, and any other value, null included, leaves it
        // untouched. Of the four, only "pass" makes the row unclickable, and "audit" keeps it
        // clickable so the review page can still be opened.
        if ("init" == mAuthStatus) {
            mViewBinding?.authPersonLayout?.isClickable = true
            mViewBinding?.authPersonResult?.text = "未认证"
            mViewBinding?.authPersonResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenlenia.comm.R.color.color_warn
                )
            )
            val drawable = ContextCompat.getDrawable(
                this,
                com.fenlenia.comm.R.drawable.icon_arrow_gray
            )
            setDrawableEnd(mViewBinding?.authPersonResult, drawable)
        } else if ("audit" == mAuthStatus) {
            mViewBinding?.authPersonLayout?.isClickable = true
            mViewBinding?.authPersonResult?.text = "审核中"
            mViewBinding?.authPersonResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFFFAE00
                )
            )
            val drawable = ContextCompat.getDrawable(
                this,
                com.fenlenia.comm.R.drawable.icon_arrow_gray
            )
            setDrawableEnd(mViewBinding?.authPersonResult, drawable)
        } else if ("pass" == mAuthStatus) {
            mViewBinding?.authPersonLayout?.isClickable = false
            mViewBinding?.authPersonResult?.text = "已认证"
            mViewBinding?.authPersonResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF4AC7A3
                )
            )
            setDrawableEnd(mViewBinding?.authPersonResult, null)
        } else if ("refuse" == mAuthStatus) {
            mViewBinding?.authPersonLayout?.isClickable = true
            mViewBinding?.authPersonResult?.text = "审核失败"
            mViewBinding?.authPersonResult?.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fenlenia.comm.R.color.color_warn
                )
            )
            val drawable = ContextCompat.getDrawable(
                this,
                com.fenlenia.comm.R.drawable.icon_arrow_gray
            )
            setDrawableEnd(mViewBinding?.authPersonResult, drawable)
        }
    }

    /**
     * 进入认证页面
     */
    private fun enterAuth() {
        // Chooses the page from the same status that drew the row. "pass" opens nothing, and
        // authPerson has already made that row unclickable.
        if ("init" == mAuthStatus) {
            enterAuthThreeActivity()
        } else if ("audit" == mAuthStatus) {
            enterAuthResultActivity(1, mAuthReason)
        } else if ("pass" == mAuthStatus) {
        } else if ("refuse" == mAuthStatus) {
            enterAuthResultActivity(2, mAuthReason)
        }
    }

    /**
     * Left empty, so results delivered through this IBaseView variant are dropped. This page
     * handles only the requestCode-based overloads.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    /**
     * Left empty like the failure variant above, so successful results delivered through this
     * overload have no effect on the rows.
     */
    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }
}
