/*
 * Shows a paged grid of video profiles with pull-to-refresh and load-more, tracks which item is
 * flagged as playing, and starts a video call from an item's call button. getVideoGirl sends the
 * current page and index cursor to the presenter. onSuccess then either replaces the list (page 0)
 * or appends to it, and stores the returned cursor for the next request. The call path runs from
 * the ivCall click through a camera/audio permission request with action 3, then checkCallThen,
 * then presenter.callBoyDial, whose success opens the call screen and whose balance failures show
 * the recharge dialog. An EventBus subscription, registered in initView and unregistered in
 * onDestroy, patches greet and like state into the loaded items.
 */
package com.selsano.www.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.bean.VideoDataListBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.ActivityVideoDataBinding
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.CallType
import com.selsano.www.enums.RechargeSourceType
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.adapter.VideoDataAdapter
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.widget.EmptyView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Deprecated("v217弃用")
class VideoDataActivity : BaseAppCompatActivity<ActivityVideoDataBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {

    private var mAdapter: VideoDataAdapter? = null
    /**
     * The item whose call button was tapped last, read later by checkCallThen and by the dial
     * success branch; its userId and age must be non-null there because they are read with !!.
     */
    private var videoData: VideoDataListBean.VideoDataBean? = null
    /**
     * Zero-based page number; 0 selects finishRefresh over finishLoadMore and setList over
     * addData.
     */
    private var page: Int = 0
    /**
     * Adapter position of the item whose play flag is set; used by the scroll listener, play() and
     * the page-0 load.
     */
    private var lastPlayPosition = 0
    /**
     * Cursor taken from each list response and sent back with the next request; cleared on every
     * reload from page 0.
     */
    private var index = ""
    private var mPermissionUtils: PermissionUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission callback only receives the action code, so the tapped item must already
        // be stored in videoData before requestPermissions is called.
        mPermissionUtils = PermissionUtils.Builder().activity(this).listener(object : OnPermissionListener() {
            override fun onAgree(action: Int, result: MutableMap<String, Boolean>, allPermission: MutableList<String>, permissions: MutableList<String>) {
                super.onAgree(action, result, allPermission, permissions)
                checkCallThen(action)
            }
        }).build()
    }

    /**
     * Only action 3, the code passed at the ivCall request, proceeds. The selected item is copied
     * into a UserBean stored on the application, then the dial is requested. The loading dialog
     * shown here is hidden by the CODE_CALL_VIDEO_DIAL_BOY branches of onSuccess and onFailed.
     */
    private fun checkCallThen(action: Int) {
        if (action == 3) {
            showLoadingDialog()
            val bean = UserInfoBean.UserBean()
            bean.setUserId(videoData?.userId!!)
            bean.setHead(videoData?.head)
            bean.setName(videoData?.name)
            bean.setAge(videoData?.age!!)
            LoveApplication.getInstance().setOtherUserBean(bean)
            presenter?.callBoyDial(videoData?.userId!!, false, action)
        }
    }

    override fun initView() {
        super.initView()
        showTitle(true, true, true, true)
        setTitleName("视频约会")
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = VideoDataAdapter(mContext as Activity)
        mViewBinding?.listRecycler?.setAdapter(mAdapter)
        // Any child click clears the first-time flag on item 0, which is set in onSuccess, no
        // matter which position was tapped.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mAdapter?.getItem(0)?.setFirst(false)
            mAdapter?.notifyItemChanged(0)
            when (view.id) {
                R.id.clParent, R.id.svga -> {
                    // Passes the whole loaded list plus the current cursor, tapped position and
                    // page to the opened screen.
                    VideoDataListActivity.openActivity(mContext as Activity, VideoDataListBean().apply {
                        this.index = this@VideoDataActivity.index
                        videoGirlList = mAdapter?.data
                    }, position, page)
                }
                R.id.ivCall -> {
                    videoData = mAdapter?.getItem(position)
                    mPermissionUtils?.requestPermissions(3, PERMISSION_CAMERA_AUDIO, "你还没有开启相机和麦克风权限，开启后即可视频通话")
                }
            }
        }
        // Once scrolling stops, play the first fully visible item and stop the previous one
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (mViewBinding?.listRecycler?.layoutManager as? GridLayoutManager)?.let {
                        val position = it.findFirstCompletelyVisibleItemPosition()
                        // A position of -1 means no item is fully visible. Both positions must be
                        // below itemCount; e.g. if lastPlayPosition is 25 and only 10 items remain
                        // after a refresh, no swap happens.
                        if (position >= 0 && lastPlayPosition != position && mAdapter != null && position < (mAdapter?.itemCount ?: 0) && lastPlayPosition < (mAdapter?.itemCount ?: 0)) {
                            mAdapter?.getItem(position)?.setPlay(true)
                            mAdapter?.getItem(lastPlayPosition)?.setPlay(false)
                            mAdapter?.notifyItemChanged(position)
                            mAdapter?.notifyItemChanged(lastPlayPosition)
                            lastPlayPosition = position
                        }
                    }
                }
            }
        })
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request; onFailed decrements it again if the load fails.
                page++
                getVideoGirl(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Page 0 with a cleared cursor makes onSuccess replace the list instead of
                // appending.
                page = 0
                index = ""
                getVideoGirl(false)
            }
        })
        // The first load shows the loading dialog, while refresh and load-more pass false and rely
        // on the layout's own indicator.
        getVideoGirl(true)
    }

    /**
     * The loading argument is ignored; the dialog is always shown.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun onResume() {
        super.onResume()
        play(true)
    }

    override fun onPause() {
        super.onPause()
        play(false)
    }

    /**
     * The range check also covers an empty list: with itemCount 0, 0 < 0 is false and nothing is
     * touched.
     */
    private fun play(isPlay: Boolean) {
        if (mAdapter != null && lastPlayPosition < (mAdapter?.itemCount ?: 0)) {
            mAdapter?.getItem(lastPlayPosition)?.let {
                it.setPlay(isPlay)
                mAdapter?.notifyItemChanged(lastPlayPosition)
            }
        }
    }

    override fun onDestroyed() {
        super.onDestroyed()
        mViewBinding?.listRecycler?.clearOnScrollListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the play flag of the current item before the EventBus unregister.
        play(false)
        EventBus.getDefault().unregister(this)
    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_VIDEO_DATA_LIST -> {
                if (data is VideoDataListBean) {
                    index = data.index
                    // More data is assumed when a page holds at least 20 items; e.g. 20 items
                    // keeps load-more enabled, 12 items marks no more data.
                    finishRefresh(true, data.videoGirlList.size >= 20)
                    if (page == 0) {
                        setEmptyView(data.videoGirlList.isEmpty())
                        if (data.videoGirlList.isNotEmpty()) {
                            lastPlayPosition = 0
                            data.videoGirlList[0].setPlay(true)
                            // The per-user flag defaults to true and is written false right after,
                            // so only the first non-empty page-0 load for that user marks item 0
                            // as first.
                            val isFirst = MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().myUid, "code_video_data1", true)
                            data.videoGirlList[0].setFirst(isFirst)
                            MMKVUtils.encodeToUid(AppUserManager.getInstance().myUid, "code_video_data1", false)
                        }
                        mAdapter?.setList(data.videoGirlList)
                        // Keeps the view aligned with lastPlayPosition 0 after a replace.
                        mViewBinding?.listRecycler?.scrollToPosition(0)
                    } else {
                        // Appending leaves lastPlayPosition and its play flag unchanged.
                        mAdapter?.addData(data.videoGirlList)
                    }
                }
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                hideLoadingDialog()
                // Without a selected item, no call screen is opened; the loading dialog is still
                // hidden first.
                if (videoData == null) return
                val bean = UserInfoBean.UserBean()
                bean.setUserId(videoData?.userId!!)
                bean.setHead(videoData?.head)
                bean.setName(videoData?.name)
                bean.setAge(videoData?.age!!)
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(this, 2, data.channelToken?.platform, 8, 2, 1, CallInfoConverter.getCallUser(bean), CallInfoConverter.getCallInfo(data))
                }
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K?) {
        when (requestCode) {
            RequestCode.CODE_VIDEO_DATA_LIST -> {
                // Passing hasMore true keeps load-more enabled so the user can retry.
                finishRefresh(false, true)
                // The empty view appears only when a first-page load fails and nothing is already
                // shown.
                if (page == 0 && (mAdapter?.itemCount ?: 0) <= 0) {
                    setEmptyView(true)
                }
                // A failed load-more goes back to the last loaded page.
                if (page > 0) {
                    page--
                }
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                hideLoadingDialog()
                // Records call type and source before logging the failed call start with the
                // server message.
                LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL)
                LoveApplication.getInstance().setCallSource(CallSourceType.TYPE_VIDEO_DATA_LIST)
                AnalysisHelper.callStartEvent(AnalysisEvent.M_NO, message, AnalysisValue.callTypeText, AnalysisValue.callSourceTypeText)
            }
        }
        // These checks run for every requestCode after the branches above. Only the dial codes set
        // a recharge source, but any request failing with these codes shows the recharge dialog.
        if ("F_BALANCE" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VOICE)
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO)
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        } else if ("F_CALL_BEAN_LIMIT" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE)
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    private fun getVideoGirl(loading: Boolean) {
        presenter?.getVideoGirl(loading, page, index, 0L)
    }

    /**
     * The page decides which indicator to close; the third argument is noMoreData, the inverse of
     * hasMoreData.
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (page == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    private fun setEmptyView(show: Boolean) {
        // INVISIBLE rather than GONE keeps the view's layout space.
        mViewBinding?.listEmptyView?.visibility = if (show) View.VISIBLE else View.INVISIBLE
        mViewBinding?.listEmptyView?.setEmptyText(getString(R.string.empty_text_not_data))
        // The listener is reinstalled on each call; tapping the root reloads from page 0 with the
        // loading dialog.
        mViewBinding?.listEmptyView?.setOnEmptyClickListener(object : EmptyView.OnEmptyClickListener {
            override fun onEmptyRootClick() {
                page = 0
                index = ""
                getVideoGirl(true)
            }

            override fun onEmptyBtnClick() {
            }
        })
    }

    /**
     * Delivered on the main thread, so adapter items can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: UpdateUIEvent) {
        if (UpdateUIEvent.VIDEO_DATA_GREET == event.eventCode) {
            val data = event.data
            if (data is Long) {
                LogUtils.debug("VIDEO_DATA_GREET", "uid：$data")
                // The return exits the whole handler after the first item whose userId matches;
                // only the item model is changed here, with no notify call.
                mAdapter?.data?.forEach {
                    if (it.userId == data) {
                        it.setHeartbeat(true)
                        return
                    }
                }
            }
        } else if (UpdateUIEvent.CODE_26 == event.eventCode) {
            val data = event.data
            if (data is VideoDataListBean.VideoDataBean) {
                LogUtils.debug("EVENT_CODE_26", "CODE_26：${data.isVideoLike} ${data.videoLikeNum}")
                // Copies the like flag and count into the first item with the same userId, then
                // returns from the handler.
                mAdapter?.data?.forEach {
                    if (it.userId == data.userId) {
                        it.isVideoLike = data.isVideoLike
                        it.videoLikeNum = data.videoLikeNum
                        return
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }

    /**
     * Inflates into the title binding's root and attaches to it, so the content sits under the
     * base title layout.
     */
    override fun getViewBinding(): ActivityVideoDataBinding = ActivityVideoDataBinding.inflate(layoutInflater, mTitleBinding.root as ViewGroup, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    /**
     * autoRefresh triggers the onRefresh listener above, which resets the page and cursor and
     * reloads.
     */
    fun refresh() {
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

}
