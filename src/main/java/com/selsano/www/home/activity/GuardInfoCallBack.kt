/*
 * Handles the guard info response: for a guard user it finds the animation asset URL for the guard
 * type in the app config's animation list and downloads it into the external "vap" directory,
 * where GuardAnimationDownloadListener shows the dialog on completion. Content of another type, a
 * non-guard, an empty list or a missing asset ends the handler without any effect.
 */
package com.selsano.www.home.activity

import com.selsano.www.api.callback.ResultCallBack
import com.selsano.www.bean.UserInfoBean
import com.selsano.www.manager.AppManager
import com.selsano.www.message.bean.MsgGuardRefreshBean
import com.fenlenia.comm.utils.FileDownloadUtils
import com.fenlenia.comm.utils.FileUtils
import java.io.File
import java.util.LinkedHashMap

class GuardInfoCallBack(
    private val guardRefreshBean: MsgGuardRefreshBean,
    private val activity: MainActivity
) : ResultCallBack() {
    override fun <T, K> onSuccess(
        requestId: Int,
        requestCode: Int,
        position: Int,
        code: String?,
        message: String?,
        content: T,
        error: K?
    ) {
        super.onSuccess(requestId, requestCode, position, code, message, content, error)
        if (content is UserInfoBean.GuardInfoVO) {
            val guardInfoBean = content
            if (!guardInfoBean.isGuard) {
                return
            }
            val aniInfos = AppManager.getInstance().appConfigBean.aniInfos
            if (aniInfos.isEmpty()) {
                return
            }
            // Keyed by remark, so a later entry with the same remark overwrites the icon of an
            // earlier one.
            val hashMap: MutableMap<String, String?> = LinkedHashMap()
            for (aniInfo in aniInfos) {
                val remark = aniInfo.remark
                hashMap[remark] = aniInfo.icon
            }
            // guardType 2 selects "guard_female"; any other value, such as 1 or 0, selects
            // "guard_male".
            val mapKey = if (guardRefreshBean.guardType == 2) "guard_female" else "guard_male"
            val animateAssertsFile = hashMap[mapKey]
            // Null comes from a missing key or from an entry whose icon is null; either case stops
            // before any download.
            if (animateAssertsFile == null) {
                return
            }
            val file = File(
                FileUtils.getExternalFilesDir(activity, "vap"),
                FileUtils.getFileName(animateAssertsFile)
            )
            FileDownloadUtils.start(
                animateAssertsFile,
                file.getAbsolutePath(),
                GuardAnimationDownloadListener(activity, guardRefreshBean)
            )
        }
    }
}
