/*
 * Lets the user choose chat conversations and delete them in one batch. RoomTool2 loads the chat
 * list, leaving out NOTICE and USER_NO_REPLY, and it fills DeleteMsgAdapter once. Every loaded
 * item is also recorded in mSelectSet. Row taps, the select-all icon and the DeleteTypePop filter
 * all update mDeleteSet and each bean's isSelect, and updateSelectCount then refreshes the button
 * label and the list. After the CommDialog confirmation, the selected beans are removed from the
 * adapter and both sets, and their uids are passed to RoomTool2.deleteRemoteChatIds.
 */
package com.selsano.www.message.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityDeleteMsgBinding
import com.selsano.www.dialog.pop.DeleteTypePop
import com.selsano.www.listener.OnCallBack
import com.selsano.www.message.adapter.DeleteMsgAdapter
import com.selsano.www.message.entity.MsgChatBean
import com.selsano.www.message.presenter.MsgPresenter
import com.selsano.www.message.room.RoomTool2
import com.selsano.www.message.tools.MsgChatTool
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.SizeUtils
import com.fenlenia.comm.utils.ToastUtils

// 批量删除
class DeleteMsgActivity : BaseAppCompatActivity<ActivityDeleteMsgBinding, IBaseView, MsgPresenter>(), IBaseView, View.OnClickListener {

    /**
     * Beans currently ticked for deletion: this is what the delete button counts and what confirm
     * deletes. Membership depends on MsgChatBean's equals and hashCode.
     */
    private val mDeleteSet: HashSet<MsgChatBean> by lazy {
        HashSet()
    }
    /**
     * Candidate set for the select-all icon. After loading it holds every adapter item; after
     * selectData it holds only the beans the chosen filter matched.
     */
    private val mSelectSet: HashSet<MsgChatBean> by lazy {
        HashSet()
    }
    private var mAdapter: DeleteMsgAdapter? = null

    /**
     * A new popup is created on each tvAll click; this field holds the latest one so other clicks
     * can dismiss it.
     */
    private var mDeletePop: DeleteTypePop? = null
    /**
     * Last filter chosen (0 all, 1 intimacy, 2 date); the select-all icon reuses it.
     */
    private var mDeleteType = 0
    /**
     * Lets the query callback fill the list only once. A later non-empty result is ignored.
     */
    private var mFirstLoad = true

    override fun getViewBinding(): ActivityDeleteMsgBinding? {
        // Inflates the content into the title layout's root and attaches it there.
        return ActivityDeleteMsgBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView? {
        return this
    }

    override fun createPresenter(): MsgPresenter? {
        return MsgPresenter(this)
    }

    /**
     * Uses the base class's click views when the binding is null.
     */
    override fun initClickViews(): Array<View> {
        return mViewBinding?.run {
            arrayOf(
                mTitleBinding.titleRightIcon, tvAll, tvDelete,
                clParent, ivSelect, viewBg
            )
        } ?: super.initClickViews()
    }

    override fun initView() {
        super.initView()

        addOnClickListener(this)

        setTitleName("批量删除会话")
        getTitleBack().visibility = View.GONE
        setTitleRightIcon(R.mipmap.toast_close_gray_nor_24)

        (mViewBinding?.rvList?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        mViewBinding?.rvList?.setHasFixedSize(true)
        mAdapter = DeleteMsgAdapter(this)
        mViewBinding?.rvList?.adapter = mAdapter
        // The bounds check guards against a click on a position that no longer exists after a
        // batch delete.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (adapter is DeleteMsgAdapter && position < adapter.data.size) {
                with(adapter.data[position] as MsgChatBean) {
                    isSelect = !isSelect
                    if (isSelect) {
                        mDeleteSet.add(this)
                    } else {
                        mDeleteSet.remove(this)
                    }
                    // The icon turns on only when the ticked set equals the candidate set and is
                    // non-empty. For example, if all 3 candidates are ticked plus one more bean,
                    // the sizes are 4 and 3, so the icon stays off.
                    mViewBinding?.ivSelect?.isSelected =
                        (mDeleteSet.containsAll(mSelectSet) && mDeleteSet.size == mSelectSet.size && mDeleteSet.size > 0)
                    // Passing the position redraws only this row instead of the whole list.
                    updateSelectCount(position)
                }
            }
        }

        queryRemoteExclude()
    }

