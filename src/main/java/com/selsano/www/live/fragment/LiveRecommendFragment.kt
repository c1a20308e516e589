/*
 * Shows a two-column grid of live streams, loaded page by page through the presenter, and opens
 * the audience screen when a stream cell is tapped. onStartLoad sets up the list, the grid and the
 * refresh listeners once, then requests page 0 whenever the adapter is empty. Results come back
 * through onSuccess, which wraps each stream as a type-0 item, may insert one type-1 banner item,
 * and then replaces or extends the adapter list. The shared page field decides both
 * replace-versus-append and which refresh indicator finishes, so it must be set before each
 * request.
 */
package com.selsano.www.live.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.FragmentLiveRecommendBinding
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.live.adapter.LiveAdapter
import com.selsano.www.live.bean.LiveListBean
import com.selsano.www.live.bean.LiveRecommendBean
import com.selsano.www.live.presenter.LivePresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView

class LiveRecommendFragment :
    BaseTabFragment<FragmentLiveRecommendBinding, IBaseView, LivePresenter>(), IBaseView {

    private var adapter: LiveAdapter? = null
    /**
     * Zero-based page number: 0 means a full reload, and higher values append to the list.
     */
    private var page = 0
    /**
     * Cursor taken from each response and sent with the next request; it is cleared whenever page
     * resets to 0.
     */
    private var index = ""
    /**
     * List category, passed unchanged to every liveListData call.
     */
    private var type = "HOT"

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLiveRecommendBinding {
        return FragmentLiveRecommendBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView = this

    override fun createPresenter(): LivePresenter = LivePresenter(viewLifecycleOwner)

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        AnalysisHelper.onPageEvent("直播-热门tab")
        if (firstLoad) {
            (mViewBinding?.rvList?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            mViewBinding?.rvList?.setHasFixedSize(true)
            adapter = LiveAdapter(mContext)
            mViewBinding?.rvList?.adapter = adapter
            val layoutManager = GridLayoutManager(mContext, 2)
            // Banner items (type 1) span both columns
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Reads the adapter list directly, so the adapter must exist and position must
                // fall within its list.
                override fun getSpanSize(position: Int): Int {
                    val list = adapter?.list!!
                    return if (list[position].type == 1) 2 else 1
                }
            }
            mViewBinding.rvList.layoutManager = layoutManager
            adapter?.setOnCallBack {
                val list = adapter?.list!!
                val bean = list[it]
                // Only type-0 stream items open the audience screen; taps on the banner item do
                // nothing here.
                if (bean.type == 0) {
                    LiveAudienceActivity.openActivity(mContext as Activity, bean.userLiveBean?.livingId!!)
                }
            }
            mViewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    index = ""
                    page = 0
                    presenter.liveListData(index, type, page, 0)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // page advances before the request, and onSuccess reads the new value to
                    // append instead of replace.
                    page += 1
                    presenter.liveListData(index, type, page, 0)
                }
            })
        }
        // Runs on every start, not only the first, so returning to an empty tab triggers a fresh
        // page-0 request.
        if (adapter?.list?.isEmpty()!!) {
            index = ""
            page = 0
            presenter.liveListData(index, type, page, 0)
        }
    }

    private fun showEmpty(isShow: Boolean) {
        mViewBinding.empty.root.visibility = if (isShow) View.VISIBLE else View.GONE
        mViewBinding.empty.recyclerEmptyImg.setImageResource(R.mipmap.icon_live_quesheng)
        mViewBinding.empty.recyclerEmptyText.text = "还没有人在直播哦~\n先去匹配看看吧~"
        // Tapping the empty view retries from the first page.
        mViewBinding.empty.root.setOnClickListener {
            index = ""
            page = 0
            presenter.liveListData(index, type, page, 0)
        }
    }

    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        // Page 0 means a refresh or initial load, so the header finishes; otherwise the load-more
        // footer does. Both finish with zero delay, and the third argument flags that no more data
        // exists.
        if (page == 0) {
            mViewBinding?.refresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.refresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
        // Results for other request codes, or data of another type, are ignored.
        if (requestCode == RequestCode.CODE_LIVE_LIST && data is LiveListBean) {
            val bean = data
            // A full page is 20 entries, so a response with 12 entries marks no more data.
            finishRefresh(true, bean.girls.size >= 20)
            val list = arrayListOf<LiveRecommendBean>()
            index = bean.index
            bean.girls.forEach {
                val itemBean = LiveRecommendBean()
                itemBean.type = 0
                itemBean.userLiveBean = it
                list.add(itemBean)
            }
            // The empty view appears only when the first page has no streams; any other result
            // hides it.
            showEmpty(list.isEmpty() && page == 0)
            if (page == 0) {
                // With at least five streams, the banner goes in at index 4. The first four cells
                // fill two rows, so the full-width banner becomes the third row.
                if (bean.banners.isNotEmpty() && list.size >= 5) {
                    val itemBean = LiveRecommendBean()
                    itemBean.type = 1
                    itemBean.bannersBean = bean.banners
                    list.add(4, itemBean)
                }
                adapter?.setList(list)
            } else {
                adapter?.addData(list)
            }
        }
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {

    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_LIVE_LIST) {
            // Passing true for hasMoreData keeps load-more available after a failure; the empty
            // view shows only when the adapter holds nothing.
            finishRefresh(false, true)
            showEmpty(adapter?.itemCount == 0)
        }
    }

    companion object {
        /**
         * 创建 LiveRecommendFragment
         */
        fun newInstance() = LiveRecommendFragment()
    }
}
