/*
 * Receives each list from the remote friend query, logs the thread and the list size, and hands a
 * mutable copy of the list to the result callback; it also logs elapsed time when millis holds a
 * start time.
 */
package com.selsano.www.message.room

import com.selsano.www.message.room.chat.RemoteChatEntity
import com.fenlenia.comm.utils.diffTime
import com.fenlenia.comm.utils.getThreadName
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RemoteFriendCollector(
    private val millis: Ref.LongRef,
    private val tool: RoomTool2,
    private val result: (List<RemoteChatEntity>) -> Unit
) : FlowCollector<List<RemoteChatEntity>> {
    override suspend fun emit(value: List<RemoteChatEntity>) {
        // A positive millis is taken as a start time. It is turned into a duration, logged, and
        // reset to 0, so only the first emission after a start reports timing.
        if (millis.element > 0) {
            millis.element = System.currentTimeMillis() - millis.element
            tool.log(
                "queryRemoteFriend",
                "collect: ${getThreadName()}，耗时: ${millis.element.diffTime()}，size: ${value.size}"
            )
            millis.element = 0L
        } else {
            tool.log(
                "queryRemoteFriend",
                "collect: ${getThreadName()}，size: ${value.size}"
            )
        }
        result.invoke(value.toMutableList())
    }
}
