/*
 * Shows the current user's system notices from the local store in RoomTool2, newest at the bottom,
 * and adds older pages above them when the user scrolls to the top. On start it marks the remote
 * NOTICE unread as read. It may then delete chats older than 180 days, at most once every 7 days
 * per user, with the time kept in MMKV. It then loads page 0 and scrolls to the bottom. Notices
 * that arrive later come through EventBus and are appended. The scroll listener and the
 * querySystemChat callback share the paging state: page number, cursor, has-more and loading
 * flags.
 */
package com.selsano.www.message.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityMsgSystemBinding
import com.selsano.www.databinding.RecyclerEmptySystemBinding
import com.selsano.www.databinding.RecyclerHeadSystemBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.message.adapter.MsgSystemAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.web.PageRouter
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.manager.ScrollerLinearLayoutManager
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils
import com.fenlenia.comm.utils.isBottom
import com.fenlenia.comm.utils.scrollToPosition
import com.fenlenia.comm.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgSystemActivity : BaseAppCompatActivity<ActivityMsgSystemBinding, IBaseView, UserPresenter>(), IBaseView {

    companion object {
        private const val TAG = "MsgSystemActivity"
        /**
         * Set true in onResume and false in onPause, so code outside the activity can tell whether
         * this page is in the foreground.
         */
        var mPageShow = false
    }

    private val mLayoutManager by lazy { ScrollerLinearLayoutManager(this, RecyclerView.VERTICAL) }
    private val mAdapter by lazy {
        // type 1: whole item clicked, type 3: a child view of the item clicked
        MsgSystemAdapter(this) { adapter, view: View, type: Int, position: Int ->
            when (type) {
                // Only the item_system_btn child navigates; clicks on any other child view of the
                // item are ignored.
                3 -> {
                    if (view.id == R.id.item_system_btn) {
                        val item = adapter.getItem(position)
                        // If the item is missing, a null URL and uid 0 are passed to PageRouter.
                        PageRouter.jump(this@MsgSystemActivity, item?.systemBean?.systemUrl, item?.uid ?: 0L)
                    }
                }
                1 -> {
                    val item = adapter.getItem(position)
                    PageRouter.jump(this@MsgSystemActivity, item?.systemBean?.systemUrl, item?.uid ?: 0L)
                }
            }
        }
    }

    /**
     * Inflated against listRecycler without attaching, so the views get RecyclerView layout params
     * and the adapter decides where they are placed.
     */
    private val mEmptyBinding by lazy { RecyclerEmptySystemBinding.inflate(layoutInflater, mViewBinding?.listRecycler, false) }
    private val mHeaderBinding by lazy { RecyclerHeadSystemBinding.inflate(layoutInflater, mViewBinding?.listRecycler, false) }

    /**
     * Lets onResume skip the unread update on the first resume, since initView already made it;
     * the update runs again only when returning after a pause.
     */
    private var mPause = false
    private var mHasMore = false
    private var mLoading = false
    private var mPageNum = 0
    /**
     * mLastId and mLastTime are the cursor handed back by RoomTool2 and passed to the next page
     * query.
     */
    private var mLastId = 0
    private var mLastTime = 0L

    override fun getViewBinding(): ActivityMsgSystemBinding = ActivityMsgSystemBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    override fun initView() {
        super.initView()
        setTitleName("系统消息")

        // Paired with the unregister in onDestroyed; without it the activity would stay reachable
        // from EventBus after destruction.
        EventBus.getDefault().register(this)
        AnalysisHelper.onPageEvent(AnalysisEvent.M_WHO_VIEWD_ME_PAGE)

        RoomTool2.instance().updateRemoteUnread("NOTICE")

        initRecyclerView()
        handleExpireChat()
    }

    override fun onResume() {
        super.onResume()
        mPageShow = true
        if (mPause) {
            mPause = false
            RoomTool2.instance().updateRemoteUnread("NOTICE")
        }
    }

    override fun onPause() {
        super.onPause()
        mPageShow = false
        mPause = true
    }

    override fun onDestroyed() {
        super.onDestroyed()

        EventBus.getDefault().unregister(this)

        mViewBinding?.listRecycler?.clearOnScrollListeners()
    }

    // 系统消息发生改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.getEventCode() == UpdateUIEvent.ADD_NOTICE) {
            val chatBean = event.getData() as? MsgChatBean ?: return
            // Checked before addData, so the new row cannot change whether the user counted as
            // being at the bottom.
            val isBottom = mViewBinding?.listRecycler?.isBottom() == true
            mAdapter.addData(chatBean)
            LogUtils.debug(TAG, "isBottom：$isBottom")
            // A user reading older notices higher up is not pulled down by a new arrival.
            if (isBottom) {
                scrollToBottom()
            }
        }
    }

    /**
     * Loads an older page when scrolling stops with the first row visible; for an empty list
     * findFirstVisibleItemPosition returns a negative value and nothing loads.
     */
    private val mScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (mLoading) {
                        LogUtils.debug(TAG, "onScrollStateChanged：正在加载中")
                        return
                    }
                    if (!mHasMore) {
                        LogUtils.debug(TAG, "onScrollStateChanged：没有更多数据")
                        return
                    }
                    val position = mLayoutManager.findFirstVisibleItemPosition()
                    LogUtils.debug(TAG, "onScrollStateChanged：position：$position")
                    if (position < 0) {
                        return
                    }
                    if (position == 0) {
                        loadMoreData()
                    }
                }
            }
        }
    }

    /**
     * 初始化 recyclerView
     */
    private fun initRecyclerView() {
        mViewBinding?.listRecycler?.layoutManager = mLayoutManager
        mViewBinding?.listRecycler?.adapter = mAdapter
        mViewBinding?.listRecycler?.addOnScrollListener(mScrollListener)
    }

    private fun scrollToBottom() {
        // The target is the last adapter position, so it includes any header counted in itemCount.
        scrollToPosition(mViewBinding?.listRecycler, mAdapter.itemCount - 1)
    }

    /**
     * 恢复外部系统内容
     */
    private fun resetExternalSystem() {
        // When the page finds no notices, the summary text shown outside this page is reset.
        val content = "暂无新消息"
        RoomTool2.instance().updateContentBySystem(content)
    }

    /**
     * 查询全部系统消息
     */
    private fun querySystemAll() {
        RoomTool2.instance().querySystemAll(lifecycleScope) {
            hideLoadingDialog()
        }
    }

    /**
     * 处理过期的聊天
     */
    private fun handleExpireChat() {
        // The dialog is hidden in the querySystemChat callback, whether the clear runs or not.
        showLoadingDialog()
        val prefix = AppUserManager.getInstance().getMyUid()
        val key = "mmkv_clear_system_chat_time"
        val decodeTime = MMKVUtils.decodeTimeToUid(prefix, key)
        val time = System.currentTimeMillis() - decodeTime
        // The 7-day window is 604,800,000 ms; if the last clear was 3 days ago, the clear is
        // skipped and only page 0 loads.
        if (time < 7 * 24 * 60 * 60 * 1000L) {
            LogUtils.debug(TAG, "自动清理时间必须大于7天")
            querySystemSize()
            querySystemChat(true)
            return
        }
        // Cutoff is now minus 15,552,000,000 ms (180 days); older chats are removed.
        val default = System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L
        RoomTool2.instance().clearExpireChat(default) {
            // The time is stored only after the clear finishes, so an interrupted clear is retried
            // on the next visit.
            MMKVUtils.encodeTimeToUid(AppUserManager.getInstance().getMyUid(), key, System.currentTimeMillis())
            querySystemSize()
            querySystemChat(true)
        }
    }

    private fun querySystemSize() {
    }

    /**
     * 处理系统消息分页数据
     */
    private fun querySystemChat(bottom: Boolean) {
        // Blocks the scroll listener from starting a second page load until the callback clears
        // the flag.
        mLoading = true
        RoomTool2.instance().querySystemChat(mPageNum, mLastId, mLastTime) { success, lastId, lastTime, chatList ->
            hideLoadingDialog()
            mLoading = false
            if (success) {
                mLastId = lastId
                mLastTime = lastTime
                // A page smaller than 20 rows is taken as the last one; for example, 12 rows sets
                // mHasMore false and removes the header.
                mHasMore = chatList.size >= 20
                if (!mHasMore) {
                    mAdapter.setHeaderView(null)
                }
                val list = MsgChatTool.getMsgChatSystem(chatList)
                // Page 0 replaces the list; later pages hold older notices and are inserted at
                // index 0 so the order stays oldest at the top.
                if (mPageNum == 0) {
                    mAdapter.setData(list)
                    if (list.isEmpty()) {
                        // With no notices, the empty view is shown.
                        mAdapter.setEmptyView(mEmptyBinding.root)
                        resetExternalSystem()
                    } else {
                        if (mHasMore) {
                            mAdapter.setHeaderView(mHeaderBinding.root)
                        }
                    }
                } else {
                    mAdapter.addData(0, list)
                }
                // Only the first load passes true; older pages keep the current scroll position.
                if (bottom) {
                    scrollToBottom()
                }
            } else {
                ToastUtils.show("数据加载失败!")
            }
        }
    }

    /**
     * 加载更多数据
     */
    private fun loadMoreData() {
        // The page number is advanced before the query, so the callback sees mPageNum > 0 and
        // prepends the results.
        mPageNum ++
        querySystemChat(false)
    }

    /**
     * The presenter callbacks from IBaseView are not used by this page and do nothing.
     */
    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) { }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K) { }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K, vararg objects: Any?) { }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K) { }

    override fun showLoading(loading: Boolean) { }

    override fun hideLoading() { }

}
