/*
 * Shows two tabs built by VisitTab inside a title layout, opened through openActivity with an
 * optional starting tab index stored in the intent extras. initView reads and clamps that index
 * before initTab builds the tabs, so the tab opens on the requested page. Back presses from the
 * system or from ivBack both go through onBackPressed, which lets the first tab's page handle back
 * before the activity closes.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.view.WindowInsets
import com.selsano.www.R
import com.selsano.www.base.BaseViewBindingActivity
import com.selsano.www.databinding.ActivityVisitBinding
import com.selsano.www.tab.VisitTab
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.dp2px

class VisitActivity : BaseViewBindingActivity<ActivityVisitBinding>(), View.OnClickListener {

	private var mVisitTab: VisitTab? = null
	private var mTabIndex = 0

	override fun getViewBinding(): ActivityVisitBinding {
		return ActivityVisitBinding.inflate(layoutInflater, mTitleBinding.root, true)
	}

	override fun initWindowInsets(insets: WindowInsets?) {
		super.initWindowInsets(insets)

		// Uses the system top inset as the status bar height, or 45dp when no insets are given.
		setStatusBarHeight(mViewBinding?.statusBarView, insets?.systemWindowInsetTop ?: dp2px(45))
	}

	override fun initClickViews(): Array<View> {
		// If the binding is null, the base class's click views are used instead.
		return mViewBinding?.run {
			arrayOf(ivBack)
		} ?: super.initClickViews()
	}

	override fun initView() {
		super.initView()

		showTitle(false, true, false, true)

		addOnClickListener(this)

		setTitleName("谁看过我")

		AnalysisHelper.onPageEvent(AnalysisEvent.M_WHO_VIEWD_ME_PAGE)

		// 从别的页面过来，索引是有值的。没值，默认第一个
		mTabIndex = intent.extras?.getInt(KEY_INDEX) ?: 0
		// Only indexes 0 and 1 are accepted, so a caller passing 2 or -1 gets the first tab.
		if (mTabIndex < 0 || mTabIndex > 1) {
			mTabIndex = 0
		}

		initTab()
	}

	override fun onBackPressed() {
		// If mVisitTab is null, the comparison is false and back goes straight to the default
		// handling.
		if (mVisitTab?.getCurrentItem() == 0) {
			// 第一个页面先交给子页面处理返回
			mVisitTab?.mTab1?.onBack {
				// The activity closes only when the first page calls this callback, so that page
				// decides whether back leaves the screen.
				super.onBackPressed()
			}
		} else {
			super.onBackPressed()
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.ivBack -> {
				// Sends the toolbar back button through the same path as system back, so the first
				// page gets the same chance to handle it.
				onBackPressed()
			}
		}
	}

	private fun initTab() {
		mViewBinding?.run {

			mVisitTab = VisitTab(
				this@VisitActivity,
				tabIndicator,
				tabViewPager,
			)

			// Index 0 is already the default page, so only a later tab needs an explicit switch.
			if (mTabIndex > 0) {

				mVisitTab?.setCurrentItem(mTabIndex, false)
			}
		}
	}

	companion object {
		private const val TAG = "VisitTag"
		private const val KEY_INDEX = "key_index"

		fun openActivity(activity: Activity?, index: Int = 0) {
			// Does nothing if the caller is null or is reported as destroyed by
			// AppUtils.isDestroy, so no intent is built for a dead activity.
			if (AppUtils.isDestroy(activity)) {
				return
			}
			val bundle = Bundle()
			bundle.putInt(KEY_INDEX, index)
			val intent = Intent(activity, VisitActivity::class.java)
			intent.putExtras(bundle)
			activity?.startActivity(intent)
		}
	}
}
