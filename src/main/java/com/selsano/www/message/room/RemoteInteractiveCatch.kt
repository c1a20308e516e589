/*
 * Logs the current thread name and the caught throwable under the queryRemoteInteractive tag; it
 * neither emits to the collector nor rethrows e.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.getThreadName
import kotlinx.coroutines.flow.FlowCollector

class RemoteInteractiveCatch(
    private val tool: RoomTool2
) {
    suspend operator fun invoke(collector: FlowCollector<List<RemoteChatEntity>>, e: Throwable) {
        tool.log(
            "queryRemoteInteractive",
            "catch: ${getThreadName()}，$e"
        )
    }
}