    /**
     * On most controls, a tap while the popup is showing only dismisses it; only clParent/viewBg
     * also resets the overlay and tvAll itself.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_right_icon -> {

                // The first tap on the close icon closes the popup; only a tap with no popup open
                // finishes the screen.
                if (mDeletePop?.isShowing == true) {
                    mDeletePop?.dismiss()
                    return
                }

                finish()
            }

            // Tapping the dim overlay or the parent hides the overlay and clears tvAll's
            // highlight.
            R.id.clParent, R.id.viewBg -> {
                mViewBinding?.viewBg?.visibility = View.GONE
                mViewBinding?.tvAll?.isSelected = false

                if (mDeletePop?.isShowing == true) {
                    mDeletePop?.dismiss()
                }
            }

            R.id.ivSelect -> {

                if (mDeletePop?.isShowing == true) {
                    mDeletePop?.dismiss()
                    return
                }

                // Flips the icon first, then acts on the new state. On, it re-applies the last
                // filter; off, it clears every tick.
                val select = mViewBinding?.ivSelect?.isSelected ?: false
                mViewBinding?.ivSelect?.isSelected = !select
                if (mViewBinding?.ivSelect?.isSelected == true) {
                    // 全选
                    selectData(mDeleteType)
                } else {
                    // 取消全选
                    clearSelectData()
                }
            }

            R.id.tvAll -> {

                // Ignored while the popup is open, so a second popup is never stacked.
                if (mDeletePop?.isShowing == true) {
                    return
                }

                mViewBinding?.viewBg?.visibility = View.VISIBLE
                // The popup callback hands back the chosen type; the popup is dismissed before the
                // selection is rebuilt.
                mDeletePop = DeleteTypePop(mContext as Activity, mDeleteType, OnCallBack { t ->
                    mDeletePop?.dismiss()
                    selectData(t)
                })
                // Anchored under the list, shifted 10dp right and pulled 145dp up.
                mDeletePop?.showAsDropDown(mViewBinding?.rvList, SizeUtils.dp2px(10f), SizeUtils.dp2px(-145f))
                mDeletePop?.autoDismissOnPause()
                // However the popup closes, the overlay and tvAll highlight are restored here.
                mDeletePop?.setOnDismissListener {
                    mViewBinding?.viewBg?.visibility = View.GONE
                    mViewBinding?.tvAll?.isSelected = false
                }

                mViewBinding?.tvAll?.isSelected = true
            }

            R.id.tvDelete -> {

                if (mDeletePop?.isShowing == true) {
                    mDeletePop?.dismiss()
                    return
                }

                if (mDeleteSet.size > 0) {
                    val dialog = CommDialog(mContext)
                    dialog.show()
                    dialog.setDialogConfirm("确定")
                    dialog.setDialogCancel("取消")
                    dialog.setDialogContent("批量删除对话会同时删除聊天记录，删除后不可恢复")
                    dialog.setOnDialogListener(object : OnDialogListener() {
                        override fun onConfirm(dialog: AppCompatDialog?, vararg data: String?): Boolean {
                            val chatIds = mutableListOf<Long>()
                            val chatDatas = mutableListOf<MsgChatBean>()
                            // Collects the uids for storage deletion and the beans for adapter
                            // removal in one pass.
                            mDeleteSet.forEach {
                                chatIds.add(it.uid)
                                chatDatas.add(it)
                            }
                            // The removal edits the adapter's backing list directly;
                            // updateSelectCount(-1) below then calls notifyDataSetChanged so the
                            // view catches up.
                            mAdapter?.data?.removeAll(chatDatas.toHashSet())
                            chatDatas.clear()
                            // Deleted beans also leave the candidate set, so later all-selected
                            // checks compare only against rows that remain.
                            mSelectSet.removeAll(mDeleteSet)
                            mDeleteSet.clear()
                            mViewBinding?.ivSelect?.isSelected = false
                            updateSelectCount(-1)
                            // Storage deletion is requested only after the on-screen list is
                            // already updated.
                            RoomTool2.instance().deleteRemoteChatIds(chatIds)
                            return super.onConfirm(dialog, *data)
                        }
                    })
                } else {
                    ToastUtils.show("请勾选所要删除的消息")
                }
            }
        }
    }

    /**
     * Clears ticks but keeps mSelectSet, so re-enabling select-all compares against the same
     * candidates.
     */
    private fun clearSelectData() {
        mAdapter?.let {
            mDeleteSet.clear()
            it.data.forEach { bean ->
                bean.isSelect = false
            }
            updateSelectCount(-1)
        }
    }

