/*
 * Shows a paged list of blacklisted users, lets the user switch every row into a delete mode, and
 * sends a removal request after a confirmation dialog. Requests go through UserPresenter, and
 * their results come back to this activity through the IBaseView onSuccess and onFailed callbacks,
 * branched by request code. mPage is shared by the refresh listener, the list callback and
 * finishRefresh: page 0 replaces the list and ends a pull-to-refresh, while higher pages append
 * and end a load-more. mCurrentPosition carries the chosen row from the tap to the later success
 * callback.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentLikeBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.mine.adapter.BlackAdapter
import com.selsano.www.mine.presenter.UserPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.dialog.CommDialog
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.listener.OnDialogListener
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration

/**
 * @description: 黑名单页面
 **/
class BlackListActivity : BaseAppCompatActivity<FragmentLikeBinding, IBaseView, UserPresenter>(),
    IBaseView, View.OnClickListener {

    /**
     * Zero-based page index of the latest list request, where 0 means a full reload.
     */
    private var mPage = 0
    /**
     * Whether rows currently show their delete button, kept in step with the title text.
     */
    private var showDeleteBtn = false
    /**
     * Row whose delete button was tapped last, read when the removal succeeds.
     */
    private var mCurrentPosition = 0
    private var mAdapter: BlackAdapter? = null

    /**
     * The content is inflated into the title layout's root and attached to it.
     */
    override fun getViewBinding(): FragmentLikeBinding =
        FragmentLikeBinding.inflate(layoutInflater, mTitleBinding.root, true)

    override fun createView(): IBaseView = this

    override fun createPresenter(): UserPresenter = UserPresenter(this)

    override fun initClickViews(): Array<View> = arrayOf(mTitleBinding.titleRightText)

    /**
     * The first page is requested only after the adapter exists, because the list callback writes
     * into mAdapter.
     */
    override fun initView() {
        super.initView()
        setTitleName("黑名单")
        setTitleRightText("管理")
        addOnClickListener(this)
        initRecyclerview()
        presenter.getBlackList(mPage)
    }

    /**
     * The loading flag is not read, so every call shows the dialog.
     */
    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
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
            RequestCode.CODE_ADD_BLACK -> {
                mAdapter?.apply {
                    // Removes the row saved when the delete button was tapped, not the row given
                    // by the callback's position argument.
                    remove(this.data[mCurrentPosition])
                    ToastUtils.show(message)
                }
            }
            RequestCode.CODE_BLACK_LIST -> {
                val userList = data as List<UserInfoBean.UserBean>
                // A result of 20 or more users leaves load-more open. For example, 13 users marks
                // the list as having no more data.
                finishRefresh(true, userList.size >= 20)
                mAdapter?.apply {
                    // Page 0 replaces the whole list, and later pages are appended to it.
                    if (mPage == 0) {
                        setList(userList)
                    } else {
                        addData(userList)
                    }
                }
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
        // Runs for every failed request code, ends whichever refresh or load-more matches the
        // current page, and keeps further loading allowed.
        finishRefresh(false, true)
        // A failed removal leaves the page unchanged, and page 0 is never lowered.
        if (requestCode == RequestCode.CODE_BLACK_LIST && mPage > 0) {
            mPage--
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.title_right_text) {
            if (showDeleteBtn) {
                showDeleteBtn = false
                setTitleRightText("管理")
                mAdapter?.data!!.forEach { it.setDelete(false) }
            } else {
                showDeleteBtn = true
                setTitleRightText("完成")
                mAdapter?.data!!.forEach { it.setDelete(true) }
            }
            // Every row is rebound so its delete button follows the new flag.
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initRecyclerview() {
        mViewBinding?.likeRecycler.addItemDecoration(
            ContextCompat.getDrawable(this, R.drawable.divider_left_86_white),
            CustomDividerItemDecoration(this)
        )
        mViewBinding?.likeRecycler?.setHasFixedSize(true)
        mAdapter = BlackAdapter()
        mViewBinding?.likeRecycler?.adapter = mAdapter
        mAdapter?.setEmptyView(getEmptyView())
        // Tapping a row opens that user's profile. The row's userId must be non-null, or the !!
        // throws.
        mAdapter?.setOnItemClickListener { _, _, i ->
            UserInfoActivity.openActivity(mContext as Activity, mAdapter?.getItem(i)?.userId!!)
        }
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_black_delete -> {
                    // Saved for the CODE_ADD_BLACK success branch, which removes this row.
                    mCurrentPosition = position
                    val userId = mAdapter?.data!![position].userId!!
                    showCommDialog(userId)
                }
            }
        }

        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number is raised before the request and is rolled back in onFailed,
                // so a failed load-more asks for the same page on the next try.
                mPage++
                presenter.getBlackList(mPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 0
                presenter.getBlackList(mPage)
            }
        })
    }

    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        if (mPage == 0) {
            // The third argument marks no more data, so it is the inverse of hasMoreData.
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    private fun getEmptyView(): View {
        val emptyBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        emptyBinding.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_nothing)
        emptyBinding.recyclerEmptyText.text = "黑名单为空"
        return emptyBinding.root
    }

    private fun showCommDialog(uid: Long) {
        val commDialog = CommDialog(this)
        commDialog.show()
        commDialog.setDialogContent("是否移出黑名单?")
        commDialog.setOnDialogListener(object : OnDialogListener() {
            override fun onConfirm(dialog: AppCompatDialog?, vararg strings: String): Boolean {
                // Sent with false for this user. A success arrives under CODE_ADD_BLACK and drops
                // the saved row.
                presenter.addBlack(false, uid, "OTHER")
                return super.onConfirm(dialog, *strings)
            }
        })
    }

    /**
     * The vararg callback form of IBaseView, on which this screen takes no action.
     */
    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K,
        vararg objects: Any
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T,
        errData: K,
        vararg objects: Any
    ) {
    }
}
