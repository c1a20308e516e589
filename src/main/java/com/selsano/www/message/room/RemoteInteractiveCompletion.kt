/*
 * Logs the thread name and the completion cause under the queryRemoteInteractive tag; e is
 * nullable, and a null cause is printed as null in the message.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.FlowCollector

class RemoteInteractiveCompletion(
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemoteChatEntity>>, e: Throwable?) {
        tool.log(
            "queryRemoteInteractive",
            "onCompletion: ${getThreadName()}，$e"
        )
    }
}
