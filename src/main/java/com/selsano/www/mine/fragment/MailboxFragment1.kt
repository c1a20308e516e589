/*
 * Shows a paged list of mailbox items, fetched through UserViewModel.mailboxSendList and drawn by
 * Mailbox1Adapter inside a pull-to-refresh layout. On the first load it sets up the RecyclerView
 * and refresh listener, then starts an automatic refresh. Refresh resets mPage to 0 and load-more
 * raises it; both call the same request. The callback reads mPage to choose whether to close
 * refresh or load-more, and whether to replace or append the adapter data. A page of fewer than 20
 * items is treated as the last one.
 */
package com.selsano.www.mine.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.databinding.FragmentMailbox1Binding
import com.selsano.www.databinding.RecyclerFooterMailboxBinding
import com.selsano.www.mine.adapter.Mailbox1Adapter
import com.selsano.www.mine.bean.MailboxListBean
import com.selsano.www.widget.EmptyView2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.fragment.BaseTabViewBindingFragment
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration

class MailboxFragment1 : BaseTabViewBindingFragment<FragmentMailbox1Binding>() {

    /**
     * Zero-based page index shared by the listener, the request and its callback; 0 means a
     * refresh and anything above it means load-more.
     */
    private var mPage = 0;
    private val mUserViewModel: UserViewModel by viewModels()
    private val mAdapter: Mailbox1Adapter by lazy { Mailbox1Adapter() }

    companion object {
        fun newInstance() : MailboxFragment1{
            return MailboxFragment1()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMailbox1Binding {
        return FragmentMailbox1Binding.inflate(inflater, container, false)
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // Setup runs only on the first load, so the decoration and listener are not added again
        // each time the tab is shown.
        if (firstLoad) {
            initRecyclerview();
            // autoRefresh goes through onRefresh, so the first page is fetched by the same path as
            // a manual pull.
            mViewBinding?.refreshLayout?.autoRefresh()
        }
    }

    override fun onStopLoad() {
        super.onStopLoad()

    }

    private fun initRecyclerview() {
        mViewBinding?.rvList.addItemDecoration(
            LinearDividerItemDecoration(dp2px(10))
        )
        mViewBinding?.rvList?.adapter = mAdapter
        mViewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                mailboxSendList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage += 1
                mailboxSendList()
            }
        })
    }

    private fun getEmptyView(): View {
        val mEmptyView = EmptyView2(mContext)
        // -1 is MATCH_PARENT in both directions, so the empty view fills the list area.
        mEmptyView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        mEmptyView.setEmptyImg(R.mipmap.pic_empty_comm_dark)
        mEmptyView.setEmptyText("暂未有投入的信封")
        mEmptyView.setEmptyTextColor(0xffffffff.toInt())
        mEmptyView.setOnEmptyClickListener(object : EmptyView2.OnEmptyClickListener {
            override fun onEmptyClick(v: View, type: Int) {
            }
        })
        return mEmptyView
    }

    private fun getFooterView(): View {
        // A new footer is inflated on every short page; rvList is passed only for layout params,
        // since attachToParent is false.
        val mFooterViewBinding = RecyclerFooterMailboxBinding.inflate(
            layoutInflater,
            mViewBinding?.rvList,
            false
        )
       return mFooterViewBinding.root
    }

    /**
     * A delay of 0 closes the indicator at once, and the third argument is noMoreData, so
     * hasMoreData false stops further load-more. The branch reads mPage, so this must run before
     * mPage is changed.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean = true) {
        if (mPage == 0) {
            mViewBinding?.refreshLayout?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.refreshLayout?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    private fun mailboxSendList() {
        mUserViewModel.mailboxSendList(viewLifecycleOwner, mPage, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objArr: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objArr)
                // The safe cast turns non-list data into null, which is then handled the same as
                // an empty page.
                val list = data as? MutableList<MailboxListBean>
                // Twenty counts as a full page: 20 items keeps load-more enabled, while 7 items or
                // a null list marks no more data and shows the end footer.
                finishRefresh(true, (list?.size ?: 0) >= 20)
                if ((list?.size ?: 0) >= 20) {
                    mAdapter.removeAllFooterView()
                } else {
                    mAdapter.setFooterView(getFooterView())
                }


                // On load-more, an empty page adds nothing and the items already shown stay.
                if (mPage > 0) {
                    if (list.isNullOrEmpty().not()) { mAdapter.addData(list as MutableList<MailboxListBean>) }
                } else {
                    if (list.isNullOrEmpty().not()) {
                        mAdapter.setList(list as MutableList<MailboxListBean>)
                    } else {
                        // 设置空布局
                        mAdapter.setEmptyView(getEmptyView())
                        // Passing null drops any items left from an earlier refresh.
                        mAdapter.setList(null)
                    }
                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objArr: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objArr)
                // On failure of a load-more, mPage is rolled back after the indicator is closed, so
                // the next load-more requests the same page again.
                finishRefresh(false, true)
                if (mPage > 0) {
                    mPage -= 1
                }
            }
        })
    }
}
