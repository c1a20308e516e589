/*
 * Logs the thread name and the nullable completion cause under the queryRemoteNoReply tag; a null
 * e still produces a log line.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.FlowCollector

class RemoteNoReplyCompletion(
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemoteChatEntity>>, e: Throwable?) {
        tool.log(
            "queryRemoteNoReply",
            "onCompletion: ${getThreadName()}，$e"
        )
    }
}
