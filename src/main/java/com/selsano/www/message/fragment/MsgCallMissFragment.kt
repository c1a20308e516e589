/*
 * Shows missed calls, meaning records whose ring state is CANCEL, TIMEOUT, TIMEOUT_DISCONNECT or
 * BUSY, as a list. Rows come from RoomTool2; MsgChatTool converts them, MsgOnlineUtils5 merges
 * them and ListSortTools sorts them before they go into MsgCallAdapter. Online status is requested
 * from the presenter for the rows on screen plus a margin. This happens after the first load, when
 * scrolling stops, on pull-to-refresh and when the tab is shown again, and the reply is applied in
 * onSuccess under CODE_UPDATE_ONLINE. Tapping a row's call button stores that row's user and uid,
 * asks for permissions and then dials through the presenter; a successful dial opens the call
 * screen, and a failed one logs analytics and may open a recharge dialog. The scroll offset drives
 * TAB_BACK_TOP events over EventBus, and the EventBus registration lasts from initView to
 * onDestroyView.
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
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.ListSortTools
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.utils.MsgOnlineUtils5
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
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.permission.listener.OnPermissionListener
import com.fenlenia.permission.utils.PERMISSION_AUDIO
import com.fenlenia.permission.utils.PERMISSION_CAMERA_AUDIO
import com.fenlenia.permission.utils.PermissionAnyUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgCallMissFragment : BaseTabFragment<FragmentMsgAllBinding, IBaseView, MsgPresenter>(), IBaseView {

    /**
     * Created in initRecyclerview on the first load and null before that, so updateOnline and the
     * online branch of onSuccess do nothing until then.
     */
    private var mAdapter: MsgCallAdapter? = null
    private var mUserInfo: UserInfoBean.UserBean? = null
    /**
     * Running sum of vertical scroll deltas, used to decide whether the back-to-top button shows.
     * For example, two scrolls of 1600 px give 3200, which passes the 3000 threshold in
     * onScrolled.
     */
    private var mListOffsetY = 0
    /**
     * Last back-to-top state that was posted, so onScrolled posts an event only when the 3000
     * threshold crossing flips it.
     */
    private var mShowBackTop = false
    /**
     * Uid of the row whose call button was tapped last. The permission callbacks dial it only when
     * it is above 0, and it starts at 0, so nothing is dialled before a tap.
     */
    private var mTid = 0L
    /**
     * Lets the first non-empty query result start one online refresh. An empty result leaves it
     * true, so a later non-empty result can still trigger that refresh.
     */
    private var mFirstLoad = true
    /**
     * Passed to queryRemoteCallMiss in this order as its four ring-state filter values.
     */
    private val mRingTypeMiss = arrayOf("CANCEL", "TIMEOUT", "TIMEOUT_DISCONNECT", "BUSY")

    companion object {
        private const val TAG = "MsgCallFragment"
        fun newInstance(): MsgCallMissFragment {
            return MsgCallMissFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMsgAllBinding {
        val viewBinding = FragmentMsgAllBinding.inflate(inflater, container, false)
        return viewBinding
    }

    override fun createView(): IBaseView = this

    override fun createPresenter(): MsgPresenter = MsgPresenter(viewLifecycleOwner)

    override fun initView(view: View) {
        super.initView(view)
        LogUtils2.d("==fragment==", "initView：未接通话")
        // Paired with the unregister in onDestroyView, so onEvent receives sort events only while
        // the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Removes the scroll listener added in initRecyclerview before the view goes away.
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    /**
     * The first load builds the adapter and queries the records. Later loads only refresh online
     * status for the rows on screen and leave the list content unchanged. Every load re-applies
     * the bottom padding and re-posts the back-to-top state.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        LogUtils2.d("==fragment==", "onStartLoad：未接通话，$firstLoad")
        showNoticeTips()
        if (firstLoad) {
            initRecyclerview()
            queryRemoteCallMiss()
        } else {
            updateOnline()
        }
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils2.d("==fragment==", "onStopLoad：未接通话")
    }

    fun refresh() {
        LogUtils2.d("==fragment==", "refresh：未接通话")
        // Sets the offset and flag back to their starting state before jumping to the first
        // position, so tracking starts again from zero. No event is posted here.
        resetBackTop()
        mViewBinding?.listRecycler.scrollToPosition(0, false)
    }

    private fun queryRemoteCallMiss() {
        // The records arrive in the trailing lambda. An empty result clears the adapter, so the
        // empty view from getBoyEmptyView is shown.
        RoomTool2.instance().queryRemoteCallMiss(
            viewLifecycleOwner.lifecycleScope,
            0,
            mRingTypeMiss[0],
            mRingTypeMiss[1],
            mRingTypeMiss[2],
            mRingTypeMiss[3]
        ) {
            if (it.isEmpty()) {
                mAdapter?.setList(null)
            } else {
                // Converts the records, merges them through MsgOnlineUtils5, sorts them with the
                // same sort used by onEvent, and then replaces the whole adapter list.
                val data = MsgChatTool.getMsgChatCallOut(it)
                val mergedData = MsgOnlineUtils5.getInstance().handleData(data)
                val sortedData = ListSortTools.listSortFriend(mergedData)
                mAdapter?.setList(sortedData)
                if (mFirstLoad) {
                    mFirstLoad = false
                    // Posted so updateOnline reads visible positions after the RecyclerView has
                    // laid out the new rows. Before layout, findFirstVisibleItemPosition returns
                    // NO_POSITION.
                    mViewBinding?.listRecycler?.post {
                        updateOnline()
                    }
                }
            }
        }
    }

    /**
     * Left empty, so presenter loading requests show nothing here. The dial methods show a dialog
     * themselves with showLoadingDialog.
     */
    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    /**
     * Dispatches presenter results by request code. The four dial codes open the call screen with
     * the dial result and the user stored by the call-button tap, and CODE_UPDATE_ONLINE applies
     * online status to the list.
     */
    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        when (requestCode) {
            RequestCode.CODE_CALL_DIAL_BOY -> {
                if (data is CallDialBean) {
                    val callDial = data
                    // The audio branches pass 1 as the second and fifth arguments, and the video
                    // branches pass 2 there. The other literal arguments are the same in all four
                    // dial branches.
                    CallEnterTool.openActivity(
                        mContext,
                        1,
                        callDial.channelToken?.platform,
                        4,
                        1,
                        1,
                        CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(callDial)
                    )
                }
            }

            RequestCode.CODE_CALL_DIAL_GIRL -> {
                if (data is CallDialBean) {
                    val callDial = data
                    CallEnterTool.openActivity(
                        mContext,
                        1,
                        callDial.channelToken?.platform,
                        4,
                        1,
                        1,
                        CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(callDial)
                    )
                }
            }

            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                if (data is CallDialBean) {
                    val callDial = data
                    CallEnterTool.openActivity(
                        mContext,
                        2,
                        callDial.channelToken?.platform,
                        4,
                        2,
                        1,
                        CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(callDial)
                    )
                }
            }

            RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                if (data is CallDialBean) {
                    val callDial = data
                    CallEnterTool.openActivity(
                        mContext,
                        2,
                        callDial.channelToken?.platform,
                        4,
                        2,
                        1,
                        CallInfoConverter.getCallUser(mUserInfo),
                        CallInfoConverter.getCallInfo(callDial)
                    )
                }
            }

            RequestCode.CODE_UPDATE_ONLINE -> {
                // Runs before the checks below, so the pull-to-refresh spinner stops even when the
                // adapter is missing or the data is not a list.
                finishRefresh()
                if (mAdapter == null || data !is List<*>) {
                    return
                }
                @Suppress("UNCHECKED_CAST")
                val iata = data as? List<Nothing>
                iata?.let {
                    // All rows are redrawn only when updateMultiple reports a change, and the list
                    // is left as it is otherwise.
                    if (MsgOnlineUtils5.getInstance().updateMultiple(it)) {
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Stops the refresh for failed online requests. It then records a failed call start with the
     * server message for the dial codes, and opens the recharge dialog for the two balance-related
     * error codes.
     */
    override fun <K : Any?> onFailed(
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
        // Set for every failed request, CODE_UPDATE_ONLINE included, before the code-specific
        // branches run.
        LoveApplication.getInstance().setCallSource(CallSourceType.TYPE_CALL_LIST)
        when (requestCode) {
            RequestCode.CODE_CALL_DIAL_BOY -> {
                // The two audio dial codes set AUDIO_NORMAL and the two video codes set
                // VIDEO_NORMAL, each before its callStartEvent.
                LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO,
                    message,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            RequestCode.CODE_CALL_DIAL_GIRL -> {
                LoveApplication.getInstance().setCallType(CallType.AUDIO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO,
                    message,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            RequestCode.CODE_CALL_VIDEO_DIAL_BOY -> {
                LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO,
                    message,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }

            RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                LoveApplication.getInstance().setCallType(CallType.VIDEO_NORMAL)
                AnalysisHelper.callStartEvent(
                    AnalysisEvent.M_NO,
                    message,
                    AnalysisValue.callTypeText,
                    AnalysisValue.callSourceTypeText
                )
            }
        }
        // Compared against the error code whatever the request code is. Only the dial codes set a
        // recharge source before the dialog opens.
        if ("F_BALANCE" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_DIAL_BOY, RequestCode.CODE_CALL_DIAL_GIRL -> {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VOICE)
                }

                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO)
                }
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        } else if ("F_CALL_BEAN_LIMIT" == code) {
            when (requestCode) {
                RequestCode.CODE_CALL_VIDEO_DIAL_BOY, RequestCode.CODE_CALL_VIDEO_DIAL_GIRL -> {
                    LoveApplication.getInstance().setRechargeSource(RechargeSourceType.TYPE_CALL_VIDEO_RECHARGE)
                }
            }
            LoveApplication.getInstance().showRechargeDialog(true)
        }
    }

    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations =
            false
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = MsgCallAdapter(this)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setEmptyView(getBoyEmptyView())
        // Opens the chat for the tapped row, unless the row's user id equals the current user's
        // uid, in which case only a toast is shown.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter is MsgCallAdapter) {
                val item = adapter.getItem(position)
                LogUtils2.d("tag_msg_list", "ItemClick：$position，${item.userBean?.name}")
                val user = item.userBean
                if (user?.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return@setOnItemClickListener
                }
                MsgChatActivity.openActivity(mContext, 3, item.userBean)
            }
        }
        // Handles only the call button. The user and uid are stored before the permission request
        // because the grant callbacks read them later.
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.msgCall) {
                val item = mAdapter?.getItem(position)
                when {
                    item != null -> {
                        mUserInfo = item.userBean
                        mTid = item.uid
                        val callType = item.callType
                        // Call types other than VOICE or VIDEO store the user and uid but request
                        // nothing.
                        if ("VOICE" == callType) {
                            requestPermissions(1)
                        } else if ("VIDEO" == callType) {
                            requestPermissions(2)
                        }
                    }

                    else -> {}
                }
            }
        }

        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, the online refresh covers the new visible range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils2.d("Msg-Screen-Position", "RecyclerView IDLE")
                    updateOnline()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is negative when scrolling up, so the sum can fall back below the threshold.
                // For example, 3100 plus -200 gives 2900, which flips mShowBackTop to false and
                // posts the new state.
                mListOffsetY += dy
                LogUtils2.d("onScrolled-msg5", "$dy -> $mListOffsetY")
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

        // Pull-to-refresh only reloads online status. The spinner is stopped by the
        // CODE_UPDATE_ONLINE handlers or by the catch block in updateOnline.
        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            updateOnline()
        }
    }

    private fun finishRefresh() {
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    private fun getBoyEmptyView(): View {
        val viewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_message)
        return viewBinding.root
    }

    /**
     * The male dial path stores the other user in LoveApplication before the request, and the
     * female path does not.
     */
    private fun callBoyDial(uid: Long, voiceOnly: Boolean) {
        showLoadingDialog()
        val userInfo = mUserInfo
        LoveApplication.getInstance().setOtherUserBean(userInfo)
        presenter?.callBoyDial(uid, voiceOnly, "")
    }

    private fun callGirlDial(uid: Long, voiceOnly: Boolean) {
        showLoadingDialog()
        presenter?.callGirlDial(uid, voiceOnly, "")
    }

    /**
     * Requests online status for the visible rows plus 10 on each side, clamped to the adapter
     * data. Header views are subtracted so positions index adapter.data. For example, with no
     * header and rows 3 to 8 visible among 20 items, it asks for 0 to 18; with only 5 items it
     * asks for 0 to 4.
     */
    private fun updateOnline() {
        try {
            val layoutManager = mViewBinding?.listRecycler?.layoutManager as? LinearLayoutManager
            if (layoutManager == null) {
                return
            }
            val adapter = mAdapter ?: return
            val headerLayoutCount = adapter.headerLayoutCount
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition() - headerLayoutCount
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition() - headerLayoutCount
            LogUtils2.d(
                "Msg-Screen-Position",
                "firstPosition：$firstVisibleItem - lastPosition：$lastVisibleItem"
            )
            val reqFirst = (firstVisibleItem - 10).coerceAtLeast(0)
            val reqLast = (lastVisibleItem + 10).coerceAtMost(adapter.data.size - 1)
            val refreshList: Iterable<Int> =
                if (reqFirst > reqLast) emptyList() else reqFirst..reqLast
            LogUtils2.d("Msg-Screen-Position", "refreshList：$refreshList")
            if (AppUtils.isDebug()) {
                // Looks up each row's name only in debug builds, for the log.
                val map = refreshList.mapNotNull { adapter.getItemOrNull(it) }
                    .associate {
                        it.uid to (it.userBean?.name ?: "")
                    }
                map.forEach { (uid, name) ->
                    LogUtils2.d("Msg-Screen-Position", "user：$uid -> $name")
                }
            }
            // getItemOrNull skips positions that have no item, so the list can be shorter than the
            // range.
            val uidList = refreshList.mapNotNull { adapter.getItemOrNull(it)?.uid }
            LogUtils2.d("Msg-Screen-Position", "uidList：$uidList")
            presenter?.updateOnline(uidList)
        } catch (e: Exception) {
            // Any exception while reading positions still stops the pull-to-refresh spinner.
            LogUtils2.d("Msg-Screen-Position", "Exception：${e.message}")
            finishRefresh()
        }
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. On USER_MSG_SORT it sorts the
     * current adapter data again and sets the result back as the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        when (event.getEventCode()) {
            UpdateUIEvent.USER_MSG_SORT -> {
                val datas = mAdapter?.data
                val sortedData = ListSortTools.listSortFriend(datas)
                mAdapter?.setList(sortedData)
            }
        }
    }

    private fun showNoticeTips() {
        // When this flag is set, the larger bottom padding is used only if app notifications are
        // turned off; otherwise the small padding is used.
        val noticeTips = MMKVUtils.decodeAppBoolean("mmkv_show_message_float")
        if (noticeTips) {
            // 显示幅度条
            val noticeEnabled = mContext?.let { isNotificationEnabled(it) } ?: false
            updateListPadding(!noticeEnabled)
        } else {
            // 隐藏幅度条
            updateListPadding(false)
        }
    }

    fun updateListPadding(show: Boolean) {
        // show=true gives 88 dp of bottom padding and false gives 10 dp, both converted to pixels.
        val bottom = SizeUtils.dp2px(if (show) 88f else 10f)
        LogUtils2.d("==MsgListBottom==", "CallMiss bottom：$bottom")
        mViewBinding?.listRecycler?.setPadding(0, 0, 0, bottom)
    }

    /**
     * Action 1 asks for the microphone and action 2 for the camera and microphone; other values do
     * nothing. On grant, mTid is dialled through the male or female path based on isMan, with
     * voiceOnly true for audio and false for video.
     */
    private fun requestPermissions(action: Int) {
        if (action == 1) {
            PermissionAnyUtils.requestPermissions(
                this,
                PERMISSION_AUDIO,
                "你还没有开启麦克风权限，开启后即可语音通话",
                object : OnPermissionListener() {
                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        // The uid still being 0 means no call button has been tapped, so nothing
                        // is dialled.
                        if (mTid <= 0) {
                            return
                        }
                        if (AppUserManager.getInstance().isMan) {
                            callBoyDial(mTid, true)
                        } else {
                            callGirlDial(mTid, true)
                        }
                    }
                })
        } else if (action == 2) {
            PermissionAnyUtils.requestPermissions(
                this,
                PERMISSION_CAMERA_AUDIO,
                "你还没有开启相机和麦克风权限，开启后即可视频通话",
                object : OnPermissionListener() {
                    override fun onAgree(
                        action: Int,
                        result: MutableMap<String, Boolean>,
                        allPermission: MutableList<String>,
                        permissions: MutableList<String>
                    ) {
                        super.onAgree(action, result, allPermission, permissions)
                        if (mTid <= 0) {
                            return
                        }
                        if (AppUserManager.getInstance().isMan) {
                            callBoyDial(mTid, false)
                        } else {
                            callGirlDial(mTid, false)
                        }
                    }
                })
        }
    }

    /**
     * Only clears the state; the caller decides whether to post an event.
     */
    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    /**
     * Posts the current state on each call, including from onStartLoad, so the tab's back-to-top
     * control matches this list when the tab is shown.
     */
    private fun updateBackTop() {
        LogUtils2.d("tabBackTop-msg5", "show：$mShowBackTop")
        EventBus.getDefault()
            .post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    /**
     * This overload and the vararg onSuccess below are empty; the handling for this fragment sits
     * in the request-code overloads above.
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
