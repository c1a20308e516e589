/*
 * Reads the window registry of android.view.WindowManagerGlobal through reflection, giving the
 * root views and layout params of windows this process has added. The class, its singleton and two
 * private fields are each resolved lazily, and any failure along that chain ends in an empty list
 * rather than an exception.
 */
package com.fenlenia.comm.utils

import android.util.Log
import android.view.View
import android.view.WindowManager
import java.lang.reflect.Field

object Windows {

    private val windowManagerClass: Class<*>? by lazy {
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (e: Throwable) {
            Log.w("WindowManagerSpy", e)
            null
        }
    }

    /**
     * Errors from getMethod or invoke are not caught here; they surface on first access inside
     * getViews or getParams, whose catch logs them.
     */
    private val windowManagerInstance: Any? by lazy {
        windowManagerClass
            ?.getMethod("getInstance")
            ?.invoke(null)
    }

    private val mViewsField: Field? by lazy {
        windowManagerClass
            ?.getDeclaredField("mViews")
            ?.apply { isAccessible = true }
    }

    private val mParams: Field? by lazy {
        windowManagerClass
            ?.getDeclaredField("mParams")
            ?.apply { isAccessible = true }
    }

    fun getViews(): List<View> {
        try {
            windowManagerInstance?.let { instance ->
                mViewsField?.let { field ->
                    return field.get(instance) as ArrayList<View>
                }
            }
        } catch (e: Throwable) {
            Log.w("WindowManagerSpy", e)
        }
        // Reached when a lookup returned null or reflection threw.
        return ArrayList()
    }

    fun getParams(): List<WindowManager.LayoutParams> {
        try {
            windowManagerInstance?.let { instance ->
                mParams?.let { field ->
                    return field.get(instance) as ArrayList<WindowManager.LayoutParams>
                }
            }
        } catch (e: Throwable) {
            Log.w("WindowManagerSpy", e)
        }
        return ArrayList()
    }
}
