/*
 * Shows the interactive-message tab as a list of chat rows, and keeps each row's online status
 * current. On the first load, initRecyclerview builds the adapter and listeners, and
 * queryRemoteInteractive fills the list: the rows are converted, merged with online data and
 * sorted. The online status is then requested for the visible rows plus ten on each side, through
 * presenter.updateOnline. The result comes back in the request-code onSuccess, which refreshes the
 * rows. Scroll distance is summed in mListOffsetY to decide whether a back-to-top control should
 * show, and that state is posted over EventBus.
 */
package com.selsano.www.message.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentMsgAllBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.activity.MsgNoReplyActivity
import com.selsano.www.message.activity.MsgSystemActivity
import com.selsano.www.message.adapter.MsgAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.ListSortTools
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.utils.MsgOnlineUtils2
import com.selsano.www.api.code.RequestCode
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.dialog.CommSelectDialog
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.logD
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.startActivityKtx
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 用来处理 tab-互动Fragment
 *
 * 点击 Item，跳转至 IM 界面
 */
class MsgInteractiveFragment : BaseTabFragment<FragmentMsgAllBinding, IBaseView, MsgPresenter>(), IBaseView {

    /**
     * Created only in initRecyclerview, so it stays null until the first load; every use goes
     * through a safe call.
     */
    private var mAdapter: MsgAdapter? = null

