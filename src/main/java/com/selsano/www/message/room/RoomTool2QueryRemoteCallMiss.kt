/*
 * Collects call-record flows like the other helpers: work above flowOn runs on IO, upstream errors
 * are logged and end the flow, and each list reaches result as a new mutable copy.
 * collectRemoteCallMiss accepts any such flow, while queryRemoteCallMiss builds its flow from the
 * DAO query of the same name. Both log under one tag, so their log lines cannot be told apart.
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

suspend fun RoomTool2.collectRemoteCallMiss(
    flow: Flow<List<RemoteChatCallEntity>>,
    result: (MutableList<RemoteChatCallEntity>) -> Unit,
) {
    var t = 0L
    flow.flowOn(Dispatchers.IO)
        .catch {
            log("queryRemoteCallMiss", "catch: ${getThreadName()}，$it")
        }.onStart {
            t = System.currentTimeMillis()
            log("queryRemoteCallMiss", "onStart: ${getThreadName()}")
        }.onCompletion {
            log("queryRemoteCallMiss", "onCompletion: ${getThreadName()}，$it")
        }.collect {
            // Only the first list after onStart logs elapsed time, because t is reset to 0
            // afterwards; later lists log only their size.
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

//获取缺失的通话数据
suspend fun RoomTool2.queryRemoteCallMiss(direction: Int,ringTypeCancel: String,ringTypeTimeout: String, ringTypeTimeoutDis: String, ringTypeBusy: String,result:(List<RemoteChatCallEntity>)->Unit){

    var mStart = 0L

    // The direction and four ring-type arguments go unchanged to the DAO query, which defines how
    // they filter.
    RoomHelper.getInstance().remoteChatCallDaoKtx.queryRemoteCallMiss(direction, ringTypeCancel, ringTypeTimeout, ringTypeTimeoutDis, ringTypeBusy)

        .flowOn(Dispatchers.IO)

        .catch {

            log("queryRemoteCallMiss","catch: ${getThreadName()}，$it")

        }.onStart {

            mStart = System.currentTimeMillis()

            log("queryRemoteCallMiss","onStart: ${getThreadName()}")

        }.onCompletion {

            log("queryRemoteCallMiss","onCompletion: ${getThreadName()}，$it")

        }.collect {

            // mStart holds the onStart timestamp until the first list arrives, briefly holds the
            // elapsed time, then is zeroed.
            if (mStart>0){

                mStart=System.currentTimeMillis()-mStart

                log("queryRemoteCallMiss","collect: ${getThreadName()}，耗时: ${mStart.diffTime()}，size: ${it.size}")

                mStart=0L

            }else{

                log("queryRemoteCallMiss","collect: ${getThreadName()}，size: ${it.size}")
            }

            // result is typed as List, but it still receives a fresh MutableList copy.
            result(it.toMutableList())
        }
}
