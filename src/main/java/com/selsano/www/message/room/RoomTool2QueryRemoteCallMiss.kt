package com.selsano.www.message.room

import com.selsano.www.message.room.call.RemoteChatCallEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun RoomTool2.collectRemoteCallMiss(
    flow: Flow<List<RemoteChatCallEntity>>,
    result: (MutableList<RemoteChatCallEntity>) -> Unit,
) {
    var t = 0L
    // Query work runs on IO while result is invoked in the caller's coroutine context.
    flow.flowOn(Dispatchers.IO)
        .catch {
            log("queryRemoteCallMiss", "catch: ${getThreadName()}，$it")
        }.onStart {
            t = System.currentTimeMillis()
            log("queryRemoteCallMiss", "onStart: ${getThreadName()}")
        }.onCompletion {
            log("queryRemoteCallMiss", "onCompletion: ${getThreadName()}，$it")
        }.collect {
            // Non-zero only for the first emission, giving the time from start to the initial
            // result.
            if (t > 0L) {
                t = System.currentTimeMillis() - t
                log("queryRemoteCallMiss", "collect: ${getThreadName()}，耗时: ${t.diffTime()}，size: ${it.size}")
                t = 0L
            } else {
                log("queryRemoteCallMiss", "collect: ${getThreadName()}，size: ${it.size}")
            }
            result(it.toMutableList())
        }
}
