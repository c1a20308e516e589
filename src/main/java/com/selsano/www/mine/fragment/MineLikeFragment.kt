package com.selsano.www.mine.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selsano.www.R
import com.selsano.www.api.code.RequestCode
import com.selsano.www.api.model.UserViewModel
import com.selsano.www.app.LoveApplication
import com.selsano.www.bean.EmptyBean
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.databinding.FragmentLikeBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.enums.LikeType
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.adapter.LikeAdapter
import com.selsano.www.mine.presenter.UserPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.analysis.AnalysisEvent
import com.fenlenia.analysis.AnalysisHelper
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.ToastUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration

/**
 * 我喜欢的和喜欢我的列表
 */
class MineLikeFragment : BaseTabFragment<FragmentLikeBinding, IBaseView, UserPresenter>(),
    IBaseView {

    /**
     * Built only in initRecyclerview, so it stays null until the first load; onSuccess uses safe
     * calls and drops updates that arrive before then.
     */
    var mAdapter: LikeAdapter? = null

    /**
     * 列表类型标识
     * 0：我喜欢的－心动，1：我喜欢的－超级心动，2：喜欢我的－心动，3：喜欢我的－超级心动
     */
    private var mLikeType = 0

    /** 页码  */
    private var mPage = 0


    /**
     * Saved state takes priority over arguments, so the type survives recreation; a new instance
     * needs arguments holding KEY_LIKE_TYPE, as newInstance provides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLikeType = if (savedInstanceState != null) {
            savedInstanceState.getInt(KEY_LIKE_TYPE)
        } else {
            arguments!!.getInt(KEY_LIKE_TYPE)
        }
    }

    /**
     * Written under the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_LIKE_TYPE, mLikeType)
    }

    /**
     * Only the first load builds the adapter and fetches page 0; later tab visits keep the
     * existing rows.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            initRecyclerview()
            getData()
        }
    }

    /**
     * Scoped to this fragment by viewModels(), and created lazily on first use in the heart click
     * handler.
     */
    private val mUserViewModel: UserViewModel by viewModels()

    override fun showLoading(loading: Boolean) {
        showLoadingDialog()
    }


    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun <K> onFailed(
        type: Int,
        code: String,
        message: String,
        errData: K,
        vararg objects: Any
    ) {

    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String,
        message: String,
        data: T,
        errData: K,
        vararg objects: Any
    ) {

    }

    /**
     * finishRefresh runs before the page is rolled back, so it still sees the failed page. For
     * example, a failed load-more of page 2 closes the footer as failed and then sets mPage back
     * to 1. Passing true for hasMoreData keeps load-more enabled.
     */
    override fun <K> onFailed(
        requestCode: Int, requestType: Int, position: Int,
        code: String, message: String, errData: K,
    ) {
        finishRefresh(false, true)
        if (mPage > 0 && (requestCode == RequestCode.CODE_LIKE_LIST || requestCode == RequestCode.CODE_FAN_LIST)) {
            mPage--
        }
    }

    override fun <T, K> onSuccess(
        requestCode: Int, requestType: Int, position: Int,
        code: String, message: String, data: T, errData: K,
    ) {
        when (requestCode) {
            // 列表数据
            RequestCode.CODE_LIKE_LIST, RequestCode.CODE_FAN_LIST -> {
                val list = data as List<UserInfoBean.UserBean?>
                // A full page is taken as 20 rows. With 20 rows, more may follow; with 13 rows,
                // noMoreData is set and the footer shows the end of the list.
                finishRefresh(true, list.size >= 20)
                // Page 0 replaces all rows, as after a pull-to-refresh; later pages are appended.
                if (mPage == 0) {
                    mAdapter?.setList(list)
                } else {
                    mAdapter?.addData(list)
                }
            }
            // 喜欢/取消喜欢
            RequestCode.CODE_ADD_LIKE -> mAdapter?.apply {
                // requestType 1 is sent when the row was not yet liked, so the analytics event is
                // recorded only for a new like in the liked-me list.
                if (mLikeType == LikeType.TYPE_LIKE_ME && requestType == 1) {
                    AnalysisHelper.onLikeEvent(
                        this.data[position].userId,
                        AnalysisEvent.M_LIKE_CLICK_ME,
                        this.data[position].age
                    )
                }
                // The row is found by position here, unlike the view-model path, which searches by
                // user id.
                this.data[position].isLike = requestType == 1
                notifyItemChanged(position)
            }
        }
    }

    /**
     * The fragment serves as its own view, so presenter replies reach the onSuccess and onFailed
     * overrides above.
     */
    protected override fun createView(): IBaseView? {
        return this
    }

    /**
     * Needs the fragment's view to exist, because viewLifecycleOwner is only available while it
     * does.
     */
    protected override fun createPresenter(): UserPresenter? {
        return UserPresenter(viewLifecycleOwner)
    }

    private fun initRecyclerview() {
        // Change animations are turned off so that notifyItemChanged after a like toggle redraws
        // the row in place instead of cross-fading it.
        val itemAnimator: DefaultItemAnimator? = mViewBinding?.likeRecycler?.getItemAnimator() as? DefaultItemAnimator
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false)
        }
        // The divider is added only when a context is present.
        mContext?.let {
            addItemDecoration(
                mViewBinding?.likeRecycler,
                ContextCompat.getDrawable(it, R.drawable.divider_left_86_white),
                CustomDividerItemDecoration(it)
            )
        }
        mViewBinding?.likeRecycler?.setHasFixedSize(true)

        // Created after onCreate has set mLikeType, which the adapter receives.
        mAdapter = LikeAdapter(mLikeType)
        mViewBinding?.likeRecycler?.adapter = mAdapter
        mAdapter?.setEmptyView(getEmptyView())
        // Tapping a row opens that user's profile.
        mAdapter?.setOnItemClickListener { _, _, position ->
            UserInfoActivity.openActivity(mContext, mAdapter!!.data[position].userId)
        }
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.itemLikeHeart) {
                // like holds the current state, and the request asks for the opposite.
                val like = mAdapter!!.data[position].isLike
                val userId = mAdapter!!.data[position].userId
                // Any type other than TYPE_LIKE_ME and TYPE_MY_LIKE, such as the two super-like
                // lists, toggles through the view model. Those two types go through
                // presenter.addLike, which replies via onSuccess.
                if (mLikeType != LikeType.TYPE_LIKE_ME && mLikeType != LikeType.TYPE_MY_LIKE) {
                    mUserViewModel.addSuperLike(like.not(), userId, null).observe(
                        viewLifecycleOwner
                    ) {
                        val code = it.code
                        val message = it.message
                        // "S_OK" means success. The auth, ban, device-ban and logout codes show
                        // the message and then hand the error data to the login flow; any other
                        // code only shows the message.
                        if (TextUtils.equals("S_OK", code)) {
                            // The row is looked up again by user id when the reply arrives, since
                            // the list may have been refreshed in the meantime.
                            mContext.runOnUiThread {
                                val index = mAdapter!!.data.indexOfFirst { bean -> bean.userId == userId }
                                if (index >= 0) {
                                    mAdapter!!.data[index].isLike = !like
                                    mAdapter!!.notifyItemChanged(index)
                                }
                            }
                        } else if (code == "F_AUTH" || code == "F_BAN" || code == "F_BAN_DEVICE" || code == "F_LOGOUT") {
                            ToastUtils.show(message)
                            LoveApplication.getInstance().enterLoginActivity(code, message, it.errdata as EmptyBean)
                        } else {
                            ToastUtils.show(message)
                        }
                    }
                } else
                presenter!!.addLike(false,like.not(),userId,if (like) 0 else 1,position,"OTHER")
            }
        }
        // Both gestures reuse getData and differ only in how they set mPage.
        mViewBinding?.listSmartRefresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page number goes up before the request is sent. If the request fails it is
                // rolled back in onFailed, so the next load-more retries the failed page.
                mPage++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to page 0 makes onSuccess replace the rows and makes finishRefresh
                // close the header, not the footer.
                mPage = 0
                getData()
            }
        })
    }

    /**
     * The MY types query getLikeList and the ME types query getFanList, each for the current user
     * with "LIKE" or "SUPER_LIKE". A type matching none of the four sends no request.
     */
    private fun getData() {
        when (mLikeType) {
            LikeType.TYPE_MY_LIKE -> presenter!!.getLikeList(mPage, AppUserManager.getInstance().getMyUid(), "LIKE" )
            LikeType.TYPE_MY_SUPER_LIKE -> presenter!!.getLikeList(mPage, AppUserManager.getInstance().getMyUid(), "SUPER_LIKE" )
            LikeType.TYPE_LIKE_ME -> presenter!!.getFanList(mPage, AppUserManager.getInstance().getMyUid(), "LIKE" )
            LikeType.TYPE_SUPER_LIKE_ME -> presenter!!.getFanList(mPage, AppUserManager.getInstance().getMyUid(), "SUPER_LIKE" )
        }
    }

    /**
     * 状态重置
     */
    private fun finishRefresh(success: Boolean, hasMoreData: Boolean) {
        // mPage decides which indicator to close: page 0 closes the refresh header and later pages
        // close the load-more footer, with no delay and with noMoreData set to the inverse of
        // hasMoreData.
        if (mPage == 0) {
            mViewBinding?.listSmartRefresh?.finishRefresh(0, success, !hasMoreData)
        } else {
            mViewBinding?.listSmartRefresh?.finishLoadMore(0, success, !hasMoreData)
        }
    }

    /**
     * 获取空布局
     */
    private fun getEmptyView(): View {
        // Inflated without a parent, because the adapter attaches it when the list is empty.
        val emptyBinder = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        emptyBinder.recyclerEmptyImg.setImageResource(R.mipmap.pic_default_none)
        emptyBinder.recyclerEmptyText.text = "列表为空"
        return emptyBinder.root
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLikeBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentLikeBinding.inflate(inflater, container, false)
    }


    companion object {
        /**
         * The same key is used by newInstance, onCreate and onSaveInstanceState.
         */
        private const val KEY_LIKE_TYPE = "key_like_type"

        /**
         * 创建实例
         * @param type 0：我喜欢的－心动，1：我喜欢的－超级心动，2：喜欢我的－心动，3：喜欢我的－超级心动
         */
        @JvmStatic
        fun newInstance(type: Int): MineLikeFragment {
            // The type is put in the arguments rather than a field, so onCreate can read it again
            // after the fragment is recreated.
            val bundle = Bundle()
            bundle.putInt(KEY_LIKE_TYPE, type)
            val fragment = MineLikeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
