/*
 * Receives each list from the remote interactive query, logs the thread and the list size, and
 * passes a mutable copy to result; it also logs elapsed time when millis holds a start time, such
 * as the one RemoteInteractiveStart writes.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemoteInteractiveCollector(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2,
    private val result: (List<RemoteChatEntity>) -> Unit
) : FlowCollector<List<RemoteChatEntity>> {
    override suspend fun emit(value: List<RemoteChatEntity>) {
        // For example, a start of 1000 and an emission at 1250 log a duration of 250. Millis is
        // then 0, so later emissions log only the size.
        if (millis.element > 0) {
            millis.element = System.currentTimeMillis() - millis.element
            tool.log(
                "queryRemoteInteractive",
                "collect: ${getThreadName()}，耗时: ${millis.element.diffTime()}，size: ${value.size}"
            )
            millis.element = 0L
        } else {
            tool.log(
                "queryRemoteInteractive",
                "collect: ${getThreadName()}，size: ${value.size}"
            )
        }
        result.invoke(value.toMutableList())
    }
}
