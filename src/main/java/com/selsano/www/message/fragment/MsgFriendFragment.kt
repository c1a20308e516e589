/*
 * Shows the user's close friends as a chat list with live online status, inside a tab that loads
 * lazily. On the first load it builds the RecyclerView, fetches friend records through RoomTool2,
 * converts and sorts them into the adapter, and asks the presenter for the friend-online header.
 * Later loads, scroll stops and pull-to-refresh only ask the presenter to refresh online status
 * for rows near the screen. Presenter results come back through onSuccess/onFailed keyed by
 * request code, EventBus events update the header or re-sort the list, and the scroll offset
 * drives a back-to-top flag posted over EventBus.
 */
package com.selsano.www.message.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentMsgAllBinding
import com.selsano.www.databinding.FriendHeadBinding
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.FriendOnlineActivity
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.adapter.MsgFriendAdapter
import com.selsano.www.message.bean.MsgOnlineBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.ListSortTools
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.utils.MsgOnlineUtils3
import com.selsano.www.utils.TimeAgoUtils
import com.selsano.www.api.code.RequestCode
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.logd
import com.fenlenia.comm.utils.scrollToPosition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Returns itself from createView, so presenter results arrive in the requestCode-based
 * onSuccess/onFailed overloads below.
 */
class MsgFriendFragment : BaseTabFragment<FragmentMsgAllBinding, IBaseView, MsgPresenter>(), IBaseView {

    companion object {
        private const val TAG = "MsgFriendFragment"
        fun newInstance(): MsgFriendFragment {
            return MsgFriendFragment()
        }
    }

    /**
     * Stays null until initRecyclerview runs on the first load; the callbacks check for null
     * before using it.
     */
    private var mAdapter: MsgFriendAdapter? = null
    /**
     * Created in getHeadView; its text, time and badge are rewritten by both the presenter result
     * and the EventBus event.
     */
    private var mHeadFriendBinding: FriendHeadBinding? = null

    /**
     * Running sum of the dy values from onScrolled, in pixels. Only refresh() sets it back to
     * zero.
     */
    private var mListOffsetY = 0
    /**
     * Holds the value last posted with TAB_BACK_TOP, so the event is posted only when the state
     * flips.
     */
    private var mShowBackTop = false

