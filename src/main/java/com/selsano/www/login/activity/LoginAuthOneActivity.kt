/*
 * Runs the phone-binding screen: the user enters a number, requests an SMS code, and submits both
 * to LoginPresenter. The activity acts as view and click listener, and presenter results come back
 * through onSuccess, keyed by request code. A code request fills the code field, re-checks the
 * submit button and starts the field's countdown. A bind result either opens LoginAuthTwoActivity
 * and then calls finishAllActivity, or shows the message and closes. The source extra written by
 * openActivity decides whether the step image shows and whether the title area returns to login or
 * just finishes.
 */
package com.selsano.www.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.SmsBean
import com.selsano.www.databinding.IncludeLoginAuthBinding
import com.selsano.www.login.presenter.LoginPresenter
import com.selsano.www.web.PageRouter
import com.selsano.www.widget.AppCompatEditTextLogin
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnSimpleClickSpanListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.ClickSpanUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils

import org.apache.commons.lang3.StringUtils

class LoginAuthOneActivity : BaseAppCompatActivity<IncludeLoginAuthBinding, IBaseView, LoginPresenter>(),
	IBaseView, View.OnClickListener {

	companion object {

		/**
		 * Int extra carrying one of the SOURCE_ values; initView reads it with a default of -1.
		 */
		const val KEY_AUTH_SOURCE: String = "key_auth_source"

		const val SOURCE_LOGIN: Int = 0
		const val SOURCE_MINE: Int = 1
		const val SOURCE_USER_INFO: Int = 2

		/**
		 * Does nothing when AppUtils.isDestroy reports the activity destroyed; otherwise it logs a
		 * label for the source (unmatched values get a fallback label) and starts the screen with
		 * the source in its extras.
		 */
		@JvmStatic
		fun openActivity(activity: Activity?, source: Int = SOURCE_LOGIN) {
			if (!AppUtils.isDestroy(activity)) {
				var debugString = "source："
				debugString += when (source) {
					SOURCE_LOGIN -> "登录"
					SOURCE_MINE -> "我的"
					SOURCE_USER_INFO -> "资料页"
					else -> "未知"
				}
				LogUtils.debug("TAG_LoginAuth_1", debugString)
				val bundle: Bundle = Bundle()
				bundle.putInt(KEY_AUTH_SOURCE, source)
				val intent = Intent(activity, LoginAuthOneActivity::class.java)
				intent.putExtras(bundle)
				activity?.startActivity(intent)
			}
		}
	}

	/**
	 * Stays -1 when the intent has no extras or no key. Only SOURCE_LOGIN is tested later, so -1
	 * behaves like the other sources: a title click finishes.
	 */
	private var mSource: Int = -1

	override fun getViewBinding(): IncludeLoginAuthBinding {
		// Attaches the inflated layout to the title binding's root, so the content sits under the
		// shared title bar.
		return IncludeLoginAuthBinding.inflate(layoutInflater,
			mTitleBinding.root as ViewGroup,
			true)
	}

	override fun createView(): IBaseView {
		return this
	}

	override fun createPresenter(): LoginPresenter {
		return LoginPresenter(this)
	}

	override fun initClickViews(): Array<out View> {
		// Falls back to the base class's views when the binding is null.
		return mViewBinding?.let {
			return@let arrayOf(it.loginAuthOneSubmit, it.titleLayout)
		} ?: run {
			return@run super.initClickViews()
		}
	}

	override fun initView() {
		super.initView()

		AnalysisHelper.onPageEvent(AnalysisEvent.M_PHONE_ADD_PAGE)
		LoveApplication.getInstance().pushData = null

		showTitle(false, true, true, true)
		addOnClickListener(this)

		// With extras, SOURCE_LOGIN shows the step image and back text and any other source hides
		// the image. With no extras the image still shows, but mSource stays -1.
		intent.extras?.let {
			mSource = it.getInt(KEY_AUTH_SOURCE, -1)
			if (mSource == SOURCE_LOGIN) {
				mViewBinding?.loginAuthOneCircuit?.visibility = View.VISIBLE
				mViewBinding?.titleBackTv?.visibility = View.VISIBLE
			} else {
				mViewBinding?.loginAuthOneCircuit?.visibility = View.GONE
			}
		} ?: run {
			mViewBinding?.loginAuthOneCircuit?.visibility = View.VISIBLE
		}

		// Both fields report edits and right-text clicks to mOnEditChangeListener, so typing in
		// either re-runs btnChange.
		mViewBinding?.loginAuthOnePhone?.init(lifecycle, 1, 0, mOnEditChangeListener)
		mViewBinding?.loginAuthOneCode?.init(lifecycle, 0, 0, mOnEditChangeListener)

		/** 绑定 1 */
		mViewBinding?.loginAuthOneCircuit?.setImageResource(R.mipmap.approve_step_1)
		mViewBinding?.loginAuthOneTitle?.text = "绑定手机号"
		mViewBinding?.loginAuthOneSubtitle?.text = "为了保证您的账号安全，请先绑定手机号"
		mViewBinding?.loginAuthOneSubtitle?.setTextColor(ContextCompat.getColor(this, com.fenlenia.comm.R.color.color_subtitle))

		mViewBinding?.loginAuthOnePhone?.setEditText("")
		mViewBinding?.loginAuthOnePhone?.setEditLength(13)
		mViewBinding?.loginAuthOnePhone?.setLeftIcon(R.mipmap.icon_iphone_56)
		mViewBinding?.loginAuthOnePhone?.setEditHintText("请输入正确的手机号")

		mViewBinding?.loginAuthOnePhone?.setEditInputType(InputType.TYPE_CLASS_NUMBER)

		mViewBinding?.loginAuthOneCode?.setEditText("")
		mViewBinding?.loginAuthOneCode?.setEditLength(8)
		mViewBinding?.loginAuthOneCode?.setLeftIcon(R.mipmap.icon_code_56)
		mViewBinding?.loginAuthOneCode?.setEditHintText("请输入验证码")

		mViewBinding?.loginAuthOneCode?.setEditInputType(InputType.TYPE_CLASS_NUMBER)
		mViewBinding?.loginAuthOneCode?.setRightText("获取验证码")


		mViewBinding?.loginAuthOneSubmit?.text = "绑定"

		/** 客服链接：设置链接颜色并去掉下划线 */
		ClickSpanUtils.setClickableSpan(mViewBinding?.loginAuthKeFu,
			"如认证遇到问题请联系<a href='friendto://qiyuservice'>在线客服</a>",
			object : OnSimpleClickSpanListener() {
				override fun updateDrawState(ds: TextPaint): Boolean {
					ds.color = Color.parseColor("#FF45A5FF")
					ds.isUnderlineText = false
					return true
				}

				override fun onClick(host: View, url: String?) {
					super.onClick(host, url)
					// Blank or null urls are ignored; any other url goes to PageRouter.
					if (StringUtils.isNotBlank(url)) {
						PageRouter.jump(this@LoginAuthOneActivity, url, 0L)
					}
				}
			})
	}

	override fun showLoading(isLogining: Boolean) {
		showLoadingDialog()
	}

	override fun hideLoading() {
		hideLoadingDialog()
	}

	override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
	}

	override fun <K> onFailed(type: Int, code: String, message: String, errData: K?, vararg objects: Any?) {
	}

	override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
		when (requestCode) {
			// requestType 0 moves on to step two; any other type shows the server message and
			// closes this screen.
			RequestCode.CODE_BIND_PHONE_WECHAT -> {
				if (requestType == 0) {
					enterAuthTwoActivity()
				} else {
					ToastUtils.show("$message")
					finish()
				}
			}
			// Once this request succeeds, the presenter runs loginCheck(true).
			RequestCode.CODE_UPDATE_SEX_MAN -> {
				presenter.loginCheck(true)
			}

			RequestCode.CODE_GET_CODE -> {
				// Fills the code field from the returned SmsBean, then calls btnChange so the
				// button matches the new text. The countdown starts only after a successful
				// request.
				val checkBean = data as SmsBean
				mViewBinding?.loginAuthOneCode?.setEditText(checkBean.smsCode)
				btnChange()
				mViewBinding?.loginAuthOneCode?.startTimer()
			}
		}
	}

	override fun <T, K> onSuccess(type: Int, code: String, message: String, data: T?, errData: K?, vararg objects: Any?) {

	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.titleLayout -> {
				// Only the login source goes back to the login screen; every other source,
				// including -1, just finishes.
				if (mSource == SOURCE_LOGIN) {
					enterLoginActivity()
				} else {
					finish()
				}
			}
			R.id.login_auth_one_submit -> {
				// A null binding gives an empty phone. The check here covers emptiness only, not
				// format, and the country prefix is always "+86".
				val phoneNum: String = mViewBinding?.loginAuthOnePhone?.getEditText() ?: ""
				val authCode: String? = mViewBinding?.loginAuthOneCode?.getEditText()
				if (TextUtils.isEmpty(phoneNum)) {
					ToastUtils.show("手机号不正确")
				} else if (TextUtils.isEmpty(authCode)) {
					ToastUtils.show("验证码不正确")
				} else {
					/** 手机号绑定 */
					presenter.bindPhone("+86", phoneNum, authCode, mSource)
				}
			}
		}
	}

	private fun enterLoginActivity() {
		LoveApplication.getInstance().enterLoginActivity()
	}

	private fun enterAuthTwoActivity() {
		// The next screen is started before finishAllActivity is called.
		LoginAuthTwoActivity.openActivity(this)
		LoveApplication.getInstance().finishAllActivity()
	}


	/**
	 * Enables submit only when both fields are non-blank. For example, phone "138" with code " "
	 * leaves it disabled. The submit handler tests emptiness instead, so whitespace-only text
	 * would pass there.
	 */
	private fun btnChange() {
		val phone: String? = mViewBinding?.loginAuthOnePhone?.getEditText()
		val authCode: String? = mViewBinding?.loginAuthOneCode?.getEditText()
		val unPhone = phone.isNullOrBlank()
		val unAuthCode = authCode.isNullOrBlank()
		mViewBinding?.loginAuthOneSubmit?.isEnabled = (!unPhone) and (!unAuthCode)
	}

	private val mOnEditChangeListener = object : AppCompatEditTextLogin.OnEditChangeListener {
		// The right text of a field ("获取验证码") asks for an SMS code of type "LOGIN" for the entered
		// phone; an empty phone only shows a toast.
		override fun onRightTextClick(type: Int) {
			val phoneNum: String? = mViewBinding?.loginAuthOnePhone?.getEditText()
			if (TextUtils.isEmpty(phoneNum)) {
				ToastUtils.show("手机号不正确")
			} else {
				presenter.getSmsCode("+86", phoneNum, "LOGIN")
			}
		}

		// Returns false for every click on the first right icon.
		override fun onRightIcon1Click(type: Int): Boolean {
			return false
		}

		override fun onRightIcon2Click(type: Int) {
		}

		override fun onEditChange(s: Editable) {
			btnChange()
		}
	}
}
