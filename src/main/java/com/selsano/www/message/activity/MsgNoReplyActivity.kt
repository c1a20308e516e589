/*
 * Shows a list of chats that have had no reply, with some rows marked by a randomly chosen hint
 * text. On start the activity may first clear stale chats through RoomTool2, at most once a day
 * unless a stored flag lifts that limit, and then always loads the list. The first load picks
 * random rows to carry a hint. Later loads reapply those saved hints by user id. Users whose hint
 * row was tapped are kept in mUidList so that no later load gives them a hint again.
 */
package com.selsano.www.message.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.ActivityMsgNoReplyBinding
import com.selsano.www.databinding.RecyclerEmptySystemBinding
import com.selsano.www.live.activity.LiveAudienceActivity
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.TestManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.startActivityKtx
import kotlin.math.roundToInt
import kotlin.random.Random

class MsgNoReplyActivity : BaseAppCompatActivity<ActivityMsgNoReplyBinding, IBaseView, UserPresenter>(),
    IBaseView {
    companion object {
        private const val TAG = "MsgNoReplyActivity"

        /**
         * Does nothing when AppUtils reports the caller as destroyed, so no Intent is built for a
         * dead activity.
         */
        fun openActivity(activity: Activity?) {
            if (AppUtils.isDestroy(activity)) return
            val intent = Intent(activity, MsgNoReplyActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMsgNoReplyBinding {
        // Inflates the content into the title layout's root with attachToRoot true, so this screen
        // sits under the shared title bar.
        return ActivityMsgNoReplyBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initView() {
        super.initView()
        LogUtils.debug(TAG, "mRandomTextRatio：${mRandomTextRatio}")
        // Only non-boy users see this page; for others the activity finishes before the list or
        // any clearing is set up.
        if (AppUserManager.getInstance().isBoy) {
            finish()
            return
        }
        setTitleName("未回复消息")

        AnalysisHelper.onPageEvent(AnalysisEvent.M_WHO_VIEWD_ME_PAGE)
        // The adapter is attached before clearInvalidChat runs, because every path through
        // clearing ends in queryRemoteNoReply, which fills this adapter.
        initRecyclerView()
        //页面加载时，检查是否需要自动清理无效消息
        clearInvalidChat()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        mViewBinding?.rvList?.setHasFixedSize(true)
        mViewBinding?.rvList?.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter is MsgAdapter) {
                adapter.getItem(position)?.let { itemTmp ->
                    val uid = if (itemTmp.userBean != null) itemTmp.userBean!!.userId else 0L
                    // The flag is true when the row has no hint, so the block below runs only for
                    // rows that show one.
                    val isNoReply = itemTmp.getNoReplyText().isNullOrBlank()
                    if (!isNoReply) {
                        if (uid > 0 && !mUidList.contains(uid)) {
                            // Recording the uid keeps later loads from putting a hint on this user
                            // again; the check avoids duplicate entries.
                            mUidList.add(uid)
                        }
                        itemTmp.setNoReplyText(null)
                        mAdapter?.notifyDataSetChanged()
                    }
                    LogUtils.debug("no_reply_click", "ItemClick：${position}，$uid，${itemTmp.userBean?.name}")
                    // The hint is cleared before this check, so tapping your own row still removes
                    // its hint even though no chat opens.
                    if (uid == AppUserManager.getInstance().myUid) {
                        ToastUtils.show("不能给自己发消息")
                        return@setOnItemClickListener
                    }
                    MsgChatActivity.openActivity(mContext as Activity, 3, itemTmp.userBean)
                }
            }
        }
    }

    /**
     * 清理无效消息
     */
    private fun clearInvalidChat() {
        // A true flag skips the one-day limit, and clearing runs on every visit.
        val isAutoClear = MMKVUtils.decodeAppBoolean("mmkv_clear_invalid_chat_auto_time")
        if (isAutoClear) {
            LogUtils.debug("==MsgClear==", "自动清理时间间隔无限制")
        } else {
            //设置自动清理时间间隔在一天以上
            val uid = AppUserManager.getInstance().myUid
            // The last clear time is stored per user id, so each account on the device keeps its
            // own limit.
            val lastClearTime = MMKVUtils.decodeTimeToUid(uid, "code_clear_conversation_time")
            val curTime = System.currentTimeMillis()
            // 1000*60*60*24 is 86,400,000 ms, one day, which still fits in Int; a clear done 20
            // hours ago gives a smaller gap, so the list loads without clearing.
            if (curTime - lastClearTime < (1000 * 60 * 60 * 24)) {
                LogUtils.debug("==MsgClear==", "自动清理时间必须大于1天")
                ToastUtils.debugShow("自动清理时间必须大于1天")

                //不清理无效消息，直接进行数据查询
                queryRemoteNoReply()

                return
            }
        }

        //开始清理无效消息
        LogUtils.debug("==MsgClear==", "clear start")
        // The default keep window is 172,800,000 ms (48 hours); msgTime becomes the cutoff, for
        // example now minus 48 hours.
        val clearTime = MMKVUtils.decodeAppLong("mmkv_clear_invalid_chat_time", 172800000L)
        val clearIntimacy = MMKVUtils.decodeAppDouble("mmkv_clear_invalid_chat_intimacy")
        val msgTime: Long = System.currentTimeMillis() - clearTime
        LogUtils.debug("==MsgClear==", "clear msgTime：$msgTime clearTime：${clearTime / (1000 * 60)} clearIntimacy：${clearIntimacy}")
        showLoadingDialog("正在清理无效消息")
        RoomTool2.instance().clearInvalidChatGirl(
            msgTime,
            clearIntimacy
        ) { clearNum: Int, clearRemoteResult: Int, outlayType: String ->

            hideLoadingDialog()

            //无论清理是否成功，都需要重新查询数据
            queryRemoteNoReply()

            // The toast and the analytics event fire only when at least one chat was removed, but
            // the clear time below is written even when nothing was cleared.
            if (clearNum > 0) {
                ToastUtils.show("已清理无效消息")
                AnalysisHelper.onExceptionEvent(
                    AppUserManager.getInstance().myUid, "auto_clear_message",
                    "清理个数：$clearNum - $clearRemoteResult，耗时：${outlayType}"
                )
            }

            //记录自动清理时间到本地
            val uid = AppUserManager.getInstance().myUid
            // The time is saved only inside the callback, so a clear that never calls back leaves
            // the next visit free to try again.
            MMKVUtils.encodeTimeToUid(uid, "code_clear_conversation_time", System.currentTimeMillis())
        }
    }

    /**
     * Built lazily on first access, which happens in initRecyclerView. The listener sends the
     * no-reply and system header taps to their screens.
     */
    private val mAdapter: MsgAdapter by lazy {
        MsgAdapter(
            this,
            1,
            object : MsgAdapter.OnHeadClickListener {
                override fun onNoReplyHeadClick() {
                    this@MsgNoReplyActivity.startActivityKtx(MsgNoReplyActivity::class.java)
                }

                override fun onSystemHeadClick() {
                    this@MsgNoReplyActivity.startActivityKtx(MsgSystemActivity::class.java)
                }

                override fun onUserHeadClick(
                    adapter: MsgAdapter,
                    item: MsgChatBean,
                    livingId: Long,
                    userBean: UserInfoBean.UserBean?
                ) {
                    // Does the same hint clearing and uid recording as a row tap, so a head tap
                    // also counts as reading the hint.
                    val uid = if (item.userBean != null) item.userBean!!.userId else 0L
                    val isNoRead = item.getNoReplyText().isNullOrBlank()
                    if (!isNoRead) {
                        if (uid > 0 && !mUidList.contains(uid)) {
                            mUidList.add(uid)
                        }
                        item.setNoReplyText(null)
                        adapter.notifyDataSetChanged()
                    }

                    //跳转
                    if (livingId > 0) {
                        LiveAudienceActivity.openActivity(this@MsgNoReplyActivity, livingId)
                    } else {
                        MsgChatActivity.openActivity(
                            this@MsgNoReplyActivity,
                            3,
                            userBean
                        )
                    }
                }
            })
    }

    /**
     * Random hints are drawn only while this is true; it turns false on the first non-empty
     * result.
     */
    private var mFirstLoad = true
    /**
     * Lazily inflated the first time the list comes back empty.
     */
    private val mEmptyBinding: RecyclerEmptySystemBinding by lazy {
        RecyclerEmptySystemBinding.inflate(layoutInflater, mViewBinding?.rvList, false)
    }

    /**
     * Each call replaces the whole adapter list with fresh data; hint state survives only through
     * mNoReplyList and mUidList.
     */
    private fun queryRemoteNoReply() {
        showLoadingDialog()
        RoomTool2.instance().queryRemoteNoReply(
            lifecycleScope
        ) { tmpList ->
            hideLoadingDialog()
            // An empty result shows the empty view and clears the list. mFirstLoad stays true, so
            // a later non-empty load still draws hints.
            if (tmpList.isEmpty()) {
                mEmptyBinding.tvEmpty.setText("未回复消息为空")
                mAdapter?.setEmptyView(mEmptyBinding.root)
                mAdapter?.setList(null)
            } else {
                val list = tmpList.toMutableList()
                val msgChatOutList = MsgChatTool.getMsgChatOut(list)

                if (mFirstLoad) {
                    mFirstLoad = false
                    val textSize = mTextList.size
                    val dataSize = list.size
                    // The number of hinted rows is the count times the ratio, rounded; for example
                    // 10 rows × 0.3 = 3 rows, and 4 rows × 0.3 = 1.2 rounds to 1.
                    val randomAmount: Int = (dataSize * mRandomTextRatio).roundToInt()
                    mIndexList.clear()
                    // Draws indices until enough distinct ones are collected; repeats are thrown
                    // away and drawn again.
                    while (mIndexList.size < randomAmount) {
                        val dataIndex = Random.nextInt(dataSize)
                        LogUtils.debug(TAG, "dataIndex：$dataIndex")
                        if (!mIndexList.contains(dataIndex)) {
                            mIndexList.add(dataIndex)
                        }
                    }
                    LogUtils.debug(TAG, "textSize：$textSize")
                    LogUtils.debug(TAG, "mIndexListSize：${mIndexList.size} $mIndexList")
                    for (index in mIndexList) {
                        // Each chosen row gets its own random text, so two rows may show the same
                        // text.
                        val textIndex = Random.nextInt(textSize)
                        LogUtils.debug(TAG, "textIndex：$textIndex")
                        val noReadTxt = mTextList[textIndex]
                        LogUtils.debug(TAG, "index：$index  文案：$noReadTxt")
                        val item = msgChatOutList[index] as MsgChatBean
                        if (item.userBean != null) {
                            // Users who already tapped away a hint are skipped. Their index still
                            // counts toward randomAmount, so fewer rows than planned may get
                            // hints.
                            if (mUidList.contains(item.userBean?.userId)) {
                                LogUtils.debug(TAG, "过滤：${item.userBean?.userId}")
                            } else {
                                item.setNoReplyText(noReadTxt)
                                mNoReplyList.add(item)
                            }
                        }
                    }
                    mAdapter?.setList(msgChatOutList)
                } else {
                    // Later loads draw nothing new. Each row takes the saved hint of the matching
                    // user id in mNoReplyList, unless that user is in mUidList.
                    for (item in msgChatOutList) {
                        for (item2 in mNoReplyList) {
                            if (item.userBean != null && item2.userBean != null && item.userBean!!.userId == item2.userBean!!.userId &&
                                !mUidList.contains(item.userBean?.userId)
                            ) {
                                item.setNoReplyText(item2.getNoReplyText())
                            }
                        }
                    }
                    mAdapter?.setList(msgChatOutList)
                }
            }
        }
    }

    /**
     * Read once when the activity is constructed, with 0.3 as the default ratio.
     */
    private val mRandomTextRatio: Float = TestManager.getInstance().getNoReplyRatio(0.3f)
    private val mTextList: List<String> = listOf(
        "[试着再打个招呼？]",
        "[再试一次，或许ta正等你开口！]",
        "[试试和他联系看看]",
        "[主动聊聊他]",
        "[试试续写缘分]",
        "[再联系，说不定有惊喜]",
        "[下一句可能有惊喜]",
        "[保持信号，接收惊喜]",
        "[聊天进度条需要主动]",
        "[再试一次，开启聊天]",
        "[手别停，续写缘分]",
        "[故事线需要你续写]",
        "[别让对话框冷场]",
        "[故事加载中...]",
        "[别停，故事才刚开始]",
        "[ta可能还在犹豫，再发一句？]",
        "[暂停键在我这失效]",
        "[对话框在等火花]",
        "[文字轨迹正在升温]",
        "[别让灵感流星溜走]",
        "[主动一点，或许会有回应]",
        "[试试再和ta聊聊？]",
        "[缘分聊出来]",
        "[好机会聊出来]",
        "[有个缘分在等你]"
    )
    /**
     * Holds the row positions chosen on the first load and is cleared before each draw.
     */
    private val mIndexList: MutableList<Int> = ArrayList()
    private val mUidList: MutableList<Long> = ArrayList()  //点击已读的用户，不再随机加“未回复”消息
    /**
     * Holds the rows given a hint; later loads copy hint text from these by user id.
     */
    private var mNoReplyList: MutableList<MsgChatBean> = ArrayList()  //全部待回复的用户

    /**
     * The presenter's request results are not used by this screen, so all of the IBaseView
     * callbacks below are empty.
     */
    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T,
        errData: K
    ) {

    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K
    ) {
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) {
    }
}
