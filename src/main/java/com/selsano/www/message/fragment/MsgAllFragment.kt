package com.selsano.www.message.fragment

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.api.code.RequestCode
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentMsgAllBinding
import com.selsano.www.databinding.HeadSystemBinding
import com.selsano.www.dialog.LiveGuideDialog
import com.selsano.www.dialog.NewerTips102Dialog
import com.selsano.www.dialog.NewerTipsDialog
import com.selsano.www.dialog.pop.CommSelectPop
import com.selsano.www.event.ChatMessageEvent
import com.selsano.www.event.MsgListLocationEvent
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.home.bean.BannersBean
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.listener.OnCallBack
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.activity.DeleteMsgActivity
import com.selsano.www.message.activity.MsgChatActivity
import com.selsano.www.message.activity.MsgNoReplyActivity
import com.selsano.www.message.activity.MsgSystemActivity
import com.selsano.www.message.adapter.MsgAdapter
import com.selsano.www.message.adapter.StarChallengeAdapter
import com.selsano.www.message.bean.MsgLiveGuideBean
import com.selsano.www.message.bean.StarChallengeBean
import com.selsano.www.message.bean.VisitListBean
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.ListSortTools
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.activity.VisitActivity
import com.selsano.www.utils.MsgOnlineUtils1
import com.selsano.www.utils.TimeAgoUtils
import com.selsano.www.web.UrlConfig
import com.selsano.www.web.activity.WebViewActivity
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.bean.CommBottomBean
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import androidx.appcompat.app.AppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.manager.ScrollerLinearLayoutManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.ScreenUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.disableItemAnimator
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.startActivityKtx
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgAllFragment : BaseTabFragment<FragmentMsgAllBinding, IBaseView, MsgPresenter>(), IBaseView {
    companion object {
        private const val TAG = "MsgAllFragment"
        fun newInstance(): MsgAllFragment {
            return MsgAllFragment()
        }
    }

    private var mAdapter: MsgAdapter? = null
    private var commSelectPop: CommSelectPop? = null
    private var mLayoutManager: ScrollerLinearLayoutManager? = null
    private var mCommDialog: CommDialog? = null
    private var isFgtHidden = false
    private var mNewerTipsDialog: NewerTipsDialog? = null
    private var mItemLastY = 0
    private var mShowStep2 = false
    private var mShowStep104 = false
    private var mStep104Job: Job? = null

    private val mUserViewModel: UserViewModel by viewModels()
    private var mHeadSystemBinding: HeadSystemBinding? = null
    private var mVisitList: MutableList<UserInfoBean.UserBean>? = null
    private var mWallSuccess = false
    private var mFirstLoad = true
    private var mFirstLoad2 = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMsgAllBinding {
        return FragmentMsgAllBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): MsgPresenter {
        return MsgPresenter(viewLifecycleOwner)
    }

    override fun initView(v: View) {
        super.initView(v)
        LogUtils2.d("==fragment==", "initView：全部消息")
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        hideNewerTipsDialog()

    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mViewBinding?.listRecycler?.clearOnScrollListeners()
        mHeadSystemBinding?.wallViewFlipper?.destroy(true)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveChatMessage(event: ChatMessageEvent<*>) {
        if (ChatMessageEvent.EVENT_TYPE_RECHARGE_VIP_SUCCESS == event.type) {
            ToastUtils.debugShow("充值成功，刷新谁看过我")
            getSelfUserInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFgtHidden = hidden

    }

    private var lastStartPosition = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MsgListLocationEvent) {
        LogUtils2.d("==onEvent==", "${event.mMsgUnreadCount}\t${isFgtHidden}")
        if (isFgtHidden) {
            return
        }
        if (event.mMsgUnreadCount <= 0) {
            return
        }
        val startPosition: Int = mLayoutManager?.findFirstVisibleItemPosition()!!
        val lastPosition: Int = mLayoutManager?.findLastCompletelyVisibleItemPosition()!!

        var index: Int = if (lastPosition == mAdapter!!.itemCount - 1) {
            0
        } else {
            startPosition
        }
        if (lastStartPosition != index) {
            lastStartPosition = index
        } else {
            lastStartPosition = 0
            index = 0
        }

        // 从当前位置开始查找下一条未读
        val indexNext: Int = index.coerceAtLeast(0)
        for (i in indexNext until mAdapter!!.data.size) {
            val item: MsgChatBean = mAdapter?.getItem(i)!!
            if (item.getUnReadCount() <= 0) {
                continue
            }
            var size = 0
            if (mHeadSystemBinding?.headLookLayout?.visibility == View.VISIBLE || mHeadSystemBinding?.headStarChallengeLayout?.visibility == View.VISIBLE) {
                size = 1
            }
            mViewBinding?.listRecycler?.smoothScrollToPosition(i + size)
            return
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.getEventCode() == UpdateUIEvent.USER_MSG_SORT) {
            val data = mAdapter?.data
            mAdapter?.setList(ListSortTools.listSort(data))
        } else if (event.getEventCode() == UpdateUIEvent.USER_UPDATE_LIVE_STATE) {

        } else if (event.getEventCode() == UpdateUIEvent.MSG_VISIT_UNREAD) {
            val objects: Array<Any> = event.getObjects()
            if (objects.isNotEmpty()) {
                val count: Any = objects[0]
                if (count is Int) {
                    LogUtils2.d("==visit==", "[MsgAll Event]谁看过我未读数：$count")
                    getVisit1List(count)
                }
                val bean: Any = objects[1]
                if (bean is MsgChatBean) {
                    LogUtils2.d("==visit==", "[MsgAll Event]谁看过：${bean.getUserBean()?.getName()}")
                }
            }
        } else if (event.getEventCode() == UpdateUIEvent.MSG_LIVING_GUIDE_POPUP) {
            // A live room the server points to from the message list: its guide, whose button enters the room.
            val bean = event.data as? MsgLiveGuideBean ?: return
            LiveGuideDialog(requireActivity(), bean).show()
        } else if (event.getEventCode() == UpdateUIEvent.UPDATE_NO_REPLY_UNREAD) {
            updateNoReplyUnread()
        } else if (event.getEventCode() == UpdateUIEvent.UPDATE_MSG_SYSTEM_DATA) {
            val objects: Array<Any?> = event.getObjects()
            if (objects != null && objects.isNotEmpty()) {
                val type = objects[0]
                // bind msg
                if (type == 0) {
                    if (objects.size == 4) {
                        val systemTime = objects[1]
                        val systemContent = objects[2]
                        val notifyUnread = objects[3]
                        if (systemTime is Long) {
                            mHeadSystemBinding?.tvSystemTime?.text = TimeAgoUtils.getFormatTime(systemTime)
                        }
                        if (systemContent is String && systemContent.isNotBlank()) {
                            mHeadSystemBinding?.tvSystemContent?.text = HtmlCompat.fromHtml(
                                "<font color='#999999'>$systemContent</font>",
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        }
                        if (notifyUnread is Int) {
                            mHeadSystemBinding?.viewSystemBadge?.setBadgeNumber(notifyUnread)
                        }
                    }
                } else if (type == 1) {
                    // clear unread
                    mHeadSystemBinding?.viewSystemBadge?.setBadgeNumber(0)
                } else if (type == 2) {
                    // system msg delete
                    mHeadSystemBinding?.tvSystemTime?.text = ""
                    mHeadSystemBinding?.tvSystemContent?.text = "暂无新消息"
                    mHeadSystemBinding?.viewSystemBadge?.setBadgeNumber(0)
                }
            }
        }
    }

    private fun getSelfUserInfo() {
        mUserViewModel.getUserInfo(
            viewLifecycleOwner,
            AppUserManager.getInstance().getMyUid(),
            false,
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String,
                    message: String,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                    val userInfoBean = data as UserInfoBean
                    AppUserManager.getInstance().saveUserInfo(userInfoBean)
                    // init look view
                    initVisitBanner()
                }
            })
    }


    override fun onStartLoad(first: Boolean) {
        super.onStartLoad(first)
        LogUtils2.d("==fragment==", "onStartLoad：全部消息，$first")

        showNoticeTips()

        if (first) {
            initRecyclerview()
            initWallView()
            initBanner()
            if (AppUserManager.getInstance().isBoy) {
                clearInvalidChatBoy()
            }
            if (AppUserManager.getInstance().isGirl) {
                queryRemoteAll(false)
                queryRemoteNoReply()
            }
            queryRemoteSystem()
        } else {
            mHeadSystemBinding?.wallViewFlipper?.onResume()
            updateOnline()
        }

        val code: Int = MMKVUtils.decodeIntToUid(
            AppUserManager.getInstance().getMyUid(),
            "code_newer_tips"
        )

        if (AppUserManager.getInstance().isGirl && code == 104) {
            // Reset when resume
            mItemLastY = 0
            mShowStep2 = false

            showNewerTipsGirl()
        }

        if ((AppUserManager.getInstance().isBoy && code > 2)
            || (AppUserManager.getInstance().isGirl && code > 104)
        ) {
            mLayoutManager?.setCallback(null)
        }

        // wall view
        getWallList(0)


        if (AppUserManager.getInstance().isAuth()) {
            // Start Challenge banner
            presenter?.getStarChallengeList()
        }

        updateBackTop()
    }

    override fun onStopLoad() {
        super.onStopLoad()
        LogUtils2.d("==fragment==", "onStopLoad：全部消息")
        mHeadSystemBinding?.wallViewFlipper?.onPause()
    }

    fun refresh() {
        LogUtils2.d("==fragment==", "refresh：全部消息")
        resetBackTop()
        scrollToPosition(mViewBinding?.listRecycler, 0)
    }

    /**
     * 查询本地会话列表
     */
    private fun queryRemoteAll(boy: Boolean) {
        RoomTool2.instance().queryRemoteAll(
            viewLifecycleOwner.lifecycleScope, boy
        ) { list -> // 关闭弹窗
            commSelectPop?.dismiss()
            if (list.isEmpty()) {
                mAdapter?.setList(null)
            } else {
                var msgChatBeen: List<MsgChatBean> = MsgChatTool.getMsgChatOut(list)
                msgChatBeen = ListSortTools.listSort(
                    MsgOnlineUtils1.getInstance().handleData(msgChatBeen)
                )
                if (AppUtils.isDebug()) {
                    for (chatBean in msgChatBeen) {
                        LogUtils2.d(
                            "tag_msg_all",
                            "uid：" + chatBean.getUid() + "，name：" + chatBean.getUserBean()
                                ?.getName()
                        )
                    }
                }

                if (mAdapter != null) {
                    val noReplyData: MsgChatBean? =
                        msgChatBeen.find { it.getPayLoadType() == "USER_NO_REPLY" }
                    if (noReplyData != null) {
                        val noReplyList: List<MsgChatBean> = mAdapter!!.data
                            .filter { it.getPayLoadType() == "USER_NO_REPLY" }
                        noReplyData.setUnReadCount(noReplyList.firstOrNull()?.unReadCount ?: 0)
                    }
                }

                // 刷新数据
                mAdapter?.setList(msgChatBeen)

                if (mFirstLoad) {
                    mFirstLoad = false
                    mViewBinding?.listRecycler?.post { updateOnline() }
                }
            }

            if (mFirstLoad2) {
                mFirstLoad2 = false
                updateNoReplyUnread()
            }
        }
        insertEmpty()
    }

    /**
     * 未回复消息入口：有会话已读未回复时列表保留一行（最新一条的时间和内容），为空时删除
     */
    private fun queryRemoteNoReply() {
        RoomTool2.instance().queryRemoteNoReply(viewLifecycleOwner.lifecycleScope) { list ->
            RoomTool2.instance().updateNoReply(list.firstOrNull()?.let {
                MsgChatBean().apply {
                    setPayLoadType("USER_NO_REPLY")
                    setContent(it.content)
                    setMsgTime(it.msgTime)
                    setUserBean(UserInfoBean.UserBean().apply { setName("未回复消息") })
                }
            })
            updateNoReplyUnread()
        }
    }

    private fun insertEmpty() {
        val msgChatBean = MsgChatBean()
        msgChatBean.setPayLoadType("NOTICE")
        msgChatBean.setContent("暂无新消息")
        val userBean = UserInfoBean.UserBean()
        userBean.setUserId(10000)
        userBean.setShortId(10000)
        msgChatBean.setUserBean(userBean)
        msgChatBean.setUid(10000L)
        RoomTool2.instance().insertSystem(
            msgChatBean, false
        )
    }

    private fun queryRemoteSystem() {
        RoomTool2.instance().queryRemoteSystem { entity ->
            if (entity == null) {
                mHeadSystemBinding?.tvSystemTime?.text = ""
                mHeadSystemBinding?.tvSystemContent?.text = "暂无新消息"
                mHeadSystemBinding?.viewSystemBadge?.setBadgeNumber(0)
            } else {
                mHeadSystemBinding?.tvSystemTime?.text = TimeAgoUtils.getFormatTime(entity.getMsgTime())
                if (!entity.getContent().isNullOrBlank()) {
                    mHeadSystemBinding?.tvSystemContent?.text = HtmlCompat.fromHtml(
                        "<font color='#999999'>${entity.getContent()}</font>",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                }
                mHeadSystemBinding?.viewSystemBadge?.setBadgeNumber(entity.getUnReadCount())
            }
        }
    }

    private fun updateNoReplyUnread() {
        RoomTool2.instance().queryRemoteNoReplyUnread { noReplyUnread ->
            mAdapter?.let {
                val msgChatBeens: List<MsgChatBean?> =
                    it.data.filter { bean -> bean.getPayLoadType() == "USER_NO_REPLY" }
                if (msgChatBeens.isNotEmpty()) {
                    for (chatBean in msgChatBeens) {
                        chatBean!!.unReadCount = noReplyUnread
                    }
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    // 新手引导第2步：定位第一条用户会话
    private fun showTipsStep2() {
        val adapter: MsgAdapter = mAdapter ?: return
        val position = adapter.data.indexOfFirst {
            it.uid > 0 && it.uid != 10000L
        }
        if (position < 0) {
            return
        }
        val headerLayoutCount = adapter.headerLayoutCount
        LogUtils2.d("MsgAll-LayoutManager", "showTipsStep2 position：${position + headerLayoutCount}")

        var viewHolderForAdapterPosition =
            mViewBinding?.listRecycler?.findViewHolderForAdapterPosition(position + headerLayoutCount)
        if (viewHolderForAdapterPosition == null) {
            return
        }
        // 定位
        val location = IntArray(2)
        viewHolderForAdapterPosition.itemView.getLocationInWindow(location)
        if (mShowStep2 && mItemLastY == location[1]) {
            // 重复
            return
        }
        mItemLastY = location[1]
        LogUtils2.d(
            "MsgAll-LayoutManager",
            "Location：" + location[0] + " x " + location[1]
        )
        if (mNewerTipsDialog != null && mNewerTipsDialog!!.isShowing && mNewerTipsDialog!!.getWindow() != null && mNewerTipsDialog!!.getWindow()!!.getDecorView() != null && mNewerTipsDialog!!.getWindow()!!.getDecorView().isAttachedToWindow()) {
            // 刷新
            mNewerTipsDialog!!.refreshStep2(location)
        } else {
            mShowStep2 = true
            // 展示
            if (mNewerTipsDialog != null) {
                mNewerTipsDialog!!.dismiss()
            }
            mNewerTipsDialog = NewerTipsDialog(mContext, 2, location)
            mNewerTipsDialog!!.show()
            mNewerTipsDialog!!.setOnCallBack(OnCallBack<Boolean> { isNext ->
                if (isNext) {
                    val msgChatBean: MsgChatBean? = adapter.data.find {
                        it.payLoadType != "NOTICE"
                                && it.payLoadType != "USER_VISIT"
                                && it.payLoadType != "USER_NO_REPLY"
                                && it.userBean?.userId != AppUserManager.getInstance()
                            .getMyUid() && it.userBean?.userId != 10000L
                                && it.userBean?.userId != -1L
                    }
                    MsgChatActivity.openActivity(
                        mContext as Activity,
                        3,
                        msgChatBean?.userBean,
                    )
                }
            })
            // 关闭
            mNewerTipsDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
                LogUtils2.d("MsgAll-LayoutManager", "NewerTipsDialog：setOnDismissListener")
                mNewerTipsDialog = null
                mLayoutManager?.setCallback(null)
            })
        }

    }

    // 新手引导104步：定位未回复会话
    private fun showTipsStep104() {
        if (isFgtHidden) {
            return
        }
        val adapter: MsgAdapter = mAdapter ?: return
        val position = adapter.data.indexOfFirst {
            it.payLoadType == "USER_NO_REPLY"
        }
        if (position < 0) {
            return
        }
        val headerLayoutCount = adapter.headerLayoutCount

        LogUtils2.d("MsgAll-LayoutManager", "showTipsStep104 position：${position + headerLayoutCount}")

        var viewHolderForAdapterPosition =
            mViewBinding?.listRecycler?.findViewHolderForAdapterPosition(position + headerLayoutCount)
        if (viewHolderForAdapterPosition == null) {
            return
        }
        // 定位
        val location = IntArray(2)
        viewHolderForAdapterPosition.itemView.getLocationInWindow(location)
        if (mShowStep104 && mItemLastY == location[1]) {
            // 重复
            return
        }
        mItemLastY = location[1]
        LogUtils2.d(
            "MsgAll-LayoutManager",
            "Location：" + location[0] + " x " + location[1]
        )
        if (mNewerTipsDialog != null && mNewerTipsDialog!!.isShowing && mNewerTipsDialog!!.getWindow() != null && mNewerTipsDialog!!.getWindow()!!.getDecorView() != null && mNewerTipsDialog!!.getWindow()!!.getDecorView().isAttachedToWindow()) {
            // 刷新
            mNewerTipsDialog!!.refreshStep104(location)
        } else {
            mShowStep104 = true
            // 展示
            if (mNewerTipsDialog != null) {
                mNewerTipsDialog!!.dismiss()
            }
            mNewerTipsDialog = NewerTipsDialog(mContext, 104, location)
            mNewerTipsDialog!!.show()
            mNewerTipsDialog!!.setOnCallBack(OnCallBack<Boolean> { isNext ->
                if (isNext) {
                    MsgNoReplyActivity.openActivity(mContext as Activity)
                }
            })
            // 关闭
            mNewerTipsDialog!!.setOnDismissListener(DialogInterface.OnDismissListener {
                LogUtils2.d("MsgAll-LayoutManager", "NewerTipsDialog：setOnDismissListener")
                mNewerTipsDialog = null
                mLayoutManager?.setCallback(null)
            })

            startStep104Job()
        }
    }

    private fun hideNewerTipsDialog() {
        if (mNewerTipsDialog != null && mNewerTipsDialog!!.isShowing && mNewerTipsDialog!!.getWindow() != null && mNewerTipsDialog!!.getWindow()!!.getDecorView() != null && mNewerTipsDialog!!.getWindow()!!.getDecorView().isAttachedToWindow()) {
            mNewerTipsDialog!!.dismiss()
            mNewerTipsDialog = null
        }
    }

    private fun startStep104Job() {
        cancelStep104Job()
        mStep104Job = viewLifecycleOwner.lifecycleScope.launch {
            // 5秒后自动关闭
            delay(5000)
            hideNewerTipsDialog()
        }
    }

    private fun cancelStep104Job() {
        mStep104Job?.cancel()
        mStep104Job = null
    }

    private fun showNewerTipsGirl() {
        if (AppUserManager.getInstance().isGirl) {
            val code: Int = MMKVUtils.decodeIntToUid(
                AppUserManager.getInstance().getMyUid(),
                "code_newer_tips"
            )
            LogUtils2.d("NewerTipsDialog", "MsgAll showNewerTipsGirl step：$code")
            if (code == 102) {
                val newerTips102Dialog: NewerTips102Dialog = NewerTips102Dialog(mContext)
                newerTips102Dialog.show()
            } else {
                showTipsStep104()
            }
        }
    }

    private fun showNewerTipsBoy() {
        if (isFgtHidden) {
            return
        }

        if (AppUserManager.getInstance().isBoy) {
            val code: Int = MMKVUtils.decodeIntToUid(
                AppUserManager.getInstance().getMyUid(),
                "code_newer_tips"
            )
            LogUtils2.d("NewerTipsDialog", "MsgAll showNewerTipsBoy step：$code")
            showTipsStep2()
        }
    }



    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {
        if (requestCode == RequestCode.CODE_UPDATE_ONLINE) {
            finishRefresh()
            if (mAdapter == null) {
                return
            }
            val onlineList = data as? List<UserInfoBean.UserBean.OnlineBean> ?: return
            if (MsgOnlineUtils1.getInstance().updateMultiple(onlineList)) {
                mAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == RequestCode.CODE_STAR_CHALLENGE) {
            finishRefresh()
            val list =
                data as List<StarChallengeBean>
            if (list.isEmpty()) {
                mHeadSystemBinding?.msgStarChallengeBanner?.stopLoop()
                mHeadSystemBinding?.headStarChallengeLayout?.visibility = View.GONE
            } else {
                mHeadSystemBinding?.headStarChallengeLayout?.visibility = View.VISIBLE
                mHeadSystemBinding?.msgStarChallengeBanner?.refreshData(list)
            }
        }
    }

    override fun <K : Any?> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
        finishRefresh()
    }

    override fun <K : Any?> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any?
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    private fun initRecyclerview() {
        disableItemAnimator(mViewBinding?.listRecycler)
        mLayoutManager = ScrollerLinearLayoutManager(
            mContext,
            -1
        )
        val code: Int = MMKVUtils.decodeIntToUid(
            AppUserManager.getInstance().getMyUid(),
            "code_newer_tips"
        )
        if (code > 0 && (code <= 2 || code <= 104)) {
            mLayoutManager?.setCallback(ScrollerLinearLayoutManager.OnCallBack {
                LogUtils2.d("MsgAll-LayoutManager", "onLayoutCompleted")
                showNewerTipsBoy()
                showNewerTipsGirl()
            })
        }
        mViewBinding?.listRecycler?.layoutManager = mLayoutManager
        mViewBinding?.listRecycler?.setHasFixedSize(true)
        val onHeadClickListener: MsgAdapter.OnHeadClickListener = object : MsgAdapter.OnHeadClickListener {
            override fun onSystemHeadClick() {
                this@MsgAllFragment.startActivityKtx(
                    MsgSystemActivity::class.java,
                    null,
                    0,
                    0
                )
            }

            override fun onNoReplyHeadClick() {
                this@MsgAllFragment.startActivityKtx(
                    MsgNoReplyActivity::class.java,
                    null,
                    0,
                    0
                )
            }

            override fun onUserHeadClick(
                adapter: MsgAdapter, item: MsgChatBean,
                livingId: Long,
                userBean: UserInfoBean.UserBean?
            ) {
                val type = item.payLoadType
                if ("NOTICE" == type) {
                    startActivity(MsgSystemActivity::class.java)
                } else if ("USER_NO_REPLY" == type) {
                    startActivity(MsgNoReplyActivity::class.java)
                } else if ("USER_VISIT" == type) {
                    VisitActivity.openActivity(mContext as Activity)
                } else {
                    if (item.userBean != null && item.userBean.userId == AppUserManager.getInstance()
                            .getMyUid()
                    ) {
                        ToastUtils.show("不能给自己发消息")
                        return
                    }
                    if (livingId > 0) {
                        LiveAudienceActivity.openActivity(mContext as Activity, livingId)
                    } else {
                        MsgChatActivity.openActivity(
                            mContext as Activity,
                            3,
                            item.userBean,
                        )
                    }
                }
            }
        }
        mAdapter = MsgAdapter(this, onHeadClickListener)
        mViewBinding?.listRecycler?.adapter = mAdapter
        mAdapter?.setHeaderView(getSystemView())
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter is MsgAdapter) {
                val item = adapter.getItem(position)
                LogUtils2.d(
                    "tag_msg_list",
                    "ItemClick：" + position + "，" + item.userBean?.name
                )

                val type = item.payLoadType
                if ("NOTICE" == type) {
                    startActivity(MsgSystemActivity::class.java)
                } else if ("USER_NO_REPLY" == type) {
                    startActivity(MsgNoReplyActivity::class.java)
                } else if ("USER_VISIT" == type) {
                    VisitActivity.openActivity(mContext as Activity)
                } else {
                    if (item.userBean != null && item.userBean.userId == AppUserManager.getInstance()
                            .getMyUid()
                    ) {
                        ToastUtils.show("不能给自己发消息")
                        return@setOnItemClickListener
                    }
                    MsgChatActivity.openActivity(
                        mContext as Activity,
                        3,
                        item.userBean,
                    )
                }
            }
        }
        mAdapter?.setOnItemLongClickListener { adapter, view, position ->
            if (adapter is MsgAdapter) {
                val item = adapter.getItem(position)
                LogUtils2.d(
                    "tag_msg_list",
                    "ItemLong：" + position + "，" + item.userBean?.name
                )
                val type = item.payLoadType
                if ("NOTICE" == type) {
                    startActivity(MsgSystemActivity::class.java)
                } else if ("USER_NO_REPLY" == type) {
                    startActivity(MsgNoReplyActivity::class.java)
                } else if ("USER_VISIT" == type) {
                    VisitActivity.openActivity(mContext as Activity)
                } else {
                    showPhotoDialog(view, item)
                }
            }


            true
        }

        mViewBinding?.listRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils2.d("Msg-Screen-Position", "RecyclerView IDLE")
                    updateOnline()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                mListOffsetY += dy
                LogUtils2.d("onScrolled-msg1", dy.toString() + " -> " + mListOffsetY)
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

        mViewBinding?.listSmartRefresh?.setOnRefreshListener {
            updateOnline()
            // wall view
            getWallList(-1)
            // Start Challenge banner
            if (AppUserManager.getInstance().isAuth()) {
                presenter?.getStarChallengeList()
            }
        }

        // 获取谁看过我
        getLookData()
    }

    private fun finishRefresh() {
        mViewBinding?.listSmartRefresh?.finishRefresh()
    }

    /**
     * 系统消息headerView
     *
     * @return headerView
     */
    private fun getSystemView(): View {
        mHeadSystemBinding = HeadSystemBinding.inflate(layoutInflater)
        mHeadSystemBinding?.clSystem?.setOnClickListener(View.OnClickListener {
            startActivity(MsgSystemActivity::class.java)
        })
        mHeadSystemBinding?.clCustomer?.setOnClickListener(View.OnClickListener {
            WebViewActivity.newIntent(
                mContext as Activity, UrlConfig.HTML_SERVICE_INDEX, 0
            )
        })

        mHeadSystemBinding?.headLookLayout?.setOnClickListener(View.OnClickListener {
            VisitActivity.openActivity(mContext as Activity)
        })

        return mHeadSystemBinding!!.root
    }

    private fun initWallView() {
        mHeadSystemBinding?.wallViewFlipper?.init {
            getWallList(1)
        }
        mHeadSystemBinding?.wallViewFlipper?.setOnClickListener {
            WebViewActivity.newIntent(
                mContext as Activity,
                UrlConfig.HTML_WALL_RANK,
                0L
            )
        }
    }

    private fun getWallList(type: Int) {
        // 0：首次加载（成功后不再请求），1：追加数据，-1：刷新
        if (type == 0 && mWallSuccess) {
            return
        }
        mUserViewModel.getWallListV1(viewLifecycleOwner, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                val bean = data as? List<Nothing>
                if (bean.isNullOrEmpty()) {
                    mHeadSystemBinding?.wallViewFlipper?.visibility = View.GONE
                    return
                }
                if (objects.isNotEmpty()) {
                    val mode = objects[0]
                    if (mode is Int) {
                        if (mode == 0) {
                            mWallSuccess = true
                        }
                        mHeadSystemBinding?.wallViewFlipper?.visibility = View.VISIBLE
                        // 1 追加数据，其他重新设置数据
                        if (mode == 1) {
                            mHeadSystemBinding?.wallViewFlipper?.addData(bean)
                        } else {
                            mHeadSystemBinding?.wallViewFlipper?.setData(bean)
                        }
                    }
                }
            }
        }, type)
    }

    private fun showPhotoDialog(view: View, chatBean: MsgChatBean) {
        val dataList: MutableList<CommBottomBean> = ArrayList()
        val top = CommBottomBean(1, if (chatBean.isTop) "取消置顶" else "置顶聊天")
        top.setTextColor(ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_text))
        val del = CommBottomBean(2, "删除聊天")
        del.setTextColor(ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_text))
        val delBatch = CommBottomBean(3, "批量删除")
        delBatch.setTextColor(ContextCompat.getColor(mContext, com.fenlenia.comm.R.color.color_text))
        dataList.add(top)
        dataList.add(del)
        dataList.add(delBatch)
        if (commSelectPop != null) {
            commSelectPop!!.dismiss()
        }
        commSelectPop = CommSelectPop(mContext as Activity)
        val location = IntArray(2)
        view.getLocationInWindow(location)
        if (location[1] > ScreenUtils.getScreenHeight() - SizeUtils.dp2px(200f)) {
            commSelectPop?.showAsDropDown(
                view,
                view.width / 2,
                SizeUtils.dp2px(-150f) + view.height / -2,
                Gravity.CENTER
            )
        } else {
            commSelectPop?.showAsDropDown(
                view, view.width / 2,
                view.height / -2, Gravity.CENTER
            )
        }
        commSelectPop?.setData(100f, dataList) { adapter, select, position ->
            commSelectPop?.dismiss()
            val type = dataList[position].type
            if (type == 1) {
                RoomTool2.instance().updateTop(chatBean.getUid(), !chatBean.isTop)
            } else if (type == 2) {
                showCommDialog(chatBean)
            } else if (type == 3) {
                DeleteMsgActivity.openActivity(mContext as Activity)
            }
        }
    }

    private fun showCommDialog(chatBean: MsgChatBean) {
        if (mCommDialog == null) {
            mCommDialog = CommDialog(mContext)
        }
        mCommDialog?.let {
            it.show()
            it.setOnDialogListener(object : OnDialogListener() {
                override fun onConfirm(dialog: AppCompatDialog?, vararg details: String?): Boolean {
                    RoomTool2.instance().deleteChat(chatBean.getUid())
                    return true
                }
            })
            it.setDialogContent("是否删除该聊天的消息记录？")
        }
    }

    private fun getLookData() {
        val lookNoRead = MMKVUtils.decodeIntToUid(
            AppUserManager.getInstance().getMyUid(),
            "mmkv_msg_visit_unread",
        )
        LogUtils2.d("==visit==", "lookData谁看过我未读数：$lookNoRead")
        getVisit1List(lookNoRead)
    }

    private fun getVisit1List(count: Int) {
        mUserViewModel.getVisit1List(
            viewLifecycleOwner,
            AppUserManager.getInstance().getMyUid(),
            0,
            "MSG_LIST",
            object : ResultCallBack() {
                override fun <T : Any?, K : Any?> onSuccess(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onSuccess(type, code, message, data, errData, *objects)
                    if (mVisitList == null) {
                        mVisitList = ArrayList()
                    } else {
                        mVisitList?.clear()
                    }

                    val bean = data as? VisitListBean
                    AppUserManager.getInstance().saveVipInfo(bean?.vipInfo)
                    if (bean == null || bean.visitInfoList.isNullOrEmpty()) {
                        return
                    }
                    mHeadSystemBinding?.headLookLayout?.visibility = View.VISIBLE
                    mVisitList?.addAll(bean.visitInfoList!!)
                    // List banner
                    initVisitBanner()
                    mHeadSystemBinding?.msgLookContent?.text =
                        if (!AppUserManager.getInstance().isVip) "快来看看有多少人对你感兴趣~" else "有人被你吸引，快看看TA们是谁吧~"
                    mHeadSystemBinding?.msgLookTime?.text =
                        TimeAgoUtils.getFormatTime(bean.visitInfoList!![0].getValue())
                    mHeadSystemBinding?.msgLookBadge?.setBadgeNumber(count)
                }

                override fun <T : Any?, K : Any?> onFailed(
                    type: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K,
                    vararg objects: Any?
                ) {
                    super.onFailed(type, code, message, data, errData, *objects)
                    if (mVisitList == null) {
                        mVisitList = ArrayList()
                    } else {
                        mVisitList?.clear()
                    }
                }
            })
    }

    private fun initVisitBanner() {
        if (mVisitList != null && mVisitList!!.size > 0) {
            val bannersBeanList = ArrayList<BannersBean>()
            var showCount = if (AppUserManager.getInstance().isVip) 3 else 1
            showCount = showCount.coerceAtMost(mVisitList!!.size)
            for (i in 0 until showCount) {
                val bean = mVisitList!![i]
                val bannersBean = BannersBean()
                bannersBean.setImage(bean.getHead())
                bannersBeanList.add(bannersBean)
            }
            mHeadSystemBinding?.homeSmallBanner?.setLifecycle(mContext)
            mHeadSystemBinding?.homeSmallBanner?.setBannerData(
                mContext,
                bannersBeanList,
                null
            )
        }
    }

    private fun initBanner() {
        mHeadSystemBinding?.msgStarChallengeBanner
            ?.registerLifecycleObserver(lifecycle)
            ?.setAdapter(StarChallengeAdapter())
            ?.setCanLoop(true)?.setAutoPlay(true)
            ?.setInterval(3000)
            ?.setScrollDuration(500)
            ?.setPageStyle(0)
            ?.setOrientation(1)
            ?.setUserInputEnabled(false)
            ?.showIndicatorWhenOneItem(false)
            ?.stopLoopWhenDetachedFromWindow(true)
            ?.setIndicatorVisibility(View.INVISIBLE)
            ?.setOnPageClickListener { _, _ ->
                WebViewActivity.newIntent(
                    mContext as Activity,
                    UrlConfig.HTML_STAR_CHALLENGE,
                    0
                )
            }
            ?.create()
    }

    private var mListOffsetY = 0
    private var mShowBackTop = false

    // 将当前屏幕附近的用户id提交，刷新在线状态
    private fun updateOnline() {
        try {
            val layoutManager = mViewBinding?.listRecycler?.layoutManager
            if (layoutManager is LinearLayoutManager) {
                val onlineAdapter = mAdapter ?: return
                val headerLayoutCount = onlineAdapter.headerLayoutCount
                val firstPosition: Int =
                    layoutManager.findFirstVisibleItemPosition() - headerLayoutCount
                val lastPosition: Int =
                    layoutManager.findLastVisibleItemPosition() - headerLayoutCount
                LogUtils2.d(
                    "Msg-Screen-Position",
                    "firstPosition：" + firstPosition + " - lastPosition：" + lastPosition
                )
                val firstShow: Int = (firstPosition - 10).coerceAtLeast(0)
                val lastShow: Int = (lastPosition + 10).coerceAtMost(onlineAdapter.data.size - 1)
                val refreshList: Iterable<Int> =
                    if (firstShow > lastShow) emptyList() else IntRange(firstShow, lastShow)
                LogUtils2.d("Msg-Screen-Position", "refreshList：" + refreshList)
                if (AppUtils.isDebug()) {
                    val refreshDataList =
                        refreshList.mapNotNull { index -> onlineAdapter.getItemOrNull(index) }

                    val refreshUserList = refreshDataList.associateBy({ it.uid }, { it.userBean })

                    refreshUserList.forEach { (uid, bean) ->
                        LogUtils2.d("Msg-Screen-Position", "user：$uid -> ${bean?.name ?: ""}")
                    }
                }
                val uidList: MutableList<Long> = ArrayList()
                for (index in refreshList) {
                    onlineAdapter.getItemOrNull(index)?.uid?.let {
                        uidList.add(it)
                    }
                }
                LogUtils2.d("Msg-Screen-Position", "uidList：" + uidList)
                presenter?.updateOnline(uidList)
            }
        } catch (e: Exception) {
            LogUtils2.d("Msg-Screen-Position", "Exception：" + e.message)
            finishRefresh()
        }

    }

    /**
     * 通知提示
     */
    private fun showNoticeTips() {
        if (MMKVUtils.decodeAppBoolean("mmkv_show_message_float")) {
            // 通知未开启时显示悬浮提示
            var enabled = false
            mContext?.let {
                enabled = isNotificationEnabled(it)
            }
            updateListPadding(!enabled)
        } else {
            updateListPadding(false)
        }
    }


    /**
     * 底部padding
     */
    fun updateListPadding(show: Boolean) {
        val bottom = SizeUtils.dp2px(if (show) 88f else 10f)
        LogUtils2.d("==MsgListBottom==", "All bottom：$bottom")
        mViewBinding?.listRecycler?.setPadding(0, 0, 0, bottom)
    }

    /**
     * 自动清理无效聊天
     */
    private fun clearInvalidChatBoy() {
        if (MMKVUtils.decodeAppBoolean("mmkv_clear_invalid_chat_auto_time")) {
            LogUtils2.d("==MsgClear==", "自动清理时间间隔无限制")
        } else {
            // 检测时间间隔
            val lastClearTime: Long = MMKVUtils.decodeTimeToUid(
                AppUserManager.getInstance().getMyUid(),
                "code_clear_conversation_time",
            )
            val sinceLastClear = System.currentTimeMillis() - lastClearTime
            if (sinceLastClear < 24 * 60 * 60 * 1000) {
                LogUtils2.d("==MsgClear==", "自动清理时间必须大于1天")
                ToastUtils.debugShow("自动清理时间必须大于1天")
                queryRemoteAll(
                    AppUserManager.getInstance().isBoy
                )
                return
            }
        }

        LogUtils2.d("==MsgClear==", "clear start")
        var clearTime =
            MMKVUtils.decodeAppLong("mmkv_clear_invalid_chat_time", 5 * 24 * 60 * 60 * 1000L)
        var clearIntimacy = MMKVUtils.decodeAppDouble("mmkv_clear_invalid_chat_intimacy")

        val msgTime = System.currentTimeMillis() - clearTime

        LogUtils2.d("==MsgClear==", "clear msgTime：$msgTime clearTime：${clearTime / 1000 / 60} clearIntimacy：$clearIntimacy")

        showLoadingDialog("正在清理无效消息")
        RoomTool2.instance().clearInvalidChat(msgTime, clearIntimacy) { count, countAll, time ->
            hideLoadingDialog()
            queryRemoteAll(
                AppUserManager.getInstance().isBoy
            )
            if (count > 0) {
                ToastUtils.show("已清理无效消息")
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().getMyUid(), "auto_clear_message",
                    "清理个数：$count - $countAll，耗时：$time"
                )
            }
            // 记录本次清理时间
            MMKVUtils.encodeTimeToUid(
                AppUserManager.getInstance().getMyUid(),
                "code_clear_conversation_time",
                System.currentTimeMillis()
            )
        }
    }

    private fun resetBackTop() {
        mListOffsetY = 0
        mShowBackTop = false
    }

    private fun updateBackTop() {
        LogUtils2.d("tabBackTop-msg1", "show：$mShowBackTop")
        EventBus.getDefault().post(UpdateUIEvent(UpdateUIEvent.TAB_BACK_TOP, mShowBackTop))
    }
}
