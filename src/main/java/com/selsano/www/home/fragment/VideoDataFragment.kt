/*
 * Shows a paged grid of video profiles inside a tab, plays the first fully visible item, and
 * starts video calls from it. The first `onStartLoad` runs `init`, which sets up the adapter,
 * click and scroll listeners, and a refresh layout whose callbacks ask `UserPresenter` for pages.
 * Results come back through `onSuccess` or `onFailed`, keyed by request code. `page`, `index` and
 * `lastPlayPosition` are shared between the listeners and those callbacks. EventBus events update
 * like and heartbeat state on list items, and the fragment posts its own back-to-top state to the
 * host.
 */
package com.selsano.www.home.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.bean.VideoDataListBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.FragmentVideoDataBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.CallType
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.activity.VideoDataListActivity
import com.selsano.www.home.adapter.VideoDataAdapter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.widget.LiveGuideView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PermissionAnyUtils
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own view for the presenter, so request results are delivered to the `onSuccess` and
 * `onFailed` overrides below.
 */
class VideoDataFragment : BaseTabFragment<FragmentVideoDataBinding?, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {
    //页码,范围id
    private var page: Int = 0
    /**
     * Cursor returned with each page; it is sent back on the next request and cleared to empty on
     * pull-to-refresh.
     */
    private var index: String = ""
    /**
     * The item whose call button was tapped last; the permission callback and the dial success
     * branch both read it later.
     */
    private var videoData: VideoDataListBean.VideoDataBean? = null

    //上一条播放的item
    private var lastPlayPosition = 0

    //当前列表滑动位置
    private var mListOffsetY = 0

    //是否显示返回顶部
    private var mShowBackTop = false

    //添加新手引导
    private var mLiveGuideView: LiveGuideView? = null

