/*
 * Polls on a timer: every three seconds, while the flag is set, it asks whether the current top
 * activity has floating windows and logs each window view with its id and tag. The loop runs in
 * the lifecycleScope of the activity given to init, so it ends when that activity is destroyed.
 * setExecute only skips the checks and does not stop the loop.
 */
package com.selsano.www.test.message

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.selsano.www.app.LoveApplication
import com.fenlenia.comm.utils.FloatingWindowManager
import com.fenlenia.comm.utils.LogUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.LazyThreadSafetyMode

class TestManager {
    companion object {
        private const val TAG = "TestManager"

        private const val LOG_FLOAT = "LOG_FloatWindow"

        @get:JvmName("instance")
        val instance: TestManager by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            TestManager()
        }
    }

    /**
     * Starts true, so checks begin right after init; read again on each tick.
     */
    private var mExecute = true

    fun setExecute(data: Boolean) {
        mExecute = data
    }

    fun init(activity: FragmentActivity) {
        activity.lifecycleScope.launch {
            // 2147483647 ticks of 3 s come to about 204 years, so in practice only scope
            // cancellation ends the loop.
            repeat(Int.MAX_VALUE){
                // The wait comes before the check, so the first check runs 3 s after init.
                delay(3000L)
                if (mExecute) {
                    // 1.是否有弹窗
                    val topActivity = LoveApplication.getInstance().getTopActivity()
                    val hasFloatWindowByToken = FloatingWindowManager.hasFloatWindowByToken(topActivity)
                    LogUtils.debug(LOG_FLOAT, "是否有弹窗：$hasFloatWindowByToken")
                    if (hasFloatWindowByToken) {
                        FloatingWindowManager.getFloatWindowViewByToken(topActivity).forEach {
                            val id = it.id
                            val tag = it.tag
                            LogUtils.debug(LOG_FLOAT, "$it $id $tag")
                        }
                    }
                }
            }
        }
    }
}
