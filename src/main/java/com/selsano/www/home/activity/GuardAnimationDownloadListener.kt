/*
 * Once the guard animation file finishes downloading, asks MainActivity to show the guard
 * animation dialog with the guard user's head, name and the downloaded file path.
 */
package com.selsano.www.home.activity

import com.liulishuo.filedownloader.BaseDownloadTask
import com.selsano.www.message.bean.MsgGuardRefreshBean
import com.fenlenia.comm.listener.OnFileDownloadListener

/**
 * Play guard animation
 */
class GuardAnimationDownloadListener internal constructor(
    private val activity: MainActivity, private val guardRefreshBean: MsgGuardRefreshBean
) :
    OnFileDownloadListener() {
    override fun completed(task: BaseDownloadTask?) {
        super.completed(task)
        if (task != null) {
            val head = guardRefreshBean.user.head
            val name = guardRefreshBean.user.name
            val targetFilePath = task.targetFilePath
            activity.showGuardAnimationDialog(
                head,
                name,
                targetFilePath,
                guardRefreshBean.guardType == 1
            )
        }
    }
}
