/*
 * Shows whether youth mode is on and offers one button to turn it on or off. Each onResume first
 * sets the texts from AppUserManager, then asks UserViewModel for the app config. The config
 * result is saved to MMKV and the texts are set again. The result also sets isDefYouthType, which
 * decides whether the button opens YouthModeSwitchActivity or switches the mode off directly
 * through YouthUtils. While youth mode is on, back opens YouthModeDataActivity instead of closing
 * the screen.
 */
package com.selsano.www.mine.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.AppConfigBean
import com.selsano.www.databinding.ActivityYouthModeBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.YouthUtils
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils

class YouthModeActivity : BaseAppCompatActivity<ActivityYouthModeBinding, IBaseView, UserPresenter>(),
	IBaseView, View.OnClickListener {

	private var mYouthMode = false
	private var isDefYouthType = false

	private lateinit var mUserViewModel: UserViewModel

	override fun getViewBinding(): ActivityYouthModeBinding {
		return ActivityYouthModeBinding.inflate(layoutInflater, mTitleBinding.root, true)
	}

	override fun createView(): IBaseView = this

	override fun createPresenter(): UserPresenter {
		return UserPresenter(this)
	}

	override fun initClickViews(): Array<View> {
		// Both the title binding and the view binding must exist here, since they are unwrapped
		// with !! and a null one throws.
		return arrayOf(mTitleBinding!!.titleBack,
			mViewBinding!!.youthModeConfirm
		)
	}

	override fun initView() {
		super.initView()

		setTitleName("青少年模式")

		addOnClickListener(this)

		// Clears pending push data in the application when this screen opens.
		LoveApplication.getInstance().setPushData(null)

		mUserViewModel = ViewModelProvider(this)[UserViewModel::class.java]

		// The same value fills three placeholders in the youth_mode_content resource, in order.
		mViewBinding?.youthModeContent?.text =
			String.format(getString(com.selsano.www.R.string.youth_mode_content), "友恋", "友恋", "友恋")
	}

	override fun onResume() {
		super.onResume()

		// The texts are set from local state first, so the screen is correct before the config
		// request returns.
		changeUi()
		getAppConfig()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.titleBack -> {
				onBackPressed()
			}
			R.id.youth_mode_confirm -> {
				// Turning the mode on, or any change while isDefYouthType is true, goes through
				// the switch screen with the current state. Turning it off while isDefYouthType is
				// false calls YouthUtils directly, and that is also the path before the first
				// config response arrives.
				if (isDefYouthType || !mYouthMode) {
					val bundle = Bundle()
					bundle.putBoolean("key_youth_mode_switch", mYouthMode)
					startActivity(YouthModeSwitchActivity::class.java, bundle)
				} else {
					YouthUtils.switchYouthMode(this, false)
				}
			}
		}
	}

	override fun onBackPressed() {
		// With youth mode on, back never closes this screen. It opens the youth mode data page
		// instead.
		if (mYouthMode) {
			YouthModeDataActivity.openActivity(this)
		} else {
			super.onBackPressed()
		}
	}

	private fun changeUi() {
		// mYouthMode is refreshed on every call, so the confirm and back branches use the latest
		// state.
		mYouthMode = AppUserManager.getInstance().isYouthMode()

		mViewBinding?.youthModeTitle?.text = if (mYouthMode) {
			"青少年模式已开启"
		} else {
			"青少年模式未开启"
		}

		mViewBinding?.youthModeConfirm?.text = if (mYouthMode) {
			"关闭青少年模式"
		} else {
			"开启青少年模式"
		}
	}

	private fun getAppConfig() {
		mUserViewModel.getAppConfig(this, object : ResultCallBack() {

			// The loading dialog is shown when the request starts and hidden in onComplete,
			// whether the request succeeds or fails.
			override fun onStart() {
				super.onStart()
				showLoadingDialog()
			}

			override fun onComplete(isSuccess: Boolean) {
				super.onComplete(isSuccess)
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
				super.onSuccess(requestCode, requestType, position, code, message, data, errData)

				// This cast throws a ClassCastException if the data is not an AppConfigBean.
				val bean = data as AppConfigBean
				// These three values are stored under per-user keys before changeUi runs again.
				MMKVUtils.encodeUser("mmkv_youth_mode_switch", bean.isYouth)
				MMKVUtils.encodeUser("mmkv_youth_mode_type", bean.youthType)
				MMKVUtils.encodeUser("mmkv_youth_mode_service", bean.wechatServiceUrl)

				changeUi()

				// Set only after a successful response, so it keeps its old value, false at first,
				// when the request fails.
				isDefYouthType = bean.isDefYouthType
			}
		})
	}

	override fun showLoading(loading: Boolean) {

	}

	override fun hideLoading() {

	}

	/**
	 * These presenter callbacks have empty bodies. The config result reaches this screen only
	 * through the ResultCallBack above.
	 */
	override fun <T, K> onSuccess(
		requestCode: Int,
		requestType: Int,
		position: Int,
		code: String,
		message: String,
		data: T,
		errData: K
	) {

	}

	override fun <T, K> onSuccess(
		type: Int,
		code: String?,
		message: String?,
		data: T,
		errData: K,
		vararg objects: Any?
	) {

	}

	override fun <K> onFailed(
		requestCode: Int,
		requestType: Int,
		position: Int,
		code: String,
		message: String,
		errData: K
	) {

	}

	override fun <K> onFailed(
		type: Int,
		code: String?,
		message: String?,
		errData: K,
		vararg objects: Any?
	) {

	}
}
