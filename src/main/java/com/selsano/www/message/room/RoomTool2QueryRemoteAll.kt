/*
 * Picks one of two DAO query flows by the boy flag and runs its upstream on the IO dispatcher. It
 * logs start, errors and completion, and passes each emitted list to the caller as a new mutable
 * copy.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun RoomTool2.collectRemoteAll(boy: Boolean, result: (MutableList<RemoteChatEntity>) -> Unit) {
    var t = 0L

    val flow = if (boy) {
        RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteAllBoy()
    } else {
        RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteAll()
    }.flowOn(Dispatchers.IO)
        .catch {
            log("queryRemoteAll", "catch: ${getThreadName()}，$it")
        }.onStart {
            t = System.currentTimeMillis()
            log("queryRemoteAll", "onStart: ${getThreadName()}")
        }.onCompletion {
            log("queryRemoteAll", "onCompletion: ${getThreadName()}，$it")
        }

    flow.collect {
        // t holds the onStart time and is zeroed after the first list, so only that list logs a
        // duration. For example, a start at 1000 ms and a first list at 1250 ms logs 250.
        if (t > 0L) {
            t = System.currentTimeMillis() - t
            log("queryRemoteAll", "collect: ${getThreadName()}，耗时: ${t.diffTime()}，size: ${it.size}")
            t = 0L
        } else {
            log("queryRemoteAll", "collect: ${getThreadName()}，size: ${it.size}")
        }
        result(it.toMutableList())
    }
}
