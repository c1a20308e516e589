/*
 * Shows a paged, pull-to-refresh list of coupons for one tab type passed in through the fragment
 * arguments. The type is read in onCreate and goes to both the adapter and every request. On the
 * first onStartLoad the list and listeners are set up and autoRefresh starts the first request
 * through onRefresh. mPage is shared between the refresh listener and the request callback: the
 * callback uses it to replace or append rows, close the right indicator and roll back a failed
 * page.
 */
package com.selsano.www.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.CouponViewModel
import com.selsano.www.databinding.FragmentCouponBinding
import com.selsano.www.databinding.RecyclerEmpty3Binding
import com.selsano.www.mine.adapter.CouponAdapter
import com.selsano.www.mine.bean.CouponBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.PageRouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.antishake.AntiShake
import org.apache.commons.lang3.StringUtils

/**
 * Description:优惠券
 */
class CouponFragment : BaseTabFragment<FragmentCouponBinding, IBaseView, UserPresenter>(),
    IBaseView {

    /**
     * Scoped to this fragment by viewModels(), so it is kept across configuration changes for as
     * long as the fragment lives.
     */
    private val mCouponViewModel: CouponViewModel by viewModels()

    companion object {

        // The type travels in the arguments Bundle, which the framework restores when the fragment
        // is recreated.
        fun newInstance(type: String): CouponFragment {
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            val fragment = CouponFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_TYPE = "key_type"
    }

    private var mAdapter: CouponAdapter? = null
    /**
     * Zero-based page index: 0 means a refresh, anything above means a load-more.
     */
    private var mPage = 0
    /**
     * Stays empty when no arguments or no key were supplied.
     */
    private var mTabType = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCouponBinding {
        return FragmentCouponBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        // viewLifecycleOwner is only available while the fragment has a view, so this must run
        // after the view is created.
        return UserPresenter(viewLifecycleOwner)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTabType = it.getString(KEY_TYPE, "")
        }
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // Only done on the first load, so later tab switches keep the existing list and listeners;
        // autoRefresh ends up in onRefresh below.
        if (firstLoad) {
            initRecyclerview()
            mViewBinding?.srlRefresh?.autoRefresh()
        }
    }

    override fun onStopLoad() {
        super.onStopLoad()
    }

    private fun initRecyclerview() {
        mAdapter = CouponAdapter(mTabType)
        mViewBinding?.rvList?.setHasFixedSize(true)
        mViewBinding?.rvList?.adapter = mAdapter

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check(view.id)) {
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.tvConfirm) {
                // Rows come from the adapter's own data, so position indexes what is currently
                // shown.
                val bean = adapter.data[position]
                if (bean is CouponBean && mContext != null) {
                    // A blank or missing link leaves the click with no effect.
                    if (!StringUtils.isBlank(bean.deepLink)) {
                        PageRouter.jump(mContext, bean.deepLink, 0.toLong())
                    }
                }
            }
        }

        mViewBinding?.srlRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts from the first page.
                mPage = 0
                getCouponCenterList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; onFailed steps it back.
                mPage++
                getCouponCenterList()
            }
        })
    }

    override fun hideLoading() {
    }

    override fun showLoading(loading: Boolean) {
    }

    /**
     * The third argument means "no more data", the inverse of hasMoreData: a 12-item page gives
     * hasMoreData false, so load-more is turned off until the next refresh.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean = true) {
        if (mPage == 0) {
            mViewBinding?.srlRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.srlRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    private fun getCouponCenterList() {

        mCouponViewModel.getCouponCenterList(viewLifecycleOwner, mPage, mTabType, object : ResultCallBack() {
            override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg extras: Any?) {
                super.onSuccess(type, code, message, data, errData, *extras)
                // The payload is treated as a list of CouponBean.
                val results = data as List<CouponBean>
                // a full page of 20 items means more may follow
                finishRefresh(true, results.size >= 20)
                // The first page replaces the whole list, and the empty view is set only when that
                // first page has no rows.
                if (mPage == 0) {
                    mAdapter?.setList(results)
                    if (results.isEmpty()) {
                        mAdapter?.setEmptyView(getEmptyView())
                    }
                } else {
                    // Later pages are appended after the rows already shown.
                    mAdapter?.addData(results)
                }
            }

            override fun <T, K> onFailed(type: Int, code: String?, message: String?, data: T, errData: K, vararg extras: Any?) {
                super.onFailed(type, code, message, data, errData, *extras)
                // On failure hasMoreData keeps its default of true, so load-more stays enabled and
                // the user can retry. mPage is rolled back after a failed load-more, so a retried
                // load-more asks for the same page again.
                finishRefresh(false)
                if (mPage > 0) {
                    mPage--
                }
            }
        })
    }

    /**
     * Inflated with no parent; only the coupon image shows, because the text is hidden.
     */
    private fun getEmptyView(): View {
        val emptyBinding: RecyclerEmpty3Binding =
            RecyclerEmpty3Binding.inflate(layoutInflater, null, false)
        emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_coupon_none)
        emptyBinding.recyclerEmptyText.visibility = View.GONE
        return emptyBinding.root
    }

    /**
     * These IBaseView callbacks do nothing here; coupon results arrive through the ResultCallBack
     * passed in getCouponCenterList.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K) {

    }
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {

    }
}
