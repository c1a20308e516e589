package com.fenlenia.permission.utils

import androidx.fragment.app.FragmentActivity
import com.fenlenia.permission.listener.OnPermissionListener

/**
 * Permission requests bound to one activity's lifecycle; build it while the activity is being
 * created, so its result launcher registers in time.
 */
class PermissionUtils private constructor(private val observer: PermissionLifecycleObserver) {

    fun requestPermissions(action: Int, permissions: Array<String>, reason: String) {
        observer.requestPermissions(action, 0, permissions, reason)
    }

    class Builder {
        private lateinit var activity: FragmentActivity
        private var listener: OnPermissionListener? = null

        fun activity(activity: FragmentActivity) = apply { this.activity = activity }

        fun listener(listener: OnPermissionListener?) = apply { this.listener = listener }

        fun build(): PermissionUtils {
            val observer = PermissionLifecycleObserver(activity, listener)
            activity.lifecycle.addObserver(observer)
            return PermissionUtils(observer)
        }
    }
}