    /**
     * Makes sure only the first non-empty query result schedules an online-status update.
     */
    private var mFirstLoad = true

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMsgAllBinding {
        return FragmentMsgAllBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MsgPresenter {
        // The presenter is bound to the view's lifecycle owner rather than the fragment's own.
        return MsgPresenter(viewLifecycleOwner)
    }

    override fun initView(view: View) {
        super.initView(view)
        ("initView：亲密好友").logd("==fragment==")
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Drops the scroll listener added in initRecyclerview, so the destroyed view's listener
        // can no longer call updateOnline.
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        ("onStartLoad：亲密好友，$firstLoad").logd("==fragment==")
        showNoticeTips()
        // The first visit builds the list and loads the data; later visits already have rows, so
        // they only refresh online status.
        if (firstLoad) {
            initRecyclerview()
            queryRemoteFriend()
            getPresenter()?.getFriend(-1)
        } else {
            updateOnline()
        }
        // Re-posts this tab's back-to-top state each time the tab starts loading, so the shared
        // control matches the visible tab.
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        ("onStopLoad：亲密好友").logd("==fragment==")
    }

    fun refresh() {
        ("refresh：亲密好友").logd("==fragment==")
        // Clears the offset and flag without posting anything, so counting starts again from the
        // top.
        resetBackTop()
        mViewBinding?.listRecycler.scrollToPosition(0, false)
    }

    private fun queryRemoteFriend() {
        // The callback receives the friend records and runs within the view's lifecycleScope.
        RoomTool2.instance().queryRemoteFriend(viewLifecycleOwner.lifecycleScope) { list ->
            if (list.isEmpty()){
                mAdapter?.setList(null)
            } else {
                // Records become chat items, pass through MsgOnlineUtils3.handleData and are then
                // ordered by listSortFriend before reaching the adapter.
                val msgList = MsgChatTool.getMsgChatOut(list)
                val sortList = ListSortTools.listSortFriend(MsgOnlineUtils3.getInstance().handleData(msgList))
                mAdapter?.setList(sortList)

                if (mFirstLoad) {
                    mFirstLoad = false
                    // Posting defers the call until after layout. Before layout, the
                    // visible-position lookups return -1 and would not cover the real screen rows.
                    mViewBinding?.listRecycler?.post {
                        updateOnline()
                    }
                }

                // The empty-state view is chosen from the adapter's data after setList, not from
                // the raw query result.
                if (mAdapter?.data?.isEmpty()!!) {
                    mViewBinding?.empty?.root?.visibility = View.VISIBLE
                    mViewBinding?.empty?.recyclerEmptyImg?.setImageResource(R.mipmap.pic_default_message)
                    mViewBinding?.empty?.recyclerEmptyText?.text = "亲密度≥5°C的好友信息会出现在这里"
                } else {
                    mViewBinding?.empty?.root?.visibility = View.GONE
                }
            }
        }

    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {
        when (requestCode) {

            RequestCode.CODE_UPDATE_ONLINE -> {
                // The refresh spinner is stopped before any early return, so it ends even when the
                // data can't be used.
                finishRefresh()
                if (mAdapter == null) {
                    return
                }
                val realData = data as? List<UserInfoBean.UserBean.OnlineBean> ?: return
                // The whole list is redrawn because the changed rows are not known here; this
                // happens only when updateMultiple reports a change.
                if (MsgOnlineUtils3.getInstance().updateMultiple(realData)) {
                    mAdapter?.notifyDataSetChanged()
                }
            }

            RequestCode.CODE_FRIEND_ONLINE -> {
                val mList = data as List<UserInfoBean.UserBean>
                // Only the first friend in the result is shown in the header.
                if (mList.isNotEmpty()) {
                    val bean = mList[0]
                    mHeadFriendBinding?.msgContent?.text = String.format("您的好友“%s”已上线", bean.name)
                    mHeadFriendBinding?.msgTime?.text = TimeAgoUtils.getFormatTime(bean.onlineTime)
                }
            }

            else -> Unit

        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
        when (requestCode) {

            RequestCode.CODE_UPDATE_ONLINE -> {
                // Stopping the refresh on failure keeps the pull-to-refresh spinner from staying
                // open.
                finishRefresh()
            }

            else -> Unit

        }
    }

    private fun initRecyclerview() {
        (mViewBinding?.listRecycler?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        mViewBinding?.listRecycler?.setHasFixedSize(true)

        mAdapter = MsgFriendAdapter(this)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setHeaderView(getHeadView())
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter is MsgFriendAdapter) {
                val item = adapter.getItem(position)
                "ItemClick：$position，${item.userBean?.name}".logd("tag_msg_list")
                // Tapping your own entry only shows a toast; no chat screen is opened.
                if (item.userBean?.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return@setOnItemClickListener
                }
                MsgChatActivity.openActivity(
                    mContext as Activity?, 3, item.userBean
                )
            }
        }

        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Status requests are sent only once scrolling settles, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    "RecyclerView IDLE".logd("Msg-Screen-Position")
                    updateOnline()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                mListOffsetY += dy
                ("$dy -> $mListOffsetY").logd("onScrolled-msg3")
                // Example: scrolls of 1200, 1200 and 1200 px bring the offset to 3600, which sets
                // the flag and posts it once. Scrolling back 700 px drops it to 2900, which clears
                // the flag and posts again.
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

        // A pull only sends the request; the spinner is stopped later in onSuccess, onFailed or
        // the catch in updateOnline.
        mViewBinding?.listSmartRefresh?.setOnRefreshListener { updateOnline() }

    }

    private fun getHeadView(): View {
        mHeadFriendBinding = FriendHeadBinding.inflate(layoutInflater)
        mHeadFriendBinding?.root?.setOnClickListener {
            // Opening the online-friends screen clears the badge that onReceiveChatMessage set.
            mHeadFriendBinding?.msgBadge?.visibility = View.GONE
            startActivity(FriendOnlineActivity::class.java)
        }
        return mHeadFriendBinding?.root!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(ev: ChatMessageEvent<*>) {
        when (ev.type) {

            // The event shows the same header text as the CODE_FRIEND_ONLINE result and also shows
            // the badge.
            ChatMessageEvent.EVENT_TYPE_FRIEND_ONLINE -> {
                if (ev.data is MsgOnlineBean){
                    val bean = ev.data as MsgOnlineBean
                    mHeadFriendBinding?.msgContent?.text = String.format("您的好友“%s”已上线", bean.name)
                    mHeadFriendBinding?.msgTime?.text = TimeAgoUtils.getFormatTime(bean.onlineTime)
                    mHeadFriendBinding?.msgBadge?.visibility = View.VISIBLE
                }
            }

            else -> Unit

        }
    }

    private fun finishRefresh() {
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    /**
     * 更新列表在线状态
     */
    private fun updateOnline() {

        try {
            // Returns early when there is no linear layout manager or no adapter yet, before any
            // request is sent.
            val manager = mViewBinding?.listRecycler?.layoutManager as? LinearLayoutManager ?: return
            mAdapter ?: return
            val headNum = mAdapter!!.headerLayoutCount
            // Subtracting the header count turns adapter positions into data indices. Example: one
            // header and visible positions 0..8 give data indices -1..7.
            val firstPosition = manager.findFirstVisibleItemPosition() - headNum
            val lastPosition = manager.findLastVisibleItemPosition() - headNum
            "firstPosition：$firstPosition - lastPosition：$lastPosition".logd("Msg-Screen-Position")

            // The range is widened by 10 rows on each side and clamped to the data. Example:
            // indices -1..7 with 30 items give 0..17, so 18 uids are sent.
            val firstLimit = (firstPosition - 10).coerceAtLeast(0)
            val lastLimit = (lastPosition + 10).coerceAtMost(mAdapter!!.data.size - 1)
            // When the data is empty, lastLimit is -1 and below firstLimit, so an empty range is
            // used instead of a backwards one.
            val refreshRange: Iterable<Int> = if (firstLimit <= lastLimit) firstLimit..lastLimit else emptyList()
            "refreshList：$refreshRange".logd("Msg-Screen-Position")

            // Debug builds log each uid in range with its name.
            if (AppUtils.isDebug()) {
                refreshRange.map { mAdapter!!.getItemOrNull(it) }.filterNotNull()
                    .associate { it.uid to (it.userBean?.name ?: "") }
                    .forEach { (user, name) -> "user：$user -> $name".logd("Msg-Screen-Position") }
            }

            // Positions with no item are dropped, so the list can be shorter than the range.
            val uidList = refreshRange.map { mAdapter!!.getItemOrNull(it)?.uid }.filterNotNull()
            "uidList：$uidList".logd("Msg-Screen-Position")

            getPresenter()?.updateOnline(uidList)

        } catch (ex: Exception) {
            "Exception：${ex.message}".logd("Msg-Screen-Position")
            // Any exception also ends the refresh, so the spinner cannot stay open.
            finishRefresh()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: UpdateUIEvent) {
        when (e.eventCode) {
            // The current rows are re-sorted in place; no new data is fetched.
            UpdateUIEvent.USER_MSG_SORT -> {
                val list = mAdapter?.data
                mAdapter?.setList(ListSortTools.listSortFriend(list))
            }
            else -> Unit
        }
    }

    private fun showNoticeTips(){
        val isShowNotice = MMKVUtils.decodeAppBoolean("mmkv_show_message_float")
        // The larger padding is used only when the stored flag is set and notifications are off,
        // or when there is no context.
        if (isShowNotice && (mContext == null || !mContext!!.isNotificationEnabled())){
            updateListPadding(true)
        } else {
            updateListPadding(false)
        }
    }

    /**
     * Public, so callers outside this fragment can change the bottom padding: 88 dp when shown, 10
     * dp otherwise.
     */
    fun updateListPadding(show: Boolean) {
        val bottom = SizeUtils.dp2px(if (show) 88F else 10F)
        "Friend bottom：$bottom".logd("==MsgListBottom==")
        mViewBinding?.listRecycler?.setPadding(0, 0, 0, bottom)
    }

    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    private fun updateBackTop() {
        "show：$mShowBackTop".logd("tabBackTop-msg3")
        // Other listeners get the flag through a TAB_BACK_TOP UpdateUIEvent.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

    override fun hideLoading() {

    }

    override fun showLoading(loading: Boolean) {

    }

    /**
     * These generic IBaseView callbacks are left empty; results are handled only in the
     * requestCode-based overloads above.
     */
    override fun <K> onFailed(type: Int, code: String, message: String, errData: K?, vararg objects: Any) {

    }

    override fun <T, K> onSuccess(type: Int, code: String, message: String, data: T?, errData: K?, vararg objects: Any) {

    }

}
