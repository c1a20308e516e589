/*
 * Tracks activities for app-wide lookup and bulk finishing. createActivity records the latest
 * activity in a weak reference and, when create is true, adds it to a lazily created stack of
 * strong references, which destroyActivity removes it from. Until the first createActivity call
 * with create true the stack is null, so every stack query or finish call does nothing. The finish
 * methods match activities by exact runtime class and drop matches from the stack.
 */
package com.fenlenia.comm.manager

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.fenlenia.comm.utils.LogUtils
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityManager2 {

    private const val TAG = "ActivityManager2"

    private var mActivityWeakRef: WeakReference<Activity>? = null
    private var mActivityStack: Stack<Activity>? = null


    fun createActivity(activity: Activity, create: Boolean) {
        if (create) {
            if (mActivityStack == null)
                mActivityStack = Stack()

            mActivityStack?.add(activity)
        }
        // Set even when create is false, so getActivity reports the last activity passed in, not
        // the stack top.
        mActivityWeakRef = WeakReference(activity)
    }

    /**
     * Leaves the weak reference untouched; it keeps pointing at this activity until replaced or
     * collected.
     */
    fun destroyActivity(activity: Activity) {
        mActivityStack?.remove(activity)
        log()
    }

    fun clear() {
        finishAllActivity()
    }

    val fragmentActivity: FragmentActivity?
        get() {
            val activity = mActivityWeakRef?.get()
            return if (activity is FragmentActivity) activity else null
        }

    fun getActivity(): Activity? {
        return mActivityWeakRef?.get()
    }

    fun log() {
        mActivityStack?.let {
            LogUtils.debug(TAG, "=========================start=========================")
            for (e in it) {
                val name = getActivitySimpleName(e::class.java)
                LogUtils.debug(TAG, name)
            }
            LogUtils.debug(TAG, "========================= end =========================")
        }
    }

    fun getContentView(activity: Activity): ViewGroup {
        val rootView = getRootView(activity)
        // Expects the content frame to have a first child that is a ViewGroup; otherwise the cast
        // throws.
        return rootView.getChildAt(0) as ViewGroup
    }

    fun getRootView(activity: Activity): ViewGroup {
        return activity.findViewById(android.R.id.content)
    }

    fun getActivitySimpleName(clz: Class<out Activity>): String {
        return clz.simpleName ?: ""
    }

    fun getActivityPackageName(clz: Class<out Activity>): String {
        return clz.`package`?.name ?: ""
    }

    fun getActivityName(clz: Class<out Activity>): String {
        return clz.name ?: ""
    }

    /**
     * Exact class comparison, so an instance of a subclass of clz does not match.
     */
    fun containsActivity(clz: Class<out Activity>): Boolean {
        mActivityStack?.forEach { item ->
            if (item::class.java == clz) return true
        }
        return false
    }

    fun finishActivity(clz: Class<out Activity>) {
        mActivityStack?.also {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity::class.java == clz) {
                    // An activity already finishing is not finished again but is still removed;
                    // iterator.remove lets the stack shrink during iteration.
                    if (activity.isFinishing) {

                    } else {
                        activity.finish()
                    }
                    iterator.remove()
                }
            }
        }
    }

    fun finishOtherActivity(clz: Class<out Activity>) {
        mActivityStack?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity::class.java != clz) {
                    if (activity.isFinishing) {

                    } else {
                        activity.finish()
                    }
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Calls finish on every entry, including ones already finishing, then empties the stack; clear
     * delegates here.
     */
    fun finishAllActivity() {
        mActivityStack?.also {
            it.forEach {
                it?.finish()
            }
            it.clear()
        }
    }
}
