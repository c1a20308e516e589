package com.fenlenia.comm.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.View
import android.view.WindowManager

/**
 * Finds the windows floating over an activity (dialogs, popups) among the app's windows: those
 * added with the activity's token or its window's token, other than the activity's own window and
 * those tagged "dialog_ignore" (the loading dialog).
 */
@SuppressLint("PrivateApi")
object FloatingWindowManager {
    private const val TAG = "FloatingWindowManager"
    private var mEnableLog = false

    @JvmStatic
    fun init(application: Application) {
        log("init：${application.packageName}")
    }

    @JvmStatic
    fun enableLog(enable: Boolean) {
        mEnableLog = enable
    }

    @JvmStatic
    fun hasFloatWindowByToken(activity: Activity?): Boolean = getFloatWindowViewByToken(activity).isNotEmpty()

    @JvmStatic
    fun getFloatWindowViewByToken(activity: Activity?): List<View> {
        val window = activity?.window ?: return emptyList()
        val decorView = window.decorView
        val tokens = listOf(window.attributes.token, decorView.windowToken).filterNotNull()
        return runCatching {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
            val params = global.getDeclaredField("mParams").apply { isAccessible = true }.get(instance) as List<*>
            views.indices.mapNotNull { i ->
                val view = views[i] as? View
                val token = (params.getOrNull(i) as? WindowManager.LayoutParams)?.token
                view?.takeIf { it !== decorView && it.tag != "dialog_ignore" && token != null && token in tokens }
            }
        }.onFailure { log("getFloatWindowViewByToken：${it.message}") }.getOrDefault(emptyList())
            .also { log("${activity.javaClass.simpleName} 悬浮窗：${it.size}") }
    }

    private fun log(msg: String) {
        if (mEnableLog) Log.d(TAG, msg)
    }
}
