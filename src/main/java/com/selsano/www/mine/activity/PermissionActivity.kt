/*
 * Shows a list of permission and system settings the app asks the user to enable. Each row opens
 * the matching system or vendor settings screen when one of its child views is clicked. A header
 * view is created once with wording chosen by the current user's gender. The rows are rebuilt from
 * live checks on every `onResume`, so on-off states reflect changes the user made in system
 * settings before returning. The `IBaseView` callbacks are implemented with empty bodies.
 */
package com.selsano.www.mine.activity

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selsano.www.R
import com.selsano.www.base.BaseAppCompatActivity
import com.selsano.www.databinding.ActivityPermissionBinding
import com.selsano.www.databinding.RecyclerPermissionHeadBinding
import com.selsano.www.manager.AppUserManager
import com.selsano.www.mine.adapter.PermissionAdapter
import com.selsano.www.mine.bean.PermissionBean
import com.selsano.www.mine.presenter.UserPresenter
import com.fenlenia.comm.listener.IBaseView
import com.fenlenia.comm.utils.MIUIUtils
import com.fenlenia.comm.utils.MorePermissionUtil
import com.fenlenia.comm.utils.addItemDecoration
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.openAppNotificationSettings
import com.fenlenia.comm.utils.SettingsCompat
import com.fenlenia.comm.widget.divider.CustomDividerItemDecoration

/**
 * 应用权限设置
 */
class PermissionActivity : BaseAppCompatActivity<ActivityPermissionBinding, IBaseView, UserPresenter>(), IBaseView {

    private var mAdapter: PermissionAdapter? = null
    /**
     * Owned by this activity. It is cleared and refilled in `initDataList`, then handed to the
     * adapter on each resume.
     */
    private val mDataList: MutableList<PermissionBean> = mutableListOf()

    override fun getViewBinding(): ActivityPermissionBinding {
        return ActivityPermissionBinding.inflate(layoutInflater, mTitleBinding.root, true)
    }

    override fun createView(): IBaseView {
        return this
    }

    override fun createPresenter(): UserPresenter {
        return UserPresenter(this)
    }

    override fun initView() {
        super.initView()
        setTitleName("应用权限设置")
        initRecyclerview()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here rather than in `initView` re-runs the notification and battery checks
        // every time the user comes back from a settings page.
        initDataList()
        mAdapter?.setList(mDataList)
    }

    private fun initRecyclerview() {
        // Adds a divider drawable using a vertical divider decoration with a 1 passed as its size
        // argument.
        mViewBinding?.permissionRecycler.addItemDecoration(
            ContextCompat.getDrawable(this, R.drawable.divider_left_16),
            CustomDividerItemDecoration(this, RecyclerView.VERTICAL, 1)
        )
        mViewBinding?.permissionRecycler?.setHasFixedSize(true)
        mAdapter = PermissionAdapter()
        mViewBinding?.permissionRecycler?.adapter = mAdapter
        // The header is set once, before any rows are supplied in `onResume`.
        mAdapter?.setHeaderView(getHeadView())
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            when (mAdapter?.data!![position].type) {
                1 -> {
                    openAppNotificationSettings()
                }
                2 -> {
                    SettingsCompat.manageDrawOverlays(mContext)
                }
                3 -> {
                    MorePermissionUtil.batteryOptimization(mContext)
                }
                4 -> {
                    // MIUI devices get the MIUI permission editor; others get the generic
                    // permission page from the same helper.
                    if (MIUIUtils.isMiUiSystem()) {
                        MIUIUtils.jumpToPermissionsEditorActivity(mContext)
                    } else {
                        MIUIUtils.jumpToPermission(mContext)
                    }
                }
                5 -> {
                    MorePermissionUtil.jumpToAuto(mContext)
                }
            }
        }
    }

    /**
     * These view callbacks are left empty, so presenter results have no visible effect on this
     * screen.
     */
    override fun showLoading(loading: Boolean) {}

    override fun hideLoading() {}

    override fun <T, K> onSuccess(requestCode: Int, requestType: Int, position: Int, code: String, message: String, data: T?, errData: K?) {}

    override fun <T, K> onSuccess(type: Int, code: String?, message: String?, data: T?, errData: K?, vararg objects: Any?) {}

    override fun <K> onFailed(requestCode: Int, requestType: Int, position: Int, code: String, message: String, errData: K?) {}

    override fun <K> onFailed(type: Int, code: String?, message: String?, errData: K?, vararg objects: Any?) {}

    private fun initDataList() {
        // Clearing first keeps repeated resumes from duplicating rows. The add order is the
        // display order.
        mDataList.clear()
        // This row's state is always true, not read from the device.
        mDataList.add(PermissionBean(0, "请勿开启【省电模式】", "若开启了省电模式，可能导致无法收到她发来的问题通知，建议关闭省电模式", true))
        // State comes from the live notification check, for example false if the user turned
        // notifications off.
        mDataList.add(PermissionBean(1, "通知权限", "开启通知权限，不错过她的每一条消息，开启顶部预览和锁屏显示", getNotification()))
        mDataList.add(PermissionBean(3, "电池优化白名单", "将本产品加入保护名单中，这样就可以随时接收美女的消息", getIgnoreBatteryOptimization()))
        // This row's state is always false, regardless of the device setting.
        mDataList.add(PermissionBean(5, "后台运行权限", "开启后台运行权限，可保证应用保持连接，避免进程被误杀，任何时候都不会错过你的绿分", false))
    }

    private fun getHeadView(): View {
        val headViewBinding = RecyclerPermissionHeadBinding.inflate(layoutInflater, null, false)
        // Fills the placeholder in `permission_head_text` with "小姐姐" when the user is a man, and
        // "小哥哥" otherwise.
        headViewBinding.recyclerPermissionHeadText.text = String.format(
            getString(R.string.permission_head_text),
            if (AppUserManager.getInstance().isMan()) "小姐姐" else "小哥哥"
        )
        return headViewBinding.root
    }

    /**
     * 获取通知开启状态
     */
    private fun getNotification(): Boolean {
        // Reports whether notifications are enabled for this context; the result feeds the type 1
        // row.
        return isNotificationEnabled(this)
    }

    private fun getDrawOverlays(): Boolean {
        return SettingsCompat.canDrawOverlays(this)
    }

    private fun getIgnoreBatteryOptimization(): Boolean {
        // Result feeds the type 3 row, rechecked on every resume.
        return MorePermissionUtil.ignoreBatteryOptimization(this)
    }

    private fun getBackgroundPop(): Boolean {
        return !MorePermissionUtil.judgeBackstage(this)
    }

}
