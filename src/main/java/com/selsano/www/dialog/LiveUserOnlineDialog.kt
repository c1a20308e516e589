/*
 * Shows a bottom sheet that lists the online viewers of one live room, with paging through
 * pull-to-refresh and load-more. setData stores the live id, clears the list and calls
 * autoRefresh, which goes through onRefresh to reset mPage to 0 and request that page from
 * LiveViewModel. mPage is shared between request and response: the callback reads it to choose
 * between replacing and appending rows and between finishing a refresh and finishing a load-more.
 * mAdapter is null until initView runs, so setData called earlier clears nothing. Taps on a row
 * are passed to the OnItemClickListener with that row's user.
 */
package com.selsano.www.dialog

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.LiveViewModel
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.DialogLiveUserOnlineBinding
import com.selsano.www.dialog.adapter.LiveUserOnlinePupAdapter
import com.selsano.www.live.bean.LiveUserOnlineBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.config.BaseDialogConfig
import com.fenlenia.comm.dialog.BaseAppCompatDialog
import com.fenlenia.comm.listener.OnDialogListener

class LiveUserOnlineDialog(private val mActivity: FragmentActivity) : BaseAppCompatDialog<DialogLiveUserOnlineBinding>(mActivity) {
    private var mPage = 0
    private var mLiveViewModel: LiveViewModel? = null
    private var mAdapter: LiveUserOnlinePupAdapter? = null
    private var mLiveId: Long = 0
    private var mOnItemClickListener: OnItemClickListener? = null
    fun setOnDialogListener(onDialogListener: OnDialogListener?) {
        mOnDialogListener = onDialogListener
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun getViewBinding(): DialogLiveUserOnlineBinding {
        return DialogLiveUserOnlineBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val baseDialogConfig = BaseDialogConfig.getInstance()
        // A width of 0 with a width ratio of 1 and a height ratio of 0.65 gives a full-width sheet
        // that is 65% as tall as the window, anchored at the bottom.
        baseDialogConfig.width = 0
        baseDialogConfig.widthRatio = 1f
        baseDialogConfig.heightRatio = 0.65f
        baseDialogConfig.gravity = Gravity.BOTTOM
        // The view model is scoped to the host activity, so it is the same LiveViewModel instance
        // that other code using this activity gets.
        mLiveViewModel =  ViewModelProvider(mActivity)[LiveViewModel::class.java]
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mViewBinding?.dialogUserList?.setHasFixedSize(true)
        mAdapter = LiveUserOnlinePupAdapter()
        mViewBinding?.dialogUserList?.adapter = mAdapter
        mAdapter?.setOnItemClickListener { _, view, position ->
            val data: MutableList<UserInfoBean.UserBean> = mAdapter?.data ?: return@setOnItemClickListener
            val userBean: UserInfoBean.UserBean? = data[position]
            if (userBean != null) {
                mOnItemClickListener?.onItemClick(view, userBean)
            }
        }
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                getOnlineUserList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request and rolled back on failure, so a failed
                // load-more retries that page on the next attempt.
                mPage++
                getOnlineUserList()
            }
        })
    }

    /**
     * A page of 0 means the request came from a refresh, and any other page means it came from a
     * load-more. The third argument means no more data, so the flag is inverted. The 0 is the
     * delay before the refresh or load-more finishes.
     */
    private fun finishRefresh(isSuccess: Boolean, isHasMoreData: Boolean) {
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, isSuccess, !isHasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, isSuccess, !isHasMoreData)
        }
    }

    fun setData(liveId: Long) {
        mLiveId = liveId
        mViewBinding?.dialogTitle?.setText("在线观众（0人）")
        mAdapter?.setList(null)
        mViewBinding?.listSmartRefresh?.autoRefresh()
    }

    private fun getOnlineUserList() {
        // Each request uses the current mPage and mLiveId. Calling it before setData sends a live
        // id of 0.
        mLiveViewModel?.liveOnlineUserList(mActivity, mPage, mLiveId, "detail", object : ResultCallBack() {
            override fun <T : Any, K> onSuccess(requestCode: Int, requestType: Int, position: Int, successCode: String?, message: String?, data: T?, errData: K?) {
                super.onSuccess(requestCode, requestType, position, successCode, message, data, errData)
                val userList = data as? LiveUserOnlineBean
                var isHasMoreData = false
                // A page with 20 or more visitors counts as possibly followed by more. For
                // example, 20 rows keep load-more enabled, while 12 rows or a missing list mark
                // the end of the data.
                if (userList?.visitList?.size ?: 0 >= 20) {
                    isHasMoreData = true
                }
                finishRefresh(true, isHasMoreData)
                // The viewer count comes from onLineNum, not from the number of rows loaded, and
                // falls back to 0 when it is absent.
                mViewBinding?.dialogTitle?.setText(String.format("在线观众（%s人）", userList?.onLineNum ?: 0))
                if (mPage == 0) {
                    mAdapter?.setList(userList?.visitList)
                } else {
                    // A load-more response that carries no visitList adds nothing, like the page-0
                    // path which accepts null.
                    userList?.visitList?.let { mAdapter?.addData(it) }
                }
            }

            override fun <T : Any, K> onFailed(requestCode: Int, requestType: Int, position: Int, errCode: String?, errMsg: String?, data: T?, errData: K?) {
                super.onFailed(requestCode, requestType, position, errCode, errMsg, data, errData)
                // A failure is reported with more data still available, so the footer keeps
                // allowing another load-more attempt.
                finishRefresh(false, true)
                if (mPage > 0) {
                    mPage--
                }
            }
        })
    }

    /**
     * Receives the tapped row's view and the non-null user it shows.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, userBean: UserInfoBean.UserBean)
    }
}
