/*
 * Queues dialogs and shows one per call for the screen the caller is on. add appends to one shared
 * list; show picks the first queued dialog whose wrapped base context equals the given one,
 * removes it and shows it. A dialog is not shown when FloatingWindowManager.hasFloatWindowByToken
 * is true for that activity, or when its own activity is destroyed. instance() gives every caller
 * the same lazily built object.
 */
package com.fenlenia.comm.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import kotlin.LazyThreadSafetyMode

class DialogManager {

    /**
     * Insertion-ordered queue shared by add and show; adding the same dialog twice queues it
     * twice.
     */
    private val mDialogs = mutableListOf<Dialog>()

    /**
     * Only queues the dialog; nothing appears until a later show call with a matching context.
     */
    fun add(dialog: Dialog) {
        dialog.context.run {
            if (this is ContextWrapper) {
                LogUtils.debug(TAG, "add：${baseContext}")
            }
        }
        LogUtils.debug(TAG, "add：${dialog.context} $dialog")
        mDialogs.add(dialog)
    }

    /**
     * 根据当前界面，显示对应Dialog
     */
    fun show(context: Context) {
        if (context is ContextWrapper) {
            context.run {
                LogUtils.debug(TAG, "baseContext1：$baseContext")
                if (baseContext is Activity) {
                    if (FloatingWindowManager.hasFloatWindowByToken(baseContext as Activity)) {
                        LogUtils.debug(TAG, "有弹窗")
                        // Leaves the run block, which is the whole method body, so the queue is
                        // untouched and the dialog waits for a later call.
                        return@run
                    }
                }
                // Dialogs whose context is not a ContextWrapper, or wraps another base, never
                // match and stay queued.
                val filter = mDialogs.filter {
                    it.context is ContextWrapper && baseContext == (it.context as ContextWrapper).baseContext
                }.toMutableList()
                if (filter.isNotEmpty()) {
                    LogUtils.debug(TAG, "当前页面有弹窗：${filter.size}")
                    val dialog: Dialog = filter[0]
                    // Removed before the destroyed check, so a dialog whose activity is destroyed
                    // is dropped rather than kept.
                    mDialogs.remove(dialog)
                    (dialog.context as? ContextWrapper)?.run {
                        LogUtils.debug(TAG, "baseContext2：$baseContext")
                        if (baseContext is Activity && AppUtils.isDestroy(baseContext as Activity)) {
                            LogUtils.debug(TAG, "Activity isDestroy")
                            // run is inline, so this returns from show itself.
                            return
                        }
                    }
                    dialog.show()
                } else {
                    LogUtils.debug(TAG, "当前页面无弹窗")
                }
            }
        }
    }

    companion object {
        private const val TAG = "DialogManager"

        private val instance: DialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DialogManager()
        }

        fun instance(): DialogManager {
            return instance
        }
    }
}