    /**
     * Each branch rebuilds both sets from scratch from the adapter's current data and stores the
     * type for the select-all icon.
     */
    private fun selectData(type: Int) {
        mDeleteType = type
        when (type) {

            0 -> {
                // 全部
                mAdapter?.let {
                    mSelectSet.clear()
                    mDeleteSet.clear()
                    it.data.forEach { bean ->
                        bean.isSelect = true
                    }
                    // With every bean ticked, the delete set and the candidate set become the
                    // whole list.
                    mDeleteSet.addAll(it.data)
                    mSelectSet.addAll(mDeleteSet)
                    updateSelectCount(-1)
                }

                mViewBinding?.tvAll?.setText(R.string.type_delete_all)
                // On an empty list nothing is selected, so the icon stays off and the toast below
                // explains why.
                mViewBinding?.ivSelect?.isSelected = (mDeleteSet.size > 0)
                if (mDeleteSet.size <= 0) {
                    ToastUtils.show("所选选项当前列表没有满足条件，请重新选择")
                }
            }

            1 -> {
                // 按亲密值
                mAdapter?.let {
                    mSelectSet.clear()
                    mDeleteSet.clear()
                    it.data.forEach { bean ->
                        if (bean.intimacyValue <= if (AppUtils.isDebug()) {
                                1
                            } else {
                                5
                            }) {
                            bean.isSelect = true
                            mDeleteSet.add(bean)
                        } else {
                            bean.isSelect = false
                            mDeleteSet.remove(bean)
                        }
                    }
                    mSelectSet.addAll(mDeleteSet)
                    updateSelectCount(-1)
                }

                mViewBinding?.tvAll?.setText(R.string.type_delete_intimacy)
                mViewBinding?.ivSelect?.isSelected = (mDeleteSet.size > 0)
                if (mDeleteSet.size <= 0) {
                    ToastUtils.show("所选选项当前列表没有满足条件，请重新选择")
                }
            }

            2 -> {
                // 按日期
                mAdapter?.let {
                    mSelectSet.clear()
                    mDeleteSet.clear()
                    // 10 minutes in debug; otherwise 1000*60*60*24*30 = 2,592,000,000 ms (30
                    // days).
                    val limitMills = if (AppUtils.isDebug()) {
                        1000 * 60 * 10L     // 10分钟
                    } else {
                        1000 * 60 * 60 * 24 * 30L     // 一个月
                    }
                    // msgTime is subtracted from System.currentTimeMillis, so it is read as epoch
                    // milliseconds. A conversation last active 31 days ago exceeds the 30-day
                    // limit and is ticked.
                    it.data.forEach { bean ->
                        if (System.currentTimeMillis() - bean.msgTime > limitMills) {
                            bean.isSelect = true
                            mDeleteSet.add(bean)
                        } else {
                            bean.isSelect = false
                            mDeleteSet.remove(bean)
                        }
                    }
                    mSelectSet.addAll(mDeleteSet)
                    updateSelectCount(-1)
                }

                mViewBinding?.tvAll?.setText(R.string.type_delete_time)
                mViewBinding?.ivSelect?.isSelected = (mDeleteSet.size > 0)
                if (mDeleteSet.size <= 0) {
                    ToastUtils.show("所选选项当前列表没有满足条件，请重新选择")
                }
            }
        }
    }

    /**
     * Label shows the ticked count, e.g. 3 ticked gives "批量删除(3)". A position of -1 or one out of
     * range triggers a full refresh.
     */
    private fun updateSelectCount(position: Int) {
        mViewBinding?.tvDelete?.text = String.format("批量删除(%s)", mDeleteSet.size)
        mAdapter?.let {
            if (position >= 0 && position < it.itemCount) {
                it.notifyItemChanged(position)
            } else {
                it.notifyDataSetChanged()
            }
        }
    }

    // Room bean列表获取
    private fun queryRemoteExclude() {
        // The loading dialog is hidden at the start of the callback, on both the empty and the
        // filled path.
        showLoadingDialog()
        RoomTool2.instance().queryRemoteExclude(lifecycleScope, arrayListOf("NOTICE", "USER_NO_REPLY")) {
            hideLoadingDialog()
            // An empty result clears the list and returns, even after the first load.
            if (it.isEmpty()) {
                mAdapter?.setList(null)
                return@queryRemoteExclude
            }
            if (mFirstLoad) {
                mFirstLoad = false
                val chatList = MsgChatTool.getMsgChatOut(it)
                // Sorts in place by MsgChatBean's natural ordering.
                chatList.sort()

                mAdapter?.let { adapter ->
                    adapter.setList(chatList)
                    // Seeding the candidates with every row means ticking all rows by hand turns
                    // on the select-all icon.
                    mSelectSet.addAll(adapter.data)
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // The exit slides to the bottom, matching the bottom_enter used in openActivity.
        overridePendingTransition(R.anim.bottom_no, R.anim.bottom_exit)
    }

    /**
     * Empties both sets and the adapter's list, and drops the popup so nothing refers back to this
     * screen.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        mDeleteSet.clear()
        mSelectSet.clear()
        mAdapter?.data?.clear()
        mAdapter = null

        if (mDeletePop?.isShowing == true) {
            mDeletePop?.dismiss()
        }
        mDeletePop = null
    }

    /**
     * The view callbacks below have empty bodies, so presenter results reaching this screen change
     * nothing.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {

    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, errData: K?) {

    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String?, message: String?, data: T, errData: K?) {

    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg extra: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg extra: Any?) {
    }

    companion object {

        /**
         * Returns early when AppUtils.isDestroy reports the caller destroyed; otherwise it starts
         * this screen sliding up from the bottom.
         */
        @JvmStatic
        fun openActivity(activity: Activity?) {
            if (AppUtils.isDestroy(activity)) {
                return
            }
            val intent = Intent(activity, DeleteMsgActivity::class.java)
            activity?.startActivity(intent)
            activity?.overridePendingTransition(R.anim.bottom_enter, R.anim.bottom_no)
        }
    }
}
