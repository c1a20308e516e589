/*
 * Shows a paged feed of moments with a header of a banner and topic tags, and adds a row of
 * suggested users at a fixed slot once the header data arrives. The first load starts on the
 * fragment's first onStartLoad, which also registers it with EventBus. A refresh or a load-more
 * calls dynamicListToBoy through the view model, and a first-page reply leads through
 * getBannerList to the header handling, which then asks the presenter for the suggested users.
 * Likes and deletions are kept in step across screens through MessageEvent broadcasts, which this
 * fragment also receives. Moments that stay fully on screen are collected in DynamicVisitManager
 * and reported in batches.
 */
package com.selsano.www.dynamic.fragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.DynamicViewModel
import com.selsano.www.databinding.FragmentDynamicRecommendBinding
import com.selsano.www.databinding.HeadDynamicRecommendBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.dialog.ShareDynamicDialog
import com.selsano.www.dynamic.activity.DynamicDetailsActivity
import com.selsano.www.dynamic.activity.DynamicTagActivity
import com.selsano.www.dynamic.adapter.DynamicListAdapter
import com.selsano.www.dynamic.adapter.HeadTagAdapter
import com.selsano.www.dynamic.adapter.StoryHeadBannerAdapter
import com.selsano.www.dynamic.bean.GuessUserBean
import com.selsano.www.dynamic.bean.TagBean
import com.selsano.www.dynamic.entity.ProviderMultiEntity
import com.selsano.www.dynamic.presenter.DynamicPresenter
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.listener.OnPicturePreviewListener
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.DynamicVisitManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.mine.activity.PreviewPictureActivity
import com.selsano.www.mine.activity.PreviewVideoActivity
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.web.PageRouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses the fragment itself as the presenter's view, so presenter results arrive in the onSuccess
 * and onFailed overloads that take a position.
 */
