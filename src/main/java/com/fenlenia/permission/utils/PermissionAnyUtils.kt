/*
 * Requests Android runtime permissions through an activity-result launcher kept in a singleton,
 * shows a top dialog while the system prompt is open, and reports the outcome to an
 * OnPermissionListener. Every public overload ends in the FragmentActivity version. If all
 * permissions are already held, it calls onAgree at once. Otherwise it clears state, registers a
 * new launcher, shows PermissionTopDialog and launches. The result callback unregisters first,
 * records a status per permission in mPermissionMap, then picks one outcome: a settings dialog for
 * don't-ask-again denials, onReject for plain denials, or onAgree for full grants. The launcher,
 * dialog and map are shared, so only the latest request is tracked.
 */
package com.fenlenia.permission.utils

import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenlenia.permission.dialog.PermissionCommDialog
import com.fenlenia.permission.dialog.PermissionTopDialog
import com.fenlenia.permission.listener.OnDialogListener
import com.fenlenia.permission.listener.OnPermissionListener
import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors

object PermissionAnyUtils {
    const val TAG = "PermissionAnyUtils"
    /**
     * Replaced on each new request by register(); launch() is a no-op while it is null.
     */
    private var mLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Gives each registration a distinct registry key, e.g. the first is "activity_permission#0"
     * and the next "activity_permission#1", because the registry rejects a key that is already
     * registered.
     */
    private val mAtomicInteger = AtomicInteger()
    internal var mTopDialog: PermissionTopDialog? = null

    //数据是map<String,Int> key代表权限，value代表状态(0/1/-1)，0代表拒绝，1代表同意， -1代表拒绝并且不再提示
    internal var mPermissionMap = ArrayMap<String, Int>()


    /**
     * Called at the start of the result callback. It clears the status map and dismisses the top
     * dialog, ignoring exceptions from a window that may already be gone. It then releases the
     * launcher, which the registry keeps until unregistered because it was registered without a
     * lifecycle owner.
     */
    fun unregister() {
        Log.d(TAG, "unregister()")
        mPermissionMap.clear()
        try {
            mTopDialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: Exception) {

        } finally {
            mTopDialog = null
        }

        mLauncher?.unregister()
        mLauncher = null
    }

    @JvmStatic
    fun requestPermissions(
        fragment: Fragment?,
        permissions: Array<String>,
        reason: String,//权限说明
        listener: OnPermissionListener?,
    ) {
        requestPermissions(fragment, 0, permissions, reason, listener)
    }

