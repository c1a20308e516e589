/*
 * Shows a pull-to-refresh list of guard entries fetched from GuardModel with list type 2. The
 * first onStartLoad registers this fragment on EventBus and wires the RecyclerView, whose
 * autoRefresh starts the first fetch; later loads and GUARD_SUCCESS events fetch again. Each
 * successful fetch replaces the adapter data and the empty view, and every response ends the
 * refresh animation. The presenter's IBaseView callbacks are left empty, so list data reaches the
 * screen only through the ResultCallBack in getGuardList.
 */
package com.selsano.www.mine.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.GuardModel
import com.selsano.www.databinding.FragmentGuardListBinding
import com.selsano.www.databinding.RecyclerEmptyBinding
import com.selsano.www.event.UpdateUIEvent
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.adapter.GuardExpiredAdapter
import com.selsano.www.mine.bean.GuardListBean
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.GuardUtils
import com.fenlenia.comm.fragment.BaseTabFragment
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.dp2px
import com.fenlenia.comm.widget.divider.LinearDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 守护过期人
 */
class GuardExpiredFragment : BaseTabFragment<FragmentGuardListBinding, IBaseView, UserPresenter>(),
    IBaseView {

    /**
     * The single adapter is shared by the click listeners and the fetch callback, so each fetch
     * replaces the rows in this same instance.
     */
    private val mAdapter by lazy { GuardExpiredAdapter() }
    /**
     * Scoped to the fragment, so the model outlives view recreation.
     */
    private val mGuardModel by viewModels<GuardModel>()

    companion object {
        fun newInstance(): GuardExpiredFragment {
            return GuardExpiredFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGuardListBinding.inflate(inflater, container, false)


    override fun createPresenter(): UserPresenter {
        // Uses viewLifecycleOwner, so it may only be called once the fragment's view exists.
        return UserPresenter(viewLifecycleOwner)
    }

    override fun createView(): IBaseView {
        return this
    }


    /**
     * Later loads fetch directly; on the first load the fetch starts from autoRefresh inside
     * initRecyclerview.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            EventBus.getDefault().register(this)
            initRecyclerview()
        } else {
            getGuardList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call on the first load, so events stop arriving once the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    /**
     * These view callbacks do nothing; guard-list results are handled by the callback passed in
     * getGuardList.
     */
    override fun showLoading(loading: Boolean) {
    }

    override fun hideLoading() {
    }

    override fun <K> onFailed(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        errData: K?
    ) {
    }

    override fun <K> onFailed(
        type: Int,
        code: String?,
        message: String?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    override fun <T, K> onSuccess(
        requestCode: Int,
        requestType: Int,
        position: Int,
        code: String,
        message: String,
        data: T?,
        errData: K?
    ) {
    }

    override fun <T, K> onSuccess(
        type: Int,
        code: String?,
        message: String?,
        data: T?,
        errData: K?,
        vararg objects: Any?
    ) {
    }

    /**
     * Delivered on the main thread, so the fetch it starts and the adapter updates stay on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        if (event.eventCode == UpdateUIEvent.GUARD_SUCCESS) {
            getGuardList()
        }
    }

    private fun initRecyclerview() {
        // Adds a 12dp divider between rows.
        mViewBinding?.rvList.addItemDecoration(LinearDividerItemDecoration(12.dp2px()))
        mViewBinding?.rvList?.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (AppUtils.isDestroy(mContext as Activity?)) return@setOnItemClickListener
            if (adapter is GuardExpiredAdapter) {
                // getItemOrNull yields null for a stale or out-of-range position, so such a tap
                // does nothing.
                adapter.getItemOrNull(position)?.let { bean ->
                    UserInfoActivity.openActivity(mContext as Activity, bean.userId)
                }
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            if (AppUtils.isDestroy(mContext as Activity?)) return@setOnItemChildClickListener
            if (adapter is GuardExpiredAdapter) {
                adapter.getItemOrNull(position)?.let { bean ->
                    val source =
                        if (AppUserManager.getInstance().isGirl) {
                            "INVITE"
                        } else {
                            "GUARD"
                        }
                    GuardUtils.showDialog(mContext, source, bean.userId)
                }
            }
        }

        mViewBinding?.refreshLayout?.setOnRefreshListener {
            getGuardList()
        }
        // 初始化触发刷新
        mViewBinding?.refreshLayout?.autoRefresh()
    }

    private fun getGuardList() {
        // The fetch is bound to viewLifecycleOwner, so callbacks are tied to the current view's
        // lifecycle.
        mGuardModel.getGuardList(viewLifecycleOwner, 2, object : ResultCallBack() {
            override fun <T : Any?, K : Any?> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The spinner stops before the type check, so a response whose data is not a
                // GuardListBean still ends the refresh and leaves the list unchanged.
                finishRefresh(true)
                // 更新列表
                if (data is GuardListBean) {
                    mAdapter.setList(data.dataList)
                    // A new empty view is built on every success, so its text always matches the
                    // latest tips, including null.
                    mAdapter.setEmptyView(getEmptyView(data.tips))
                }
            }

            override fun <T : Any?, K : Any?> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                // On failure the previous rows and empty view stay in place; only the refresh is
                // marked unsuccessful.
                finishRefresh(false)
            }
        })
    }

    private fun finishRefresh(success: Boolean) {
        mViewBinding?.refreshLayout?.finishRefresh(success)
    }

    private fun getEmptyView(text: String?): View {
        // Inflated with no parent, so the adapter decides the layout; each call creates a separate
        // view.
        val binding = RecyclerEmptyBinding.inflate(layoutInflater, null, false).apply {
            this.recyclerEmptyImg.setImageResource(R.mipmap.img_quesheng_shouhu)
            this.recyclerEmptyText.text = text
        }
        return binding.root
    }
}
