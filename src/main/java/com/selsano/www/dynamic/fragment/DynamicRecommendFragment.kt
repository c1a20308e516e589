/*
 * Shows a paged feed of recommended posts, with a header holding a banner and topic tags, and
 * keeps it in step with likes and deletions made anywhere in the app. On the first visible load
 * the fragment registers with EventBus, builds the list, and asks the presenter for page 0.
 * Results come back through onSuccess keyed by request code, and each step starts the next: a
 * page-0 result requests the header data, and the header result requests the "guess" user group
 * that is spliced in at data index 5. The fields mPage, index and likePage hold the paging state;
 * they are reset on pull-to-refresh and when the list is emptied by deletions. Scrolling keeps a
 * running offset that turns a back-to-top flag on past 3000 px and posts it as an UpdateUIEvent.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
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
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.antishake.AntiShake
import com.fenlenia.comm.utils.scrollToPosition
import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own IBaseView, so the presenter's callbacks land in the onSuccess and onFailed
 * overrides below.
 */
class DynamicRecommendFragment :
    BaseTabFragment<FragmentDynamicRecommendBinding, IBaseView, DynamicPresenter>(), IBaseView {

    companion object {
        fun newInstance(): DynamicRecommendFragment {
            return DynamicRecommendFragment()
        }
    }

    /**
     * Paging cursor taken from each list response and sent back with the next request; cleared to
     * empty whenever paging restarts at page 0.
     */
    private var index: String = ""
    private var mAdapter: DynamicListAdapter? = null
    /**
     * True while the list is dragging or settling; showTips does nothing in that state because the
     * like button's position would still be moving.
     */
    private var isScroll = false
    private var headDynamicRecommendBinding: HeadDynamicRecommendBinding? = null
    var headTagAdapter: HeadTagAdapter? = null
    /**
     * Counts presses of the change button on the guess group; only its zero or non-zero state is
     * read, to decide whether an empty guess result may remove the group.
     */
    private var likePage = 0
    /**
     * Zero means a refresh that replaces the list; it is raised before each load-more and lowered
     * again if that request fails.
     */
    private var mPage = 0

    /**
     * Copies the URLs into an ArrayList before opening the preview, so the preview screen gets a
     * list it can hold on to; an empty list opens nothing.
     */
    private val mOnPicturePreviewListener = OnPicturePreviewListener { list, thumbnail ->
        if (list.isNotEmpty()) {
            val bigUrlList = ArrayList(list)
            PreviewPictureActivity.openActivity(mContext as Activity, bigUrlList, thumbnail)
        }
    }
    /**
     * Sum of the dy values from onScrolled since the last resetBackTop. It only tracks distance
     * scrolled, not the real scroll position, and adapter data changes do not reset it.
     */
    private var mListOffsetY = 0
    private var mShowBackTop = false
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentDynamicRecommendBinding {
        return FragmentDynamicRecommendBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): DynamicPresenter {
        // Tied to viewLifecycleOwner, so the presenter follows the view's lifecycle rather than
        // the fragment's.
        return DynamicPresenter(viewLifecycleOwner)
    }

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：动态推荐")
    }

    /**
     * Runs every time the tab becomes visible; only the first call sets up the list and starts
     * loading.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：动态推荐，$firstLoad")
        AnalysisHelper.onPageEvent(AnalysisEvent.M_MOMENT_RECOMMEND)
        if (firstLoad) {
            // Registered here and unregistered in onDestroyView, so events are received only after
            // the list exists.
            EventBus.getDefault().register(this)
            initRecyclerview()
            presenter.dynamicRecommendList(mPage, index)//请求数据
        }
        // Posted on every visit so the host's back-to-top control shows this tab's own state
        // rather than the last tab's.
        updateBackTop()
    }

    /**
     * Reads headDynamicRecommendBinding, so it has to run after getHeadView has inflated that
     * binding; before that, every call here would be skipped by the safe calls.
     */
    private fun initHead() {
        initBanner()
        val itemAnimator = headDynamicRecommendBinding?.rvTag?.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Turning off change animations stops rows from cross-fading when notifyItemChanged is
            // called on them.
            itemAnimator.supportsChangeAnimations = false
        }
        headTagAdapter = HeadTagAdapter()
        headDynamicRecommendBinding?.rvTag?.adapter = headTagAdapter
        // A tag with a blank deeplink opens the tag list by id; any other tag is handed to
        // PageRouter with its deeplink.
        headTagAdapter?.setOnItemClickListener { _, _, position ->
            if (StringUtils.isBlank(headTagAdapter?.data!![position].deeplink)) {
                DynamicTagActivity.openActivity(
                    mContext,
                    headTagAdapter?.data!![position].id,
                    "热门话题列表"
                )
            } else {
                PageRouter.jump(mContext, headTagAdapter?.data!![position].deeplink, 0)
            }
        }
    }

    private fun getBannerList() {
        presenter.activeSubjectIndex()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：动态推荐")
    }

    override fun onDestroyView() {
        // Unregistering before super.onDestroyView stops events from reaching views that are being
        // torn down; scroll listeners are cleared for the same reason.
        EventBus.getDefault().unregister(this@DynamicRecommendFragment)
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
     * Handles results for all of this screen's requests. position echoes the adapter data index
     * that was passed to the presenter, such as the row whose like button was tapped.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
        when (requestCode) {
            RequestCode.CODE_DYNAMIC_RECOMMEND_LIST -> {//加载数据
                val value = data as ProviderMultiEntity
                // Saves the server's cursor before either branch runs, so the next load-more
                // continues from this response.
                index = value.index
                // Page 0 replaces the list and scrolls to the top, and also starts the header
                // request chain. finishRefresh(true, true) reaches finishRefresh(0, true, false),
                // which clears any earlier no-more-data state.
                if (mPage == 0) {
                    getBannerList()//请求banner数据
                    finishRefresh(true, true)
                    mAdapter?.setList(value.list)
                    mViewBinding?.listRecycler?.scrollToPosition(0)
                } else {
                    // For later pages, a short page ends paging. For example, 40 items gives
                    // hasMore false, so finishLoadMore marks no more data; a page of 100 or more
                    // leaves load-more enabled.
                    finishRefresh(true, value.list.size >= 100)

                    val valueList = value.list
                    mAdapter?.addData(valueList)
                }
            }
            // requestType 1 counts as a new like and anything else as an unlike. The count changes
            // only in local data, and no notify is called here; the row is redrawn when this
            // fragment receives its own DYNAMIC_UPDATE_ZAN event from postDynamicZan.
            RequestCode.CODE_DYNAMIC_ADD_LIKE -> {
                if (mAdapter != null) {
                    val dataBean = mAdapter?.data!![position]
                    val id = dataBean.moment.id
                    var count = dataBean.moment.likeCount
                    if (requestType == 1) {
                        ToastUtils.show("点赞成功")
                        count++
                        dataBean.moment.isIsLike = true
                        //关闭新手指引
                        dataBean.moment.setNewUserLikeFlag(false)
                    } else {
                        ToastUtils.show("取消点赞")
                        count--
                        dataBean.moment.isIsLike = false
                    }
                    dataBean.moment.likeCount = count
                    postDynamicZan(id, count, dataBean.moment.isIsLike)
                }
            }
            RequestCode.CODE_LIST_TAG_LIST_TOP -> {//banner数据
                // The guess list is requested whatever the banner result is, so the guess group
                // always follows the header data.
                presenter.guessList()
                if (data is TagBean) {
                    val recommendBean = data
                    // The header container is hidden only when both lists are empty; otherwise the
                    // banner and the tag row are each shown or hidden on their own.
                    if (recommendBean.recommendActiveList.isEmpty() && recommendBean.activeSubjectList.isEmpty()) {
                        headDynamicRecommendBinding?.clParent?.visibility = View.GONE
                    } else {
                        headDynamicRecommendBinding?.clParent?.visibility = View.VISIBLE
                        if (recommendBean.recommendActiveList.isNotEmpty()) {
                            headDynamicRecommendBinding?.banner?.visibility = View.VISIBLE
                            headDynamicRecommendBinding?.banner?.refreshData(recommendBean.recommendActiveList)
                        } else {
                            headDynamicRecommendBinding?.banner?.visibility = View.GONE
                        }
                        if (recommendBean.activeSubjectList.isNotEmpty()) {
                            headTagAdapter?.setList(recommendBean.activeSubjectList)
                            headDynamicRecommendBinding?.rvTag?.visibility = View.VISIBLE
                        } else {
                            headDynamicRecommendBinding?.rvTag?.visibility = View.GONE
                        }
                    }
                    // After the header's content and visibility change, the whole adapter is
                    // redrawn 100 ms later instead of at once.
                    mViewBinding?.root?.postDelayed({
                        mAdapter?.notifyDataSetChanged()
                    }, 100)
                } else {
                    headDynamicRecommendBinding?.clParent?.visibility = View.GONE
                }
            }
            // The guess group always sits at data index 5, the sixth item, and is placed only when
            // more than 5 items are loaded. If the item at 5 has no likes, a new bean holding the
            // group is inserted there and the feed item moves to index 6. If it already holds a
            // group, that group's list is replaced in place and adapter positions 0 to 9 are
            // redrawn.
            RequestCode.CODE_GUESS_LIST -> {
                try {
                    if (data is List<*> && data.isNotEmpty()) {
                        //更换数据
                        if (mAdapter != null && mAdapter!!.data.size > 5) {
                            val dataBean =
                                mAdapter!!.getItem(5) as ProviderMultiEntity.ListBean//猜你喜欢数据拼接,重第二个开始数，取第6个
                            val list = dataBean.likes
                            val addList = data as List<GuessUserBean>?//新增一组数据
                            val recommendBean = ProviderMultiEntity.ListBean()
                            recommendBean.likes = addList
                            if (list.isEmpty()) {
                                mAdapter!!.addData(5, recommendBean)//添加推荐信息
                            } else {//重新赋值
                                list.clear()
                                list.addAll(addList!!)
                                mAdapter!!.notifyItemRangeChanged(0, 10)
                            }
                        }
                    } else {
                        //更换数据
                        if (likePage == 0 && mAdapter != null && mAdapter!!.data.size > 5) {
                            val dataBean =
                                mAdapter!!.getItem(5) as ProviderMultiEntity.ListBean//猜你喜欢数据拼接,重第二个开始数，取第6个
                            val list = dataBean.likes
                            if (list.isNotEmpty()) {
                                mAdapter!!.removeAt(5)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> {}
        }

    }

    /**
     * Every failure, including like and header requests, ends whichever refresh or load-more is
     * running, judged by mPage before it is lowered. A failed list request then steps the page
     * back: a failure at page 3 leaves mPage at 2, so the next onLoadMore asks for page 3 again.
     */
    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
        finishRefresh(false, true)
        if (requestCode == RequestCode.CODE_DYNAMIC_RECOMMEND_LIST && mPage > 0) mPage--
    }

    private fun initBanner() {
        val indicatorNormalColor = Color.parseColor("#99B0ABB2")
        val indicatorSelectColor = Color.parseColor("#B0ABB2")
        // Registering the fragment's lifecycle lets the banner follow it; the chained settings
        // only take effect once create() runs at the end.
        headDynamicRecommendBinding?.banner?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(StoryHeadBannerAdapter())
            ?.setRoundCorner(SizeUtils.dp2px(12f))
            ?.setPageStyle(0)
            ?.setIndicatorStyle(4)
            ?.setIndicatorSliderColor(indicatorNormalColor, indicatorSelectColor)
            ?.setIndicatorSliderWidth(
                SizeUtils.dp2px(4f),
                SizeUtils.dp2px(8f)
            )
            ?.setIndicatorHeight(SizeUtils.dp2px(4f))
            ?.setIndicatorSliderGap(SizeUtils.dp2px(4f))
            ?.setIndicatorMargin(0, 0, 0, SizeUtils.dp2px(5f))
            ?.create()
    }

    /**
     * Entry point for the host to reload this tab. It hides the back-to-top flag, jumps to the
     * top, and starts the refresh animation, which calls onRefresh below.
     */
    fun refresh() {
        LogUtils.debug("==fragment==", "refresh：动态推荐")
        resetBackTop()
        updateBackTop()
        mViewBinding?.listRecycler?.scrollToPosition(0)
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * Shows the newcomer tip pointing at the first post's like button. It stops when the list is
     * empty or still scrolling, and also when the row has not been laid out by the time the posted
     * task runs.
     */
    fun showTips() {
        if (mAdapter?.data?.isEmpty() == true) {
            return
        }
        if (isScroll) {
            return
        }
        val layoutManager = mViewBinding?.listRecycler?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            resetBackTop()
            updateBackTop()
            var position = 0
            // Adapter positions count header views, so with one header the first post is adapter
            // position 1.
            position += mAdapter?.headerLayoutCount ?: 0
            layoutManager.scrollToPositionWithOffset(position, 0)
            // Posted so that it runs after the scroll above has been laid out; until then the view
            // holder for that position may not exist.
            mViewBinding?.listRecycler?.post(Runnable {
                val viewHolder =
                    mViewBinding?.listRecycler?.findViewHolderForAdapterPosition(position)
                        ?: return@Runnable
                val like =
                    viewHolder.itemView.findViewById<LinearLayoutCompat>(R.id.item_dynamic_like_layout)
                if (like != null) {
                    val locationLike = intArrayOf(0, 0)
                    like.getLocationOnScreen(locationLike)
                    val width = like.width
                    val heith = like.height
                    LogUtils.debug(
                        "NewerTipsDynamic",
                        "location：[" + locationLike[0] + "，" + locationLike[1] + "]，size：" + width + "x" + heith
                    )
                    // The rectangle is in screen coordinates: it starts at the button's on-screen
                    // top-left corner and is extended by its width and height.
                    val rect =
                        Rect(
                            locationLike[0],
                            locationLike[1],
                            locationLike[0] + width,
                            locationLike[1] + heith
                        )
                    NewerTipsDialog(
                        mContext, 5, rect
                    ).show()
                }
            })
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Removes only the first post whose moment id matches. Data indexes are shifted by the
        // header count when notifying, so data index 2 with one header becomes
        // notifyItemRemoved(3).
        if (messageEvent.eventCode == MessageEventCode.DYNAMIC_DELETE) {
            val dynamicId = messageEvent.id
            LogUtils.debug("delete_dynamic", "DynamicRecommendFragment：dynamicId：$dynamicId")
            if (mAdapter != null) {
                var position = 0
                val iterator = mAdapter!!.data.iterator()
                while (iterator.hasNext()) {
                    val dynamicBean = iterator.next()
                    if (dynamicBean.moment != null && dynamicBean.moment.id == dynamicId) {
                        mAdapter!!.data.removeAt(position)
                        mAdapter!!.notifyItemRemoved(position + mAdapter!!.headerLayoutCount)
                        break
                    }
                    position++
                }

                //判断列表是否为空
                if (mAdapter!!.data.isEmpty()) {
                    likePage = 0
                    mPage = 0
                    index = ""
                    presenter.dynamicRecommendList(mPage, index)//请求数据
                }
            }
        } else if (messageEvent.eventCode == MessageEventCode.DYNAMIC_UPDATE_ZAN) {
            val dynamicId = messageEvent.id
            val count = messageEvent.count
            val isLike = messageEvent.isLike
            LogUtils.debug(
                "update_dynamic_zan",
                "DynamicRecommendFragment：dynamicId：" + dynamicId + "，isLike：" + isLike + "，count：" + count
            )
            if (mAdapter != null) {
                // This local index counts data positions and hides the paging cursor field of the
                // same name; the field is not changed here.
                var index = 0
                val iterator: MutableIterator<ProviderMultiEntity.ListBean> =
                    mAdapter!!.data.iterator()
                while (iterator.hasNext()) {
                    val dataBean: ProviderMultiEntity.ListBean = iterator.next()
                    if (dataBean.moment != null && dataBean.moment.id == dynamicId) {
                        dataBean.moment.isIsLike = isLike
                        dataBean.moment.likeCount = count
                        // Notifies with payload 10101 at the row's adapter position, which is its
                        // data index plus the header count.
                        mAdapter!!.notifyItemChanged(
                            index + mAdapter!!.headerLayoutCount,
                            10101
                        )
                    }
                    index++
                }
            }
        } else if (messageEvent.eventCode == MessageEventCode.JUMP_H5) {
            // Events whose first object is not a String are ignored.
            val gotoUri =
                messageEvent.eventObject1 as? String ?: return
            //跳转
            PageRouter.jump(mContext, gotoUri, 0)
        }
    }

    /**
     * Broadcasts the new like state and count so every subscriber updates, this fragment among
     * them, where the DYNAMIC_UPDATE_ZAN branch of onEvent redraws the row.
     */
    private fun postDynamicZan(dynamicId: Long, count: Int, isLike: Boolean) {
        LogUtils.debug(
            "post_dynamic_zan",
            "DynamicRecommendFragment：dynamicId：" + dynamicId + "，isLike：" + isLike + "，count：" + count
        )
        val messageEvent = MessageEvent()
        messageEvent.eventCode = MessageEventCode.DYNAMIC_UPDATE_ZAN
        messageEvent.id = dynamicId
        messageEvent.count = count
        messageEvent.isLike = isLike
        EventBus.getDefault().post(messageEvent)
    }

    /**
     * Builds the adapter, empty view and header. Inflating the header runs initHead, so the
     * header's banner and tags are set up here as well.
     */
    private fun initRecyclerview() {
        val itemAnimator = mViewBinding?.listRecycler?.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        mAdapter = DynamicListAdapter(mContext, this, mOnPicturePreviewListener)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter!!.setEmptyView(getEmptyView())
        mAdapter!!.setHeaderView(getHeadView())
        // Rows holding a guess group, meaning non-empty likes, ignore taps. Other rows open the
        // detail screen with the moment id, or 0 when there is no moment.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val dataBean = mAdapter?.data?.get(position)
            if (dataBean?.likes?.isNotEmpty() == true) {
                return@setOnItemClickListener
            }
            val dynamicId = dataBean?.moment?.id ?: 0L
            val userId = dataBean?.user?.userId
            val bundle = Bundle()
            bundle.putLong("key_dynamic_id", dynamicId)
            startActivity(DynamicDetailsActivity::class.java, bundle)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (AntiShake.check(view.id)) {
                return@setOnItemChildClickListener
            }
            val dataBean: ProviderMultiEntity.ListBean = mAdapter?.data!![position]
            when (view.id) {
                R.id.clTag -> {
                    if (dataBean.moment.activeSubject == null) {
                        return@setOnItemChildClickListener
                    }
                    DynamicTagActivity.openActivity(
                        mContext, dataBean.moment.activeSubject.id, "动态推荐列表标签"
                    )
                }
                R.id.item_dynamic_share_layout -> {
                    ShareDynamicDialog.show(this, dataBean.moment.id)
                }
                R.id.item_dynamic_like_layout -> {//点赞
                    val isLike = dataBean.moment.isIsLike
                    // Sends the opposite of the current like state along with the data position;
                    // the result comes back in the CODE_DYNAMIC_ADD_LIKE branch of onSuccess.
                    presenter.dynamicAddLike(dataBean.moment.id, !isLike, position, dataBean.user.userId)
                }
                R.id.item_dynamic_love -> {//聊天
                    // No chat is opened for the user's own posts.
                    if (AppUserManager.getInstance().isSelf(dataBean.getUser().getUserId())) {
                        return@setOnItemChildClickListener
                    }
                    MsgChatActivity.openActivity(
                        mContext as Activity?,
                        12,
                        dataBean.getUser()
                    )
                }
                R.id.item_provider_img_single_square_img,
                R.id.item_provider_img_single_height_img,
                R.id.item_provider_img_single_width_img,
                R.id.item_provider_img_single_height_long_img,
                R.id.item_provider_img_single_width_long_img -> {
                    // Every file of the post is passed to the picture preview, whichever
                    // single-image view was tapped.
                    if (dataBean.moment.fileList.isNotEmpty()) {
                        val bigUrlList: MutableList<String?> =
                            ArrayList(dataBean.moment.fileList)
                        PreviewPictureActivity.openActivity(
                            mContext as Activity?,
                            bigUrlList as ArrayList<String>
                        )
                    }
                }
                R.id.item_provider_video_single_square_img,
                R.id.item_provider_video_single_play_img,
                R.id.item_provider_video_single_height_img,
                R.id.item_provider_video_single_width_img -> {
                    // The video preview gets every file of the post and starts at position 0.
                    if (dataBean.moment.fileList.isNotEmpty()) {
                        val bigUrlList: List<String> =
                            ArrayList(dataBean.moment.fileList)
                        val bundle1 = Bundle()
                        bundle1.putInt("key_video_position", 0)
                        bundle1.putStringArrayList(
                            "key_video_list",
                            bigUrlList as java.util.ArrayList<String?>?
                        )
                        startActivity(PreviewVideoActivity::class.java, bundle1)
                    }
                }

                R.id.item_dynamic_head -> {
                    val userId: Long = dataBean.user.userId
                    // A positive livingId opens the live room; otherwise the author's profile
                    // opens.
                    if (dataBean.user.livingId > 0) {
                        LiveAudienceActivity.openActivity(mContext as Activity, dataBean.user.livingId)
                    } else {
                        UserInfoActivity.openActivity(mContext as Activity, userId)
                    }
                }
                R.id.item_dynamic_content_system -> {
                    val content =
                        view.findViewById<AppCompatTextView>(R.id.item_dynamic_content_system)
                    //判断是否选中文本，如果选中，则不进行跳转
                    var dynamicId: Long = 0
                    // selectionStart and selectionEnd are both -1 only when no text is selected.
                    // When text is selected, a tap opens nothing, so text can be copied; guess
                    // rows are skipped in the same way.
                    val checkTextIsSelect =
                        content.selectionStart == -1 && content.selectionEnd == -1
                    val likes = dataBean.likes
                    if (!checkTextIsSelect || likes != null && likes.isNotEmpty()) {
                        return@setOnItemChildClickListener
                    }

                    if (dataBean.moment != null) {
                        dynamicId = dataBean.moment.id
                    }
                    val userId: Long = dataBean.user.userId
                    val bundle = Bundle()
                    bundle.putLong("key_dynamic_id", dynamicId)
                    startActivity(DynamicDetailsActivity::class.java, bundle)
                }
                R.id.tvChange -> {
                    // A non-zero likePage keeps an empty reply from removing the current guess
                    // group; see the CODE_GUESS_LIST branch.
                    likePage++
                    presenter.guessList()
                }
            }
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Restarts paging from page 0 with an empty cursor and resets likePage, then posts
            // DYNAMIC_LOVE_COUNT_GET for other subscribers.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                likePage = 0
                mPage = 0
                index = ""
                presenter.dynamicRecommendList(mPage, index)//请求数据
                val messageEvent = MessageEvent()
                messageEvent.eventCode = MessageEventCode.DYNAMIC_LOVE_COUNT_GET
                EventBus.getDefault().post(messageEvent)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; onFailed lowers it again if the request
                // fails.
                mPage++
                presenter.dynamicRecommendList(mPage, index)//请求数据
            }
        })
        mViewBinding?.listRecycler?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Posts only when the 3000 px threshold is crossed. For example, at an offset of 2900,
            // a dy of 150 gives 3050 and posts show = true once; further scrolling posts nothing
            // until the offset drops below 3000 again.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mListOffsetY += dy
                LogUtils.debug(
                    "onScrolled-dynamic1",
                    dy.toString() + " -> " + mListOffsetY
                )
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

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                isScroll = newState != RecyclerView.SCROLL_STATE_IDLE
            }
        })
    }

    /**
     * Picks refresh or load-more by mPage; the third argument is the no-more-data flag, so it is
     * the inverse of hasMore, and 0 means finish without delay.
     */
    private fun finishRefresh(isSuccess: Boolean, hasMore: Boolean) {
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, isSuccess, !hasMore)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, isSuccess, !hasMore)
        }
    }

    private fun getEmptyView(): View {
        // Inflated without a parent; the adapter decides where the view is attached.
        val viewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        viewBinding.recyclerEmptyText.text = "列表为空"
        return viewBinding.root
    }

    private fun getHeadView(): View {
        // Assigned before initHead runs, because initHead reads this field.
        headDynamicRecommendBinding =
            HeadDynamicRecommendBinding.inflate(layoutInflater, null, false)
        initHead()
        return headDynamicRecommendBinding!!.root
    }

    /**
     * Resets only local state; callers run updateBackTop afterwards to tell the host.
     */
    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    /**
     * Posts the current flag every time it is called, even if it has not changed; the host tab
     * decides what to show.
     */
    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-dynamic1", "show：$mShowBackTop")
        EventBus.getDefault().post(
            UpdateUIEvent(
                UpdateUIEvent.TAB_BACK_TOP, mShowBackTop
            )
        )
    }

    /**
     * These two overloads are required by the base types; this screen receives its results through
     * the other onSuccess and onFailed overloads and does nothing here.
     */
    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }
}
