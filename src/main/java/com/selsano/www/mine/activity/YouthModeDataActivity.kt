/*
 * Shows the youth-mode content list with the user's short ID and a quit button. initView sets the
 * title, the click handler and the ID text, then wires the list. autoRefresh triggers onRefresh,
 * which calls getYouthModeList. Its ResultCallBack fills the adapter and ends the refresh spinner.
 * Tapping an item opens the video screen with the full list and the tapped position. The IBaseView
 * callbacks are left empty, because results arrive through the ResultCallBack instead.
 */
package com.selsano.www.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import com.selsano.www.R
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityYouthModeDataBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.YouthModeDataAdapter
import com.selsano.www.mine.bean.YouthModeDataBean
import com.selsano.www.mine.bean.YouthModeDataBundle
import com.selsano.www.mine.presenter.UserPresenter
import com.selsano.www.utils.YouthUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.fenlenia.comm.listener.IBaseView

class YouthModeDataActivity : BaseAppCompatActivity<ActivityYouthModeDataBinding, IBaseView, UserPresenter>(), IBaseView, View.OnClickListener {
    private val mSettingViewModel by viewModels<SettingViewModel>()
    override fun getViewBinding(): ActivityYouthModeDataBinding {
        // attachToParent is true, so the inflated content is added under mTitleBinding.root.
        return ActivityYouthModeDataBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    /**
     * The body is empty and super is not called, so the back key does not finish this screen.
     */
    override fun onBackPressed() {

    }
    override fun initWindowInsets(insets: WindowInsets) {
        super.initWindowInsets(insets)
        // The top system-window inset is used as the status bar height.
        setStatusBarHeight(insets.systemWindowInsetTop)
    }


    override fun initClickViews(): Array<View> {
      // This uses !!, so it throws if the binding has not been created yet.
      return  arrayOf(mViewBinding!!.btnQuit)
    }

    override fun initView() {
        super.initView()
        showTitle(false, true, false, true)
        addOnClickListener(this)
        // For example, a shortId of "123" shows "ID:123".
        mViewBinding?.tvId?.text = String.format("ID:%s", AppUserManager.getInstance().shortId)
        initRecyclerview()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btnQuit) {
            val open = AppUserManager.getInstance().isYouthMode
            // 已开启青少年模式且类型不是 def 时直接关闭
            if (!TextUtils.equals(AppUserManager.getInstance().youthType, "def") && open) {
                YouthUtils.switchYouthMode(this, false)
            } else {
                // 否则进入青少年模式开关页
                val bundle = Bundle()
                // Carries the current on/off state to the switch screen.
                bundle.putBoolean("key_youth_mode_switch", open)
                startActivity(YouthModeSwitchActivity::class.java, bundle)
            }
        }
    }

    /**
     * Created on first access, which happens inside initRecyclerview.
     */
    private val mAdapter by lazy { YouthModeDataAdapter() }
    private fun initRecyclerview() {
        mViewBinding?.rvList?.setHasFixedSize(true)
        mViewBinding?.rvList?.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = YouthModeDataBundle()
            // The whole current list is handed over, not just the tapped item. Tapping the third
            // row passes position 2.
            bean.data = mAdapter.data
            YouthModeVideoActivity.openActivity(this, bean, position)
        }
        mViewBinding?.srLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getYouthModeList()
            }

            // Load-more does nothing, and finishRefresh marks the list as having no more data.
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        // Fires onRefresh at once, so the first load takes the same path as a pull.
        mViewBinding?.srLayout?.autoRefresh()
    }

    private fun getYouthModeList() {
        mSettingViewModel.getYouthModeList(this, object : ResultCallBack() {
            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The refresh is ended before the data check, so it stops even when the data is
                // not a list.
                finishRefresh(true, false)
                if (data is List<*>) {
                    // Only the outer List type is checked. Non-list data leaves the adapter
                    // unchanged.
                    mAdapter.setList(data as? List<YouthModeDataBean>)

                }
            }

            override fun <T, K> onFailed(
                type: Int,
                code: String?,
                message: String?,
                data: T?,
                errData: K?,
                vararg objects: Any?
            ) {
                super.onFailed(type, code, message, data, errData, *objects)
                // On failure, the existing list is kept and the refresh ends marked as
                // unsuccessful.
                finishRefresh(false, false)
            }
        })
    }



    private fun finishRefresh(isSuccess: Boolean, hadNewData: Boolean) {
        // The delay is 0. Every caller passes hadNewData false, so noMoreData is always true here.
        mViewBinding?.srLayout?.finishRefresh(0, isSuccess, !hadNewData)
    }

    /**
     * This and the IBaseView callbacks below are empty. This screen's request results are handled
     * in getYouthModeList.
     */
    override fun hideLoading() {

    }

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {

    }

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {

    }

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {

    }

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {

    }

    override fun showLoading(loading: Boolean) {

    }
    companion object {
        /**
         * Starts the screen with no extras.
         */
        fun openActivity(activity: Activity) {
            activity.startActivity(Intent(activity, YouthModeDataActivity::class.java))
        }
    }
}
