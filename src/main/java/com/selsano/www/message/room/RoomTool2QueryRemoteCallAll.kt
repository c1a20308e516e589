/*
 * Gives a caller-supplied call-record flow the same timed, logged collection; the call suspends
 * until that flow completes.
 */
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

suspend fun RoomTool2.collectRemoteCallAll(
    flow: Flow<List<RemoteChatCallEntity>>,
    result: (MutableList<RemoteChatCallEntity>) -> Unit,
) {
    var t = 0L
    flow.flowOn(Dispatchers.IO)
        .catch {
            log("queryRemoteCallAll", "catch: ${getThreadName()}，$it")
        }.onStart {
            t = System.currentTimeMillis()
            log("queryRemoteCallAll", "onStart: ${getThreadName()}")
        }.onCompletion {
            log("queryRemoteCallAll", "onCompletion: ${getThreadName()}，$it")
        }.collect {
            if (t > 0L) {
                t = System.currentTimeMillis() - t
                log("queryRemoteCallAll", "collect: ${getThreadName()}，耗时: ${t.diffTime()}，size: ${it.size}")
                t = 0L
            } else {
                log("queryRemoteCallAll", "collect: ${getThreadName()}，size: ${it.size}")
            }
            result(it.toMutableList())
        }
}
