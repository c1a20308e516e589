/*
 * Keeps a LifecycleCoroutineScope and launches a coroutine in it from start, so it is cancelled
 * with that lifecycle.
 */
package com.fenlenia.comm.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.launch

class LifecycleScopeUtils(private val lifecycleScope: LifecycleCoroutineScope) {


    fun start(result: (speed: Int, progress: Long, totalSize: Long, saveSize: Long, completeRate: Long) -> Unit) {
        lifecycleScope.launch {

        }
    }
}
