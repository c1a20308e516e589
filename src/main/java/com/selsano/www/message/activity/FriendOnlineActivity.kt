/*
 * Shows a paged list of users fetched by the presenter, with pull-to-refresh and load-more sharing
 * a single page counter. initView builds the list and then requests page 1. A successful
 * CODE_FRIEND_ONLINE reply replaces or appends rows depending on the page, closes the matching
 * indicator and adds an end-of-list footer once. A failure closes the indicator and rolls a
 * load-more page back.
 */
package com.selsano.www.message.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityFriendOnlineBinding
import com.selsano.www.databinding.ItemBoyRecommendFooterBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.FriendOnlineAdapter
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.api.code.RequestCode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.ToastUtils

/**
 * 亲密好友上线列表
 */
class FriendOnlineActivity :
    BaseAppCompatActivity<ActivityFriendOnlineBinding, IBaseView, MsgPresenter>(), IBaseView {

    private var mAdapter: FriendOnlineAdapter? = null
    /**
     * One-based page. Refresh resets it to 1, load-more raises it before the request, and a failed
     * load-more lowers it again. finishRefresh and onSuccess read it to choose refresh or
     * load-more handling.
     */
    private var page = 1

    override fun getViewBinding(): ActivityFriendOnlineBinding {
        // Inflates the content into the title binding's root view, so it appears below the title
        // bar.
        return ActivityFriendOnlineBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)
    }

    override fun createView(): IBaseView = this

    override fun createPresenter(): MsgPresenter = MsgPresenter(this)

    override fun initView() {
        super.initView()
        setTitleName("亲密好友")
        initRecyclerview()
        // The first request is made only after the adapter exists, so its reply has somewhere to
        // go.
        getData()
    }

    /**
     * Change animations are turned off so that rebinding a row does not crossfade.
     */
    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = FriendOnlineAdapter()
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setEmptyView(getBoyEmptyView())
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.data!!
            // Tapping your own entry shows a toast and opens no chat.
            if (data[position].userId == AppUserManager.getInstance().getMyUid()) {
                ToastUtils.show("不能给自己发消息")
                return@setOnItemClickListener
            }
            // Opens the chat screen with the tapped user.
            MsgChatActivity.openActivity(
                mContext as Activity,
                3,
                data[position]
            )
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; onFailed rolls it back if the request
                // fails.
                page += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })
    }

    private fun getData() {
        getPresenter().getFriend(page)
    }

    /**
     * Page 1 closes the refresh indicator and any other page closes load-more. The third argument
     * marks no more data. For example, page 3 with hasMoreData false calls finishLoadMore(0,
     * success, true) and disables load-more.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (page == 1) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
        mViewBinding?.listSmartRefresh?.setEnableLoadMore(hasMoreData)
    }

    private fun getBoyEmptyView(): View {
        val emptyBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_message)
        emptyBinding.recyclerEmptyText.text = "暂无亲密好友上线通知"
        return emptyBinding.root
    }

    /**
     * Footer text only; its button is hidden.
     */
    private fun getFootView(): View {
        val binding =
            ItemBoyRecommendFooterBinding.inflate(LayoutInflater.from(mContext), null, false)
        binding.itemFooterBtn.visibility = View.GONE
        binding.tvContent.text = "只展示最近七天好友上线记录"
        return binding.root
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
        // Twenty items are treated as a full page. For example, 20 items keep load-more on, while
        // 7 items turn it off and add the footer.
        if (requestCode == RequestCode.CODE_FRIEND_ONLINE) {
            data as List<UserInfoBean.UserBean>
            // a full page means more data may follow
            val hasMore = data.size >= 20
            finishRefresh(true, hasMore)
            if (page == 1) {
                mAdapter?.setList(data)
            } else {
                mAdapter?.addData(data)
            }
            if (!hasMore) {
                // Checking the footer count keeps repeated short pages from stacking footers.
                if (mAdapter != null && mAdapter!!.footerLayoutCount == 0) {
                    mAdapter?.addFooterView(getFootView())
                }
            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
        // On failure paging is left enabled so the user can retry; a failed load-more rolls page
        // back so the next attempt requests the same page.
        finishRefresh(false, true)
        // The guard keeps the page at 1 or above when a refresh fails.
        if (page > 1) {
            page -= 1
        }
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    /**
     * This screen leaves these overloads without a request code empty.
     */
    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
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
}
