/*
 * Shows a paged list of mailbox entries in a pull-to-refresh list, loaded through UserViewModel.
 * On the first load it sets up the adapter, chat-button clicks and the refresh and load-more
 * listeners, then starts an automatic refresh. Refresh resets mPage to 0 and load-more increments
 * it. Each fetch callback uses mPage to decide whether to close the refresh or the load-more state
 * and whether to replace or append rows. It also shows a footer or an empty view depending on
 * whether a full page of 20 came back.
 */
package com.selsano.www.mine.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentMailbox2Binding
import com.selsano.www.databinding.RecyclerFooterMailboxBinding
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.adapter.Mailbox2Adapter
import com.selsano.www.mine.bean.MailboxListBean
import com.selsano.www.widget.EmptyView2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.fragment.BaseTabViewBindingFragment
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration

class MailboxFragment2 : BaseTabViewBindingFragment<FragmentMailbox2Binding>() {

    companion object {
        fun newInstance(): MailboxFragment2 = MailboxFragment2()
    }

    /**
     * Zero-based index of the page last requested. It is shared by the listeners, finishRefresh
     * and the fetch callbacks.
     */
    private var mPage = 0
    private val mUserViewModel by viewModels<UserViewModel>()
    /**
     * Created lazily on first use in initRecyclerview and given this fragment.
     */
    private val mAdapter by lazy { Mailbox2Adapter(this) }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMailbox2Binding {
        return FragmentMailbox2Binding.inflate(inflater, container, false)
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        // Setup runs only on the first load, so the divider and listeners are not added twice.
        // autoRefresh comes after initRecyclerview because it fires onRefresh, which needs the
        // listener to be set already.
        if (firstLoad) {
            initRecyclerview()
            mViewBinding?.refreshLayout?.autoRefresh()
        }
    }

    override fun onStopLoad() {
        super.onStopLoad()
    }

    private fun initRecyclerview() {
        mViewBinding?.rvList.addItemDecoration(LinearDividerItemDecoration(10.dp2px()))
        mViewBinding?.rvList?.adapter = mAdapter
        // Only clicks on the tvChat child open a chat. The row's user fields are copied into a new
        // UserBean that is passed to the chat screen.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (view.id == R.id.tvChat && adapter is Mailbox2Adapter) {
                val item = adapter.getItem(i)
                MsgChatActivity.openActivity(
                    mContext, 17,
                    UserInfoBean.UserBean().apply {
                        userId = item.userId
                        shortId = item.shortId
                        head = item.head
                        name = item.name
                        gender = item.gender
                        age = item.age
                        isAuth = item.auth
                    }
                )
            }
        }
        mViewBinding?.refreshLayout?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts from page 0, so the callback replaces the list instead
                // of appending to it.
                mPage = 0
                mailboxFetchList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                mailboxFetchList()
            }
        })
    }

    private fun getEmptyView(): View {
        val emptyView = EmptyView2(mContext).apply {
            // -1 is MATCH_PARENT for both sides, so the empty view fills the list area.
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            setEmptyImg(R.mipmap.pic_empty_comm_dark)
            setEmptyText("暂未有拆开的信封")
            setEmptyTextColor(Color.WHITE)
            // Clicking the empty view does nothing here
            setOnEmptyClickListener(object : EmptyView2.OnEmptyClickListener {
                override fun onEmptyClick(v: View, type: Int) {
                }
            })
        }
        return emptyView
    }

    /**
     * Inflated with rvList as parent but attachToRoot false, so the adapter adds the view. Each
     * call inflates a new footer.
     */
    private fun getFooterView(): View {
        val footerBinding =
            RecyclerFooterMailboxBinding.inflate(layoutInflater, mViewBinding?.rvList, false)
        return footerBinding.root
    }

    /**
     * mPage 0 means the request came from refresh, so only the refresh state is closed, with no
     * delay. hasMoreData is inverted into the no-more-data flag. For example, a reply of 12 items
     * gives hasMoreData false, so the layout stops offering load-more.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean = true) {
        if (mPage == 0) {
            mViewBinding?.refreshLayout?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.refreshLayout?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    private fun mailboxFetchList() {
        mUserViewModel.mailboxFetchList(viewLifecycleOwner, mPage, object : ResultCallBack() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                val list = data as? List<MailboxListBean>
                // A full page of 20 items means more data may follow
                finishRefresh(success = true, hasMoreData = (list?.size ?: 0) >= 20)
                // A null, empty or short reply shows the end-of-list footer, and a full page of 20
                // removes it.
                if ((list?.size ?: 0) >= 20) {
                    mAdapter.removeAllFooterView()
                } else {
                    mAdapter.setFooterView(getFooterView())
                }
                // Later pages append only non-empty results, so an empty later page leaves the
                // existing rows unchanged.
                if (mPage > 0) {
                    if (!list.isNullOrEmpty()) {
                        mAdapter.addData(list)
                    }
                } else {
                    if (!list.isNullOrEmpty()) {
                        mAdapter.setList(list)
                    } else {
                        // On page 0 with no items, the empty view is set before the list is
                        // cleared, so the adapter shows it instead of stale rows.
                        mAdapter.setEmptyView(getEmptyView())
                        mAdapter.setList(null)
                    }
                }
            }

            override fun <T : Any?, K : Any?> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                // On failure hasMoreData stays true so the user can retry load-more; a failed
                // load-more rolls mPage back, so the retry requests the same page number.
                finishRefresh(success = false, hasMoreData = true)
                if (mPage > 0) {
                    mPage--
                }
            }
        })
    }

}
