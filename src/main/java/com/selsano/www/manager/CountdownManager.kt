/*
 * Counts down once per second in a coroutine on the given lifecycle scope, reporting each
 * remaining value to onTick and then calling onFinish. pause keeps remainingSeconds, so resume
 * restarts from that value.
 */
package com.selsano.www.manager

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountdownManager(private val lifecycleScope: LifecycleCoroutineScope) {

    private var remainingSeconds: Int = 0      // 当前剩余秒数
    private var job: Job? = null               // 协程任务引用

    fun start(totalSeconds: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        // Cancels any earlier loop so two loops never decrement the shared counter.
        job?.cancel()
        remainingSeconds = totalSeconds        // 初始化剩余时间
        job = lifecycleScope.launch {
            // With zero or negative input, onFinish runs at once and onTick is never called.
            while (remainingSeconds > 0) {
                onTick(remainingSeconds)       // 回调当前剩余时间
                delay(1000)                    // 挂起协程 1 秒
                remainingSeconds--
            }
            onFinish()                         // 倒计时结束回调
        }
    }

    /**
     * Cancelling during the delay skips that decrement, so resume reports the same value again.
     */
    fun pause() {
        job?.cancel()                          // 取消协程
        job = null
    }

    fun resume(onTick: (Int) -> Unit, onFinish: () -> Unit) {
        if (job?.isActive == true) return      // 已经在跑就不重复启动
        start(remainingSeconds, onTick, onFinish) // 从剩余时间继续
    }
}