class BoyDynamicRecommendFragment :
    BaseTabFragment<FragmentDynamicRecommendBinding, IBaseView, DynamicPresenter>(), IBaseView {
    /**
     * Created in initRecyclerview, so it stays null until the first onStartLoad with isInitLoad
     * true. Every later use goes through a null-safe call, so callbacks that come earlier do
     * nothing.
     */
    private var mAdapter: DynamicListAdapter? = null
    private val mDynamicViewModel: DynamicViewModel by viewModels()
    /**
     * Page counter for the feed. 0 means a refresh, which replaces the whole list; any higher
     * value means a load-more, which appends. finishRefresh also reads it to decide which
     * indicator to stop.
     */
    private var mPage = 0
    /**
     * Counts taps on the change button since the last refresh. It is only read in the empty
     * CODE_GUESS_LIST branch, so it decides whether an empty reply removes the suggestion row.
     */
    private var likePage = 0
    private var headDynamicRecommendBinding: HeadDynamicRecommendBinding? = null
    /**
     * Copies the image list into an ArrayList before opening the preview at the tapped position,
     * and ignores empty lists.
     */
    private val mOnPicturePreviewListener = OnPicturePreviewListener { images, position ->
        if (images.isNotEmpty()) {
            val list: ArrayList<String> = ArrayList(images)
            PreviewPictureActivity.openActivity(mContext as Activity?, list, position)
        }
    }
    /**
     * Running total of vertical scroll deltas since the last resetBackTop, compared with 3000 to
     * toggle the back-to-top state.
     */
    private var mListOffsetY = 0
    /**
     * Last back-to-top state that was broadcast. It lets onScrolled post only when the state
     * actually flips rather than on every frame.
     */
    private var mShowBackTop = false

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDynamicRecommendBinding {
        return FragmentDynamicRecommendBinding.inflate(inflater, container, false)
    }


    override fun createView(): IBaseView {
        return this
    }

    /**
     * Passes viewLifecycleOwner so the presenter's work is bound to the view's lifecycle rather
     * than the fragment's.
     */
    override fun createPresenter(): DynamicPresenter {
        return DynamicPresenter(viewLifecycleOwner)
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：动态推荐")
    }

    /**
     * Runs each time the tab starts loading. The one-time setup happens only when isInitLoad is
     * true, and the back-to-top state is re-broadcast on every call.
     */
    override fun onStartLoad(isInitLoad: Boolean) {
        super.onStartLoad(isInitLoad)
        LogUtils.debug("==fragment==", "onStartLoad：动态推荐，$isInitLoad")
        AnalysisHelper.onPageEvent(AnalysisEvent.M_MOMENT_RECOMMEND)
        // EventBus registration comes before initRecyclerview and the first request, so like,
        // delete and visit events are received from the start. onDestroyView undoes it.
        if (isInitLoad) {
            EventBus.getDefault().register(this)
            initRecyclerview()
            dynamicListToBoy()
        }
        // Re-posts this tab's stored back-to-top flag so the host shows the state that belongs to
        // the tab now in view.
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：动态推荐")
    }

    /**
     * Unregisters from EventBus, drops the scroll listeners and clears the recorded visits before
     * the view is torn down. Without this, events and scroll callbacks could reach a binding that
     * no longer exists.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        DynamicVisitManager.clear()
        super.onDestroyView()
    }

    override fun showLoading(b: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Handles presenter replies by request code. position carries whatever index the request was
     * made with, and backType carries the state the server applied.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        what: Int,
        backType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when (what) {
            // The position is the one passed to dynamicAddLike and is used directly as an index
            // into adapter data. If the list has changed since the tap, the let block may hit a
            // different row or none at all.
            RequestCode.CODE_DYNAMIC_ADD_LIKE -> {
                (mAdapter?.data?.get(position))?.let {
                    val momentId = it.moment.id
                    var likeCount = it.moment.likeCount
                    // backType 1 means the like was applied, so the count rises by one and the
                    // new-user flag is cleared. Any other value means it was removed. For example,
                    // 7 likes with backType 1 becomes 8.
                    if (backType == 1) {
                        ToastUtils.show("点赞成功")
                        likeCount++
                        it.moment.setIsLike(true)
                        it.moment.setNewUserLikeFlag(false)
                    } else {
                        ToastUtils.show("取消点赞")
                        likeCount--
                        it.moment.setIsLike(false)
                    }
                    // The row is updated in memory here and not redrawn directly. The redraw comes
                    // from the DYNAMIC_UPDATE_ZAN event that postDynamicZan broadcasts, which this
                    // fragment also receives.
                    it.moment.likeCount = likeCount
                    postDynamicZan(momentId, likeCount, it.moment.isIsLike)
                }
            }

            // The suggested-user row lives at data index 5 and is only touched when the list has
            // more than 5 rows. The whole branch is wrapped in a try that swallows exceptions.
            RequestCode.CODE_GUESS_LIST -> {
                try {
                    if (data is List<*> && data.isNotEmpty()) {
                        mAdapter?.let {
                            // If item 5 has an empty likes list, a new row is inserted at index 5
                            // and the old item 5 moves to index 6. Otherwise the existing row's
                            // list is refilled in place.
                            if (it.data.size > 5) {
                                val like = it.getItem(5).likes
                                val addLike = ProviderMultiEntity.ListBean()
                                addLike.likes = data as List<GuessUserBean>
                                if (like.isEmpty()) {
                                    it.addData(5, addLike)
                                } else {
                                    // The list is mutated in place, so the change only appears
                                    // after notifyItemRangeChanged redraws those rows.
                                    like.clear()
                                    like.addAll(data as List<GuessUserBean>)
                                    it.notifyItemRangeChanged(0, 10)
                                }
                            }
                        }
                    } else if (likePage == 0) {
                        // An empty reply removes an existing suggestion row only after a refresh
                        // (likePage is 0). After a change tap, an empty reply leaves the current
                        // suggestions in place. With one header row, data index 5 is adapter
                        // position 6.
                        mAdapter?.let {
                            if (it.data.size > 5) {
                                val like = it.getItem(5).likes
                                if (!like.isNullOrEmpty()) {
                                    // The notify position adds headerLayoutCount because data
                                    // indexes do not count header rows.
                                    it.data.removeAt(5)
                                    it.notifyItemRemoved(5 + it.headerLayoutCount)
                                }
                            }
                        }
                    }
                }catch (e:Exception){}

            }

            // Handles the header data: the banner list and the topic list. Each part is shown or
            // hidden on its own, and the whole header block is hidden when both parts are empty or
            // the data is not a TagBean.
            RequestCode.CODE_LIST_TAG_LIST_TOP -> {
                // Called before the data is checked, so the suggested users are requested on every
                // reply with this code, including ones that hide the header.
                presenter.guessList()//猜你喜欢
                if (data is TagBean) {
                    // The header container is shown if at least one of the two lists has entries.
                    if (data.recommendActiveList.isNotEmpty() || data.activeSubjectList.isNotEmpty()) {
                        headDynamicRecommendBinding?.clParent?.visibility = View.VISIBLE

                        //banner
                        if (data.recommendActiveList.isNotEmpty()) {
                            headDynamicRecommendBinding?.banner?.visibility = View.VISIBLE
                            headDynamicRecommendBinding?.banner?.refreshData(data.recommendActiveList)
                        } else {
                            headDynamicRecommendBinding?.banner?.visibility = View.GONE
                        }

                        //tag
                        if (data.activeSubjectList.isNotEmpty()) {
                            headTagAdapter?.setList(data.activeSubjectList)
                            headDynamicRecommendBinding?.rvTag?.visibility = View.VISIBLE
                        } else {
                            headDynamicRecommendBinding?.rvTag?.visibility = View.GONE
                        }

                        mAdapter?.let { adapter ->
                            LogUtils.debug(
                                "Dynamic-itemCount",
                                "${adapter.itemCount} - ${adapter.headerLayoutCount}"
                            )
                            // When the adapter counts only header rows, a placeholder row of type
                            // 12 is appended. The click listeners ignore type-12 rows.
                            if (adapter.itemCount == adapter.headerLayoutCount) {
                                adapter.addData(ProviderMultiEntity.ListBean().apply {
                                    type = 12
                                })
                            }
                        }
                    } else {
                        headDynamicRecommendBinding?.clParent?.visibility = View.GONE
                    }

                    // Runs a full redraw 100 ms later, after the header and data changes above
                    // have settled. The fragment's root view posts it, so it runs on the main
                    // thread.
                    mViewBinding?.root?.postDelayed({ mAdapter?.notifyDataSetChanged() }, 100)


                } else {
                    headDynamicRecommendBinding?.clParent?.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Adapter for the topic chips in the header. It is created in initHead, and
     * CODE_LIST_TAG_LIST_TOP fills it.
     */
    var headTagAdapter: HeadTagAdapter? = null
    /**
     * Depends on headDynamicRecommendBinding already being inflated. getHeadView sets the binding
     * and only then calls this.
     */
    private fun initHead() {
        initBanner()
        (headDynamicRecommendBinding?.rvTag?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        // Turning off change animations on the tag list makes setList updates rebind in place
        // without the default cross-fade.
        headTagAdapter = HeadTagAdapter()
        headDynamicRecommendBinding?.rvTag?.adapter = headTagAdapter
        // Data is read from the adapter at click time, so the position matches the list that is
        // currently shown.
        headTagAdapter?.setOnItemClickListener { _, _, position ->
            val item = headTagAdapter!!.data
            // A tag with a blank deeplink opens the topic page by its id. Otherwise the deeplink
            // goes through PageRouter.
            if (StringUtils.isBlank(item[position].deeplink)) {
                DynamicTagActivity.openActivity(
                    mContext,
                    item[position].id,
                    "热门话题列表"
                )
            } else {
                PageRouter.jump(mContext, item[position].deeplink, 0L)
            }
        }
    }

    /**
     * Configures the header banner once and binds it to the fragment lifecycle through
     * registerLifecycleObserver. The chained settings take effect when create() is called, and
     * CODE_LIST_TAG_LIST_TOP later supplies the pages through refreshData.
     */
    private fun initBanner() {
        val parseColor = Color.parseColor("#99B0ABB2")
        val parseColor2 = Color.parseColor("#B0ABB2")
        // Does nothing if the header binding has not been inflated.
        headDynamicRecommendBinding?.let {
            it.banner.registerLifecycleObserver(lifecycle)
                .setAdapter(StoryHeadBannerAdapter())
                .setRoundCorner(SizeUtils.dp2px(12F))
                .setPageStyle(0)
                .setIndicatorStyle(4)
                .setIndicatorSliderColor(parseColor, parseColor2)
                .setIndicatorSliderWidth(SizeUtils.dp2px(4F), SizeUtils.dp2px(8F))
                .setIndicatorHeight(SizeUtils.dp2px(4F))
                .setIndicatorSliderGap(SizeUtils.dp2px(4F))
                .setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(5F))
                .create()
        }
    }

    /**
     * Called after every first-page feed reply, so the header data is fetched again on each
     * refresh.
     */
    private fun getBannerList() {
        presenter.activeSubjectIndex()
    }

    /**
     * Ends the current refresh or load-more for any failed presenter request, whatever its code.
     * hasMore is true, so the footer is not marked as finished.
     */
    override fun <K : Any?> onFailed(
        what: Int,
        backType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        finishRefresh(false, true)
    }

    /**
     * Called from outside to jump back to the top and reload. It clears the back-to-top state,
     * scrolls to row 0, then starts the refresh layout's auto refresh, whose listener in
     * initRecyclerview resets the pages and reloads.
     */
    fun refresh() {
        LogUtils.debug("==fragment==", "refresh：动态推荐")
        resetBackTop()
        mViewBinding?.listRecycler?.scrollToPosition(0)
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * Set by the scroll listener: true while the list is dragging or settling, false when it is
     * idle.
     */
    private var isScroll = false
    /**
     * Shows the newcomer tip pointing at the like button of the first feed row. It does nothing
     * while the list is empty or scrolling.
     */
    fun showTips() {
        if (mAdapter?.data?.isEmpty() == true) {
            return
        }
        if (isScroll) {
            return
        }
        // The tip needs a LinearLayoutManager to scroll by position with an offset, so other
        // layout managers skip it.
        val layoutManager = mViewBinding?.listRecycler?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val index = 0
            resetBackTop()
            updateBackTop()
            // Adds the header count to reach the first data row. With one header, data index 0 is
            // adapter position 1.
            val realIndex = index + (mAdapter?.headerLayoutCount ?: 0)
            layoutManager.scrollToPositionWithOffset(realIndex, 0)
            // Posted so the view holder lookup runs after the scroll has been laid out. If the
            // holder or the like layout is still missing, no dialog appears.
            mViewBinding?.listRecycler?.post {
                val holder = mViewBinding?.listRecycler?.findViewHolderForAdapterPosition(realIndex)
                holder?.let {
                    val findViewById =
                        it.itemView.findViewById<LinearLayoutCompat>(R.id.item_dynamic_like_layout)
                    findViewById?.let { view ->
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        val layoutWidth = view.width
                        val layoutHeight = view.height
                        LogUtils.debug(
                            "NewerTipsDynamic",
                            "location：[" + location[0] + "，" + location[1] + "]，size：" + layoutWidth + "x" + layoutHeight
                        )
                        // Builds the like button's on-screen bounds from its top-left corner and
                        // size. For example, a corner at (40, 900) with size 120x60 gives Rect(40,
                        // 900, 160, 960).
                        val rect = Rect(
                            location[0],
                            location[1],
                            location[0] + layoutWidth,
                            location[1] + layoutHeight
                        )
                        // The rect is passed to NewerTipsDialog together with the value 5.
                        val dialog = NewerTipsDialog(mContext, 5, rect)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so adapter changes here are safe to make. It handles
     * deletions, like updates and deeplink jumps posted anywhere in the app, including by this
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        //删除动态
        if (event.eventCode == MessageEventCode.DYNAMIC_DELETE) {
            val dynamicId = event.id
            LogUtils.debug(
                "delete_dynamic",
                "DynamicRecommendFragment：dynamicId：$dynamicId"
            )
            // Removes only the first row whose moment id matches. Rows without a moment, such as
            // the suggestion row, are skipped, and the notify position adds the header count.
            mAdapter?.let {
                var index = 0
                for (item in it.data) {
                    val moment = item.moment
                    if (moment != null && moment.id == dynamicId) {
                        it.data.removeAt(index)
                        it.notifyItemRemoved(index + it.headerLayoutCount)
                        break
                    }
                    index++
                }
                // If removing a row leaves the list empty, both page counters are reset and the
                // first page is loaded again.
                if (it.data.isEmpty()) {
                    likePage = 0
                    mPage = 0
                    dynamicListToBoy()
                }
            }
        } else if (event.eventCode == MessageEventCode.DYNAMIC_UPDATE_ZAN) {
            //动态点赞更新
            val dynamicId = event.id
            val count = event.count
            val isLike = event.isLike
            LogUtils.debug(
                "update_dynamic_zan",
                "DynamicRecommendFragment：dynamicId：$dynamicId，isLike：$isLike，count：$count"
            )
            // Unlike the delete handler, this loop does not stop at the first match. Every row
            // with the id is updated.
            mAdapter?.let {
                var index = 0
                for (item in it.data) {
                    val moment = item.moment
                    if (moment != null && moment.id == dynamicId) {
                        item.moment?.setIsLike(isLike)
                        item.moment?.likeCount = count
                        // Sends 10101 as a payload so the adapter can do a partial rebind of the
                        // like state instead of a full one. The position is the data index plus
                        // the header count.
                        it.notifyItemChanged(index + it.headerLayoutCount, 10101)
                    }
                    index++
                }
            }
        } else if (event.eventCode == MessageEventCode.JUMP_H5) {
            // Ignored unless eventObject1 is a String.
            val deeplink = event.eventObject1 as? String ?: return
            PageRouter.jump(mContext, deeplink, 0L)
        }
    }

    /**
     * Records a moment id reported from elsewhere as seen, then tries to send the pending visit
     * batch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == UpdateUIEvent.DYNAMIC_VISIT) {
            val data = event.data
            if (data is Long) {
                // Only ids that are not yet recorded are put with false, so an entry that already
                // exists keeps its current value.
                if (DynamicVisitManager.get(data) == null) {
                    LogUtils.debug(
                        "Dynamic-Screen-Position",
                        "put：$data"
                    )
                    DynamicVisitManager.put(data, false)
                }
                // Runs for every Long payload, even when the id was already recorded.
                dynamicVisit()
            }
        }
    }

    /**
     * Broadcasts the new like state and count. Other screens and this fragment's own onEvent use
     * it to update and redraw matching rows.
     */
    private fun postDynamicZan(dynamicId: Long, count: Int, isLike: Boolean) {
        LogUtils.debug(
            "post_dynamic_zan",
            "DynamicRecommendFragment：dynamicId：$dynamicId，isLike：$isLike，count：$count"
        )
        val messageEvent = MessageEvent()
        messageEvent.eventCode = MessageEventCode.DYNAMIC_UPDATE_ZAN
        messageEvent.id = dynamicId
        messageEvent.count = count
        messageEvent.isLike = isLike
        EventBus.getDefault().post(messageEvent)
    }

    /**
     * Runs once, from the first onStartLoad. It builds the adapter with its empty and header
     * views, and wires up item clicks, refresh and load-more, and scroll tracking.
     */
    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        // The adapter gets the fragment itself and the image-preview listener.
        mAdapter = DynamicListAdapter(
            mContext,
            this,
            mOnPicturePreviewListener
        )
        mViewBinding?.listRecycler?.adapter = mAdapter
        // The empty view and header view must be set before data arrives. The header binding they
        // create is used by the header handling in onSuccess.
        mAdapter?.setEmptyView(getEmptyView())
        mAdapter?.setHeaderView(getHeadView())
        // position here indexes adapter.data directly.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter !is DynamicListAdapter) return@setOnItemClickListener
            val item = adapter.data[position]
            val likes = item.likes
            // Taps on the suggestion row (non-empty likes) or on the type-12 placeholder are
            // ignored. Every other row opens the detail page, using id 0 when the moment is null.
            if (!likes.isNullOrEmpty() || item.type == 12) {
                return@setOnItemClickListener
            } else {
                val dynamicId = item.moment?.id ?: 0L
                val bundle = Bundle()
                bundle.putLong("key_dynamic_id", dynamicId)
                bundle.putBoolean("key_dynamic_visit", true)
                startActivity(DynamicDetailsActivity::class.java, bundle)
            }
        }
        // Handles taps on the child views of feed rows, by view id.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (adapter !is DynamicListAdapter) return@setOnItemChildClickListener
            // Drops the tap when AntiShake.check returns true for this view id, which keeps quick
            // repeated taps from firing actions twice.
            if (AntiShake.check(view.id)) return@setOnItemChildClickListener
            val item = adapter.data[position]
            when (view.id) {
                //滴滴
                R.id.item_dynamic_love -> {
                    //自己不处理
                    val userId = item.user.userId
                    // Does nothing when the post's author is the current user.
                    val isSelf: Boolean = AppUserManager.getInstance().isSelf(userId)
                    if (isSelf) return@setOnItemChildClickListener
                    MsgChatActivity.openActivity(
                        (mContext as Activity),
                        12,
                        item.user
                    )
                }
                //头像
                R.id.item_dynamic_head -> {
                    // A positive livingId opens that live room. Otherwise the author's profile
                    // opens.
                    if (item.user.livingId > 0) {
                        LiveAudienceActivity.openActivity(
                            mContext as Activity,
                            item.user.livingId
                        )
                    } else {
                        UserInfoActivity.openActivity(
                            mContext as Activity,
                            item.user.userId
                        )
                    }
                }
                //图片
                R.id.item_provider_img_single_square_img,
                R.id.item_provider_img_single_width_img,
                R.id.item_provider_img_single_height_img,
                R.id.item_provider_img_single_width_long_img,
                R.id.item_provider_img_single_height_long_img -> {
                    // Every single-image layout opens the full file list in the preview without a
                    // start position. An empty list does nothing.
                    val fileList: List<String> = item.moment.fileList
                    if (fileList.isNotEmpty()) {
                        val list: ArrayList<String> = ArrayList(fileList)
                        PreviewPictureActivity.openActivity(
                            mContext as Activity?,
                            list
                        )
                    }
                }
                //视频
                R.id.item_provider_video_single_height_img,
                R.id.item_provider_video_single_width_img,
                R.id.item_provider_video_single_square_img,
                R.id.item_provider_video_single_play_img -> {
                    // Every video layout opens the video preview at index 0 with the moment's
                    // whole file list.
                    val fileList: List<String> = item.moment.fileList
                    if (fileList.isNotEmpty()) {
                        val list: ArrayList<String> = ArrayList(fileList)
                        val bundle = Bundle()
                        bundle.putInt("key_video_position", 0)
                        bundle.putStringArrayList("key_video_list", list)
                        startActivity(PreviewVideoActivity::class.java, bundle)
                    }
                }
                //点赞
                R.id.item_dynamic_like_layout -> {
                    // Asks for the opposite of the current like state and passes position along,
                    // so CODE_DYNAMIC_ADD_LIKE can find the same row when the reply comes back.
                    val isLike = item.moment.isIsLike
                    presenter.dynamicAddLike(
                        item.moment.id,
                        !isLike,
                        position,
                        item.user.userId
                    )
                }
                //换一换
                R.id.tvChange -> {
                    // Counts the change tap before requesting new suggestions, so an empty reply
                    // keeps the current row (see the CODE_GUESS_LIST branch).
                    likePage++
                    presenter.guessList()
                }
                //分享
                R.id.item_dynamic_share_layout -> {
                    // Opens the share dialog for this moment's id.
                    ShareDynamicDialog.show(this, item.moment.id)
                }
                //标签
                R.id.clTag -> {
                    // Posts without a topic ignore the tag tap.
                    if (item.moment.activeSubject == null) return@setOnItemChildClickListener
                    DynamicTagActivity.openActivity(
                        mContext,
                        item.moment.activeSubject.id,
                        "动态推荐列表标签"
                    )
                }
                else -> {
                    // Only the content text view is handled here. Any other child id falls through
                    // and does nothing.
                    var dynamicId: Long
                    when (view.id) {
                        //动态
                        R.id.item_dynamic_content_system -> {
                            val tvContent = view.findViewById<AppCompatTextView>(
                                R.id.item_dynamic_content_system
                            )
                            //判断是否为 点击超链接移动 或 选择文字，都不执行点击
                            if (tvContent.selectionStart != -1 || tvContent.selectionEnd != -1) {
                                return@setOnItemChildClickListener
                            } else {
                                // After the selection check, this applies the same guard as the
                                // row click and opens the detail page for ordinary rows only.
                                val likes = item.likes
                                if (!likes.isNullOrEmpty() || item.type == 12) {
                                    return@setOnItemChildClickListener
                                } else {
                                    dynamicId = item.moment?.id ?: 0L
                                    val bundle = Bundle()
                                    bundle.putLong("key_dynamic_id", dynamicId)
                                    bundle.putBoolean("key_dynamic_visit", true)
                                    startActivity(DynamicDetailsActivity::class.java, bundle)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Refresh and load-more both go through dynamicListToBoy. They differ only in how mPage is
        // set before the call.
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Resets both page counters so the reply replaces the list and an empty suggestion
            // reply may remove the suggestion row.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                likePage = 0
                mPage = 0
                dynamicListToBoy()
                // Also broadcasts DYNAMIC_LOVE_COUNT_GET to other subscribers on every
                // pull-to-refresh.
                val messageEvent = MessageEvent()
                messageEvent.eventCode = MessageEventCode.DYNAMIC_LOVE_COUNT_GET
                EventBus.getDefault().post(messageEvent)
            }

            // mPage is raised before the request. It is not lowered on failure, so the next
            // load-more asks for the page after it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPage++
                dynamicListToBoy()
            }
        })
        // Tracks visible moments for visit reporting and the running offset for back-to-top.
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var mNewState = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                LogUtils.debug("xxxxxx", "onScrollStateChanged：$newState")
                // Feeds isScroll, which makes showTips wait until the list is idle.
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE
                mNewState = newState
                // On idle, the fully visible rows are recorded and the pending ids are sent.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollIdle()
                    dynamicVisit()
                }
            }

            // onScrolled has no state of its own, so it uses the last state saved in mNewState.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                LogUtils.debug("xxxxxx", "onScrolled：$mNewState")
                // While the finger is dragging, the fully visible rows are recorded on every
                // scroll step. During settling they are only recorded once the list is idle.
                if (mNewState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollIdle()
                }
                // dy is negative when scrolling up, so the total goes back down as the list
                // returns toward the top.
                mListOffsetY += dy
                LogUtils.debug("onScrolled-dynamic1", "$dy -> $mListOffsetY")
                // The threshold is 3000. For example, a total of 2900 followed by dy 150 gives
                // 3050, which shows the button once. Scrolling back below 3000 hides it once.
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
     * mPage picks which indicator to stop: 0 stops the refresh header, anything else stops the
     * load-more footer. The last argument marks there is no more data when hasMore is false.
     */
    private fun finishRefresh(success: Boolean, hasMore: Boolean) {
        if (mPage == 0) {
            // The first argument is a delay of 0, so the indicator closes at once.
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMore)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMore)
        }
    }

    /**
     * Inflated with no parent, so the adapter attaches it.
     */
    private fun getEmptyView(): View {
        val emptyView = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        emptyView.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        emptyView.recyclerEmptyText.text = "列表为空"
        return emptyView.root
    }

    /**
     * Stores the header binding in the field before initHead runs, because initHead and the banner
     * setup read it from there.
     */
    private fun getHeadView(): View {
        headDynamicRecommendBinding = HeadDynamicRecommendBinding.inflate(
            layoutInflater, null,
            false
        )
        // The !! below is safe here, because the binding was assigned just above.
        initHead()
        return headDynamicRecommendBinding!!.root
    }

    /**
     * Clears only the local state. The caller decides when to broadcast it through updateBackTop.
     */
    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    /**
     * Posts this tab's current flag so the host can show or hide its back-to-top control.
     */
    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-dynamic1", "show：$mShowBackTop")
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    /**
     * Loads one page of the feed through the view model. Only whether this is the first page is
     * passed; the reply is handled by mPage at the time it arrives.
     */
    private fun dynamicListToBoy() {
        // The loading dialog is shown in onStart and hidden in onComplete, around each request.
        mDynamicViewModel.dynamicListToBoy(
            viewLifecycleOwner,
            mPage == 0,
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    showLoadingDialog()
                }

                override fun onComplete(status: Boolean) {
                    super.onComplete(status)
                    hideLoadingDialog()
                }

                override fun <T : Any?, K : Any?> onSuccess(
                    what: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K,
                    vararg args: Any?
                ) {
                    super.onSuccess(what, code, message, data, errData, *args)
                    // The reply is used only when it is a List whose elements are all ListBean.
                    // Anything else becomes null, which is treated like an empty page.
                    val list = if (data is List<*> && data.all {
                            it is ProviderMultiEntity.ListBean
                        }) {
                        data as List<ProviderMultiEntity.ListBean>
                    } else {
                        null
                    }
                    // A null or empty page marks the list as having no more data. On the first
                    // page that also means the empty view.
                    finishRefresh(true, !list.isNullOrEmpty())
                    if (AppUtils.isDebug()) {
                        val idList = list?.map { it.moment?.id }
                        LogUtils.debug(
                            "==DynamicList==",
                            "page：$mPage，size：${list?.size}，idList：${idList}"
                        )
                    }
                    // A first page resets the visit records, replaces the list and reloads the
                    // header. The suggested users are requested later, from the header reply.
                    if (mPage == 0) {
                        DynamicVisitManager.clear()
                        mAdapter?.setList(list)
                        if (!list.isNullOrEmpty()) {
                            mViewBinding?.listRecycler?.scrollToPosition(0)
                            // Posted so the fully visible positions are read after the new list
                            // has been laid out at the top.
                            mViewBinding?.listRecycler?.post {
                                scrollIdle()
                                dynamicVisit()
                            }
                        }
                        getBannerList()
                    } else {
                        if (!list.isNullOrEmpty()) {
                            mAdapter?.let {
                                // Drops beans whose moment id is already in the list. For example,
                                // existing ids {1,2,3} and a page {3,4} add only 4. A bean with a
                                // null moment id is also dropped whenever any existing row has a
                                // null moment id.
                                val addDate = list.filter { bean ->
                                    val dynamicItemId = bean.moment?.id
                                    !it.data.map { item ->
                                        item.moment?.id
                                    }.toSet().contains(dynamicItemId)
                                }
                                // If every bean was a duplicate, nothing is added and the footer
                                // stays as finishRefresh left it.
                                if (addDate.isNullOrEmpty()) {
                                    LogUtils.debug(
                                        "==DynamicList==",
                                        "去重page：$mPage，size：${0}，idList：${null}"
                                    )
                                } else {
                                    if (AppUtils.isDebug()) {
                                        val dynamicIdList = addDate.map { bean -> bean.moment?.id }
                                        LogUtils.debug(
                                            "==DynamicList==",
                                            "去重page：$mPage，size：${addDate.size}，idList：${dynamicIdList}"
                                        )
                                    }
                                    it.addData(addDate)
                                }
                            }
                        }
                    }
                }

                override fun <T : Any?, K : Any?> onFailed(
                    what: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K,
                    vararg args: Any?
                ) {
                    super.onFailed(what, code, message, data, errData, *args)
                    // A failed page ends the indicator but keeps hasMore true, so another
                    // load-more is still possible.
                    finishRefresh(false, true)
                }
            })
    }

    //按照屏幕位置支持进行动态浏览量支持
    /**
     * 停止滚动后，确认一下显示在屏幕范围内的
     */
    private fun scrollIdle() {
        // Without a LinearLayoutManager the visible range cannot be read, so nothing is recorded.
        val layoutManager = mViewBinding?.listRecycler?.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        mAdapter?.let {
            // Uses only fully visible rows. Both calls return a negative value when no row is
            // fully visible.
            val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // Returns without recording anything when no row is fully visible.
            if (firstPosition < 0 || lastPosition < 0) {
                LogUtils.debug(
                    "Dynamic-Screen-Position",
                    "都不可见return：$firstPosition $lastPosition"
                )
                return
            }
            // Adapter positions include header rows, while adapter data does not. The header count
            // converts one to the other.
            val headerLayoutCount = mAdapter!!.headerLayoutCount
            if (firstPosition > lastPosition) {
                LogUtils.debug(
                    "Dynamic-Screen-Position",
                    "firstPosition > lastPosition：$firstPosition $lastPosition"
                )
            } else {
                LogUtils.debug(
                    "Dynamic-Screen-Position",
                    "完全可见position：$firstPosition $lastPosition"
                )
                for (position in firstPosition..lastPosition) {
                    // For example, with one header row and fully visible positions 1 to 4, this
                    // checks data indexes 0 to 3. Position 0 gives -1 and is skipped.
                    val index = position - headerLayoutCount
                    LogUtils.debug("Dynamic-Screen-Position", "index：$index")
                    if (index < 0 || index >= mAdapter!!.data.size) continue
                    val item = mAdapter!!.getItem(index)
                    val moment = item?.moment
                    // Rows with no moment or a non-positive id, such as the suggestion or
                    // placeholder rows, are skipped.
                    val dynamicId: Long = moment?.id ?: 0
                    if (dynamicId <= 0) {
                        LogUtils.debug("Dynamic-Screen-Position", "动态数据为空continue")
                        continue
                    } else {
                        val userName = item?.user?.name
                        LogUtils.debug(
                            "Dynamic-Screen-Position",
                            "完全可见内容：$userName ${moment?.content}"
                        )
                    }
                    // Same rule as the DYNAMIC_VISIT event: only ids not yet present are put with
                    // false, so existing entries are left unchanged.
                    if (DynamicVisitManager.get(dynamicId) == null) {
                        LogUtils.debug(
                            "Dynamic-Screen-Position",
                            "put：${dynamicId}，${moment?.content}"
                        )
                        DynamicVisitManager.put(dynamicId, false)
                    }
                }
            }
        }
    }

    /**
     * 获取可用的动态浏览列表
     */
    private fun dynamicVisit() {
        // When this test switch is on, no visit request is sent.
        if (TestManager.getInstance().isCloseDynamicRequest) {
            return
        }
        // Sends only when DynamicVisitManager.getKeyList returns a non-empty list.
        val keyList = DynamicVisitManager.getKeyList()
        if (keyList.isNotEmpty()) {
            ToastUtils.debugShow("调接口：$keyList")
            LogUtils.debug("Dynamic-Screen-Position", "调接口：$keyList")
            dynamicVisit(keyList)
        }
    }

    /**
     * Sends a batch of moment ids, then passes the ids read back from the reply to
     * DynamicVisitManager.update.
     */
    private fun dynamicVisit(idList: List<Long>?) {
        // idList goes in both as the request argument and as the trailing vararg. The success
        // handler reads it back from args[0].
        mDynamicViewModel.dynamicVisit(viewLifecycleOwner, idList, object : ResultCallBack() {

            override fun <T : Any?, K : Any?> onSuccess(
                what: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K,
                vararg args: Any?
            ) {
                super.onSuccess(what, code, message, data, errData, *args)
                // The list is accepted only when args[0] is a List whose every element is a Long.
                // Otherwise update receives null.
                val idList: List<Long>? =
                    if (args.isNotEmpty() && args[0] is List<*> && (args[0] as List<*>).all { it is Long }) {
                        args[0] as List<Long>
                    } else {
                        null
                    }
                LogUtils.debug("==DynamicVisit==", "size：${idList?.size}，idList：${idList}")
                // Nothing is done on failure, so the manager is updated only after a successful
                // reply.
                DynamicVisitManager.update(idList)
            }
        }, idList)
    }

    /**
     * Empty, so results delivered through this position-less failure overload are ignored.
     */
    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    /**
     * Empty, like the failure overload above, so position-less success results are ignored.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

    companion object {

        /**
         * Creates the fragment without arguments. All of its state starts in the field defaults.
         */
        fun newInstance() = BoyDynamicRecommendFragment()

    }
}
