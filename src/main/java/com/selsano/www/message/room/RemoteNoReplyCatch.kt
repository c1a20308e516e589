/*
 * Writes the current thread name and the caught throwable to the queryRemoteNoReply log; nothing
 * is emitted to the collector and e is not rethrown.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.FlowCollector

class RemoteNoReplyCatch(
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemoteChatEntity>>, e: Throwable) {
        tool.log(
            "queryRemoteNoReply",
            "catch: ${getThreadName()}，$e"
        )
    }
}
