/*
 * Shows a paged list of Visit2Bean entries in a pull-to-refresh list, loading each page through
 * UserViewModel.getVisit2List when the refresh layout asks for one. On the first start of loading,
 * the list and its listeners are set up and an automatic refresh begins, which sets mPage to 0;
 * each load-more increments it. The callback appends later pages, replaces the list on page 0, or
 * shows an empty view when page 0 returns nothing. mPage is shared state: finishRefresh reads it
 * to choose between ending a refresh and ending a load-more.
 */
package com.selsano.www.mine.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.databinding.FragmentVisit2Binding
import com.selsano.www.home.activity.MainActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.adapter.Visit2Adapter
import com.selsano.www.mine.bean.Visit2Bean
import com.selsano.www.widget.EmptyView2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.fragment.BaseTabViewBindingFragment

class VisitFragment2 : BaseTabViewBindingFragment<FragmentVisit2Binding>() {

    /**
     * Zero-based page index sent with each request; 0 means the result replaces the whole list.
     */
    private var mPage = 0

    private val mUserViewModel: UserViewModel by viewModels()

    /**
     * Built lazily, so one adapter is created on first use in initRecyclerview and kept for the
     * fragment's lifetime.
     */
    private val mAdapter by lazy { Visit2Adapter(this) }

    companion object {
        fun newInstance() = VisitFragment2()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVisit2Binding {
        return FragmentVisit2Binding.inflate(inflater, container, false)
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)

        // Setup and the automatic refresh run only on the first load; autoRefresh triggers
        // onRefresh, which sends the first request with mPage 0.
        if (firstLoad) {

            initRecyclerview()

            mViewBinding?.refreshLayout?.autoRefresh()
        }
    }

    override fun onStopLoad() {
        super.onStopLoad()
    }

    private fun initRecyclerview() {

        mViewBinding?.rvList?.setHasFixedSize(true)
        mViewBinding?.rvList?.adapter = mAdapter

        // A click opens the user page for the clicked bean's userId; mContext is cast to Activity,
        // so the cast throws if it is anything else.
        mAdapter.setOnItemClickListener { adapter, _, position ->

            if (adapter is Visit2Adapter) {

                val dataBean = adapter.getItem(position)

                UserInfoActivity.openActivity(mContext as Activity, dataBean.userId)
            }
        }

        mViewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {

                mPage = 0

                getVisit2List()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // mPage is raised before the request, so when the callback runs finishRefresh sees
                // a non-zero page and ends the load-more rather than the refresh.
                mPage++

                getVisit2List()
            }
        })
    }

    /**
     * A new full-size empty view is built each time page 0 comes back empty; its button, reported
     * as type 1, opens MainActivity with extras key_msg_type 4 and key_tab_index 1.
     */
    private fun getEmptyView(): View {

        return EmptyView2(mContext).apply {

            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            setEmptyImg(R.mipmap.pic_empty_visit)
            setEmptyText("你还没有找到合眼缘的TA？")
            setEmptyTextColor(Color.BLACK)
            setEmptyTextBold(true)
            setEmptyBtn("去首页看看")

            setOnEmptyClickListener(object : EmptyView2.OnEmptyClickListener {
                override fun onEmptyClick(v: View, type: Int) {
                    if (type == 1) {

                        if (mContext != null) {
                            val intent = Intent(mContext, MainActivity::class.java)
                            intent.putExtra("key_msg_type", 4)
                            intent.putExtra("key_tab_index", 1)
                            startActivity(intent)
                        }
                    }
                }

            })
        }
    }

    /**
     * hasMoreData is inverted into the no-more-data flag. For example, 12 items on page 2 give
     * hasMoreData false, so load-more finishes and the layout is marked as having no more data.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean = true) {

        if (mPage == 0) {
            mViewBinding?.refreshLayout?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.refreshLayout?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    private fun getVisit2List() {
        // The request is bound to viewLifecycleOwner; mPage is read here and again when the
        // callback runs.
        mUserViewModel.getVisit2List(viewLifecycleOwner, mPage, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
            }

            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)

                // Data that is not a List is treated as null, which counts as no items below.
                val dataList = if (data is List<*>) data else null

                // a full page of 20 items means more may follow
                finishRefresh(true, (dataList?.size ?: 0) >= 20)

                if (mPage > 0) {

                    // A later page with no items adds nothing and leaves the list unchanged.
                    if (!dataList.isNullOrEmpty()) {
                        mAdapter.addData(dataList as Collection<Visit2Bean>)
                    }

                } else {
                    // An empty first page installs the empty view and clears the list with null,
                    // so items from an earlier refresh are not left showing.
                    if (dataList.isNullOrEmpty()) {

                        mAdapter.setEmptyView(getEmptyView())
                        mAdapter.setList(null)
                    } else {
                        mAdapter.setList(dataList as Collection<Visit2Bean>)
                    }
                }

            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                // On a failed load-more mPage steps back, so the next load-more asks for the same
                // page again.
                finishRefresh(false, true)
                if (mPage > 0) mPage--
            }
        })
    }
}
