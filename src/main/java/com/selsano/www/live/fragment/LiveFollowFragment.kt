/*
 * Shows a two-column grid of followed live anchors, with pull-to-refresh and load-more, and falls
 * back to or tops up with recommended anchors. onStartLoad sets up the RecyclerView, LiveAdapter,
 * span lookup and refresh listener once, then asks LivePresenter for the followed list while
 * nothing has loaded. onSuccess handles two request types. Type 1 fills or appends followed
 * anchors and asks for recommendations when a page is short or empty. Type 2 adds a header and the
 * recommended anchors, plus an empty-state item when no followed data exists. The fields index,
 * page and hasData carry paging state between these calls.
 */
package com.selsano.www.live.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.FragmentLiveFollowBinding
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

class LiveFollowFragment :
    BaseTabFragment<FragmentLiveFollowBinding, IBaseView, LivePresenter>(),
    IBaseView {
    companion object {
        fun newInstance(): LiveFollowFragment {
            return LiveFollowFragment()
        }
    }

    /**
     * Created on the first load and null before that, so the span lookup and callbacks reach it
     * through safe calls.
     */
    private var adapter: LiveAdapter? = null
    /**
     * True while followed anchors are shown. It decides whether onStartLoad requests again and
     * whether recommendations replace the list or are appended to it.
     */
    private var hasData = false
    /**
     * Cursor taken from the last followed page and sent with load-more. Refresh resets it to
     * empty.
     */
    private var index = ""
    /**
     * Zero marks a refresh or first page. finishRefresh and onSuccess branch on this value.
     */
    private var page = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveFollowBinding {
        return FragmentLiveFollowBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): LivePresenter {
        return LivePresenter(viewLifecycleOwner)
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        AnalysisHelper.onPageEvent("直播-关注tab")
        if (firstLoad) {
            // Turning off change animations lets items rebind in place without a cross-fade.
            val itemAnimator = mViewBinding?.let {
                it.rvList.itemAnimator
            }
            if (itemAnimator is DefaultItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            mViewBinding?.rvList?.setHasFixedSize(true)
            adapter = LiveAdapter(mContext)
            mViewBinding?.rvList?.adapter = adapter
            val manager = GridLayoutManager(mContext, 2)
            // Header (type 2) and empty-state (type 3) items take the full row
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Returns 2 (full row) for type 2 or 3 items and 1 otherwise, including when the
                // list or item is null. For example, [type 3, type 0, type 0] gives spans 2, 1, 1:
                // the empty-state row sits alone and the anchors pair up.
                override fun getSpanSize(position: Int): Int {
                    var itemViewType =
                        adapter?.list?.get(position)?.let {
                            adapter != null && adapter?.list != null && adapter?.list?.get(
                                position
                            ) != null && adapter?.list?.get(position)!!.type == 2
                        } == true
                    if (!itemViewType) {
                        itemViewType =
                            adapter?.list?.get(position)?.let {
                                adapter != null && adapter?.list != null && adapter?.list?.get(
                                    position
                                ) != null && 3 == adapter?.list?.get(position)!!.type
                            } == true
                    }
                    return if (itemViewType) 2 else 1
                }
            }
            mViewBinding.rvList.layoutManager = manager

            // it is the adapter position. Type 0 opens that anchor's live room by livingId, type 3
            // (empty state) starts a refresh, and other types do nothing.
            adapter?.setOnCallBack {
                val bean = adapter?.list!![it]
                when (bean.type) {
                    0 -> {
                        mContext.apply {
                            LiveAudienceActivity.openActivity(mContext, bean.userLiveBean?.livingId!!)
                        }
                    }
                    3 -> {
                        mViewBinding.refresh.autoRefresh()
                    }
                }
            }
            mViewBinding.refresh.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // page is raised before the request, so finishRefresh treats the reply as a
                    // load-more. The index from the previous reply carries the paging on.
                    page++
                    getPresenter().liveListData(index, "FOLLOW", page, 1)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting the cursor and page makes the next success replace the list with
                    // setList and end the refresh rather than a load-more.
                    index = ""
                    page = 0
                    presenter.liveListData(index, "FOLLOW", page, 1)
                }
            })
            // The loading dialog is hidden by a success callback or by onFailed.
            showLoadingDialog()
        }
        // Requests again on each later visit until followed data has arrived, using the current
        // index and page.
        if (!hasData) {
            getPresenter().liveListData(index, "FOLLOW", page, 1)
        }
    }

    /**
     * Page 0 ends the pull-to-refresh and other pages end the load-more, with no delay. A 15-item
     * page gives hasMoreData false, so !hasMoreData marks that there is no more to load.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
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
        errData: K?
    ) {
        // 10133: live list request; type 1 = followed anchors, type 2 = recommendations
        if (requestCode == RequestCode.CODE_LIVE_LIST && data is LiveListBean) {
            if (requestType == 1) {
                val listData = data
                // A full page holds 20 entries. Twenty or more is taken to mean more pages may
                // follow.
                finishRefresh(true, listData.girls?.size!! >= 20)

                val pageHasData = listData.girls?.isNotEmpty() == true
                // On page 0 hasData is always updated, but on later pages only when the page has
                // anchors, so an empty load-more page does not clear anchors already shown.
                if (page == 0 || pageHasData) hasData = pageHasData
                if (pageHasData) {
                    hideLoadingDialog()
                    // Removes any earlier empty-state item before real anchors are shown.
                    adapter?.remove4Type(3)
                    index = listData.index
                    // A short page ends the follows, so the first page of recommendations (request
                    // type 2) is fetched to fill the space below.
                    if (listData.girls?.size!! < 20) {
                        getPresenter().liveListData("", "RECOMMEND", 0, 2)
                    }
                    val list = ArrayList<LiveRecommendBean>()
                    listData.girls?.run {
                        forEach {
                            val bean = LiveRecommendBean().apply {
                                type = 0
                                userLiveBean = it
                            }
                            list.add(bean)
                        }
                    }
                    if (page == 0) {
                        adapter?.setList(list)
                    } else {
                        adapter?.addData(list)
                    }
                } else {
                    // This page has no followed anchors, so recommendations are shown instead. The
                    // loading dialog stays up until that reply arrives.
                    getPresenter().liveListData("", "RECOMMEND", 0, 2)
                }
            } else if (requestType == 2) {
                hideLoadingDialog()
                val list = ArrayList<LiveRecommendBean>()
                val listData = data
                // The header item (type 2) is added only when there are recommendations, followed
                // by one type 0 item per anchor.
                if (listData.girls?.isNotEmpty() == true) {
                    val bean = LiveRecommendBean().apply {
                        type = 2
                    }
                    list.add(bean)
                    listData?.girls?.run {
                        forEach {
                            val anchorItem = LiveRecommendBean().apply {
                                type = 0
                                userLiveBean = it
                            }
                            list.add(anchorItem)
                        }
                    }
                }
                // With no followed data the list is replaced. The empty-state item goes first, so
                // two recommendations give [3, 2, 0, 0], and none gives [3]. With followed data,
                // the header and recommendations are appended below the follows.
                if (!hasData) {
                    val bean = LiveRecommendBean().apply {
                        type = 3
                    }

                    if (listData?.girls?.isEmpty() == true) {
                        list.add(bean)
                    } else {
                        list.add(0, bean)
                    }
                    adapter?.setList(list)
                } else {
                    adapter?.addData(list)
                }
            }
        }
    }

    /**
     * Closes the dialog and ends the refresh or load-more as failed. hasMoreData is true here, so
     * load-more stays available for a retry.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K?
    ) {
        hideLoadingDialog()
        finishRefresh(false, true)
    }

    /**
     * Left empty: loading is shown through showLoadingDialog and hideLoadingDialog instead.
     */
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
