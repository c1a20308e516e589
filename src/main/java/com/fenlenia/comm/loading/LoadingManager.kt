/*
 * Keeps a single shared loading dialog per activity on screen while callers hold it, using a
 * per-activity reference count. show raises the count and either updates the text of the dialog
 * already found by tag or adds a new one. hide lowers the count and dismisses only when it reaches
 * zero, while forceHide drops the count and dismisses at once. Calls from other threads are posted
 * to the main looper, and all count and fragment work runs under one lock, so each show needs a
 * matching hide or a forceHide.
 */
package com.fenlenia.comm.loading

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.fenlenia.comm.utils.LogUtils2
import java.util.WeakHashMap

object LoadingManager {
    private const val TAG = "LoadingManager"
    private val mMainHandler = Handler(Looper.getMainLooper())
    private val mLock = Any()
    /**
     * Number of outstanding show calls per activity; weak keys let an activity that is otherwise
     * unreferenced drop out even if a hide was missed.
     */
    private val mCountMap = WeakHashMap<FragmentActivity, Int>()

    /**
     * The count rises even when the dialog already exists or cannot be shown, so hide calls still
     * balance. For example, two shows and one hide leave the count at 1 and the dialog visible.
     */
    fun show(activity: FragmentActivity?, content: String? = null) {
        if (activity == null) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // A finishing or destroyed activity is not counted; a later hide then reads 0, stays
            // at 0 through coerceAtLeast and only runs dismiss.
            if (!isAlive(activity)) {
                return
            }
            synchronized(mLock) {
                val current = mCountMap[activity] ?: 0
                mCountMap[activity] = current + 1
                val fm = activity.supportFragmentManager
                val exists = fm.findFragmentByTag("global_loading_dialog_fragment") as? GlobalLoadingDialogFragment
                if (exists != null) {
                    logd("updateContent: $content")
                    exists.updateContent(content)
                    return
                }
                // Adding a fragment after state is saved would fail, so nothing is shown, but the
                // count stays raised.
                if (fm.isStateSaved) {
                    return
                }
                // Any failure from showNow is swallowed; the count has already been raised.
                runCatching {
                    logd("showNow: $content")
                    GlobalLoadingDialogFragment.newInstance(content).showNow(fm, "global_loading_dialog_fragment")
                }
            }
        } else {
            // Same steps as the main-thread branch, but liveness is checked when the posted block
            // runs, not when it is posted.
            mMainHandler.post {
                if (!isAlive(activity)) {
                    return@post
                }
                synchronized(mLock) {
                    val current = mCountMap[activity] ?: 0
                    mCountMap[activity] = current + 1
                    val fm = activity.supportFragmentManager
                    val exists = fm.findFragmentByTag("global_loading_dialog_fragment") as? GlobalLoadingDialogFragment
                    if (exists != null) {
                        logd("updateContent: $content")
                        exists.updateContent(content)
                        return@post
                    }
                    if (fm.isStateSaved) {
                        return@post
                    }
                    runCatching {
                        logd("showNow: $content")
                        GlobalLoadingDialogFragment.newInstance(content).showNow(fm, "global_loading_dialog_fragment")
                    }
                }
            }
        }
    }

    /**
     * Example: a count of 3 becomes 2 and the dialog stays; a count of 1 becomes 0, the entry is
     * removed and the dialog dismissed. A missing entry counts as 0, so it also dismisses.
     */
    fun hide(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            synchronized(mLock) {
                val current = mCountMap[activity] ?: 0
                val next = (current - 1).coerceAtLeast(0)
                if (next == 0) {
                    mCountMap.remove(activity)
                    logd("dismiss: ${activity.javaClass.simpleName}，map: ${mCountMap.size}")
                    dismiss(activity)
                } else {
                    logd("dismiss: $next")
                    mCountMap[activity] = next
                }
            }
        } else {
            // Unlike show, this posted path does not check whether the activity is still alive
            // before dismissing.
            mMainHandler.post {
                synchronized(mLock) {
                    val current = mCountMap[activity] ?: 0
                    val next = (current - 1).coerceAtLeast(0)
                    if (next == 0) {
                        mCountMap.remove(activity)
                        logd("dismiss: ${activity.javaClass.simpleName}，map: ${mCountMap.size}")
                        dismiss(activity)
                    } else {
                        logd("dismiss: $next")
                        mCountMap[activity] = next
                    }
                }
            }
        }
    }

    /**
     * Ignores the count entirely, so any later hide for this activity starts from 0.
     */
    fun forceHide(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            synchronized(mLock) {
                mCountMap.remove(activity)
                logd("forceHide: ${activity.javaClass.simpleName}，map: ${mCountMap.size}")
                dismiss(activity)
            }
        } else {
            mMainHandler.post {
                synchronized(mLock) {
                    mCountMap.remove(activity)
                    logd("forceHide: ${activity.javaClass.simpleName}，map: ${mCountMap.size}")
                    dismiss(activity)
                }
            }
        }
    }

    /**
     * Runs pending transactions first so a dialog whose add is still queued can be found by tag
     * and removed.
     */
    private fun dismiss(activity: FragmentActivity) {
        val fm = activity.supportFragmentManager
        runCatching {
            logd("dismiss: executePendingTransactions")
            fm.executePendingTransactions()
        }
        // If no dialog with the tag is present, there is nothing to remove.
        val fragment = fm.findFragmentByTag("global_loading_dialog_fragment") as? GlobalLoadingDialogFragment ?: return
        runCatching {
            logd("dismissNow")
            // Removing it at once fails after state is saved; dismissAllowingStateLoss is the
            // fallback so the dialog still goes away.
            fm.beginTransaction().remove(fragment).commitNow()
        }.onFailure {
            runCatching {
                logd("dismiss: dismissAllowingStateLoss")
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    // Debug log, split into 3000-character chunks when the message is long
    private fun logd(msg: String) {
        // Logging is skipped when LogUtils2.mEnabled is off or the message is blank.
        if (!LogUtils2.mEnabled || msg.isBlank()) {
            return
        }
        // For a 7000-character message, chunks start at 0, 3000 and 6000, are tagged TAG0, TAG3000
        // and TAG6000, and the last chunk holds 1000 characters.
        if (msg.length > 3000) {
            var start = 0
            while (start < msg.length) {
                val end = start + 3000
                if (end < msg.length) {
                    Log.d(TAG + start, msg.substring(start, end))
                } else {
                    Log.d(TAG + start, msg.substring(start))
                }
                start = end
            }
        } else {
            Log.d(TAG, msg)
        }
    }

    private fun isAlive(activity: FragmentActivity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * Runs the block inline on the main thread, otherwise posts it to the main looper.
     */
    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
            return
        }
        mMainHandler.post {
            block()
        }
    }
}
