/*
 * Shows the user's full call history as a list and lets them open a chat or call back from any
 * row. On the first visible load, records come from RoomTool2, are converted by MsgChatTool,
 * passed through MsgOnlineUtils4 and sorted, then handed to MsgCallAdapter. Tapping a row's call
 * button saves that row's user and uid in fields. A permission request then runs, and the
 * presenter dials. Its results come back through onSuccess and onFailed, which open the call
 * screen or show a recharge dialog. Online status is refreshed for the visible rows plus a margin.
 * The accumulated scroll offset drives a back-to-top event for the tab bar.
 */
package com.selsano.www.message.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selsano.www.R
import com.selsano.www.app.AnalysisValue
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.call.bean.CallDialBean
import com.selsano.www.call.tools.CallEnterTool
import com.selsano.www.call.tools.CallInfoConverter
import com.selsano.www.databinding.FragmentMsgAllBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.adapter.MsgCallAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.ListSortTools
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.utils.MsgOnlineUtils4
import com.selsano.www.api.code.RequestCode
import com.selsano.www.enums.CallType
import com.selsano.www.enums.CallSourceType
import com.selsano.www.enums.RechargeSourceType
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is also its own IBaseView, so the presenter's dial and online-status responses are
 * delivered to the onSuccess and onFailed overloads below.
 */
class MsgCallAllFragment : BaseTabFragment<FragmentMsgAllBinding, IBaseView, MsgPresenter>(), IBaseView {

