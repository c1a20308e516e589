/*
 * Shows a GuardAnimationDialog once a file download completes. The dialog is built on whichever
 * activity is currently on top, using the downloaded file's path and the name, animaPath and
 * active values captured at construction.
 */
package com.selsano.www.home.activity

import com.liulishuo.filedownloader.BaseDownloadTask
import com.selsano.www.app.LoveApplication
import com.selsano.www.dialog.GuardAnimationDialog
import com.fenlenia.comm.listener.OnFileDownloadListener
import com.fenlenia.comm.utils.AppUtils
import com.fenlenia.comm.utils.DialogManager
import com.fenlenia.comm.utils.FloatingWindowManager
import androidx.fragment.app.FragmentActivity

class GuardAnimationDownloadListener2(private val name: String?, private val animaPath: String?, private val active: Boolean) : OnFileDownloadListener() {

    override fun completed(task: BaseDownloadTask?) {
        super.completed(task)
        // A null task shows nothing.
        task?.let {
            val activity = LoveApplication.getInstance().topActivity
            // No dialog is shown when the top activity is not a FragmentActivity or is already
            // destroyed.
            if (activity is FragmentActivity && !AppUtils.isDestroy(activity)) {
                // If a floating window holds this activity's token, the dialog is queued with
                // DialogManager instead of shown at once.
                GuardAnimationDialog(activity, it.targetFilePath, name, animaPath, active).let { dialog ->
                    if (FloatingWindowManager.hasFloatWindowByToken(activity)) DialogManager.instance().add(dialog)
                    else dialog.show()
                }
            }
        }
    }

}
