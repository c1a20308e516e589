package com.selsano.www.message.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selsano.www.R
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.databinding.FragmentMsgBinding
import com.selsano.www.dialog.pop.ListSortPop
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomHelper
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.tab.MsgOneTab
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.openAppNotificationSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 消息: the Messages tab of the main screen. Its three pages (messages, close friends, calls) carry
 * the unread counts of the local store as badges; the bar offers sorting and reading everything,
 * and a float asks to turn notifications on.
 */
class MsgFragment : BaseTabFragment<FragmentMsgBinding, IBaseView, MsgPresenter>(), IBaseView, View.OnClickListener {

    private var mMsgOneTab: MsgOneTab? = null

    private val mUserViewModel: UserViewModel by viewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMsgBinding =
        FragmentMsgBinding.inflate(inflater, container, false)

    override fun createView(): IBaseView = this

    override fun createPresenter(): MsgPresenter = MsgPresenter(viewLifecycleOwner)

    override fun initClickViews(): Array<View> {
        val binding = mViewBinding
        return arrayOf(binding.msgTabSort, binding.msgTabIgnore, binding.msgNoticeTipsLayout.floatSubmit, binding.msgNoticeTipsLayout.floatClose)
    }

    override fun onStartLoad(isFirst: Boolean) {
        super.onStartLoad(isFirst)
        if (isFirst) {
            addOnClickListener(this)
            setStatusBarHeight()
            mMsgOneTab = MsgOneTab(this, mViewBinding.tabIndicator, mViewBinding.tabViewPager, true)
            mViewBinding.viewHighQuality.init(this, mUserViewModel)
            val dao = RoomHelper.getInstance()
            showBadge(0, dao.remoteChatDaoKtx.queryAllMsgUnread())
            showBadge(1, dao.remoteChatDaoKtx.queryFriendUnread())
            showBadge(2, dao.remoteChatCallDaoKtx.queryCallUnreadFlow())
        }
        showNoticeTips()
    }

    private fun showBadge(index: Int, unread: Flow<Int?>) {
        viewLifecycleOwner.lifecycleScope.launch {
            unread.collect { mMsgOneTab?.mTabAdapter?.updateBadgeNum(index, it ?: 0) }
        }
    }

    /**
     * The float shows while notifications are off, unless it was closed.
     */
    private fun showNoticeTips() {
        val show = MMKVUtils.decodeAppBoolean("mmkv_show_message_float") && !isNotificationEnabled(mContext)
        mViewBinding.msgNoticeTipsLayout.root.visibility = if (show) View.VISIBLE else View.GONE
        mMsgOneTab?.let { tab -> listOf(tab.mTab1, tab.mTab2, tab.mTab3).forEach { it?.updateListPadding(show) } }
    }

    /**
     * Refreshes the page on show.
     */
    fun refresh() {
        when (mMsgOneTab?.getCurrentItem()) {
            0 -> mMsgOneTab?.mTab1?.refresh()
            1 -> mMsgOneTab?.mTab2?.refresh()
            2 -> mMsgOneTab?.mTab3?.refresh()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.msgTabSort -> ListSortPop(mContext).showAsDropDown(v)
            // Reads everything of the page on show: the calls on the call page, else the messages.
            R.id.msg_tab_ignore -> RoomTool2.instance().unreadReset(if (mMsgOneTab?.getCurrentItem() == 2) 2 else 0)
            R.id.floatSubmit -> mContext.openAppNotificationSettings()
            R.id.floatClose -> {
                MMKVUtils.encodeApp("mmkv_show_message_float", false)
                showNoticeTips()
            }
        }
    }

    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?
    ) {
    }

    override fun <K : Any?> onFailed(
        requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?
    ) {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(
        type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?
    ) {
    }
}
