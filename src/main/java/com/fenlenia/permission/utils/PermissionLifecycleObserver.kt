/*
 * Requests a batch of Android runtime permissions for a FragmentActivity and reports the outcome
 * to an optional OnPermissionListener, tagged with the caller's action code. After the observer is
 * attached to a lifecycle, onCreate registers a multiple-permission launcher. requestPermissions
 * then either answers at once when everything is already granted, or shows a PermissionTopDialog
 * and launches the system request. The result callback records each permission's state in
 * mPermissionMap, dismisses the top dialog and reports at most one outcome: denied without asking
 * again (with a dialog leading to settings), denied, or granted. mAction, mEnterSetting and
 * mReason are overwritten by each request and read when its result arrives.
 */
package com.fenlenia.permission.utils

import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenlenia.permission.dialog.PermissionCommDialog
import com.fenlenia.permission.dialog.PermissionTopDialog
import com.fenlenia.permission.listener.OnDialogListener
import com.fenlenia.permission.listener.OnPermissionListener

class PermissionLifecycleObserver(val activity: FragmentActivity, private val listener: OnPermissionListener?) : DefaultLifecycleObserver {
    companion object {
        const val TAG = "PermissionObserver"
    }

    /**
     * Passed back unchanged as the action argument of every listener call, so the caller can tell
     * which request a result belongs to.
     */
    var mAction: Int = 0
    /**
     * Chooses the settings page opened on confirm: 0 opens app details, 1 opens notification
     * settings, and any other value opens nothing.
     */
    var mEnterSetting = 0

    // 权限状态：1 同意，0 拒绝，-1 拒绝且不再询问
    private val mPermissionMap = ArrayMap<String, Int>()

    // 申请权限launcher
    private var mLauncher: ActivityResultLauncher<Array<String>>? = null

    private var mReason: String = ""

    /**
     * Shown while the system request is pending, and dismissed when a result arrives, when a new
     * request replaces it, or when the lifecycle is destroyed.
     */
    private var mTopDialog: PermissionTopDialog? = null

    /**
     * The launcher is registered against owner, so the registry requires this to run before owner
     * reaches STARTED, and it unregisters the launcher on destroy.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 注册Activity Result回调
        mLauncher =
            activity.activityResultRegistry.register(
                "activity_permission#9999",
                owner,
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                if (isDestroy(activity)) return@register
                Log.d(TAG, "result：$result")

                // 先更新一波权限状态
                result.forEach { (key, value) ->
                    if (value) {
                        mPermissionMap[key] = 1
                    } else {
                        // A denial that fits neither check leaves the key with no entry in
                        // mPermissionMap.
                        if (isNoAskPermission(activity, key)) {
                            mPermissionMap[key] = -1
                        } else if (isRejectPermission(activity, key)) {
                            mPermissionMap[key] = 0
                        }
                    }
                }

                if (mTopDialog?.isShowing == true) {
                    mTopDialog?.dismiss()
                }

                // 检测所有权限
                val allPermissions = result.keys.toTypedArray()
                Log.d(TAG, "所有权限：${allPermissions.contentToString()}")
                // 检测同意权限
                val agreeList = result.filterValues { it == true }.keys.toList()
                // 检测拒绝权限
                val rejectList = result.filterValues { it == false }.keys.toList()
                Log.d(TAG, "rejectList2：${result.filter { !it.value && isRejectPermission(activity, it.key) }.keys.toList()}")
                // 拒绝且不再提示
                val noAskList = result.filter { !it.value && isNoAskPermission(activity, it.key) }.keys.toList()


                // Cases are checked in priority order. A mixed result such as {CAMERA=false, where
                // isNoAskPermission holds, RECORD_AUDIO=true} only reaches onReject with [CAMERA]
                // and the flag true. An empty result calls nothing.
                if (noAskList.isNotEmpty()) {
                    Log.d(TAG, "noAskList：$noAskList")
                    // Any plain denial (state 0) in this request suppresses both the settings
                    // dialog and the listener call.
                    if (mPermissionMap.containsValue(0)) {
                        return@register
                    }
                    val dialog = PermissionCommDialog(activity)
                    dialog.show()
                    dialog.setDialogTitle("开启权限")
                    dialog.setDialogContent(mReason)
                    dialog.setDialogConfirm("去开启")
                    dialog.setDialogCancel("放弃使用")
                    dialog.setOnDialogListener(object : OnDialogListener() {
                        override fun onConfirm(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                            // A listener returning true takes over the confirm, and the dialog's
                            // default handling and the settings navigation are skipped.
                            return if (listener?.onConfirm(dialog, mAction, objects) != true) {
                                if (mEnterSetting == 0) {
                                    toAppDetails(activity)
                                } else if (mEnterSetting == 1) {
                                    toNotificationSetting(activity)
                                }
                                super.onConfirm(dialog, *objects)
                            } else {
                                false
                            }
                        }

                        override fun onCancel(dialog: AppCompatDialog, vararg objects: Any?): Boolean {
                            return if (listener?.onCancel(dialog, mAction, objects) != true) {
                                super.onCancel(dialog, *objects)
                            } else {
                                false
                            }
                        }
                    })
                    // Called right after the dialog is shown, without waiting for the user's
                    // choice.
                    listener?.onReject(mAction, result, allPermissions.toList(), noAskList, true)
                } else if (rejectList.isNotEmpty()) {
                    Log.d(TAG, "rejectList：$rejectList")
                    listener?.onReject(mAction, result, allPermissions.toList(), rejectList, false)
                } else if (agreeList.isNotEmpty()) {
                    Log.d(TAG, "agreeList：$agreeList")
                    // Reached only when every requested permission was granted.
                    listener?.onAgree(mAction, result, allPermissions.toList(), agreeList)
                }
            }
    }

    fun requestPermissions(action: Int, enter: Int, permissions: Array<String>, reason: String) {
        // An empty array returns before any state changes or callbacks.
        if (permissions.isEmpty()) return
        mAction = action
        mEnterSetting = enter
        mReason = reason

        // When everything is already granted, this answers synchronously, with every permission
        // mapped to true and the full list passed as both the requested and the agreed lists.
        if (activity.hasAllPermission(permissions)) {
            // 已同意
            val result = permissions.associateWith { true }
            Log.d(TAG, "有所有权限，直接回调 $result")
            listener?.onAgree(mAction, result, permissions.toList(), permissions.toList())
        } else {
            // 开始显示申请权限弹窗
            Log.d(TAG, "没有权限，直接申请")
            // Cleared so that states from an earlier request cannot trigger the early return on 0
            // in the result callback.
            mPermissionMap.clear()
            // Dismissed before the reference is replaced, or the older dialog would stay visible
            // with nothing left to close it.
            if (mTopDialog?.isShowing == true) {
                mTopDialog?.dismiss()
            }
            mTopDialog = PermissionTopDialog(activity)
            mTopDialog?.show()
            mTopDialog?.setData(permissions)
            launch(permissions)
        }
    }

    /**
     * Does nothing while mLauncher is null, that is, before onCreate has run.
     */
    private fun launch(permissions: Array<String>) {
        // 发起权限申请
        mLauncher?.launch(permissions)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismissing here keeps the dialog window from outliving the activity.
        if (mTopDialog?.isShowing == true) {
            mTopDialog?.dismiss()
        }
    }
}
