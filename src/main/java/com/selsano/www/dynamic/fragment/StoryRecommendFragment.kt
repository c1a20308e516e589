/*
 * Shows a paged list of love stories, either everyone's or only the user's own depending on the
 * isMe argument, and opens a story's details when an item is tapped. Loading starts on the first
 * tab load, through pull-to-refresh, load-more and a MINE_STORY event. Each of these calls
 * StoryPresenter.listLoveStory with the lastId cursor, and the result comes back through the
 * callbacks tagged CODE_STORY_LIST. In those callbacks, page 0 replaces the list and ends a
 * refresh; any other page appends and ends a load-more.
 */
package com.selsano.www.dynamic.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.FragmentStoryRecommendBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.dynamic.activity.StoryDetailsActivity
import com.selsano.www.dynamic.adapter.StoryRecommendAdapter
import com.selsano.www.dynamic.bean.StoryBean
import com.selsano.www.dynamic.presenter.StoryPresenter
import com.selsano.www.event.UpdateUIEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 故事推荐列表
 */
class StoryRecommendFragment :
    BaseTabFragment<FragmentStoryRecommendBinding, IBaseView, StoryPresenter>(), IBaseView {

    private var adapter: StoryRecommendAdapter? = null

    /**
     * Counts load-more steps only to pick refresh or load-more handling; the server request uses
     * lastId, not page.
     */
    private var page = 0
    /**
     * Cursor for the next page: the id of the last story received, or null to start from the first
     * page.
     */
    private var lastId: Long? = null
    private var isMe = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStoryRecommendBinding = FragmentStoryRecommendBinding.inflate(layoutInflater)

    override fun createView(): IBaseView = this
    /**
     * The presenter's observers are bound to the view's lifecycle, not the fragment's.
     */
    override fun createPresenter(): StoryPresenter = StoryPresenter(viewLifecycleOwner)

    companion object {
        // Puts isMe in the arguments bundle so the flag is kept when the fragment is recreated.
        fun getFragment(isMe: Boolean): StoryRecommendFragment {
            val bundle = Bundle()
            bundle.putBoolean("isMe", isMe)
            val fragment = StoryRecommendFragment()

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // This registration is paired with the unregister in onDestroyView, so onEvent is received
        // only while the view exists.
        EventBus.getDefault().register(this)

        // The flag chooses both the my parameter of every request and the empty-view image and
        // text.
        isMe = arguments?.getBoolean("isMe", false)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            val adapter = StoryRecommendAdapter()
            this.adapter = adapter
            mViewBinding.rvList.adapter = adapter
            // position indexes adapter.data, which holds the StoryBean items set by setList and
            // addData.
            adapter.setOnItemClickListener { _, _, position ->
                val bean = adapter.data[position] as StoryBean
                StoryDetailsActivity.openActivity(mContext as Activity, bean.id)
            }
            adapter.setEmptyView(getEmptyView())
            mViewBinding.refresh.setOnRefreshLoadMoreListener(object :
                OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting both values makes the request start from the first page, and the
                    // result replaces the list instead of being appended.
                    page = 0
                    lastId = null
                    presenter.listLoveStory(lastId, isMe)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // A nonzero page sends the result to addData and finishLoadMore; the request
                    // itself continues from lastId.
                    page++
                    presenter.listLoveStory(lastId,isMe)
                }
            })


            presenter.listLoveStory(lastId, isMe)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        // Only the user's own list reloads on MINE_STORY, starting again from the first page.
        if (event.eventCode == UpdateUIEvent.MINE_STORY && isMe) {
            page = 0
            lastId = null
            presenter.listLoveStory(lastId, isMe)
        }
    }

    /**
     * 结束刷新或加载更多
     * @param success 刷新是否成功
     * @param hasMoreData 是否还有更多数据
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        // Page 0 covers the first load, pull-to-refresh and event reloads; later pages are
        // load-more.
        if (page == 0) {
            // The third argument is the no-more-data flag, so it is the inverse of hasMoreData.
            mViewBinding?.refresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.refresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    private fun getEmptyView(): View {
        // Inflated with no parent, because the adapter attaches the view itself.
        val viewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        if (isMe) {
            viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.img_bxhd)
            viewBinding.recyclerEmptyText.text = "你还没有奔现故事，快去投稿吧~"

        } else {
            viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
            viewBinding.recyclerEmptyText.text = "列表为空"

        }
        return viewBinding.root
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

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

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_STORY_LIST) {
            val list = (data as List<StoryBean>)
            // A batch of 20 or more is treated as a full page. With 12 items, hasMoreData is
            // false, noMoreData becomes true and load-more is turned off.
            finishRefresh(true, list.size >= 20)
            adapter?.apply {
                if (page == 0) {
                    setList(list)
                } else {
                    addData(list)
                }
                if (list.isNotEmpty()) {
                    // An empty batch leaves lastId unchanged, so the next load-more asks from the
                    // same cursor.
                    lastId = list[list.size - 1].id
                }
            }
        }
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String?,
        message: String?,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_STORY_LIST) {
            // hasMoreData is true so that load-more is not turned off after a failed request.
            finishRefresh(false, true)
            if (page == 0) {
                // The previous list is still shown, so the cursor follows its last item again.
                lastId = adapter?.data?.lastOrNull()?.id
            }
        }
    }

}
