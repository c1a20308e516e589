/*
 * Wraps SettingViewModel requests that report the notification state, read the match settings and
 * switch the recommend, fate-matching and video-match options on or off. Each request uses the
 * fragment when it is not destroyed and the activity otherwise, both as ViewModel owner and as
 * lifecycle owner. Reading settings chains two requests. getSettingComm stores two NoticeManager
 * flags, then getVideoMatchSwitch fetches price info, derives the video flag and calls tips, next
 * and result. Writing goes through openFateMatch, which may chain openVideoMatch. When a started
 * request fails, next is called so the caller's flow can continue.
 */
package com.selsano.www.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.api.model.SettingViewModel
import com.selsano.www.event.MessageEvent
import com.selsano.www.event.MessageEventCode
import com.selsano.www.manager.AppUserManager
import com.selsano.www.manager.NoticeManager
import com.selsano.www.mine.bean.PriceBean
import com.selsano.www.mine.bean.SettingCommBean
import com.fenlenia.comm.mmkv.MMKVUtils
import com.fenlenia.comm.utils.LogUtils2
import com.fenlenia.comm.utils.hideLoadingDialogFragment
import com.fenlenia.comm.utils.isDestroy
import com.fenlenia.comm.utils.isNotificationEnabled
import com.fenlenia.comm.utils.showLoadingDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * Holds no state of its own. Each call resolves its ViewModel again from the owner passed in.
 */
object AppRequestUtils {
    /**
     * Prefers the fragment as dialog host and uses the activity only when fragment.isDestroy() is
     * true and the activity is not destroyed. If both are destroyed, nothing is shown.
     */
    private fun showLoading(activity: FragmentActivity?, fragment: Fragment?) {
        if (!fragment.isDestroy()) {
            fragment?.showLoadingDialogFragment()
        } else if (!activity.isDestroy()) {
            activity.showLoadingDialogFragment()
        }
    }

    /**
     * Uses the same host choice as showLoading, so the dialog is hidden on the host that showed
     * it, as long as neither host's destroy state changed during the request.
     */
    private fun hideLoading(activity: FragmentActivity?, fragment: Fragment?) {
        if (!fragment.isDestroy()) {
            fragment?.hideLoadingDialogFragment()
        } else if (!activity.isDestroy()) {
            activity.hideLoadingDialogFragment()
        }
    }

    /**
     * ViewModelProvider returns the SettingViewModel already scoped to this fragment if one
     * exists, so repeated calls from one fragment share an instance.
     */
    private fun getSettingViewModel(fragment: Fragment): SettingViewModel {
        return ViewModelProvider(fragment)[SettingViewModel::class.java]
    }

    private fun getSettingViewModel(activity: FragmentActivity): SettingViewModel {
        return ViewModelProvider(activity)[SettingViewModel::class.java]
    }

    /**
     * 提交通知状态
     */
    fun openAppNotification(activity: FragmentActivity?) {
        // Each guard logs its reason and returns. The request is made only for a logged-in,
        // non-youth-mode user with a live activity and notifications enabled.
        if (!AppUserManager.getInstance().isLogin()) {
            LogUtils2.d("openAppNotification", "未登录")
            return
        }
        if (AppUserManager.getInstance().isYouthMode()) {
            LogUtils2.d("openAppNotification", "青少年模式")
            return
        }
        if (activity.isDestroy()) {
            LogUtils2.d("openAppNotification", "activity.isDestroy")
            return
        }
        if (!activity.isNotificationEnabled()) {
            LogUtils2.d("openAppNotification", "未开启通知")
            return
        }
        // The flag is stored per user id, so another account on the same device still sends its
        // own request.
        if (MMKVUtils.decodeBooleanToUid(AppUserManager.getInstance().getMyUid(), "mmkv_app_notification_request")) {
            LogUtils2.d("openAppNotification", "已调用过接口")
            return
        }
        // A null ViewModel here makes the safe call below skip the request with no callback.
        val settingViewModel = if (!activity.isDestroy()) getSettingViewModel(activity) else null
        settingViewModel?.openAppNotification(activity, object :
            ResultCallBack() {
            override fun <T, K> onSuccess(
                type: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K,
                vararg objects: Any?
            ) {
                super.onSuccess(type, code, message, data, errData, *objects)
                // The flag is written only on success, so a failed request is retried on the next
                // call, while later calls after success stop at the check above.
                MMKVUtils.encodeToUid(
                    AppUserManager.getInstance().getMyUid(),
                    "mmkv_app_notification_request",
                    true
                )
                // Broadcasts on the default EventBus so subscribers can react once the server
                // accepted the notification state.
                val event = MessageEvent()
                event.eventCode = MessageEventCode.CODE_GREET_BOY_SUCCESS
                EventBus.getDefault().post(event)
            }
        })
    }