    companion object {
        private const val TAG = "MsgAllFragment"

        fun newInstance(): MsgInteractiveFragment {
            val fragment = MsgInteractiveFragment()
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMsgAllBinding {
        return FragmentMsgAllBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView = this

    /**
     * Passes the view's lifecycle owner, which Fragment only provides once the view exists, so the
     * presenter must not be created earlier.
     */
    override fun createPresenter(): MsgPresenter = MsgPresenter(viewLifecycleOwner)

    override fun initView(view: View) {
        super.initView(view)
        logD("initView：互动过", "==fragment==")
        // Paired with the unregister in onDestroyView, so each view instance registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Drops the scroll listener added in initRecyclerview so it does not outlive the view.
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        logD("onStartLoad：互动过，$firstLoad", "==fragment==")
        showNoticeTips()
        // Only the first load builds the adapter and queries the list; later visits just refresh
        // online status for the rows already shown.
        if (firstLoad) {
            initRecyclerview()
            queryRemoteInteractive()
        } else {
            updateOnline()
        }
        // Reposts the current back-to-top state whenever this tab starts loading, so the shared
        // control matches this list's scroll position.
        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        logD("onStopLoad：互动过", "==fragment==")
    }

    /**
     * Clears the offset and flag without posting an event, then jumps the list to the top.
     */
    fun refresh() {
        logD("refresh：互动过", "==fragment==")
        resetBackTop()
        scrollToPosition(mViewBinding?.listRecycler, 0)
    }

    private fun queryRemoteInteractive() {
        // Results arrive through a callback scoped to the view's lifecycle. An empty result clears
        // the adapter so its empty view shows.
        RoomTool2.instance().queryRemoteInteractive(viewLifecycleOwner.lifecycleScope) { list ->
            if (list.isEmpty()) {
                mAdapter?.setList(null)
            } else {
                var listOut = MsgChatTool.getMsgChatOut(list)
                // handleData merges cached online data into the rows before sorting, so the first
                // display already has status and order.
                listOut = ListSortTools.listSort(MsgOnlineUtils2.getInstance().handleData(listOut))
                // test-data-start
                if (AppUtils.isDebug()) {
                    for (item in listOut) {
                        logD("uid：${item.uid}，name：${item.userBean?.name}", "tag_msg_all")
                    }
                }
                // test-data-end
                mAdapter?.setList(listOut)
                // 用线程处理好后，再做对应的监听
                if (mFirstLoad) {
                    mFirstLoad = false
                    mViewBinding?.listRecycler?.post {
                        updateOnline()
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread; it re-sorts the adapter's current rows in place of querying
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == UpdateUIEvent.USER_MSG_SORT) {
            val list = mAdapter?.data
            mAdapter?.setList(ListSortTools.listSort(list))
        }
    }

    /**
     * Left empty: this view only reacts to the request-code callbacks below.
     */
    override fun hideLoading() {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) {
        when (requestCode) {
            // finishRefresh runs before the adapter check, so the pull-to-refresh spinner stops
            // even if the list is not built yet.
            RequestCode.CODE_UPDATE_ONLINE -> {
                finishRefresh()
                if (null == mAdapter) {
                    return
                }
                // A payload that is not a list ends handling silently.
                val list = data as? List<UserInfoBean.UserBean.OnlineBean> ?: return
                // 这里更新数据，每次都会去刷新所有的 item，影响到加载的性能
                if (MsgOnlineUtils2.getInstance().updateMultiple(list)) {
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) {
        // Any failed request just ends the refresh; the rows keep their old status.
        finishRefresh()
    }

    /**
     * Separate from onStartLoad's firstLoad argument. It is cleared only once a non-empty query
     * result has been shown.
     */
    private var mFirstLoad = true

    private fun initRecyclerview() {
        val itemAnimator = mViewBinding?.listRecycler?.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Disabling change animations keeps notifyDataSetChanged status updates from
            // cross-fading every row.
            itemAnimator.supportsChangeAnimations = false
        }
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        mAdapter = MsgAdapter(this, object : MsgAdapter.OnHeadClickListener {
            override fun onSystemHeadClick() {
                startActivityKtx(MsgSystemActivity::class.java, null, 0, 0)
            }

            override fun onNoReplyHeadClick() {
                startActivityKtx(MsgNoReplyActivity::class.java, null, 0, 0)
            }

            // Refuses to open anything for the user's own row. A positive livingId opens that live
            // room; otherwise the chat screen opens.
            override fun onUserHeadClick(adapter: MsgAdapter, item: MsgChatBean, livingId: Long, userBean: UserInfoBean.UserBean?) {
                // 如果包含直播间 uid ，则跳转至直播间
                var isInputRoom = false
                if (item.userBean?.userId == AppUserManager.getInstance().myUid) {
                    isInputRoom = true
                    ToastUtils.show("不能给自己发消息")
                }
                if (isInputRoom) {
                    return
                }
                if (livingId > 0) {
                    LiveAudienceActivity.openActivity(mContext, livingId)
                } else {
                    MsgChatActivity.openActivity(mContext, 3, item.userBean)
                }
            }
        })
        mViewBinding?.listRecycler?.adapter = mAdapter
        // 创建空视图
        mAdapter?.setEmptyView(getBoyEmptyView())
        // Same self-check as the head click, but a row click always opens the chat and never the
        // live room.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter is MsgAdapter) {
                val item = adapter.getItem(position)
                if (LogUtils2.mEnabled) {
                    logD("ItemClick：$position，${item.userBean?.name}", "tag_msg_list")
                }
                if (item.userBean?.userId == AppUserManager.getInstance().myUid) {
                    ToastUtils.show("不能给自己发消息")
                    return@setOnItemClickListener
                }
                MsgChatActivity.openActivity(mContext, 3, item.userBean)
            }
        }
        // Returning true consumes the long press, so no click fires after it.
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            if (adapter is MsgAdapter) {
                val item = adapter.getItem(position)
                val enabled = LogUtils2.mEnabled
                if (enabled) {
                    logD("ItemLong：$position，${item.userBean?.name}", "tag_msg_list")
                }
                showPhotoDialog(item)
            }
            true
        }
        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Status is fetched once per scroll stop, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    logD("RecyclerView IDLE", "Msg-Screen-Position")
                    updateOnline()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy > 0，向上滑动
                // dy < 0，向下滑动
                mListOffsetY += dy
                logD("$dy -> $mListOffsetY", "onScrolled-msg2")
                if (mListOffsetY >= 3000) {
                    // 向上滑动超过了 3000PX，需要显示 BackTop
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
        // 下拉刷新
        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            updateOnline()
        }
    }

    /**
     * Created lazily on the first delete request and reused afterwards.
     */
    private var mCommDialog: CommDialog? = null

    // 删除对话
    private fun showCommDialog(chatBean: MsgChatBean) {
        if (null == mCommDialog) {
            mCommDialog = CommDialog(mContext)
        }
        mCommDialog?.also {
            it.show()
            // The listener is replaced on every show, so confirm acts on the chat that was
            // long-pressed last.
            it.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg editText: String?): Boolean {
                    // 删除会话
                    val chatUid: Long = chatBean.uid
                    RoomTool2.instance().deleteByUid(0, chatUid)
                    return super.onConfirm(dialog, *editText)
                }
            })
            it.setDialogContent("是否删除该聊天的消息记录？")
        }
    }

    private fun showPhotoDialog(chatBean: MsgChatBean) {
        val cbList = listOf<CommBottomBean>(
            CommBottomBean(1, if (chatBean.isTop) "取消置顶" else "置顶聊天").apply {
                textColor = ContextCompat.getColor(mContext, R.color.comm_text_color_101010)
            },
            CommBottomBean(2, "删除聊天").apply {
                textColor = ContextCompat.getColor(mContext, R.color.comm_text_color_101010)
            }
        )
        val commSelectDialog = CommSelectDialog(mContext)
        commSelectDialog.show()
        commSelectDialog.setData(cbList) { _, view, position ->
            commSelectDialog.dismiss()
            when (position) {
                0 -> {
                    // 置顶
                    RoomTool2.instance().updateTop(chatBean.uid, !chatBean.isTop)
                }
                1 -> {
                    // 删除会话
                    showCommDialog(chatBean)
                }
            }
        }
    }

    private fun finishRefresh() {
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    private fun getBoyEmptyView(): View {
        val emptyViewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false).apply {
            recyclerEmptyImg.setImageResource(R.mipmap.pic_default_message)
        }
        return emptyViewBinding.root
    }

    // 更新在线状态
    private fun updateOnline() {
        try {
            // 去更新在线状态
            val binding = mViewBinding ?: return
            val recyclerView = mViewBinding?.listRecycler ?: return
            val layoutManager = recyclerView.layoutManager ?: return
            if (layoutManager is LinearLayoutManager) {
                val adapter = mAdapter ?: return
                val headerLen = adapter.headerLayoutCount
                // 角标从零起
                // 屏幕上的第一个 item
                val firstPosition = layoutManager.findFirstVisibleItemPosition() - headerLen
                // 屏幕上的最后一个 item
                val lastPosition = (layoutManager.findLastVisibleItemPosition() - headerLen)
                logD("firstPosition：$firstPosition - lastPosition：$lastPosition", "Msg-Screen-Position")
                // 前 10 条，后 10 条
                val pre10 = (firstPosition - 10).coerceAtLeast(0)
                // Example: with one header and layout positions 1 to 8 visible, first is 0 and
                // last is 7; pre10 is 0 and after10 is min(17, size - 1), which is 11 for twelve
                // rows, giving the range 0..11.
                val after10 = (lastPosition + 10).coerceAtMost(adapter.data.size - 1)
                // With empty data, after10 is -1 while pre10 is 0, so the range is empty and an
                // empty uid list is sent.
                val indexRange = if (pre10 > after10) {
                    emptyList()
                } else {
                    pre10..after10
                }
                logD("refreshList：$indexRange", "Msg-Screen-Position")
                // test-data-start
                if (AppUtils.isDebug()) {
                    val msgChatinRange = ArrayList<MsgChatBean>()
                    for (index in indexRange) {
                        val item = adapter.getItemOrNull(index)
                        if (null != item) {
                            msgChatinRange.add(item)
                        }
                    }
                    val userNames = msgChatinRange.associate { it.uid to (it.userBean?.name ?: "") }
                    for (userMap in userNames) {
                        logD("user：${userMap.key} -> ${userMap.value}", "Msg-Screen-Position")
                    }
                }
                // test-data-end
                val uidList = ArrayList<Long>()
                for (index in indexRange) {
                    // getItemOrNull returns null for an index past the data, so such indexes are
                    // skipped rather than throwing.
                    adapter.getItemOrNull(index)?.uid?.let {
                        uidList.add(it)
                    }
                }
                logD("uidList：$uidList", "Msg-Screen-Position")
                presenter?.updateOnline(uidList)
            }
        } catch (e: Exception) {
            logD("Exception：${e.message}", "Msg-Screen-Position")
            finishRefresh()
        }
    }

    private fun showNoticeTips() {
        val showFloat = MMKVUtils.decodeAppBoolean("mmkv_show_message_float")
        // A null context counts as notifications disabled.
        val notificationEnabled = null != mContext && isNotificationEnabled(mContext!!)
        // The larger padding is used only when the float preference is set and notifications are
        // off; otherwise the small padding is used.
        if (showFloat && !notificationEnabled) {
            updateListPadding(true)
        } else {
            updateListPadding(false)
        }
    }

    // 动态更新 listView 与底部 float 距离
    fun updateListPadding(show: Boolean) {
        val bottom: Int = SizeUtils.dp2px(if (show) {
            88f
        } else {
            10f
        })
        logD("Interactive bottom：$bottom", "==MsgListBottom==")
        // Only the bottom padding changes; the other sides are reset to 0.
        mViewBinding?.listRecycler?.setPadding(0, 0, 0, bottom)
    }

    /**
     * Running sum of dy since the last resetBackTop; it decides mShowBackTop against 3000 px.
     */
    private var mListOffsetY: Int = 0
    private var mShowBackTop: Boolean = false

    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    private fun updateBackTop() {
        logD("show：$mShowBackTop", "tabBackTop-msg2")
        // Posts the flag with TAB_BACK_TOP; the back-top control itself is handled by whichever
        // subscriber receives this event.
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }

}
