/*
 * Shows a screen whose content is a DressTab built over the layout's tab indicator and view pager,
 * with the page's view inflated into the title layout's root. The activity is its own IBaseView
 * for a UserPresenter, but every view callback has an empty body, so presenter results change
 * nothing on this screen.
 */
package com.selsano.www.mine.activity

import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityVipWearBinding
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.tab.DressTab
import com.fenlenia.comm.listener.IBaseView

class VipWearActivity : BaseAppCompatActivity<ActivityVipWearBinding, IBaseView, UserPresenter>(),
	IBaseView {

	private var mDressTab: DressTab? = null

	override fun getViewBinding(): ActivityVipWearBinding {
		// Passing true attaches the inflated layout to the title binding's root, so this page sits
		// inside the shared title container.
		return ActivityVipWearBinding.inflate(layoutInflater, mTitleBinding.root, true)
	}

	override fun createView(): IBaseView = this

	override fun createPresenter(): UserPresenter {
		return UserPresenter(this)
	}

	override fun initView() {
		super.initView()

		setTitleName("装扮中心")

		initTab()
	}

	private fun initTab() {
		mViewBinding?.run {

			// The tab is built only when the view binding exists, and the reference is kept so it
			// lives as long as the activity.
			mDressTab = DressTab(
				this@VipWearActivity,
				tabIndicator,
				tabViewPager,
			)
		}
	}

	override fun showLoading(loading: Boolean) {

	}

	override fun hideLoading() {

	}

	/**
	 * None of these IBaseView callbacks does anything, so the screen stays the same whatever the
	 * presenter reports.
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
