/*
 * Collects chat records whose payload type is not in the given list and hands each emitted list to
 * result as a mutable copy. The DAO flow runs on the IO dispatcher. Start, errors, completion and
 * each list size are logged, and the first emission also logs the time since start.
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

//查询除某些type之外的其他数据
suspend fun RoomTool2.queryRemoteExclude(payLoadType:MutableList<String>,result:(List<RemoteChatEntity>)->Unit){

    // Set in onStart. The first emission logs the elapsed time (start 1000, emit 1250 gives 250
    // ms) and then resets it to 0, so later lists log only their size.
    var mStart = 0L

    RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteExclude(payLoadType)

        .flowOn(Dispatchers.IO)

        .catch {
            log("queryRemoteExclude","catch: ${getThreadName()}，$it")
        }.onStart {
            mStart = System.currentTimeMillis()
            log("queryRemoteExclude","onStart: ${getThreadName()}")
        }.onCompletion {
            log("queryRemoteExclude","onCompletion: ${getThreadName()}，$it")
        }.collect {

            if (mStart>0){
                mStart=System.currentTimeMillis()-mStart

                log("queryRemoteExclude","collect: ${getThreadName()}，耗时: ${mStart.diffTime()}，size: ${it.size}")

                mStart=0L

            }else{
                log("queryRemoteExclude","collect: ${getThreadName()}，size: ${it.size}")
            }

            result(it.toMutableList())

        }
}
