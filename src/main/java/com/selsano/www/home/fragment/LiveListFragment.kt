/*
 * Shows the live tab screen, with the binding, view and presenter supplied to the tab base class
 * through the create methods. Setup waits for onStartLoad and runs only on the first load. On that
 * load, the fragment registers itself as click handler, shows or hides the tvBegin button
 * depending on the current user, and builds a LiveOneTab over the tab indicator and view pager.
 * Tapping tvBegin opens LiveAnchorActivity, and the presenter callbacks do nothing here.
 */
package com.selsano.www.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selsano.www.R
import com.selsano.www.databinding.FragmentLiveListBinding
import com.selsano.www.live.activity.LiveAnchorActivity
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.tab.LiveOneTab
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils

/**
 * 直播列表
 */
class LiveListFragment : BaseTabFragment<FragmentLiveListBinding, IBaseView, LivePresenter>(),
    IBaseView, View.OnClickListener {

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveListBinding {
        return FragmentLiveListBinding.inflate(inflater, container,false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LivePresenter {
        // viewLifecycleOwner exists only while the fragment has a view, so the base class has to
        // call this after the view is created.
        return LivePresenter(viewLifecycleOwner)
    }
    override fun initClickViews(): Array<View> {
        // tvBegin is the only click target, and it is wired to this fragment by addOnClickListener
        // on the first load.
        return arrayOf(mViewBinding?.tvBegin!!)
    }

    private lateinit var mLiveOneTab: LiveOneTab
    var index = 0

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：直播")
        setStatusBarHeight()
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：直播，$firstLoad")
        // Later loads skip this block, so the listener and tab setup are not repeated.
        if (firstLoad) {
            addOnClickListener(this)
            // The start button is hidden when isMan() returns true and is visible in every other
            // case.
            mViewBinding.tvBegin.visibility = if(AppUserManager.getInstance().isMan()) View.GONE else View.VISIBLE
            initTab()
        }
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：直播")
    }

    private fun initTab() {
        mViewBinding?.let {
            val tabLayout = it.tabIndicator
            val vp = it.tabViewPager
            // This is the only place mLiveOneTab is set, so reading it before the first load would
            // throw.
            mLiveOneTab = LiveOneTab(this, tabLayout, vp)
        }
    }

    fun refresh() {
        LogUtils.debug("==fragment==", "refresh：直播")
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvBegin) {
            LiveAnchorActivity.openActivity(mContext)
        }
    }

    /**
     * Presenter loading and result callbacks leave this screen unchanged.
     */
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
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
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
}
