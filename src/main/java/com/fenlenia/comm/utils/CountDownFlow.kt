/*
 * Runs a once-per-second countdown as a flow launched in the caller's scope and keeps the job so a
 * later start or stop can cancel it. Finish reports true on normal completion and false when the
 * flow ends by exception or cancellation.
 */
package com.fenlenia.comm.utils

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 基于流实现的倒计时封装，倒计时间隔固定为1000ms
 */
class CountDownFlow {
    private var mCountdownJob: Job? = null

    /**
     * 开始倒计时，从[second]每秒递减到0，依次回调[onTick]
     */
    fun start(second: Long, scope: CoroutineScope, onTick: (second: Long) -> Unit, onStart: (() -> Unit)? = null, onFinish: ((isComplete: Boolean) -> Unit)? = null): Job {
        // Cancelling first keeps one countdown per object running.
        stop()
        return flow {
            // start(3) emits 3, 2, 1, 0 with a one-second delay after each value but 0, so finish
            // follows the last tick at once. A negative value emits nothing.
            for (i in second downTo 0L) {
                emit(i)
                if (i != 0L) delay(1000)
            }
        }.flowOn(Dispatchers.Main).onEach {
            debugLog("onTick：$it")
            onTick(it)
        }.onStart {
            debugLog("onStart：$second")
            onStart?.invoke()
        }.onCompletion { cause ->
            if (cause == null) {
                debugLog("onFinish")
                onFinish?.invoke(true)
            } else {
                debugLog("onFinish：Exception：$cause")
                onFinish?.invoke(false)
            }
        }.launchIn(scope = scope).also {
            mCountdownJob = it
        }
    }

    fun stop() {
        debugLog("cancel")
        mCountdownJob?.cancel()
    }

    fun destroy() {
        debugLog("destroy")
        // Only clears the reference: a running job is not cancelled, and stop() can no longer
        // reach it.
        mCountdownJob = null
    }

    /**
     * 调试日志，超过3000字符时分段输出
     */
    private fun debugLog(msg: String) {
        if (!LogUtils2.mEnabled || msg.isBlank()) return
        if (msg.length > 3000) {
            var i = 0
            while (i < msg.length) {
                // Long messages go out in 3000-character pieces tagged by offset, so 7000
                // characters log under CountDownFlow0, CountDownFlow3000 and CountDownFlow6000.
                val end = i + 3000
                if (end < msg.length) {
                    Log.d("CountDownFlow$i", msg.substring(i, end))
                } else {
                    Log.d("CountDownFlow$i", msg.substring(i))
                }
                i = end
            }
        } else {
            Log.d("CountDownFlow", msg)
        }
    }
}
