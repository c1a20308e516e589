/*
 * Shows a paged list of like notifications on moments and opens a moment's detail page when a row
 * is tapped. initView reads the unread count from the extras, builds the list, and requests page 0
 * through DynamicPresenter. The presenter reports back through onSuccess or onFailed. mPage is
 * shared by the refresh listener, which changes it before each request, and by those callbacks,
 * which use it to choose between replacing and appending rows and between closing the header and
 * the footer. The unread map is shared with DynamicMsgAdapter, and taps remove entries from it.
 */
package com.selsano.www.dynamic.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityDynamicMessageBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.dynamic.adapter.DynamicMsgAdapter
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration
import org.greenrobot.eventbus.EventBus

class DynamicMessageActivity :
    BaseAppCompatActivity<ActivityDynamicMessageBinding, IBaseView, DynamicPresenter>(),
    IBaseView {

    /**
     * Holds the extras key for the number of new notices, which initView reads to mark that many
     * leading rows.
     */
    companion object {

        /**
         * 键-新的通知的数量
         */
        const val KEY_DYNAMIC_NOTICE_COUNT: String = "key_dynamic_notice_count"
    }

    /**
     * 适配器
     */
    private var mAdapter: DynamicMsgAdapter? = null

    /**
     * 页码
     */
    private var mPage: Int = 0

    /**
     * 未读数
     */
    private var mUnread = 0

    /**
     * Inflates the content into the base title layout's root with attachToRoot set to true, so the
     * list sits under the shared title bar.
     */
    override fun getViewBinding(): ActivityDynamicMessageBinding {
        return ActivityDynamicMessageBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): DynamicPresenter {
        return DynamicPresenter(this)
    }

    /**
     * mUnread must be read before initRecyclerView, because the unread map is built from it; the
     * first request then uses mPage 0.
     */
    override fun initView() {
        super.initView()
        setTitleName("动态点赞通知")
        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent, so no rows are marked.
            mUnread = extras.getInt(KEY_DYNAMIC_NOTICE_COUNT)
        }
        initRecyclerView()
        presenter?.dynamicLikeNoticeList(mPage)
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        // Responses with any other request code are ignored.
        when (requestCode) {
            RequestCode.CODE_DYNAMIC_MESSAGE_LIST -> {
                data as ProviderMultiEntity
                // A page of 20 or more rows counts as having more data; for example, 12 rows gives
                // noMoreData true and the footer stops loading.
                finishRefresh(true, data.list.size >= 20)
                // The first page replaces the rows and posts a USER_MOMENT_LIKE event with
                // position 0; later pages are appended.
                if (mPage == 0) {
                    val messageEvent = MessageEvent()
                    messageEvent.eventCode = MessageEventCode.USER_MOMENT_LIKE
                    messageEvent.position = 0
                    EventBus.getDefault().post(messageEvent)
                    mAdapter?.setList(data.list)
                } else {
                    mAdapter?.addData(data.list)
                }
            }
            else -> {

            }
        }
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        // Closes the indicator while mPage still names the failed page, then steps back so the
        // next load-more asks for it again; for example, page 3 fails, mPage becomes 2, and
        // onLoadMore raises it back to 3.
        finishRefresh(false, true)
        if (mPage > 0) mPage -= 1
    }

    private fun initRecyclerView() {
        // Keys are adapter positions and 1 marks a row as unread; mUnread 3 gives {0:1, 1:1, 2:1}.
        val map = HashMap<Int, Int>()
        for (i in 0 until mUnread) {
            map[i] = 1
        }
        val itemAnimator = mViewBinding?.listRecycler?.itemAnimator
        // Turning off change animations means the notifyItemChanged call in the click listener
        // redraws the row without a cross-fade.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        mViewBinding?.listRecycler.addItemDecoration(
            ContextCompat.getDrawable(this, R.drawable.divider_left_64),
            CustomDividerItemDecoration(this)
        )
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = DynamicMsgAdapter(map)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setEmptyView(getEmptyView())
        // The first tap on a marked row removes its mark and redraws only that row. The moment id
        // falls back to 0 when the item or its moment is null.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (map[position] != null) {
                map.remove(position)
                mAdapter?.notifyItemChanged(position)
            }
            val bean: ProviderMultiEntity.ListBean? = mAdapter?.data?.get(position)
            val id: Long? = bean?.moment?.id
            val bundle = Bundle()
            bundle.putLong("key_dynamic_id", id ?: 0)
            startActivity(DynamicDetailsActivity::class.java, bundle)
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Load-more advances the page before requesting it, while refresh resets to 0 so that
            // onSuccess replaces the whole list.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage += 1
                presenter?.dynamicLikeNoticeList(mPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                presenter?.dynamicLikeNoticeList(mPage)
            }
        })
    }

    /**
     * 结束刷新
     */
    private fun finishRefresh(success: Boolean, data: Boolean) {
        // Page 0 finishes the header and later pages finish the footer. The third argument is
        // noMoreData, the inverse of the flag passed in, and the delay is 0.
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !data)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !data)
        }
    }

    /**
     * 获取缺省页
     * @return View
     */
    private fun getEmptyView(): View {
        // Inflated without a parent, because the adapter attaches it when the list is empty.
        val binding: RecyclerEmptyBinding =
            RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        binding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        binding.recyclerEmptyText.text = "列表为空"
        return binding.root
    }

    /**
     * This interface overload is not used by this screen.
     */
    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }
}
