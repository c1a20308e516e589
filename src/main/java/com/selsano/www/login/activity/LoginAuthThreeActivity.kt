/*
 * Collects two pictures for identity verification, a comparison head picture and a real-person
 * photo, and submits them through the presenter. openActivity packs the source, a prior rejection
 * reason and an optional AuthBean into the intent extras. initView reads those extras back, shows
 * the reason and preloads any pictures already on the bean. Tapping either picture starts a picker
 * activity through the result launcher, whose callback stores the returned URL and refreshes the
 * submit button. A successful auth request opens the result page and finishes this screen.
 */
package com.selsano.www.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.LoginResultBean
import com.selsano.www.databinding.ActivityLoginAuthThreeBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils

/**
 * Acts as its own view for LoginPresenter and as the click listener for every view returned by
 * initClickViews.
 */
class LoginAuthThreeActivity : //
    BaseAppCompatActivity<ActivityLoginAuthThreeBinding, IBaseView, LoginPresenter>(), //
    IBaseView, //
    View.OnClickListener {

    /**
     * 认证来源0-来自登录，1-来自我的，2-来自资料页
     */
    private var mSource = -1

    /**
     * 提前传递参过来的头像
     */
    private var mPictureHead: String? = null
    /**
     * Submitting needs both mPictureHead and mPictureAuth non-empty; each is filled either from
     * the AuthBean extra or from a picker result.
     */
    private var mPictureAuth: String? = null
    /**
     * Stays null when the extra is absent or holds another type, which skips the whole preload
     * block in initView.
     */
    private var mAuthBean: LoginResultBean.AuthBean? = null

    /**
     * 对于图片的加载
     */
    private val options: RequestOptions =
        RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.mine_moren)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Null until initRegisterForActivityResult runs in initView, and enterAuthPicture launches
     * nothing while it is null.
     */
    private var mActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun getViewBinding(): ActivityLoginAuthThreeBinding {
        // Inflates with attachToRoot true into the title binding's root from the base class, so
        // this layout sits inside the shared title container.
        return ActivityLoginAuthThreeBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun initClickViews(): Array<View?> {
        // Falls back to the base class list when the binding is not yet available.
        return mViewBinding?.run {
            arrayOf(loginAuthPicture, loginAuthVerified, loginAuthSubmit, titleLayout)
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()
        //页面埋点
        AnalysisHelper.onPageEvent(AnalysisEvent.M_LOGIN_AUTH_SUBMIT)
        //清除推送
        LoveApplication.getInstance().setPushData(null)
        //标题
        showTitle(false, true, true, true)
        //监听
        addOnClickListener(this)
        // mSource keeps -1 if the source key is missing, and -1 matches no SOURCE_ constant, so
        // such a screen behaves like a non-login source.
        intent?.extras?.apply {
            //认证来源0-来自登录，1-来自我的，2-来自资料页
            mSource = getInt(KEY_AUTH_SOURCE, -1)
            //判断页面回退按钮是否显示
            if (mSource == SOURCE_LOGIN) {
                // Only the login source shows loginAuthOneCircuit and the back text view.
                mViewBinding?.loginAuthOneCircuit?.visibility = View.VISIBLE
                mViewBinding?.titleBackTv?.visibility = View.VISIBLE
            } else {
                mViewBinding?.loginAuthOneCircuit?.visibility = View.GONE
            }
            //审核结果
            val reason = getString(KEY_AUTH_REASON)
            // A null or empty reason uses INVISIBLE rather than GONE, so the tip keeps its layout
            // space.
            if (TextUtils.isEmpty(reason)) {
                mViewBinding?.loginAuthFailedTip?.visibility = View.INVISIBLE
            } else {
                mViewBinding?.loginAuthFailedTip?.visibility = View.VISIBLE
                mViewBinding?.loginAuthFailedTip?.text = reason
            }
            //认证的真人照片和对比照
            val serializable = getSerializable(KEY_AUTH_DATA)
            // A plain type check on the deserialized value lets a wrong type become null instead
            // of throwing.
            mAuthBean = if (serializable is LoginResultBean.AuthBean) serializable else null
            //对比数据头像
            mAuthBean?.apply {
                // A non-empty head both shows the picture and counts as already chosen, so the
                // user need not pick it again.
                if (!TextUtils.isEmpty(head)) {
                    mViewBinding?.apply {
                        loginAuthPictureBtn.visibility = View.VISIBLE
                        Glide.with(mContext as FragmentActivity)
                            .load(head)
                            .apply(options)
                            .into(loginAuthPicture)
                    }
                    //如果传递过来的头像不为空，则证明是有的，就不用再填一个
                    if (!TextUtils.isEmpty(this.head)) {
                        mPictureHead = this.head
                    }
                }
                //真人照片
                if (!TextUtils.isEmpty(authImg)) {
                    mViewBinding?.apply {
                        loginAuthVerifiedBtn.visibility = View.VISIBLE
                        Glide.with(mContext as FragmentActivity)
                            .load(authImg)
                            .apply(options)
                            .into(loginAuthVerified)
                    }
                    //这里也是
                    if (!TextUtils.isEmpty(authImg)) {
                        mPictureAuth = authImg
                    }
                }
                //按钮状态
                updateBtnEnable()
            }
        } ?: kotlin.run {
            // Without extras at all, loginAuthOneCircuit is shown as for the login source.
            mViewBinding?.loginAuthOneCircuit?.visibility = View.VISIBLE
        }
        //注册
        initRegisterForActivityResult()
        //底部客服
        ClickSpanUtils.setClickableSpan(
            mViewBinding?.loginAuthKeFu,
            "如认证遇到问题请联系<a href='friendto://qiyuservice'>在线客服</a>",
            object : OnSimpleClickSpanListener() {
                // Colors the link text and removes its underline.
                override fun updateDrawState(ds: TextPaint): Boolean {
                    ds.color = Color.parseColor("#FF45A5FF")
                    ds.isUnderlineText = false
                    return true
                }

                override fun onClick(widget: View, url: String?) {
                    super.onClick(widget, url)
                    // Blank URLs from the span are ignored and not routed.
                    if (StringUtils.isNotBlank(url)) {
                        PageRouter.jump(this@LoginAuthThreeActivity, url, 0L)
                    }
                }
            })
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }


    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    /**
     * Only this overload reacts to results; the other onSuccess and both onFailed bodies are
     * empty.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        when (requestCode) {
            RequestCode.CODE_LOGIN_AUTH -> {
                // An accepted auth request moves on to the result page.
                enterResultActivity()
            }
            RequestCode.CODE_UPDATE_SEX_MAN -> {
                // A successful CODE_UPDATE_SEX_MAN request is followed by a login check with true.
                presenter?.loginCheck(true)
            }
            else -> {}
        }
    }

    override fun onClick(v: View) {
        // When AntiShake.check returns true for this id, the click is dropped.
        if (AntiShake.check(v.id))
            return
        when (v.id) {
            R.id.login_auth_picture -> {
                // Type 1 fills the head slot and type 2 fills the real-person slot; the result
                // callback uses the same numbers.
                enterAuthPicture(1)
            }
            R.id.login_auth_verified -> {
                enterAuthPicture(2)
            }
            R.id.login_auth_submit -> {
                // Uses non-short-circuit or, so both fields are checked; either one empty shows
                // the toast instead of calling loginAuth.
                if (TextUtils.isEmpty(mPictureHead) or TextUtils.isEmpty(mPictureAuth)) {
                    ToastUtils.show("认证失败")
                } else {
                    presenter?.loginAuth(mPictureHead, mPictureAuth)
                }
            }
            R.id.titleLayout->{
                //返回，返回的是上个页面
                if (mSource == SOURCE_LOGIN) {
                    enterLoginActivity()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * 注册，返回一个对象
     */
    private fun initRegisterForActivityResult() {
        // The callback acts only on RESULT_OK with a non-empty URL. A type other than 1 or 2,
        // including the default 0, fills no slot, but the button state is still recomputed.
        mActivityResultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    // Reads the same key that enterAuthPicture writes on the launch intent.
                    val type = getIntExtra("key_picture_type", 0)
                    val url = getStringExtra("key_picture_url")
                    if (!TextUtils.isEmpty(url)) {
                        when (type) {
                            1 -> {
                                mPictureHead = url
                                mViewBinding?.apply {
                                    loginAuthPictureBtn.visibility = View.VISIBLE
                                    Glide.with(mContext as FragmentActivity)
                                        .load(mPictureHead)
                                        .apply(options)
                                        .into(loginAuthPicture)
                                }
                            }
                            2 -> {
                                mPictureAuth = url
                                mViewBinding?.apply {
                                    loginAuthVerifiedBtn.visibility = View.VISIBLE
                                    Glide.with(mContext as FragmentActivity)
                                        .load(mPictureAuth)
                                        .apply(options)
                                        .into(loginAuthVerified)
                                }
                            }
                        }
                        //按钮可用
                        updateBtnEnable()
                    }
                }
            }
        }
    }

    /**
     * 返回登录页
     */
    private fun enterLoginActivity() {
        LoveApplication.getInstance().enterLoginActivity()
    }

    /**
     * 选择真人和采集真人照片
     */
    private fun enterAuthPicture(type: Int) {
        // Any type other than 1 or 2 maps to null and returns before an intent is built.
        val clz: Class<*>? = when (type) {
            1 -> LoginAuthPictureActivity::class.java
            2 -> LoginAuthVerifiedActivity::class.java
            else -> null
        }
        if (clz == null) {
            return
        }
        val intent = Intent(this, clz)
        // The callback reads this key from the returned data to pick which slot to fill.
        intent.putExtra("key_picture_type", type)
        mActivityResultLauncher?.launch(intent)
    }

    /**
     * 跳转到审核结果页
     */
    private fun enterResultActivity() {
        // Passes mSource on, so the result page gets the same origin. finish removes this screen
        // so Back does not return to it.
        LoginAuthResultActivity.openActivity(this, mSource, null, 1, null)
        finish()
    }

    /**
     * 是否允许点击提价
     */
    private fun updateBtnEnable() {
        // Enabled only when both URLs are non-empty; for example, a head set but no auth photo
        // yields true and false, which is false.
        mViewBinding?.loginAuthSubmit?.isEnabled = !TextUtils.isEmpty(mPictureHead) and !TextUtils.isEmpty(mPictureAuth)
    }

    companion object {

        /*** 来自登录页 */
        const val SOURCE_LOGIN = 0

        /*** 来自我的页面 */
        const val SOURCE_MINE = 1

        /*** 来自资料页 **/
        const val SOURCE_USER_INFO = 2

        /*** 键 ***/
        const val KEY_AUTH_SOURCE = "key_auth_source"
        const val KEY_AUTH_HEAD = "key_auth_head"
        const val KEY_AUTH_REASON = "key_result_reason"
        const val KEY_AUTH_DATA = "key_result_auth"

        /**
         * @param reason 上次认证不通过的原因
         * @param head 对比数据的数据
         */
        @JvmStatic
        fun openActivity(
            activity: Activity?,
            source: Int = SOURCE_LOGIN,
            head: String? = null,
            reason: String? = null,
            data: LoginResultBean.AuthBean? = null
        ) {
            // A null or destroyed caller starts nothing.
            if (AppUtils.isDestroy(activity)) {
                return
            }
            // strSource is used only in the debug log below.
            val strSource = when (source) {
                SOURCE_LOGIN -> "登录"
                SOURCE_MINE -> "我的"
                SOURCE_USER_INFO -> "资料页"
                else -> "未知"
            }
            LogUtils.debug("TAG_LoginAuth_3", "source：$strSource，head：$head，reason：$reason，AuthBean：$data")
            val bundle = Bundle()
            bundle.putInt(KEY_AUTH_SOURCE, source)
            bundle.putString(KEY_AUTH_HEAD, head)
            bundle.putString(KEY_AUTH_REASON, reason)
            // A null data value is stored as is, and initView then leaves mAuthBean null.
            bundle.putSerializable(KEY_AUTH_DATA, data)
            val intent = Intent(activity, LoginAuthThreeActivity::class.java)
            intent.putExtras(bundle)
            activity?.startActivity(intent)
        }
    }
}
