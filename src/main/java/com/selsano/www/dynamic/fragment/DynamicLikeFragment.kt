/*
 * Shows a paged list of the moments the user liked, loading each page through DynamicPresenter
 * into a DynamicListAdapter inside a pull-to-refresh layout. On the first onStartLoad the fragment
 * registers with EventBus and builds the list, and every onStartLoad then reloads page 0.
 * Presenter results come back through onSuccess and onFailed, which close the refresh or load-more
 * spinner and keep mPage in step. A like toggle changes the local item and posts
 * DYNAMIC_UPDATE_ZAN, which this fragment's own onEvent also receives to redraw the row, while
 * DYNAMIC_DELETE removes an item. The scroll offset drives a back-to-top flag that is published as
 * an UpdateUIEvent.
 */
package com.selsano.www.dynamic.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.databinding.FragmentDynamicRecommendBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.dialog.ShareDynamicDialog
import com.selsano.www.dynamic.activity.DynamicDetailsActivity
import com.selsano.www.dynamic.activity.DynamicTagActivity
import com.selsano.www.dynamic.adapter.DynamicListAdapter
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.listener.OnPicturePreviewListener
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicLikeFragment : BaseTabFragment<FragmentDynamicRecommendBinding, IBaseView, DynamicPresenter>(), IBaseView {

    companion object {
        fun newInstance(): DynamicLikeFragment = DynamicLikeFragment()
    }

    /**
     * Zero-based page index sent to dynamicLikeList; 0 means the response replaces the list and
     * closes the refresh header, any higher value means it is appended and closes the load-more
     * footer.
     */
    private var mPage = 0
    private var mAdapter: DynamicListAdapter? = null
    /**
     * True while the RecyclerView is not idle; showTips does nothing while it is true.
     */
    private var isScroll = false

    //列表偏移量
    private var mListOffsetY = 0

    //是否显示返回顶部
    private var mShowBackTop = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDynamicRecommendBinding =
        FragmentDynamicRecommendBinding.inflate(inflater, container, false)

    override fun createView(): IBaseView = this

    override fun createPresenter(): DynamicPresenter = DynamicPresenter(viewLifecycleOwner)

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：动态喜欢")
    }

    /**
     * Registration and list setup happen only when firstLoad is true, but every call resets mPage
     * to 0, requests the first page again and republishes the current back-top flag.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：动态喜欢，$firstLoad")
        //统计
        AnalysisHelper.onPageEvent(AnalysisEvent.M_MOMENT_LIKE)
        if (firstLoad) {
            EventBus.getDefault().register(this)
            initRecyclerview()
        }
        //请求网络
        mPage = 0
        presenter.dynamicLikeList(mPage)
        //底部按钮
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：动态喜欢")
    }

    /**
     * Unregisters before the view goes away and drops the scroll listener, which writes into this
     * fragment's offset fields and posts events.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Dispatches on requestCode; for like requests, position is the data index that was passed to
     * dynamicAddLike and requestType 1 means a like was added.
     */
    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        requestCode.let {
            when (it) {
                //动态喜欢列表
                RequestCode.CODE_DYNAMIC_LIKE_LIST -> {
                    // Posts DYNAMIC_LOVE_COUNT with position 0 on every successful page load,
                    // before the new data is applied.
                    EventBus.getDefault().post(MessageEvent().apply {
                        eventCode = MessageEventCode.DYNAMIC_LOVE_COUNT
                        setPosition(0)
                    })
                    data as ProviderMultiEntity
                    // A page of 20 or more items is taken to mean more may follow; for example 13
                    // items gives more=false, so finishLoadMore is told there is no more data.
                    finishRefresh(true, data.list.size >= 20)
                    // mPage is still the page that was requested, so page 0 replaces the list and
                    // scrolls to the top, and later pages are appended.
                    if (mPage == 0) {
                        mAdapter?.setList(data.list)
                        mViewBinding?.listRecycler?.scrollToPosition(0)
                    } else {
                        mAdapter?.addData(data.list)
                    }
                    //返回顶部
                    resetBackTop()
                    // Runs after the offset was zeroed, so it publishes a hidden back-top state
                    // for the new content.
                    updateBackTop()
                }

                //点赞
                RequestCode.CODE_DYNAMIC_ADD_LIKE -> {
                    mAdapter?.apply {
                        // position indexes the data list directly, without header offset, because
                        // it is the data index sent with the request.
                        var entity = this.data[position]
                        var dynamicId: Long = entity.moment.id
                        var likes: Int = entity.moment.likeCount
                        // For example, a likeCount of 5 becomes 6 when a like is added and 4 when
                        // it is removed; only adding a like clears isNewUserLikeFlag.
                        when (requestType) {
                            1 -> {
                                ToastUtils.show("点赞成功")
                                likes++
                                entity.moment.isIsLike = true
                                entity.moment.isNewUserLikeFlag = false
                            }
                            else -> {
                                ToastUtils.show("取消点赞")
                                likes--
                                entity.moment.isIsLike = false
                            }
                        }
                        // No notify call is made here; the row is redrawn when onEvent receives
                        // the DYNAMIC_UPDATE_ZAN event posted just below.
                        entity.moment.likeCount = likes
                        //发送事件
                        postDynamicZan(dynamicId, likes, entity.moment.isIsLike)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Closes the spinner with more=true so load-more stays available; the spinner is chosen by
     * mPage before it is decremented, so a failed page 3 closes load-more, mPage drops to 2, and
     * the next load-more asks for page 3 again.
     */
    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        finishRefresh(false, true)
        if (requestCode == RequestCode.CODE_DYNAMIC_LIKE_LIST && mPage > 0) {
            mPage--
        }
    }

    /**
     * 刷新
     */
    fun refresh() {
        // autoRefresh triggers the onRefresh listener, which resets mPage and reloads the first
        // page.
        LogUtils.debug("==fragment==", "refresh：动态喜欢")
        resetBackTop()
        mViewBinding?.listRecycler?.scrollToPosition(0)
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * 新手教程
     */
    fun showTips() {
        // Skips the tip when the list is empty or still scrolling, because the on-screen position
        // of the like button would not be reliable.
        mAdapter?.apply {
            if (data.isEmpty()) {
                return
            }
        }
        if (isScroll) {
            return
        }
        var layoutManager = mViewBinding?.listRecycler?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            resetBackTop()
            updateBackTop()
            // The first data item's adapter position comes after any header views.
            val headerNum: Int = mAdapter?.let {
                it.headerLayoutCount
            } ?: 0
            val position: Int = 0 + headerNum
            // Brings the first item to the top, then measures inside post so the measurement runs
            // after the scroll has been laid out; if the holder or like layout is not found, no
            // tip is shown.
            layoutManager.scrollToPositionWithOffset(position, 0)
            mViewBinding?.listRecycler?.post {
                var holder = mViewBinding?.listRecycler?.findViewHolderForAdapterPosition(position)
                if (holder != null) {
                    var view = holder.itemView.findViewById<LinearLayoutCompat>(R.id.item_dynamic_like_layout)
                    if (view != null) {
                        var location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val width = view.width
                        val height = view.height
                        LogUtils.debug("NewerTipsDynamic", "location：[${location[0]}，${location[1]}]，size：${width}x${height}")
                        // Builds the like button's bounds in screen coordinates, for example
                        // location [40, 900] and size 120x60 gives Rect(40, 900, 160, 960).
                        var rect = Rect(location[0], location[1], location[0] + width, location[1] + height)
                        NewerTipsDialog(mContext, 5, rect).show()
                    }
                }
            }
        }
    }

    /**
     * Handles events on the main thread because it changes adapter data and notifies the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        if (event.eventCode == MessageEventCode.DYNAMIC_DELETE) {
            val dynamicId = event.id
            LogUtils.debug("delete_dynamic", "DynamicLikeFragment：dynamicId：$dynamicId")
            mAdapter?.apply {
                // The labelled run lets the loop stop right after the first removal, so the
                // iterator never advances over the list it just changed.
                run breaking@{
                    data.forEachIndexed { index, entity ->
                        if (entity.moment.let { it == null || it.id != dynamicId }) {
                            return@forEachIndexed
                        }
                        data.removeAt(index)
                        // Converts the data index to an adapter position by adding the header
                        // count.
                        notifyItemRemoved(index + headerLayoutCount)
                        return@breaking
                    }
                }
                // When the last item is gone, the first page is requested again so the list can
                // refill or show the empty view.
                if (data.isEmpty()) {
                    mPage = 0
                    presenter.dynamicLikeList(mPage)
                }
            }
        } else if (event.eventCode == MessageEventCode.DYNAMIC_UPDATE_ZAN) {
            val dynamicId = event.id
            val count = event.count
            val isLike = event.isLike
            LogUtils.debug("update_dynamic_zan", "DynamicLikeFragment：dynamicId：$dynamicId，isLike：$isLike，count：$count")
            mAdapter?.apply {
                // Updates every matching item, with no early exit, and notifies with a payload so
                // the adapter can do a partial rebind instead of a full one.
                data.forEachIndexed { index, entity ->
                    val moment: ProviderMultiEntity.ListBean.MomentBean? = entity.moment
                    if (moment == null || moment.id != dynamicId) {
                        return@forEachIndexed
                    }
                    moment.isIsLike = isLike
                    moment.likeCount = count
                    notifyItemChanged(index + headerLayoutCount, 10101)
                }
            }
        }
    }

    /**
     * 发送点赞事件
     */
    private fun postDynamicZan(dynamicId: Long, count: Int, isLike: Boolean) {
        // Shares the new like state and count of a moment through EventBus; this fragment also
        // receives it in onEvent.
        LogUtils.debug("post_dynamic_zan", "DynamicLikeFragment：dynamicId：$dynamicId，isLike：$isLike，count：$count")
        EventBus.getDefault().post(MessageEvent().apply {
            eventCode = MessageEventCode.DYNAMIC_UPDATE_ZAN
            id = dynamicId
            this.count = count
            this.isLike = isLike
        })
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerview() {
        //停止动画
        mViewBinding?.listRecycler?.itemAnimator?.let {
            // Turns off change animations so the payload updates from like toggles do not
            // cross-fade the row.
            if (it is DefaultItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = DynamicListAdapter(mContext, this@DynamicLikeFragment, mOnPicturePreviewListener)
        mAdapter?.let {
            mViewBinding?.listRecycler?.adapter = it
        } ?: return

        //设置空布局
        mAdapter?.setEmptyView(getEmptyView())

        //点击事件
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            // position is a data index here; a missing moment gives id 0L in the bundle.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val data = mAdapter?.data
                val entity = data?.get(position)
                val dynamicId = entity?.moment?.id ?: 0L
                val bundle = Bundle()
                bundle.putLong("key_dynamic_id", dynamicId)
                startActivity(DynamicDetailsActivity::class.java, bundle)
            }
        })
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, p: Int) {
                // When AntiShake.check returns true for this view id the tap is dropped.
                if (AntiShake.check(v.id)) {
                    return
                }
                mAdapter?.let {
                    var entity = it.data[p]
                    //条目id
                    when (v.id) {
                        //头像
                        R.id.item_dynamic_head -> {
                            // A user with a positive livingId opens the live room; otherwise the
                            // profile opens.
                            if (entity.user.livingId > 0) {
                                LiveAudienceActivity.openActivity(mContext, entity.user.livingId)
                            } else {
                                UserInfoActivity.openActivity(mContext, entity.user.userId)
                            }
                        }
                        //点赞
                        R.id.item_dynamic_like_layout -> {
                            var like = entity.moment.isIsLike
                            // Requests the opposite of the current like state and passes p
                            // through, so onSuccess gets it back as position.
                            presenter.dynamicAddLike(entity.moment.id, !like, p, entity.user.userId)
                        }
                        //私聊
                        R.id.item_dynamic_love -> {
                            // No chat is opened with oneself; return@let leaves only the let
                            // block.
                            if (AppUserManager.getInstance().isSelf(entity.user.userId)) {
                                return@let
                            }
                            MsgChatActivity.openActivity(mContext, 13, entity.user)
                        }
                        //分享
                        R.id.item_dynamic_share_layout -> {
                            ShareDynamicDialog.show(this@DynamicLikeFragment, entity.moment.id)
                        }

                        //标签
                        R.id.clTag -> {
                            if (entity.moment.activeSubject == null) {
                                return@let
                            }
                            DynamicTagActivity.openActivity(mContext, entity.moment.activeSubject.id, "动态喜欢列表标签")
                        }

                        //图片
                        R.id.item_provider_img_single_height_img,
                        R.id.item_provider_img_single_height_long_img,
                        R.id.item_provider_img_single_square_img,
                        R.id.item_provider_img_single_width_img,
                        R.id.item_provider_img_single_width_long_img -> {
                            // Every single-image view opens the moment's whole file list; an empty
                            // list opens nothing.
                            if (entity.moment.fileList.isEmpty()) {
                                return@let
                            }
                            val picList = ArrayList(entity.moment.fileList)
                            PreviewPictureActivity.openActivity(mContext, picList)
                        }

                        //视频
                        R.id.item_provider_video_single_height_img,
                        R.id.item_provider_video_single_play_img,
                        R.id.item_provider_video_single_square_img,
                        R.id.item_provider_video_single_width_img -> {
                            if (entity.moment.fileList.isEmpty()) {
                                return@let
                            }
                            val videoList = ArrayList(entity.moment.fileList)
                            // The video preview always starts at index 0 of the file list.
                            val bundle: Bundle = Bundle()
                            bundle.putInt("key_video_position", 0)
                            bundle.putStringArrayList("key_video_list", videoList)
                            startActivity(PreviewVideoActivity::class.java, bundle)
                        }

                    }
                }
            }

        })
        //刷新加载
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-to-refresh always restarts from page 0.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                presenter.dynamicLikeList(mPage)
            }

            // The page is advanced before the request; onFailed steps it back if that page fails.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                presenter.dynamicLikeList(mPage)
            }
        })
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Tracks whether scrolling is in progress, which showTips checks.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //滚动状态
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sums dy into an estimated vertical offset and posts only on a crossing of 3000
                // pixels; for example offsets adding up to 3010 show back-top once, and scrolling
                // back below 3000 hides it once.
                mListOffsetY += dy
                LogUtils.debug("onScrolled-dynamic2", "$dy -> $mListOffsetY")
                if (mListOffsetY >= 3000) {
                    if (!mShowBackTop) {
                        mShowBackTop = true
                        updateBackTop()
                    }
                } else {
                    if (mShowBackTop) {
                        mShowBackTop = false
                        updateBackTop()
                    }
                }
            }
        })
    }

    /**
     * 结束刷新加载
     *
     * @param success 是否成功
     * @param more    是否还有数据更多
     */
    private fun finishRefresh(success: Boolean, more: Boolean) {
        // The page decides which spinner to close; noMoreData is !more and the delay is 0.
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !more)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !more)
        }
    }

    /**
     * 空数据
     */
    private fun getEmptyView(): View {
        // Inflated without a parent so the adapter can attach it as the empty view.
        var binding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        binding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        binding.recyclerEmptyText.setText("列表为空")
        return binding.getRoot()
    }

    /**
     * 重置列表偏移量
     */
    private fun resetBackTop() {
        // Clears only the local offset and flag; callers post the change with updateBackTop.
        mListOffsetY = 0
        mShowBackTop = false
    }

    /**
     * 更新底部返回顶部
     */
    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-dynamic2", "show：$mShowBackTop")
        // Publishes the current flag as a TAB_BACK_TOP UpdateUIEvent on each call, whether or not
        // it changed.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    /**
     * This overload is not used by the request codes this fragment handles, so it does nothing.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }

    /**
     * This overload is not used either; list and like results arrive through the other onSuccess.
     */
    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }


    /**
     * Given to the adapter for picture taps; opens the preview at the tapped position and ignores
     * empty lists.
     */
    private val mOnPicturePreviewListener = OnPicturePreviewListener { list, position ->
        if (list.isNotEmpty()) {
            val picList = ArrayList(list)
            PreviewPictureActivity.openActivity(mContext, picList, position)
        }
    }

}