    /**
     * Stays null until initRecyclerview runs on the first load, which is why the adapter is
     * accessed through null checks throughout.
     */
    private var mAdapter: MsgCallAdapter? = null
    // 记录RecyclerView当前位置
    private var mListOffsetY = 0
    // 显示置顶按钮
    private var mShowBackTop = false
    /**
     * Uid of the row whose call button was tapped last; 0 means none. The permission callbacks
     * read it only after the grant, and they skip dialing when it is 0 or less.
     */
    private var mTid: Long = 0L
    /**
     * Set together with mTid when a call button is tapped. callBoyDial and the dial success
     * branches in onSuccess read it later, after an asynchronous request, so a second tap before
     * the response replaces the user they see.
     */
    private var mUserInfo: UserInfoBean.UserBean? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMsgAllBinding {
        return FragmentMsgAllBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MsgPresenter {
        return MsgPresenter(viewLifecycleOwner)
    }

    override fun initView(view: View?) {
        super.initView(view)
        LogUtils2.dTag("==fragment==", "initView：全部通话")
        // Registered here and unregistered in onDestroyView, so onEvent receives USER_MSG_SORT
        // only while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Removes the scroll listener added in initRecyclerview, which keeps references to this
        // fragment's fields.
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * Only the first load builds the RecyclerView and queries stored calls. Later loads just
     * refresh online status for the list already built. The back-top event is posted on every
     * load, so the tab bar reflects this tab's current scroll state.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils2.dTag("==fragment==", "onStartLoad：全部通话，$firstLoad")
        showNoticeTips()
        if (firstLoad) {
            initRecyclerview()
            queryRemoteCallAll()
        } else {
            updateOnline()
        }
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils2.dTag("==fragment==", "onStopLoad：全部通话")
    }

    fun refresh() {
        LogUtils2.dTag("==fragment==", "refresh：全部通话")
        // Zeroes the offset and hides the flag before scrolling. This method does not post the
        // back-top event itself.
        resetBackTop()
        mViewBinding?.listRecycler?.scrollToPosition(0)
    }

    /**
     * Makes sure the deferred online refresh runs once, after the first non-empty query result. An
     * empty result leaves it true.
     */
    private var mFirstLoad = true

    private fun queryRemoteCallAll() {
        RoomTool2.instance().queryRemoteCallAll(viewLifecycleOwner.lifecycleScope) { entityList ->
            if (entityList.isEmpty()) {
                // Clearing the list lets the empty view set in initRecyclerview show.
                mAdapter?.setList(null)
            } else {
                val viewList = MsgChatTool.getMsgChatCallOut(entityList)
                val exceptMeList = MsgOnlineUtils4.getInstance().handleData(viewList)
                mAdapter?.setList(ListSortTools.listSortFriend(exceptMeList))
                if (mFirstLoad) {
                    mFirstLoad = false
                    // Posted so the refresh runs after the RecyclerView has laid out the new data.
                    // Run at once, the visible positions would still describe the old, possibly
                    // empty, layout.
                    mViewBinding?.listRecycler?.post { updateOnline() }
                }
            }
        }
    }

    /**
     * Left empty. The loading dialog is shown directly by callBoyDial and callGirlDial, and it is
     * hidden through hideLoading.
     */
    override fun showLoading(loading: Boolean) {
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
        when (requestCode) {
            // The four dial branches differ only in the second and fifth arguments: 1 for the
            // audio request codes and 2 for the video ones. The boy and girl variants of each are
            // identical.
            RequestCode.CODE_CALL_DIAL_BOY -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        mContext, 1, data.channelToken?.platform, 4,
                        1, 1, CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            RequestCode.CODE_CALL_DIAL_GIRL -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        mContext, 1, data.channelToken?.platform, 4,
                        1, 1, CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        mContext, 2, data.channelToken?.platform, 4,
                        2, 1, CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                if (data is CallDialBean) {
                    CallEnterTool.openActivity(
                        mContext, 2, data.channelToken?.platform, 4,
                        2, 1, CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(data)
                    )
                }
            }
            RequestCode.CODE_UPDATE_ONLINE -> {
                // Ends the pull-to-refresh indicator before anything else, even when the adapter
                // is missing.
                finishRefresh()
                if (mAdapter == null)
                    return
                (data as? List<UserInfoBean.UserBean.OnlineBean>)?.let { onlineList ->
                    if (MsgOnlineUtils4.getInstance().updateMultiple(onlineList)) {
                        mAdapter?.notifyDataSetChanged()
                    }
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
        if (requestCode == RequestCode.CODE_UPDATE_ONLINE) {
            finishRefresh()
        }
        // Set for every failed request, before the request code is examined.
        LoveApplication.getInstance().setCallSource(CallSourceType.TYPE_CALL_LIST)
        // For the four dial codes, the call type (audio or video) is stored before callStartEvent
        // is logged with M_NO and the server message.
        when (requestCode) {
            RequestCode.CODE_CALL_DIAL_BOY -> {
                LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO, message, AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
            RequestCode.CODE_CALL_DIAL_GIRL -> {
                LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO, message, AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO, message, AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
            RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO, message, AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
            else -> {
            }
        }
        // F_BALANCE picks a voice or video recharge source from the request code.
        // F_CALL_BEAN_LIMIT sets a source only for the video codes, so a failed audio dial keeps
        // whatever recharge source was set before. Both cases open the recharge dialog.
        if ("F_BALANCE" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VOICE)
                }
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO)
                }
                else -> {
                }
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        } else if ("F_CALL_BEAN_LIMIT" == code) {
            if (requestCode == RequestCode.CODE_CALL_VIDEO_DIAL_BOY || requestCode == RequestCode.CODE_CALL_VIDEO_DIAL_GIRL) {
                LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE)
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        mViewBinding?.listRecycler?.setHasFixedSize(true)

        mAdapter = MsgCallAdapter(this)
        mViewBinding?.listRecycler?.adapter = mAdapter
        // boyEmptyView inflates a fresh view on each access.
        mAdapter?.setEmptyView(boyEmptyView)
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter is MsgCallAdapter) {
                adapter.getItem(position).also {
                    LogUtils2.dTag("tag_msg_list", "ItemClick：$position，${it.userBean?.name}")
                    // A row that belongs to the current user only shows a toast. Any other row
                    // opens MsgChatActivity with 3 and the row's userBean.
                    if (it.userBean?.userId == AppUserManager.getInstance().myUid) {
                        ToastUtils.show("不能给自己发消息")
                        return@setOnItemClickListener
                    }
                    MsgChatActivity.openActivity(
                        mContext,
                        3,
                        it.userBean
                    )
                }
            }
        }
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.msgCall) {
                mAdapter?.getItem(position)?.let {
                    mUserInfo = it.userBean
                    mTid = it.uid
                    if ("VOICE" == it.callType) {
                        requestPermissions(1)
                    } else if ("VIDEO" == it.callType) {
                        requestPermissions(2)
                    }
                }
            }
        }
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sums the vertical deltas. The flag flips only when the 3000 threshold is
                // crossed, so one event is posted per crossing. Example: three scrolls of 1200
                // reach 3600 and show the button on the third; a later dy of -700 gives 2900 and
                // hides it.
                mListOffsetY += dy
                LogUtils2.dTag("onScrolled-msg4", "$dy -> $mListOffsetY")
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
                if (RecyclerView.SCROLL_STATE_IDLE == newState) { // 停止滑动时刷新可见项的在线状态
                    LogUtils2.dTag("Msg-Screen-Position", "RecyclerView IDLE")
                    updateOnline()
                }
            }

        })
        // Pull-to-refresh re-requests online status. The indicator is stopped by the
        // CODE_UPDATE_ONLINE response, by its failure, or by an exception in updateOnline.
        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            updateOnline()
        }
    }

    private fun finishRefresh() {
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    private val boyEmptyView: View
        get() {
            // Inflated without a parent, so the adapter decides how it is attached.
            val emptyBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
            emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_message)
            return emptyBinding.root
        }

    /**
     * Voice-only is true for audio calls. Only the boy path stores mUserInfo in LoveApplication
     * before dialing.
     */
    private fun callBoyDial(uid: Long, voiceOnly: Boolean) {
        showLoadingDialog()
        LoveApplication.getInstance().setOtherUserBean(mUserInfo)
        presenter?.callBoyDial(uid, voiceOnly, "")
    }

    private fun callGirlDial(uid: Long, voiceOnly: Boolean) {
        showLoadingDialog()
        presenter?.callGirlDial(uid, voiceOnly, "")
    }

    /**
     * Converts the first and last visible layout positions to data indexes by subtracting the
     * header count. It widens the range by 10 on each side and clamps it to the data. Example:
     * visible 3..8, no header, 15 items gives start 0 and end 14, so 15 uids. With no data, end is
     * -1, the range is empty, and the presenter is still called with an empty list.
     */
    private fun updateOnline() {
        try {
            val layoutManager = mViewBinding?.listRecycler?.layoutManager
            if (layoutManager is LinearLayoutManager && mAdapter != null) {
                val adapter = mAdapter!!
                val headerCount = adapter.headerLayoutCount
                val firstPosition = layoutManager.findFirstVisibleItemPosition() - headerCount
                val lastPosition = layoutManager.findLastVisibleItemPosition() - headerCount
                LogUtils2.dTag("Msg-Screen-Position", "firstPosition：$firstPosition - lastPosition：$lastPosition")
                val start = (firstPosition - 10).coerceAtLeast(0)
                val end = (lastPosition + 10).coerceAtMost(adapter.data.size - 1)
                // Both branches are Iterable<Int>, so the loops below handle either.
                val refreshList = if (start <= end) start..end else emptyList()
                LogUtils2.dTag("Msg-Screen-Position", "refreshList：$refreshList")
                // Debug builds log each uid with its user name. Duplicate uids collapse in the
                // map.
                if (AppUtils.isDebug()) {
                    val itemList = mutableListOf<MsgChatBean>()
                    for (index in refreshList) {
                        adapter.getItemOrNull(index)?.let {
                            itemList.add(it)
                        }
                    }
                    itemList.associate { it.uid to (it.userBean?.name ?: "") }.forEach {
                        LogUtils2.dTag("Msg-Screen-Position", "user：${it.key} -> ${it.value}")
                    }
                }
                val uidList = mutableListOf<Long>()
                for (index in refreshList) {
                    // getItemOrNull skips any index that is not backed by an item.
                    adapter.getItemOrNull(index)?.uid?.let {
                        uidList.add(it)
                    }
                }
                LogUtils2.dTag("Msg-Screen-Position", "uidList：$uidList")
                // The reply is handled in onSuccess under CODE_UPDATE_ONLINE, or in onFailed.
                presenter?.updateOnline(uidList)
            }
        } catch (e: Exception) {
            // Any exception stops the refresh indicator, so a pull-to-refresh does not stay
            // spinning.
            LogUtils2.dTag("Msg-Screen-Position", "Exception：${e.message}")
            finishRefresh()
        }
    }

    /**
     * Runs on the main thread. USER_MSG_SORT re-sorts the adapter's current data and sets it back.
     * Every other code is ignored here, including the TAB_BACK_TOP events this fragment posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        when (event.eventCode) {
            UpdateUIEvent.USER_MSG_SORT -> {
                val exceptMeList = mAdapter?.data
                mAdapter?.setList(ListSortTools.listSortFriend(exceptMeList))
            }
            else -> {
            }
        }
    }

    /**
     * The large bottom padding is used only when the stored flag is true and notifications are not
     * enabled, or no context is available. Every other case gets the small padding.
     */
    private fun showNoticeTips() {
        if (MMKVUtils.decodeAppBoolean("mmkv_show_message_float")) {
            val context = mContext
            if (context != null && isNotificationEnabled(context)) {
                updateListPadding(false)
            } else {
                updateListPadding(true)
            }
        } else {
            updateListPadding(false)
        }
    }

    /**
     * Public, so the list padding can also be set from outside this fragment. Example: show = true
     * sets an 88 dp bottom padding, converted to pixels; otherwise 10 dp.
     */
    fun updateListPadding(show: Boolean) {
        val bottom = SizeUtils.dp2px(if (show) 88f else 10f)
        LogUtils2.dTag("==MsgListBottom==", "CallAll bottom：$bottom")
        mViewBinding?.listRecycler?.setPadding(0, 0, 0, bottom)
    }

    /**
     * Action 1 requests microphone permission for a voice call, and action 2 requests camera and
     * microphone for a video call. Only onAgree is overridden, so nothing here runs when
     * permission is refused. The dial path is chosen by AppUserManager's isMan.
     */
    private fun requestPermissions(action: Int) {
        when (action) {
            1 -> {
                PermissionAnyUtils.requestPermissions(
                    this,
                    PERMISSION_AUDIO,
                    "你还没有开启麦克风权限，开启后即可语音通话",
                    object : OnPermissionListener() {
                        override fun onAgree(
                            action: Int,
                            result: Map<String?, Boolean?>,
                            allPermission: List<String?>,
                            permissions: List<String?>
                        ) {
                            super.onAgree(action, result, allPermission, permissions)
                            if (mTid <= 0L)
                                return
                            if (AppUserManager.getInstance().isMan()) {
                                //男的发起通话
                                callBoyDial(mTid, true)
                            } else {
                                //女的发起通话
                                callGirlDial(mTid, true)
                            }
                        }
                    })
            }
            2 -> {
                PermissionAnyUtils.requestPermissions(
                    this,
                    PERMISSION_CAMERA_AUDIO,
                    "你还没有开启相机和麦克风权限，开启后即可视频通话",
                    object : OnPermissionListener() {
                        override fun onAgree(
                            action: Int,
                            result: Map<String?, Boolean?>,
                            allPermission: List<String?>,
                            permissions: List<String?>
                        ) {
                            super.onAgree(action, result, allPermission, permissions)
                            if (mTid <= 0L)
                                return
                            if (AppUserManager.getInstance().isMan()) {
                                //男的发起通话
                                callBoyDial(mTid, false)
                            } else {
                                //女的发起通话
                                callGirlDial(mTid, false)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Clears the local scroll state only. No event is posted.
     */
    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    private fun updateBackTop() {
        LogUtils2.dTag("tabBackTop-msg4", "show：$mShowBackTop")
        // Carries the current flag in an UpdateUIEvent with code TAB_BACK_TOP.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    companion object {
        private const val TAG = "MsgCallFragment"
        fun newInstance(): MsgCallAllFragment {
            return MsgCallAllFragment()
        }
    }

    /**
     * Left empty. Request results are handled in the onSuccess and onFailed overloads that take a
     * requestCode.
     */
    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {
    }
}