    /**
     * 获取配置消息
     * tips 是否提示开启通知
     * result 完成后的数据处理
     */
    fun getSettingComm(
        activity: FragmentActivity?,
        fragment: Fragment?,
        loading: Boolean = false,
        next: (() -> Unit)? = null,
        tips: ((recommend: Boolean, videoMatch: Boolean, fateMatching: Boolean) -> Unit)? = null,
        result: ((recommend: Boolean, videoMatch: Boolean, fateMatching: Boolean) -> Unit)? = null
    ) {
        // Yields null when both hosts are destroyed. The safe call then sends nothing, and neither
        // next nor any other callback runs.
        val settingViewModel = if (!fragment.isDestroy()) getSettingViewModel(fragment) else
            if (!activity.isDestroy()) getSettingViewModel(activity) else null
        // A non-null fragment must already have its view, because Fragment.viewLifecycleOwner
        // throws before the view exists.
        val lifecycleOwner = if (fragment != null) fragment.viewLifecycleOwner else activity
        // Returns silently, so next is not invoked on this path either.
        if (lifecycleOwner == null) return
        settingViewModel?.getSettingComm(lifecycleOwner, object :
            ResultCallBack() {
            override fun onStart() {
                super.onStart()
                // The dialog appears only when the caller asks for loading, and the same flag
                // governs hiding it in onComplete.
                if (loading) showLoading(activity, fragment)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                if (loading) hideLoading(activity, fragment)
            }

            override fun <T, K> onSuccess(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K
            ) {
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                // Saves the recommend and fate-matching flags, then chains the price request,
                // which decides the video flag and which callbacks to run. With loading on, the
                // dialog can be hidden and shown again between the two requests.
                if (data is SettingCommBean) {
                    NoticeManager.getInstance().setNoticeRecommend1(data.recommend)
                    NoticeManager.getInstance().setNoticeRecommend3(data.fateMatching)
                    getVideoMatchSwitch(activity, fragment, loading, data, next, tips, result)
                } else {
                    // A success whose data is not a SettingCommBean is treated as having nothing
                    // to apply, and the flow simply continues.
                    next?.invoke()
                }
            }

            override fun <T, K> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                next?.invoke()
            }
        })
    }

    /**
     * 匹配设置
     * 0设置推荐、缘分匹配和视频匹配
     * 1设置推荐和缘分匹配
     * 2设置视频匹配
     * 3设置推荐
     * 4设置缘分匹配
     */
    fun openFateMatch(
        activity: FragmentActivity?,
        fragment: Fragment?,
        open: Boolean,
        state: Int,
        next: (() -> Unit)? = null,
        update: (Boolean) -> Unit
    ) {
        // State 2 only touches the video switch, so it skips setGradeMode entirely.
        when (state) {
            2 -> {
                openVideoMatch(activity, fragment, open, next, update)
                return
            }
        }
        val settingViewModel = if (!fragment.isDestroy()) getSettingViewModel(fragment) else
            if (!activity.isDestroy()) getSettingViewModel(activity) else null
        // Same precondition as in getSettingComm: a non-null fragment needs its view created.
        val lifecycleOwner = if (fragment != null) fragment.viewLifecycleOwner else activity
        if (lifecycleOwner == null) return
        // States 0 and 1 send both keys, while 3 and 4 send one grade. For example, state 3 gives
        // grade "RECOMMEND" and keys null. Any other state sends both as null.
        val keys: List<String>? = if (state == 0 || state == 1) listOf("RECOMMEND", "FATE_MATCHING") else null
        val grade = if (state == 3) "RECOMMEND" else if (state == 4) "FATE_MATCHING" else null
        settingViewModel?.setGradeMode(
            lifecycleOwner,
            open,
            grade,
            keys,
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    // Unlike getSettingComm, the dialog is shown on every toggle request, with no
                    // opt-out.
                    showLoading(activity, fragment)
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoading(activity, fragment)
                }

                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // For state 0, update runs only after the chained video request also succeeds.
                    // If that second request fails, next runs instead, even though the grade
                    // settings were already applied.
                    if (state == 0) {
                        openVideoMatch(activity, fragment, open, next, update)
                    } else {
                        update.invoke(open)
                    }
                }

                override fun <T, K> onFailed(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K
                ) {
                    super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    // On failure, update is not called, so the caller's switch keeps its previous
                    // value.
                    next?.invoke()
                }
            })
    }

    /**
     * 计费配置
     * 判断通知状态
     */
    private fun getVideoMatchSwitch(
        activity: FragmentActivity?,
        fragment: Fragment?,
        loading: Boolean = false,
        settingCommBean: SettingCommBean,
        next: (() -> Unit)? = null,
        tips: ((recommend: Boolean, videoMatch: Boolean, fateMatching: Boolean) -> Unit)? = null,
        result: ((recommend: Boolean, videoMatch: Boolean, fateMatching: Boolean) -> Unit)? = null
    ) {
        // Reached only from getSettingComm's success path, with the bean that request returned.
        val settingViewModel = if (!fragment.isDestroy()) getSettingViewModel(fragment) else
            if (!activity.isDestroy()) getSettingViewModel(activity) else null
        val lifecycleOwner = if (fragment != null) fragment.viewLifecycleOwner else activity
        if (lifecycleOwner == null) return
        settingViewModel?.getPriceInfo(lifecycleOwner, object : ResultCallBack() {
            override fun onStart() {
                super.onStart()
                if (loading) showLoading(activity, fragment)
            }

            override fun onComplete(success: Boolean) {
                super.onComplete(success)
                if (loading) hideLoading(activity, fragment)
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
                super.onSuccess(requestCode, requestType, position, code, message, data, errData)
                if (data is PriceBean) {
                    val recommend = settingCommBean.recommend
                    // The video match counts as on only when systemMateVideo equals 1; any other
                    // value means off.
                    val videoMatch: Boolean = data.systemMateVideo == 1
                    val fateMatching = settingCommBean.fateMatching
                    // The master flag is written only when its value changes. It is false only if
                    // all three switches are off. For example, recommend on with the other two off
                    // sets it to true.
                    NoticeManager.getInstance().setNoticeRecommend2(videoMatch)
                    if (!recommend && !videoMatch && !fateMatching) {
                        if (NoticeManager.getInstance().isNoticeRecommend0()) {
                            NoticeManager.getInstance().setNoticeRecommend0(false)
                        }
                    } else {
                        if (!NoticeManager.getInstance().isNoticeRecommend0()) {
                            NoticeManager.getInstance().setNoticeRecommend0(true)
                        }
                    }
                    // tips runs when at least one switch is off, and next runs only when all three
                    // are on. Tips and next are exclusive, but result always follows either one.
                    // For recommend on and the others off, the call order is tips, then result.
                    if (!recommend || !videoMatch || !fateMatching) {
                        tips?.invoke(recommend, videoMatch, fateMatching)
                    } else {
                        next?.invoke()
                    }
                    result?.invoke(recommend, videoMatch, fateMatching)
                } else {
                    // Non-PriceBean data skips the NoticeManager updates and both tips and result.
                    next?.invoke()
                }
            }

            override fun <T, K> onFailed(
                requestCode: Int,
                requestType: Int,
                position: Int,
                code: String?,
                message: String?,
                data: T,
                errData: K
            ) {
                super.onFailed(requestCode, requestType, position, code, message, data, errData)
                next?.invoke()
            }
        })
    }

    /**
     * 设置视频匹配开关
     */
    private fun openVideoMatch(
        activity: FragmentActivity?,
        fragment: Fragment?,
        open: Boolean,
        next: (() -> Unit)? = null,
        update: (Boolean) -> Unit
    ) {
        val settingViewModel = if (!fragment.isDestroy()) getSettingViewModel(fragment) else
            if (!activity.isDestroy()) getSettingViewModel(activity) else null
        val lifecycleOwner = if (fragment != null) fragment.viewLifecycleOwner else activity
        if (lifecycleOwner == null) return
        // Sends the "SMV" setting as 1 for on and 0 for off.
        settingViewModel?.otherSet(
            lifecycleOwner,
            "SMV",
            if (open) 1 else 0,
            object : ResultCallBack() {
                override fun onStart() {
                    super.onStart()
                    // Shows the dialog unconditionally. When chained from openFateMatch state 0,
                    // it appears again after the grade request's dialog was hidden.
                    showLoading(activity, fragment)
                }

                override fun onComplete(success: Boolean) {
                    super.onComplete(success)
                    hideLoading(activity, fragment)
                }

                override fun <T, K> onSuccess(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K
                ) {
                    super.onSuccess(
                        requestCode,
                        requestType,
                        position,
                        code,
                        message,
                        data,
                        errData
                    )
                    // Passes the requested value rather than anything read back from the response,
                    // so the caller assumes the server applied it.
                    update.invoke(open)
                }

                override fun <T, K> onFailed(
                    requestCode: Int,
                    requestType: Int,
                    position: Int,
                    code: String?,
                    message: String?,
                    data: T,
                    errData: K
                ) {
                    super.onFailed(requestCode, requestType, position, code, message, data, errData)
                    next?.invoke()
                }
            }
        )
    }
}