    /**
     * A detached fragment has no activity, so this passes null and the main overload does nothing.
     */
    @JvmStatic
    fun requestPermissions(
        fragment: Fragment?,
        enter: Int,
        permissions: Array<String>,
        reason: String,//权限说明
        listener: OnPermissionListener?,
    ) {
        requestPermissions(fragment?.activity, enter, permissions, reason, listener)
    }

    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity?,
        permissions: Array<String>,
        reason: String,//权限说明
        listener: OnPermissionListener?,
    ) {
        requestPermissions(activity, 0, permissions, reason, listener)
    }

    /**
     * enter picks the settings screen opened from the remedy dialog: 0 opens app details, 1 opens
     * notification settings, and any other value opens nothing. cancelable and touchOutside apply
     * only to that remedy dialog.
     */
    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity?,
        enter: Int,
        permissions: Array<String>,
        reason: String,//权限说明
        listener: OnPermissionListener?,
        cancelable: Boolean = true,
        touchOutside: Boolean = true,
    ) {
        // A null or destroyed activity or an empty array returns silently with no listener call.
        if (activity != null && !isDestroy(activity) && permissions.isNotEmpty()) {
            if (hasAllPermission(activity, permissions)) {//有所有权限
                // Maps every requested permission to true, e.g. [CAMERA] becomes {CAMERA=true};
                // Collectors.toMap throws if the array holds a duplicate permission.
                val map = Arrays.stream(permissions).collect(Collectors.toMap({ s -> s }, { true }))
                Log.d(TAG, "有所有权限，直接回调 $map")
                listener?.onAgree(
                    0,
                    map,
                    permissions.toList(),
                    permissions.toList()
                )
            } else {
                Log.d(TAG, "没有权限，直接申请")
                // Cleared before a new request so statuses from an earlier result do not leak into
                // this one. An earlier request's top dialog is dismissed before it is replaced.
                mPermissionMap.clear()
                mTopDialog?.takeIf { it.isShowing }?.dismiss()
                // Must run before launch(), which uses the launcher this creates.
                register(activity, enter, reason, listener, cancelable, touchOutside)
                mTopDialog = PermissionTopDialog(activity)
                mTopDialog?.show()
                mTopDialog?.setData(permissions)
                launch(permissions)
            }
        }
    }

    private fun launch(permissions: Array<String>) {
        mLauncher?.launch(permissions)
    }

    private fun register(
        activity: FragmentActivity,
        enter: Int,
        reason: String,
        listener: OnPermissionListener?,
        cancelable: Boolean = true,
        touchOutside: Boolean = true,
    ) {
        val key = "activity_permission#${mAtomicInteger.getAndIncrement()}"
        Log.d(TAG, "register key：$key")
        mLauncher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions(),
            object : ActivityResultCallback<kotlin.collections.Map<String, Boolean>> {
                override fun onActivityResult(result: kotlin.collections.Map<String, Boolean>) {
                    // Releases the launcher and clears the map before this result is recorded, so
                    // the map holds only this result's statuses.
                    unregister()
                    if (isDestroy(activity)) return
                    Log.d(TAG, "result：$result")

                    // Granted gives 1. Denied gives -1 if the no-ask check passes, else 0 if the
                    // reject check passes. A denied permission that passes neither check gets no
                    // entry.
                    for ((permission, granted) in result) {
                        if (granted) {
                            mPermissionMap[permission] = 1;
                        } else {
                            if (isNoAskPermission(activity, permission)) {
                                mPermissionMap[permission] = -1;
                            } else if (isRejectPermission(activity, permission)) {
                                mPermissionMap[permission] = 0;
                            }
                        }
                    }

                    try {
                        mTopDialog?.takeIf { it.isShowing }?.dismiss()
                    } catch (e: Exception) {
                    } finally {
                        mTopDialog = null
                    }

                    val permissions =
                        ArrayList<String>(result.keys).toTypedArray()
                    Log.d(TAG, "所有权限：${permissions.contentToString()}")
                    val agreeList =
                        result.entries.filter { it.value }.map { it.key }
                    val rejectList =
                        result.entries.filter { !it.value }.map { it.key }
                    val rejectList2 =
                        result.entries.filter { !it.value && isRejectPermission(activity, it.key) }
                            .map { it.key }
                    Log.d(TAG, "rejectList2：$rejectList2")
                    val noAskList =
                        result.entries.filter { !it.value && isNoAskPermission(activity, it.key) }
                            .map { it.key }
                    // Don't-ask-again denials take priority over plain denials, and those over
                    // grants. Example: {CAMERA=true, MIC=false} with MIC flagged no-ask gives
                    // noAskList=[MIC] and takes this branch.
                    if (noAskList.isNotEmpty()) {//部分或者全部拒绝(不再提示)了,显示补救弹窗
                        Log.d(TAG, "noAskList：$noAskList")
                        Log.d(TAG, "PermissionMap：$mPermissionMap")
                        // If any other denial was recorded as 0, e.g. CAMERA no-ask and MIC
                        // plain-rejected giving {CAMERA=-1, MIC=0}, it returns with no dialog and
                        // no listener call.
                        if (mPermissionMap.containsValue(0)) return
                        PermissionCommDialog(activity).apply {
                            show()
                            setCancelable(cancelable)
                            setCanceledOnTouchOutside(touchOutside)
                            setDialogTitle("开启权限")
                            setDialogContent(reason)
                            setDialogConfirm("去开启")
                            setDialogCancel("放弃使用")
                            setOnDialogListener(object : OnDialogListener() {
                                override fun onConfirm(
                                    dialog: AppCompatDialog,
                                    vararg objects: Any?,
                                ): Boolean {
                                    // When the listener returns true for onConfirm, it skips the
                                    // settings navigation and the default handling.
                                    if (listener?.onConfirm(dialog, 0, objects) == true) return false
                                    when (enter) {
                                        0 -> {
                                            toAppDetails(activity)
                                        }
                                        1 -> {
                                            toNotificationSetting(activity)
                                        }
                                    }
                                    return super.onConfirm(dialog, *objects)
                                }

                                override fun onCancel(
                                    dialog: AppCompatDialog,
                                    vararg objects: Any?,
                                ): Boolean {
                                    // When the listener returns true for onCancel, it skips the
                                    // default cancel handling.
                                    if (listener?.onCancel(dialog, 0, objects) == true) return false
                                    return super.onCancel(dialog, *objects)
                                }
                            })
                        }
                        // Fires right after the dialog is shown, not after the user chooses. It
                        // passes only the don't-ask-again permissions and true as the last
                        // argument.
                        listener?.onReject(
                            0,
                            result,
                            permissions.toList(),
                            noAskList,
                            true
                        )
                        return
                    } else if (rejectList.isNotEmpty()) {//部分或者全部拒绝
                        Log.d(TAG, "rejectList：$rejectList")
                        listener?.onReject(
                            0,
                            result,
                            permissions.toList(),
                            rejectList,
                            false
                        )
                    } else if (agreeList.isNotEmpty()) {//全部同意
                        Log.d(TAG, "agreeList：$agreeList")
                        listener?.onAgree(
                            0,
                            result,
                            permissions.toList(),
                            agreeList
                        )
                    }

                }
            }
        )
    }
}
