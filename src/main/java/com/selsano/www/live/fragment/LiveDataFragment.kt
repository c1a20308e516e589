/*
 * Hosts the tab area of the live section. On its first load it builds a LiveTwoTab from the bound
 * tab indicator and view pager, and it logs a page event on every load. It creates a LivePresenter
 * tied to the view lifecycle. Every request and loading callback is empty, so this fragment
 * ignores any result the presenter sends.
 */
package com.selsano.www.live.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selsano.www.databinding.FragmentLiveDataBinding
import com.selsano.www.live.presenter.LivePresenter
import com.selsano.www.tab.LiveTwoTab
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView

class LiveDataFragment :
    BaseTabFragment<FragmentLiveDataBinding, IBaseView, LivePresenter>(), IBaseView {
    companion object {
        fun newInstance(): LiveDataFragment {
            return LiveDataFragment()
        }
    }

    private var mLiveTwoTab: LiveTwoTab? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveDataBinding {
        return FragmentLiveDataBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LivePresenter {
        return LivePresenter(viewLifecycleOwner)
    }

    /**
     * The page event is sent on each load, but the tabs are built only when firstLoad is true, so
     * coming back to the page does not rebuild the pager.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        AnalysisHelper.onPageEvent("直播tab")
        if (firstLoad) {
            initTab()
        }
    }

    /**
     * Does nothing while the binding is null. The LiveTwoTab is held in mLiveTwoTab for as long as
     * the fragment lives.
     */
    private fun initTab() {
        mViewBinding?.run {
            mLiveTwoTab =
                LiveTwoTab(this@LiveDataFragment, tabIndicator, tabViewPager)
        }
    }

    /**
     * These empty callbacks mean this fragment shows no loading state and does not react to any
     * request result.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K?
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K?,
        vararg objects: Any?
    ) {
    }
}
