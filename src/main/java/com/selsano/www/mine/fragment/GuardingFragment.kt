/*
 * Shows the guard list in a pull-to-refresh RecyclerView inside a tab. The first tab load
 * registers for EventBus and sets up the list, and the first fetch starts from an auto-refresh.
 * Later loads, and any UpdateUIEvent carrying GUARD_SUCCESS, fetch again directly. GuardModel
 * returns each result through a ResultCallBack, which ends the refresh and replaces the adapter
 * data and empty view. The presenter-facing IBaseView callbacks are left empty, so no list data
 * arrives through them.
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
import com.selsano.www.mine.activity.UserInfoActivity
import com.selsano.www.mine.adapter.GuardIngAdapter
import com.selsano.www.mine.bean.GuardListBean
import com.selsano.www.mine.presenter.UserPresenter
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
 * Acts as its own IBaseView, so createView returns this, and the presenter is bound to
 * viewLifecycleOwner.
 */
class GuardingFragment : BaseTabFragment<FragmentGuardListBinding, IBaseView, UserPresenter>(), IBaseView {

    companion object {
        fun newInstance() = GuardingFragment()
    }


    /**
     * The viewModels delegate scopes GuardModel to this fragment, so it survives configuration
     * changes.
     */
    private val mGuardModel by viewModels<GuardModel>()
    private val mAdapter by lazy { GuardIngAdapter() }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuardListBinding {
        return FragmentGuardListBinding.inflate(inflater, container, false)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(viewLifecycleOwner)
    }

    /**
     * A first load does not fetch directly. autoRefresh at the end of initRecyclerview fires the
     * refresh listener, which calls getGuardList. Later loads fetch without the refresh animation.
     */
    override fun onStartLoad(firstLoad: Boolean) {
        super.onStartLoad(firstLoad)
        if (firstLoad) {
            EventBus.getDefault().register(this);
            initRecyclerview()
        } else {
            getGuardList()
        }

    }

    /**
     * Undoes the EventBus registration made on the first load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateUIEvent) {
        // Event code 2 triggers a reload of the guard list
        if (event.eventCode == UpdateUIEvent.GUARD_SUCCESS) {
            getGuardList()
        }
    }

    private fun initRecyclerview() {
        mViewBinding?.rvList.addItemDecoration(LinearDividerItemDecoration(12.dp2px()))
        mViewBinding?.rvList?.adapter = mAdapter
        // Each click checks that the host Activity is still alive before opening a profile.
        // getItemOrNull yields null for a position outside the list, so such a click opens
        // nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (AppUtils.isDestroy(mContext as Activity)) {
                return@setOnItemClickListener
            }

            if (adapter is GuardIngAdapter) {
                adapter.getItemOrNull(position)?.let {
                    UserInfoActivity.openActivity(mContext as Activity, it.userId)
                }
            }
        }

        mViewBinding?.refreshLayout?.setOnRefreshListener {
            getGuardList()
        }

        // Starts the spinner and triggers the listener above, which performs the first fetch.
        mViewBinding?.refreshLayout?.autoRefresh()
    }

    private fun getGuardList() {
        // On success, the list and empty view are replaced only when data is a GuardListBean; any
        // other type just ends the refresh. On failure, the refresh is marked failed and the
        // current list stays.
        mGuardModel.getGuardList(viewLifecycleOwner, 1, object : ResultCallBack() {
            override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
                super.onSuccess(type, code, message, data, errData, *objects)
                finishRefresh(true)
                when (data) {
                    is GuardListBean -> {
                        mAdapter.setList(data.dataList)
                        mAdapter.setEmptyView(getEmptyView(data.tips))
                    }
                }
            }

            override fun <T, K> onFailed(type: Int, code: String?, message: String?, data: T, errData: K, vararg objects: Any?) {
                super.onFailed(type, code, message, data, errData, *objects)
                finishRefresh(false)
            }

        })
    }

    /**
     * Does nothing while mViewBinding is null.
     */
    private fun finishRefresh(success: Boolean) {
        mViewBinding?.refreshLayout?.finishRefresh(success)
    }

    /**
     * Inflated with no parent, so the adapter attaches it. The image is fixed, and the text comes
     * from the response tips, which may be null.
     */
    private fun getEmptyView(text: String?): View {
       val viewBinding = RecyclerEmptyBinding.inflate(layoutInflater, null, false)
        viewBinding.recyclerEmptyImg.setImageResource(R.mipmap.img_quesheng_shouhu)
        viewBinding.recyclerEmptyText.text = text
        return viewBinding.root
    }

    /**
     * These IBaseView hooks are intentionally empty, since loading state is shown by the refresh
     * layout and results come through ResultCallBack.
     */
    override fun showLoading(loading: Boolean) {

    }

    override fun hideLoading() {
    }

    override fun <T : Any?, K : Any?> onSuccess(type: Int, code: String?, message: String?, data: T, errData: K?, vararg objects: Any?) {
    }

    override fun <K : Any?> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {
    }

    override fun <T : Any?, K : Any?> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T, errData: K?) {
    }

    override fun <K : Any?> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {
    }


}