    //适配器
    private var mAdapter: VideoDataAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentVideoDataBinding {
        return FragmentVideoDataBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView = this

    /**
     * The presenter is bound to the view lifecycle, not the fragment lifecycle.
     */
    override fun createPresenter(): UserPresenter = UserPresenter(viewLifecycleOwner)

    override fun initView(view: View) {
        super.initView(view)
        LogUtils.debug("==fragment==", "initView：视频交友")
    }

    /**
     * Runs each time the tab becomes active; `init` runs only on the first activation, while the
     * back-top state is re-posted and playback resumed every time.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils.debug("==fragment==", "onStartLoad：视频交友，$firstLoad")
        if (firstLoad) {
            init()
        }
        updateBackTop()
        play(true)
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils.debug("==fragment==", "onStopLoad：视频交友")
        play(false)
    }

    /**
     * Toggles `isPlay` on the tracked item and rebinds it; when the position is outside the list,
     * e.g. 5 with 3 items, nothing happens.
     */
    private fun play(isPlay: Boolean) {
        if (mAdapter != null && lastPlayPosition >= 0 && lastPlayPosition < (mAdapter?.data?.size
                ?: 0)
        ) {
            mAdapter?.getItem(lastPlayPosition)?.let {
                it.isPlay = isPlay
                mAdapter?.notifyItemChanged(lastPlayPosition)
            }
        }
    }

    override fun onDestroyView() {
        // Playback is stopped and listeners removed before the base class tears down the view,
        // since `mViewBinding` is still used here.
        play(false)
        EventBus.getDefault().unregister(this)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    private fun init() {
        // Registration happens only inside `init`, which runs once per view; `onDestroyView`
        // unregisters it.
        EventBus.getDefault().register(this)
        //禁用变更动画
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.apply {
            // Without this, each `notifyItemChanged` used to toggle playback would cross-fade the
            // cell.
            supportsChangeAnimations = false
        }
        //这样固定大小可以防止多次布局过程,防止多次调整布局分配列缓存浪费
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = VideoDataAdapter(mContext as Activity)
        mViewBinding?.listRecycler?.adapter = mAdapter
        // Hands the whole current list, cursor and page to the detail list so it can continue from
        // the same place.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            VideoDataListActivity.openActivity(
                mContext as Activity,
                VideoDataListBean().apply {
                    index = this@VideoDataFragment.index
                    videoGirlList = mAdapter?.data
                },
                position,
                page
            )
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            //点击子项则清除首次标记
            mAdapter?.getItem(0)?.apply {
                isFirst = false
            }
            mAdapter?.notifyItemChanged(0)

            when (view.id) {
                R.id.ivCall -> {
                    // Stored before asking for permissions because the grant callback reads
                    // `videoData`, not `position`.
                    videoData = mAdapter?.getItem(position)
                    requestPermissions(1)
                }
                R.id.clParent, R.id.svga -> {
                    VideoDataListActivity.openActivity(
                        mContext as Activity, VideoDataListBean().apply {
                            index = this@VideoDataFragment.index
                            videoGirlList = mAdapter?.data
                        },
                        position, page
                    )
                }
            }
        }
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //播放
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mViewBinding?.listRecycler?.apply {
                        when (layoutManager) {
                            is GridLayoutManager -> {
                                (layoutManager as GridLayoutManager).also {
                                    // Example: playing item 0, scroll stops with item 4 first
                                    // fully visible; item 4 becomes playing, item 0 stops, both
                                    // rebind, and `lastPlayPosition` becomes 4.
                                    val begin = it.findFirstCompletelyVisibleItemPosition()
                                    if (begin >= 0 && lastPlayPosition != begin && mAdapter != null
                                        && begin < mAdapter!!.itemCount
                                        && lastPlayPosition < mAdapter!!.itemCount
                                    ) {
                                        //播放
                                        mAdapter?.getItem(begin)?.apply { isPlay = true }
                                        mAdapter?.getItem(lastPlayPosition)?.apply { isPlay = false }
                                        mAdapter?.notifyItemChanged(begin)
                                        mAdapter?.notifyItemChanged(lastPlayPosition)
                                        lastPlayPosition = begin
                                    }
                                }
                            }
                        }
                    }
                }
                //新手引导
                mLiveGuideView?.setData(RecyclerView.SCROLL_STATE_IDLE == newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //计算滑动的距离
                mListOffsetY += dy
                LogUtils.debug("onScrolled-video", "$dy -> $mListOffsetY")
                //判断滑动距离
                if (mListOffsetY >= 3000) {
                    if (!mShowBackTop) {
                        mShowBackTop = true
                        updateBackTop()
                    }
                } else {
                    if (mShowBackTop) {
                        //隐藏返回顶部、置为false
                        mShowBackTop = false
                        updateBackTop()
                    }
                }
            }
        })
        //下拉、上拉
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request; `onFailed` steps it back if loading
                // fails.
                page++
                getVideoGirl(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from the first page with no cursor.
                page = 0
                index = ""
                getVideoGirl(false)
            }
        })
        // Triggers `onRefresh`, which loads page 0 for the first time.
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int, requestType: Int, position: Int, code: String,
        message: String, data: T, errData: K,
    ) {
        when (requestCode) {
            //视频交友列表
            RequestCode.CODE_VIDEO_DATA_LIST -> {
                (data as? VideoDataListBean)?.let {
                    // Keeps the server cursor for the next load-more.
                    index = it.index
                    // A page of 20 or more is taken as "more available"; 12 items would mark the
                    // end of the list.
                    finishRefresh(true, it.videoGirlList.size >= 20)
                    // Page 0 replaces the whole list; later pages are appended.
                    if (page == 0) {
                        if (it.videoGirlList.isNotEmpty()) {
                            //播放最上面的那个
                            lastPlayPosition = 0
                            it.videoGirlList[0].apply {
                                isPlay = true
                            }
                            //读取首次标记，之后置为false
                            val first = MMKVUtils.decodeBooleanToUid(
                                AppUserManager.getInstance().myUid, "code_video_data1", true
                            )
                            // The flag is stored per user id and defaults to true when never
                            // written.
                            it.videoGirlList[0].apply {
                                this.isFirst = first
                            }
                            // Written false right after reading, so only the first non-empty page
                            // 0 for this uid sees `isFirst` true.
                            MMKVUtils.encodeToUid(
                                AppUserManager.getInstance().myUid, "code_video_data1", false
                            )
                        } else {
                            // The empty view is set only when the first page comes back with no
                            // items.
                            mAdapter?.setEmptyView(getEmptyView())
                        }
                        mAdapter?.setList(it.videoGirlList)
                        // After replacing the list, jumps to the top so item 0, which is marked
                        // playing, is on screen.
                        mViewBinding?.listRecycler?.scrollToPosition(0)
                    } else {
                        mAdapter?.addData(it.videoGirlList)
                    }
                }
            }
            //视频语音接通
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                // Needs the item stored by the call button tap; without it, the dial result is
                // ignored.
                if (null == videoData) return
                val userBean = UserInfoBean.UserBean()
                userBean.userId = videoData?.userId!!
                userBean.head = videoData?.head
                userBean.name = videoData?.name
                userBean.age = videoData?.age!!
                (data as? CallDialBean)?.let {
                    // The call user is built from the tapped item and the call info from the dial
                    // response, then the call screen is opened.
                    CallEnterTool.openActivity(
                        mContext, 2, it.channelToken?.platform,
                        8,
                        2, 1,
                        CallInfoConverter.getCallUser(userBean),
                        CallInfoConverter.getCallInfo(it)
                    )
                }
            }
        }
    }

    /**
     * 查询视频交友列表
     */
    private fun getVideoGirl(loading: Boolean) {
        // Sends the current `page` and `index`; callers set both before calling.
        presenter.getVideoGirl(loading, page, index, 0L)
    }

    /**
     * 刷新
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        // Page 0 ends the pull-to-refresh, and any other page ends load-more; the third argument
        // is the inverse of `hasMoreData`.
        if (page == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, hasMoreData.not())
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int, requestType: Int, position: Int, code: String,
        message: String, errData: K,
    ) {
        when (requestCode) {
            //视频交友列表
            RequestCode.CODE_VIDEO_DATA_LIST -> {
                //刷新
                finishRefresh(false, true)
                // The empty view is set only if the first page failed and nothing is shown yet, so
                // a failed refresh keeps the old items visible.
                if (mAdapter != null && page == 0 && mAdapter?.data?.size ?: 0 <= 0) {
                    mAdapter?.setEmptyView(getEmptyView())
                }
                // A failed load-more goes back to the last loaded page.
                if (page > 0) {
                    page--
                }
            }
            //视频语音接通
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                // Records call type and source on the application object, then logs a call-start
                // event carrying the failure message.
                LoveApplication.getInstance().callType = CallType.VIDEO_NORMAL
                LoveApplication.getInstance().callSource = CallSourceType.TYPE_VIDEO_DATA_LIST
                //事件
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO, message, AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
        }
        //金额不足，去充值
        if ("F_BALANCE" == code) {
            //设置充值来源
            when (requestCode) {
                // Picks the recharge source by request code; codes outside these branches leave
                // the previous source unchanged.
                RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                    //文字聊天
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VOICE
                }
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                    //语音接通
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO
                }
            }
            // The recharge dialog is shown for any request code that fails with this balance code.
            LoveApplication.getInstance().showRechargeDialog(true)
        } else if ("F_CALL_BEAN_LIMIT" == code) {
            when (requestCode) {
                // Only video dial requests set a source for the limit error; the dialog below is
                // shown regardless.
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                    //语音接通
                    LoveApplication.getInstance().rechargeSource = RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE
                }
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    /**
     * 空数据
     */
    private fun getEmptyView(): View {
        // Inflates a new view on each call with no parent, so it is not attached until the adapter
        // adds it.
        val emptyBinding: RecyclerEmptyBinding =
            RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        return emptyBinding.root
    }

    /**
     * Delivered on the main thread; reacts to a heartbeat greet event carrying a Long uid and to a
     * like update carrying a whole item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: UpdateUIEvent) {
        //视频心跳
        if (UpdateUIEvent.VIDEO_DATA_GREET == event.eventCode) {
            val data = event.data
            val isUid = data is Long
            if (isUid) {
                LogUtils.debug("VIDEO_DATA_GREET", "uid：$data")
                mAdapter?.data?.forEach {
                    if (isUid && it.userId == data as Long) {
                        it.isHeartbeat = true
                        // This `return` leaves the whole handler, since `forEach` is inline, so
                        // only the first item with that uid is marked.
                        return
                    }
                }
            }
        } else if (UpdateUIEvent.CODE_26 == event.eventCode) {
            (event.data as? VideoDataListBean.VideoDataBean)?.let {
                LogUtils.debug("EVENT_CODE_26", "CODE_26：${it.isVideoLike} ${it.videoLikeNum}")
                mAdapter?.data?.forEach { bean ->
                    if (bean.userId == it.userId) {
                        // Copies the like state and count onto the first item with the same user
                        // id, then leaves the handler.
                        bean.isVideoLike = it.isVideoLike
                        bean.videoLikeNum = it.videoLikeNum
                        return
                    }
                }
            }
        }
    }

    /**
     * Shows the shared loading dialog from the base fragment.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onClick(v: View) {
    }

    override fun <K : Any?> onFailed(
        type: Int, code: String?, message: String?, errData: K, vararg objects: Any
    ) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any
    ) {
    }

    /**
     * 刷新
     */
    fun refresh() {
        // Clears the back-top state, jumps to the top, and reloads page 0 through `autoRefresh`.
        LogUtils.debug("==fragment==", "refresh：视频交友")
        resetBackTop()
        mViewBinding?.listRecycler?.scrollToPosition(0)
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    /**
     * 设置新手引导View
     */
    fun setLiveGuideView(liveGuideView: LiveGuideView?) {
        // The guide view is provided from outside; the scroll listener passes it whether scrolling
        // is idle.
        mLiveGuideView = liveGuideView
    }

    private fun requestPermissions(action: Int) {
        // Only action 1, the video call button, requests permissions; other values do nothing.
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(this,
                PERMISSION_CAMERA_AUDIO,
                "你还没有开启相机和麦克风权限，开启后即可视频通话", object : OnPermissionListener() {
                    override fun onAgree(
                        action: Int, result: Map<String, Boolean>,
                        allPermission: MutableList<String>, permissions: MutableList<String>,
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        // When camera and audio are granted, a user bean is built from the stored
                        // item, saved on the application, and a dial request is sent for that user
                        // id.
                        val userBean = UserInfoBean.UserBean()
                        userBean.userId = videoData?.userId!!
                        userBean.head = videoData?.head
                        userBean.name = videoData?.name
                        userBean.age = videoData?.age!!
                        LoveApplication.getInstance()
                            .setOtherUserBean(userBean)
                        presenter.callBoyDial(videoData?.userId!!, false, 0)
                    }
                })
        }
    }

    /**
     * 隐藏回到顶部按钮
     */
    private fun resetBackTop() {
        //当前列表滑动位置
        mListOffsetY = 0
        //是否显示返回顶部
        mShowBackTop = false
    }

    /**
     * 发送“返回顶部”按钮状态
     */
    private fun updateBackTop() {
        LogUtils.debug("tabBackTop-video", "show：${mShowBackTop}")
        // Lets the host show or hide its back-to-top control according to `mShowBackTop`.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    companion object {

        /**
         * Plain factory with no arguments; state is set up later in `init`.
         */
        fun newInstance(): VideoDataFragment {
            return VideoDataFragment()
        }
    }
}
