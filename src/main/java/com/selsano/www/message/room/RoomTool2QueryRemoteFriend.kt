/*
 * Collects the recent-contact chat list from the DAO in the caller's coroutine context and passes
 * each emission to result as a mutable copy. Start, errors, completion and list sizes are logged,
 * with the elapsed time logged only on the first emission.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

//查询所有最近联系人
suspend fun RoomTool2.queryRemoteFriend(result:(MutableList<RemoteChatEntity>)->Unit){

    var mStart = 0L

    RoomHelper.getInstance().remoteChatDaoKtx.queryRemoteFriend()

        .catch {
            log("queryRemoteFriend","catch: ${getThreadName()}，$it")
        }.onStart {
            mStart = System.currentTimeMillis()
            log("queryRemoteFriend","onStart: ${getThreadName()}")
        }.onCompletion {
            log("queryRemoteFriend","onCompletion: ${getThreadName()}，$it")
        }.collect {

            if (mStart>0){
                mStart=System.currentTimeMillis()-mStart

                log("queryRemoteFriend","collect: ${getThreadName()}，耗时: ${mStart.diffTime()}，size: ${it.size}")

                mStart=0L

            }else{
                log("queryRemoteFriend","collect: ${getThreadName()}，size: ${it.size}")
            }

            result(it.toMutableList())

        }
}
